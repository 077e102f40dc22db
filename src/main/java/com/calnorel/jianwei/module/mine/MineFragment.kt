/*
 * Supplies only the fg_mine layout and leaves all other behavior to BaseFragment.
 */
package com.calnorel.jianwei.module.mine

import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseFragment
import com.calnorel.jianwei.base.BasePresenter

/**
 * 我的
 */
class MineFragment : BaseFragment<BasePresenter<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.fg_mine
    }

}
