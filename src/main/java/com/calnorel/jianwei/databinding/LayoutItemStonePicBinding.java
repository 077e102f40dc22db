/*
 * Binds one StonePictureModel to a picture cell made of a FrameLayout, a picture ImageView and the
 * statusImage icon. setStonePicture, or setVariable with id 13, stores the model, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes
 * and clears the dirty bits under the lock and, when either bit is set, loads the model's address
 * into the picture view with a placeholder chosen by flag and shows or hides statusImage. The
 * static inflate and bind methods build instances from the layout.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

/**
 * One picture cell of the publish form. A picture (flag 0) shows its address and the delete icon
 * statusImage; the "add" cell (flag 1) shows the plus and no delete icon.
 */
public class LayoutItemStonePicBinding extends ViewDataBinding  {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id, so mapBindings
     * gets nothing extra to look up.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView statusImage;
    // variables
    @android.support.annotation.Nullable
    private com.calnorel.jianwei.model.StonePictureModel stonePicture;

    /**
     * Passes 0 observed fields to the superclass, which is why onFieldChange never has work.
     * mapBindings returns 3 views: index 0 the FrameLayout, 1 the picture ImageView and 2
     * statusImage. Each view's tag is cleared once it is cast, and invalidateAll at the end
     * schedules the first full bind.
     */
    public LayoutItemStonePicBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[2];
        this.statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than OR-ing, so a pending 0x1 is dropped. That loses
        // nothing, because executeBindings tests both bits together with mask 0x3 and rereads the
        // current stonePicture anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the all-ones start value, until
        // executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding variable id: 13 = stonePicture
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Only id 13 is accepted. Any other id returns false so a caller can tell the variable was
        // not bound here. A non-null object of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setStonePicture((com.calnorel.jianwei.model.StonePictureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStonePicture(@android.support.annotation.Nullable com.calnorel.jianwei.model.StonePictureModel StonePicture) {
        // A null model is allowed: executeBindings then uses flag 0 and a null address, so the
        // cell shows the gray placeholder and a visible statusImage. Fields changed later on the
        // same model do not rebind the cell; call this again.
        this.stonePicture = StonePicture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.calnorel.jianwei.model.StonePictureModel getStonePicture() {
        return stonePicture;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setStonePicture runs
        // meanwhile.
        com.calnorel.jianwei.model.StonePictureModel stonePicture = this.stonePicture;
        java.lang.String stonePicturePicAdrr = null;
        int stonePictureFlag = 0;
        boolean isAddCell = false;
        android.graphics.drawable.Drawable placeHolder = null;
        int statusImageVisibility = 0;

        // Example: flag 1 gives the a_pic_add placeholder and statusImage GONE. Flag 0, or any
        // other value such as 2, gives a_pic_gray and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stonePicture != null) {
                    // read stonePicture.picAdrr
                    stonePicturePicAdrr = stonePicture.getPicAdrr();
                    // read stonePicture.flag
                    stonePictureFlag = stonePicture.getFlag();
                }

                // read stonePicture.flag == 1
                isAddCell = (stonePictureFlag) == (1);
                // read stonePicture.flag == 1 ? @drawable/a_pic_add : @drawable/a_pic_gray
                placeHolder = ((isAddCell) ? (getDrawableFromResource(mboundView1, R.drawable.a_pic_add)) : (getDrawableFromResource(mboundView1, R.drawable.a_pic_gray)));
                // read stonePicture.flag == 1 ? View.GONE : View.VISIBLE
                statusImageVisibility = ((isAddCell) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same 0x3 test as above, so the views are set only in the passes that computed new
        // values. The one placeholder goes in as both of loadImage's last two arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calnorel.jianwei.util.ImageBindingAdapter.loadImage(this.mboundView1, stonePicturePicAdrr, placeHolder, placeHolder);
            this.statusImage.setVisibility(statusImageVisibility);
        }
    }

    @android.support.annotation.NonNull
    public static LayoutItemStonePicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemStonePicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemStonePicBinding>inflate(inflater, R.layout.layout_item_stone_pic, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemStonePicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemStonePicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.layout_item_stone_pic, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemStonePicBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemStonePicBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be exactly layout/layout_item_stone_pic_0. A view from any other
        // layout, or one with no tag, throws RuntimeException before any view is mapped.
        if (!"layout/layout_item_stone_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemStonePicBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stonePicture
        flag 1 (0x2L): null
      flag mapping end*/
}
