/*
 * A base fragment for lists: it sets up a RecyclerView, a pull-to-refresh layout and an adapter
 * that the subclass supplies. Refresh and load-more gestures go to the presenter, and the
 * presenter sends results back through showItems, appendItems and showNoMore. The adapter and
 * refreshLayout stay null until initView runs, and every later call on them is null-safe, so calls
 * made before then do nothing. The first data request comes on the first onResume. Item taps look
 * up the model at the tapped position and pass it to onClick.
 */
package com.calnorel.jianwei.base

import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.util.LogUtils
import com.fenvobex.emptylayout.EmptyLayout
import com.fenvobex.refreshlayout.LoadState
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import com.fenvobex.refreshlayout.widget.RecyclerRefreshLayout
import com.fenvobex.refreshlayout.widget.OnRefreshListener

abstract class BaseRecyclerFragment<Model, Presenter : BaseListContract.Presenter>
    : BaseFragment<Presenter>(), BaseListContract.View<Presenter, Model>,
        BaseRecyclerAdapter.OnItemClickListener, OnRefreshListener {
    protected var recyclerView: RecyclerView? = null
    var refreshLayout: RecyclerRefreshLayout? = null
    private var adapter: BaseRecyclerAdapter<Model>? = null
    /**
     * Set on the first onResume so ensureViewAttached runs once per fragment instance; later
     * resumes do not reload.
     */
    private var hasInit: Boolean = false

    override fun onResume() {
        super.onResume()
        if (!hasInit) {
            hasInit = true
            mPresenter?.ensureViewAttached()
        }
    }

    override fun showItems(list: List<Model>?) {
        LogUtils.debug("showItems")
        // Runs before the null check, so the loading view and refresh spinner stop even when the
        // list is null.
        onComplete()
        if (adapter != null) {
            // resetItems replaces the current content, while appendItems adds to it.
            adapter?.resetItems(list)
        }
        // A null list leaves the empty layout as it was; only a non-null empty list switches it to
        // STATE_EMPTY.
        if (list == null || list.isEmpty()) {
            list?.let {
                if (list.isEmpty())
                    mEmptyLayout?.setState(EmptyLayout.STATE_EMPTY)
            }
        }
    }

    override fun appendItems(list: List<Model>?) {
        onComplete()
        adapter?.addItems(list)
    }

    override fun showNoMore() {
        refreshLayout?.onComplete()
        // Together with the footer state below, this marks the list as ended until onRefreshing
        // calls setCanLoadMore again.
        refreshLayout?.setNoMoreData()
        adapter?.setLoadState(LoadState.STATE_NO_MORE, true)
    }

    override fun onComplete() {
        hideLoading()
        refreshLayout?.onComplete()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview
    }

    override fun initView(view: View?) {
        super.initView(view)
        recyclerView = findView(R.id.recyclerView)
        refreshLayout = findView(R.id.rrLayout)
        // The result is kept in adapter; if it is null, every adapter call in this class does
        // nothing.
        adapter = getAdapter()
        recyclerView?.adapter = adapter
        val manager: RecyclerView.LayoutManager? = getLayoutManager()
        recyclerView?.layoutManager = manager
        refreshLayout?.setOnRefreshListener(this)
        // context!! throws if the fragment is not attached, so initView needs an attached context.
        refreshLayout?.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.swiperefresh_color1),
                ContextCompat.getColor(context!!, R.color.swiperefresh_color2),
                ContextCompat.getColor(context!!, R.color.swiperefresh_color3),
                ContextCompat.getColor(context!!, R.color.swiperefresh_color4))
        mEmptyLayout?.setOnReloadListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reload puts the empty layout into STATE_LOADING and asks for data again, the
                // same way the first resume does.
                mEmptyLayout?.setState(EmptyLayout.STATE_LOADING)
                mPresenter?.ensureViewAttached()
            }
        })
        adapter?.setOnItemClickListener(this)
    }

    protected open fun getLayoutManager(): RecyclerView.LayoutManager?{
        return LinearLayoutManager(context)
    }

    override fun onRefreshing() {
        // Turns load-more back on after showNoMore, so a refresh after the end of the list can
        // page again.
        refreshLayout?.setCanLoadMore()
        adapter?.setLoadState(LoadState.STATE_LOADING, true)
        mPresenter?.onRefreshing()
    }

    override fun onLoadMore() {
        // The footer update is queued on the refresh layout's message queue, so it runs after this
        // method returns, while the presenter is asked for the next page at once.
        refreshLayout?.post{
            adapter?.setLoadState(LoadState.STATE_LOAD_MORE, true)
        }
        mPresenter?.onLoadMore()
    }

    /**
     * Reads false while refreshLayout is still null, and setting it then has no effect.
     */
    var pullAble: Boolean
        get() = refreshLayout?.isEnabled ?: false
        set(enable) {
            refreshLayout?.isEnabled = enable
        }

    abstract fun getAdapter(): BaseRecyclerAdapter<Model>?

    override fun onItemClick(position: Int, itemId: Long) {
        // Stays null if there is no adapter or getItem returns null; then onClick is not called.
        var item: Model? = null
        if (adapter != null)
            item = adapter!!.getItem(position)
        if (item != null) {
            onClick(item, position)
        }

    }

    /**
     * Does nothing by default; subclasses override it to handle a tap.
     */
    protected open fun onClick(data: Model?, position: Int) {
    }
}
