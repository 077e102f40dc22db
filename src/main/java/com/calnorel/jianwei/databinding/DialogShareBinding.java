/*
 * Binds the dialog_share layout to a nullable ShareDialog presenter and keeps the click listeners
 * of its seven TextViews in step with it. setPresenter stores the presenter, sets dirty bit 0x1
 * and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies and clears the
 * flags. When either bit is set, it reuses two cached listener objects, points them at the current
 * presenter and attaches them to the views. With a null presenter, every view gets a null
 * listener, so clicks do nothing.
 */
package com.calnorel.jianwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for dialog_share. It routes clicks on seven TextViews to a ShareDialog presenter.
 * mboundView7 calls cancel. mboundView6 and the five share options all call onClick.
 */
public class DialogShareBinding extends android.databinding.ViewDataBinding {

  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With both tables null, every view below is found through its binding tag and none by id.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout mboundView0;
  @android.support.annotation.NonNull
  private final android.widget.TextView mboundView6;
  @android.support.annotation.NonNull
  private final android.widget.TextView mboundView7;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvWeChat;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCircle;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvQQ;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvWeiBo;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCopy;
  // variables
  @android.support.annotation.Nullable
  private com.calnorel.jianwei.ui.dialog.ShareDialog mPresenter;
  // listeners
  private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
  /**
   * Both listener fields start null and are created lazily in executeBindings. After that the same
   * objects are reused on every pass, and only the presenter they point at changes.
   */
  private OnClickListenerImpl1 mPresenterCancelAndroidViewViewOnClickListener;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogShareBinding(
      @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
      @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 covers slots 0 to 7; the share options sit in slots 1 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view here was located by its binding tag, so each tag is cleared once its reference is
    // kept. Because the root's tag is cleared too, bind rejects this root if it is passed again.
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    // Slot order differs from field order. WeChat is slot 1, WeiBo 2, QQ 3, Copy 4 and Circle 5,
    // while slots 6 and 7 are the two private TextViews.
    this.tvWeChat = (android.widget.TextView) bindings[1];
    this.tvWeChat.setTag(null);
    this.tvCircle = (android.widget.TextView) bindings[5];
    this.tvCircle.setTag(null);
    this.tvQQ = (android.widget.TextView) bindings[3];
    this.tvQQ.setTag(null);
    this.tvWeiBo = (android.widget.TextView) bindings[2];
    this.tvWeiBo.setTag(null);
    this.tvCopy = (android.widget.TextView) bindings[4];
    this.tvCopy.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 lies inside the 0x3 mask that executeBindings tests. A full invalidate therefore
      // reapplies every listener even when the presenter has not changed.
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
      // Id 4 is the only id accepted. A value of another type under that id fails the cast with
      // ClassCastException, and any other id returns false.
      case 4:
        setPresenter(
            (com.calnorel.jianwei.ui.dialog.ShareDialog) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setPresenter(@android.support.annotation.Nullable com.calnorel.jianwei.ui.dialog.ShareDialog Presenter) {
    this.mPresenter = Presenter;
    synchronized (this) {
      // OR-ing keeps a pending 0x2 bit if invalidateAll ran before this call and no pass has
      // cleared it yet.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are told about the change under the same id that setVariable
    // matches.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @android.support.annotation.Nullable
  public com.calnorel.jianwei.ui.dialog.ShareDialog getPresenter() {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calnorel.jianwei.ui.dialog.ShareDialog presenter = mPresenter;
    OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 presenterCancelAndroidViewViewOnClickListener = null;

    // Example: after setPresenter(d) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
    // listeners are created or reused and pointed at d. After setPresenter(null) the flag test
    // still passes, but this block is skipped and both locals stay null.
    if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
      if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
        mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
      }
      presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
      if (mPresenterCancelAndroidViewViewOnClickListener == null) {
        mPresenterCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1();
      }
      presenterCancelAndroidViewViewOnClickListener = mPresenterCancelAndroidViewViewOnClickListener.setValue(presenter);
    }
    // This block runs whether or not the presenter is null, which is how old listeners get
    // replaced with null. mboundView7 gets the cancel listener, and the other six views share the
    // single onClick listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView6.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
      this.mboundView7.setOnClickListener(presenterCancelAndroidViewViewOnClickListener);
      this.tvWeChat.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
      this.tvCircle.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
      this.tvQQ.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
      this.tvWeiBo.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
      this.tvCopy.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards a click to the presenter's cancel method, passing the clicked view.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

    private com.calnorel.jianwei.ui.dialog.ShareDialog value;

    public OnClickListenerImpl1 setValue(com.calnorel.jianwei.ui.dialog.ShareDialog value) {
      this.value = value;
      // Returning null for a null presenter lets executeBindings set a null listener instead of
      // one that would call through a null reference.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // value is assigned only in setValue, and executeBindings attaches this object only after a
      // setValue call with a non-null presenter.
      this.value.cancel(arg0);
    }
  }

  /**
   * Forwards a click to the presenter's onClick. All six views share this one object, so the
   * clicked view passed along is the only thing that tells them apart.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {

    private com.calnorel.jianwei.ui.dialog.ShareDialog value;

    public OnClickListenerImpl setValue(com.calnorel.jianwei.ui.dialog.ShareDialog value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }

  @android.support.annotation.NonNull
  public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns the binding typed as this class.
    return android.databinding.DataBindingUtil
        .<DialogShareBinding>inflate(inflater, com.calnorel.jianwei.R.layout.dialog_share, root,
            attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DialogShareBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the root tag check still applies.
    return bind(inflater.inflate(com.calnorel.jianwei.R.layout.dialog_share, null, false),
        bindingComponent);
  }

  @android.support.annotation.NonNull
  public static DialogShareBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static DialogShareBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root whose tag the constructor has already cleared, fails
    // here with a RuntimeException naming the tag it found.
    if (!"layout/dialog_share_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogShareBinding(bindingComponent, view);
  }
}
