/*
 * Shows a stone listing with three panels above it: a price range, a sort order, and a grid of
 * colour, area and line options. The StoneListFragment child is added when the view is set up,
 * while the price and sort children are added the first time their tab is tapped. Each panel
 * passes its choice to the stone list and then clicks its own tab again to close. Area options
 * come from string resources and colours and lines from a network call, and setupList flattens
 * them with headers into one adapter list. Check flags live on the PriceItemType items, the
 * selected* fields hold the current pick, and resetData clears both.
 */
package com.calnorel.jianwei.module.buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.calnorel.jianwei.R
import com.calnorel.jianwei.api.StoneApi
import com.calnorel.jianwei.base.BaseBindFragment
import com.calnorel.jianwei.base.BasePresenter
import com.calnorel.jianwei.databinding.BuyListBinding
import com.calnorel.jianwei.model.PriceItemType
import com.calnorel.jianwei.module.search.SearchTypeActivity
import com.calnorel.jianwei.module.search.SearchTypeFragment
import com.calnorel.jianwei.module.sort.OnSortSelectedListener
import com.calnorel.jianwei.module.sort.PriceSortFragment
import com.calnorel.jianwei.module.sort.SortFragment
import com.calnorel.jianwei.ui.adapter.SelectorFragmentAdapter
import com.calnorel.jianwei.util.FragmentHelper
import com.norrevo.network.RxHttpCallback
import com.norrevo.network.RxHttpResponse
import com.norrevo.network.RxProgressObserver
import com.norrevo.network.RxServiceGenerator
import io.reactivex.Observable
import java.util.Arrays
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyListFragment : BaseBindFragment<BuyListBinding, BasePresenter<*>>() {
    private var stoneListFragment: StoneListFragment? = null
    private var sortFragment: SortFragment? = null
    private var priceFragment: PriceSortFragment? = null
    private var selectorAdapter: SelectorFragmentAdapter? = null

    /**
     * Each holds the picked item of its group, or null when nothing is picked. They are set in the
     * select listener before clearCheck flips the flags, so item.checked there still holds the
     * state from before the click.
     */
    private var selectedColor: PriceItemType? = null
    private var selectedLine: PriceItemType? = null
    private var selectedArea: PriceItemType? = null

    /**
     * Tells the layout, through mBinding.mode, which panel is open: -1 none, 0 sort, 1 price, 2
     * selector.
     */
    private var currentRb: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fg_buy_list
    }

    override fun initView(root: View?) {
        super.initView(root)
        EventBus.getDefault().register(this)
        mBinding.setHandler(this)
        mBinding.mode = currentRb

        setupStone()

        // The adapter gets the list field, which is a val; setupList clears and refills that same
        // object and then notifies the adapter.
        selectorAdapter = SelectorFragmentAdapter(this, list)
        mBinding.recyclerSelector.adapter = selectorAdapter

        val layoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerSelector.layoutManager = layoutManager

        // option items share a row three at a time, every other entry takes the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (selectorAdapter != null && selectorAdapter!!.getItemViewType(position) == SelectorFragmentAdapter.TYPE_SELECTOR) {
                    return 1
                }
                return 3
            }
        }

        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text = null
            mBinding.ivClear.visibility = View.GONE
            // An empty key removes the text filter from the stone list.
            stoneListFragment?.setKey("")
        }

        // Clicking a checked item clears the pick and clicking an unchecked one picks it. For
        // example, an unchecked area makes selectedArea that item, and clearCheck then checks it
        // and unchecks the rest. Areas are cleared in both the short and full lists so the same
        // name stays in step between them.
        selectorAdapter?.setOnItemSelectListener { position, id ->
            val item = selectorAdapter?.getItem(position)
            val type = item?.parentType
            if (type != null && type == 1) {
                selectedArea = if (item.checked) null else item
                clearCheck(areaData, item)
                clearCheck(allAreaData, item)
            } else if (type != null && type == 0) {
                selectedColor = if (item.checked) null else item
                clearCheck(colorData, item)
            } else if (type != null && type == 2) {
                selectedLine = if (item.checked) null else item
                clearCheck(linesData, item)
            }
        }

        // No soft keyboard opens. The text is set only from code, by the search result or the
        // clear button.
        mBinding.etSearch.inputType = InputType.TYPE_NULL

    }

    /**
     * Matching is by name: the item with the model's name gets the inverse of the model's flag,
     * and every other item is unchecked. The list must be non-null. The rebuild at the end makes
     * the grid show the new flags.
     */
    private fun clearCheck(list: ArrayList<PriceItemType>?, model: PriceItemType) {
        for (item in list!!) {
            if (model.name == item.name) {
                item.checked = !model.checked
            } else {
                item.checked = false
            }
        }
        setupList()
    }


    /**
     * Adds the fragment and its listener only on the first call, so later tab taps reuse the same
     * instance.
     */
    private fun setupPrice() {
        if (priceFragment == null) {
            priceFragment = PriceSortFragment()
            FragmentHelper.addFragment(
                childFragmentManager,
                priceFragment!!,
                R.id.frame_price
            )

            priceFragment?.let {
                it.priceSelectedListener = object : PriceSortFragment.OnPriceSelectedListener {
                    override fun onConfirm(minPrice: String, maxPrice: String) {
                        stoneListFragment?.setPrice(minPrice, maxPrice)
                        // Confirm and cancel both end by clicking rbPrice, which the layout uses
                        // to move on from the price panel.
                        mBinding.rbPrice.performClick()
                    }

                    override fun onCancel() {
                        mBinding.rbPrice.performClick()
                    }

                }
            }
        }
    }

    /**
     * Added lazily like the price panel. The chosen position goes to the stone list, and clicking
     * rbSort closes the panel through onTypeSelected.
     */
    private fun setupSort() {
        if (sortFragment == null) {
            sortFragment = SortFragment()
            FragmentHelper.addFragment(childFragmentManager, sortFragment!!, R.id.frame_sort)
            sortFragment?.let {
                it.setOnSortSelectedListener(object : OnSortSelectedListener {
                    override fun onSortSelected(position: Int) {
                        stoneListFragment?.setSort(position)
                        mBinding.rbSort.performClick()
                    }
                })
            }
        }
    }

    private fun setupStone() {
        if (stoneListFragment == null) {
            stoneListFragment = StoneListFragment()
            val bundle = Bundle()
            bundle.putInt("Stone", 1)
            stoneListFragment?.arguments = bundle
            FragmentHelper.addFragment(
                childFragmentManager,
                stoneListFragment!!,
                R.id.frame_product
            )
        }
    }

    /**
     * Chooses between the short and full area lists in setupList and is toggled by onToggleExpand.
     */
    private var showAll = false
    private val list: ArrayList<PriceItemType> = ArrayList()
    /**
     * These lists are declared nullable but are always assigned non-null lists, and setupList and
     * clearCheck depend on that through !!.
     */
    private var areaData: ArrayList<PriceItemType>? = ArrayList()
    private var allAreaData: ArrayList<PriceItemType>? = ArrayList()
    private var colorData: ArrayList<PriceItemType>? = ArrayList()
    private var linesData: ArrayList<PriceItemType>? = ArrayList()

    override fun initData() {
        super.initData()
        // Both area lists are built at once with group code 1. The grid stays empty until
        // setupList first runs, for example after the options call succeeds.
        val areaD = Arrays.asList(*context!!.resources.getStringArray(R.array.array_area))
        val allArea = Arrays.asList(*context!!.resources.getStringArray(R.array.array_all))
        areaData = getData(areaD, 1)
        allAreaData =
            getData(allArea, 1)

        RxServiceGenerator.createService(StoneApi::class.java)
            .stoneOptions
            .compose(RxProgressObserver(this, false))
            .subscribe(object : RxHttpCallback<JsonObject>(this) {
                override fun onSuccess(response: RxHttpResponse<JsonObject>?) {
                    val type = object : TypeToken<ArrayList<String>>() {}.type

                    // Only a non-null JSON body is read. StoneColor and StoneLines must be arrays
                    // of strings, and they replace the colour (0) and line (2) lists with
                    // unchecked items.
                    if (response?.data?.isJsonNull == false) {
                        val colors =
                            response.data["StoneColor"].asJsonArray
                        val lines =
                            response.data["StoneLines"].asJsonArray

                        colorData = getData(Gson().fromJson<ArrayList<String>>(colors, type), 0)

                        linesData = getData(Gson().fromJson<ArrayList<String>>(lines, type), 2)

                        setupList()
                    }

                }
            })
    }


    /**
     * Gives each string its own item with that name and the group code. Without a scheduler the Rx
     * chain runs synchronously, so dataTemp is complete by the time it is returned.
     */
    private fun getData(strs: List<String>, type: Int): ArrayList<PriceItemType> {
        val dataTemp: ArrayList<PriceItemType> = ArrayList()
        Observable.fromIterable(strs)
            .map { name ->
                val item = PriceItemType()
                item.name = name
                item.parentType = type
                item
            }
            .subscribe { dataTemp.add(it) }

        return dataTemp
    }

    /**
     * Tapping the open tab closes it, and tapping another tab opens that one. For example, with
     * currentRb 1, rbPrice gives -1 and rbSort gives 0. The fragment setup runs before the mode
     * changes, so the panel exists when it is shown. The selector panel needs no child fragment.
     */
    fun onTypeSelected(view: View) {
        when (view.id) {
            R.id.rbPrice -> {
                setupPrice()
                currentRb = if (currentRb == 1) -1 else 1
            }
            R.id.rbSelector -> {
                currentRb = if (currentRb == 2) -1 else 2
            }

            R.id.rbSort -> {
                setupSort()
                currentRb = if (currentRb == 0) -1 else 0
            }
        }

        mBinding.mode = currentRb
    }

    /**
     * Builds the flat list in the order: colour header, colours, area header, areas (short or
     * full), lines header, lines. Headers get parentType -1, so the select listener ignores them.
     */
    fun setupList() {
        val colorHeader = PriceItemType()
        colorHeader.type = SelectorFragmentAdapter.TYPE_GROUP_HEADER
        colorHeader.parentType = -1

        val areaHeader = PriceItemType()
        areaHeader.type = SelectorFragmentAdapter.TYPE_GROUP_ALL

        val linesHeader = PriceItemType()
        linesHeader.type = SelectorFragmentAdapter.TYPE_GROUP_SUB
        linesHeader.parentType = -1

        this.list.clear()
        this.list.add(colorHeader)
        this.list.addAll(colorData!!)
        this.list.add(areaHeader)
        // This is set after the header is added, but the list holds the same object, so the entry
        // still ends up with -1.
        areaHeader.parentType = -1

        if (showAll) {
            this.list.addAll(allAreaData!!)

            // carry the checked state of the short area list over to the full one
            areaData!!.forEach {
                // The copy only goes from short to full. For example, if short "A" is checked,
                // full "A" becomes checked, and full-only names keep their own flag.
                val filter =
                    allAreaData!!.filter { fullArea -> it.name == fullArea.name }
                filter.forEach { fullArea ->
                    fullArea.checked = it.checked
                }
            }

        } else {
            this.list.addAll(areaData!!)
        }
        this.list.add(linesHeader)
        this.list.addAll(linesData!!)

        selectorAdapter?.notifyDataSetChanged()
    }

    /**
     * The view must be a TextView, and its label swaps between the collapse text and the show-all
     * text.
     */
    fun onToggleExpand(view: View) {
        showAll = !showAll
        setupList()

        if (showAll) {
            (view as TextView).text = "收起"
        } else {
            (view as TextView).text = "全部"
        }
    }

    /**
     * A group with no pick passes null. Clicking rbSelector afterwards closes the selector panel.
     */
    fun onConfirm(view: View) {
        stoneListFragment?.setSelector(selectedColor?.name, selectedArea?.name, selectedLine?.name)
        mBinding.rbSelector.performClick()
    }

    /**
     * Clears the local picks and the search box before the stone list refreshes itself.
     */
    fun onReset(view: View) {
        resetData()
        // The list's own filters (type, price, sort, selector) are cleared with the UI and it
        // reloads from page 0.
        stoneListFragment?.onRefreshing()
    }

    /**
     * Clearing each list with a blank model unchecks its items. clearCheck rebuilds the grid after
     * every list.
     */
    private fun resetData() {
        selectedColor = null
        selectedArea = null
        selectedLine = null
        mBinding.etSearch.setText(null)
        mBinding.ivClear.visibility = View.GONE

        clearCheck(colorData, PriceItemType())
        clearCheck(areaData, PriceItemType())
        clearCheck(allAreaData, PriceItemType())
        clearCheck(linesData, PriceItemType())
        setupList()
    }

    /**
     * Receives every String posted on the default bus, on the main thread, and acts only on the
     * reset key. Unlike onReset, it does not refresh the stone list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(str: String) {
        if ("KEY_EVENT_RESET" == str) {
            resetData()
        }
    }

    /**
     * The extra tells the search screen which caller opened it. Request code 4100 is matched in
     * onActivityResult.
     */
    fun onGoSearch(view: View) {
        val intent = Intent(context, SearchTypeActivity::class.java)
        intent.putExtra(SearchTypeFragment::class.java.name, "KEY_REQUEST_SEARCH_FROM_BUY")
        startActivityForResult(intent, 4100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4100 && resultCode == Activity.RESULT_OK) {
            mBinding.etSearch.setText(data?.getStringExtra("KEY_TYPE"))
            // A successful result must carry KEY_TYPE, or the !! throws. The same string fills the
            // box and becomes the list's search key.
            stoneListFragment?.setKey(data?.getStringExtra("KEY_TYPE")!!)
            mBinding.ivClear.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the register call in initView, so this fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
