/*
 * Wires a PersonalInfomationActivity to its inflated layout. The constructor looks up each
 * required view in the source hierarchy and stores it in the activity's fields. It also attaches a
 * click listener to eight views, each forwarding taps to the activity's single onViewClicked
 * method. The clickable views are kept in this object's own fields as well, so unbind can detach
 * their listeners after the activity's fields are cleared. The constructor must run once before
 * the activity touches any bound field, and unbind may run only once after that, since a second
 * call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Typed on T so a subclass of the activity can be bound with the same lookups and the same
 * handler.
 */
public class PersonalInfomationActivity_ViewBinding<T extends PersonalInfomationActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each View field here keeps a clickable view apart from the activity's typed field, because
   * unbind nulls the activity fields first and still needs these references to remove the
   * listeners.
   */
  private View personalInformationPersonalRlView;

  private View personalInformationVipRlView;

  private View personalInformationSalfRlView;

  private View personalInformationAdressRlView;

  private View personalInformationBankRlView;

  private View personalInformationSettingsRlView;

  private View personalInformationLoginBackView;

  private View rlIPSettingView;

  /**
   * Must be called on the UI thread with a source view that already contains every listed id. A
   * missing id, or a view of another type, makes the lookup throw with the quoted field name in
   * the message, so a layout mismatch fails at bind time instead of later as a null field.
   */
  @UiThread
  public PersonalInfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.personalInformatioTitle = Utils.findRequiredViewAsType(source, R.id.personal_iformation_title, "field 'personalInformatioTitle'", TitleView.class);
    target.personalInformationPersonal = Utils.findRequiredViewAsType(source, R.id.personal_information_personal, "field 'personalInformationPersonal'", TextView.class);
    // Reused for each clickable view: it is found untyped first so the same instance can be cast
    // into the activity field and also kept here for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.personal_information_personal_rl, "field 'personalInformationPersonalRl' and method 'onViewClicked'");
    target.personalInformationPersonalRl = Utils.castView(view, R.id.personal_information_personal_rl, "field 'personalInformationPersonalRl'", RelativeLayout.class);
    personalInformationPersonalRlView = view;
    // The debouncing listener drops a second click that arrives before the previous one has been
    // released on the main thread, so a double tap fires the handler once. Every clickable view
    // routes to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.personalInformationVip = Utils.findRequiredViewAsType(source, R.id.personal_information_vip, "field 'personalInformationVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_information_vip_rl, "field 'personalInformationVipRl' and method 'onViewClicked'");
    target.personalInformationVipRl = Utils.castView(view, R.id.personal_information_vip_rl, "field 'personalInformationVipRl'", RelativeLayout.class);
    personalInformationVipRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.personalInformationSalf = Utils.findRequiredViewAsType(source, R.id.personal_information_salf, "field 'personalInformationSalf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_information_salf_rl, "field 'personalInformationSalfRl' and method 'onViewClicked'");
    target.personalInformationSalfRl = Utils.castView(view, R.id.personal_information_salf_rl, "field 'personalInformationSalfRl'", RelativeLayout.class);
    personalInformationSalfRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.personalInformationAdress = Utils.findRequiredViewAsType(source, R.id.personal_information_adress, "field 'personalInformationAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_information_adress_rl, "field 'personalInformationAdressRl' and method 'onViewClicked'");
    target.personalInformationAdressRl = Utils.castView(view, R.id.personal_information_adress_rl, "field 'personalInformationAdressRl'", RelativeLayout.class);
    personalInformationAdressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.personalInformationBank = Utils.findRequiredViewAsType(source, R.id.personal_information_bank, "field 'personalInformationBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_information_bank_rl, "field 'personalInformationBankRl' and method 'onViewClicked'");
    target.personalInformationBankRl = Utils.castView(view, R.id.personal_information_bank_rl, "field 'personalInformationBankRl'", RelativeLayout.class);
    personalInformationBankRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.personalInformationSettings = Utils.findRequiredViewAsType(source, R.id.personal_information_settings, "field 'personalInformationSettings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_information_settings_rl, "field 'personalInformationSettingsRl' and method 'onViewClicked'");
    target.personalInformationSettingsRl = Utils.castView(view, R.id.personal_information_settings_rl, "field 'personalInformationSettingsRl'", RelativeLayout.class);
    personalInformationSettingsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view is cast to TextView rather than RelativeLayout, yet is wired to the same shared
    // handler as the rows.
    view = Utils.findRequiredView(source, R.id.personal_information_login_back, "field 'personalInformationLoginBack' and method 'onViewClicked'");
    target.personalInformationLoginBack = Utils.castView(view, R.id.personal_information_login_back, "field 'personalInformationLoginBack'", TextView.class);
    personalInformationLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same find, cast, keep and listen steps as the rows above; only the field names
    // differ.
    view = Utils.findRequiredView(source, R.id.personal_information_ip_settings_rl, "field 'rlIPSetting' and method 'onViewClicked'");
    target.rlIPSetting = Utils.castView(view, R.id.personal_information_ip_settings_rl, "field 'rlIPSetting'", RelativeLayout.class);
    rlIPSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so it has no matching entry in unbind's listener cleanup.
    target.tvIPSetting = Utils.findRequiredViewAsType(source, R.id.tv_personal_ip_setting, "field 'tvIPSetting'", TextView.class);
  }

  /**
   * Clears every reference this binding created, so the activity's views can be collected once the
   * activity is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing, which exposes
    // double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first, so any activity code that runs after unbind and touches
    // them will see null.
    target.personalInformatioTitle = null;
    target.personalInformationPersonal = null;
    target.personalInformationPersonalRl = null;
    target.personalInformationVip = null;
    target.personalInformationVipRl = null;
    target.personalInformationSalf = null;
    target.personalInformationSalfRl = null;
    target.personalInformationAdress = null;
    target.personalInformationAdressRl = null;
    target.personalInformationBank = null;
    target.personalInformationBankRl = null;
    target.personalInformationSettings = null;
    target.personalInformationSettingsRl = null;
    target.personalInformationLoginBack = null;
    target.rlIPSetting = null;
    target.tvIPSetting = null;

    // Each listener is removed before its reference is dropped, because otherwise the view keeps
    // holding the anonymous listener, which holds target.
    personalInformationPersonalRlView.setOnClickListener(null);
    personalInformationPersonalRlView = null;
    personalInformationVipRlView.setOnClickListener(null);
    personalInformationVipRlView = null;
    personalInformationSalfRlView.setOnClickListener(null);
    personalInformationSalfRlView = null;
    personalInformationAdressRlView.setOnClickListener(null);
    personalInformationAdressRlView = null;
    personalInformationBankRlView.setOnClickListener(null);
    personalInformationBankRlView = null;
    personalInformationSettingsRlView.setOnClickListener(null);
    personalInformationSettingsRlView = null;
    personalInformationLoginBackView.setOnClickListener(null);
    personalInformationLoginBackView = null;
    rlIPSettingView.setOnClickListener(null);
    rlIPSettingView = null;

    // Cleared last, so the null check at the top only trips once the whole cleanup has finished.
    this.target = null;
  }
}
