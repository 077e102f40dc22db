/*
 * Shows a list of price ranges with an inflated header that holds min/max inputs, and reports the
 * chosen bounds through priceSelectedListener. Tapping a row goes through applySelection: the row
 * becomes the checked one, the inputs are cleared, and a min/max pair derived from the row text or
 * position is sent out. The header's confirm sends the typed bounds instead. mAdapter is created
 * in getAdapter and must exist before initView attaches the header to it.
 */
package com.calnorel.jianwei.module.sort

import android.databinding.DataBindingUtil
import android.text.TextUtils
import android.view.View
import com.calnorel.jianwei.R
import com.calnorel.jianwei.base.BaseListContract
import com.calnorel.jianwei.base.BaseRecyclerFragment
import com.calnorel.jianwei.databinding.ItemHeaderPriceBinding
import com.calnorel.jianwei.ui.adapter.PriceSortAdapter
import com.calnorel.jianwei.util.SnackBarUtils
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import java.util.HashMap

class PriceSortFragment : BaseRecyclerFragment<String, BaseListContract.Presenter>() {

    override fun getAdapter(): BaseRecyclerAdapter<String> {
        mAdapter = PriceSortAdapter(context!!, -1)
        return mAdapter!!
    }

    override fun onClick(model: String?, position: Int) {
        applySelection(model, position)
    }

    override fun initView(root: View?) {
        super.initView(root)

        // The header is inflated with no parent and bound to this fragment as sortItem, which lets
        // the layout reach confirm.
        headerView = layoutInflater?.inflate(R.layout.item_header_price, null, false)
        headerPriceBinding = DataBindingUtil.bind<ItemHeaderPriceBinding>(headerView)
        headerPriceBinding?.sortItem = this
        mAdapter?.setHeaderView(headerView!!)
    }


    override fun initData() {
        super.initData()
        pullAble = false
    }

    protected fun applySelection(item: String?, position: Int) {
        super.onClick(item, position)
        // The item is read before setCheckIndex and refresh, so the text describes the tapped row
        // and not any later adapter state.
        val selectedItem = mAdapter?.getItem(position)
        mAdapter?.setCheckIndex(position)
        mAdapter?.refresh()
        // Clearing both inputs keeps a typed range from sitting beside a preset choice.
        headerPriceBinding?.etMin?.text = null
        headerPriceBinding?.etMax?.text = null
        // When the adapter reports index -1 after the update, an empty pair is sent to mean no
        // price limit.
        if (mAdapter?.index == -1) {
            priceSelectedListener?.onConfirm("", "")
        } else {
            try {
                if (selectedItem!!.contains(getString(R.string.po))) {

                    // Text containing the po separator splits into a min and max. For example,
                    // "a<po>b" gives ("a", "b"). The text is trimmed before the split, but the
                    // parts are not.
                    val split = selectedItem.trim().split(getString(R.string.po))
                    priceSelectedListener?.onConfirm(split[0], split[1])
                } else {
                    // Rows without the separator map by position: 1 gives no bounds, 2 gives
                    // 0–100, and any other position gives 1000 and up.
                    when (position) {
                        1 -> priceSelectedListener?.onConfirm("", "")
                        2 -> priceSelectedListener?.onConfirm("0", "100")
                        else -> priceSelectedListener?.onConfirm("1000", "")
                    }
                }
            } catch (e: Exception) {
                // Any exception here, such as a split with fewer than two parts, is only printed,
                // so the listener gets no callback for that tap.
                e.printStackTrace()
            }

        }
    }


    /**
     * Both fields are required and max must not be below min; equal bounds pass. Text that does
     * not parse as an Int, or exceeds its range, gets the same message. The callback receives the
     * raw text, so "007" stays "007".
     */
    fun confirm(view: View) {
        if (TextUtils.isEmpty(headerPriceBinding?.etMax?.text) || TextUtils.isEmpty(headerPriceBinding?.etMin?.text)) {
            SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_price_error)
            return
        }
        val max = headerPriceBinding?.etMax?.text.toString().toIntOrNull()
        val min = headerPriceBinding?.etMin?.text.toString().toIntOrNull()
        if (max == null || min == null || max < min) {
            SnackBarUtils.hideKeyboardAndShowResMessage(this, R.string.snack_valid_price_error)
            return
        }
        // The arguments go min first, matching onConfirm(minPrice, maxPrice).
        priceSelectedListener?.onConfirm(headerPriceBinding?.etMin?.text.toString(), headerPriceBinding?.etMax?.text.toString())
    }

    override fun findCachedView(id: Int): View? {
        // create the cache if it does not exist
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null
    private var headerPriceBinding: ItemHeaderPriceBinding? = null
    private var headerView: View? = null
    private var mAdapter: PriceSortAdapter? = null
    /**
     * This is optional, and no results are delivered while it is null.
     */
    var priceSelectedListener: OnPriceSelectedListener? = null


    /**
     * onCancel is declared here but never called in this class.
     */
    interface OnPriceSelectedListener {

        /**
         * 选择信息价回调
         */
        fun onConfirm(minPrice: String, maxPrice: String)

        /**
         * 取消当前价格范围事件
         */
        fun onCancel()
    }
}
