/*
 * Binds ResetPayPasswordActivity's annotated fields to views under the source view and sends
 * clicks on the two menu rows to onViewClicked. All lookups happen in the constructor, and a
 * missing required id makes binding fail. unbind nulls the five fields, removes both row listeners
 * and clears target, so calling it twice throws IllegalStateException.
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

public class ResetPayPasswordActivity_ViewBinding<T extends ResetPayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the reset row's listener.
   */
  private View view2131624583;

  /**
   * Kept so unbind can detach the change row's listener.
   */
  private View view2131624585;

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resetPayPasswordTitle = Utils.findRequiredViewAsType(source, R.id.reset_pay_password_title, "field 'resetPayPasswordTitle'", TitleView.class);
    // Found as a plain View first, so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.reset_pay_password, "field 'resetPayPassword' and method 'onViewClicked'");
    target.resetPayPassword = Utils.castView(view, R.id.reset_pay_password, "field 'resetPayPassword'", LinearLayout.class);
    view2131624583 = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_password, "field 'changePayPassword' and method 'onViewClicked'");
    target.changePayPassword = Utils.castView(view, R.id.change_pay_password, "field 'changePayPassword'", LinearLayout.class);
    view2131624585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are bound without listeners; clicks reach the handler only through the
    // row layouts.
    target.resetPayPasswordGo = Utils.findRequiredViewAsType(source, R.id.reset_pay_password_go, "field 'resetPayPasswordGo'", TextView.class);
    target.changePayPasswordGo = Utils.findRequiredViewAsType(source, R.id.change_pay_password_go, "field 'changePayPasswordGo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetPayPasswordTitle = null;
    target.resetPayPassword = null;
    target.changePayPassword = null;
    target.resetPayPasswordGo = null;
    target.changePayPasswordGo = null;

    // The listeners are detached before the references are dropped, so the views no longer point
    // back to the activity.
    view2131624583.setOnClickListener(null);
    view2131624583 = null;
    view2131624585.setOnClickListener(null);
    view2131624585 = null;

    this.target = null;
  }
}
