/*
 * Binds fg_add_type to a nullable AddTypeFragment, so that a click on the TextView in slot 1 calls
 * the fragment's save method with that view. The EditText etName is exposed for direct use.
 * setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings copies and clears the flags. When either bit is set, it attaches a
 * cached AddTypeClickListener aimed at the fragment, or null when there is no fragment.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class FgAddTypeBinding extends android.databinding.ViewDataBinding {

  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only etName is found by id, in slot 2. Slot 1 is a tagged TextView and slot 0 the root, so
    // mapBindings is asked for 3 slots.
    sViewsWithIds.put(R.id.etName, 2);
  }

  // views
  @android.support.annotation.NonNull
  public final android.widget.EditText etName;
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout mboundView0;
  @android.support.annotation.NonNull
  private final android.widget.TextView mboundView1;
  // variables
  @android.support.annotation.Nullable
  private com.calnorel.jianwei.module.add.AddTypeFragment mFragment;
  // listeners
  private com.calnorel.jianwei.databinding.FgAddTypeBinding.AddTypeClickListener mFragmentSaveAndroidViewViewOnClickListener;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FgAddTypeBinding(
      @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
      @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // etName keeps its tag because it was found by id. The two tagged views below have their
    // binding tags cleared.
    this.etName = (android.widget.EditText) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask. The first pass after construction therefore sets
      // mboundView1's listener, which is null while no fragment is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // Id 4 selects the fragment. A value of the wrong type throws ClassCastException, and any
      // other id returns false.
      case 4:
        setFragment((com.calnorel.jianwei.module.add.AddTypeFragment) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setFragment(
      @android.support.annotation.Nullable com.calnorel.jianwei.module.add.AddTypeFragment Fragment) {
    this.mFragment = Fragment;
    synchronized (this) {
      // OR-ing keeps a pending 0x2 bit if invalidateAll ran before this call and no pass has
      // cleared it.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are notified under the same id that setVariable matches.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @android.support.annotation.Nullable
  public com.calnorel.jianwei.module.add.AddTypeFragment getFragment() {
    return mFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calnorel.jianwei.module.add.AddTypeFragment fragment = mFragment;
    boolean fragmentNotNull = false;
    com.calnorel.jianwei.databinding.FgAddTypeBinding.AddTypeClickListener fragmentSaveAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null fragment leaves the local listener null. The next block then sets that null and so
      // removes any earlier listener.
      fragmentNotNull = (fragment) != (null);
      if (fragmentNotNull) {


        // The listener object is created once and reused on later passes. setValue retargets it at
        // the fragment and returns it. Example: setFragment(f) leaves the flags at 0x1, 0x1 & 0x3
        // is 1, and the listener now points at f.
        fragmentSaveAndroidViewViewOnClickListener = ((mFragmentSaveAndroidViewViewOnClickListener == null) ? (mFragmentSaveAndroidViewViewOnClickListener = new com.calnorel.jianwei.databinding.FgAddTypeBinding.AddTypeClickListener()) : mFragmentSaveAndroidViewViewOnClickListener).setValue(fragment);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With the example above, a click on mboundView1 ends in f.save(mboundView1).
      this.mboundView1.setOnClickListener(fragmentSaveAndroidViewViewOnClickListener);
    }
  }

  public static class AddTypeClickListener implements android.view.View.OnClickListener {

    private com.calnorel.jianwei.module.add.AddTypeFragment value;

    public AddTypeClickListener setValue(com.calnorel.jianwei.module.add.AddTypeFragment value) {
      this.value = value;
      // A null target yields a null listener, so no object is attached that would call through a
      // null reference.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // value is assigned only by setValue, and executeBindings calls setValue only after checking
      // that the fragment is non-null.
      this.value.save(arg0);
    }
  }
  @android.support.annotation.NonNull
  public static FgAddTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot,
        android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FgAddTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil
        .<FgAddTypeBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_add_type, root,
            attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FgAddTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FgAddTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the root tag check applies.
    return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_add_type, null, false),
        bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FgAddTypeBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FgAddTypeBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root whose tag an earlier binding cleared, throws with the
    // tag it found.
    if (!"layout/fg_add_type_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FgAddTypeBinding(bindingComponent, view);
  }
}
