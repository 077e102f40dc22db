/*
 * Defines the MVP contract for registration: the presenter takes the raw form text for requesting
 * an SMS code, checking that code and registering, and answers through the View, which has one
 * callback per success and one per failed field check.
 */
package com.calnorel.jianwei.module.register

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView

interface RegisterContract {
    interface View : BaseView<Presenter> {
        fun validCodeSuccess()
        fun getCodeSuccess()
        fun success()
        fun showPhoneEmpty()
        fun showPhoneError()
        fun showCodeEmpty()
        fun showPwdEmpty()
        fun showPwdError()
        fun showCodeCheckError()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getCode(phone: CharSequence)
        abstract fun getToken(code: CharSequence, phone: CharSequence)
        abstract fun register(phone: CharSequence, pwd: CharSequence, pwdAgain: CharSequence, validateCode: CharSequence)
    }
}
