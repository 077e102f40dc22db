/*
 * Binds one product row: the constructor pulls the row's views out of the inflated tree, and three
 * nullable inputs (a stone record, a state code and a price type) come in through the setters or
 * setVariable. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the object's lock and refreshes only
 * the views whose inputs changed. Stone fields fill the picture and four formatted texts; state,
 * together with the stone's own state, decides whether tvState shows; priceType decides whether
 * the divider shows.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class ItemProductBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are found by id. They take the last two
        // slots, 9 and 10, of the 11-slot bindings array that the constructor fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.ivArrow, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrow;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPicture;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDiscount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrice;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVarietyName;
    @android.support.annotation.NonNull
    public final android.view.View viewDivider;
    // variables
    @android.support.annotation.Nullable
    private com.calnorel.jianwei.model.StoneModel stone;
    @android.support.annotation.Nullable
    private java.lang.Integer state;
    @android.support.annotation.Nullable
    private java.lang.Integer priceType;

    public ItemProductBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slots 1 to 8 are the views with bound expressions, whose
        // tags are cleared once they are found. tvPrice and ivArrow are located by id and keep
        // their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[10];
        this.ivPicture = (android.widget.ImageView) bindings[2];
        this.ivPicture.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[7];
        this.tvAddress.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[6];
        this.tvAmount.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[5];
        this.tvDiscount.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[4];
        this.tvMoney.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvState = (android.widget.TextView) bindings[8];
        this.tvState.setTag(null);
        this.tvVarietyName = (android.widget.TextView) bindings[3];
        this.tvVarietyName.setTag(null);
        this.viewDivider = (android.view.View) bindings[1];
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings pass fills every view,
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and it falls inside every mask executeBindings
                // tests (0xb, 0xa and 0xc), so all three groups of views are refreshed. Plain
                // assignment also drops any derived bits left over from earlier.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still pending, because executeBindings zeroes the
            // whole field, derived bits included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. Any other id is ignored
        // and reported by returning false, and a value of the wrong type throws ClassCastException
        // at the cast.
        if (8 == variableId) {
            setState((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setStone((com.calnorel.jianwei.model.StoneModel) variable);
        }
        else if (6 == variableId) {
            setPriceType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is marked, so the requested pass reads it; null is
     * accepted. Bit 0x1 falls only under mask 0xb, so a new state recomputes tvState's visibility
     * alone.
     */
    public void setState(@android.support.annotation.Nullable java.lang.Integer State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.Integer getState() {
        return state;
    }
    /**
     * Bit 0x2 falls under both 0xa and 0xb. A new stone therefore refreshes the picture and texts,
     * and also tvState, because tvState's visibility depends on stone.state.
     */
    public void setStone(@android.support.annotation.Nullable com.calnorel.jianwei.model.StoneModel Stone) {
        this.stone = Stone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.calnorel.jianwei.model.StoneModel getStone() {
        return stone;
    }
    /**
     * Bit 0x4 falls only under mask 0xc, so a new price type touches the divider alone.
     */
    public void setPriceType(@android.support.annotation.Nullable java.lang.Integer PriceType) {
        this.priceType = PriceType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.Integer getPriceType() {
        return priceType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes made inside a StoneModel after setStone reach
        // the views only through another set call or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass marks a
        // fresh bit for the next pass instead of being lost. The fields below are copied once, so
        // the whole pass works from one set of inputs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEquals2 = false;
        java.lang.Integer state = this.state;
        java.util.List<com.calnorel.jianwei.model.StonePictureModel> stonePicInfoEntityList = null;
        java.lang.String amountText = null;
        java.lang.String discountText = null;
        java.lang.String addressText = null;
        java.lang.String moneyText = null;
        boolean priceTypeEquals0 = false;
        int viewDividerVisibility = 0;
        com.calnorel.jianwei.model.StonePictureModel firstPicture = null;
        java.lang.String firstPicturePicAdrr = null;
        com.calnorel.jianwei.model.StoneModel stone = this.stone;
        double stoneRate = 0;
        double discount = 0;
        int stoneQuantity = 0;
        java.lang.String stoneVarietyName = null;
        java.lang.Integer priceType = this.priceType;
        int stoneState = 0;
        boolean showState = false;
        int tvStateVisibility = 0;
        int stonePrice = 0;
        java.lang.String stoneCity = null;

        // Mask 0xb covers state, stone and invalidate-all. safeUnbox turns a null state into 0, so
        // null counts as not 2. The outcome is kept as a derived bit: 0x20 when state is 2, which
        // gates the read of stone.state below, and 0x10 otherwise.
        if (((dirtyFlags & 0xbL) != 0)) {
            // read (state) == (2)
            stateEquals2 = (android.databinding.DynamicUtil.safeUnbox(state)) == (2);
            if((dirtyFlags & 0xbL) != 0) {
                if(stateEquals2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // With a null stone every value keeps its default, zero for the numbers and null for the
        // strings and the picture list, and the texts are then formatted from those defaults.
        if (((dirtyFlags & 0xaL) != 0)) {
                if (stone != null) {
                    // read stone.stonePicInfoEntityList
                    stonePicInfoEntityList = stone.getStonePicInfoEntityList();
                    // read stone.stoneRate
                    stoneRate = stone.getStoneRate();
                    // read stone.quantity
                    stoneQuantity = stone.getQuantity();
                    // read stone.varietyName
                    stoneVarietyName = stone.getVarietyName();
                    // read stone.stonePrice
                    stonePrice = stone.getStonePrice();
                    // read stone.city
                    stoneCity = stone.getCity();
                }

            // getFromList yields null for an empty list, so firstPicture and its address stay null
            // and loadImage receives a null address.
            if (stonePicInfoEntityList != null) {
                // read stone.stonePicInfoEntityList[0]
                firstPicture = getFromList(stonePicInfoEntityList, 0);
            }

            // The rate is scaled by 10 before formatting; for example, a stoneRate of 0.85 gives a
            // discount of 8.5.
            discount = stoneRate * 10d;
            // Each text substitutes one stone value into a format string from the view's
            // resources. Quantity and price are ints, city is a String and discount is a double,
            // so each string's specifier must accept that type or String.format throws.
            amountText = java.lang.String.format(tvAmount.getResources().getString(R.string.string_amount), stoneQuantity);
            moneyText = java.lang.String.format(tvMoney.getResources().getString(R.string.string_money), stonePrice);
            addressText = java.lang.String.format(tvAddress.getResources().getString(R.string.string_address), stoneCity);

                if (firstPicture != null) {
                    // read stone.stonePicInfoEntityList[0].picAdrr
                    firstPicturePicAdrr = firstPicture.getPicAdrr();
                }

            discountText = java.lang.String.format(tvDiscount.getResources().getString(R.string.string_discount), discount);
        }
        // Mask 0xc covers priceType and invalidate-all. A null priceType unboxes to 0 and so shows
        // the divider just as 0 does; any other value hides it with GONE. The comparison is also
        // kept as bit 0x200 (true) or 0x100 (false).
        if (((dirtyFlags & 0xcL) != 0)) {
                // read (priceType) == (0)
                priceTypeEquals0 = (android.databinding.DynamicUtil.safeUnbox(priceType)) == (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(priceTypeEquals0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (priceType) == (0) ? View.VISIBLE : View.GONE
                viewDividerVisibility = ((priceTypeEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This block runs only when state == 2 set bit 0x20 above. With a null stone, stoneState
        // stays 0, so showState is false.
        if (((dirtyFlags & 0x20L) != 0)) {
                if (stone != null) {
                    // read stone.state
                    stoneState = stone.getState();
                }

                // read (stone.state) == (-1)
                showState = (stoneState) == (-1);
        }
        // Trace: state 2 with stone.state -1 gives showState true, tvState VISIBLE and bit 0x80.
        // State 2 with stone.state 0, or state 1 with any stone, gives GONE and bit 0x40. When
        // state is not 2, the stone's state is never read.
        if (((dirtyFlags & 0xbL) != 0)) {
                // read (state) == (2) ? (stone.state) == (-1) : false
                showState = ((stateEquals2) ? (showState) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(showState) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                tvStateVisibility = ((showState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The picture and four texts are written only under 0xa; tvPrice is never set here. The
        // same gray shape drawable is looked up and passed for both drawable arguments of
        // loadImage.
        if ((dirtyFlags & 0xaL) != 0) {
            com.calnorel.jianwei.util.ImageBindingAdapter.loadImage(this.ivPicture, firstPicturePicAdrr, getDrawableFromResource(ivPicture, R.drawable.shape_bg_gray), getDrawableFromResource(ivPicture, R.drawable.shape_bg_gray));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, discountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVarietyName, stoneVarietyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, moneyText);
        }
        // Visibility writes happen only under their own masks; for example, setPriceType alone
        // leaves tvState untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            this.tvState.setVisibility(tvStateVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.viewDivider.setVisibility(viewDividerVisibility);
        }
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout into root, attaching it only if attachToRoot is
        // true, and returns its binding.
        return DataBindingUtil.<ItemProductBinding>inflate(inflater, R.layout.item_product, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the new view through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_product, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with a null
        // tag, makes the method throw RuntimeException.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): stone
        flag 2 (0x4L): priceType
        flag 3 (0x8L): all (invalidateAll)
        flag 4 (0x10L): state == 2 is false
        flag 5 (0x20L): state == 2 is true
        flag 6 (0x40L): tvState hidden
        flag 7 (0x80L): tvState shown
        flag 8 (0x100L): priceType == 0 is false
        flag 9 (0x200L): priceType == 0 is true
      flag mapping end*/
}
