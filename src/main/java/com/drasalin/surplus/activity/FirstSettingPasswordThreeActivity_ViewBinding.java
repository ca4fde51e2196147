/*
 * Binds a pay-password setting screen's title bar, a PasswordEditText and a finish TextView to the
 * activity, and routes clicks on the password input and the finish view to onViewClicked. unbind()
 * reverses this and may be called only once.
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
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class FirstSettingPasswordThreeActivity_ViewBinding<T extends FirstSettingPasswordThreeActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind() can detach the listener independently of the activity's field.
   */
  private View settingsPayPasswordPetThreeView;

  private View settingsPayPasswordFinishThreeView;

  @UiThread
  public FirstSettingPasswordThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.settingsPayPasswordTitleThree = Utils.findRequiredViewAsType(source, R.id.settings_pay_password_title_three, "field 'settingsPayPasswordTitleThree'", TitleView.class);
    // The view is looked up once and used both for the typed field and for the listener. castView
    // fails if the view is not a PasswordEditText.
    view = Utils.findRequiredView(source, R.id.settings_pay_password_pet_three, "field 'settingsPayPasswordPetThree' and method 'onViewClicked'");
    target.settingsPayPasswordPetThree = Utils.castView(view, R.id.settings_pay_password_pet_three, "field 'settingsPayPasswordPetThree'", PasswordEditText.class);
    settingsPayPasswordPetThreeView = view;
    // The debouncing listener forwards the clicked view to onViewClicked. The finish view uses the
    // same method, so the handler must tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_pay_password_finish_three, "field 'settingsPayPasswordFinishThree' and method 'onViewClicked'");
    target.settingsPayPasswordFinishThree = Utils.castView(view, R.id.settings_pay_password_finish_three, "field 'settingsPayPasswordFinishThree'", TextView.class);
    settingsPayPasswordFinishThreeView = view;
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

    target.settingsPayPasswordTitleThree = null;
    target.settingsPayPasswordPetThree = null;
    target.settingsPayPasswordFinishThree = null;

    // Clearing the listeners after the fields stops the anonymous listeners, which capture target,
    // from keeping the activity reachable through the views.
    settingsPayPasswordPetThreeView.setOnClickListener(null);
    settingsPayPasswordPetThreeView = null;
    settingsPayPasswordFinishThreeView.setOnClickListener(null);
    settingsPayPasswordFinishThreeView = null;

    this.target = null;
  }
}
