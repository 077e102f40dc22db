/*
 * Shows each StonePictureModel as one zoomable PhotoView page in a ViewPager, and Glide loads the
 * picture from the model's getPicAdrr value. instantiateItem builds the page and returns the view
 * itself as the page key. That lets isViewFromObject compare by identity and lets destroyItem
 * remove that same object from the container.
 */
package com.calnorel.jianwei.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnorel.jianwei.model.StonePictureModel;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class StonePicturePagerAdapter extends PagerAdapter {

    private Context context;
    private List<StonePictureModel> pictures;

    public StonePicturePagerAdapter(final Context context, final List<StonePictureModel> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never calls instantiateItem for it.
        return (pictures != null) ? pictures.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final StonePictureModel model = pictures.get(position);
        final PhotoView imageView = new PhotoView(context);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final RequestOptions options = new RequestOptions();
        options.centerCrop();

        // Glide loads asynchronously, so the page is added and returned at once and the picture
        // appears when the load finishes; the centerCrop from the options is applied to the image
        // before it is set on the view.
        Glide.with(context).load(model.getPicAdrr()).apply(options).into(imageView);
        container.addView(imageView);
        return imageView;
    }


    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

}
