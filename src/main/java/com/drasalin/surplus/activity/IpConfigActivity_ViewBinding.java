/*
 * Connects an IpConfigActivity to its layout. It fills the title, save-button and spinner fields
 * by resource id and routes debounced save-button clicks to the activity's onClick. unbind
 * reverses this and may run only once; a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class IpConfigActivity_ViewBinding<T extends IpConfigActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the listener after it has cleared the activity's btnIpSave
   * field.
   */
  private View btnIpSaveView;

  @UiThread
  public IpConfigActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleConfig = Utils.findRequiredViewAsType(source, R.id.ip_config_title, "field 'titleConfig'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ip_save, "field 'btnIpSave' and method 'onClick'");
    target.btnIpSave = Utils.castView(view, R.id.btn_ip_save, "field 'btnIpSave'", Button.class);
    btnIpSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner gets no listener here; the activity sets up selection handling itself in
    // initSpinner.
    target.spinnerIp = Utils.findRequiredViewAsType(source, R.id.spinner_ip, "field 'spinnerIp'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleConfig = null;
    target.btnIpSave = null;
    target.spinnerIp = null;

    btnIpSaveView.setOnClickListener(null);
    btnIpSaveView = null;

    this.target = null;
  }
}
