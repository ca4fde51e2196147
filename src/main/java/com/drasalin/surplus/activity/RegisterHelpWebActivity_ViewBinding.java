/*
 * Assigns a RegisterHelpWebActivity's title, progress bar and web view fields from views found
 * under source, failing at once if any id is missing or has the wrong type; unbind() sets those
 * fields back to null and throws if called a second time.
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
public class RegisterHelpWebActivity_ViewBinding<T extends RegisterHelpWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterHelpWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The id web_register_help and the field webRegister have different names, so a search for one
    // will not find the other.
    target.webRegister = Utils.findRequiredViewAsType(source, R.id.web_register_help, "field 'webRegister'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegisterTitle = null;
    target.progressBar = null;
    target.webRegister = null;

    this.target = null;
  }
}
