/*
 * Fills UserAgreementActivity's single title field from the view with id user_agreement_title,
 * throwing if it is absent or not a TitleView, and unbind() sets the field back to null; with no
 * click handlers there are no listeners to detach.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.userAgreementTitle = Utils.findRequiredViewAsType(source, R.id.user_agreement_title, "field 'userAgreementTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAgreementTitle = null;

    this.target = null;
  }
}
