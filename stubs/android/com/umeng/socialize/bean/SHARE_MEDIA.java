// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served. It shares nothing to the outside.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN_CIRCLE, WEIXIN, QQ, SINA
}
