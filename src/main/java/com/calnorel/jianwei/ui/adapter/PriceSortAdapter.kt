/*
 * Shows the price strings from a string array resource as a list below one header, with at most
 * one row marked as checked. The constructor's index is the checked position, and -1 matches no
 * row. setCheckIndex only changes index, and each row takes on the new state the next time it is
 * bound.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.LayoutItemPriceBinding
import com.fenvobex.refreshlayout.HeaderFooterMode
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter

class PriceSortAdapter(context: Context, var index: Int) : BaseRecyclerAdapter<String>(context, HeaderFooterMode.ONLY_HEADER), BaseRecyclerAdapter.HeaderViewCreator{

    init {
        headerCreator = this
        val array = context.resources.getStringArray(R.array.array_price)
        resetItems(array.toList())
    }

    override fun onCreateHeaderHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // The parent is not used, because the header holder wraps the mHeaderView that the base
        // class already holds.
        return HeaderHolder(mHeaderView)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.layout_item_price, parent, false)
        return PriceSortHolder(view)
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder?, item: String?, position: Int) {
        if (holder is PriceSortHolder) {
            holder.mBinding.item = item
            // If index is 2, only the row bound at position 2 shows as checked.
            holder.mBinding.checked = position == index
        }
    }

    // Selecting the already checked position clears the selection
    fun setCheckIndex(position: Int){
        // If index is 3, setCheckIndex(3) sets it to -1 and setCheckIndex(1) sets it to 1.
        index = if (position == index){
            -1
        }else{
            position
        }
    }

    class PriceSortHolder(view: View):RecyclerView.ViewHolder(view){
        var mBinding: LayoutItemPriceBinding = DataBindingUtil.bind(view)
    }


    class HeaderHolder(view: View):RecyclerView.ViewHolder(view){

    }
}
