/*
 * Binds the fg_product_detail layout to three inputs: a view mode, a detail fragment and a stone
 * model. Each setter stores its value, sets one dirty bit under the object lock and asks for a
 * rebind. executeBindings later copies and clears those bits and refreshes only the views that
 * depend on the inputs that changed: the mode drives which of two layouts is shown, the fragment
 * drives the click listeners, and the stone drives every text and icon. Small listener classes
 * hold the fragment and forward each click to one of its handlers.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.model.StoneModel;
import com.calnorel.jianwei.module.detail.StoneDetailFragment;
import com.calnorel.jianwei.ui.widget.DrawCenterTextView;
import com.calnorel.jianwei.ui.widget.ScrollAbleViewPager;

public class ProductDetailBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 18 follow the tagged views in slots 0 to 14, which gives the 19 slots the
        // constructor asks for.
        sViewsWithIds.put(R.id.cl, 15);
        sViewsWithIds.put(R.id.vp, 16);
        sViewsWithIds.put(R.id.tvId, 17);
        sViewsWithIds.put(R.id.tvPrice, 18);
    }
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout constraintRoot;
    @android.support.annotation.NonNull
    public final TextView addressText;
    @android.support.annotation.NonNull
    public final TextView amountText;
    @android.support.annotation.NonNull
    public final TextView descText;
    @android.support.annotation.NonNull
    public final TextView discountText;
    @android.support.annotation.NonNull
    public final TextView favourButton;
    @android.support.annotation.NonNull
    public final LinearLayout layoutPrimary;
    @android.support.annotation.NonNull
    public final LinearLayout layoutSecondary;
    /**
     * Click forwarders are created lazily on the first bind that has a fragment. They are then
     * reused, and each rebind only points them at the current fragment.
     */
    private ShareClickListener shareListener;
    private FavourClickListener favourListener;
    private SaleStateClickListener saleStateListener;
    private EditClickListener editListener;
    private CallClickListener callListener;
    @android.support.annotation.NonNull
    public final TextView shareButton;
    @android.support.annotation.NonNull
    public final TextView idText;
    @android.support.annotation.NonNull
    private final RelativeLayout rootRelative;
    @android.support.annotation.NonNull
    public final ScrollAbleViewPager vp;
    @android.support.annotation.NonNull
    public final TextView moneyText;
    @android.support.annotation.NonNull
    public final TextView priceText;
    @android.support.annotation.NonNull
    public final TextView specText;
    @android.support.annotation.NonNull
    private final DrawCenterTextView saleStateButton;
    @android.support.annotation.NonNull
    private final DrawCenterTextView editButton;
    @android.support.annotation.NonNull
    public final TextView varietyText;
    @android.support.annotation.Nullable
    private Integer viewMode;
    @android.support.annotation.Nullable
    private StoneDetailFragment fragment;
    @android.support.annotation.NonNull
    public final DrawCenterTextView callButton;
    @android.support.annotation.Nullable
    private StoneModel stone;
    // dirty bits: 0x1 viewMode, 0x2 fragment, 0x4 stone, 0x8 everything
    private long mDirtyFlags = -1L;

    public ProductDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 19 slots with the root's views. Views that carry a binding tag are placed by that
        // tag, and views with plain IDs are placed through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[15];
        this.layoutPrimary = (android.widget.LinearLayout) bindings[8];
        // Clearing the tag on each bound view drops the marker used to find it, so the view's tag
        // becomes free for other use. The four ID-mapped views are skipped because they had no
        // binding tag.
        this.layoutPrimary.setTag(null);
        this.layoutSecondary = (android.widget.LinearLayout) bindings[12];
        this.layoutSecondary.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.saleStateButton = (DrawCenterTextView) bindings[13];
        this.saleStateButton.setTag(null);
        this.editButton = (DrawCenterTextView) bindings[14];
        this.editButton.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.callButton = (DrawCenterTextView) bindings[11];
        this.callButton.setTag(null);
        this.descText = (TextView) bindings[7];
        this.descText.setTag(null);
        this.discountText = (TextView) bindings[3];
        this.discountText.setTag(null);
        this.favourButton = (TextView) bindings[10];
        this.favourButton.setTag(null);
        this.idText = (TextView) bindings[17];
        this.varietyText = (TextView) bindings[1];
        this.varietyText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        this.priceText = (TextView) bindings[18];
        this.shareButton = (TextView) bindings[9];
        this.shareButton.setTag(null);
        this.specText = (TextView) bindings[6];
        this.specText.setTag(null);
        this.vp = (ScrollAbleViewPager) bindings[16];
        // Stores this binding on the root view before the first bind is requested.
        setRootTag(root);
        // Marks every input dirty, so the first executeBindings fills every bound view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any single-input bits are replaced by 0x8, which
                // already covers them in every mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 8, 4 and 3 are the same ones each setter passes to notifyPropertyChanged. Any
        // other id returns false, which tells the caller that this layout has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (8 == variableId) {
            setViewMode((Integer) variable);
        }
        else if (4 == variableId) {
            setFragment((StoneDetailFragment) variable);
        }
        else if (3 == variableId) {
            setStone((StoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewMode(@android.support.annotation.Nullable Integer viewMode) {
        // The field is written before the dirty bit is set, so a bind that sees the bit also sees
        // the new value.
        this.viewMode = viewMode;
        synchronized(this) {
            // ORs in the bit instead of assigning it, so changes to other inputs that are still
            // pending are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public Integer getViewMode() {
        return viewMode;
    }
    public void setFragment(@android.support.annotation.Nullable StoneDetailFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public StoneDetailFragment getFragment() {
        return fragment;
    }
    public void setStone(@android.support.annotation.Nullable StoneModel stone) {
        this.stone = stone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public StoneModel getStone() {
        return stone;
    }

    /**
     * Returning false means no observable field is tracked. Changes made inside a StoneModel after
     * setStone are not shown until setStone or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaleStateClickListener saleStateClick = null;
        EditClickListener editClick = null;
        FavourClickListener favourClick = null;
        // Works from local copies of the three inputs for the whole pass, so a setter running
        // concurrently cannot mix old and new values within one bind.
        java.lang.Integer viewMode = this.viewMode;
        double stoneRate = 0.0;
        ShareClickListener shareClick = null;
        StoneDetailFragment fragment = this.fragment;
        CallClickListener callClick = null;
        StoneModel stone = this.stone;
        int primaryVisibility;
        int secondaryVisibility;

        if ((dirtyFlags & 0x9L) != 0) {
            // a view mode of 0 hides the primary layout and shows the secondary one
            boolean modeZero = DynamicUtil.safeUnbox(viewMode) == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (modeZero) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }
            primaryVisibility = modeZero ? View.GONE : View.VISIBLE;
            secondaryVisibility = modeZero ? View.VISIBLE : View.GONE;
        }
        else {
            // These placeholders are never applied, because setVisibility runs only under the same
            // 0x9 mask.
            primaryVisibility = 0;
            secondaryVisibility = 0;
        }
        // With a null fragment all five listeners stay null. The later setOnClickListener(null)
        // calls then remove click handling from those buttons instead of keeping stale handlers.
        if ((dirtyFlags & 0xaL) != 0 && fragment != null) {
            // Each listener is created once and retargeted with setValue. Because the fragment
            // here is non-null, setValue returns the listener itself.
            saleStateClick = ((saleStateListener == null) ? (saleStateListener = new SaleStateClickListener()) : saleStateListener).setValue(fragment);
            editClick = ((editListener == null) ? (editListener = new EditClickListener()) : editListener).setValue(fragment);
            favourClick = ((favourListener == null) ? (favourListener = new FavourClickListener()) : favourListener).setValue(fragment);
            shareClick = ((shareListener == null) ? (shareListener = new ShareClickListener()) : shareListener).setValue(fragment);
            callClick = ((callListener == null) ? (callListener = new CallClickListener()) : callListener).setValue(fragment);
        }
        java.lang.String varietyName;
        java.lang.String saleStateText;
        java.lang.String moneyString;
        java.lang.String addressString;
        java.lang.String specString;
        java.lang.String amountString;
        java.lang.String discountString;
        Drawable saleStateDrawable;
        Drawable favourDrawable;
        java.lang.String descString;
        if ((dirtyFlags & 0xcL) != 0) {
            int stoneLength;
            java.lang.String stoneDesc;
            int quantity;
            int followState;
            int stoneWidth;
            int stoneHeigth;
            int stonePrice;
            java.lang.String province;
            int state;
            java.lang.String city;
            // A null stone falls back to zeros and nulls, so the views still get formatted strings
            // instead of being skipped.
            if (stone != null) {
                stoneLength = stone.getStoneLength();
                stoneDesc = stone.getStoneDesc();
                stoneRate = stone.getStoneRate();
                quantity = stone.getQuantity();
                followState = stone.getFollowState();
                stoneWidth = stone.getStoneWidth();
                varietyName = stone.getVarietyName();
                stoneHeigth = stone.getStoneHeigth();
                stonePrice = stone.getStonePrice();
                province = stone.getProvince();
                state = stone.getState();
                city = stone.getCity();
            }
            else {
                city = null;
                state = 0;
                province = null;
                stonePrice = 0;
                stoneHeigth = 0;
                varietyName = null;
                stoneWidth = 0;
                followState = 0;
                quantity = 0;
                stoneDesc = null;
                stoneLength = 0;
            }
            // Each string is formatted from a resource pattern fetched through the target view's
            // own resources.
            descString = java.lang.String.format(descText.getResources().getString(R.string.tv_product_detail_des), stoneDesc);
            // Scales the stored rate by ten. For example, a rate of 0.85 gives 8.5, which is
            // formatted into the discount text.
            double discount = 10.0 * stoneRate;
            amountString = java.lang.String.format(amountText.getResources().getString(R.string.string_amount), Integer.valueOf(quantity));
            // Only a follow state of 0 counts as not followed. Any other value, including negative
            // ones, shows the checked favour icon.
            boolean notFollowed = followState == 0;
            // The pattern gets its arguments in this order: length, width, height.
            specString = java.lang.String.format(specText.getResources().getString(R.string.string_spec), Integer.valueOf(stoneLength),
                    Integer.valueOf(stoneWidth), Integer.valueOf(stoneHeigth));
            moneyString = java.lang.String.format(this.moneyText.getResources().getString(R.string.string_money), Integer.valueOf(stonePrice));
            // Only state 1 selects the sold-out icon and text. Every other state, including 0 from
            // a null stone, selects the put-away ones.
            boolean soldOut = state == 1;
            addressString = java.lang.String.format(addressText.getResources().getString(R.string.string_detail_address), province, city);
            if ((dirtyFlags & 0xcL) != 0) {
                if (notFollowed) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (soldOut) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            discountString = java.lang.String.format(discountText.getResources().getString(R.string.string_discount), Double.valueOf(discount));
            favourDrawable = notFollowed ? getDrawableFromResource(favourButton, R.drawable.ic_favour_normal)
                    : getDrawableFromResource(favourButton, R.drawable.ic_favour_checked);
            saleStateDrawable = soldOut ? getDrawableFromResource(saleStateButton, R.drawable.ic_sold_out)
                    : getDrawableFromResource(saleStateButton, R.drawable.ic_put_away);
            saleStateText = soldOut ? saleStateButton.getResources().getString(R.string.tv_product_detail_sold_out)
                    : saleStateButton.getResources().getString(R.string.tv_product_detail_put_away);
        }
        else {
            moneyString = null;
            saleStateText = null;
            favourDrawable = null;
            saleStateDrawable = null;
            varietyName = null;
            addressString = null;
            descString = null;
            specString = null;
            discountString = null;
            amountString = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            layoutPrimary.setVisibility(primaryVisibility);
            layoutSecondary.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Sets the drawable on both the left and the start side, so it appears in either
            // layout direction.
            TextViewBindingAdapter.setDrawableLeft(this.saleStateButton, saleStateDrawable);
            TextViewBindingAdapter.setDrawableStart(this.saleStateButton, saleStateDrawable);
            TextViewBindingAdapter.setText(this.saleStateButton, saleStateText);
            TextViewBindingAdapter.setText(addressText, addressString);
            TextViewBindingAdapter.setText(amountText, amountString);
            TextViewBindingAdapter.setText(descText, descString);
            TextViewBindingAdapter.setText(discountText, discountString);
            // The favour icon is drawn above the button's text, not beside it.
            TextViewBindingAdapter.setDrawableTop(this.favourButton, favourDrawable);
            TextViewBindingAdapter.setText(varietyText, varietyName);
            TextViewBindingAdapter.setText(this.moneyText, moneyString);
            TextViewBindingAdapter.setText(specText, specString);
        }
        // Listeners are reapplied only when the fragment or everything changed. A stone change
        // alone leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            this.saleStateButton.setOnClickListener(saleStateClick);
            this.editButton.setOnClickListener(editClick);
            this.callButton.setOnClickListener(callClick);
            this.favourButton.setOnClickListener(favourClick);
            this.shareButton.setOnClickListener(shareClick);
        }
    }
    // Listener Stub Implementations
    public static class FavourClickListener implements android.view.View.OnClickListener{
        private StoneDetailFragment value;
        public FavourClickListener setValue(StoneDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so a later setValue changes where clicks go without
            // reattaching the listener.
            this.value.onFavourClick(arg0); 
        }
    }
    /**
     * Same forwarding pattern as FavourClickListener, calling the fragment's sale-state handler.
     */
    public static class SaleStateClickListener implements android.view.View.OnClickListener{
        private StoneDetailFragment value;
        public SaleStateClickListener setValue(StoneDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaleStateClick(arg0); 
        }
    }
    /**
     * Same forwarding pattern as FavourClickListener, calling the fragment's share handler.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private StoneDetailFragment value;
        public ShareClickListener setValue(StoneDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Same forwarding pattern as FavourClickListener, calling the fragment's edit handler.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private StoneDetailFragment value;
        public EditClickListener setValue(StoneDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClick(arg0); 
        }
    }
    /**
     * Same forwarding pattern as FavourClickListener, calling the fragment's call handler.
     */
    public static class CallClickListener implements android.view.View.OnClickListener{
        private StoneDetailFragment value;
        public CallClickListener setValue(StoneDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallClick(arg0); 
        }
    }
    @android.support.annotation.NonNull
    public static ProductDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProductDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then binds it, so the returned root is not
        // attached anywhere.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_product_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ProductDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProductDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and choose the binding, which also applies the
        // parent's layout parameters when root is given.
        return android.databinding.DataBindingUtil.<ProductDetailBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_product_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ProductDetailBinding bind(@android.support.annotation.NonNull View view) {
        // Binds an existing view using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProductDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this exact layout. A view from any other layout, or one with no
        // tag, fails here before any casting is done.
        if (!"layout/fg_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductDetailBinding(bindingComponent, view);
    }
}
