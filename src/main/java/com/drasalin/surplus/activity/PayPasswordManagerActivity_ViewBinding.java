/*
 * Wires a PayPasswordManagerActivity to its layout: the title and remained-text views are only
 * assigned, while two clickable views both forward clicks to onViewClicked. The
 * pay_password_manager_edit_remained view is stored into the field tvPayPasswordManagerForget, and
 * the pay_password_manager_forget_rl view gets a listener but no field. unbind() nulls the three
 * fields and removes both listeners, and it throws if called again.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class PayPasswordManagerActivity_ViewBinding<T extends PayPasswordManagerActivity> implements Unbinder {
  protected T target;

  private View tvPayPasswordManagerForgetView;

  private View payPasswordManagerForgetRlView;

  @UiThread
  public PayPasswordManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payPasswordManagerTitle = Utils.findRequiredViewAsType(source, R.id.pay_password_manager_title, "field 'payPasswordManagerTitle'", TitleView.class);
    target.tvPayPasswordManagerRemained = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_manager_remained, "field 'tvPayPasswordManagerRemained'", TextView.class);
    // findRequiredView throws with this description if the id is absent, so a layout change that
    // drops the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.pay_password_manager_edit_remained, "field 'tvPayPasswordManagerForget' and method 'onViewClicked'");
    target.tvPayPasswordManagerForget = Utils.castView(view, R.id.pay_password_manager_edit_remained, "field 'tvPayPasswordManagerForget'", TextView.class);
    tvPayPasswordManagerForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for this row, so the private
    // field below is the only reference, which unbind() uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.pay_password_manager_forget_rl, "method 'onViewClicked'");
    payPasswordManagerForgetRlView = view;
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

    target.payPasswordManagerTitle = null;
    target.tvPayPasswordManagerRemained = null;
    target.tvPayPasswordManagerForget = null;

    tvPayPasswordManagerForgetView.setOnClickListener(null);
    tvPayPasswordManagerForgetView = null;
    payPasswordManagerForgetRlView.setOnClickListener(null);
    payPasswordManagerForgetRlView = null;

    this.target = null;
  }
}
