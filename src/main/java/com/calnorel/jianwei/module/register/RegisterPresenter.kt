/*
 * Validates registration input in a fixed order and calls the SMS or user API only when every
 * check passes; otherwise it reports the first failing check to the view. Each request is wrapped
 * by RxProgressObserver and handled by an RxHttpCallback whose onSuccess moves the view forward.
 * getCode starts the countdown, and getToken moves the form to its second step. register saves the
 * token, user id and logged-in flag before it signals success.
 */
package com.calnorel.jianwei.module.register

import android.text.TextUtils
import com.calnorel.jianwei.api.SmsApi
import com.calnorel.jianwei.api.UserApi
import com.calnorel.jianwei.model.TokenModel
import com.calnorel.jianwei.model.UserModel
import com.calnorel.jianwei.util.SPUtil
import com.calnorel.jianwei.util.StringUtils
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class RegisterPresenter(view: RegisterContract.View) : RegisterContract.Presenter(view) {
    init {
        // Hands this presenter back to the view, so constructing it is enough to connect both
        // sides.
        view.setPresenter(this)
    }

    override fun getCode(phone: CharSequence) {
        when {
            TextUtils.isEmpty(phone) -> view.showPhoneEmpty()
            !StringUtils.isValidCellphone(phone) -> view.showPhoneError()
            else -> RxServiceGenerator.createService(SmsApi::class.java)
                    .getCode(phone, "0")
                    .compose(RxProgressObserver(view, true))
                    .subscribe(object : RxHttpCallback<Void>(view) {
                        override fun onSuccess(response: RxHttpResponse<Void>?) {
                            view.getCodeSuccess()
                        }
                    })
        }
    }

    override fun getToken(code: CharSequence, phone: CharSequence) {
        // Checks run top to bottom and stop at the first match: an empty phone with a five-digit
        // code reports only the phone error, while a valid phone with code "12345" reaches the
        // length check and reports a code error.
        when {
            TextUtils.isEmpty(phone) -> view.showPhoneEmpty()
            !StringUtils.isValidCellphone(phone) -> view.showPhoneError()
            TextUtils.isEmpty(code) -> view.showCodeEmpty()
            code.length != 6 -> view.showCodeCheckError()
            else -> RxServiceGenerator.createService(UserApi::class.java)
                    .getToken(phone, code)
                    .compose(RxProgressObserver(view, true))
                    .subscribe(object : RxHttpCallback<Void>(view) {
                        override fun onSuccess(response: RxHttpResponse<Void>?) {
                            view.validCodeSuccess()
                        }

                    })
        }
    }

    override fun register(phone: CharSequence, pwd: CharSequence, pwdAgain: CharSequence, validateCode: CharSequence) {
        when {
            TextUtils.isEmpty(phone) -> view.showPhoneEmpty()
            !StringUtils.isValidCellphone(phone) -> view.showPhoneError()
            // validateCode is not checked here; the fragment calls register only after getToken
            // has accepted the code.
            TextUtils.isEmpty(pwd) -> view.showPwdEmpty()
            !StringUtils.isValidPassword(pwd) -> view.showPwdError()
            TextUtils.isEmpty(pwdAgain) -> view.showPwdEmpty()
            !StringUtils.isValidPassword(pwdAgain) -> view.showPwdError()
            else -> RxServiceGenerator.createService(UserApi::class.java).register(phone, pwd, pwdAgain, validateCode)
                    .compose(RxProgressObserver(view, true))
                    .subscribe(object : RxHttpCallback<TokenModel>(view) {
                        override fun onSuccess(response: RxHttpResponse<TokenModel>?) {
                            val token = response?.data?.getToken()
                            // The token, user id and logged-in flag are saved before view.success,
                            // so they are already stored when the fragment opens the home page.
                            SPUtil.getInstance().setToken(token)
                            val model = UserModel()
                            model.userId = response!!.data.id
                            SPUtil.getInstance().setUserInfo(model)
                            SPUtil.getInstance().setLoggedIn(true)
                            view.success()
                        }
                    })
        }
    }
}
