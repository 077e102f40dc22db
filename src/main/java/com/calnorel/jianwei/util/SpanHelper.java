package com.calnorel.jianwei.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Helpers that style text either as HTML markup or as spans applied in place.
 */
public class SpanHelper {
    /**
     * 设置文字的不同颜色
     * @param color 颜色
     * @param content 文本
     */
    public static String wrapColorFont(int color, String content){
        // The color is appended as a plain decimal int, so an ARGB value like 0xFFFF0000 becomes
        // -65536 rather than a hex code.
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='");
        sb.append(color).append("'>");
        sb.append(content).append("</font></br>");
        return sb.toString();
    }

    /**
     * 设置颜色
     * @param color 颜色值
     * @param start 起始位置
     * @param end 结束位置
     * @param text 文本
     */
    public static SpannableString setColorSpan(int color, int start, int end, SpannableString text) {
        ForegroundColorSpan cSpan = new ForegroundColorSpan(color);

        // Exclusive on both ends, so text inserted at start or end does not take the color; end
        // must not exceed the text length.
        text.setSpan(cSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    /**
     * 设置字体大小
     * @param size 字体大小
     * @param start 起始位置
     * @param end 结束位置
     * @param text 文本
     */
    public static SpannableString setSizeSpan(int size, int start, int end, SpannableString text) {
        // The size is in pixels, as AbsoluteSizeSpan's int constructor does not scale it as dp.
        AbsoluteSizeSpan sSpan = new AbsoluteSizeSpan(size);

        text.setSpan(sSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }
}
