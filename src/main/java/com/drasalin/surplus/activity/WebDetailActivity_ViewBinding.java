/*
 * Connects the web detail screen's title bar, progress bar and WebView fields to views under a
 * root view, and clears them on unbind. Each binding can be unbound only once.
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

public class WebDetailActivity_ViewBinding<T extends WebDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a field is never left silently null.
    target.webDetailTitle = Utils.findRequiredViewAsType(source, R.id.web_detail_title, "field 'webDetailTitle'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webDetailTitle = null;
    target.progressBar = null;
    target.webDetail = null;

    this.target = null;
  }
}
