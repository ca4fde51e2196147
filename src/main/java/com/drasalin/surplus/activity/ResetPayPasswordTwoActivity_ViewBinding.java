/*
 * Connects a ResetPayPasswordTwoActivity's title, password entry and next button fields to views
 * under source. The password entry and the next button both call the activity's single
 * onViewClicked, which must tell them apart by the view it receives. unbind() undoes the field
 * assignments and then the two listeners, and refuses a second call with an IllegalStateException.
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
public class ResetPayPasswordTwoActivity_ViewBinding<T extends ResetPayPasswordTwoActivity> implements Unbinder {
  protected T target;

  private View resetPayPasswordPetTwoView;

  private View resetPayPasswordNextTwoView;

  @UiThread
  public ResetPayPasswordTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resetPayPasswordTitleTwo = Utils.findRequiredViewAsType(source, R.id.reset_pay_password_title_two, "field 'resetPayPasswordTitleTwo'", TitleView.class);
    // The same local view serves the lookup, the cast, the stored reference and the listener, then
    // is reused for the next button below.
    view = Utils.findRequiredView(source, R.id.reset_pay_password_pet_two, "field 'resetPayPasswordPetTwo' and method 'onViewClicked'");
    target.resetPayPasswordPetTwo = Utils.castView(view, R.id.reset_pay_password_pet_two, "field 'resetPayPasswordPetTwo'", PasswordEditText.class);
    resetPayPasswordPetTwoView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pay_password_next_two, "field 'resetPayPasswordNextTwo' and method 'onViewClicked'");
    target.resetPayPasswordNextTwo = Utils.castView(view, R.id.reset_pay_password_next_two, "field 'resetPayPasswordNextTwo'", TextView.class);
    resetPayPasswordNextTwoView = view;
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
    // target is null only after a completed unbind(), so this check is what stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetPayPasswordTitleTwo = null;
    target.resetPayPasswordPetTwo = null;
    target.resetPayPasswordNextTwo = null;

    resetPayPasswordPetTwoView.setOnClickListener(null);
    resetPayPasswordPetTwoView = null;
    resetPayPasswordNextTwoView.setOnClickListener(null);
    resetPayPasswordNextTwoView = null;

    this.target = null;
  }
}
