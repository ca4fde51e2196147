/*
 * Checks and requests MainActivity's nine runtime permissions under request code 0.
 * needPermissonWithCheck calls needPermisson at once when all the permissions are held. Otherwise
 * it passes a request object to showRation when a rationale is advised, or asks the system
 * directly. The system's answer comes back through MainActivity.onRequestPermissionsResult into
 * onRequestPermissionsResult here.
 */
package com.drasalin.surplus.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDPERMISSON = 0;

  /**
   * The order and content match the annotations on MainActivity; every entry has to be granted
   * before needPermisson runs.
   */
  private static final String[] PERMISSION_NEEDPERMISSON = new String[]{"android.permission.READ_CALENDAR", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.BODY_SENSORS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.READ_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void needPermissonWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSON)) {
      target.needPermisson();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSON)) {
        target.showRation(new NeedPermissonPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSON, REQUEST_NEEDPERMISSON);
      }
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSON:
      // needPermisson runs only when every grant result is granted, and not when the target SDK is
      // below 23 while permissions are still missing. For example, with target SDK 22 and one
      // permission absent, the call is skipped even if the results report it as granted.
      if (!(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSON)) && PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermisson();
      }
      break;
    }
  }

  private static final class NeedPermissonPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending request from holding a destroyed activity; proceed
     * returns silently once the activity has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private NeedPermissonPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSON, REQUEST_NEEDPERMISSON);
    }

    @Override
    public void cancel() {
      //  do nothing
    }
  }
}
