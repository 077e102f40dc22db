/*
 * Fills in BasePagerAdapter's page hooks: it names the page layout and binds each
 * StonePictureModel into it through data binding.
 */
package com.calnorel.jianwei.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.databinding.LayoutItemStoneDetailPicBinding;
import com.calnorel.jianwei.model.StonePictureModel;
import com.calnorel.jianwei.ui.adapter.base.BasePagerAdapter;

import java.util.List;

/**
 * The detail screen's picture pager: one bound page per picture; a tap on a page calls the
 * listener the fragment sets.
 */
public class StoneDetailPictureAdapter extends BasePagerAdapter<StonePictureModel> {

    /**
     * Null until setOnClickListener is called. Each page takes the value current when it is bound,
     * so pages bound earlier keep the older listener.
     */
    private View.OnClickListener listener;

    public StoneDetailPictureAdapter(final List<StonePictureModel> items, final Context context) {
        super(items, context);
    }

    public void setOnClickListener(final View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_item_stone_detail_pic;
    }

    @Override
    protected void bindItem(final StonePictureModel item, final View layout) {
        // Binds to the page view already inflated from getLayoutId's layout, so the binding class
        // must match that layout.
        final LayoutItemStoneDetailPicBinding binding = DataBindingUtil.bind(layout);
        binding.setPicture(item);
        // Applies the picture binding at once rather than on the next frame, so the page is filled
        // by the time it is returned.
        binding.executePendingBindings();
        layout.setOnClickListener(listener);
    }
}
