/*
 * Attaches EditPasswordActivity's annotated fields to views found under a source view and routes
 * clicks on the finish, clear and see controls to its onViewClicked. The constructor looks up each
 * required view by id, casts it and stores it on the target. It also keeps its own reference to
 * each clickable view. unbind later nulls the target's fields, detaches those listeners and drops
 * the target, so a second unbind throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class EditPasswordActivity_ViewBinding<T extends EditPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131624269;

  private View view2131624267;

  private View view2131624268;

  @UiThread
  public EditPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editPasswordTitle = Utils.findRequiredViewAsType(source, R.id.edit_password_title, "field 'editPasswordTitle'", TitleView.class);
    target.etEditPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_edit_password_old, "field 'etEditPasswordOld'", EditText.class);
    target.etEditPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_edit_password_new, "field 'etEditPasswordNew'", EditText.class);
    target.etEditPasswordEntry = Utils.findRequiredViewAsType(source, R.id.et_edit_password_entry, "field 'etEditPasswordEntry'", EditText.class);
    // Uses findRequiredView then castView instead of findRequiredViewAsType because the plain View
    // is also kept in view2131624269, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_password_finish, "field 'tvEditPasswordFinish' and method 'onViewClicked'");
    target.tvEditPasswordFinish = Utils.castView(view, R.id.tv_edit_password_finish, "field 'tvEditPasswordFinish'", TextView.class);
    view2131624269 = view;
    // DebouncingOnClickListener forwards each accepted click to doClick. All three listeners call
    // the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_password_clear, "field 'tvEditPasswordClear' and method 'onViewClicked'");
    target.tvEditPasswordClear = Utils.castView(view, R.id.tv_edit_password_clear, "field 'tvEditPasswordClear'", TextView.class);
    view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_password_see, "field 'tvEditPasswordSee' and method 'onViewClicked'");
    target.tvEditPasswordSee = Utils.castView(view, R.id.tv_edit_password_see, "field 'tvEditPasswordSee'", TextView.class);
    view2131624268 = view;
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
    // target serves as the bound flag: null means unbind already ran, so a repeated call fails
    // here before touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPasswordTitle = null;
    target.etEditPasswordOld = null;
    target.etEditPasswordNew = null;
    target.etEditPasswordEntry = null;
    target.tvEditPasswordFinish = null;
    target.tvEditPasswordClear = null;
    target.tvEditPasswordSee = null;

    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
    view2131624268.setOnClickListener(null);
    view2131624268 = null;

    // Clearing the reference last lets the check above catch any later call.
    this.target = null;
  }
}
