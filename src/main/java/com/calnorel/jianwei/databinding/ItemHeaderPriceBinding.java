/*
 * Binds the price header layout to a PriceSortFragment held as sortItem, whose confirm method
 * handles taps on ivIcon. setSortItem marks bit 0x1 and schedules a rebind. When 0x1 or the
 * full-rebind bit 0x2 is set, executeBindings takes and clears the bits and wires or clears the
 * icon's click listener. The two price inputs are only exposed as fields for callers; no binding
 * here sets their text.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.module.sort.PriceSortFragment;

public class ItemHeaderPriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etMin, 2);
        sViewsWithIds.put(R.id.etMax, 3);
    }
    // views
    @NonNull
    public final EditText etMax;
    @NonNull
    public final EditText etMin;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final ImageView ivIcon;
    // variables
    private SortItemClickListener mClickListener;
    @Nullable
    private PriceSortFragment sortItem;

    public ItemHeaderPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etMax = (EditText) bindings[3];
        this.etMin = (EditText) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is sortItem in this layout, cast to PriceSortFragment; passing another type throws
        // ClassCastException, and other ids return false.
        if (4 == variableId) {
            setSortItem((PriceSortFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortItem(@Nullable PriceSortFragment sortItem) {
        this.sortItem = sortItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public PriceSortFragment getSortItem() {
        return sortItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so only setSortItem or invalidateAll leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnorel.jianwei.module.sort.PriceSortFragment sortItem = this.sortItem;
        SortItemClickListener confirmListener = null;

        // Mask 0x3 covers a sortItem change or a full rebind. A null sortItem leaves the listener
        // null, which removes the icon's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (sortItem != null) {
                confirmListener = mClickListener;
                if (confirmListener == null) {
                    confirmListener = new SortItemClickListener();
                    mClickListener = confirmListener;
                }
                confirmListener = confirmListener.withSortItem(sortItem);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setOnClickListener(confirmListener);
        }
    }

    @NonNull
    public static ItemHeaderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHeaderPriceBinding>inflate(inflater, R.layout.item_header_price, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHeaderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_header_price, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHeaderPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_header_price_0 is accepted; any other tag throws.
        if (!"layout/item_header_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderPriceBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class SortItemClickListener implements android.view.View.OnClickListener{
        private PriceSortFragment sortItem;
        public SortItemClickListener withSortItem(PriceSortFragment sortItem) {
            this.sortItem = sortItem;
            // Returns this only for a non-null item; otherwise it returns null, so no handler is
            // installed.
            return sortItem == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view to the fragment's confirm method.
            this.sortItem.confirm(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortItem
        flag 1 (0x2L): null
    flag mapping end*/
}
