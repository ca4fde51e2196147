/*
 * Connects a pay-password change screen to its activity. A title bar, three PasswordEditText
 * inputs and a finish TextView are assigned to activity fields, and each of the four non-title
 * views also routes its clicks to the single onViewClicked method. The view references kept in
 * this binder let unbind() remove those listeners after the activity fields have been nulled.
 * Construction runs on the UI thread after the layout under source is inflated, and unbind() may
 * be called only once.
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
public class EditRemainedPayPasswordActivity_ViewBinding<T extends EditRemainedPayPasswordActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind(), which is what makes a second unbind()
   * call throw.
   */
  protected T target;

  /**
   * These are private copies of the clickable views, so their listeners can still be removed after
   * unbind() clears the activity's fields.
   */
  private View editRemainedPayPasswordOldPasswordView;

  private View editRemainedPayPasswordNewPasswordView;

  private View editRemainedPayPasswordEntryPasswordView;

  private View editRemainedPayPasswordFinishView;

  @UiThread
  public EditRemainedPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editRemainedPayPasswordTitle = Utils.findRequiredViewAsType(source, R.id.edit_remained_pay_password_title, "field 'editRemainedPayPasswordTitle'", TitleView.class);
    // findRequiredView fetches the view once, and castView then checks its type for the field; the
    // same untyped reference is kept for the listener. The description string names both the field
    // and the method, so a failure message points at whichever binding is broken.
    view = Utils.findRequiredView(source, R.id.edit_remained_pay_password_old_password, "field 'editRemainedPayPasswordOldPassword' and method 'onViewClicked'");
    target.editRemainedPayPasswordOldPassword = Utils.castView(view, R.id.edit_remained_pay_password_old_password, "field 'editRemainedPayPasswordOldPassword'", PasswordEditText.class);
    editRemainedPayPasswordOldPasswordView = view;
    // All four listeners forward to the same onViewClicked, so the activity must distinguish the
    // three inputs and the finish button by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_remained_pay_password_new_password, "field 'editRemainedPayPasswordNewPassword' and method 'onViewClicked'");
    target.editRemainedPayPasswordNewPassword = Utils.castView(view, R.id.edit_remained_pay_password_new_password, "field 'editRemainedPayPasswordNewPassword'", PasswordEditText.class);
    editRemainedPayPasswordNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_remained_pay_password_entry_password, "field 'editRemainedPayPasswordEntryPassword' and method 'onViewClicked'");
    target.editRemainedPayPasswordEntryPassword = Utils.castView(view, R.id.edit_remained_pay_password_entry_password, "field 'editRemainedPayPasswordEntryPassword'", PasswordEditText.class);
    editRemainedPayPasswordEntryPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_remained_pay_password_finish, "field 'editRemainedPayPasswordFinish' and method 'onViewClicked'");
    target.editRemainedPayPasswordFinish = Utils.castView(view, R.id.edit_remained_pay_password_finish, "field 'editRemainedPayPasswordFinish'", TextView.class);
    editRemainedPayPasswordFinishView = view;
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
    // A second unbind() call fails here rather than reaching the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editRemainedPayPasswordTitle = null;
    target.editRemainedPayPasswordOldPassword = null;
    target.editRemainedPayPasswordNewPassword = null;
    target.editRemainedPayPasswordEntryPassword = null;
    target.editRemainedPayPasswordFinish = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    editRemainedPayPasswordOldPasswordView.setOnClickListener(null);
    editRemainedPayPasswordOldPasswordView = null;
    editRemainedPayPasswordNewPasswordView.setOnClickListener(null);
    editRemainedPayPasswordNewPasswordView = null;
    editRemainedPayPasswordEntryPasswordView.setOnClickListener(null);
    editRemainedPayPasswordEntryPasswordView = null;
    editRemainedPayPasswordFinishView.setOnClickListener(null);
    editRemainedPayPasswordFinishView = null;

    this.target = null;
  }
}
