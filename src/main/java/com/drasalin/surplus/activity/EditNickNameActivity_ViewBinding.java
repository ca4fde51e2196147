/*
 * Binds EditNickNameActivity's title, nickname field and update button by resource id, and sends
 * debounced update-button clicks to onViewClicked. The update view is kept so that unbind can
 * remove its listener. unbind then clears the fields and the target, and calling it twice throws
 * IllegalStateException.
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

public class EditNickNameActivity_ViewBinding<T extends EditNickNameActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  protected T target;

  private View viewUpdate;

  @UiThread
  public EditNickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editNickNameTitle = Utils.findRequiredViewAsType(source, R.id.edit_nick_name_title, "field 'editNickNameTitle'", TitleView.class);
    target.etEditNickName = Utils.findRequiredViewAsType(source, R.id.et_edit_nick_name, "field 'etEditNickName'", EditText.class);
    // The update button is looked up once and used both as the field and as the click source, so a
    // missing id fails with the given description.
    view = Utils.findRequiredView(source, R.id.tv_edit_nick_name_update, "field 'tvEditNickNameUpdate' and method 'onViewClicked'");
    target.tvEditNickNameUpdate = Utils.castView(view, R.id.tv_edit_nick_name_update, "field 'tvEditNickNameUpdate'", TextView.class);
    viewUpdate = view;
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

    target.editNickNameTitle = null;
    target.etEditNickName = null;
    target.tvEditNickNameUpdate = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the activity.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;

    this.target = null;
  }
}
