/*
 * Hosts the screen for completing user info: supplies its layout and, after the base setup, sets
 * the title.
 */
package com.calnorel.jianwei.module.info

import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity

/**
 * 提交完善用户信息页面
 */
class UserInfoActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_user_info

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_user_info)
    }
}
