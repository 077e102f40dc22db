/*
 * Binds the registration layout to a register type and a fragment. The type decides which step
 * rows and the hint are visible, how the two step labels are coloured and iconed, and what the
 * next button says. The fragment supplies the handlers for the next and send-code clicks. Each
 * setter stores its value, sets a dirty bit (0x1 type, 0x2 fragment, 0x4 everything) and asks for
 * a rebind. executeBindings takes and clears the bits under the object lock and updates only what
 * they cover, and a null type is unboxed to 0, so it is shown like type 0.
 */
package com.calnorel.jianwei.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.module.register.RegisterFragment;

/**
 * Holds the views and variables of the fg_register layout; instances come from the static inflate
 * and bind methods, and bind checks the root tag first.
 */
public class RegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 14 are found by id; the constructor reads them back from these indexes
        // without clearing their tags.
        sViewsWithIds.put(R.id.llStep, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.etCode, 12);
        sViewsWithIds.put(R.id.etPwd, 13);
        sViewsWithIds.put(R.id.etPwdConfirm, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.EditText pwdEdit;
    @NonNull
    public final android.widget.EditText pwdConfirmEdit;
    @NonNull
    public final android.widget.LinearLayout phoneStepLayout;
    @NonNull
    public final android.widget.LinearLayout codeStepLayout;
    @NonNull
    public final android.widget.LinearLayout pwdStepLayout;
    @NonNull
    public final android.widget.LinearLayout pwdConfirmStepLayout;
    @NonNull
    public final android.widget.LinearLayout stepLayout;
    // variables
    @Nullable
    private Integer mRegisterType;
    @Nullable
    private RegisterFragment mFragment;
    /**
     * Cached per binding so a rebind reuses one listener per action and only swaps the fragment it
     * calls.
     */
    private RegisterBinding.NextStepClickListener mFragmentRegisterAndroidViewViewOnClickListener;
    private RegisterBinding.SendCodeClickListener mFragmentGetCodeAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final com.calnorel.jianwei.ui.widget.DrawCenterTextView phoneStepText;
    @NonNull
    private final com.calnorel.jianwei.ui.widget.DrawCenterTextView passwordStepText;
    @NonNull
    private final android.widget.TextView nextText;
    @NonNull
    public final com.calnorel.jianwei.ui.widget.CountDownTextView sendCodeText;
    @NonNull
    public final android.widget.TextView hintText;

    public RegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots, indexes 0 to 14, matching the highest slot, 14 for etPwdConfirm.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.codeEdit = (android.widget.EditText) bindings[12];
        this.phoneEdit = (android.widget.EditText) bindings[11];
        this.pwdEdit = (android.widget.EditText) bindings[13];
        this.pwdConfirmEdit = (android.widget.EditText) bindings[14];
        this.phoneStepLayout = (android.widget.LinearLayout) bindings[5];
        // Slots 1 to 9 are tagged views, and their tags are cleared once the view is found.
        this.phoneStepLayout.setTag(null);
        this.codeStepLayout = (android.widget.LinearLayout) bindings[3];
        this.codeStepLayout.setTag(null);
        this.pwdStepLayout = (android.widget.LinearLayout) bindings[6];
        this.pwdStepLayout.setTag(null);
        this.pwdConfirmStepLayout = (android.widget.LinearLayout) bindings[7];
        this.pwdConfirmStepLayout.setTag(null);
        this.stepLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneStepText = (com.calnorel.jianwei.ui.widget.DrawCenterTextView) bindings[1];
        this.phoneStepText.setTag(null);
        this.passwordStepText = (com.calnorel.jianwei.ui.widget.DrawCenterTextView) bindings[2];
        this.passwordStepText.setTag(null);
        this.nextText = (android.widget.TextView) bindings[9];
        this.nextText.setTag(null);
        this.sendCodeText = (com.calnorel.jianwei.ui.widget.CountDownTextView) bindings[4];
        this.sendCodeText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[8];
        this.hintText.setTag(null);
        // Marks the root so this binding can be found from it, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which lies inside both masks tested later (0x5 for the type, 0x6
                // for the fragment), so a full bind updates everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the register type and id 4 is the fragment, the same fragment id
        // PublicStoneBinding uses; any other id returns false without changing state.
        if (7 == variableId) {
            setRegisterType((Integer) variable);
        }
        else if (4 == variableId) {
            setFragment((RegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterType(@Nullable Integer RegisterType) {
        this.mRegisterType = RegisterType;
        synchronized(this) {
            // Type changes set 0x1, so only the visibility, colours, icons and button text are
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Integer getRegisterType() {
        return mRegisterType;
    }

    public void setFragment(@Nullable RegisterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Fragment changes set 0x2, so only the two click listeners are rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public RegisterFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 passed to super), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together keeps a setter called mid-bind from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer registerType = mRegisterType;
        com.calnorel.jianwei.module.register.RegisterFragment fragment = mFragment;
        int registerTypeEq0Visibility = 0;
        int passwordStepTextColor = 0;
        Drawable phoneStepTextDrawable = null;
        int phoneStepTextColor = 0;
        Drawable passwordStepTextDrawable = null;
        String nextTextText = null;
        int registerTypeEq1Visibility = 0;

        // Type changed or full bind.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Integer into 0, so an unset type selects the type 0
                // layout.
                int registerTypeUnboxed = android.databinding.DynamicUtil.safeUnbox(registerType);
                // read registerType == 0
                boolean registerTypeEq0 = registerTypeUnboxed == 0;
                // read registerType == 1
                boolean registerTypeEq1 = registerTypeUnboxed == 1;
            // These branch bits are recorded only in the local copy of the flags.
            if((dirtyFlags & 0x5L) != 0) {
                if(registerTypeEq0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(registerTypeEq1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read registerType == 0 ? View.VISIBLE : View.GONE
                registerTypeEq0Visibility = registerTypeEq0 ? View.VISIBLE : View.GONE;
                // read registerType == 0 ? @color/md_gray : @color/md_black
                passwordStepTextColor = registerTypeEq0 ? getColorFromResource(passwordStepText, R.color.md_gray) : getColorFromResource(passwordStepText, R.color.md_black);
                // read registerType == 0 ? @drawable/ic_check_checked : @drawable/ic_check_normal
                phoneStepTextDrawable = registerTypeEq0 ? getDrawableFromResource(phoneStepText, R.drawable.ic_check_checked) : getDrawableFromResource(phoneStepText, R.drawable.ic_check_normal);
                // read registerType == 0 ? @string/tv_register_next : @string/tv_register_commit
                nextTextText = registerTypeEq0 ? nextText.getResources().getString(R.string.tv_register_next) : nextText.getResources().getString(R.string.tv_register_commit);
                // read registerType == 1 ? @color/md_gray : @color/md_black
                phoneStepTextColor = registerTypeEq1 ? getColorFromResource(phoneStepText, R.color.md_gray) : getColorFromResource(phoneStepText, R.color.md_black);
                // read registerType == 1 ? @drawable/ic_check_checked : @drawable/ic_check_normal
                passwordStepTextDrawable = registerTypeEq1 ? getDrawableFromResource(passwordStepText, R.drawable.ic_check_checked) : getDrawableFromResource(passwordStepText, R.drawable.ic_check_normal);
                // read registerType == 1 ? View.VISIBLE : View.GONE
                registerTypeEq1Visibility = registerTypeEq1 ? View.VISIBLE : View.GONE;
        }
        android.view.View.OnClickListener fragmentRegisterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentGetCodeAndroidViewViewOnClickListener = null;
        // Fragment changed or full bind; with a null fragment both listeners stay null, and the
        // clicks are removed below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (fragment != null) {
                    // read fragment::register
                    mFragmentRegisterAndroidViewViewOnClickListener = (mFragmentRegisterAndroidViewViewOnClickListener == null) ? new NextStepClickListener() : mFragmentRegisterAndroidViewViewOnClickListener;
                    fragmentRegisterAndroidViewViewOnClickListener = mFragmentRegisterAndroidViewViewOnClickListener.setValue(fragment);
                    // read fragment::getCode
                    mFragmentGetCodeAndroidViewViewOnClickListener = (mFragmentGetCodeAndroidViewViewOnClickListener == null) ? new SendCodeClickListener() : mFragmentGetCodeAndroidViewViewOnClickListener;
                    fragmentGetCodeAndroidViewViewOnClickListener = mFragmentGetCodeAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // Applies the values computed from the type only when the type bit or the full bit was
        // set.
        if ((dirtyFlags & 0x5L) != 0) {
            // Type 0 shows the phone and code steps, and type 1 shows the password steps and the
            // hint.
            this.phoneStepLayout.setVisibility(registerTypeEq0Visibility);
            this.codeStepLayout.setVisibility(registerTypeEq0Visibility);
            this.pwdStepLayout.setVisibility(registerTypeEq1Visibility);
            this.pwdConfirmStepLayout.setVisibility(registerTypeEq1Visibility);
            // Each step icon is set through both the left and the start drawable slots of its
            // label.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.phoneStepText, phoneStepTextDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.phoneStepText, phoneStepTextDrawable);
            this.phoneStepText.setTextColor(phoneStepTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.passwordStepText, passwordStepTextDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.passwordStepText, passwordStepTextDrawable);
            this.passwordStepText.setTextColor(passwordStepTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, nextTextText);
            // The hint follows the same type 1 visibility as the two password rows.
            this.hintText.setVisibility(registerTypeEq1Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The next text runs the fragment's register and the send-code text runs getCode; null
            // listeners detach both.
            this.nextText.setOnClickListener(fragmentRegisterAndroidViewViewOnClickListener);
            this.sendCodeText.setOnClickListener(fragmentGetCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private RegisterFragment value;
        public NextStepClickListener setValue(RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.register(arg0); 
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        private RegisterFragment value;
        /**
         * Same contract, forwarding to the fragment's getCode.
         */
        public SendCodeClickListener setValue(RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getCode(arg0); 
        }
    }
    /**
     * Uses the default binding component and passes the parent and attach flag through.
     */
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fg_register under the given parent and returns its binding.
        return android.databinding.DataBindingUtil.<RegisterBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_register, null, false), bindingComponent);
    }
    @NonNull
    public static RegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fg_register carries "layout/fg_register_0"; any other view throws with
        // the tag it actually had.
        if (!"layout/fg_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }
}
