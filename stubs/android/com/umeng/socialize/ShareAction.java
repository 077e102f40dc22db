// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served. It shares nothing to the outside.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share request. share() records it in UMShareAPI and answers the callback on the main
 * thread: onStart at once, then onResult, as a platform does after a share went through.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    public void share() {
        UMShareAPI.get(activity).getShares().add(this);
        Log.i("ShareAction", "share to " + platform + ": " + media);
        if (callback != null) {
            final UMShareListener listener = callback;
            final SHARE_MEDIA target = platform;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(target);
                    listener.onResult(target);
                }
            });
        }
    }
}
