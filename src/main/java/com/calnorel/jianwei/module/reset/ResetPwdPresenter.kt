/*
 * Validates the phone, code and password from the reset screen and, only when they pass, sends an
 * SMS code request or a reset request through services built by RxServiceGenerator. Each request
 * goes through RxProgressObserver and an RxHttpCallback whose success calls back the view.
 */
package com.calnorel.jianwei.module.reset

import android.text.TextUtils
import com.calnorel.jianwei.api.SmsApi
import com.calnorel.jianwei.api.UserApi
import com.calnorel.jianwei.util.StringUtils
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

/**
 * 重置密码presenter
 */
class ResetPwdPresenter(view: ResetPwdContract.View) : ResetPwdContract.Presenter(view) {

    init {
        view.setPresenter(this)
    }

    override fun getCode(phone: CharSequence) {
        if (TextUtils.isEmpty(phone) || !StringUtils.isValidCellphone(phone)) {
            view.showPhoneError()
        } else {
            RxServiceGenerator.createService(SmsApi::class.java)
                    .getCode(phone, "1")
                    .compose(RxProgressObserver(view, true))
                    .subscribe(object : RxHttpCallback<Void>(view){
                        override fun onSuccess(response: RxHttpResponse<Void>?) {
                            view.getCode()
                        }
                    })
        }

    }

    /**
     * Checks run in the order phone, code, password, so only the first failing field is reported;
     * for example, an invalid phone with a 5-character code shows just the phone error. The code
     * must be exactly 6 characters.
     */
    override fun reset(phone: CharSequence, code: CharSequence, pwd: CharSequence) {
        if (TextUtils.isEmpty(phone) || !StringUtils.isValidCellphone(phone)) {
            view.showPhoneError()
        } else if (TextUtils.isEmpty(code) || code.length != 6) {
            view.showCodeError()
        } else if (TextUtils.isEmpty(pwd) || !StringUtils.isValidPassword(pwd)) {
            view.showPwdError()
        } else {
            // The API takes phone, pwd, code, an order different from this method's parameters.
            RxServiceGenerator.createService(UserApi::class.java)
                    .resetPwd(phone, pwd, code)
                    .compose(RxProgressObserver(view, true))
                    .subscribe(object : RxHttpCallback<Void>(view){
                        override fun onSuccess(response: RxHttpResponse<Void>?) {
                            view.onSuccess()
                        }
                    })
        }
    }
}
