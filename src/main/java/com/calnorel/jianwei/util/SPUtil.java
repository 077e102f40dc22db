package com.calnorel.jianwei.util;

/**
 * The app's preference store under the name the presenters use: the same AppPreferences
 * instance, so login state written here is read everywhere.
 */
public class SPUtil {
    public static AppPreferences getInstance() {
        // No store of its own; every call returns AppPreferences.getInstance().
        return AppPreferences.getInstance();
    }
}
