/*
 * Base list adapter for a single row layout. getView asks ItemHolder.obtain for a holder, which
 * either inflates a new row when convertView is null or reuses the holder tagged on a recycled
 * row. It then calls the subclass's bindHolder with the item at that position and returns the
 * holder's row view. Item ids are simply positions.
 */
package com.calnorel.jianwei.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected final int layoutId;
    protected LayoutInflater inflater;
    private ViewGroup parent;

    public BaseViewHolderAdapter(final Context context, final List<T> items,
                                 final int layoutId) {
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A non-null convertView must be a row made by this adapter, since its tag is read back as
        // an ItemHolder.
        final ItemHolder holder = createHolder(position, convertView, parent);
        this.parent = parent;
        bindHolder(holder, getItem(position));
        return holder.getItemView();
    }


    public abstract void bindHolder(final ItemHolder holder, final T item);


    private ItemHolder createHolder(final int position, final View convertView,
                                    final ViewGroup parent) {
        return ItemHolder.obtain(context, convertView, parent, layoutId, position);
    }

    protected String getString(final int resId) {
        return context.getResources().getString(resId);
    }
}
