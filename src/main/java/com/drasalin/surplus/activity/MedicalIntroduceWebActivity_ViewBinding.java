/*
 * Fills a medical-introduction web screen's titleView, progressBar and webView fields from the
 * inflated layout and clears them in unbind(). With no listeners, the fields and target are the
 * only references released.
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
public class MedicalIntroduceWebActivity_ViewBinding<T extends MedicalIntroduceWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedicalIntroduceWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Views are found by resource id, so the field name does not have to match the id; here
    // titleView is bound from title_medical_introduce.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_medical_introduce, "field 'titleView'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_medical_introduce, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind() throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.progressBar = null;
    target.webView = null;

    this.target = null;
  }
}
