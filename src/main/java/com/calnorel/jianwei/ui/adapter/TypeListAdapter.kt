package com.calnorel.jianwei.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.LayoutItemTypeBinding
import com.calnorel.jianwei.module.search.SearchTypeContract
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter

/**
 * Adapter for type names that keeps the unfiltered list in originData so text filters can be
 * applied and cleared without losing items.
 */
class TypeListAdapter(view: SearchTypeContract.View) : BaseRecyclerAdapter<String>(view.activity.applicationContext) {

    private var originData: ArrayList<String>? = arrayListOf()
    private var tempList: ArrayList<String> = arrayListOf()
    private var view: SearchTypeContract.View? = view

    override fun onCreateNormalViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        val view=mInflater.inflate(R.layout.layout_item_type,parent,false)
        return TypeHolder(view)
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder?, item: String?, position: Int) {
        if (holder is TypeHolder){
            holder.bind?.type=item
        }

    }

    fun clearTextFilter(){
        tempList.clear()
        if (originData!!.isNotEmpty()){
            view?.showItems(originData)
        }

    }


    class TypeHolder(view: View): RecyclerView.ViewHolder(view) {
        var bind:LayoutItemTypeBinding?= DataBindingUtil.bind(view)

    }

    /**
     * A name is only recorded once a filter has saved the full list; before that, items already
     * holds every name.
     */
    fun addName(name:String){
        if (originData!!.isNotEmpty())
        {
            originData?.add(name)
        }
    }

    /**
     * Filtering matches any name containing newText anywhere; an empty string matches every name.
     */
    fun setFilterText(newText: String) {
        // keep a copy of the full list the first time a filter is applied
        if (originData!!.isEmpty()){
            originData?.clear()
            originData?.addAll(items)
        }
        tempList.clear()
        originData!!.filter { it.indexOf(newText) != -1 }.forEach { tempList.add(it) }
        // Shown through the view, so a match hides an earlier "no match" state.
        view?.showItems(tempList)
        // No match: the view offers to add the type (except from the buy tab).
        if (tempList.isEmpty()){
            view?.showNoMore()
        }

    }

    /**
     * While a filter result exists, p indexes the filtered list; otherwise it indexes the
     * adapter's items.
     */
    fun getName(p: Int): String {
        return if (tempList.isNotEmpty()) tempList[p] else getItem(p)
    }


}
