/*
 * Binds a single CheckedTextView row to a String name and a boolean. setName and setChecked, or
 * setVariable with ids 9 and 1, store the value, set its dirty bit and request a rebind.
 * executeBindings then writes to the view only what changed. Bit 0x4 stands for a full invalidate
 * and makes both values apply.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

/**
 * Binds one row of layout_item_sort: name is the text of the root CheckedTextView and checked its
 * checked state.
 */
public class LayoutItemSortBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No child view has an id; the root is the only bound view.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.CheckedTextView mboundView0;
    // variables
    @android.support.annotation.Nullable
    private java.lang.String name;
    private boolean checked;

    public LayoutItemSortBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.CheckedTextView) bindings[0];
        // Clears the layout tag that bind just checked, so binding this view a second time fails
        // that check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first pass writes both text and checked state, giving null text and
        // unchecked when no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value. The field is declared at the bottom, but
                // its initializer still runs before this constructor body calls here.
                mDirtyFlags = 0x4L;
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

    // binding variable ids: 1 = checked, 9 = name
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Stays true only for ids 9 and 1; any other id returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (9 == variableId) {
            // A non-String value throws ClassCastException; null is accepted and leaves the text
            // empty.
            setName((java.lang.String) variable);
        }
        else if (1 == variableId) {
            // Unboxes a Boolean: null throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@android.support.annotation.Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            // Bit 0x1 marks name, and OR preserves bits still waiting from earlier setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Setting name and checked back to back still leads to a single executeBindings.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getName() {
        return name;
    }
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public boolean getChecked() {
        return checked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter that runs during the pass
            // mark a bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String name = this.name;
        boolean checked = this.checked;

        // 0x6 means checked or full invalidate. For example, after only setName, dirtyFlags is
        // 0x1, and 0x1 & 0x6 is 0, so setChecked is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setChecked(checked);
        }
        // 0x5 means name or full invalidate. After only setChecked, dirtyFlags is 0x2, and 0x2 &
        // 0x5 is 0, so the text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, name);
        }
    }

    @android.support.annotation.NonNull
    public static LayoutItemSortBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemSortBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemSortBinding>inflate(inflater, R.layout.layout_item_sort, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemSortBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemSortBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so container layout params are not applied to the row.
        return bind(inflater.inflate(R.layout.layout_item_sort, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemSortBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemSortBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the string that DataBinderMapper.getLayoutId maps to
        // layout_item_sort.
        if (!"layout/layout_item_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemSortBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
      flag mapping end*/
}
