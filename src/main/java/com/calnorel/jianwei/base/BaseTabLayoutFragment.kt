/*
 * A base fragment that puts a tab strip over a swipeable pager. In initView it binds the
 * common_tablayout view, gets the pager adapter from createAdapter and links the tabs to the
 * pager, so the tabs follow the pages. The binding and adapter stay null until then, so the
 * setters below do nothing if called earlier.
 */
package com.calnorel.jianwei.base

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.CommonTablayoutBinding

/**
 * TabLayout + ViewPager 的基类，可以把不同的页面添加到 ViewPager 里，通过滑动手势切换页面。
 */
abstract class BaseTabLayoutFragment<Adapter : FragmentPagerAdapter> : BaseFragment<BasePresenter<*>>() {
    var pagerAdapter: Adapter? = null


    var binding: CommonTablayoutBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.common_tablayout
    }

    @SuppressLint("RestrictedApi")
    override fun initView(view: View?) {
        super.initView(view)
        binding = DataBindingUtil.bind<CommonTablayoutBinding>(view)
        pagerAdapter = createAdapter()
        binding?.viewPager?.setAdapter(pagerAdapter)
        // Comes after setAdapter so the tabs are built from the adapter's pages.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }


    protected fun setScrollAble(enable: Boolean) {
        // Turns swipe paging on or off; tapping a tab still switches pages.
        binding?.viewPager?.setScrollEnabled(enable)
    }

    /**
     * 设置tab的显示方式（gravity）
     */
    protected fun setTabGravity(type: Int) {
        binding?.tabLayout?.setTabGravity(type )
    }


    abstract fun createAdapter(): Adapter?
}
