/*
 * Hosts the add-type screen: it supplies the layout, then sets the title bar text after the base
 * setup runs.
 */
package com.calnorel.jianwei.module.add

import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity

class AddTypeActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_type
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_add_type)
    }
}
