package com.calnorel.jianwei.module.detail

import android.content.Intent
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.umeng.socialize.UMShareAPI

/**
 * Hosts StoneDetailFragment (embedded in the layout) and hands activity results to the share
 * service, so QQ and Weibo share results reach the dialog's listener.
 */
class StoneDetailActivity : BaseActivity() {
    /**
     * The layout already holds StoneDetailFragment, so no fragment transaction is made here.
     */
    override fun getLayoutId(): Int = R.layout.activity_stone_detail

    override fun initView() {
        titleBar.setTitle(R.string.title_stone_detail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after super so the activity's own handling still runs first.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
