/*
 * Shows the reset-password screen, titling the bar and putting a ResetPwdFragment into the frame.
 */
package com.calnorel.jianwei.module.reset

import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.util.FragmentHelper

/**
 * 重置密码 页面
 */
class ResetPwdActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_reset_pwd
    }

    override fun initView() {
        super.initView()
        titleBar!!.setTitle(R.string.title_reset_pwd)
        // 添加fragment
        val fragment = supportFragmentManager
                .findFragmentById(R.id.frame) as ResetPwdFragment?
        if (fragment == null) {
            // Skipped when the frame already holds a fragment, such as one restored on recreation,
            // to avoid a duplicate.
            FragmentHelper.addFragment(supportFragmentManager, ResetPwdFragment(), R.id.frame)
        }
    }
}
