/*
 * Pairs the stone detail screen with its presenter. The presenter loads the detail, changes the
 * stone's state and its follow state, and reports back through onSuccess, updateSuccess, addFollow
 * or showNoLogin.
 */
package com.calnorel.jianwei.module.detail

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView
import com.calnorel.jianwei.model.StoneModel

interface StoneDetailContract {
    interface View : BaseView<Presenter> {
        fun onSuccess(data: StoneModel)
        fun showNoLogin()
        fun addFollow(message: String?)
        fun updateSuccess(state: Int)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getDetail()
        abstract fun updateStoneState(state: Int?)
        abstract fun addStoneFollow(followState: Int?)
    }
}
