/*
 * Binds the type search screen's view and presenter to the shared list contract, with plain String
 * items.
 */
package com.calnorel.jianwei.module.search

import com.calnorel.jianwei.base.BaseListContract

interface SearchTypeContract {
    interface View : BaseListContract.View<Presenter, String>

    abstract class Presenter(view: View) : BaseListContract.Presenter(view)
}
