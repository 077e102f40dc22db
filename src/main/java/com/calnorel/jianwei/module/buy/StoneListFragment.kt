/*
 * Shows stones in a refreshable, paged list whose data comes from a BuyPresenter set up from the
 * fragment arguments "Stone" (type) and "state". initData registers with EventBus, creates the
 * presenter and passes it the type and state. It then wires refresh, load-more and reload to that
 * presenter. The filter setters pass their values to the presenter. EventBus events either refresh
 * the type 0 list or apply a variety name taken from a matching SaleEvent. Tapping a row opens
 * StoneDetailActivity.
 */
package com.calnorel.jianwei.module.buy

import android.content.Intent
import android.view.View
import com.calnorel.jianwei.base.BaseRecyclerFragment
import com.calnorel.jianwei.model.SaleEvent
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.model.StoneStates
import com.calnorel.jianwei.module.detail.StoneDetailActivity
import com.calnorel.jianwei.ui.adapter.StoneAdapter
import com.fenvobex.emptylayout.EmptyLayout
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import com.fenvobex.refreshlayout.widget.OnRefreshListener
import com.fenvobex.refreshlayout.widget.RecyclerRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoneListFragment : BaseRecyclerFragment<StoneModel, BuyContract.Presenter>(), BuyContract.View {
    override fun initData() {
        super.initData()
        // Registered for the fragment's lifetime; onDestroy unregisters.
        EventBus.getDefault().register(this)
        mPresenter = BuyPresenter(this)
        // getInt gives 0 for a missing key. The !! throws only when the fragment has no arguments
        // Bundle at all.
        type = arguments?.getInt("Stone")!!
        state = arguments?.getInt("state")!!
        mPresenter?.setType(type)
        adapter?.setType(type)
        mPresenter?.setState(state)
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefreshing() {
                // The buy list ("Stone" = 1) broadcasts a reset before reloading, so the buy tab
                // clears its filter UI as this list drops its filters.
                if (type == 1) EventBus.getDefault().post("KEY_EVENT_RESET")
                this@StoneListFragment.onRefreshing()
            }

            override fun onLoadMore() {
                this@StoneListFragment.onLoadMore()
            }
        })
        mEmptyLayout?.setOnReloadListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Switches the empty layout to STATE_LOADING before reloading.
                mEmptyLayout?.setState(EmptyLayout.STATE_LOADING)
                if (type == 1) EventBus.getDefault().post("KEY_EVENT_RESET")
                // Reloading from the empty state goes through ensureViewAttached rather than
                // onRefreshing.
                mPresenter?.ensureViewAttached()
            }
        })
    }

    var adapter: StoneAdapter? = null
    var type: Int = 1
    var state: Int = 1

    /**
     * Keeps the created adapter in the field so initData can pass it the type. context!! requires
     * the fragment to be attached.
     */
    override fun getAdapter(): BaseRecyclerAdapter<StoneModel>? {
        adapter = StoneAdapter(context!!)
        return adapter
    }

    override fun onClick(model: StoneModel?, position: Int) {
        super.onClick(model, position)
        val intent = Intent(context, StoneDetailActivity::class.java)
        // model must be non-null. The detail screen receives the list type under the same "Stone"
        // key this fragment reads.
        intent.putExtra("KEY_STONE_ID", model!!.stoneId)
        intent.putExtra("Stone", type)
        startActivity(intent)
    }

    /**
     * A first page (after a refresh or a filter change) lets paging run again until the presenter
     * reports the end with showNoMore.
     */
    override fun showItems(list: List<StoneModel>?) {
        refreshLayout?.setCanLoadMore()
        super.showItems(list)
    }

    /**
     * Also reached from changeData when a matching SaleEvent arrives.
     */
    fun setKey(key: String) {
        mPresenter?.setVarietyName(key)
    }

    fun setSort(sort: Int) {
        mPresenter?.setSort(sort)
    }

    fun setPrice(min: String, max: String) {
        mPresenter?.setPrice(min, max)
    }

    fun setSelector(color: String?, area: String?, line: String?) {
        mPresenter?.setSelector(color, area, line)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(stoneStates: StoneStates?) {
        // Only the type 0 list reloads here. The event's contents are never read, so even a null
        // event triggers a refresh.
        if (type == 0) {
            mPresenter?.onRefreshing()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeData(event: SaleEvent) {
        // For example, a SaleEvent with keys 1 and index 2 changes only the fragment created with
        // Stone=1 and state=2. Its name must be non-null.
        if (event.keys == type && event.index == state) {
            setKey(event.name!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes the registration made in initData, so this fragment receives no more events once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
