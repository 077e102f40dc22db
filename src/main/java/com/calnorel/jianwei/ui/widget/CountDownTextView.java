/*
 * Turns a text view into a 60-second countdown button. startCountDown disables the view and starts
 * a background thread that posts one tick per second to a handler, which writes the remaining
 * seconds and, on the final tick, restores the label and re-enables the view. The attached flag
 * and the handler field are shared with that thread, and detaching from the window clears both so
 * the loop stops early.
 */
package com.calnorel.jianwei.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.calnorel.jianwei.R;

import java.lang.ref.WeakReference;

public class CountDownTextView extends AppCompatTextView {

    /**
     * Cleared by the counting thread on its first tick and set again by the handler on the zero
     * tick.
     */
    private boolean canStart = true;

    private CountDownHandler handler;
    private volatile boolean attached = true;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        if (handler == null) {
            // The handler binds to the looper of the thread that creates it, so the ticks run on
            // whichever thread first calls startCountDown.
            handler = new CountDownHandler(this);
        }

        if (canStart) {
            new Thread(countDownTask).start();
            this.setEnabled(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler == null) {
            return;
        }
        attached = false;
        // A later startCountDown creates a fresh handler, since this one is dropped.
        handler = null;
    }

    Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // The thread keeps the handler it started with, as a detach drops the field.
            CountDownHandler handler = CountDownTextView.this.handler;
            int second = 60;//次数
            while (second > 0 && attached) {
                // Decrementing before sending makes the ticks run from 59 down to 0, and 0 is the
                // reset message.
                second--;

                try {
                    canStart = false;
                    Message msg = new Message();
                    msg.arg1 = second;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            // A detach stopped the count early: reset the view as the last tick would.
            if (second > 0) {
                handler.sendEmptyMessage(0);
            }
        }
    };

    private static class CountDownHandler extends Handler {

        WeakReference<CountDownTextView> viewRef;

        CountDownHandler(CountDownTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {

            // The handler holds the view only weakly, so ticks that arrive after the view is
            // collected are ignored.
            if (viewRef.get() == null)
                return;

            if (msg.arg1 == 0) {

                viewRef.get().setEnabled(true);
                viewRef.get().canStart = true;
                viewRef.get().setText(R.string.lbl_get_code);
            } else {
                // Shows the remaining seconds with an s suffix, for example 59s.
                viewRef.get().setText(String.format("%ss", String.valueOf(msg.arg1)));
            }
        }
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }

}
