/*
 * Binds the user page layout to three variables: a nullable login flag, the fragment that handles
 * clicks, and a user model. Each setter stores its value, sets its bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the lock, then
 * redoes only the view updates whose mask matches. The login flag decides two things: whether the
 * four value texts show formatted user fields or the not-logged-in string, and which of the
 * login/register texts and the logout text are visible. Six cached listener objects route taps on
 * the texts and rows to methods on the fragment.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.model.UserModel;
import com.calnorel.jianwei.module.mine.UserFragment;

public class FgUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvShopNameDes, 14);
        sViewsWithIds.put(R.id.arrow, 15);
        sViewsWithIds.put(R.id.tvAreaDes, 16);
        sViewsWithIds.put(R.id.tvAddressDes, 17);
        sViewsWithIds.put(R.id.tvPhoneDes, 18);
    }
    // views
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    private final ScrollView svContent;
    @NonNull
    private final TextView tvAttention;
    @NonNull
    private final TextView tvAbout;
    @NonNull
    private final TextView tvLogin;
    @NonNull
    private final TextView tvRegister;
    @NonNull
    private final TextView tvLogout;
    @NonNull
    private final ConstraintLayout layoutShopName;
    @NonNull
    private final ConstraintLayout layoutArea;
    @NonNull
    private final ConstraintLayout layoutAddress;
    @NonNull
    private final ConstraintLayout layoutPhone;
    @NonNull
    public final TextView tvAddressValue;
    @NonNull
    public final TextView tvAddressDes;
    @NonNull
    public final TextView tvAreaValue;
    @NonNull
    public final TextView tvAreaDes;
    @NonNull
    public final TextView tvPhoneValue;
    @NonNull
    public final TextView tvPhoneDes;
    @NonNull
    public final TextView tvShopNameValue;
    @NonNull
    public final TextView tvShopNameDes;
    // variables
    private GoLoginClickListener mGoLoginListener;
    private GoRegisterClickListener mGoRegisterListener;
    private GoUserInfoClickListener mGoUserInfoListener;
    private GoAboutClickListener mGoAboutListener;
    private GoAttentionClickListener mGoAttentionListener;
    private LogoutClickListener mLogoutListener;
    @Nullable
    private Boolean loggedIn;
    @Nullable
    private UserFragment fragment;
    @Nullable
    private UserModel user;

    public FgUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects 19 binding slots, indices 0 to 18. The casts below throw ClassCastException if
        // the layout puts a different view type at a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[15];
        this.svContent = (ScrollView) bindings[0];
        // Clearing the tag removes the binding marker so the view's tag is free again. Views found
        // by id (slots 14 to 18) never had such a tag and are not cleared.
        this.svContent.setTag(null);
        this.tvAttention = (TextView) bindings[1];
        this.tvAttention.setTag(null);
        this.tvAbout = (TextView) bindings[10];
        this.tvAbout.setTag(null);
        this.tvLogin = (TextView) bindings[11];
        this.tvLogin.setTag(null);
        this.tvRegister = (TextView) bindings[12];
        this.tvRegister.setTag(null);
        this.tvLogout = (TextView) bindings[13];
        this.tvLogout.setTag(null);
        this.layoutShopName = (ConstraintLayout) bindings[2];
        this.layoutShopName.setTag(null);
        this.layoutArea = (ConstraintLayout) bindings[4];
        this.layoutArea.setTag(null);
        this.layoutAddress = (ConstraintLayout) bindings[6];
        this.layoutAddress.setTag(null);
        this.layoutPhone = (ConstraintLayout) bindings[8];
        this.layoutPhone.setTag(null);
        this.tvAddressValue = (TextView) bindings[7];
        this.tvAddressValue.setTag(null);
        this.tvAddressDes = (TextView) bindings[17];
        this.tvAreaValue = (TextView) bindings[5];
        this.tvAreaValue.setTag(null);
        this.tvAreaDes = (TextView) bindings[16];
        this.tvPhoneValue = (TextView) bindings[9];
        this.tvPhoneValue.setTag(null);
        this.tvPhoneDes = (TextView) bindings[18];
        this.tvShopNameValue = (TextView) bindings[3];
        this.tvShopNameValue.setTag(null);
        this.tvShopNameDes = (TextView) bindings[14];
        // Ties the root view to this binding so DataBindingUtil can find it again; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone is enough for a full rebind, because every mask tested in
                // executeBindings (0xd, 0x9, 0xa) includes 0x8. It also replaces the all-ones
                // start value of the field.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the generated variable ids for loggedIn, fragment and user. A value of the
        // wrong type throws ClassCastException on the cast, and an unknown id returns false so the
        // caller knows this layout lacks that variable.
        if (5 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else if (4 == variableId) {
            setFragment((UserFragment) variable);
        }
        else if (3 == variableId) {
            setUser((UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoggedIn(@Nullable Boolean loggedIn) {
        this.loggedIn = loggedIn;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the rebind; the views change when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }
    @Nullable
    public Boolean getLoggedIn() {
        return loggedIn;
    }
    /**
     * Bit 0x2 only reaches the listener block (mask 0xa), so a new fragment rewires clicks without
     * touching texts or visibility.
     */
    public void setFragment(@Nullable UserFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public UserFragment getFragment() {
        return fragment;
    }
    /**
     * Bit 0x4 is in mask 0xd, so a new user redoes the four value texts against the current login
     * flag but leaves visibility and listeners alone.
     */
    public void setUser(@Nullable UserModel user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Returns false because the constructor registers no observed fields (it passes 0 to
        // super), so no field change triggers a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works from a local copy of the flags, taken and zeroed under the lock; the branch bits
        // added below live only in this copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loggedIn = this.loggedIn;
        GoLoginClickListener goLoginListener = null;
        GoRegisterClickListener goRegisterListener = null;
        com.calnorel.jianwei.module.mine.UserFragment fragment = this.fragment;
        String tvShopNameValueAndroidString = null;
        GoUserInfoClickListener goUserInfoListener = null;
        GoAboutClickListener goAboutListener = null;
        com.calnorel.jianwei.model.UserModel user = this.user;
        GoAttentionClickListener goAttentionListener = null;
        LogoutClickListener logoutListener = null;
        String tvPhoneValueAndroidString = null;
        String tvAreaValueAndroidString = null;
        String tvAddressValueAndroidString = null;
        java.lang.String userShopName = null;
        java.lang.String userMobile = null;
        java.lang.String userProvince = null;
        java.lang.String userCity = null;
        java.lang.String userProvinceCity = null;
        java.lang.String userAddress = null;
        int loggedInViewVISIBLEViewGONE = 0;
        int loggedInViewGONEViewVISIBLE = 0;
        boolean loggedInBoolean = false;

        // Mask 0xd means loggedIn, user or a full rebind. The login value becomes branch bits:
        // 0x20, 0x80, 0x800 and 0x8000 when logged in, the 0x10 group otherwise, and the text
        // block at mask 0x88a0 tests only the logged-in group. For example, setLoggedIn(true)
        // gives 0x1, which matches 0xd and adds 0x88a0, so all four user texts are formatted.
        if ((dirtyFlags & 0xdL) != 0) {
            loggedInBoolean = DynamicUtil.safeUnbox(loggedIn);
            if ((dirtyFlags & 0xdL) != 0) {
                if(loggedInBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // Mask 0x9 leaves out the user bit, so visibility is recomputed only when the flag
            // itself changes or on a full rebind.
            if ((dirtyFlags & 0x9L) != 0) {
                if(loggedInBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Logged in, tvLogout is VISIBLE and tvLogin and tvRegister are GONE.
                // Logged out, it is the reverse.
                loggedInViewVISIBLEViewGONE = loggedInBoolean ? View.VISIBLE : View.GONE;
                loggedInViewGONEViewVISIBLE = loggedInBoolean ? View.GONE : View.VISIBLE;
            }
        }
        // Mask 0xa means fragment or a full rebind. With a null fragment every listener stays
        // null, and the setOnClickListener calls below clear the click handlers.
        if ((dirtyFlags & 0xaL) != 0) {
            if (fragment != null) {
                goLoginListener = mGoLoginListener;
                if (goLoginListener == null) {
                    goLoginListener = new GoLoginClickListener();
                    mGoLoginListener = goLoginListener;
                }
                // withFragment returns the same object for a non-null fragment, so the cached
                // listener is reused rather than recreated on each pass.
                goLoginListener = goLoginListener.withFragment(fragment);
                goRegisterListener = mGoRegisterListener;
                if (goRegisterListener == null) {
                    goRegisterListener = new GoRegisterClickListener();
                    mGoRegisterListener = goRegisterListener;
                }
                goRegisterListener = goRegisterListener.withFragment(fragment);
                goUserInfoListener = mGoUserInfoListener;
                if (goUserInfoListener == null) {
                    goUserInfoListener = new GoUserInfoClickListener();
                    mGoUserInfoListener = goUserInfoListener;
                }
                goUserInfoListener = goUserInfoListener.withFragment(fragment);
                goAboutListener = mGoAboutListener;
                if (goAboutListener == null) {
                    goAboutListener = new GoAboutClickListener();
                    mGoAboutListener = goAboutListener;
                }
                goAboutListener = goAboutListener.withFragment(fragment);
                goAttentionListener = mGoAttentionListener;
                if (goAttentionListener == null) {
                    goAttentionListener = new GoAttentionClickListener();
                    mGoAttentionListener = goAttentionListener;
                }
                goAttentionListener = goAttentionListener.withFragment(fragment);
                logoutListener = mLogoutListener;
                if (logoutListener == null) {
                    logoutListener = new LogoutClickListener();
                    mLogoutListener = logoutListener;
                }
                logoutListener = logoutListener.withFragment(fragment);
            }
        }
        // Runs only when the logged-in branch bits were added, so user fields are read only while
        // logged in. Each field is passed as the argument to the string_common format resource;
        // with a null user that argument is null.
        if ((dirtyFlags & 0x88a0L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                if (user != null) {
                    // read user.shopName
                    userShopName = user.getShopName();
                }
                tvShopNameValueAndroidString = java.lang.String.format(tvShopNameValue.getResources().getString(R.string.string_common), userShopName);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (user != null) {
                    // read user.mobile
                    userMobile = user.getMobile();
                }
                tvPhoneValueAndroidString = java.lang.String.format(tvPhoneValue.getResources().getString(R.string.string_common), userMobile);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (user != null) {
                    // read user.province
                    userProvince = user.getProvince();
                    // read user.city
                    userCity = user.getCity();
                }
                // Province and city are joined with no separator, so "A" and "B" give "AB". With a
                // null user both are null, and Java concatenation gives the text "nullnull".
                userProvinceCity = userProvince + userCity;
                tvAreaValueAndroidString = java.lang.String.format(tvAreaValue.getResources().getString(R.string.string_common), userProvinceCity);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (user != null) {
                    // read user.address
                    userAddress = user.getAddress();
                }
                tvAddressValueAndroidString = java.lang.String.format(tvAddressValue.getResources().getString(R.string.string_common), userAddress);
            }
        }
        // When logged out, each value text gets the string_not_login resource instead. The
        // logged-in branch bits are not set on that path, so a logged-out pass never reads the
        // user.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!loggedInBoolean) {
                tvAreaValueAndroidString = tvAreaValue.getResources().getString(R.string.string_not_login);
            }
            if (!loggedInBoolean) {
                tvPhoneValueAndroidString = tvPhoneValue.getResources().getString(R.string.string_not_login);
            }
            if (!loggedInBoolean) {
                tvAddressValueAndroidString = tvAddressValue.getResources().getString(R.string.string_not_login);
            }
            if (!loggedInBoolean) {
                tvShopNameValueAndroidString = tvShopNameValue.getResources().getString(R.string.string_not_login);
            }
        }
        // The four rows share one listener, so tapping any of them calls goUserInfo on the
        // fragment.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvAttention.setOnClickListener(goAttentionListener);
            this.tvAbout.setOnClickListener(goAboutListener);
            this.tvLogin.setOnClickListener(goLoginListener);
            this.tvRegister.setOnClickListener(goRegisterListener);
            this.tvLogout.setOnClickListener(logoutListener);
            this.layoutShopName.setOnClickListener(goUserInfoListener);
            this.layoutArea.setOnClickListener(goUserInfoListener);
            this.layoutAddress.setOnClickListener(goUserInfoListener);
            this.layoutPhone.setOnClickListener(goUserInfoListener);
        }
        // Login and register share one value and logout gets the opposite, so exactly one of the
        // two groups is visible at a time.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvLogin.setVisibility(loggedInViewGONEViewVISIBLE);
            this.tvRegister.setVisibility(loggedInViewGONEViewVISIBLE);
            this.tvLogout.setVisibility(loggedInViewVISIBLEViewGONE);
        }
        // Texts are set under mask 0xd, so a new user or a new login flag always rewrites all four
        // texts, logged in or not.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressValue, tvAddressValueAndroidString);
            TextViewBindingAdapter.setText(this.tvAreaValue, tvAreaValueAndroidString);
            TextViewBindingAdapter.setText(this.tvPhoneValue, tvPhoneValueAndroidString);
            TextViewBindingAdapter.setText(this.tvShopNameValue, tvShopNameValueAndroidString);
        }
    }

    @NonNull
    public static FgUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fg_user and builds this binding; attachToRoot decides whether
        // the new view is added to root.
        return DataBindingUtil.<FgUserBinding>inflate(inflater, R.layout.fg_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FgUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.fg_user, null, false), bindingComponent);
    }

    @NonNull
    public static FgUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root must carry the tag layout/fg_user_0; any other view, including one
        // with no tag, throws instead of binding wrong slots.
        if (!"layout/fg_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgUserBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        private UserFragment fragment;
        /**
         * Stores the fragment and returns this only when it is non-null; a null fragment yields a
         * null listener and so no click handler.
         */
        public LogoutClickListener withFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view to the fragment's logout method; each listener class below
            // does the same with a different fragment method.
            this.fragment.logout(view);
        }
    }
    public static class GoAttentionClickListener implements android.view.View.OnClickListener{
        private UserFragment fragment;
        public GoAttentionClickListener withFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.goAttention(view);
        }
    }
    public static class GoAboutClickListener implements android.view.View.OnClickListener{
        private UserFragment fragment;
        public GoAboutClickListener withFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.goAbout(view);
        }
    }
    public static class GoUserInfoClickListener implements android.view.View.OnClickListener{
        private UserFragment fragment;
        public GoUserInfoClickListener withFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.goUserInfo(view);
        }
    }
    public static class GoRegisterClickListener implements android.view.View.OnClickListener{
        private UserFragment fragment;
        public GoRegisterClickListener withFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.goRegister(view);
        }
    }
    public static class GoLoginClickListener implements android.view.View.OnClickListener{
        private UserFragment fragment;
        public GoLoginClickListener withFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.fragment.goLogin(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggedIn
        flag 1 (0x2L): fragment
        flag 2 (0x4L): user
        flag 3 (0x8L): null
        flags 4-15 (0x10L-0x8000L): branch taken on loggedIn for the texts and visibilities
    flag mapping end*/
}
