/*
 * Base for ListView adapters that draw each item through a data binding. getView reuses the
 * recycled view's binding or inflates layoutId, then hands the binding and the item to the
 * subclass's convert. The items live in one list owned by the adapter; setItems clears it, copies
 * the given list in and notifies, and replaceItems goes through setItems.
 */
package com.calnorel.jianwei.ui.adapter.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<T, Binding extends ViewDataBinding> extends BaseAdapter {

    protected final int layoutId;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    /**
     * Holds only the binding from the latest getView call. It is overwritten for every row, so it
     * does not stand for any particular item.
     */
    protected Binding binding;


    public BindingAdapter(final Context context, final int layoutId) {
        // The application context is kept, so getString and getColor resolve against the
        // application's resources.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The constructor starts items as an empty list; the null check covers subclasses that set
        // it to null.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        binding = inflateBinding(convertView, parent);
        convert(binding, getItem(position));
        return binding.getRoot();
    }

    public abstract void convert(final Binding binding, final T item);

    public int positionOf(final T item) {
        // Matches by equals and returns -1 when the item is absent.
        return (items.contains(item)) ? items.indexOf(item) : -1;
    }

    private Binding inflateBinding(final View convertView, final ViewGroup parent) {
        // A recycled convertView already holds this layout, so DataBindingUtil.bind returns its
        // existing binding instead of inflating again.
        return (convertView == null) ?
                DataBindingUtil.inflate(inflater, layoutId, parent, false) : DataBindingUtil.bind(convertView);
    }

    protected String getString(final int resId) {
        return context.getResources().getString(resId);
    }

    protected int getColor(final int resId) {
        return android.support.v4.content.ContextCompat.getColor(context, resId);
    }

    public void replaceItems(final List<T> items) {
        setItems(items);
    }

    /**
     * The hook every replacement goes through; subclasses override it to adjust the new list.
     */
    public void setItems(final List<T> items) {
        // The given list is copied, so later changes to the caller's list don't show here. Passing
        // this adapter's own list would clear it before the copy, leaving it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
