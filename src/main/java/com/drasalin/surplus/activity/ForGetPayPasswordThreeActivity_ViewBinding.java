/*
 * Binds the third step of a forgotten-pay-password screen. A title bar, a PasswordEditText and a
 * finish TextView become activity fields, and the latter two forward clicks to onViewClicked.
 * unbind() nulls the fields, removes both listeners and releases the activity.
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
public class ForGetPayPasswordThreeActivity_ViewBinding<T extends ForGetPayPasswordThreeActivity> implements Unbinder {
  protected T target;

  private View forgetPayPasswordThreePetView;

  /**
   * Kept so unbind() can detach this view's listener after the activity field is nulled.
   */
  private View forgetPayPasswordThreeFinshView;

  @UiThread
  public ForGetPayPasswordThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.forgetPayPasswordThreeTitle = Utils.findRequiredViewAsType(source, R.id.forget_pay_password_three_title, "field 'forgetPayPasswordThreeTitle'", TitleView.class);
    // If the id is missing from source or the view is not a PasswordEditText, construction throws
    // and the later bindings are not made.
    view = Utils.findRequiredView(source, R.id.forget_pay_password_three_pet, "field 'forgetPayPasswordThreePet' and method 'onViewClicked'");
    target.forgetPayPasswordThreePet = Utils.castView(view, R.id.forget_pay_password_three_pet, "field 'forgetPayPasswordThreePet'", PasswordEditText.class);
    forgetPayPasswordThreePetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pay_password_three_finsh, "field 'forgetPayPasswordThreeFinsh' and method 'onViewClicked'");
    target.forgetPayPasswordThreeFinsh = Utils.castView(view, R.id.forget_pay_password_three_finsh, "field 'forgetPayPasswordThreeFinsh'", TextView.class);
    forgetPayPasswordThreeFinshView = view;
    // Both listeners call the same onViewClicked, so what happens depends on the view argument.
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
    // Guards against a second unbind(), since target is nulled only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetPayPasswordThreeTitle = null;
    target.forgetPayPasswordThreePet = null;
    target.forgetPayPasswordThreeFinsh = null;

    // Detaching releases the listener objects, each of which holds the final target captured by
    // the constructor.
    forgetPayPasswordThreePetView.setOnClickListener(null);
    forgetPayPasswordThreePetView = null;
    forgetPayPasswordThreeFinshView.setOnClickListener(null);
    forgetPayPasswordThreeFinshView = null;

    this.target = null;
  }
}
