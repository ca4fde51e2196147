// Stand-in for Umeng's WXCallbackActivity (not served, a share and sign-in service): a plain
// Activity for the app's WXEntryActivity; no WeChat answer comes back here.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
