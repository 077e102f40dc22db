package com.calnorel.jianwei.util;

import android.content.Context;

/**
 * Converts dp and sp sizes to pixels for the given context's display.
 */
public class DimenUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive sizes: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
