/*
 * Pairs the profile form with its presenter. mod takes the shop name, province, city, address and
 * phone, where only province and city may be null. The view hears success or one field's error.
 */
package com.calnorel.jianwei.module.info

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView

interface UserInfoContract {
    interface View : BaseView<Presenter> {
        fun success()
        fun showAddressError()
        fun showAddressDetailError()
        fun showShopNameError()
        fun showPhoneError()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun mod(shopName: CharSequence, province: CharSequence?, city: CharSequence?, addressDetail: CharSequence, mobile: CharSequence)
    }
}
