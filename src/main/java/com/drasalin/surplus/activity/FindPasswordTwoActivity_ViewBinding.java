/*
 * Wires the password-reset screen's views into a target activity. The constructor looks up each
 * required view in the source hierarchy and stores it in the target's fields, and it routes clicks
 * on the clear and finish views to the target's onViewClicked. unbind reverses this by nulling
 * those fields and detaching both listeners. unbind can run only once, because a second call finds
 * target already null and throws.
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

public class FindPasswordTwoActivity_ViewBinding<T extends FindPasswordTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clear view so unbind can detach its click listener.
   */
  private View view2131624327;

  /**
   * Holds the finish view so unbind can detach its click listener.
   */
  private View view2131624328;

  @UiThread
  public FindPasswordTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this field description if the id is absent from source or
    // the view has another type, so a layout mismatch fails at bind time.
    target.tvFindPasswordTwoTitle = Utils.findRequiredViewAsType(source, R.id.find_password_two_title, "field 'tvFindPasswordTwoTitle'", TitleView.class);
    target.findPasswordTwoNewPassword = Utils.findRequiredViewAsType(source, R.id.find_password_two_new_password, "field 'findPasswordTwoNewPassword'", EditText.class);
    target.tvFindPasswordTwoEntryPassword = Utils.findRequiredViewAsType(source, R.id.tv_find_password_two_entry_password, "field 'tvFindPasswordTwoEntryPassword'", EditText.class);
    // This view is fetched once and used both as a field and as a click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_find_password_two_clear, "field 'tvFindPasswordTwoClear' and method 'onViewClicked'");
    target.tvFindPasswordTwoClear = Utils.castView(view, R.id.tv_find_password_two_clear, "field 'tvFindPasswordTwoClear'", TextView.class);
    view2131624327 = view;
    // The debouncing listener drops extra clicks that arrive while one is being dispatched, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_two_finish, "field 'findPasswordTwoFinish' and method 'onViewClicked'");
    target.findPasswordTwoFinish = Utils.castView(view, R.id.find_password_two_finish, "field 'findPasswordTwoFinish'", TextView.class);
    view2131624328 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.tvFindPasswordTwoTitle = null;
    target.findPasswordTwoNewPassword = null;
    target.tvFindPasswordTwoEntryPassword = null;
    target.tvFindPasswordTwoClear = null;
    target.findPasswordTwoFinish = null;

    // Removing the listeners releases the anonymous classes that captured target in the
    // constructor.
    view2131624327.setOnClickListener(null);
    view2131624327 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
  }
}
