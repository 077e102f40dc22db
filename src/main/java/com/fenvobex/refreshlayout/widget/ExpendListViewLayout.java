/*
 * Adds load-more to a swipe-to-refresh layout around an ExpandableListView. dispatchTouchEvent
 * records the finger's raw Y on down and move, and the scroll listener attached in getListView
 * uses that upward drag, an estimated scroll offset and the last-row check to call loadMore.
 * loadMore shows a footer and calls the listener's onLoadMore, while a swipe-down calls
 * onRefreshing. Both set the shared loading flag, so only one request runs until finishLoadMore or
 * setLoading(false) clears it.
 */
package com.fenvobex.refreshlayout.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.fenvobex.refreshlayout.R;

import java.util.Hashtable;

public class ExpendListViewLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Raw screen Y of the last down and move; isDraggedUp compares them, and setLoading(false)
     * sets both back to 0.
     */
    private int touchDownY;
    private int touchMoveY;
    /**
     * 滑动距离及坐标
     */
    private int touchSlop;
    private ExpandableListView listView;
    /**
     * Set by onRefresh and loadMore, and cleared only through setLoading(false) or finishLoadMore;
     * while true, neither starts another request.
     */
    private boolean loading = false;
    private boolean loadMoreEnabled = true;
    private View footerView;
    private String tag = ExpendListViewLayout.class.getSimpleName();
    private com.fenvobex.refreshlayout.widget.OnRefreshListener refreshListener;

    public ExpendListViewLayout(Context context) {
        this(context, null);
    }

    public ExpendListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        //获取TouchSlop值
        touchSlop = configuration.getScaledTouchSlop();
        setOnRefreshListener(this);
        // The layout is passed as parent only for layout params; attachToRoot false keeps the
        // footer detached so it can be added to the list later.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_progress_bar, this, false);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The lookup waits for layout, when children exist, and repeats on each layout until a
        // list is found.
        if (listView == null) {
            getListView();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标值
                touchDownY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //移动时记录Y轴坐标
                touchMoveY = (int) event.getRawY();
                break;
        }
        // Coordinates are stored before super runs, so they are recorded even when a child or the
        // refresh gesture consumes the event.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取列表视图
     *
     * @return ListView
     */
    public ExpandableListView getListView() {
        // Takes the first child if it is an ExpandableListView, or else searches for the
        // expandableListView id; with no children, the previous listView (null at first) is
        // returned.
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            if (!(childAt instanceof ExpandableListView)) {
                childAt = findViewById(R.id.expandableListView);
            }
            if (childAt != null && childAt instanceof ExpandableListView) {
                listView = (ExpandableListView) childAt;
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    // Row heights, kept across calls, by position, as each row comes first.
                    private Hashtable<Integer, Integer> table = new Hashtable<>();

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        View c = view.getChildAt(0);
                        int scrollY = 0;
                        if (c != null) {
                            int firstVisiblePosition = view.getFirstVisiblePosition();
                            // Offset is how far the first visible row sits above the top, plus the
                            // cached heights of all earlier rows. For example, position 3 with top
                            // -20 and three cached heights of 100 gives 320; rows never seen add
                            // 0.
                            scrollY = -c.getTop();
                            table.put(view.getFirstVisiblePosition(), c.getHeight());
                            for (int i = 0; i < firstVisiblePosition; i++) {
                                if (table.get(i) != null) {
                                    scrollY += table.get(i);
                                }
                            }
                            // A list not scrolled more than touchSlop pixels never loads more,
                            // even when its last row is showing.
                            if (loadMoreEnabled && canLoadMore() && (scrollY > touchSlop)) {
                                loadMore();
                            }
                        }
                    }
                });
            }
        }
        return listView;
    }

    /**
     * @return 可以加载更多
     */
    private boolean canLoadMore() {
        // Needs no running request, a finger moved up by at least touchSlop, and the last adapter
        // row visible.
        return !loading && isDraggedUp() && isAtLastItem();
    }

    /**
     * 拖起
     *
     * @return 是否拖起
     */
    private boolean isDraggedUp() {
        // Positive when the finger moved up. For example, down 800 and move 780 with slop 16 gives
        // 20 >= 16, so true; after the reset to 0 and 0 it is false.
        return touchDownY - touchMoveY >= touchSlop;
    }

    /**
     * 拉取刷新
     */
    @Override
    public void onRefresh() {
        // A swipe-down refresh starts only with a listener and no running request; otherwise the
        // spinner is hidden at once. loading is set directly here, so the touch values are kept.
        if (refreshListener != null && !loading) {
            loading = true;
            refreshListener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    private void loadMore() {
        Log.d(tag, "loadMore: ");
        if (!loading && refreshListener != null) {
            setLoading(true);
            // The footer goes on first, so a listener that finishes at once takes it off again.
            listView.addFooterView(footerView);
            refreshListener.onLoadMore();
        }
    }

    /**
     * Ends either kind of request: it clears loading, resets the touch values, hides the spinner
     * and removes the footer when the list has any footer.
     */
    public void finishLoadMore() {
        setLoading(false);
        setRefreshing(false);
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
    }

    /**
     * @return 最后一项可见
     */
    public boolean isAtLastItem() {
        // False with no list or no adapter; otherwise true only when the adapter's last index
        // equals the last visible position.
        return listView != null && listView.getAdapter() != null && listView.getAdapter().getCount() - 1 == getLastVisiblePosition();
    }

    /**
     * @return 最后可见项位置
     */
    public int getLastVisiblePosition() {
        return listView.getLastVisiblePosition();
    }

    public void setRefreshListener(com.fenvobex.refreshlayout.widget.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Zeroing the touch values makes isDraggedUp false until a new gesture, so the next scroll
     * callback cannot start another load right away.
     */
    public void setLoading(boolean loading) {
        Log.d(tag, "setOnLoading() called with: loading = [" + loading + "]");
        this.loading = loading;
        if (!this.loading) {
            touchDownY = 0;
            touchMoveY = 0;
        }
    }
}
