/*
 * Sets up process-wide services at startup. It creates the single Volley request queue, restores a
 * saved server address into Constact.base, and initializes JPush and the share library's context.
 */
package com.drasalin.surplus.base;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.umeng.socialize.utils.DeviceConfig;

import cn.jpush.android.api.JPushInterface;

public class BaseApplication extends Application {

    /**
     * A single queue for the whole process. It is null until onCreate runs.
     */
    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        requestQueue = Volley.newRequestQueue(this);
        // 服务器地址设置：启动时使用上次保存的地址
        String ip = SharedPreferenceUtils.getFromSharedPreference(this, Constact.SharedPrefer.IP);
        // An empty or missing saved value leaves Constact.base at its default.
        if (StringUtils.isNotEmpty(ip)) {
            Constact.base = ip;
        }
        JPushInterface.init(this);
        DeviceConfig.context = this;
    }

    /**
     * Returns null if called before the application's onCreate.
     */
    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
