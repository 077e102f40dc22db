/*
 * Data binding adapters that let layout XML load an image URL into an ImageView through Glide,
 * with placeholder and error drawables. The four-attribute variant also rounds the corners.
 */
package com.calnorel.jianwei.util;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageBindingAdapter {

    /**
     * Chosen only when a view sets all three attributes; the image is center-cropped to fill the
     * view.
     */
    @BindingAdapter({"imageUrl", "placeHolder", "error"})
    public static void loadImage(ImageView imageView, String url, Drawable placeHolder, Drawable error){
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(placeHolder)
                        .error(error))
                .into(imageView);
    }

    /**
     * Chosen when corner is also set. Corner is given in dp and turned into pixels with
     * DimenUtils.dp2px before RoundedCorners. Unlike loadImage, no center crop is applied here.
     */
    @BindingAdapter({"imageUrl", "placeHolder", "error", "corner"})
    public static void loadRoundedImage(ImageView imageView, String url, Drawable placeHolder, Drawable error, float corner){
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeHolder)
                        .error(error)
                        .transforms(new RoundedCorners(DimenUtils.dp2px(imageView.getContext(), corner))))
                .into(imageView);
    }
}
