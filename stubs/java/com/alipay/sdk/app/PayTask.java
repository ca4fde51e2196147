/*
 * Stand-in for the Alipay SDK's PayTask (alipaysdk-android). The served 15.8.12 class answers every
 * payV2 on this host at once with resultStatus 5000 ("重复请求"), a status the app's PayManager
 * does not report, so this class takes its place: no Alipay app is here to pay, and payV2 answers
 * "not paid" as the user's cancel (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
