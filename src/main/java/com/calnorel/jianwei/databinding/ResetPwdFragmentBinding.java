/*
 * Wires the fg_reset_pwd layout to a ResetPwdFragment handler, so that the submit text calls its
 * reset method and the send-code countdown view calls its getCode method. The constructor maps the
 * inflated view tree into a nine-slot array, assigns the fields by slot and calls invalidateAll.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears mDirtyFlags under the lock, points the two cached listeners at the current
 * handler and installs them, or installs null when there is no handler. The static inflate and
 * bind methods create instances, and bind rejects views whose root tag belongs to another layout.
 */
package com.calnorel.jianwei.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.calnorel.jianwei.R;

public class ResetPwdFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 hold the root, the send-code view and the submit view, which are found
        // through their layout tags. The id-only views listed here take slots 3 to 8, which is why
        // mapBindings is asked for an array of 9.
        sViewsWithIds.put(R.id.llPhone, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.llCode, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.llPwd, 7);
        sViewsWithIds.put(R.id.etPwd, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText codeEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText phoneEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText pwdEdit;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout codeLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout phoneLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout pwdLayout;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView submitView;
    @android.support.annotation.NonNull
    public final com.calnorel.jianwei.ui.widget.CountDownTextView sendCodeButton;
    // variables
    @Nullable
    private com.calnorel.jianwei.module.reset.ResetPwdFragment handler;
    // listeners, cached and pointed at the current handler on each rebind
    private ResetPwdFragmentBindingSubmitClickListener submitClickListener;
    private ResetPwdFragmentBindingSendCodeClickListener sendCodeClickListener;
    // runtime flags: 0x1 handler changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ResetPwdFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and places each tagged or listed view at its slot.
        // The casts below only hold while these slot numbers match sViewsWithIds and the layout's
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.codeEdit = (android.widget.EditText) bindings[6];
        this.phoneEdit = (android.widget.EditText) bindings[4];
        this.pwdEdit = (android.widget.EditText) bindings[8];
        this.codeLayout = (android.widget.LinearLayout) bindings[5];
        this.phoneLayout = (android.widget.LinearLayout) bindings[3];
        this.pwdLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag-found views had their tags only so that mapBindings could locate them, so those
        // tags are cleared. setRootTag then associates this binding with the root view.
        this.rootLayout.setTag(null);
        this.submitView = (android.widget.TextView) bindings[2];
        this.submitView.setTag(null);
        this.sendCodeButton = (com.calnorel.jianwei.ui.widget.CountDownTextView) bindings[1];
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. That pass runs even if
        // setHandler is never called, and in that case it sets both click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: executeBindings tests both bits with the 0x3
                // mask, so 0x2 alone triggers the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value of -1, means executeBindings
            // has not yet consumed the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting variables by id. It returns false for any id other than the
     * handler's, so the caller can tell that the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "handler" binding variable
        if (4 == variableId) {
            setHandler((com.calnorel.jianwei.module.reset.ResetPwdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored before bit 0x1 is set, so the scheduled executeBindings reads the new
     * value. Passing null makes the next rebind remove both click listeners.
     */
    public void setHandler(@Nullable com.calnorel.jianwei.module.reset.ResetPwdFragment Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells the property-change callbacks registered on this binding that variable id 4
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.calnorel.jianwei.module.reset.ResetPwdFragment getHandler() {
        return handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside one lock, so a setHandler that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnorel.jianwei.module.reset.ResetPwdFragment handler = this.handler;
        ResetPwdFragmentBindingSubmitClickListener handlerResetListener = null;
        ResetPwdFragmentBindingSendCodeClickListener handlerGetCodeListener = null;
        // Bit 0x1 (handler set) or bit 0x2 (invalidateAll) requires the listeners to be rebuilt.
        // With neither bit set, the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener object is created once and then reused, and setValue repoints it
                // at the new handler. When the handler is null, both locals stay null.
                if (handler != null) {
                    // read handler::reset
                    handlerResetListener = (((submitClickListener == null) ? (submitClickListener = new ResetPwdFragmentBindingSubmitClickListener()) : submitClickListener).setValue(handler));
                    // read handler::getCode
                    handlerGetCodeListener = (((sendCodeClickListener == null) ? (sendCodeClickListener = new ResetPwdFragmentBindingSendCodeClickListener()) : sendCodeClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener removes any earlier click listener from the view, so an
            // unset handler leaves both views without one.
            this.submitView.setOnClickListener(handlerResetListener);
            this.sendCodeButton.setOnClickListener(handlerGetCodeListener);
        }
    }
    @android.support.annotation.NonNull
    public static ResetPwdFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ResetPwdFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fg_reset_pwd under root and creates this binding for the
        // result. attachToRoot keeps its LayoutInflater meaning.
        return android.databinding.DataBindingUtil.<ResetPwdFragmentBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_reset_pwd, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ResetPwdFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ResetPwdFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_reset_pwd, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ResetPwdFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ResetPwdFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of fg_reset_pwd carries this tag. A view from any other layout is rejected
        // here, before the constructor's slot casts could fail.
        if (!"layout/fg_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPwdFragmentBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on the send-code view to the handler's getCode. setValue returns null for a
     * null handler, and executeBindings only calls setValue with a non-null handler, so every
     * installed listener has a value.
     */
    public static class ResetPwdFragmentBindingSendCodeClickListener implements View.OnClickListener {
        private com.calnorel.jianwei.module.reset.ResetPwdFragment value;

        public ResetPwdFragmentBindingSendCodeClickListener setValue(com.calnorel.jianwei.module.reset.ResetPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.getCode(view);
        }
    }

    /**
     * Same pattern as the send-code listener, but for the submit view, forwarding each click to
     * the handler's reset.
     */
    public static class ResetPwdFragmentBindingSubmitClickListener implements View.OnClickListener {
        private com.calnorel.jianwei.module.reset.ResetPwdFragment value;

        public ResetPwdFragmentBindingSubmitClickListener setValue(com.calnorel.jianwei.module.reset.ResetPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.reset(view);
        }
    }
}
