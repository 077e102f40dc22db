/*
 * Binds fg_buy, whose root is a ScrollView with no bound children and no binding variables. The
 * constructor maps that single view, clears its tag, stores the binding on the root and calls
 * invalidateAll. executeBindings then only copies and clears the dirty bit. What the class does is
 * inflate the layout and check its root tag.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FgBuyBinding extends android.databinding.ViewDataBinding {

  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With both tables null, the only mapped view is the tagged root.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @android.support.annotation.NonNull
  private final android.widget.ScrollView mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FgBuyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
      @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // Only one slot is needed, for the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Once the tag is cleared, the same view fails bind's tag check if it is passed again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit used. Any nonzero value makes hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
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
    // Accepts every id and stores nothing, since there are no variables to hold.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, but nothing is applied. All this pass
      // does is end the pending state.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @android.support.annotation.NonNull
  public static FgBuyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot,
        android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FgBuyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil
        .<FgBuyBinding>inflate(inflater, com.calnorel.jianwei.R.layout.fg_buy, root, attachToRoot,
            bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FgBuyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FgBuyBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the tag check below applies.
    return bind(inflater.inflate(com.calnorel.jianwei.R.layout.fg_buy, null, false), bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FgBuyBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FgBuyBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root this class has already bound, throws a
    // RuntimeException naming the tag it found.
    if (!"layout/fg_buy_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FgBuyBinding(bindingComponent, view);
  }
}
