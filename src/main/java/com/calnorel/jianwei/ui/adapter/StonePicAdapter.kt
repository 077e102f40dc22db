/*
 * Binds stone pictures into rows, reports taps on a row's statusImage to onDelete, and pads short
 * lists with an extra flag-1 entry.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import com.calnorel.jianwei.databinding.LayoutItemStonePicBinding
import com.calnorel.jianwei.model.StonePictureModel
import com.calnorel.jianwei.ui.adapter.base.BindingAdapter

/**
 * 宝石图片的适配器
 */
class StonePicAdapter(context: Context, layout: Int) : BindingAdapter<StonePictureModel, LayoutItemStonePicBinding>(context, layout) {

    interface OnDeletePic {
        fun delete(position: Int)
    }

    var onDelete: OnDeletePic ?= null

    override fun convert(bind: LayoutItemStonePicBinding?, item: StonePictureModel?) {
        bind?.stonePicture = item
        bind?.statusImage?.setOnClickListener {
            // The position is looked up at tap time, so it reflects the item's place in the
            // current list.
            onDelete?.delete(positionOf(item))
        }
    }

    override fun setItems(list: MutableList<StonePictureModel>?) {
        // Exceptions, including a null list failing the !! check, are caught and ignored, so
        // super.setItems is not reached.
        try {



            // 没有 flag 为 1 的条目且不足4条时, 追加一个 flag 为 1 的条目
            if (!list!!.any { it.flag==1 }){
                // For example, three pictures with no flag-1 entry gain one at the end, making
                // four; the passed list itself is changed.
                if (list.size < 4) {
                    val item = StonePictureModel()
                    item.flag = 1
                    list.add(item)
                }
                super.setItems(list)
            } else{
                super.setItems(list)
            }





        } catch (e: Exception) {

        }
    }


    fun setOnDeleteListener(onDelete: OnDeletePic) {
        this.onDelete = onDelete
    }

}
