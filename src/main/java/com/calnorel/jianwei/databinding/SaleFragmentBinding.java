/*
 * The constructor maps the fg_sale view tree into a seven-slot array, assigns the fields by slot
 * and calls invalidateAll. setHandler stores the SaleHandler, sets dirty bit 0x1, notifies
 * listeners of property id 4 and requests a rebind. executeBindings takes and clears mDirtyFlags
 * under the lock, repoints two cached click listeners at the current handler and installs them on
 * the search field and the publish icon, or clears them when no handler is set. The static inflate
 * and bind methods create instances, and bind rejects a view that lacks the fg_sale root tag.
 */
package com.calnorel.jianwei.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.calnorel.jianwei.R;

/**
 * Binds the sale screen layout to a SaleHandler: search field clicks go to search, the publish
 * icon to publish.
 */
public class SaleFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are the root, search field and publish icon; these ids take the remaining
        // slots up to 6.
        sViewsWithIds.put(R.id.llSearch, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText searchEdit;
    @android.support.annotation.NonNull
    public final android.widget.ImageView publishIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView clearIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout searchLayout;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @android.support.annotation.NonNull
    public final com.calnorel.jianwei.ui.widget.ScrollAbleViewPager viewPager;
    // variables
    @Nullable
    private com.calnorel.jianwei.module.sale.SaleHandler handler;
    // listeners, cached and pointed at the current handler on each rebind
    private SaleFragmentBindingImageClickListener imageClickListener;
    private SaleFragmentBindingSearchClickListener searchClickListener;
    // runtime flags: 0x1 handler changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public SaleFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: three views found by layout tag (slots 0 to 2) plus the four id-only views
        // above (slots 3 to 6). Each cast below reads the slot its view was mapped to.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.searchEdit = (android.widget.EditText) bindings[1];
        // Tags are cleared only on the three tag-found views. The id-only views (clear icon,
        // search layout, tab layout and pager) are left untouched.
        this.searchEdit.setTag(null);
        this.publishIcon = (android.widget.ImageView) bindings[2];
        this.publishIcon.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[4];
        this.searchLayout = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[5];
        this.viewPager = (com.calnorel.jianwei.ui.widget.ScrollAbleViewPager) bindings[6];
        setRootTag(root);
        // Schedules the first executeBindings, so the click listeners are installed, or set to
        // null, even before any handler is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests the 0x3 mask, which covers
                // both the handler bit and this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction (flags start at -1) until executeBindings has zeroed
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 maps to the handler. Any other id leaves the binding unchanged and
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "handler" binding variable
        if (4 == variableId) {
            setHandler((com.calnorel.jianwei.module.sale.SaleHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the pass that requestRebind schedules sees the
     * new handler. A null handler makes that pass detach both listeners.
     */
    public void setHandler(@Nullable com.calnorel.jianwei.module.sale.SaleHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that variable id 4
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.calnorel.jianwei.module.sale.SaleHandler getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset in one locked step, so changes made while this pass runs
            // set new bits and get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnorel.jianwei.module.sale.SaleHandler handler = this.handler;
        SaleFragmentBindingImageClickListener handlerPublishListener = null;
        SaleFragmentBindingSearchClickListener handlerSearchListener = null;
        // Either bit 0x1 (handler changed) or bit 0x2 (invalidateAll) means the listeners must be
        // rebuilt. Otherwise the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // The cached listeners are created on first use and repointed by setValue
                // afterwards. With a null handler both locals stay null.
                if (handler != null) {
                    // read handler::publish
                    handlerPublishListener = (((imageClickListener == null) ? (imageClickListener = new SaleFragmentBindingImageClickListener()) : imageClickListener).setValue(handler));
                    // read handler::search
                    handlerSearchListener = (((searchClickListener == null) ? (searchClickListener = new SaleFragmentBindingSearchClickListener()) : searchClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Installing a null listener clears any earlier click listener, so the search field
            // and publish icon stop responding once the handler is null.
            this.searchEdit.setOnClickListener(handlerSearchListener);
            this.publishIcon.setOnClickListener(handlerPublishListener);
        }
    }
    @android.support.annotation.NonNull
    public static SaleFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SaleFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fg_sale under root, honouring attachToRoot, and creates this
        // binding for the result.
        return android.databinding.DataBindingUtil.<SaleFragmentBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_sale, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SaleFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SaleFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_sale, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static SaleFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SaleFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the fg_sale root is accepted. Any other view fails
        // here, before the constructor's slot casts run.
        if (!"layout/fg_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaleFragmentBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on the search field to the handler's search. setValue returns null for a
     * null handler, so such a listener is never installed.
     */
    public static class SaleFragmentBindingSearchClickListener implements View.OnClickListener {
        private com.calnorel.jianwei.module.sale.SaleHandler value;

        public SaleFragmentBindingSearchClickListener setValue(com.calnorel.jianwei.module.sale.SaleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.search(view);
        }
    }

    /**
     * Forwards clicks on the publish icon to the handler's publish, following the same
     * null-handler rule as the search listener.
     */
    public static class SaleFragmentBindingImageClickListener implements View.OnClickListener {
        private com.calnorel.jianwei.module.sale.SaleHandler value;

        public SaleFragmentBindingImageClickListener setValue(com.calnorel.jianwei.module.sale.SaleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.publish(view);
        }
    }
}
