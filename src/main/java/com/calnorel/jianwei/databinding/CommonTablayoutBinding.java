/*
 * Binds the common_tablayout layout, a root ConstraintLayout holding a TabLayout and a
 * ScrollAbleViewPager, and exposes those two views as fields. The layout has no binding variables,
 * so the dirty-flag cycle only sets and clears a single bit. The constructor maps the views, tags
 * the root and calls invalidateAll. executeBindings later clears that bit without touching any
 * view. The static inflate and bind methods reach the constructor either directly through bind or
 * through DataBindingUtil.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class CommonTablayoutBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id rather than by binding tag are listed here. Each value is that view's
        // slot in the array mapBindings returns, so tabLayout lands in slot 1 and the pager in
        // slot 2.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @android.support.annotation.NonNull
    public final com.calnorel.jianwei.ui.widget.ScrollAbleViewPager viewPager;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommonTablayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are needed: slot 0 for the root, plus slots 1 and 2 from sViewsWithIds. The
        // count must be the highest slot plus one, or a mapped view has no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root was located through a binding tag, so only its tag is cleared. The two
        // id-mapped views keep whatever tags they had.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (com.calnorel.jianwei.ui.widget.ScrollAbleViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Reports success for every id, although nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as invalidateAll means a concurrent
            // invalidate either lands before the copy or leaves a fresh bit for the next pass. No
            // view is bound here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static CommonTablayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CommonTablayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommonTablayoutBinding>inflate(inflater, com.calnorel.jianwei.R.layout.common_tablayout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CommonTablayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CommonTablayoutBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's layout params are not resolved against any container. The
        // result still passes through bind and its tag check.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.common_tablayout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CommonTablayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CommonTablayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of common_tablayout carries this tag. Any other view throws here. So does a
        // root this class has already bound, because the constructor set its tag to null.
        if (!"layout/common_tablayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTablayoutBinding(bindingComponent, view);
    }
}
