/*
 * Text view that offsets its drawing so a left or right compound drawable and its text are
 * centered as one block across the view's width.
 */
package com.calnorel.jianwei.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Description:  设置drawable左｜右顶部的位置，水平方向居中
 */
public class DrawCenterTextView extends AppCompatTextView {
    public DrawCenterTextView(Context context) {
        super(context);
    }

    public DrawCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {
            int bitmapW = drawableLeft.getIntrinsicWidth();
            int interval = getCompoundDrawablePadding();
            float textW = getPaint().measureText(getText().toString());
            float contentW = bitmapW + (int) textW + interval;
            // Example: width 200, icon 24, padding 8 and text 80 give a block of 112 and a shift
            // of (200 - 112) / 2 = 44 pixels.
            int distance = (int) ((getWidth() - contentW) / 2);
            // The translate is applied before super.onDraw, so the framework draws the icon and
            // the text at the shifted position.
            canvas.translate(distance, 0);
        }
        Drawable drawableRight = drawables[2];
        //右边中心
        if (drawableRight != null) {
            int bitmapW = drawableRight.getIntrinsicWidth();
            int interval = getCompoundDrawablePadding();
            float textW = getPaint().measureText(getText().toString());
            float contentW = bitmapW + (int) textW + interval;
            int distance = (int) ((getWidth() - contentW) / 2);
            // A right drawable gets the mirrored shift, to the left.
            canvas.translate(-distance, 0);
        }
        super.onDraw(canvas);
    }
}
