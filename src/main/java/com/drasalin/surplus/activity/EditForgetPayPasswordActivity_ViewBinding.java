/*
 * Binds EditForgetPayPasswordActivity's views by resource id into its fields and routes clicks on
 * the get-code, password and finish views to onViewClicked. The constructor looks up each view in
 * the source view and casts it to its field's type. For the three clickable views it also keeps a
 * reference, which unbind later uses to detach the listener. unbind clears the fields, the
 * listeners and the target, and a second call throws IllegalStateException.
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
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

public class EditForgetPayPasswordActivity_ViewBinding<T extends EditForgetPayPasswordActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their click listeners.
   */
  private View viewGetCode;

  private View viewNewPassword;

  private View viewFinish;

  @UiThread
  public EditForgetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editForgetPayPasswordTitle = Utils.findRequiredViewAsType(source, R.id.edit_forget_pay_password_title, "field 'editForgetPayPasswordTitle'", TitleView.class);
    target.editForgetPayPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_pay_password_phone, "field 'editForgetPayPasswordPhone'", EditText.class);
    target.editForgetPayPasswordCode = Utils.findRequiredViewAsType(source, R.id.edit_forget_pay_password_code, "field 'editForgetPayPasswordCode'", EditText.class);
    // findRequiredView fails with the given description if the id is missing. The result is cast
    // separately because the same view serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.edit_forget_pay_password_get_code, "field 'editForgetPayPasswordGetCode' and method 'onViewClicked'");
    target.editForgetPayPasswordGetCode = Utils.castView(view, R.id.edit_forget_pay_password_get_code, "field 'editForgetPayPasswordGetCode'", TimeCountTextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, which also limits duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_forget_pay_password_new_password, "field 'editForgetPayPasswordNewPassword' and method 'onViewClicked'");
    target.editForgetPayPasswordNewPassword = Utils.castView(view, R.id.edit_forget_pay_password_new_password, "field 'editForgetPayPasswordNewPassword'", PasswordEditText.class);
    viewNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_forget_pay_password_finish, "field 'editForgetPayPasswordFinish' and method 'onViewClicked'");
    target.editForgetPayPasswordFinish = Utils.castView(view, R.id.edit_forget_pay_password_finish, "field 'editForgetPayPasswordFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Binding is one-shot: once cleared it cannot be undone again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editForgetPayPasswordTitle = null;
    target.editForgetPayPasswordPhone = null;
    target.editForgetPayPasswordCode = null;
    target.editForgetPayPasswordGetCode = null;
    target.editForgetPayPasswordNewPassword = null;
    target.editForgetPayPasswordFinish = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNewPassword.setOnClickListener(null);
    viewNewPassword = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;

    this.target = null;
  }
}
