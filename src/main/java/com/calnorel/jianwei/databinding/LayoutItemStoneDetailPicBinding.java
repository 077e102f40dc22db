/*
 * Shows one stone picture. setPicture or setVariable stores a nullable StonePictureModel, sets bit
 * 0x1 and requests a rebind. executeBindings then reads the picture's picAdrr and hands it, with a
 * gray shape drawable, to ImageBindingAdapter.loadImage on ivPicture. invalidateAll sets bit 0x2,
 * and because the constructor calls it, the image is loaded once at creation even with no picture
 * set. The inflate and bind factories build instances after checking the root tag.
 */
package com.calnorel.jianwei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

public class LayoutItemStoneDetailPicBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivPicture;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private com.calnorel.jianwei.model.StonePictureModel picture;

    public LayoutItemStoneDetailPicBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root LinearLayout and slot 1 the ImageView; both tags are cleared once
        // they are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivPicture = (android.widget.ImageView) bindings[1];
        this.ivPicture.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both this bit and the picture bit 0x1 fall under the 0x3 mask, so either one
                // reloads the image.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from any set or invalidate call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognised; any other id returns false and leaves picture unchanged. A
        // value of another type throws ClassCastException at the cast.
        if (3 == variableId) {
            setPicture((com.calnorel.jianwei.model.StonePictureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@android.support.annotation.Nullable com.calnorel.jianwei.model.StonePictureModel Picture) {
        // The field is stored before the bit, so the pass triggered here reads the new picture.
        this.picture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.calnorel.jianwei.model.StonePictureModel getPicture() {
        return picture;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Edits inside a StonePictureModel that is already set are not observed. Calling
        // setPicture again, even with the same object, marks the bit and reloads the image.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setPicture arriving mid-pass marks a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.calnorel.jianwei.model.StonePictureModel picture = this.picture;
        java.lang.String picturePicAdrr = null;

        // A null picture leaves picturePicAdrr null, and the load below still runs with that null
        // address.
        if (((dirtyFlags & 0x3L) != 0) && picture != null) {
            // read picture.picAdrr
            picturePicAdrr = picture.getPicAdrr();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same gray drawable is looked up from resources and passed for both drawable
            // arguments on every pass that reloads the image.
            com.calnorel.jianwei.util.ImageBindingAdapter.loadImage(this.ivPicture, picturePicAdrr, getDrawableFromResource(ivPicture, R.drawable.shape_bg_gray), getDrawableFromResource(ivPicture, R.drawable.shape_bg_gray));
        }
    }

    @android.support.annotation.NonNull
    public static LayoutItemStoneDetailPicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemStoneDetailPicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutItemStoneDetailPicBinding>inflate(inflater, R.layout.layout_item_stone_detail_pic, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemStoneDetailPicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemStoneDetailPicBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the view through bind's tag check.
        return bind(inflater.inflate(R.layout.layout_item_stone_detail_pic, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static LayoutItemStoneDetailPicBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static LayoutItemStoneDetailPicBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, or is null, makes the method throw
        // RuntimeException.
        if (!"layout/layout_item_stone_detail_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutItemStoneDetailPicBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): all (invalidateAll)
      flag mapping end*/
}
