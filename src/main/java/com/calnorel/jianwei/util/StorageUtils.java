package com.calnorel.jianwei.util;

import android.content.Context;

import java.io.File;

/**
 * Storage locations the app writes to.
 */
public class StorageUtils {
    /**
     * The app's own external directory of the given type (for example Environment.DIRECTORY_DCIM).
     */
    public static File getDirectory(Context context, String type) {
        // Returns null when shared storage is unavailable; callers need a check.
        return context.getExternalFilesDir(type);
    }
}
