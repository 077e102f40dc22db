package com.calnorel.jianwei.ui.adapter.base

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.calnorel.jianwei.model.PagerInfo

/**
 * Builds one fragment per PagerInfo, read once from getPagerInfo during construction.
 */
abstract class BaseFragmentPagerAdapter(fm: FragmentManager, context: Context) : FragmentPagerAdapter(fm) {

    protected var mContext: Context? = context.applicationContext
    private var mInfo: List<PagerInfo>? = getData()
    private var mCurrentFragment: Fragment? = null


    fun getCurrentFragment(): Fragment? {
        return mCurrentFragment
    }


    /**
     * Runs from a property initializer, so subclass fields are not yet set when getPagerInfo is
     * called.
     */
    private fun getData(): List<PagerInfo>? {
        return getPagerInfo()
    }

    abstract fun getPagerInfo(): List<PagerInfo>?

    override fun getItem(position: Int): Fragment {
        val info = mInfo?.get(position)
        return Fragment.instantiate(mContext, info?.clx, info?.args)
    }

    /**
     * Throws if getPagerInfo returned null.
     */
    override fun getCount(): Int {
        return mInfo!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mInfo?.get(position)?.title
    }



    /**
     * The page last made primary is cached so getCurrentFragment can return it.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        mCurrentFragment = `object` as Fragment
    }


}
