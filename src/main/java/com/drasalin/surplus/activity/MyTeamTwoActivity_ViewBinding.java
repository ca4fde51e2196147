/*
 * Binds six views of a MyTeamTwoActivity layout into fields of that activity, and later clears
 * them. The constructor looks up each view by id under the given root view and stores it in the
 * matching target field. unbind sets those fields to null and then drops the target, so each
 * binding can be unbound only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyTeamTwoActivity_ViewBinding<T extends MyTeamTwoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyTeamTwoActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can reach the same activity and null out the fields it
    // filled here.
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field name if the id is
    // missing or the view has another type, so the layout must contain all six ids with these
    // classes.
    target.myTeamTwoTitle = Utils.findRequiredViewAsType(source, R.id.my_team_two_title, "field 'myTeamTwoTitle'", TitleView.class);
    target.tvMyTeamTwoPopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_team_two_pople_number, "field 'tvMyTeamTwoPopleNumber'", TextView.class);
    target.tvMyTeamTwoPople = Utils.findRequiredViewAsType(source, R.id.tv_my_team_two_pople, "field 'tvMyTeamTwoPople'", TextView.class);
    target.tvMyTeamTwoRightGo = Utils.findRequiredViewAsType(source, R.id.tv_my_team_two_right_go, "field 'tvMyTeamTwoRightGo'", TextView.class);
    target.arMyTeamTwo = Utils.findRequiredViewAsType(source, R.id.ar_my_team_two, "field 'arMyTeamTwo'", AutoRelativeLayout.class);
    target.lreMyTeamTwo = Utils.findRequiredViewAsType(source, R.id.lre_my_team_two, "field 'lreMyTeamTwo'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so callers must call unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTeamTwoTitle = null;
    target.tvMyTeamTwoPopleNumber = null;
    target.tvMyTeamTwoPople = null;
    target.tvMyTeamTwoRightGo = null;
    target.arMyTeamTwo = null;
    target.lreMyTeamTwo = null;

    // Dropping the target is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
