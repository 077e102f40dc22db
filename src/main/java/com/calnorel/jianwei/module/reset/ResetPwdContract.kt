/*
 * Defines the MVP contract for resetting a password: the presenter takes the phone to request a
 * code, then phone, code and new password to reset, and answers through the View's error and
 * success callbacks.
 */
package com.calnorel.jianwei.module.reset

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView

interface ResetPwdContract {
    interface View : BaseView<Presenter> {
        fun showCodeError()
        fun getCode()
        fun showPwdError()
        fun showPhoneError()
        fun onSuccess()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getCode(phone: CharSequence)
        abstract fun reset(phone: CharSequence, code: CharSequence, pwd: CharSequence)
    }
}
