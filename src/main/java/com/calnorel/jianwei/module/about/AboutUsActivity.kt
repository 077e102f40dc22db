package com.calnorel.jianwei.module.about

import android.webkit.WebView
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity

class AboutUsActivity : BaseActivity() {
    /**
     * Loaded over plain HTTP by IP, so the page depends on that host staying reachable at this
     * address.
     */
    val url: String = "http://203.0.113.10/Stone/AboutUs"
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_about_us)
        findViewById<WebView>(R.id.webVeiw).loadUrl(url)
    }
}
