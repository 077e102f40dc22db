package com.calnorel.jianwei.util

import android.text.TextUtils
import java.util.regex.Pattern

object StringUtils {

    /**
     * Accepts 8 to 20 ASCII letters or digits that are neither all digits nor all letters.
     * "abc12345" passes; "12345678" and "abcdefgh" fail.
     */
    fun isValidPassword(str: CharSequence): Boolean {
        val inputPattern = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,20}\$")
        val inputMatcher = inputPattern.matcher(str)
        return inputMatcher.matches()
    }

    /**
     * Accepts 11 digits starting 13, 15 (not 154), 17 or 18. Empty input returns false before any
     * matching.
     */
    fun isValidCellphone(mobiles: CharSequence): Boolean {
        if (TextUtils.isEmpty(mobiles)) {
            return false
        }
        val telRegex = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}\$"
        val cellphoneInputPattern = Pattern.compile(telRegex)
        val cellphoneInputMatcher = cellphoneInputPattern.matcher(mobiles)
        return cellphoneInputMatcher.matches()
    }

    /**
     * True only when every argument is non-empty and parses to an int above zero. One empty
     * argument, non-numeric text or a value past Int range gives false.
     */
    fun checkIsPositive(vararg texts: CharSequence): Boolean {
        var hasEmpty = false
        for (string in texts) {
            if (TextUtils.isEmpty(string)) {
                hasEmpty = true
                break
            }
        }
        return if (!hasEmpty) {
            for (string in texts) {
                if ((string.toString().toIntOrNull() ?: 0) <= 0) {
                    return false
                }
            }
            true
        } else {
            false
        }
    }
}
