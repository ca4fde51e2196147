/*
 * Looks up the WebView, title bar and progress bar of the YS web screen under a root view and
 * stores them in the activity's fields. It nulls them again on a single unbind.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields to views found under source;
 * unbind() clears them again.
 */
public class YSWebActivity_ViewBinding<T extends YSWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YSWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If any of these ids is absent, or its view is not the requested type, the lookup throws
    // while the screen is being set up.
    target.webYs = Utils.findRequiredViewAsType(source, R.id.web_ys, "field 'webYs'", WebView.class);
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check relies on target being nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webYs = null;
    target.tvWebTitle = null;
    target.progressBar = null;

    // Clearing target last means a failure while nulling fields would leave the binding still
    // marked as bound.
    this.target = null;
  }
}
