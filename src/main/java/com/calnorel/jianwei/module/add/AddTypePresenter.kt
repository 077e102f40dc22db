/*
 * Sends the new type name to StoneApi.addType with the stored user id and token. The call is
 * composed with RxProgressObserver for the view, and view.success() is called only when
 * RxHttpCallback reports success.
 */
package com.calnorel.jianwei.module.add

import com.calnorel.jianwei.api.StoneApi
import com.calnorel.jianwei.util.SPUtil
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class AddTypePresenter(view: AddTypeContract.View) : AddTypeContract.Presenter(view) {
    init {
        view.setPresenter(this)
    }

    override fun create(name: CharSequence) {
        val apiService = RxServiceGenerator.createService(StoneApi::class.java)
        val preferences = SPUtil.getInstance()
        // The !! throws if the stored user info has no id, so a stored user must exist before
        // create() is called.
        val userId = preferences.getUserInfo().getUserId()!!
        val token = preferences.getToken()
        apiService.addType(name, userId, token).compose(RxProgressObserver<Void>(view, true))
                .subscribe(object : RxHttpCallback<Void>(view) {
                    override fun onSuccess(response: RxHttpResponse<Void>?) {
                        this@AddTypePresenter.view.success()
                    }
                })
    }
}
