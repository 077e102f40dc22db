/*
 * Shows strings in data-bound rows and filters them by substring: the first filter call snapshots
 * the shown items into originData, and each later call rebuilds tempList from that snapshot and
 * shows it.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import com.calnorel.jianwei.databinding.LayoutItemTypeBinding
import com.calnorel.jianwei.ui.adapter.base.BindingAdapter

class SimpleTextAdapter(context: Context,layoutId:Int): BindingAdapter<String, LayoutItemTypeBinding>(context, layoutId) {

//  原始数据
    private var originData: ArrayList<String>? = ArrayList<String>()

    //  临时数据, 用于保存过滤后的数据
    private var tempList = ArrayList<String>()

    override fun convert(bind: LayoutItemTypeBinding?, item: String?) {
        bind?.type = item
    }

    fun clearTextFilter(data: List<String>) {
        tempList.clear()
        setItems(data)
    }

    fun setFilterText(newText: String) {
//        将当前数据复制到originData中
        if (originData!!.isEmpty()) {
            // The snapshot is taken only while originData is empty, so later filters search the
            // first shown items, not the previous result.
            originData?.clear()
            originData?.addAll(this.items)
        }
//        清空tmp内容, 准备开始过滤
        tempList.clear()

//        将匹配的数据添加到tmpList中
       originData!!.filter { it.indexOf(newText) != -1 }
               .forEach {
                   tempList.add(it)
               }

        setItems(tempList)
    }

    /**
     * While tempList holds matches, p indexes the filtered list; if a filter matched nothing, it
     * falls back to getItem.
     */
    fun getName(p: Int): String {
        if (!tempList.isEmpty())
            return tempList[p]
        else
            return getItem(p)
    }
}
