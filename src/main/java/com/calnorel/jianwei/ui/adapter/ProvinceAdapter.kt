/*
 * Lists the province names from a string array resource, binding each into a layout_item_all cell
 * through data binding, with no header or footer rows.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.LayoutItemAllBinding
import com.fenvobex.refreshlayout.HeaderFooterMode
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import java.util.Arrays

/**
 * The provinces of R.array.array_all, one cell each.
 */
class ProvinceAdapter(context: Context) : BaseRecyclerAdapter<String>(context, HeaderFooterMode.NEITHER) {

    init {
        // The spread turns the resource array into a List for resetItems, so the cells appear in
        // the resource's order and the list is loaded once, at construction.
        resetItems(Arrays.asList(*context.resources.getStringArray(R.array.array_all)))
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        return ProvinceHolder(mInflater.inflate(R.layout.layout_item_all, parent, false))
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder?, item: String?, position: Int) {
        // Only ProvinceHolder instances are bound; any other holder is left as it is.
        if (holder is ProvinceHolder) {
            holder.mBinding.text = item
        }
    }

    class ProvinceHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds to the view already inflated in onCreateNormalViewHolder, so each holder makes its
         * binding once and reuses it on every bind.
         */
        var mBinding: LayoutItemAllBinding = DataBindingUtil.bind(view)
    }
}
