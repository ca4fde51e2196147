/*
 * Builds the map of common values sent with requests: the version code as a string, the version
 * name, the fixed platform "android" and the device's ANDROID_ID. The second method adds a
 * total_fee entry to a fresh copy of that map.
 */
package com.drasalin.surplus.util;

import android.content.Context;
import android.provider.Settings;

import com.drasalin.surplus.BuildConfig;

import java.util.HashMap;
import java.util.Map;

public class AppVersionUtils {

    /**
     * 每个请求都带的 head：版本、平台、设备
     */
    public static Map<String, Object> getMap(Context context) {
        Map<String, Object> map = new HashMap<>();
        // Concatenating with "" turns the int code into a String, the same type as the other
        // values.
        map.put("version_code", BuildConfig.VERSION_CODE + "");
        map.put("version_name", BuildConfig.VERSION_NAME);
        map.put("platform", "android");
        map.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return map;
    }

    /**
     * 充值、提现的 head 另带金额（分）
     */
    public static Map<String, Object> getMapByTotal_fee(Context context, String total_fee) {
        // getMap builds a new map on each call, so adding total_fee never alters a map returned
        // earlier.
        Map<String, Object> map = getMap(context);
        map.put("total_fee", total_fee);
        return map;
    }
}
