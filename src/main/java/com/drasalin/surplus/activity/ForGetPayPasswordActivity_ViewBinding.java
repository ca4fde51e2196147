/*
 * Binds the views of the forgot-payment-password screen into fields of the target activity, and
 * sends clicks from four of those views to its single onViewClicked handler. The constructor looks
 * up each view by id in source, checks its type and assigns it. For each clickable view it also
 * keeps its own reference, so unbind can detach the listener after the activity's field has been
 * set to null. unbind nulls the target's fields, removes the four listeners and drops the target,
 * so a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

public class ForGetPayPasswordActivity_ViewBinding<T extends ForGetPayPasswordActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; null here means the bindings have already
   * been cleared.
   */
  protected T target;

  /**
   * The same view object as target.ivShowCode, kept here so unbind can remove its click listener
   * without reading the activity's field.
   */
  private View ivShowCodeView;

  private View forgetPayPasswordGetCodeView;

  private View forgetPayPasswordNextView;

  private View selectCountryView;

  @UiThread
  public ForGetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so it can be assigned to the field and
    // also given a listener.
    View view;
    target.forgetPayPasswordTitleOne = Utils.findRequiredViewAsType(source, R.id.forget_pay_password_title_one, "field 'forgetPayPasswordTitleOne'", TitleView.class);
    target.forgetPayPasswordPhone = Utils.findRequiredViewAsType(source, R.id.forget_pay_password_phone, "field 'forgetPayPasswordPhone'", EditText.class);
    target.etShapeCodes = Utils.findRequiredViewAsType(source, R.id.et_shape_codes, "field 'etShapeCodes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onViewClicked'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    ivShowCodeView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPayPasswordCode = Utils.findRequiredViewAsType(source, R.id.forget_pay_password_code, "field 'forgetPayPasswordCode'", EditText.class);
    // This view is cast to TimeCountTextView, not a plain TextView, because the activity's field
    // is declared with that type.
    view = Utils.findRequiredView(source, R.id.forget_pay_password_get_code, "field 'forgetPayPasswordGetCode' and method 'onViewClicked'");
    target.forgetPayPasswordGetCode = Utils.castView(view, R.id.forget_pay_password_get_code, "field 'forgetPayPasswordGetCode'", TimeCountTextView.class);
    forgetPayPasswordGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pay_password_next, "field 'forgetPayPasswordNext' and method 'onViewClicked'");
    target.forgetPayPasswordNext = Utils.castView(view, R.id.forget_pay_password_next, "field 'forgetPayPasswordNext'", TextView.class);
    forgetPayPasswordNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    selectCountryView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetPayPasswordTitleOne = null;
    target.forgetPayPasswordPhone = null;
    target.etShapeCodes = null;
    target.ivShowCode = null;
    target.forgetPayPasswordCode = null;
    target.forgetPayPasswordGetCode = null;
    target.forgetPayPasswordNext = null;
    target.selectCountry = null;

    // Listeners are cleared through the saved view references because the activity's fields were
    // already set to null above.
    ivShowCodeView.setOnClickListener(null);
    ivShowCodeView = null;
    forgetPayPasswordGetCodeView.setOnClickListener(null);
    forgetPayPasswordGetCodeView = null;
    forgetPayPasswordNextView.setOnClickListener(null);
    forgetPayPasswordNextView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;

    this.target = null;
  }
}
