/*
 * Hosts the all-provinces screen by supplying its layout and title, and keeps a lazily created
 * id-to-View map so that repeated lookups of the same id skip findViewById.
 */
package com.calnorel.jianwei.module.sort

import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import java.util.HashMap

class AllProvinceActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_all

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_all)
    }

    override fun findCachedView(id: Int): View? {
        // create the cache if it does not exist
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // A hit is returned from the map. Otherwise the view is looked up and stored only when
        // found, so a missing id stays uncached and is looked up again on the next call.
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    private var viewCache: HashMap<Int, View>? = null
}
