/*
 * Fetches the current user's info from UserApi using the stored user's id and token. It saves the
 * returned user back into stored preferences and then hands it to the view's success.
 */
package com.calnorel.jianwei.module.mine

import com.calnorel.jianwei.api.UserApi
import com.calnorel.jianwei.model.UserModel
import com.calnorel.jianwei.util.SPUtil
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class UserPresenter(view: UserContract.View) : UserContract.Presenter(view = view) {

    init {
        view.setPresenter(this)
    }

    override fun getUserInfo() {
        val userApi = RxServiceGenerator.createService(UserApi::class.java)
        val userModel=SPUtil.getInstance().user
        // The !! throws if no stored user or userId exists, and UserFragment calls this only when
        // isLoggedIn is true.
        userApi.getUserInfo(userModel?.userId!!, SPUtil.getInstance().token)
                .compose(RxProgressObserver(view,false))
                .subscribe(object : RxHttpCallback<UserModel>(view) {
                    override fun onSuccess(response: RxHttpResponse<UserModel>?) {
                        // The stored user is replaced before the view is told, so the next
                        // onResume draws this fresh copy first.
                        SPUtil.getInstance().user=response?.data
                        view.success(response!!.data)
                    }

                })
    }
}
