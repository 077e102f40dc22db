package com.calnorel.jianwei.wxapi;

import com.umeng.weixin.a.a_2;

/**
 * Declares no members of its own, so all behaviour comes from the superclass a_2.
 */
public class WXEntryActivity extends a_2 {
}
