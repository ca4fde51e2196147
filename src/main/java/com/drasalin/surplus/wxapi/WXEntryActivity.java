/*
 * WeChat callback activity whose handling comes wholly from the inherited Umeng class.
 */
package com.drasalin.surplus.wxapi;

import android.os.Bundle;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信登陆  分享回调
 */
public class WXEntryActivity extends WXCallbackActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call, otherwise the activity fails at runtime.
        super.onCreate(savedInstanceState);

    }
}
