/*
 * Shows a list of strings in a three-column grid and hands the tapped string back to the launching
 * activity. A tap goes through onClick to returnResult, which puts the string under the "data"
 * extra, sets RESULT_OK and finishes the host. Pull-to-refresh is turned off, and appended pages
 * are dropped. A per-fragment view cache is filled on demand and emptied when the view hierarchy
 * is destroyed.
 */
package com.calnorel.jianwei.module.sort

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calnorel.jianwei.base.BaseListContract
import com.calnorel.jianwei.base.BaseRecyclerFragment
import com.calnorel.jianwei.ui.adapter.ProvinceAdapter
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import java.util.HashMap

class AllProvinceFragment : BaseRecyclerFragment<String, BaseListContract.Presenter>() {

    override fun getAdapter(): BaseRecyclerAdapter<String> =
            ProvinceAdapter(context!!)

    override fun onClick(model: String?, position: Int) {
        returnResult(model, position)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context!!, 3)
    }

    /**
     * Left empty, so data passed here never reaches the adapter.
     */
    override fun appendItems(data: List<String>?) {
    }

    override fun initView(root: View?) {
        super.initView(root)

        pullAble = false
    }

    protected fun returnResult(item: String?, position: Int) {
        // The base click handling runs first, before the activity is closed.
        super.onClick(item, position)
        val intent = Intent()
        intent.putExtra("data", item)
        activity!!.setResult(Activity.RESULT_OK, intent)
        activity?.finish()

    }

    override fun findCachedView(id: Int): View? {
        // create the cache if it does not exist
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // Lookups go through the fragment's root view, so they return null before it exists or
        // after it is torn down.
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views that belong to the destroyed hierarchy, so a recreated view does not
        // reuse stale references.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null
}
