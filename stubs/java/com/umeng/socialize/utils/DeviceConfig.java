// Stand-in for Umeng Share's DeviceConfig (not served): the application context, set by BaseApplication.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
