// Stand-in for Umeng Share's UMShareAPI (not served, a sign-in service that is not rebuilt):
// a sign-in answers on the main thread with a stand-in profile; nothing reaches a platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = new HashMap<>();
        profile.put("uid", "standin-" + platform.name().toLowerCase());
        profile.put("name", "测试用户");
        profile.put("gender", "男");
        profile.put("iconurl", "standin://" + platform.name().toLowerCase() + "/avatar");
        profile.put("city", "深圳");
        profile.put("province", "广东");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
