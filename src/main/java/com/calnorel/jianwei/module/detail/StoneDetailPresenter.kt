/*
 * Drives the stone detail screen. The constructor registers itself with the view and reads the
 * stone id from the launching intent once. start() then loads the detail. Each request runs only
 * when that id is present. State changes and follow changes also need a logged-in user, and
 * otherwise show the login prompt. Every request goes through a service created from StoneApi, is
 * wrapped in RxProgressObserver, and sends its success result to a view callback.
 */
package com.calnorel.jianwei.module.detail

import com.calnorel.jianwei.api.StoneApi
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.util.SPUtil
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class StoneDetailPresenter(view: StoneDetailContract.View) : StoneDetailContract.Presenter(view) {


    // -1 when the intent carries no stone id
    private var stoneId: Int

    /**
     * The presenter is registered before the id is read, and stoneId is never reassigned after
     * this, so every later request uses the id the screen was opened with.
     */
    init {
        view.setPresenter(this)
        stoneId = view.activity.intent.getIntExtra("KEY_STONE_ID", -1)
    }

    /**
     * Each call to start() fetches the detail again, after the base class start has run.
     */
    override fun start() {
        super.start()
        getDetail()
    }

    override fun getDetail() {
        // When the id is missing, nothing is requested and the view gets no callback.
        if (stoneId != -1) {
            val isLogged = SPUtil.getInstance().isLoggedIn
            // Logged-out viewers still load the detail, and the request sends an empty user id.
            val userId = if (isLogged) SPUtil.getInstance().userInfo.userId else ""
            RxServiceGenerator.createService(StoneApi::class.java)
                    .getStoneDetail(stoneId, userId!!)
                    .compose(RxProgressObserver(view, false))
                    .subscribe(object : RxHttpCallback<StoneModel>(view) {
                        override fun onSuccess(response: RxHttpResponse<StoneModel>?) {
                            // The response's data is handed to the view as is.
                            view.onSuccess(response!!.data)
                        }
                    })
        }
    }

    override fun updateStoneState(state: Int?) {
        if (stoneId != -1) {
            // Sale-state changes need a user id and token, so a logged-out user gets the login
            // prompt and no request is made.
            if (!SPUtil.getInstance().isLoggedIn) {
                view.showNoLogin()
            } else {
                RxServiceGenerator.createService(StoneApi::class.java)
                        .UpdateStoneState(stoneId, SPUtil.getInstance().userInfo.userId!!, state!!, SPUtil.getInstance().token)
                        .compose(RxProgressObserver(view, true))
                        .subscribe(object : RxHttpCallback<Void>(view) {
                            override fun onSuccess(response: RxHttpResponse<Void>?) {
                                // The view gets back the state value that was sent, because the
                                // Void response carries nothing to read.
                                view.updateSuccess(state)
                            }
                        })
            }
        }
    }

    override fun addStoneFollow(followState: Int?) {
        if (stoneId != -1) {
            if (!SPUtil.getInstance().isLoggedIn) {
                view.showNoLogin()
            } else {
                // the new state toggles between 0 and 1
                RxServiceGenerator.createService(StoneApi::class.java)
                        .addStoneFollow(SPUtil.getInstance().userInfo.userId!!, SPUtil.getInstance().token, stoneId, (followState!! + 1) % 2)
                        .compose(RxProgressObserver(view, true))
                        .subscribe(object : RxHttpCallback<Void>(view) {
                            override fun onSuccess(response: RxHttpResponse<Void>?) {
                                // The view gets only the server's message text, which is null if
                                // the response is null.
                                view.addFollow(response?.message)
                            }
                        })
            }
        }
    }
}
