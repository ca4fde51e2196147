/*
 * Binds the first password-recovery screen. Its fields are a title, a country selector, phone and
 * code inputs, a countdown text view for requesting a code, a next button, an image view and a
 * second code input. Four of these (the country selector, the code requester, the next button and
 * the image view) forward clicks to the activity's onViewClicked. Their views are stored here so
 * unbind() can remove the listeners. If any lookup fails partway, the fields assigned before it
 * stay set on the activity.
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

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class FindPasswordOneActivity_ViewBinding<T extends FindPasswordOneActivity> implements Unbinder {
  protected T target;

  /**
   * There is one stored reference per clickable view, and each is detached and nulled in unbind().
   */
  private View selsectCountryView;

  private View findPasswordGetCodeView;

  private View findPasswordNextView;

  private View iv_find_psw_one_showCodeView;

  @UiThread
  public FindPasswordOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvFindPasswordTitle = Utils.findRequiredViewAsType(source, R.id.find_password_one_title, "field 'tvFindPasswordTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.selsect_country, "field 'selsectCountry' and method 'onViewClicked'");
    target.selsectCountry = Utils.castView(view, R.id.selsect_country, "field 'selsectCountry'", TextView.class);
    selsectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs are fields only, with no click handling.
    target.findPasswordPhone = Utils.findRequiredViewAsType(source, R.id.find_password_phone, "field 'findPasswordPhone'", EditText.class);
    target.findPasswordCode = Utils.findRequiredViewAsType(source, R.id.find_password_code, "field 'findPasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tc_find_password_one_get_code, "field 'findPasswordGetCode' and method 'onViewClicked'");
    // TimeCountTextView is a view class from this project, and the cast fails if the layout holds
    // a view of another class under this id.
    target.findPasswordGetCode = Utils.castView(view, R.id.tc_find_password_one_get_code, "field 'findPasswordGetCode'", TimeCountTextView.class);
    findPasswordGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_next, "field 'findPasswordNext' and method 'onViewClicked'");
    target.findPasswordNext = Utils.castView(view, R.id.find_password_next, "field 'findPasswordNext'", TextView.class);
    findPasswordNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view is both a field and a click target, and onViewClicked receives it in the same
    // way as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.iv_find_psw_one_showCode, "field 'iv_find_psw_one_showCode' and method 'onViewClicked'");
    target.iv_find_psw_one_showCode = Utils.castView(view, R.id.iv_find_psw_one_showCode, "field 'iv_find_psw_one_showCode'", ImageView.class);
    iv_find_psw_one_showCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after all the listeners. It is cleared in unbind() but has no listener to
    // remove.
    target.et_find_psw_one_shape_codes = Utils.findRequiredViewAsType(source, R.id.et_find_psw_one_shape_codes, "field 'et_find_psw_one_shape_codes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFindPasswordTitle = null;
    target.selsectCountry = null;
    target.findPasswordPhone = null;
    target.findPasswordCode = null;
    target.findPasswordGetCode = null;
    target.findPasswordNext = null;
    target.iv_find_psw_one_showCode = null;
    target.et_find_psw_one_shape_codes = null;

    // Listeners are removed only for the four clickable views; the title and the three input
    // fields had none set.
    selsectCountryView.setOnClickListener(null);
    selsectCountryView = null;
    findPasswordGetCodeView.setOnClickListener(null);
    findPasswordGetCodeView = null;
    findPasswordNextView.setOnClickListener(null);
    findPasswordNextView = null;
    iv_find_psw_one_showCodeView.setOnClickListener(null);
    iv_find_psw_one_showCodeView = null;

    this.target = null;
  }
}
