/*
 * Pairs the add-type view and presenter. The presenter takes a name to create, and the view hears
 * back through success().
 */
package com.calnorel.jianwei.module.add

import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.base.BaseView

interface AddTypeContract {

    interface View : BaseView<Presenter> {
        fun success()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun create(name: CharSequence)
    }
}
