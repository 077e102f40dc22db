// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served. It shares nothing to the outside.
package com.umeng.socialize;

/** The app keys of the share platforms. Nothing is sent to a platform, so they are not used. */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
