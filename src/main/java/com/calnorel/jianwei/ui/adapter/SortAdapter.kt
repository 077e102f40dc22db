/*
 * Lists the sort options from the array_sort resource and marks one row as checked, with check
 * holding the chosen position or -1 for none.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.LayoutItemSortBinding
import com.fenvobex.refreshlayout.HeaderFooterMode
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter
import java.util.Arrays

class SortAdapter(context: Context,index: Int): BaseRecyclerAdapter<String>(context,HeaderFooterMode.NEITHER) {

    var check = -1
    init {
        check = index

        val data = context.resources.getStringArray(R.array.array_sort)
        resetItems(Arrays.asList(*data))
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.layout_item_sort,parent,false)
        return SortHolder(view)
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder?, item: String?, position: Int) {
        if (holder is SortHolder) {
            holder.mBinding.name = item
            // Only the row whose position equals check is bound as checked, so with check at -1 no
            // row matches.
            holder.mBinding.checked = position == check
        }
    }

    // 再次选中同一项时取消选中
    fun toggleCheck(index: Int) {
        // For example, with check at 2, toggleCheck(2) gives -1 and toggleCheck(3) gives 3;
        // nothing is refreshed here, so rows change only when they are rebound.
        if (check == index)  check = -1
        else check = index
    }

    class SortHolder(view: View): RecyclerView.ViewHolder(view) {
        var mBinding: LayoutItemSortBinding = DataBindingUtil.bind(view)
    }
}
