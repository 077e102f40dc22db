/*
 * Binds the fg_home layout and puts a fixed string into the binding's text property. It then shows
 * the base fragment's loading indicator each time the view is initialised.
 */
package com.calnorel.jianwei.module.home

import android.databinding.DataBindingUtil
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseFragment
import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.databinding.HomeBinding

class HomePageFragment : BaseFragment<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.fg_home
    }

    override fun initView(root: View?) {
        super.initView(root)
        val binding: HomeBinding = DataBindingUtil.bind(root)
        binding.text = "124566666"
        // Nothing in this class hides the loading indicator again.
        showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
