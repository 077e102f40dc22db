/*
 * Holds one inflated list row and caches its child views by id, so rebinding avoids repeated
 * findViewById searches. obtain either inflates a new row and tags it with a new holder, or reads
 * the holder back from a recycled row's tag and updates its position. Each setter looks the child
 * up through getView, casts it to the widget type it needs, applies one property and returns this
 * so calls chain.
 */
package com.calnorel.jianwei.ui.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ItemHolder {
    private WeakReference<Context> contextRef;
    private Context context;
    private final SparseArray<View> views;
    private View itemView;
    private int position;


    private ItemHolder(final Context context, final ViewGroup parent, final int layoutId,
                       final int position) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.context = contextRef.get();
        this.position = position;
        views = new SparseArray<>();
        itemView = LayoutInflater.from(context.getApplicationContext()).inflate(layoutId, parent,
                false);
        // Storing the holder as the row's tag is what lets obtain recover it when the row is
        // recycled.
        itemView.setTag(this);
    }

    /**
     * Any non-null view passed here must carry an ItemHolder tag, or the cast fails. Cached
     * children stay valid on reuse because the row view itself does not change; only its position
     * is updated.
     */
    public static ItemHolder obtain(final Context context, final View itemView,
                                    final ViewGroup parent, final int layoutId,
                                    final int position) {
        ItemHolder holder;
        if (itemView == null) {
            holder = new ItemHolder(context, parent, layoutId, position);
        } else {
            holder = (ItemHolder) itemView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Checks the cache first and searches the row only on a miss. The cast is unchecked, so asking
     * for the wrong widget type fails with ClassCastException at the caller's assignment. An id
     * missing from the row stores null, so every later call searches again.
     */
    public <T extends View> T getView(final int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ItemHolder setText(final int viewId, final String text) {
        final TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ItemHolder setSelected(final int viewId, final boolean isSelected) {
        final TextView view = getView(viewId);
        view.setSelected(isSelected);
        return this;
    }

    /**
     * LinkMovementMethod makes clickable spans in the text respond to taps; plain setText would
     * show them but not handle touches.
     */
    public ItemHolder setSpannedText(final int viewId, final Spanned spanned) {
        final TextView view = getView(viewId);
        view.setText(spanned);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public ItemHolder setCheckBoxText(final int viewId, final String text) {
        final CheckBox checkBox = getView(viewId);
        checkBox.setText(text);
        return this;
    }

    public ItemHolder setTextColor(final int viewId, final int color) {
        final TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public ItemHolder setTextBackgroundColor(final int viewId, final int color) {
        final TextView view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ItemHolder setViewBackgroundColor(final int viewId, final int color) {
        final View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ItemHolder setImageResource(final int viewId, final int imgResId) {
        final ImageView imageView = getView(viewId);
        imageView.setImageResource(imgResId);
        return this;
    }

    public ItemHolder setOnClickListener(final int viewId, final View.OnClickListener onClick) {
        final View view = getView(viewId);
        view.setOnClickListener(onClick);
        return this;
    }

    public ItemHolder setOnLongClickListener(final int viewId,
                                              final View.OnLongClickListener onLongClick) {
        final View view = getView(viewId);
        view.setOnLongClickListener(onLongClick);
        return this;
    }

    public ItemHolder setImageBitmap(final int viewId, final Bitmap bm) {
        final ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bm);
        return this;
    }

    public ItemHolder addLinks(final int viewId) {
        final TextView tv = getView(viewId);
        // Linkify.ALL finds web URLs, email addresses, phone numbers and map addresses in the text
        // the view holds now, so set the text first.
        Linkify.addLinks(tv, Linkify.ALL);
        return this;
    }

    public ItemHolder setProgress(final int viewId, final int progress) {
        final ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ItemHolder setProgressAndMax(final int viewId, final int progress, final int max) {
        final ProgressBar view = getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // an old max of 100, setting progress 150 first would cut it to 100, while setting max 200
        // first keeps 150.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ItemHolder setMax(final int viewId, final int max) {
        final ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    public ItemHolder setRating(final int viewId, final float rating) {
        final RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    public ItemHolder setVisibility(final int viewId, final int visible) {
        final View view = getView(viewId);
        view.setVisibility(visible);
        return this;
    }

    public ItemHolder setRatingAndMax(final int viewId, final float rating, final int max) {
        final RatingBar view = getView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public ItemHolder setWidth(final int viewId, final int width) {
        final View view = getView(viewId);
        // Changes the existing layout params in place, so the view must already have params, as
        // children of an inflated row do; requestLayout makes the new width take effect.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.requestLayout();
        return this;
    }

    public ItemHolder setChecked(final int id, final boolean checked) {
        final CheckBox checkBox = getView(id);
        checkBox.setChecked(checked);
        return this;
    }

    public ItemHolder setTypefaceStyle(final int viewId, final int style) {
        final TextView tv = getView(viewId);
        // The family is always Typeface.MONOSPACE; only the style, such as Typeface.BOLD, comes
        // from the caller.
        tv.setTypeface(Typeface.MONOSPACE, style);
        return this;
    }

    public ItemHolder setPaintFlags(final int viewId, final int flags) {
        final TextView view = getView(viewId);
        // setFlags replaces every paint flag rather than adding to them, so callers must pass the
        // whole set, for example the current flags or'd with Paint.STRIKE_THRU_TEXT_FLAG.
        view.getPaint().setFlags(flags);
        return this;
    }


}
