/*
 * Binds the password field and title bar of the second pay-password setup screen into the
 * activity, and sends clicks on the password field to its onViewClicked handler. The clickable
 * field is also kept here so unbind can remove its listener. unbind clears both activity fields
 * and the target, and throws if called again.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

public class FirstSettingPayPasswordTwoActivity_ViewBinding<T extends FirstSettingPayPasswordTwoActivity> implements Unbinder {
  protected T target;

  private View settingsPayPasswordPetTwoView;

  @UiThread
  public FirstSettingPayPasswordTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.settings_pay_password_pet_two, "field 'settingsPayPasswordPetTwo' and method 'onViewClicked'");
    target.settingsPayPasswordPetTwo = Utils.castView(view, R.id.settings_pay_password_pet_two, "field 'settingsPayPasswordPetTwo'", PasswordEditText.class);
    settingsPayPasswordPetTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsPayPasswordTitleTwo = Utils.findRequiredViewAsType(source, R.id.settings_pay_password_title_two, "field 'settingsPayPasswordTitleTwo'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingsPayPasswordPetTwo = null;
    target.settingsPayPasswordTitleTwo = null;

    // Uses the held reference because the activity's field was set to null just above.
    settingsPayPasswordPetTwoView.setOnClickListener(null);
    settingsPayPasswordPetTwoView = null;

    this.target = null;
  }
}
