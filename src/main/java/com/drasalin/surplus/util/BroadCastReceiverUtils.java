/*
 * Thin wrappers over Context for broadcasts named by an action string. One method sends with no
 * extras, one with a single string extra, and one with two int extras. The other two register a
 * receiver for one action and unregister it. Any receiver registered for the same action gets what
 * is sent.
 */
package com.drasalin.surplus.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 应用内广播：注册和发送都走 Context，页面也可直接 unregisterReceiver / sendBroadcast
 */
public class BroadCastReceiverUtils {

    public static void sendBroadCastReceiver(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }

    public static void sendBroadCastReceiver(Context context, String action, String key, String value) {
        context.sendBroadcast(new Intent(action).putExtra(key, value));
    }

    public static void sendBroadCastReceiver(Context context, String action, String key, int value, String key2, int value2) {
        context.sendBroadcast(new Intent(action).putExtra(key, value).putExtra(key2, value2));
    }

    public static void registerBroadCastReceiver(Context context, String action, BroadcastReceiver receiver) {
        // The filter matches this single action only. Unregister on the same Context that
        // registered.
        context.registerReceiver(receiver, new IntentFilter(action));
    }

    public static void UnRegisterBroadCastReceiver(Context context, BroadcastReceiver receiver) {
        // unregisterReceiver throws IllegalArgumentException when this receiver is not registered
        // on this Context, for example on a second call.
        context.unregisterReceiver(receiver);
    }
}
