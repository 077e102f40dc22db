/*
 * Shows the my-attention screen as a single StoneListFragment in frame_attention, given the int 2
 * under the key "Stone".
 */
package com.calnorel.jianwei.module.mine

import android.os.Bundle
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseActivity
import com.calnorel.jianwei.module.buy.StoneListFragment
import com.calnorel.jianwei.util.FragmentHelper

class AttentionActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_attention

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.title_my_attention)

        // The fragment manager restores added fragments when the activity is recreated, so a new
        // one is added only while the container is still empty, which avoids stacking a duplicate.
        val fragment = supportFragmentManager
                .findFragmentById(R.id.frame_attention) as StoneListFragment?
        if (fragment == null) {
            val stoneListFragment = StoneListFragment()
            val bundle = Bundle()
            bundle.putInt("Stone", 2)
            stoneListFragment.arguments = bundle
            FragmentHelper.addFragment(supportFragmentManager, stoneListFragment, R.id.frame_attention)
        }
    }

}
