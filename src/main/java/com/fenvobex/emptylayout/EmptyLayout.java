/*
 * A reusable placeholder view that inflates one layout with an image, a message, a retry area and
 * an action label, and switches them between loading, error, empty and no-data looks. Callers
 * drive it with setState, which rewrites the child views and records the state for getState. Taps
 * on the retry area reach the listener from setOnReloadListener only while the current state
 * leaves clicking enabled. The action label has its own listener from setOnActionClickListener.
 */
package com.fenvobex.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvobex.emptylayout.res.R;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {


    public final static int TYPE_OVERLAY = 4097;

    public final static int TYPE_ALT_OVERLAY = 4098;


    /**
     * Value 4 sits apart from the other state codes, so a switch on state can tell it from any of
     * them.
     */
    public final static int STATE_HIDDEN = 0x1 << 2;

    //状态
    public final static int STATE_LOADING = 0x1;
    public final static int STATE_ERROR = 0x1 << 1;
    public final static int STATE_EMPTY = 3;
    public final static int STATE_NO_NETWORK = 5;

    public final static int STATE_NO_DATA = 6;

    public final static int STATE_NO_DATA_FULL = 7;

    public final static int STATE_ERROR_FULL = 8;


    /**
     * Holds the last value passed to setState, including values that have no case there; getState
     * returns it.
     */
    private int state;

    /**
     * Gates retry dispatch in onClick. setState sets it back to true on every call, and only some
     * cases turn it off again.
     */
    private boolean clickable = true;


    private LinearLayout retryLayout;

    private ImageView imageView;

    private TextView messageView;

    private TextView actionView;

    private OnClickListener clickListener;

    public EmptyLayout(Context context) {
        super(context);
        initView();
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @RequiresApi(api = 11)
    public EmptyLayout(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = 21)
    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The view is inflated with attachToRoot false so that addView below is the single place
        // it is added to this layout.
        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this, false);
        imageView = baseView.findViewById(R.id.empty_image);
        messageView = baseView.findViewById(R.id.empty_message);
        actionView = baseView.findViewById(R.id.empty_action);

        // The action label starts hidden; only the NO_DATA and NO_DATA_FULL cases make it visible.
        actionView.setVisibility(GONE);

        retryLayout = baseView.findViewById(R.id.empty_retry);
        setBackgroundColor(getResources().getColor(R.color.empty_background));
        imageView.setVisibility(VISIBLE);
        addView(baseView);

        // The whole retry area, not just the image, routes taps into onClick.
        retryLayout.setOnClickListener(this);
    }


    public void setOnReloadListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        Log.d("EmptyLayout", "onClick: ");
        // A tap is dropped when clickable was cleared by the current state or when no reload
        // listener has been set.
        if (clickable && clickListener != null) {
            clickListener.onClick(view);
        }
    }


    public void setState(int state) {
        // Visibility is forced on first, so every state shows the layout except STATE_HIDDEN,
        // whose case hides it again.
        this.setVisibility(View.VISIBLE);
        clickable = true;
        // A case only changes the views it names, and every other view keeps what an earlier state
        // set. A value with no case, such as STATE_NO_NETWORK, changes nothing but visibility and
        // the stored state.
        switch (state) {
            case STATE_LOADING:
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.ic_empty_loading);
                messageView.setText(R.string.empty_loading);
                break;
            case STATE_ERROR:
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.ic_empty_error);
                clickable = false;
                messageView.setText(R.string.empty_error);
                break;

            case STATE_EMPTY:
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.ic_empty);
                messageView.setText(R.string.empty_hint);

                break;


            case STATE_HIDDEN:

                setVisibility(View.GONE);
                break;


            // The image is hidden and the action label shown, but the label's text is not set
            // here, so it keeps whatever text it already had.
            case STATE_NO_DATA_FULL:
                clickable = false;
                imageView.setImageResource(R.drawable.ic_empty);
                imageView.setVisibility(GONE);
                actionView.setVisibility(View.VISIBLE);
                messageView.setText(R.string.empty_hint);

                break;
            // Unlike the FULL variants, this case leaves clickable true, so retry taps still reach
            // the reload listener.
            case STATE_NO_DATA:
                imageView.setImageResource(R.drawable.ic_empty_no_data);
                imageView.setVisibility(View.GONE);
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(R.string.empty_action);
                messageView.setText(R.string.empty_no_data);
                break;
            case STATE_ERROR_FULL:
                clickable = false;
                imageView.setVisibility(GONE);
                imageView.setImageResource(R.drawable.ic_empty);
                messageView.setText(R.string.empty_hint);
                break;
        }

        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * The listener is set straight on the action label, so the clickable flag does not gate it.
     */
    public void setOnActionClickListener(OnClickListener listener){
        actionView.setOnClickListener(listener);
    }






}
