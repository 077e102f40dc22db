/*
 * Shows a titled screen whose layout holds a WebView, which initView points at the About address
 * after the base class has set up its views.
 */
package com.calnorel.jianwei.module.about

import android.webkit.WebView
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.norrevo.network.ApiUrls

class AboutUsActivity : BaseActivity() {
    /**
     * The backend's About page (ApiUrls points at the configured host).
     */
    val url: String = ApiUrls.ABOUT_URL
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_about_us)
        // The !! requires the layout to contain a WebView with the id webVeiw.
        findViewById<WebView>(R.id.webVeiw)!!.loadUrl(url)
    }
}
