/*
 * Hosts the login screen: it gives BaseActivity its layout and sets the title bar's title, and the
 * title bar's action button opens HomePageActivity directly, with no credential check.
 */
package com.calnorel.jianwei.module.login

import android.content.Intent
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.module.home.HomePageActivity

class LoginActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        super.initView()
        titleBar.setTitleRes(R.string.title_login)
                .setActionClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The home screen is started on top, and this activity is not finished.
                        startActivity(Intent(this@LoginActivity, HomePageActivity::class.java))
                    }
                })
    }

}
