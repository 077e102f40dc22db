/*
 * Binds StoneModel items into product rows whose display state comes from the single type field,
 * which setListType and setType write and getType reads. Each bind sets the model, that state and
 * the holder's adapter position, strikes through tvMoney, and formats tvPrice from stoneCurPrice
 * with the ¥ sign shrunk.
 */
package com.calnorel.jianwei.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.calnorel.jianwei.R
import com.calnorel.jianwei.databinding.ItemProductBinding
import com.calnorel.jianwei.model.StoneModel
import com.calnorel.jianwei.util.DimenUtils
import com.calnorel.jianwei.util.SpanHelper
import com.fenvobex.refreshlayout.adapter.BaseRecyclerAdapter

class StoneAdapter(context: Context) : BaseRecyclerAdapter<StoneModel>(context) {

    private var type = 0

    fun getType(): Int {
        return type
    }

    fun setListType(type: Int) {
        this.type = type
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        return ProductHolder(mInflater!!.inflate(R.layout.item_product, parent, false))
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder?, model: StoneModel?, position: Int) {
        if (holder is ProductHolder) {
            holder.mBinding.stone = model
            holder.mBinding.state = type
            // 设置中划线
            holder.mBinding.tvMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.mBinding.tvMoney.paint.isAntiAlias = true
            holder.mBinding.priceType = holder.adapterPosition

            val priceText = String.format(getString(R.string.string_money), model?.stoneCurPrice)
            val span = SpannableString(priceText)
            // Only the single character found by indexOf("¥") gets the 12sp size span; the rest
            // keeps the view's text size.
            val sizedSpan = SpanHelper.setSizeSpan(DimenUtils.spToPx(context, 12f), priceText.indexOf("¥"), priceText.indexOf("¥") + 1, span)
            holder.mBinding.tvPrice.text = sizedSpan
        }
    }

    fun setType(type: Int) {
        this.type = type
    }

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mBinding: ItemProductBinding = DataBindingUtil.bind(view)

        init {

            // Runs any pending bindings at once, when the holder is created and before
            // onBindNormalViewHolder gives it a model.
            mBinding.executePendingBindings()
        }
    }

}
