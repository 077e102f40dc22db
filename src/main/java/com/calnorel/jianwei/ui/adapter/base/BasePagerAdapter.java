/*
 * Base for ViewPager adapters that inflate every page from one layout. instantiateItem inflates
 * getLayoutId(), passes the item and view to bindItem, adds the view and returns it as the page
 * key. Because the key is the view, isViewFromObject compares by identity and destroyItem removes
 * that view. setPrimaryItem records the page the pager marks as current in currentView.
 */
package com.calnorel.jianwei.ui.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePagerAdapter<E> extends PagerAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<E> items;
    protected View currentView;


    public BasePagerAdapter(final List<E> items, final Context context) {
        this.items = items;
        // Only the application context is kept, so the adapter holds no activity reference, and
        // inflation uses that context too.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Passing false applies the container's layout params but returns the page view itself
        // rather than the container, which is then added explicitly.
        final View layout = inflater.inflate(getLayoutId(), container, false);
        final E item = items.get(position);
        bindItem(item, layout);
        container.addView(layout);
        return layout;
    }

    protected void bindItem(final E item, final View layout) {
    }

    abstract protected int getLayoutId();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof View)
            currentView = (View) object;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return object == view;
    }

    protected String getString(final int resId) {
        return context.getResources().getString(resId);
    }
}
