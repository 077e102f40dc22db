/*
 * Supplies the publish screen layout to BaseActivity and sets the title bar text once the view is
 * initialised.
 */
package com.calnorel.jianwei.module.publish

import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity

class PublicStoneActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_layout_public
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_publish)
    }
}
