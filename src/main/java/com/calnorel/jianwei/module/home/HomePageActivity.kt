/*
 * Hosts three fragment tabs in a bound tab host and switches between them with a radio group. Each
 * radio choice sets the current tab, clicks that radio button, and posts a fixed string event on
 * the default EventBus. It also sets the title bar, which is shown with a title and no back button
 * only on the third tab. The screen opens on the first tab.
 */
package com.calnorel.jianwei.module.home

import android.databinding.DataBindingUtil
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.databinding.ActivityHomePageBinding
import com.calnorel.jianwei.module.buy.BuyListFragment
import com.calnorel.jianwei.module.sale.SaleHandler
import com.calnorel.jianwei.module.mine.UserFragment
import org.greenrobot.eventbus.EventBus

class HomePageActivity : BaseActivity() {
    /**
     * The order of this array sets tab indexes 0, 1 and 2, which the radio listener uses below.
     */
    private val fragments = arrayOf(BuyListFragment::class.java, SaleHandler::class.java, UserFragment::class.java)
    private lateinit var mBinding: ActivityHomePageBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_home_page
    }

    override fun initView() {
        super.initView()
        titleBar.hide()
        // Binds the root view that the base class inflates from getLayoutId, so this must run
        // after super.initView().
        mBinding = DataBindingUtil.bind(rootView)
        // setup must come before any addTab call, and the fragments go into the container R.id.fl.
        mBinding.tabhost.setup(applicationContext, supportFragmentManager, R.id.fl)
        for (cls in fragments) {
            // The class's simple name serves as both the tab tag and its indicator text.
            val spec = mBinding.tabhost.newTabSpec(cls.simpleName).setIndicator(cls.simpleName)
            mBinding.tabhost.addTab(spec, cls, null)
        }
        // Clicking the first radio button checks it before the listener is attached, so the launch
        // state matches tab 0 and no event is posted.
        mBinding.rbBuy.performClick()
        mBinding.tabhost.currentTab = 0
        mBinding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbBuy -> {
                    mBinding.tabhost.currentTab = 0
                    mBinding.rbBuy.performClick()
                    EventBus.getDefault().post("EVENT_CODE_TAB_0")
                    titleBar.hide()
                }
                R.id.rbSale -> {
                    mBinding.tabhost.currentTab = 1
                    mBinding.rbSale.performClick()
                    EventBus.getDefault().post("EVENT_CODE_TAB_1")
                    titleBar.hide()
                }
                R.id.rbMine -> {
                    // This tab posts its event before switching tabs, while the other two switch
                    // first and then post.
                    EventBus.getDefault().post("EVENT_CODE_TAB_2")
                    mBinding.tabhost.currentTab = 2
                    mBinding.rbMine.performClick()
                    // The title bar is shown with a title only here, and the back button is turned
                    // off.
                    titleBar.show().setTitle(R.string.tv_home_title_mine).setBack(false)
                }
                else -> {
                }
            }
        }
    }
}
