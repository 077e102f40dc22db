/*
 * Maps fg_login's views into fields and attaches click listeners taken from a LoginFragment.
 * setFragment stores the fragment, sets bit 0x1 and requests a rebind. executeBindings then wraps
 * the fragment in two listeners kept on the binding, or clears the clicks when the fragment is
 * null. Bit 0x2 is the full refresh that the constructor's invalidateAll sets, so the first pass
 * runs even before any fragment is given.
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

/**
 * Binding for fg_login. Only the fragment variable is bound; it supplies the click handlers for
 * tvLogin and tvForgetPassword.
 */
public class LoginBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are found by these ids, and slots 0 to 2 by layout tag. The field each slot
     * fills is chosen by slot number in the constructor, not by the id's name.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.llPwd, 5);
        sViewsWithIds.put(R.id.etPwd, 6);
        sViewsWithIds.put(R.id.ch, 7);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbShowPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.TextView tvForgetPassword;
    // variables
    @Nullable
    private com.calnorel.jianwei.module.login.LoginFragment mFragment;
    // listeners
    private com.calnorel.jianwei.databinding.LoginBinding.LoginClickListener mFragmentOnLoginAndroidViewViewOnClickListener;
    /**
     * Like the login listener field, this starts null, is created on the first rebind with a
     * non-null fragment, and is then reused with only its target replaced.
     */
    private com.calnorel.jianwei.databinding.LoginBinding.ResetClickListener mFragmentOnResetAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new fragment and 0x2 a full refresh. The starting -1L is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7; slot 7 is the highest one used.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbShowPassword = (android.widget.CheckBox) bindings[7];
        this.etPhone = (android.widget.EditText) bindings[4];
        this.etPassword = (android.widget.EditText) bindings[6];
        this.llPassword = (android.widget.LinearLayout) bindings[5];
        // Only the tagged views, slots 0 to 2, have their lookup tags cleared.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[3];
        this.tvForgetPassword = (android.widget.TextView) bindings[1];
        this.tvForgetPassword.setTag(null);
        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // each setFragment.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding variable id: 4 = fragment
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 is accepted; any other id returns false, and a value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((com.calnorel.jianwei.module.login.LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A later call before the rebind replaces the earlier fragment, since executeBindings reads
     * mFragment only once.
     */
    public void setFragment(@Nullable com.calnorel.jianwei.module.login.LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.calnorel.jianwei.module.login.LoginFragment getFragment() {
        return mFragment;
    }

    /**
     * No observable fields are watched, so only setFragment and invalidateAll mark the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setFragment during this pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnorel.jianwei.module.login.LoginFragment fragment = mFragment;
        com.calnorel.jianwei.databinding.LoginBinding.LoginClickListener fragmentOnLoginAndroidViewViewOnClickListener7 = null;
        com.calnorel.jianwei.databinding.LoginBinding.ResetClickListener fragmentOnResetAndroidViewViewOnClickListener8 = null;

        // Matches a new fragment or a full refresh. With a null fragment both listener locals stay
        // null, and the calls below remove click handling from tvLogin and tvForgetPassword.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    // read fragment::login
                    fragmentOnLoginAndroidViewViewOnClickListener7 = (((mFragmentOnLoginAndroidViewViewOnClickListener == null) ? (mFragmentOnLoginAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.LoginBinding.LoginClickListener()) : mFragmentOnLoginAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::reset
                    fragmentOnResetAndroidViewViewOnClickListener8 = (((mFragmentOnResetAndroidViewViewOnClickListener == null) ? (mFragmentOnResetAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.LoginBinding.ResetClickListener()) : mFragmentOnResetAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // tvLogin calls fragment.login and tvForgetPassword calls fragment.reset.
            this.tvLogin.setOnClickListener(fragmentOnLoginAndroidViewViewOnClickListener7);
            this.tvForgetPassword.setOnClickListener(fragmentOnResetAndroidViewViewOnClickListener8);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.calnorel.jianwei.module.login.LoginFragment value;
        /**
         * Returns null for a null fragment, so a listener without a target is never attached.
         */
        public LoginClickListener setValue(com.calnorel.jianwei.module.login.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's login.
            this.value.login(arg0);
        }
    }
    public static class ResetClickListener implements android.view.View.OnClickListener{
        private com.calnorel.jianwei.module.login.LoginFragment value;
        public ResetClickListener setValue(com.calnorel.jianwei.module.login.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's reset.
            this.value.reset(arg0);
        }
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.fg_login, null, false), bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.fg_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the fg_login root tag; any other tag throws a RuntimeException that shows
        // it.
        if (!"layout/fg_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
