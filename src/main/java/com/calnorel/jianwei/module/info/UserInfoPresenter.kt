/*
 * Validates the user-info form and, when every check passes, sends it to the user API with the
 * stored user id and token. Errors go to the view's error methods; a successful response calls
 * view.success().
 */
package com.calnorel.jianwei.module.info

import android.text.TextUtils
import com.calnorel.jianwei.api.UserApi
import com.calnorel.jianwei.util.SPUtil
import com.calnorel.jianwei.util.StringUtils
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

/**
 * 用户信息Presenter实现
 */
class UserInfoPresenter(view: UserInfoContract.View)
    : UserInfoContract.Presenter(view) {

    /**
     * Registers itself with the view during construction.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * 校验并提交用户信息
     */
    override fun mod(shopName: CharSequence, province: CharSequence?, city: CharSequence?, addressDetail: CharSequence, mobile: CharSequence) {
        // Checks run in order and only the first failure is shown; the address check fails only
        // when province and city are both empty, so either one alone passes.
        if (TextUtils.isEmpty(shopName)) {
            // 店铺名异常
            view.showShopNameError()
        } else if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            // 省市异常
            view.showAddressError()
        } else if (TextUtils.isEmpty(addressDetail)) {
            // 详细地址异常
            view.showAddressDetailError()
        } else if (!StringUtils.isValidCellphone(mobile)) {
            // 手机号异常
            view.showPhoneError()
        } else {
            // 输入正确
            val api = RxServiceGenerator.createService(UserApi::class.java)
            api.updateUserInfo(SPUtil.getInstance().user.userId!!, shopName, mobile, province!!
                    , city!!, addressDetail , SPUtil.getInstance().token)
                    .compose(RxProgressObserver<Void>(view, true))
                    .subscribe(object : RxHttpCallback<Void>(view) {
                        // Only a successful response reaches the view's success, which saves the
                        // fields locally.
                        override fun onSuccess(response: RxHttpResponse<Void>?) {
                            // 保存用户信息
                            view.success()
                        }
                    })
        }
    }

}
