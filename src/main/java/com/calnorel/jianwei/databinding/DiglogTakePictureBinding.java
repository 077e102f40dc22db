/*
 * Binds diglog_take_picture, a LinearLayout with three TextViews reached by id, and holds a
 * nullable TakePictureDialog presenter. setPresenter only stores the reference: it sets no dirty
 * bit and requests no rebind. executeBindings copies and clears the flags without touching any
 * view, so the presenter never reaches the views through this class. Construction maps the views
 * and calls invalidateAll, which sets bit 0x2 and schedules the pass that clears it.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class DiglogTakePictureBinding extends android.databinding.ViewDataBinding {

  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // tvTake takes slot 1, tvPick slot 2 and tvCancel slot 3. The root uses slot 0, which is why
    // mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.tvTake, 1);
    sViewsWithIds.put(R.id.tvPick, 2);
    sViewsWithIds.put(R.id.tvCancel, 3);
  }

  // views
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout mboundView0;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCancel;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvPick;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvTake;
  // variables
  @android.support.annotation.Nullable
  private com.calnorel.jianwei.ui.dialog.TakePictureDialog mPresenter;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DiglogTakePictureBinding(
      @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
      @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root is cleared, because the three TextViews were found by id, not by a binding
    // tag.
    this.mboundView0.setTag(null);
    this.tvCancel = (android.widget.TextView) bindings[3];
    this.tvPick = (android.widget.TextView) bindings[2];
    this.tvTake = (android.widget.TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // After the first pass clears this bit, nothing else in this class sets a bit.
      // hasPendingBindings therefore stays false from then on, even after setPresenter.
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
      // Id 4 selects the presenter. A value of the wrong type fails the cast with
      // ClassCastException, and any other id returns false.
      case 4:
        setPresenter(
            (com.calnorel.jianwei.ui.dialog.TakePictureDialog) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setPresenter(
      @android.support.annotation.Nullable com.calnorel.jianwei.ui.dialog.TakePictureDialog Presenter) {
    // Only the reference is stored here. hasPendingBindings is unaffected and no rebind is
    // scheduled.
    this.mPresenter = Presenter;
  }

  @android.support.annotation.Nullable
  public com.calnorel.jianwei.ui.dialog.TakePictureDialog getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock keeps the flag change from racing invalidateAll. No
      // view is updated afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @android.support.annotation.NonNull
  public static DiglogTakePictureBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot,
        android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DiglogTakePictureBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil
        .<DiglogTakePictureBinding>inflate(inflater, com.calnorel.jianwei.R.layout.diglog_take_picture,
            root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static DiglogTakePictureBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DiglogTakePictureBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the root tag check applies.
    return bind(inflater.inflate(com.calnorel.jianwei.R.layout.diglog_take_picture, null, false),
        bindingComponent);
  }

  @android.support.annotation.NonNull
  public static DiglogTakePictureBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DiglogTakePictureBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root this class has already bound, throws here because the
    // constructor cleared the root's tag.
    if (!"layout/diglog_take_picture_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DiglogTakePictureBinding(bindingComponent, view);
  }
}
