/*
 * Callbacks that a refresh layout fires when the user pulls to refresh and when more items should
 * load.
 */
package com.fenvobex.refreshlayout.widget;

public interface OnRefreshListener {
    void onRefreshing();
    void onLoadMore();
}
