/*
 * Checks login input and, if it passes, sends it to the user API and then records the session. The
 * checks run in order (empty phone, empty password, phone format, password format), and only the
 * first failure is reported before returning. RxProgressObserver wraps the request with the view
 * and true. On success the view is told first, then the logged-in flag, user id, token and
 * profile-complete flag are written through SPUtil.
 */
package com.calnorel.jianwei.module.login

import android.text.TextUtils
import com.calnorel.jianwei.api.UserApi
import com.calnorel.jianwei.model.TokenModel
import com.calnorel.jianwei.model.UserModel
import com.calnorel.jianwei.util.SPUtil
import com.calnorel.jianwei.util.StringUtils
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class LoginPresenter(view: LoginContract.View) : LoginContract.Presenter(view) {
    init {
        view.setPresenter(this)
    }

    override fun login(phone: CharSequence, pwd: CharSequence) {
        if (TextUtils.isEmpty(phone)) {
            view.showPhoneEmpty()
            return
        } else if (TextUtils.isEmpty(pwd)) {
            view.showPwdEmpty()
            return
        } else if (!StringUtils.isValidCellphone(phone)) {
            view.showPhoneError()
            return
        } else if (!StringUtils.isValidPassword(pwd)) {
            view.showPwdError()
            return
        }
        RxServiceGenerator.createService(UserApi::class.java)
                .login(phone, pwd)
                .compose(RxProgressObserver(view, true))
                .subscribe(object : RxHttpCallback<TokenModel>(view) {
                    override fun onSuccess(response: RxHttpResponse<TokenModel>?) {
                        view.loginSuccess()
                        SPUtil.getInstance().setLoggedIn(true)
                        var model = UserModel()
                        model.userId = response!!.data.id
                        SPUtil.getInstance().setUserInfo(model)
                        SPUtil.getInstance().setToken(response.data?.token)
                        // The flag is true only when isPerfect() returns 1. Any other value, or
                        // null data, stores false.
                        SPUtil.getInstance().setUserInfoFilled(response.data?.isPerfect() == 1)
                    }
                })
    }
}
