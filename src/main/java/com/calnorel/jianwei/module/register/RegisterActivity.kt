/*
 * Hosts the registration screen: it supplies the layout, titles the bar, and lets the bar's
 * right-side action jump straight to the home page.
 */
package com.calnorel.jianwei.module.register

import android.content.Intent
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.module.home.HomePageActivity

class RegisterActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_register)
                .setRightClickListener(View.OnClickListener {
                    startActivity(Intent(this@RegisterActivity, HomePageActivity::class.java))
                    // Finishing removes registration from the back stack, so Back from the home
                    // page does not return here.
                    finish()
                })
    }
}
