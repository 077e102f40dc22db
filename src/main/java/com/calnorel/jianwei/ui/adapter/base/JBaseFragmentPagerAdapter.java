/*
 * Base for fragment pagers whose pages are described by a PagerInfo list from the subclass. Each
 * page's fragment is created from its class name and arguments, its title comes from the same
 * entry, and the fragment the pager last made primary is kept for getCurrentFragment.
 */
package com.calnorel.jianwei.ui.adapter.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calnorel.jianwei.model.PagerInfo;

import java.util.List;

public abstract class JBaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected Context context;

    private List<PagerInfo> pages = null;
    private Fragment currentFragment;

    public JBaseFragmentPagerAdapter(final Context context, final FragmentManager fm) {
        super(fm);
        this.context = context.getApplicationContext();
        // getPagerInfo runs inside the base constructor, before subclass fields are initialised, so
        // it must not rely on them.
        pages = getPagerInfo();
    }

    public Fragment getItem(final int position) {
        final PagerInfo page = pages.get(position);
        // Creates a new fragment each time it is called. FragmentPagerAdapter calls it only when
        // no fragment for that position is already attached to the manager.
        return Fragment.instantiate(context, page.getClx(), page.getArgs());
    }

    public int getCount() {
        // pages is read on every call, so the count follows the list that getPagerInfo returned.
        return pages.size();
    }

    public abstract List<PagerInfo> getPagerInfo();

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        // Stays null until the pager first sets a primary item, so getCurrentFragment can return
        // null early on.
        currentFragment = (Fragment) object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        return pages.get(position).getTitle();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
