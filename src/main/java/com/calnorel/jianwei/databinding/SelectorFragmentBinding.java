/*
 * Holds the views of the fg_selector layout: a root ConstraintLayout and one RecyclerView. It
 * declares no variables, so no executeBindings pass has anything to update. The constructor maps a
 * two-slot array, keeps the RecyclerView for callers and calls invalidateAll, which schedules a
 * single rebind. The static inflate and bind methods create instances, and bind rejects views
 * without the fg_selector root tag.
 */
package com.calnorel.jianwei.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.calnorel.jianwei.R;

public class SelectorFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, found by its layout tag. The RecyclerView is found by id and takes
        // slot 1, which gives the array size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // runtime flags
    private long mDirtyFlags = -1L;

    public SelectorFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills each slot from the view tree. The two casts below depend on the root
        // being a ConstraintLayout and on the id-mapped view being a RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is needed only to locate it, so it is cleared before setRootTag
        // associates this binding with the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Schedules one rebind. Because executeBindings only resets the flags, this pass does
        // nothing beyond making hasPendingBindings return false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable exists that would need a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start at -1, until the first executeBindings
            // zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bindings; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static SelectorFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelectorFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fg_selector under root, honouring attachToRoot, and creates
        // this binding for it.
        return android.databinding.DataBindingUtil.<SelectorFragmentBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_selector, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SelectorFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelectorFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The caller must add the returned root
        // view to a container.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_selector, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SelectorFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SelectorFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the fg_selector root passes. Any other view throws here, before
        // the constructor's casts.
        if (!"layout/fg_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectorFragmentBinding(bindingComponent, view);
    }
}
