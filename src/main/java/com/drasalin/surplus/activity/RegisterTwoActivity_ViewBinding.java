/*
 * Binds RegisterTwoActivity's annotated fields to views found under the given source view, and
 * routes clicks on the clear, register and margain views to the activity's onViewClicked. The
 * constructor does every lookup once, and required lookups fail if an id is missing from the
 * layout. unbind undoes this by nulling the activity's fields, removing the three click listeners
 * and dropping target, so a second unbind throws IllegalStateException.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class RegisterTwoActivity_ViewBinding<T extends RegisterTwoActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131624579;

  private View view2131624580;

  private View view2131624581;

  @UiThread
  public RegisterTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRegisterTwoTitle = Utils.findRequiredViewAsType(source, R.id.register_two_title, "field 'tvRegisterTwoTitle'", TitleView.class);
    target.registerTwoNickname = Utils.findRequiredViewAsType(source, R.id.register_two_nickname, "field 'registerTwoNickname'", EditText.class);
    target.registerTwoPassword = Utils.findRequiredViewAsType(source, R.id.register_two_password, "field 'registerTwoPassword'", EditText.class);
    // The view is looked up once and then cast, because the same instance is needed both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.register_two_clear, "field 'registerTwoClear' and method 'onViewClicked'");
    target.registerTwoClear = Utils.castView(view, R.id.register_two_clear, "field 'registerTwoClear'", TextView.class);
    view2131624579 = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_two_atonce_register, "field 'registerTwoAtonceRegister' and method 'onViewClicked'");
    target.registerTwoAtonceRegister = Utils.castView(view, R.id.register_two_atonce_register, "field 'registerTwoAtonceRegister'", TextView.class);
    view2131624580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_two_margain, "field 'registerTwoMargain' and method 'onViewClicked'");
    target.registerTwoMargain = Utils.castView(view, R.id.register_two_margain, "field 'registerTwoMargain'", LinearLayout.class);
    view2131624581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement view is bound here without a listener; the activity attaches its click handler
    // itself in initEvent.
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so this guard turns a repeated unbind into an
    // exception instead of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegisterTwoTitle = null;
    target.registerTwoNickname = null;
    target.registerTwoPassword = null;
    target.registerTwoClear = null;
    target.registerTwoAtonceRegister = null;
    target.registerTwoMargain = null;
    target.tvUserAgreement = null;

    view2131624579.setOnClickListener(null);
    view2131624579 = null;
    view2131624580.setOnClickListener(null);
    view2131624580 = null;
    view2131624581.setOnClickListener(null);
    view2131624581 = null;

    this.target = null;
  }
}
