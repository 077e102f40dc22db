/*
 * Fetches the list of type names through StoneApi with an empty parameter map and passes it to the
 * view. The constructor registers this presenter with the view. Starting and refreshing both load
 * with isAppend false, which replaces the shown items.
 */
package com.calnorel.jianwei.module.search

import android.support.v4.util.ArrayMap
import com.calnorel.jianwei.api.StoneApi
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class SearchTypePresenter(view: SearchTypeContract.View) : SearchTypeContract.Presenter(view) {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        super.start()
        onRefreshing()
    }

    override fun onRefreshing() {
        loadData(false)
    }

    override fun onLoadMore() {

    }

    /**
     * isAppend chooses whether the result is appended to the view's items or replaces them.
     */
    private fun loadData(isAppend: Boolean) {
        RxServiceGenerator.createService(StoneApi::class.java)
                .getTypeList(ArrayMap())
                .compose(RxProgressObserver(view, false))
                .subscribe(object : RxHttpCallback<List<String>>(view) {
                    override fun onSuccess(response: RxHttpResponse<List<String>>?) {
                        // A null response or null data is passed to the view unchanged.
                        if (isAppend) view.appendItems(response?.data)
                        else view.showItems(response?.data)
                    }
                })
    }
}
