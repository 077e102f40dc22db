// Stand-in for the android.databinding runtime (com.android.databinding:library), which is not served.
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base of the generated binding classes. The layouts are plain XML: the root is tagged
 * "layout/<name>_0", each view with an expression "binding_N", and the views listed in a binding's
 * sViewsWithIds carry that id. mapBindings puts each of them in its slot. A change of a variable
 * calls requestRebind, which runs executeBindings at once on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindAgain;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };

    /**
     * Both arguments beyond root are ignored; the library keeps them.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Evaluates the pending bindings now. A rebind asked for while the bindings run is done right
     * after them.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // The library requests a later rebind here; this stub repeats the loop below instead.
            mRebindAgain = true;
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            do {
                mRebindAgain = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindAgain);
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        // Runs at once on the main thread; the library always defers to the next frame.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
        } else {
            sUiHandler.post(mRebindRunnable);
        }
    }

    /** Marks the root as bound, so that DataBindingUtil.bind returns this binding for it. */
    protected void setRootTag(View view) {
        view.setTag(com.calnorel.jianwei.R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag(com.calnorel.jianwei.R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Walks the tree under root and returns the views by slot: the root at the number after the
     * last '_' of its "layout/<name>_N" tag, a view tagged "binding_N" at N, and an untagged view
     * whose id is in viewsWithIds at the slot mapped there. The tree of another binding's root is
     * not entered.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                // A non-digit suffix throws here; the library leaves such a root unmapped.
                index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Layouts included with &lt;include&gt;; no layout of this app has any, so it stays empty. */
    protected static class IncludedLayouts {
    }
}
