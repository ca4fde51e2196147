/*
 * Binds EditBirthdayActivity's views and its update click through ButterKnife's support classes.
 * The constructor looks up each required view by id in source and assigns it to the target's
 * fields, failing if one is absent. The update view is kept and given a DebouncingOnClickListener,
 * which suppresses rapid repeated clicks and forwards the rest to target.onViewClicked. unbind
 * nulls every field and the listener, and a second call throws.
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
import com.drasalin.surplus.view.EasyPickerView;
import com.drasalin.surplus.view.TitleView;

public class EditBirthdayActivity_ViewBinding<T extends EditBirthdayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View updateView;

  @UiThread
  public EditBirthdayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.edit_birthday_title, "field 'editBirthdayTitle'", TitleView.class);
    target.epvEditBirthdayYear = Utils.findRequiredViewAsType(source, R.id.epv_edit_birthday_year, "field 'epvEditBirthdayYear'", EasyPickerView.class);
    target.epvEditBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.epv_edit_birthday_month, "field 'epvEditBirthdayMonth'", EasyPickerView.class);
    target.epvEditBirthdayDay = Utils.findRequiredViewAsType(source, R.id.epv_edit_birthday_day, "field 'epvEditBirthdayDay'", EasyPickerView.class);
    // Looked up once and used for both the field and the click listener; the message names both
    // for the error a missing view raises.
    View view = Utils.findRequiredView(source, R.id.tv_edit_birthday_update, "field 'tvEditBirthdayUpdate' and method 'onViewClicked'");
    target.tvEditBirthdayUpdate = Utils.castView(view, R.id.tv_edit_birthday_update, "field 'tvEditBirthdayUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditBrithdayDate = Utils.findRequiredViewAsType(source, R.id.tv_edit_birthday_date, "field 'tvEditBrithdayDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editBirthdayTitle = null;
    target.epvEditBirthdayYear = null;
    target.epvEditBirthdayMonth = null;
    target.epvEditBirthdayDay = null;
    target.tvEditBirthdayUpdate = null;
    target.tvEditBrithdayDate = null;

    updateView.setOnClickListener(null);
    updateView = null;

    // Clearing target marks these bindings as released.
    this.target = null;
  }
}
