/*
 * Binds a single CheckedTextView row to a String and a boolean. setItem and setChecked, or
 * setVariable with ids 11 and 1, store the value, mark its dirty bit and request a rebind.
 * executeBindings later pushes only the changed values to the view. The third bit, 0x4, stands for
 * a full invalidate and makes both values apply.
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
 * Binds one row of layout_item_price: item is the text of the root CheckedTextView and checked its
 * checked state.
 */
public class LayoutItemPriceBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row has no child views with ids; only the root is bound.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.CheckedTextView mboundView0;
    // variables
    @android.support.annotation.Nullable
    private java.lang.String item;
    private boolean checked;

    public LayoutItemPriceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.CheckedTextView) bindings[0];
        // Clears the layout tag that bind just checked, so a second bind on this view would fail
        // that check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first pass writes both text and checked state, showing null text
        // and unchecked if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping the all-ones start value. The field is
                // declared last, but its initializer still runs before the constructor body.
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

    // binding variable ids: 1 = checked, 11 = item
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Stays true only for ids 11 and 1; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            // A non-String value throws ClassCastException; null is accepted and leaves the text
            // empty.
            setItem((java.lang.String) variable);
        }
        else if (1 == variableId) {
            // Unboxes a Boolean: a null value throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable java.lang.String Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks item, and OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Several setter calls before the pass still lead to one executeBindings.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getItem() {
        return item;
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
            // Copying and clearing under the lock means a setter running during the pass marks a
            // fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String item = this.item;
        boolean checked = this.checked;

        // 0x6 means checked or full invalidate. For example, after only setItem, dirtyFlags is
        // 0x1, and 0x1 & 0x6 is 0, so the checked state is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setChecked(checked);
        }
        // 0x5 means item or full invalidate. After only setChecked, dirtyFlags is 0x2, and 0x2 &
        // 0x5 is 0, so the text is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, item);
        }
    }

    @android.support.annotation.NonNull
    public static LayoutItemPriceBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemPriceBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemPriceBinding>inflate(inflater, R.layout.layout_item_price, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemPriceBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemPriceBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_item_price, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemPriceBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemPriceBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the string that DataBinderMapper.getLayoutId maps to
        // layout_item_price.
        if (!"layout/layout_item_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemPriceBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
      flag mapping end*/
}
