/*
 * Binds the title bar and WebView fields of MembershipLevelActivity from an inflated layout and
 * nulls them on unbind.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class MembershipLevelActivity_ViewBinding<T extends MembershipLevelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MembershipLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, with the field name in the message.
    target.membershiLevelTitle = Utils.findRequiredViewAsType(source, R.id.membership_level_title, "field 'membershiLevelTitle'", TitleView.class);
    target.webViewVipLev = Utils.findRequiredViewAsType(source, R.id.webView_vip_lev, "field 'webViewVipLev'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.membershiLevelTitle = null;
    target.webViewVipLev = null;

    this.target = null;
  }
}
