/*
 * Looks up five views of the invite-code layout by id and stores them into the activity's fields,
 * and `unbind` clears those fields again. The constructor runs on the UI thread against an already
 * inflated view tree. `unbind` may be called only once: after it, `target` is null and a second
 * call throws `IllegalStateException`.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class MyInviteCodeActivity_ViewBinding<T extends MyInviteCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyInviteCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view has a different class, and
    // the quoted text names the field in that error. A layout change that drops or retypes any of
    // these views fails here, at bind time, rather than later.
    target.myInviteCodeTitle = Utils.findRequiredViewAsType(source, R.id.my_invite_code_title, "field 'myInviteCodeTitle'", TitleView.class);
    target.myInviteNumber = Utils.findRequiredViewAsType(source, R.id.my_invite_number, "field 'myInviteNumber'", EditText.class);
    target.myInviteCodeSubmit = Utils.findRequiredViewAsType(source, R.id.my_invite_code_submit, "field 'myInviteCodeSubmit'", TextView.class);
    target.myInviteCodeNoChange = Utils.findRequiredViewAsType(source, R.id.my_invite_code_no_change, "field 'myInviteCodeNoChange'", TextView.class);
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myInviteCodeTitle = null;
    target.myInviteNumber = null;
    target.myInviteCodeSubmit = null;
    target.myInviteCodeNoChange = null;
    target.tvInviteNumber = null;

    this.target = null;
  }
}
