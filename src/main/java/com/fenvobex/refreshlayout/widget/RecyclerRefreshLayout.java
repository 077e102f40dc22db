/*
 * Adds load-more to a swipe-to-refresh layout around a RecyclerView, and leaves sideways drags to
 * the children. dispatchTouchEvent records the raw down and move Y. The scroll listener attached
 * after the first layout calls loadMore when the last item is visible, nothing is loading and the
 * finger moved up. Refresh and load-more share the loading flag, which onComplete or
 * setLoading(false) clears, while setNoMoreData and setCanLoadMore switch load-more off and on.
 */
package com.fenvobex.refreshlayout.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenvobex.refreshlayout.R;

public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private int touchDownY;
    private int touchMoveY;
    /**
     * 滑动距离及坐标
     */
    private int touchSlop;
    private RecyclerView recyclerView;
    private boolean loading = false;
    private boolean loadMoreEnabled = true;
    private String tag = RecyclerRefreshLayout.class.getSimpleName();
    private com.fenvobex.refreshlayout.widget.OnRefreshListener refreshListener;
    /**
     * Local coordinates of the last down, used only to tell a sideways drag from a vertical one;
     * touchDownY, in raw coordinates, feeds load-more.
     */
    private float downX;
    private float downY;
    /**
     * Once a gesture is judged sideways it stays so until up or cancel, and its remaining moves
     * all go to the children.
     */
    private boolean horizontalDrag;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // This resolves to SwipeRefreshLayout's own setter, because the class implements that
        // listener type; the overload at the end of the class stores the widget listener instead.
        setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh starts only with a listener and no running request; otherwise the spinner is
        // hidden at once.
        if (refreshListener != null && !loading) {
            loading = true;
            refreshListener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // Each new gesture starts undecided.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //横向拖动时不拦截,交给子视图处理
                if (!horizontalDrag) {
                    float y = ev.getY();
                    float x = ev.getX();
                    float absDeltaX = Math.abs(x - downX);
                    float absDeltaY = Math.abs(y - downY);
                    // A move is sideways when X travel passes touchSlop and beats Y travel, for
                    // example dx 30, dy 10 with slop 16. That move and later ones then return
                    // false without asking super, so the refresh gesture cannot take them.
                    if (absDeltaX > touchSlop && absDeltaX > absDeltaY) {
                        horizontalDrag = true;
                        return intercepted;
                    }
                    // Not judged sideways yet, so SwipeRefreshLayout makes its usual interception
                    // decision below.
                    break;
                }
                return intercepted;
            default:
                break;
        }
        // Down, up and cancel also reach super, which keeps its own gesture tracking in step.
        intercepted = super.onInterceptTouchEvent(ev);
        return intercepted;
    }

    /**
     * 开启加载更多
     */
    public void setCanLoadMore() {
        loadMoreEnabled = true;
    }

    /**
     * 关闭加载更多
     */
    public void setNoMoreData() {
        // Blocks only new loads; a load already running continues until onComplete.
        loadMoreEnabled = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The lookup waits for layout, when children exist, and repeats on each layout until a
        // RecyclerView is found.
        if (recyclerView == null) {
            findRecyclerView();
        }
    }

    /**
     * 获取列表视图
     *
     * @return RecyclerView
     */
    private RecyclerView findRecyclerView() {
        // Takes the first child if it is a RecyclerView, or else searches for the recyclerView id.
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            if (!(childAt instanceof RecyclerView)) {
                childAt = findViewById(R.id.recyclerView);
            }
            if (childAt != null && childAt instanceof RecyclerView) {
                recyclerView = (RecyclerView) childAt;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Runs on every scroll callback; loadMore's own loading check keeps
                        // repeated callbacks from starting a second load.
                        if (canLoadMore() && loadMoreEnabled) {
                            loadMore();
                        }
                    }
                });
            }
        }
        return recyclerView;
    }

    /**
     * @return 可以加载更多
     */
    private boolean canLoadMore() {
        // All three must hold: last item visible, no running request, and an upward drag of at
        // least touchSlop.
        return isLastItemVisible() && !loading && isDraggedUp();
    }

    /**
     * 拖起
     *
     * @return 是否拖起
     */
    private boolean isDraggedUp() {
        return touchDownY - touchMoveY >= touchSlop;
    }

    /**
     * 最后一项是否可见
     *
     * @return true可见
     */
    private boolean isLastItemVisible() {
        // False with no recycler or adapter. For example, 20 items with last visible position 19
        // gives true.
        return recyclerView != null && recyclerView.getAdapter() != null && findLastVisiblePosition() == (recyclerView.getAdapter().getItemCount() - 1);
    }

    /**
     * 获取最后可见项的位置
     *
     * @return 位置值
     */
    public int findLastVisiblePosition() {
        int position;
        // Linear and grid managers report one last position, while a staggered grid reports one
        // per span and the largest is used.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // The array is sized to the span count so each span writes its own last position.
            position = findMaxValue(gridLayoutManager.findLastVisibleItemPositions(new int[gridLayoutManager.getSpanCount()]));
        } else {
            // Any other manager counts as showing its last item, so only the loading and drag
            // checks then decide.
            position = recyclerView.getLayoutManager().getItemCount() - 1;
        }
        return position;
    }

    private void loadMore() {
        if (refreshListener != null && !loading) {
            setLoading(true);
            refreshListener.onLoadMore();
        }
    }

    /**
     * Ending a load zeroes the touch values, so isDraggedUp stays false until a new gesture.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!this.loading) {
            touchDownY = 0;
            touchMoveY = 0;
        }
    }

    /**
     * Largest per-span position, for example {17, 19} gives 19; an empty array gives
     * Integer.MIN_VALUE.
     */
    private int findMaxValue(int[] positions) {
        int max = Integer.MIN_VALUE;
        for (int position : positions) {
            max = Math.max(max, position);
        }
        return max;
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
        // Coordinates are stored before super, so they are kept even when the event is consumed
        // below.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Ends either a refresh or a load-more by clearing loading and the touch values and hiding the
     * spinner.
     */
    public void onComplete() {
        setLoading(false);
        setRefreshing(false);
    }

    public void setOnRefreshListener(com.fenvobex.refreshlayout.widget.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
