/*
 * Wires a doctor-info screen's title bar, progress bar and web view into fields of the activity
 * when the constructor runs, and sets them back to null when unbind() is called, which may happen
 * only once.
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
public class DoctorInfoActivity_ViewBinding<T extends DoctorInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // type, so a layout change breaks binding here.
    target.titleDoctorInfo = Utils.findRequiredViewAsType(source, R.id.title_doctor_info, "field 'titleDoctorInfo'", TitleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webDoctorInfo = Utils.findRequiredViewAsType(source, R.id.web_doctor_info, "field 'webDoctorInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleDoctorInfo = null;
    target.progressBar = null;
    target.webDoctorInfo = null;

    this.target = null;
  }
}
