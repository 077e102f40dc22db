/*
 * Form for shop name, province and city, detailed address and mobile number, bound to the stored
 * user. initData binds the form to the layout, creates the presenter and fills province and city
 * from the stored user; the address picker can replace them. The menu sends the form to the
 * presenter, which validates and submits it, then calls an error method or success.
 */
package com.calnorel.jianwei.module.info

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.databinding.FgUserInfoBinding
import com.calnorel.jianwei.ui.dialog.CityPickerDialog
import com.calnorel.jianwei.util.FragmentHelper
import com.calnorel.jianwei.util.SPUtil
import com.calnorel.jianwei.util.SnackBarUtils

/**
 * 用户信息Fragment
 */
class UserInfoFragment : BaseBindFragment<FgUserInfoBinding, UserInfoContract.Presenter>(), UserInfoContract.View {

    /**
     * Picked province and city, stored with their suffixes; null until initData fills them or the
     * picker sets them.
     */
    var province: CharSequence? = null
    var city: CharSequence? = null

    override fun initView(view: View?) {
        super.initView(view)
        // 添加菜单
        setHasOptionsMenu(true)
    }

    /**
     * Runs only after the presenter's request succeeds; copies the current form text and the
     * picked province and city into the stored user, writes it back and marks the info as filled.
     */
    override fun success() {
        val user = SPUtil.getInstance().user
        user.address = mBinding.etAddress.text.toString()
        user.province = province?.toString()
        user.city = city?.toString()
        user.mobile = mBinding.tvMobile.text.toString()
        user.shopName = mBinding.etShopName.text.toString()

        SPUtil.getInstance().user = user
        // 修改信息完善标志
        SPUtil.getInstance().isUserInfoFilled = true

        // 隐藏键盘
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_save_success)
        activity?.finish()
    }

    override fun initData() {
        super.initData()
        mBinding.fragment = this
        mBinding.user = SPUtil.getInstance().user
        // The presenter's constructor also registers itself on this view through setPresenter.
        mPresenter = UserInfoPresenter(this)

        // 初始化省市区为设置的省市区
        province = SPUtil.getInstance().user.province
        city = SPUtil.getInstance().user.city
    }

    override fun showAddressError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_address_error)
    }

    override fun showAddressDetailError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_address_detail_error)
    }

    override fun showShopNameError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_shop_name_error)
    }

    override fun showPhoneError() {
        SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_phone_error)
    }

    override fun getLayoutId(): Int = R.layout.fg_user_info

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_user_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Any selected item submits; a null province or city is sent as an empty string, and the
        // result arrives later through success or an error method.
        mPresenter?.mod(
                mBinding.etShopName.text,
                province ?: "",
                city ?: "",
                mBinding.etAddress.text,
                mBinding.tvMobile.text
        )
        return true
    }

    /**
     * 绑定在xml中的onClick属性
     */
    fun chooseAddress(v: View) {
        val cityPickerDialog = CityPickerDialog()
        cityPickerDialog.setOnCityPickedListener(object : CityPickerDialog.OnCityPickedListener {
            override fun onCityPicked(province: String, city: String, area: String) {
                // An empty area marks a directly governed city: province X gives province X and
                // city X市; otherwise province X and city Y give X省 and Y市.
                if (TextUtils.isEmpty(area)) {
                    // 直辖市
                    this@UserInfoFragment.province = province
                    this@UserInfoFragment.city = province + "市"
                } else {
                    // 省-市-区
                    this@UserInfoFragment.province = province + "省"
                    this@UserInfoFragment.city = city + "市"
                }
                // 显示地址
                mBinding.tvPAndC.text = this@UserInfoFragment.province!!.toString() + this@UserInfoFragment.city!!.toString()
            }
        })
        FragmentHelper.showDialog(childFragmentManager, cityPickerDialog)
    }
}
