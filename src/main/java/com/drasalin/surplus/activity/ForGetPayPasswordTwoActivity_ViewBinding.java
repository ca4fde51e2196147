/*
 * Looks up the title bar and the password box of the new-password step by id in source and assigns
 * them to the target activity. unbind nulls both fields and the target, and it throws if it is
 * called a second time. No click listeners are attached, because that activity sets its own
 * listeners in initData.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

public class ForGetPayPasswordTwoActivity_ViewBinding<T extends ForGetPayPasswordTwoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForGetPayPasswordTwoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forgetPayPasswordTwoTitle = Utils.findRequiredViewAsType(source, R.id.forget_pay_password_two_title, "field 'forgetPayPasswordTwoTitle'", TitleView.class);
    target.forgetPayPasswordTwoPet = Utils.findRequiredViewAsType(source, R.id.forget_pay_password_two_pet, "field 'forgetPayPasswordTwoPet'", PasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetPayPasswordTwoTitle = null;
    target.forgetPayPasswordTwoPet = null;

    this.target = null;
  }
}
