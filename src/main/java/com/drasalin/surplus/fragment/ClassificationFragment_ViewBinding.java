/*
 * Fills the fragment's progress bar and WebView fields from source using the progressBar and
 * web_dongtai ids; unbind nulls both and then target, so calling unbind twice throws
 * IllegalStateException instead of clearing again.
 */
package com.drasalin.surplus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;

/**
 * Binds the fragment's @BindView fields to views found under source;
 * unbind() clears them again.
 */
public class ClassificationFragment_ViewBinding<T extends ClassificationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id or holding another view type fails
    // in the constructor rather than leaving a null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webDongtai = Utils.findRequiredViewAsType(source, R.id.web_dongtai, "field 'webDongtai'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.webDongtai = null;

    this.target = null;
  }
}
