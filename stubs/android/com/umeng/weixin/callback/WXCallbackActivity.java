// Stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.weixin), which is not served.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens to answer a share. The stand-in shares nothing to WeChat, so there is no
 * answer to hand on: it closes at once, as it does after handing one on.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
