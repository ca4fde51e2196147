/*
 * Binds the views of the first pay-password setup screen into the activity's fields and sends
 * clicks on four of them to the activity's single onViewClicked handler. The constructor looks up
 * each view by id in the given root and casts it to the field's type. For each clickable view, it
 * also keeps its own reference so unbind can later detach the listener. unbind is meant to run
 * once after construction: it clears the activity's fields, removes the four listeners and drops
 * the target, and a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

public class FirstSettingPayPasswordActivity_ViewBinding<T extends FirstSettingPayPasswordActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Own references to the clickable views, kept apart from the activity's fields so their
   * listeners can still be removed in unbind after those fields are cleared.
   */
  private View settingPayPasswordGetCodeView;

  private View settingsPayPasswordFinishView;

  private View ivShowCodeView;

  private View selectCountryView;

  @UiThread
  public FirstSettingPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these views fails here rather than later through a null
    // field.
    target.settingsPayPassword = Utils.findRequiredViewAsType(source, R.id.settings_pay_password, "field 'settingsPayPassword'", TitleView.class);
    target.settingsPayPasswordPhone = Utils.findRequiredViewAsType(source, R.id.settings_pay_password_phone, "field 'settingsPayPasswordPhone'", EditText.class);
    target.settingsPayPasswordCode = Utils.findRequiredViewAsType(source, R.id.settings_pay_password_code, "field 'settingsPayPasswordCode'", EditText.class);
    View view;
    // The view is looked up once, then both cast into the field and given the click listener; the
    // quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.setting_pay_password_get_code, "field 'settingPayPasswordGetCode' and method 'onViewClicked'");
    target.settingPayPasswordGetCode = Utils.castView(view, R.id.setting_pay_password_get_code, "field 'settingPayPasswordGetCode'", TimeCountTextView.class);
    settingPayPasswordGetCodeView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on the get-code view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_pay_password_finish, "field 'settingsPayPasswordFinish' and method 'onViewClicked'");
    target.settingsPayPasswordFinish = Utils.castView(view, R.id.settings_pay_password_finish, "field 'settingsPayPasswordFinish'", TextView.class);
    settingsPayPasswordFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShapeCodes = Utils.findRequiredViewAsType(source, R.id.et_shape_codes, "field 'etShapeCodes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onViewClicked'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    ivShowCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingsPayPassword = null;
    target.settingsPayPasswordPhone = null;
    target.settingsPayPasswordCode = null;
    target.settingPayPasswordGetCode = null;
    target.settingsPayPasswordFinish = null;
    target.etShapeCodes = null;
    target.ivShowCode = null;
    target.selectCountry = null;

    // Listeners are removed through the locally held views because the activity's copies were set
    // to null just above.
    settingPayPasswordGetCodeView.setOnClickListener(null);
    settingPayPasswordGetCodeView = null;
    settingsPayPasswordFinishView.setOnClickListener(null);
    settingsPayPasswordFinishView = null;
    ivShowCodeView.setOnClickListener(null);
    ivShowCodeView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;

    this.target = null;
  }
}
