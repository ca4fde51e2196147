/*
 * Assigns a master-info screen's title bar, web view and progress bar to activity fields when
 * constructed, and sets them back to null in unbind(). No click listeners are involved, so
 * unbinding only clears fields.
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
public class MasterInfoActivity_ViewBinding<T extends MasterInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MasterInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type.
    target.tvMasterTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_title, "field 'tvMasterTitle'", TitleView.class);
    target.webMasterInfo = Utils.findRequiredViewAsType(source, R.id.web_master_info, "field 'webMasterInfo'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind() is allowed, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMasterTitle = null;
    target.webMasterInfo = null;
    target.progressBar = null;

    this.target = null;
  }
}
