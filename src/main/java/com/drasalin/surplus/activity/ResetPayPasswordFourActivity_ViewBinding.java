/*
 * Binds a ResetPayPasswordFourActivity to its layout: the title view is only assigned, while the
 * password entry view and the finish text are assigned and both send clicks to onViewClicked
 * through debouncing listeners. The two private View fields hold those clickable views so unbind()
 * can remove their listeners after nulling the activity's fields, and a second unbind() throws.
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
public class ResetPayPasswordFourActivity_ViewBinding<T extends ResetPayPasswordFourActivity> implements Unbinder {
  protected T target;

  private View resetPayPasswordPetFourView;

  private View resetPayPasswordFinshFourView;

  @UiThread
  public ResetPayPasswordFourActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resetPayPasswordTitleFour = Utils.findRequiredViewAsType(source, R.id.reset_pay_password_title_four, "field 'resetPayPasswordTitleFour'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.reset_pay_password_pet_four, "field 'resetPayPasswordPetFour' and method 'onViewClicked'");
    // castView checks that the found view really is a PasswordEditText and throws with this
    // description if not.
    target.resetPayPasswordPetFour = Utils.castView(view, R.id.reset_pay_password_pet_four, "field 'resetPayPasswordPetFour'", PasswordEditText.class);
    resetPayPasswordPetFourView = view;
    // The listener keeps a reference to target, so the activity stays reachable from the view
    // until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pay_password_finsh_four, "field 'resetPayPasswordFinshFour' and method 'onViewClicked'");
    target.resetPayPasswordFinshFour = Utils.castView(view, R.id.reset_pay_password_finsh_four, "field 'resetPayPasswordFinshFour'", TextView.class);
    resetPayPasswordFinshFourView = view;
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

    target.resetPayPasswordTitleFour = null;
    target.resetPayPasswordPetFour = null;
    target.resetPayPasswordFinshFour = null;

    // Listeners are removed before the view references are dropped, since afterwards there would
    // be no handle left to detach them.
    resetPayPasswordPetFourView.setOnClickListener(null);
    resetPayPasswordPetFourView = null;
    resetPayPasswordFinshFourView.setOnClickListener(null);
    resetPayPasswordFinshFourView = null;

    // Clearing target last is what makes a repeated unbind() hit the check above.
    this.target = null;
  }
}
