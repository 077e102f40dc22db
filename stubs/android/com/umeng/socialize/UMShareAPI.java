// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served. It shares nothing to the outside.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Keeps every share the app asked for, oldest first. */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final List<ShareAction> shares = new ArrayList<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public List<ShareAction> getShares() {
        return shares;
    }

    /** No platform screen was opened, so no result comes back through here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
