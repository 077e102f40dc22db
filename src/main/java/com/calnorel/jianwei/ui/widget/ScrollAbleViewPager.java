/*
 * ViewPager whose paging by swipe can be turned off; setScrollEnabled returns the pager so calls
 * can be chained.
 */
package com.calnorel.jianwei.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollAbleViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public ScrollAbleViewPager(Context context) {
        this(context, null);
    }

    public ScrollAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollAbleViewPager setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;

        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, false is returned without calling super, so the pager neither handles
        // swipes nor intercepts touches meant for its pages.
        return scrollEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }
}
