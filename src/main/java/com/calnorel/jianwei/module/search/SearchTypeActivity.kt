/*
 * Opens the search layout with a back-enabled title bar and empty title text.
 */
package com.calnorel.jianwei.module.search

import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity

class SearchTypeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.layout_activity_search
    }

    override fun initView() {
        super.initView()

        titleBar!!.setBackEnabled(true).setTitleText("")
    }
}
