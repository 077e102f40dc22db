/*
 * Pairs the user screen with its presenter: getUserInfo loads the user, and the view receives the
 * result through success.
 */
package com.calnorel.jianwei.module.mine

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView
import com.calnorel.jianwei.model.UserModel

interface UserContract {
    interface View : BaseView<Presenter> {
         fun success(user: UserModel)
    }

     abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getUserInfo()
    }
}
