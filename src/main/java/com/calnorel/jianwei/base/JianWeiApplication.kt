/*
 * At process start, binds AppPreferences to the application context, registers sharing-platform
 * keys and initialises UMShareAPI. On terminate or low memory it clears the context held by
 * AppPreferences.
 */
package com.calnorel.jianwei.base

import android.app.Application
import com.calnorel.jianwei.util.AppPreferences
import com.umeng.socialize.Config
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI

class JianWeiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // LandingPageActivity later calls the no-argument getInstance(), so this context-taking
        // call comes first.
        AppPreferences.getInstance(applicationContext)

        //设置分享平台的appid和appkey
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com")

        UMShareAPI.get(this)
        Config.DEBUG = true
    }

    override fun onTerminate() {
        super.onTerminate()
        AppPreferences.clearContext()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        AppPreferences.clearContext()
    }
}
