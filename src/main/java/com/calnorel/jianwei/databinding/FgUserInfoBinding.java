/*
 * Binds the user info layout to a fragment and a user model. setFragment and setUser mark bits 0x1
 * and 0x2 and schedule a rebind. executeBindings takes and clears the bits, then does two things:
 * when the user bit is set it copies four user fields into their views, and when the fragment bit
 * is set it wires tvPAndC's tap to the fragment's chooseAddress. invalidateAll sets 0x4, which
 * both masks include, so a full rebind does both.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.model.UserModel;
import com.calnorel.jianwei.module.info.UserInfoFragment;

public class FgUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final EditText etShopName;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView tvPAndC;
    // variables
    private UserInfoClickListener mListener;
    @Nullable
    private UserInfoFragment fragment;
    @Nullable
    private UserModel user;

    public FgUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root LinearLayout at 0, etShopName at 1, tvPAndC at 2, etAddress at 3
        // and tvMobile at 4; a different view type at a slot fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etAddress = (EditText) bindings[3];
        this.etAddress.setTag(null);
        this.tvMobile = (TextView) bindings[4];
        this.tvMobile.setTag(null);
        this.etShopName = (EditText) bindings[1];
        this.etShopName.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPAndC = (TextView) bindings[2];
        this.tvPAndC.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 3 mean fragment and user here, as in the user page binding. Any other id
        // returns false, and a value of the wrong type throws on the cast.
        if (4 == variableId) {
            setFragment((UserInfoFragment) variable);
        }
        else if (3 == variableId) {
            setUser((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable UserInfoFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public UserInfoFragment getFragment() {
        return fragment;
    }
    public void setUser(@Nullable UserModel user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public UserModel getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so changes made inside the user model reach the views
        // only when setUser is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPAndC = null;
        com.calnorel.jianwei.module.info.UserInfoFragment fragment = this.fragment;
        java.lang.String userMobile = null;
        com.calnorel.jianwei.model.UserModel user = this.user;
        java.lang.String userShopName = null;
        java.lang.String userAddress = null;
        UserInfoClickListener chooseAddressListener = null;

        // Mask 0x5 means fragment or a full rebind; with a null fragment the listener stays null
        // and the click handler is cleared below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (fragment != null) {
                chooseAddressListener = mListener;
                if (chooseAddressListener == null) {
                    chooseAddressListener = new UserInfoClickListener();
                    mListener = chooseAddressListener;
                }
                chooseAddressListener = chooseAddressListener.withFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null user leaves all four strings null, and the views are then given null instead
            // of keeping their old text.
            if(user != null) {
                // read user.pAndC
                userPAndC = user.getPAndC();
                // read user.shopName
                userShopName = user.getShopName();
                // read user.mobile
                userMobile = user.getMobile();
                // read user.address
                userAddress = user.getAddress();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The editable fields are rewritten on every user change or full rebind, so text typed
            // into etAddress or etShopName is replaced by the model's value when setUser runs.
            TextViewBindingAdapter.setText(this.etAddress, userAddress);
            TextViewBindingAdapter.setText(this.tvMobile, userMobile);
            TextViewBindingAdapter.setText(this.etShopName, userShopName);
            TextViewBindingAdapter.setText(this.tvPAndC, userPAndC);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvPAndC.setOnClickListener(chooseAddressListener);
        }
    }

    @NonNull
    public static FgUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FgUserInfoBinding>inflate(inflater, R.layout.fg_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FgUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fg_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static FgUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fg_user_info_0 is accepted; any other tag throws.
        if (!"layout/fg_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgUserInfoBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class UserInfoClickListener implements android.view.View.OnClickListener{
        private UserInfoFragment fragment;
        public UserInfoClickListener withFragment(UserInfoFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment, so no click handler is set for it.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.chooseAddress(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
