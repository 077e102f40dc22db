/*
 * Stores message text through its setters, copies it into the dg_common layout once initialize
 * runs, and routes each button click to an optional OnConfirmClickListener before dismissing.
 */
package com.calnorel.jianwei.ui.dialog;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calnorel.jianwei.R;

/**
 * Centered two-button confirm dialog built on BaseDialogFragment; its text must be set before
 * the view is created.
 */
public class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    private OnConfirmClickListener listener;
    private int contentResId;
    private String contentText;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    @Override
    public int getDLayoutId() {
        return R.layout.dg_common;
    }

    @Override
    protected void initialize(View contentView) {
        super.initialize(contentView);
        this.contentView = (TextView) findViewById(R.id.tvContent);
        this.cancelView = (TextView) findViewById(R.id.tvCancel);
        this.confirmView = (TextView) findViewById(R.id.tvConfirm);
        // A resource id above zero takes precedence over contentText; with neither set, the
        // layout's own text stays.
        if (contentResId > 0) {
            this.contentView.setText(contentResId);
        } else if (!TextUtils.isEmpty(contentText)) {
            this.contentView.setText(contentText);
        }
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setContentResId(int contentResId) {
        this.contentResId = contentResId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window takes 95 percent of the screen width, for example 1026 pixels on a
            // 1080-pixel screen, and keeps the layout's height.
            getDialog().getWindow().setLayout((int) (dm.widthPixels*0.95), getDialog().getWindow().getAttributes().height);
            // Touches outside the window do not close it.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.dialog_center);
        } catch (Exception e) {
            // Any failure while sizing the window, such as a null dialog or activity, is only
            // printed, and the window keeps its default settings.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvCancel:
                // Both buttons dismiss whether or not a listener is set; the listener runs first.
                if (listener != null) {
                    listener.onCancel(v);
                }
                dismiss();
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(View v);

        void onCancel(View v);
    }
}
