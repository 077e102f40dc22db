/*
 * Shows a list of sort options as strings. Tapping one toggles its check in SortAdapter, redraws
 * the list and reports the adapter's resulting check value to the listener. Pull-to-refresh is
 * disabled in initData. The listener is set through setOnSortSelectedListener, and a new call
 * replaces the old one. Found views are cached per fragment and cleared in onDestroyView.
 */
package com.calnorel.jianwei.module.sort

import android.view.View
import com.calnorel.jianwei.base.BaseListContract
import com.calnorel.jianwei.base.BaseRecyclerFragment
import com.calnorel.jianwei.ui.adapter.SortAdapter
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import java.util.HashMap

class SortFragment : BaseRecyclerFragment<String, BaseListContract.Presenter>() {

    override fun getAdapter(): BaseRecyclerAdapter<String> {
        mAdapter = SortAdapter(context!!, -1)
        return mAdapter!!
    }

    override fun onClick(model: String?, position: Int) {
        applySort(model, position)
    }

    override fun initData() {
        super.initData()
        pullAble = false
    }

    protected fun applySort(item: String?, position: Int) {
        super.onClick(item, position)
        // The toggle runs before the listener call, so the reported check reflects the state after
        // this tap.
        mAdapter?.toggleCheck(position)
        mAdapter?.refresh()
        sortSelectedListener?.onSortSelected(mAdapter?.check!!)
    }

    fun setOnSortSelectedListener(listener: OnSortSelectedListener) {
        this.sortSelectedListener = listener
    }

    override fun findCachedView(id: Int): View? {
        // create the cache if it does not exist
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // The lookup uses the fragment's root view, so it yields null when no view exists, and
        // nothing is cached then.
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null

    private var mAdapter: SortAdapter? = null
    private var sortSelectedListener: OnSortSelectedListener? = null

}
