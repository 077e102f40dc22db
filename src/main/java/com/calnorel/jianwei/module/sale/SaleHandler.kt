package com.calnorel.jianwei.module.sale

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.core.Keys
import com.calnorel.jianwei.databinding.SaleFragmentBinding
import com.calnorel.jianwei.model.SaleEvent
import com.calnorel.jianwei.module.publish.PublicStoneActivity
import com.calnorel.jianwei.module.search.SearchTypeActivity
import com.calnorel.jianwei.module.search.SearchTypeFragment
import com.calnorel.jianwei.ui.adapter.SaleListAdapter
import org.greenrobot.eventbus.EventBus

/**
 * The sale tab: the user's stones on sale, taken off and saved, one page each ("Stone" = 0,
 * "state" = page index), a type search for the current page, and the way to publish a new stone.
 * It binds fg_sale itself; BaseTabLayoutFragment would bind it as common_tablayout.
 */
class SaleHandler : BaseBindFragment<SaleFragmentBinding, BasePresenter<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.fg_sale
    }

    override fun initView(root: View?) {
        super.initView(root)
        mBinding.handler = this
        mBinding.viewPager.adapter = SaleListAdapter(childFragmentManager, context!!)
        // Tabs are built from the adapter set just above, so the adapter must be in place before
        // this call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.clearIcon.setOnClickListener {
            mBinding.searchEdit.text = null
            mBinding.clearIcon.visibility = View.GONE
            // Clearing the field also clears the current page's type filter.
            postKey("")
        }
    }

    fun search(view: View) {
        val intent = Intent(context, SearchTypeActivity::class.java)
        intent.putExtra(SearchTypeFragment::class.java.name, Keys.KEY_REQUEST_SEARCH_FROM_SALE)
        // 4100 is checked again in onActivityResult; the two values must stay equal.
        startActivityForResult(intent, 4100)
    }

    fun publish(view: View) {
        startActivity(PublicStoneActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4100 && resultCode == Activity.RESULT_OK) {
            val name = data?.getStringExtra("KEY_TYPE")
            // The field and the clear icon are set before posting, so they match the key in
            // effect.
            mBinding.searchEdit.setText(name)
            mBinding.clearIcon.visibility = View.VISIBLE
            postKey(name!!)
        }
    }

    /**
     * The page on screen ("Stone" = 0, "state" = its index) takes the name as its type key; an
     * empty name drops the key.
     */
    private fun postKey(name: String) {
        val event = SaleEvent()
        event.keys = 0
        // The index is read when posting, so the key goes with whichever page is then on screen.
        event.index = mBinding.viewPager.currentItem
        event.name = name
        EventBus.getDefault().post(event)
    }
}
