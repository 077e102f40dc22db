/*
 * Builds one pager page for each title in the title_sale string array, and every page is a
 * StoneListFragment named by its class name.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.FragmentManager
import com.calnorel.jianwei.R
import com.calnorel.jianwei.model.PagerInfo
import com.calnorel.jianwei.module.buy.StoneListFragment
import com.calnorel.jianwei.ui.adapter.base.JBaseFragmentPagerAdapter
import java.util.ArrayList

class SaleListAdapter(fm: FragmentManager, context: Context) : JBaseFragmentPagerAdapter(context, fm) {


    override fun getPagerInfo(): List<PagerInfo>? {
        // The !! throws if the context is null.
        val titles = context?.resources?.getStringArray(R.array.title_sale)!!.toList()
        val pages = ArrayList<PagerInfo>()
        val size = titles.size
        (0 until size).forEach {
            val info = PagerInfo()
            val arg = Bundle()
            // Every page gets Stone set to 0, and state set to the page's index, so the third
            // title gets state 2.
            arg.putInt("Stone", 0)
            arg.putInt("state", it)
            info.args = arg
            info.clx = StoneListFragment::class.java.name
            info.title = titles[it]
            pages.add(info)
        }


        return pages
    }


}
