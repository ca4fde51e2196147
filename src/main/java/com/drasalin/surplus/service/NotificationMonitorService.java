/*
 * Listens for every status-bar notification that is posted or removed and writes its title and
 * text to the log under the tag "zlg" at error level. Both callbacks read the notification extras
 * the same way, so a change to one usually belongs in the other as well.
 */
package com.drasalin.surplus.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

@SuppressLint("NewApi")
public class NotificationMonitorService extends NotificationListenerService {

    public NotificationMonitorService() {

        super();

    }

    //这里可以获得发送通知栏信息的包名，可以进行过滤
    @Override

    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        String notificationPkg = sbn.getPackageName();
        // Bundle.getString returns null when the extra is missing or is not a plain String, and
        // the string concatenation below then logs the word null in its place.
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);
        Log.e("zlg", "Notification posted " + notificationTitle + " & " + notificationText);
    }

    //这里可以获得发送通知栏信息的包名，可以进行过滤

    @Override

    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Same extraction as in onNotificationPosted; only the log prefix differs.
        Bundle extras = sbn.getNotification().extras;
        String notificationPkg = sbn.getPackageName();
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);
        Log.e("zlg", "Notification removed " + notificationTitle + " & " + notificationText);

    }

}
