/*
 * Binds layout_price_parent, a LinearLayout holding two TextViews, tvParent and tvAll, and exposes
 * them as fields. There are no binding variables. The constructor maps the views by id, clears the
 * root's tag and calls invalidateAll, and executeBindings only clears the single dirty bit. The
 * static inflate and bind overloads reach the constructor either through bind and its root tag
 * check, or through DataBindingUtil.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class LayoutPriceParentBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvParent takes slot 1 and tvAll slot 2. The root is slot 0, hence the count of 3 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tvParent, 1);
        sViewsWithIds.put(R.id.tvAll, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAll;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvParent;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPriceParentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared. This also
        // makes a second bind on the same root fail.
        this.mboundView0.setTag(null);
        this.tvAll = (android.widget.TextView) bindings[2];
        this.tvParent = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. It stays set, and hasPendingBindings
                // stays true, until executeBindings runs.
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
        // Reports success for every id and stores nothing, as the layout declares no variables.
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
            // Copying and clearing under the lock keeps this in step with invalidateAll. No view
            // is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static LayoutPriceParentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LayoutPriceParentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutPriceParentBinding>inflate(inflater, com.calnorel.jianwei.R.layout.layout_price_parent, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutPriceParentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LayoutPriceParentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, and then goes through bind.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.layout_price_parent, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutPriceParentBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LayoutPriceParentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of layout_price_parent carries this tag until the constructor clears it.
        // Any other view throws a RuntimeException naming the tag it found.
        if (!"layout/layout_price_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPriceParentBinding(bindingComponent, view);
    }
}
