package com.calnorel.jianwei.utils;

import com.calnorel.jianwei.util.AppPreferences;

/**
 * The app's preference store under a second package name: the same AppPreferences instance.
 */
public class SPUtil {
    public static AppPreferences getInstance() {
        return AppPreferences.getInstance();
    }
}
