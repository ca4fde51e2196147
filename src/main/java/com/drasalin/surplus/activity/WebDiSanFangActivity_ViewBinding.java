/*
 * Fills the progress bar, title bar and WebView fields of the third-party web screen from the view
 * tree under source. unbind() releases them, and it may be called only once.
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
public class WebDiSanFangActivity_ViewBinding<T extends WebDiSanFangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebDiSanFangActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup order does not matter. A missing id or a view of the wrong class throws at once, so
    // the constructor either binds all three fields or fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDisanfangTitle = Utils.findRequiredViewAsType(source, R.id.tv_disanfang_title, "field 'tvDisanfangTitle'", TitleView.class);
    target.webDisanfang = Utils.findRequiredViewAsType(source, R.id.web_disanfang, "field 'webDisanfang'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag. It is cleared at the end, so a repeated unbind
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.tvDisanfangTitle = null;
    target.webDisanfang = null;

    // After this the binding keeps no reference to the activity.
    this.target = null;
  }
}
