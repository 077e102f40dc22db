/*
 * Binds the stone publishing layout to a fragment and a stone model. It finds the layout's views
 * once, and each rebind copies the model's numbers into edit boxes as text and points three click
 * targets at the fragment. Each setter stores its value, sets a dirty bit (0x1 fragment, 0x2
 * model, 0x4 everything) and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views they cover. A number that is zero or below is
 * shown as the empty_string resource instead of the number.
 */
package com.calnorel.jianwei.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.model.StoneModel;
import com.calnorel.jianwei.module.publish.PublicStoneFragment;

/**
 * Holds the views and variables of the fg_public_stone layout; the static inflate and bind methods
 * build instances, and bind refuses any view that does not carry this layout's root tag.
 */
public class PublicStoneBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 11 to 25, and the constructor reads each view back from the
     * same slot, so a slot number here must match its index there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the only views found are the ones in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvPicture, 11);
        sViewsWithIds.put(R.id.rgColor, 12);
        sViewsWithIds.put(R.id.rbGray, 13);
        sViewsWithIds.put(R.id.rbYellow, 14);
        sViewsWithIds.put(R.id.rbWhite, 15);
        sViewsWithIds.put(R.id.rbBlack, 16);
        sViewsWithIds.put(R.id.rbOther, 17);
        sViewsWithIds.put(R.id.rgLine, 18);
        sViewsWithIds.put(R.id.rbHen, 19);
        sViewsWithIds.put(R.id.rbXie, 20);
        sViewsWithIds.put(R.id.rbLuan, 21);
        sViewsWithIds.put(R.id.llBottom, 22);
        sViewsWithIds.put(R.id.llSuccess, 23);
        sViewsWithIds.put(R.id.tvStates, 24);
        sViewsWithIds.put(R.id.tvCon, 25);
    }
    // views
    @NonNull
    public final com.calnorel.jianwei.ui.widget.CustomGridView cvPicture;
    @NonNull
    public final android.widget.EditText quantityEdit;
    @NonNull
    public final android.widget.EditText descEdit;
    @NonNull
    public final android.widget.EditText heightEdit;
    @NonNull
    public final android.widget.EditText lengthEdit;
    @NonNull
    public final android.widget.EditText priceEdit;
    @NonNull
    public final android.widget.EditText curPriceEdit;
    @NonNull
    public final android.widget.EditText widthEdit;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llSuccess;
    // variables
    @Nullable
    private PublicStoneFragment mFragment;
    @Nullable
    private StoneModel mStoneModel;
    /**
     * Listener instances are cached per binding so that a rebind points the existing object at the
     * new fragment instead of allocating another.
     */
    private PublicStoneBinding.PickClickListener mFragmentGoSearchAndroidViewViewOnClickListener;
    private PublicStoneBinding.PublishClickListener mFragmentPublishAndroidViewViewOnClickListener;
    private PublicStoneBinding.SaveClickListener mFragmentSaveAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x4 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView saveDraftText;
    @NonNull
    private final android.widget.TextView publishText;
    @NonNull
    public final android.widget.RadioButton rbBlack;
    @NonNull
    public final android.widget.RadioButton rbGray;
    @NonNull
    public final android.widget.RadioButton rbHen;
    @NonNull
    public final android.widget.RadioButton rbLuan;
    @NonNull
    public final android.widget.RadioButton rbOther;
    @NonNull
    public final android.widget.RadioButton rbWhite;
    @NonNull
    public final android.widget.RadioButton rbXie;
    @NonNull
    public final android.widget.RadioButton rbYellow;
    @NonNull
    public final android.widget.RadioGroup rgColor;
    @NonNull
    public final android.widget.RadioGroup rgLine;
    @NonNull
    public final android.widget.TextView tvCon;
    @NonNull
    public final android.widget.TextView tvStates;
    @NonNull
    public final android.widget.TextView varietyText;

    /**
     * Finds every view once, clears the lookup tags on the bound ones, marks the root and
     * schedules the first full bind.
     */
    public PublicStoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 26 is the number of slots, indexes 0 to 25, so it has to stay above the highest slot
        // used, 25 for tvCon.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.cvPicture = (com.calnorel.jianwei.ui.widget.CustomGridView) bindings[11];
        this.quantityEdit = (android.widget.EditText) bindings[3];
        // Slots 1 to 10 are tagged views, and their tag is cleared once the view is found, so the
        // tag does not stay on the widget.
        this.quantityEdit.setTag(null);
        this.descEdit = (android.widget.EditText) bindings[8];
        this.descEdit.setTag(null);
        this.heightEdit = (android.widget.EditText) bindings[6];
        this.heightEdit.setTag(null);
        this.lengthEdit = (android.widget.EditText) bindings[4];
        this.lengthEdit.setTag(null);
        this.priceEdit = (android.widget.EditText) bindings[2];
        this.priceEdit.setTag(null);
        this.curPriceEdit = (android.widget.EditText) bindings[1];
        this.curPriceEdit.setTag(null);
        this.widthEdit = (android.widget.EditText) bindings[5];
        this.widthEdit.setTag(null);
        this.llBottom = (android.widget.LinearLayout) bindings[22];
        this.llSuccess = (android.widget.LinearLayout) bindings[23];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveDraftText = (android.widget.TextView) bindings[10];
        this.saveDraftText.setTag(null);
        this.publishText = (android.widget.TextView) bindings[9];
        this.publishText.setTag(null);
        this.rbBlack = (android.widget.RadioButton) bindings[16];
        this.rbGray = (android.widget.RadioButton) bindings[13];
        this.rbHen = (android.widget.RadioButton) bindings[19];
        this.rbLuan = (android.widget.RadioButton) bindings[21];
        this.rbOther = (android.widget.RadioButton) bindings[17];
        this.rbWhite = (android.widget.RadioButton) bindings[15];
        this.rbXie = (android.widget.RadioButton) bindings[20];
        this.rbYellow = (android.widget.RadioButton) bindings[14];
        this.rgColor = (android.widget.RadioGroup) bindings[12];
        this.rgLine = (android.widget.RadioGroup) bindings[18];
        this.tvCon = (android.widget.TextView) bindings[25];
        this.tvStates = (android.widget.TextView) bindings[24];
        this.varietyText = (android.widget.TextView) bindings[7];
        this.varietyText.setTag(null);
        // Marks the root view so this binding can be looked up from it later.
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses no work because 0x4 falls inside both masks
                // tested later (0x5 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable bit or the full-rebind bit, counts as a pending
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the fragment and 3 is the stone model; any other id returns false
        // without changing state, and a value of the wrong type fails on the cast.
        if (4 == variableId) {
            setFragment((PublicStoneFragment) variable);
        }
        else if (3 == variableId) {
            setStoneModel((StoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable PublicStoneFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets only the fragment bit, so the next bind rewires the click listeners but leaves
            // the edit texts as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 4 changed, then requests a bind pass to apply the
        // new value.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public PublicStoneFragment getFragment() {
        return mFragment;
    }

    public void setStoneModel(@Nullable StoneModel StoneModel) {
        this.mStoneModel = StoneModel;
        synchronized(this) {
            // Sets only the model bit, so the next bind rewrites the texts but leaves the
            // listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public StoneModel getStoneModel() {
        return mStoneModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with no observed fields (0 passed to super),
        // so nothing here reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a setter called during the bind
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String quantityText = null;
        String lengthText = null;
        PublicStoneFragment fragment = mFragment;
        String heightText = null;
        String widthText = null;
        StoneModel stoneModel = mStoneModel;
        android.view.View.OnClickListener fragmentGoSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentPublishAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentSaveAndroidViewViewOnClickListener = null;

        // 0x5 means the fragment changed or a full bind. With a null fragment the three locals
        // stay null, and the setOnClickListener calls at the end remove the click handlers.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fragment != null) {
                    // read fragment::goSearch
                    mFragmentGoSearchAndroidViewViewOnClickListener = (mFragmentGoSearchAndroidViewViewOnClickListener == null) ? new PickClickListener() : mFragmentGoSearchAndroidViewViewOnClickListener;
                    fragmentGoSearchAndroidViewViewOnClickListener = mFragmentGoSearchAndroidViewViewOnClickListener.setValue(fragment);
                    // read fragment::publish
                    mFragmentPublishAndroidViewViewOnClickListener = (mFragmentPublishAndroidViewViewOnClickListener == null) ? new PublishClickListener() : mFragmentPublishAndroidViewViewOnClickListener;
                    fragmentPublishAndroidViewViewOnClickListener = mFragmentPublishAndroidViewViewOnClickListener.setValue(fragment);
                    // read fragment::save
                    mFragmentSaveAndroidViewViewOnClickListener = (mFragmentSaveAndroidViewViewOnClickListener == null) ? new SaveClickListener() : mFragmentSaveAndroidViewViewOnClickListener;
                    fragmentSaveAndroidViewViewOnClickListener = mFragmentSaveAndroidViewViewOnClickListener.setValue(fragment);
                }
        }

        int stoneModelStoneLength = 0;
        String stoneModelStoneDesc = null;
        int stoneModelQuantity = 0;
        int stoneModelStoneCurPrice = 0;
        int stoneModelStoneWidth = 0;
        int stoneModelStoneHeigth = 0;
        String varietyTextStoneModelVarietyName = null;
        boolean stoneModelStoneLengthGreaterThan0 = false;
        boolean stoneModelQuantityGreaterThan0 = false;
        boolean stoneModelStoneCurPriceGreaterThan0 = false;
        boolean stoneModelStoneWidthGreaterThan0 = false;
        boolean stoneModelStoneHeigthGreaterThan0 = false;
        // 0x6 means the model changed or a full bind.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every number stays 0 and both strings stay null, so each
                // positive test below fails, the number boxes get empty_string, and the
                // description and variety texts are set to null.
                if (stoneModel != null) {
                    // read stoneModel.stoneLength
                    stoneModelStoneLength = stoneModel.getStoneLength();
                    // read stoneModel.stoneDesc
                    stoneModelStoneDesc = stoneModel.getStoneDesc();
                    // read stoneModel.quantity
                    stoneModelQuantity = stoneModel.getQuantity();
                    // read stoneModel.stoneCurPrice
                    stoneModelStoneCurPrice = stoneModel.getStoneCurPrice();
                    // read stoneModel.stoneWidth
                    stoneModelStoneWidth = stoneModel.getStoneWidth();
                    // read stoneModel.stoneHeigth
                    stoneModelStoneHeigth = stoneModel.getStoneHeigth();
                    // read stoneModel.varietyName
                    varietyTextStoneModelVarietyName = stoneModel.getVarietyName();
                }

                // The test is strictly greater than zero, so a negative length is shown as empty
                // exactly like 0.
                stoneModelStoneLengthGreaterThan0 = stoneModelStoneLength > 0;
                stoneModelQuantityGreaterThan0 = stoneModelQuantity > 0;
                stoneModelStoneCurPriceGreaterThan0 = stoneModelStoneCurPrice > 0;
                stoneModelStoneWidthGreaterThan0 = stoneModelStoneWidth > 0;
                stoneModelStoneHeigthGreaterThan0 = stoneModelStoneHeigth > 0;
            if((dirtyFlags & 0x6L) != 0) {
                // The branch bits go only into the local copy and are used to decide which numbers
                // become text. For example, length 120 sets 0x4000, so lengthText becomes "120";
                // length 0 sets 0x2000, and no conversion happens.
                if(stoneModelStoneLengthGreaterThan0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Quantity works the same way with 0x400 for positive and 0x200 otherwise;
                // quantity 3 becomes the text "3".
                if(stoneModelQuantityGreaterThan0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // The current price sets two bits; 0x100 builds its own text.
                if(stoneModelStoneCurPriceGreaterThan0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Width uses 0x40 when positive and 0x20 otherwise.
                if(stoneModelStoneWidthGreaterThan0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Height uses 0x10 when positive and 0x8 otherwise.
                if(stoneModelStoneHeigthGreaterThan0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A number is converted only when its positive bit is set; otherwise its text stays null
        // and the choice below takes the resource string.
        if ((dirtyFlags & 0x400L) != 0) {
            quantityText = String.valueOf(stoneModelQuantity);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            lengthText = String.valueOf(stoneModelStoneLength);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            heightText = String.valueOf(stoneModelStoneHeigth);
        }
        // the stone price is only converted when it is positive
        String priceText = (stoneModel != null && stoneModel.getStonePrice() > 0) ? String.valueOf(stoneModel.getStonePrice()) : null;
        // 0x100 can be set only by the current-price branch above, so outside a model or full bind
        // this stays null.
        String curPriceText = ((dirtyFlags & 0x100L) != 0) ? String.valueOf(stoneModelStoneCurPrice) : null;
        if ((dirtyFlags & 0x40L) != 0) {
            widthText = String.valueOf(stoneModelStoneWidth);
        }

        String lengthEditText = null;
        String priceEditText = null;
        String quantityEditText = null;
        String curPriceEditText = null;
        String widthEditText = null;
        String heightEditText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Each box gets its number text when the value is positive, or else empty_string read
            // through that box's own resources. For example, height 0 gives empty_string, and
            // height 45 gives "45".
            heightEditText = stoneModelStoneHeigthGreaterThan0 ? heightText : heightEdit.getResources().getString(R.string.empty_string);
            widthEditText = stoneModelStoneWidthGreaterThan0 ? widthText : widthEdit.getResources().getString(R.string.empty_string);
            curPriceEditText = stoneModelStoneCurPriceGreaterThan0 ? curPriceText : curPriceEdit.getResources().getString(R.string.empty_string);
            quantityEditText = stoneModelQuantityGreaterThan0 ? quantityText : quantityEdit.getResources().getString(R.string.empty_string);
            // The price field follows whether the stone price itself is positive, like the others.
            priceEditText = priceText != null ? priceText : priceEdit.getResources().getString(R.string.empty_string);
            lengthEditText = stoneModelStoneLengthGreaterThan0 ? lengthText : lengthEdit.getResources().getString(R.string.empty_string);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityEdit, quantityEditText);
            // The description and variety name go through unchanged, so a null from the model or a
            // null model clears these views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descEdit, stoneModelStoneDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heightEdit, heightEditText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lengthEdit, lengthEditText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, priceEditText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPriceEdit, curPriceEditText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.widthEdit, widthEditText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.varietyText, varietyTextStoneModelVarietyName);
        }
        // Fragment or full binds only; a null listener here detaches the click handler from that
        // view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.saveDraftText.setOnClickListener(fragmentSaveAndroidViewViewOnClickListener);
            this.publishText.setOnClickListener(fragmentPublishAndroidViewViewOnClickListener);
            // A click on the variety text goes to the fragment's goSearch, publishText to publish,
            // and saveDraftText to save.
            this.varietyText.setOnClickListener(fragmentGoSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PickClickListener implements android.view.View.OnClickListener{
        private PublicStoneFragment value;
        public PickClickListener setValue(PublicStoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSearch(arg0); 
        }
    }
    public static class PublishClickListener implements android.view.View.OnClickListener{
        private PublicStoneFragment value;
        /**
         * Same contract as the pick listener: a null fragment gives a null listener, and a
         * non-null one gives this instance.
         */
        public PublishClickListener setValue(PublicStoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.publish(arg0); 
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private PublicStoneFragment value;
        /**
         * Same contract again, forwarding to the fragment's save.
         */
        public SaveClickListener setValue(PublicStoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    /**
     * Uses the default binding component and passes the parent and attach flag on to the
     * four-argument overload.
     */
    @NonNull
    public static PublicStoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicStoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fg_public_stone under the given parent and returns its binding.
        return android.databinding.DataBindingUtil.<PublicStoneBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_public_stone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PublicStoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicStoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_public_stone, null, false), bindingComponent);
    }
    @NonNull
    public static PublicStoneBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicStoneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of fg_public_stone carries the tag "layout/fg_public_stone_0"; any other view,
        // or one with no tag, throws with the tag it actually had.
        if (!"layout/fg_public_stone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicStoneBinding(bindingComponent, view);
    }
}
