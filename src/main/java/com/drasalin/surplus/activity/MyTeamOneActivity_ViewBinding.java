/*
 * Connects MyTeamOneActivity's six view fields to the views under a given layout root, and clears
 * them again later. The constructor looks up each view by id and casts it to the field's type.
 * unbind sets every field and the stored target back to null, so the activity must not touch those
 * views after unbinding.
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

public class MyTeamOneActivity_ViewBinding<T extends MyTeamOneActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run.
   */
  protected T target;

  /**
   * Must be created on the main thread, and only after the layout containing these ids is inflated
   * under source.
   */
  @UiThread
  public MyTeamOneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or
    // points at a view of another type.
    target.myTeamOneTitle = Utils.findRequiredViewAsType(source, R.id.my_team_one_title, "field 'myTeamOneTitle'", TitleView.class);
    target.tvMyTeamOnePopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_team_one_pople_number, "field 'tvMyTeamOnePopleNumber'", TextView.class);
    target.tvMyTeamOnePople = Utils.findRequiredViewAsType(source, R.id.tv_my_team_one_pople, "field 'tvMyTeamOnePople'", TextView.class);
    target.tvMyTeamOneRightGo = Utils.findRequiredViewAsType(source, R.id.tv_my_team_one_right_go, "field 'tvMyTeamOneRightGo'", TextView.class);
    target.arMyTeamOne = Utils.findRequiredViewAsType(source, R.id.ar_my_team_one, "field 'arMyTeamOne'", AutoRelativeLayout.class);
    target.lreMyTeamOne = Utils.findRequiredViewAsType(source, R.id.lre_my_team_one, "field 'lreMyTeamOne'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTeamOneTitle = null;
    target.tvMyTeamOnePopleNumber = null;
    target.tvMyTeamOnePople = null;
    target.tvMyTeamOneRightGo = null;
    target.arMyTeamOne = null;
    target.lreMyTeamOne = null;

    this.target = null;
  }
}
