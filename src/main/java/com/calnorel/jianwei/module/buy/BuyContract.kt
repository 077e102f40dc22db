/*
 * Declares the buy-list contract: a list view of StoneModel items, paired with a presenter whose
 * setters carry sort, variety, price, selector, type and state filters into its requests.
 */
package com.calnorel.jianwei.module.buy

import com.calnorel.jianwei.base.BaseListContract
import com.calnorel.jianwei.model.StoneModel

interface BuyContract {
    interface View : BaseListContract.View<Presenter, StoneModel>

    abstract class Presenter(view: BaseListContract.View<*, *>) : BaseListContract.Presenter(view) {

        internal abstract fun setSort(sort: Int)

        abstract fun setVarietyName(varietyName: String?)

        abstract fun setPrice(min: String?, max: String?)

        abstract fun setSelector(color: String?, area: String?, line: String?)

        abstract fun setType(type: Int)

        abstract fun setState(state: Int)

    }
}
