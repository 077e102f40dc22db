package com.calnorel.jianwei.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * Declares no members of its own, so all behaviour comes from the superclass WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
