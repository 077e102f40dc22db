/*
 * Caches the inflated content view in a field. The first onCreateView inflates getDLayoutId() and
 * runs initialize once; later calls detach that same view from its old parent and return it again.
 * Subclasses find children through findViewById, which needs the first inflation to have happened.
 */
package com.calnorel.jianwei.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.jianwei.R;

/**
 * Base for dialogs that inflate one layout from getDLayoutId() and keep it across view recreation;
 * the theme is always R.style.dialog_bottom with no title.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView != null) {
            // A view can have only one parent, so the cached view is removed from its previous
            // container before it is returned again.
            ViewGroup vg = (ViewGroup) contentView.getParent();
            if (vg != null) {
                vg.removeView(contentView);
            }
        } else {
            contentView = inflater.inflate(getDLayoutId(), container, false);
            // Runs only on the first inflation, so whatever it sets up carries over to later view
            // recreations.
            initialize(contentView);
        }
        return contentView;
    }

    protected void initialize(View contentView) {

    }

    protected View findViewById(int id) {
        // Throws NullPointerException if called before onCreateView has inflated the content.
        return contentView.findViewById(id);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public abstract int getDLayoutId();

    @Override
    public void setStyle(int style, @StyleRes int theme) {
        // Both arguments are discarded, so a caller cannot choose another style or theme this way.
        super.setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show run even after the host's state is saved; the added
        // dialog may then be missing if that state is restored.
        ft.commitAllowingStateLoss();
    }
}
