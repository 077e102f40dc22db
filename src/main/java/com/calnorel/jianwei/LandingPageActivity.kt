/*
 * Shows the landing layout with the title bar hidden, then after a delay opens the home page and
 * closes itself, waiting longer on a first launch.
 */
package com.calnorel.jianwei

import android.content.Intent
import android.os.Handler
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.module.home.HomePageActivity
import com.calnorel.jianwei.util.AppPreferences

class LandingPageActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_landing_page
    }
    override fun initView() {
        titleBar.hide()
        val pref = AppPreferences.getInstance()
        // The first launch waits 2000 ms and later launches wait 1000 ms; postDelayed takes
        // milliseconds.
        val delay = if (pref.isFirstLaunching()) 2000L else 1000L
        Handler().postDelayed(Runnable {
            // Back before the delay has closed the landing page: the app was left, home stays shut.
            if (isFinishing) return@Runnable
            val intent = Intent(this@LandingPageActivity, HomePageActivity::class.java)
            startActivity(intent)
            // Finishing removes the landing page from the back stack, so Back from home leaves the
            // app, and BaseActivity plays its closing slide.
            finish()
        }, delay)

    }
}
