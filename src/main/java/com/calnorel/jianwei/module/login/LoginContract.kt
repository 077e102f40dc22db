/*
 * Pairs the login screen with its presenter. login takes the phone and password, and the view gets
 * loginSuccess or one of the empty or error callbacks.
 */
package com.calnorel.jianwei.module.login

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView

interface LoginContract {
    interface View : BaseView<Presenter> {
        fun loginSuccess()
        fun showPhoneEmpty()
        fun showPwdEmpty()
        fun showPhoneError()
        fun showPwdError()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun login(phone: CharSequence, pwd: CharSequence)
    }
}
