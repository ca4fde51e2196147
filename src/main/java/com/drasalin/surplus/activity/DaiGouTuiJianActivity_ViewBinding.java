/*
 * Binds the web view, title bar and progress bar of DaiGouTuiJianActivity by id, with no click
 * handling. unbind nulls all three fields and the target.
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
public class DaiGouTuiJianActivity_ViewBinding<T extends DaiGouTuiJianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiGouTuiJianActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webDaigoutuijian = Utils.findRequiredViewAsType(source, R.id.web_daigoutuijian, "field 'webDaigoutuijian'", WebView.class);
    // The id begins with tv_ but the view is bound as a TitleView. The lookup throws
    // IllegalStateException if the layout holds another class there.
    target.tvDaigoutuijianTitle = Utils.findRequiredViewAsType(source, R.id.tv_daigoutuijian_title, "field 'tvDaigoutuijianTitle'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webDaigoutuijian = null;
    target.tvDaigoutuijianTitle = null;
    target.progressBar = null;

    this.target = null;
  }
}
