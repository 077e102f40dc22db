package com.fenvobex.refreshlayout.widget;

public interface OnRefreshLoadMoreListener {
    void onRefresh();
    void onLoadMore();
}
