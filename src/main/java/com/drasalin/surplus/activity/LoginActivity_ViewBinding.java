/*
 * Binds the login screen by assigning eleven views to activity fields. Seven of them forward
 * clicks to the activity's single onViewClicked: the register link, the help icon, the login
 * button, the country selector layout, two further image views and a back text view. The phone and
 * password inputs, the root LinearLayout and the country text view are fields only. Each clickable
 * view is also stored here, because unbind() nulls the activity fields first and then needs these
 * references to remove the listeners. The binder is built on the UI thread and unbound exactly
 * once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). Nulling it is what makes a second unbind() throw.
   */
  protected T target;

  /**
   * There are seven stored click targets, and each is released in unbind() after its listener is
   * removed.
   */
  private View tvLoginRegisterView;

  private View ivRegisterHelpView;

  private View loginLoginStartView;

  private View selectCountryView;

  private View loginWechatView;

  private View loginLockView;

  private View tv_login_backView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the raw view, and castView then checks that it is a TextView before
    // it becomes a field. The raw reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and password inputs are fields only, with no listener.
    target.loginPhonenum = Utils.findRequiredViewAsType(source, R.id.login_phonenum, "field 'loginPhonenum'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_help, "field 'ivRegisterHelp' and method 'onViewClicked'");
    target.ivRegisterHelp = Utils.castView(view, R.id.iv_register_help, "field 'ivRegisterHelp'", ImageView.class);
    ivRegisterHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_start, "field 'loginLoginStart' and method 'onViewClicked'");
    target.loginLoginStart = Utils.castView(view, R.id.login_login_start, "field 'loginLoginStart'", TextView.class);
    loginLoginStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    // The country selector is a layout, not a TextView, so the whole row is the click target. The
    // country TextView bound later has no listener.
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", AutoRelativeLayout.class);
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound as a field only.
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'loginWechat' and method 'onViewClicked'");
    target.loginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'loginWechat'", ImageView.class);
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_lock, "field 'loginLock' and method 'onViewClicked'");
    target.loginLock = Utils.castView(view, R.id.iv_login_lock, "field 'loginLock'", ImageView.class);
    loginLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_back, "field 'tv_login_back' and method 'onViewClicked'");
    target.tv_login_back = Utils.castView(view, R.id.tv_login_back, "field 'tv_login_back'", TextView.class);
    tv_login_backView = view;
    // Like the other six listeners, this one forwards the clicked view to onViewClicked, which
    // must choose the action from the view it gets. Debouncing drops a click that arrives while an
    // earlier one is still pending.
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
    // Throws when called again after a completed unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginRegister = null;
    target.loginPhonenum = null;
    target.loginPassword = null;
    target.ivRegisterHelp = null;
    target.loginLoginStart = null;
    target.selectCountry = null;
    target.activityLogin = null;
    target.loginWechat = null;
    target.loginLock = null;
    target.country = null;
    target.tv_login_back = null;

    // Each listener captures target, so removing all seven keeps the views from holding on to the
    // activity after unbind().
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    ivRegisterHelpView.setOnClickListener(null);
    ivRegisterHelpView = null;
    loginLoginStartView.setOnClickListener(null);
    loginLoginStartView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginLockView.setOnClickListener(null);
    loginLockView = null;
    tv_login_backView.setOnClickListener(null);
    tv_login_backView = null;

    this.target = null;
  }
}
