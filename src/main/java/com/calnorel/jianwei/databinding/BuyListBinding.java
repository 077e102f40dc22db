/*
 * Connects the fg_buy_list layout to a BuyListFragment handler and an Integer mode. The
 * constructor maps the layout's views into fields. setHandler and setMode store a value, set a
 * dirty bit and request a rebind. executeBindings later reads and clears the bits under the object
 * lock and applies only the groups whose bits are set. The handler group wires the click listeners
 * for search, reset, confirm and the three radios, while the mode group picks which panel is
 * visible and which radio is checked. The four nested listener objects are kept per binding and
 * retargeted on each rebind.
 */
package com.calnorel.jianwei.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class BuyListBinding extends ViewDataBinding {
    
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. These four views are found by id
     * rather than by layout tag, so their slots, 11 to 14, come after the tagged slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llSearch, 11);
        sViewsWithIds.put(R.id.ivClear, 12);
        sViewsWithIds.put(R.id.rgSelector, 13);
        sViewsWithIds.put(R.id.frame_product, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.FrameLayout framePrice;
    @NonNull
    public final android.widget.FrameLayout frameProduct;
    @NonNull
    public final android.widget.FrameLayout frameSort;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    /**
     * The root and the two text buttons stay private; outside code reaches the root through
     * getRoot and the buttons only through the listeners set on them.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvReset;
    @NonNull
    private final android.widget.TextView tvConfirm;
    @NonNull
    public final com.calnorel.jianwei.ui.widget.DrawCenterRadioButton rbPrice;
    @NonNull
    public final com.calnorel.jianwei.ui.widget.DrawCenterRadioButton rbSelector;
    @NonNull
    public final com.calnorel.jianwei.ui.widget.DrawCenterRadioButton rbSort;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerSelector;
    @NonNull
    public final android.widget.LinearLayout rgSelector;
    // variables
    @Nullable
    private com.calnorel.jianwei.module.buy.BuyListFragment mHandler;
    /**
     * Kept boxed so it can be unset. executeBindings reads it only through safeUnbox.
     */
    @Nullable
    private java.lang.Integer mMode;
    // listeners
    private com.calnorel.jianwei.databinding.BuyListBinding.ResetClickListener mHandlerOnResetAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null. It is created on the first rebind that has a non-null
     * handler and then reused on later rebinds, with only its target replaced.
     */
    private com.calnorel.jianwei.databinding.BuyListBinding.SearchClickListener mHandlerOnGoSearchAndroidViewViewOnClickListener;
    private com.calnorel.jianwei.databinding.BuyListBinding.ConfirmClickListener mHandlerOnConfirmAndroidViewViewOnClickListener;
    private com.calnorel.jianwei.databinding.BuyListBinding.RadioClickListener mHandlerOnTypeSelectedAndroidViewViewOnClickListener;
    /**
     * Starting at -1L sets every bit, but the constructor's invalidateAll replaces it with 0x4
     * before any bind runs. Bit 0x1 marks a new handler, 0x2 a new mode and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns one slot per bound view. Views found by layout tag
     * get setTag(null) so those lookup tags do not stay on them. invalidateAll then queues the
     * first full bind.
     */
    public BuyListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 15 is one more than the highest slot used, 14 for frameProduct; a smaller
        // count would leave later slots unmapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);
        this.framePrice = (android.widget.FrameLayout) bindings[6];
        this.framePrice.setTag(null);
        this.frameProduct = (android.widget.FrameLayout) bindings[14];
        this.frameSort = (android.widget.FrameLayout) bindings[5];
        this.frameSort.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[12];
        this.llEmpty = (android.widget.LinearLayout) bindings[8];
        this.llEmpty.setTag(null);
        this.llSearch = (android.widget.LinearLayout) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReset = (android.widget.TextView) bindings[10];
        this.tvReset.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[9];
        this.tvConfirm.setTag(null);
        this.rbPrice = (com.calnorel.jianwei.ui.widget.DrawCenterRadioButton) bindings[3];
        this.rbPrice.setTag(null);
        this.rbSelector = (com.calnorel.jianwei.ui.widget.DrawCenterRadioButton) bindings[4];
        this.rbSelector.setTag(null);
        this.rbSort = (com.calnorel.jianwei.ui.widget.DrawCenterRadioButton) bindings[2];
        this.rbSort.setTag(null);
        this.recyclerSelector = (android.support.v7.widget.RecyclerView) bindings[7];
        this.recyclerSelector.setTag(null);
        this.rgSelector = (android.widget.LinearLayout) bindings[13];
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, leaving only bit 0x4. Because 0x4 is inside both the 0x5 and 0x6
     * masks, the next executeBindings redoes both the listener group and the mode group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example after setMode and before the queued
     * rebind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding variable ids: 4 = handler, 2 = mode
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setHandler((com.calnorel.jianwei.module.buy.BuyListFragment) variable);
        }
        else if (2 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, tells observers that property 4 changed, and defers the view
     * work to the rebind. Two calls before that rebind apply only the last handler, because
     * executeBindings reads mHandler once.
     */
    public void setHandler(@Nullable com.calnorel.jianwei.module.buy.BuyListFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.calnorel.jianwei.module.buy.BuyListFragment getHandler() {
        return mHandler;
    }
    /**
     * Same pattern as setHandler, using bit 0x2 and property id 2; the views change only when the
     * rebind runs.
     */
    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getMode() {
        return mMode;
    }

    /**
     * The binding watches no observable fields, so only the setters and invalidateAll ever mark it
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the bind
        // therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnorel.jianwei.databinding.BuyListBinding.ResetClickListener handlerOnResetAndroidViewViewOnClickListener4 = null;
        com.calnorel.jianwei.databinding.BuyListBinding.SearchClickListener handlerOnGoSearchAndroidViewViewOnClickListener5 = null;
        com.calnorel.jianwei.databinding.BuyListBinding.ConfirmClickListener handlerOnConfirmAndroidViewViewOnClickListener1 = null;
        com.calnorel.jianwei.databinding.BuyListBinding.RadioClickListener handlerOnTypeSelectedAndroidViewViewOnClickListener6 = null;
        // Both variables are read once into locals, so the whole pass uses one consistent handler
        // and mode even if a setter runs meanwhile.
        com.calnorel.jianwei.module.buy.BuyListFragment handler = mHandler;
        java.lang.Integer mode = mMode;
        int modeValue = 0;
        boolean modeIsZero = false;
        boolean modeIsOne = false;
        boolean modeIsTwo = false;
        int modeZeroVisibility = 0;
        int modeOneVisibility = 0;
        int modeTwoVisibility = 0;

        // The mask 0x5 matches a new handler or a full refresh. With a null handler the four
        // listener locals stay null, and the setOnClickListener calls below then remove any click
        // handling.
        if ((dirtyFlags & 0x5L) != 0) {



                if (handler != null) {
                    // read handler::onReset
                    handlerOnResetAndroidViewViewOnClickListener4 = (((mHandlerOnResetAndroidViewViewOnClickListener == null) ? (mHandlerOnResetAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.BuyListBinding.ResetClickListener()) : mHandlerOnResetAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onGoSearch
                    handlerOnGoSearchAndroidViewViewOnClickListener5 = (((mHandlerOnGoSearchAndroidViewViewOnClickListener == null) ? (mHandlerOnGoSearchAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.BuyListBinding.SearchClickListener()) : mHandlerOnGoSearchAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onConfirm
                    handlerOnConfirmAndroidViewViewOnClickListener1 = (((mHandlerOnConfirmAndroidViewViewOnClickListener == null) ? (mHandlerOnConfirmAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.BuyListBinding.ConfirmClickListener()) : mHandlerOnConfirmAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onTypeSelected
                    handlerOnTypeSelectedAndroidViewViewOnClickListener6 = (((mHandlerOnTypeSelectedAndroidViewViewOnClickListener == null) ? (mHandlerOnTypeSelectedAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.BuyListBinding.RadioClickListener()) : mHandlerOnTypeSelectedAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // A null mode unboxes to 0, so with no mode set the frameSort branch shows. Values other
        // than 0, 1 and 2 hide all three panels and uncheck every radio.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(mode)
                modeValue = android.databinding.DynamicUtil.safeUnbox(mode);
                // read safeUnbox(mode) == 0
                modeIsZero = ((modeValue) == (0)) ?true:false;
                // read safeUnbox(mode) == 1
                modeIsOne = ((modeValue) == (1)) ?true:false;
                // read safeUnbox(mode) == 2
                modeIsTwo = ((modeValue) == (2)) ?true:false;
            if((dirtyFlags & 0x6L) != 0) {
                if(modeIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modeIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modeIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read safeUnbox(mode) == 1 ? View.VISIBLE : View.GONE
                modeOneVisibility = ((modeIsOne)? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(mode) == 0 ? View.VISIBLE : View.GONE
                modeZeroVisibility = ((modeIsZero)? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(mode) == 2 ? View.VISIBLE : View.GONE
                modeTwoVisibility = ((modeIsTwo)? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // etSearch calls onGoSearch, tvReset calls onReset and tvConfirm calls onConfirm; all
            // three radios share onTypeSelected.
            this.etSearch.setOnClickListener(handlerOnGoSearchAndroidViewViewOnClickListener5);
            this.tvReset.setOnClickListener(handlerOnResetAndroidViewViewOnClickListener4);
            this.tvConfirm.setOnClickListener(handlerOnConfirmAndroidViewViewOnClickListener1);
            this.rbPrice.setOnClickListener(handlerOnTypeSelectedAndroidViewViewOnClickListener6);
            this.rbSelector.setOnClickListener(handlerOnTypeSelectedAndroidViewViewOnClickListener6);
            this.rbSort.setOnClickListener(handlerOnTypeSelectedAndroidViewViewOnClickListener6);
        }
        // Example with mode 2: modeTwoVisibility is VISIBLE, so llEmpty and recyclerSelector both
        // show, framePrice and frameSort are GONE, and only rbSelector is checked.
        if ((dirtyFlags & 0x6L) != 0) {

            this.framePrice.setVisibility(modeOneVisibility);
            this.frameSort.setVisibility(modeZeroVisibility);
            this.llEmpty.setVisibility(modeTwoVisibility);
            // rbSort is checked for mode 0, rbPrice for mode 1 and rbSelector for mode 2. That
            // matches the visibility order of frameSort, framePrice and llEmpty/recyclerSelector.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPrice, modeIsOne);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSelector, modeIsTwo);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSort, modeIsZero);
            this.recyclerSelector.setVisibility(modeTwoVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ResetClickListener implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null target. executeBindings therefore never hands a
         * listener without a target to a view.
         */
        private com.calnorel.jianwei.module.buy.BuyListFragment value;
        public ResetClickListener setValue(com.calnorel.jianwei.module.buy.BuyListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the fragment's onReset.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReset(arg0);
        }
    }
    /**
     * Follows the same pattern as ResetClickListener but forwards to onGoSearch.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.calnorel.jianwei.module.buy.BuyListFragment value;
        public SearchClickListener setValue(com.calnorel.jianwei.module.buy.BuyListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoSearch(arg0);
        }
    }
    /**
     * Follows the same pattern as ResetClickListener but forwards to onConfirm.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.calnorel.jianwei.module.buy.BuyListFragment value;
        public ConfirmClickListener setValue(com.calnorel.jianwei.module.buy.BuyListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0);
        }
    }
    /**
     * A single instance serves all three radios, so onTypeSelected tells them apart by the view
     * passed in.
     */
    public static class RadioClickListener implements android.view.View.OnClickListener{
        private com.calnorel.jianwei.module.buy.BuyListFragment value;
        public RadioClickListener setValue(com.calnorel.jianwei.module.buy.BuyListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTypeSelected(arg0);
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static BuyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached. bind
        // then checks its tag.
        return bind(inflater.inflate(R.layout.fg_buy_list, null, false), bindingComponent);
    }
    @NonNull
    public static BuyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which attaches the inflated layout to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<BuyListBinding>inflate(inflater, R.layout.fg_buy_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BuyListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuyListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, such as the root of another
        // layout, with a RuntimeException that names the tag it found.
        if (!"layout/fg_buy_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): mode
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(mode) == 2 is false
        flag 4 (0x10L): safeUnbox(mode) == 2 is true
        flag 5 (0x20L): safeUnbox(mode) == 0 is false
        flag 6 (0x40L): safeUnbox(mode) == 0 is true
        flag 7 (0x80L): safeUnbox(mode) == 1 is false
        flag 8 (0x100L): safeUnbox(mode) == 1 is true
    flag mapping end*/
}
