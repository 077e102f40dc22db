/*
 * Loads pages of StoneModel items into the buy-list view and builds each request from filter
 * fields that the setters change. Most setters store their value, reset page to 0 and reload the
 * first page through loadData, but setType and setState only store theirs. onRefreshing clears the
 * filters while keeping type and state, and onLoadMore moves to the next page and appends it. The
 * type picks the endpoint and decides whether user credentials are sent.
 */
package com.calnorel.jianwei.module.buy

import android.support.v4.util.ArrayMap
import android.text.TextUtils
import com.calnorel.jianwei.api.StoneApi
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.util.SPUtil
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator

class BuyPresenter(view: BuyContract.View) : BuyContract.Presenter(view) {

    /**
     * Zero-based page index sent as pageIndex; each filter change and each refresh sets it back to
     * 0.
     */
    private var page: Int = 0
    private var minPrice: String? = null
    private var maxPrice: String? = null
    private var color: String? = null
    private var lines: String? = null
    private var province: String? = null
    private var city: String
    private var state = 1
    /**
     * Starts at -1, which loadData sends to getUserStoneList; 0 picks the by-state user list and 1
     * the public list, the only type loaded without login.
     */
    private var type = -1
    /**
     * -1 means no sort parameter is sent.
     */
    private var sort: Int = -1
    private var varietyName: String

    init {
        city = ""
        varietyName = ""
        view.setPresenter(this)
    }

    override fun setState(state: Int) {
        this.state = state
    }

    /**
     * Stores the type without reloading, so it takes effect on the next load.
     */
    override fun setType(type: Int) {
        this.type = type
    }

    override fun setPrice(min: String?, max: String?) {
        this.minPrice = min
        this.maxPrice = max
        this.page = 0
        loadData(false)
    }

    override fun setSelector(color: String?, area: String?, line: String?) {
        this.color = color
        this.lines = line
        this.province = area
        this.page = 0
        loadData(false)
    }

    override fun setVarietyName(varietyName: String?) {
        // A null argument throws here because of !!, before any reload.
        this.varietyName = varietyName!!
        this.page = 0
        loadData(false)
    }

    override fun start() {
        super.start()
        onRefreshing()
    }

    override fun onRefreshing() {
        page = 0
        // Empty strings rather than null; TextUtils.isEmpty skips both, so no price or variety is
        // sent after a refresh.
        varietyName = ""
        maxPrice = ""
        minPrice = ""
        sort = -1
        color = null
        lines = null
        province = null
        loadData(false)
    }


    override fun onLoadMore() {
        // Increments before loading: after a refresh, two load-more calls request pageIndex 2.
        page++
        loadData(true)
    }

    override fun setSort(sort: Int) {
        this.sort = sort
        this.page = 0
        loadData(false)
    }

    private fun loadData(loadMore: Boolean) {
        val params = ArrayMap<String, String?>()
        val stoneApi = RxServiceGenerator.createService(StoneApi::class.java)
        // Every type except 1 needs a signed-in user; otherwise the view gets showError with code
        // -2 and no request is made.
        if (type != 1) {
            if (!SPUtil.getInstance().isLoggedIn()) {
                view.showError("", -2)
                return
            }
        }
        if (sort != -1) {
            params["sort"] = sort.toString()
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params["minPrice"] = minPrice.toString()
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params["maxPrice"] = maxPrice.toString()
        }
        if (!TextUtils.isEmpty(color)) {
            params["color"] = color
        }
        if (!TextUtils.isEmpty(lines)) {
            params["lines"] = lines
        }
        if (!TextUtils.isEmpty(lines)) {
            params["lines"] = lines
        }
        if (!TextUtils.isEmpty(province)) {
            params["province"] = province
        }
        if (!TextUtils.isEmpty(city)) {
            params["city"] = city
        }
        if (!TextUtils.isEmpty(varietyName)) {
            params["varietyName"] = varietyName
        }
        params["pageSize"] = "10"
        params["pageIndex"] = page.toString()
        val observable = when (type) {
            0 -> {
                params["userId"] = SPUtil.getInstance().userInfo.userId
                params["token"] = SPUtil.getInstance().token
                // Maps the presenter state to the request code: 0 sends 1, 1 sends -1 and 2 sends
                // 0, while any other value sends no state.
                when (state) {
                    0 -> params["state"] = "1"
                    1 -> params["state"] = "-1"
                    2 -> params["state"] = "0"
                }
                stoneApi.getUserStoneListByState(params).compose(RxProgressObserver(view, false))
            }
            1 -> stoneApi.getStoneList(params).compose(RxProgressObserver(view, false))
            else -> {
                params["userId"] = SPUtil.getInstance().userInfo.userId
                params["token"] = SPUtil.getInstance().token
                stoneApi.getUserStoneList(params).compose(RxProgressObserver(view, false))
            }
        }
        // loadMore decides whether the returned page replaces the list or is appended to it.
        observable!!.subscribe(object : RxHttpCallback<List<StoneModel>>(this@BuyPresenter.view) {
            override fun onSuccess(response: RxHttpResponse<List<StoneModel>>?) {
                if (loadMore) {
                    this@BuyPresenter.view.appendItems(response?.data)
                } else {
                    this@BuyPresenter.view.showItems(response?.data)
                }
                // An empty or null page is the end of the list: paging stops after the items are
                // shown or appended.
                if (response?.data == null || response.data.isEmpty()) {
                    this@BuyPresenter.view.showNoMore()
                }
            }
        })
    }

}
