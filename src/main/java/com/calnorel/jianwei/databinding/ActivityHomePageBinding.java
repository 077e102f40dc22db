/*
 * Binds the home page layout. The constructor maps the root and five children with ids into final
 * fields once. With no variables, the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a single flag. Callers get instances through inflate or
 * bind, and every path through bind checks the root's tag before constructing.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

/**
 * Binding for activity_home_page: the root FragmentTabHost, its page container fl and the tab
 * radio buttons. It has no variables, so a rebind changes nothing on screen.
 */
public class ActivityHomePageBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has no include tags to resolve.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root. The views found by id take slots 1 to 5.
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.rgTab, 2);
        sViewsWithIds.put(R.id.rbBuy, 3);
        sViewsWithIds.put(R.id.rbSale, 4);
        sViewsWithIds.put(R.id.rbMine, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v4.app.FragmentTabHost tabhost;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout fl;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rgTab;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbBuy;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbSale;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbMine;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Construct through bind or inflate, because calling this directly skips the root tag check.
     */
    public ActivityHomePageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills an array of 6, indexed the way
        // sViewsWithIds lists them.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tabhost = (android.support.v4.app.FragmentTabHost) bindings[0];
        // Clears the "layout/activity_home_page_0" tag that bind already checked.
        this.tabhost.setTag(null);
        this.fl = (android.widget.FrameLayout) bindings[1];
        this.rgTab = (android.widget.RadioGroup) bindings[2];
        this.rbBuy = (android.widget.RadioButton) bindings[3];
        this.rbSale = (android.widget.RadioButton) bindings[4];
        this.rbMine = (android.widget.RadioButton) bindings[5];
        setRootTag(root);
        // Leaves one pending flag, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and setting it replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is all the pass does; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityHomePageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityHomePageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind, with root and attachToRoot deciding layout params
        // and attachment.
        return android.databinding.DataBindingUtil.<ActivityHomePageBinding>inflate(inflater, com.calnorel.jianwei.R.layout.activity_home_page, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityHomePageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityHomePageBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied to the root.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.activity_home_page, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityHomePageBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityHomePageBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag an earlier binding already cleared, fails
        // here with a RuntimeException.
        if (!"layout/activity_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomePageBinding(bindingComponent, view);
    }
}
