/*
 * Radio button that shifts its drawing so a left or right compound drawable and its text sit
 * together in the horizontal middle instead of at one edge.
 */
package com.calnorel.jianwei.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * Description: 设置drawable左｜右顶部的位置，水平方向居中
 */
public class DrawCenterRadioButton extends AppCompatRadioButton {
    public DrawCenterRadioButton(Context context) {
        super(context);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // Half the spare width: a 300-pixel button with a 40-pixel icon, 10 pixels of padding
            // and 100 pixels of text gives (300 - 150) / 2 = 75.
            int distance = (int) ((getWidth() - contentW) / 2);
            // Moving the canvas before super.onDraw shifts the icon and the text to the right
            // together.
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
            // With a right drawable the shift goes the other way, moving the block left by half of
            // the spare width.
            canvas.translate(-distance, 0);
        }
        super.onDraw(canvas);
    }
}
