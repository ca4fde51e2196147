/*
 * Butter Knife binding for AccountSecurityActivity. The constructor looks up every annotated view
 * in the source view, writes it straight into the activity's fields, and wires the three row views
 * to the activity's onViewClicked. The three clickable views are kept in private fields so unbind
 * can detach their listeners later. Call unbind once, on the UI thread, when the activity's views
 * go away; a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the login-password row.
   */
  private View loginPasswordView;

  private View phoneCheckedView;

  private View payPasswordView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.accountSecurityTitle = Utils.findRequiredViewAsType(source, R.id.account_security_title, "field 'accountSecurityTitle'", TitleView.class);
    target.tvAccountSecurityLoginPasswordGo = Utils.findRequiredViewAsType(source, R.id.tv_account_security_login_password_go, "field 'tvAccountSecurityLoginPasswordGo'", TextView.class);
    // The row is looked up once and then used twice: cast into the field and kept for unbinding.
    // The message also names onViewClicked because that method depends on this view.
    view = Utils.findRequiredView(source, R.id.account_security_login_password, "field 'accountSecurityLoginPassword' and method 'onViewClicked'");
    target.accountSecurityLoginPassword = Utils.castView(view, R.id.account_security_login_password, "field 'accountSecurityLoginPassword'", LinearLayout.class);
    loginPasswordView = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled. This stops a quick double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone-number text view is bound but not clickable, so no listener is stored for it.
    target.tvAccountSecurityPhoneCheckedNum = Utils.findRequiredViewAsType(source, R.id.tv_account_security_phone_checked_num, "field 'tvAccountSecurityPhoneCheckedNum'", TextView.class);
    target.tvAccountSecurityPhoneCheckedGo = Utils.findRequiredViewAsType(source, R.id.tv_account_security_phone_checked_go, "field 'tvAccountSecurityPhoneCheckedGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_security_phone_checked, "field 'accountSecurityPhoneChecked' and method 'onViewClicked'");
    target.accountSecurityPhoneChecked = Utils.castView(view, R.id.account_security_phone_checked, "field 'accountSecurityPhoneChecked'", LinearLayout.class);
    phoneCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountSecurityPayPasswordGo = Utils.findRequiredViewAsType(source, R.id.tv_account_security_pay_password_go, "field 'tvAccountSecurityPayPasswordGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_security_pay_password, "field 'accountSecurityPayPassword' and method 'onViewClicked'");
    target.accountSecurityPayPassword = Utils.castView(view, R.id.account_security_pay_password, "field 'accountSecurityPayPassword'", LinearLayout.class);
    payPasswordView = view;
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
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from keeping references to views that are no longer
    // used.
    target.accountSecurityTitle = null;
    target.tvAccountSecurityLoginPasswordGo = null;
    target.accountSecurityLoginPassword = null;
    target.tvAccountSecurityPhoneCheckedNum = null;
    target.tvAccountSecurityPhoneCheckedGo = null;
    target.accountSecurityPhoneChecked = null;
    target.tvAccountSecurityPayPasswordGo = null;
    target.accountSecurityPayPassword = null;

    // Each listener is removed before its field is cleared, so the views no longer hold the
    // anonymous listener or the target it captures.
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    phoneCheckedView.setOnClickListener(null);
    phoneCheckedView = null;
    payPasswordView.setOnClickListener(null);
    payPasswordView = null;

    this.target = null;
  }
}
