/*
 * Shows one nullable String in a TextView that is itself the layout's root. setText or setVariable
 * stores the string, sets bit 0x1 and requests a rebind. executeBindings then copies and clears
 * the flags under the lock and writes the string to tvText when either the text bit or the
 * invalidate-all bit 0x2 is set. The constructor ends with invalidateAll, so the first pass passes
 * the current text to the adapter even if it was never set, in which case that text is null.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class LayoutItemAllBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.TextView tvText;
    // variables
    @android.support.annotation.Nullable
    private java.lang.String text;

    public LayoutItemAllBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The TextView sits in slot 0, the root, so the bound root view and tvText are the same
        // object.
        this.tvText = (android.widget.TextView) bindings[0];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, but the 0x3 mask in executeBindings
                // still catches it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognised; any other id returns false and leaves text unchanged. A
        // non-String value throws ClassCastException at the cast.
        if (3 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@android.support.annotation.Nullable java.lang.String Text) {
        // The field is written before the bit, so the pass that this call triggers reads the new
        // string.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 3 hear of the change before the views are rebound.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getText() {
        return text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; a new string reaches the view only through setText,
        // setVariable or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags are cleared, so a setText arriving mid-pass
        // marks a new bit and triggers another pass.
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 joins the text bit and the invalidate-all bit, so either one rewrites the
            // view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, text);
        }
    }

    @android.support.annotation.NonNull
    public static LayoutItemAllBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemAllBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemAllBinding>inflate(inflater, R.layout.layout_item_all, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemAllBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemAllBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the result through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_item_all, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemAllBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemAllBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, or is null, makes the method throw
        // RuntimeException.
        if (!"layout/layout_item_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemAllBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): all (invalidateAll)
      flag mapping end*/
}
