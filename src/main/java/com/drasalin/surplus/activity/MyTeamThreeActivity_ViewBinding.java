/*
 * Ties each of MyTeamThreeActivity's six annotated view fields to a view found under a layout
 * root, and later releases them. The constructor finds each view by id, checks its type and stores
 * it in the activity field. unbind nulls all six fields and the target itself, so nothing may use
 * those views after unbinding.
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

public class MyTeamThreeActivity_ViewBinding<T extends MyTeamThreeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  protected T target;

  /**
   * Must run on the main thread once the layout with these ids is inflated into source.
   */
  @UiThread
  public MyTeamThreeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, with the quoted field name in the message.
    target.myTeamThreeTitle = Utils.findRequiredViewAsType(source, R.id.my_team_three_title, "field 'myTeamThreeTitle'", TitleView.class);
    target.tvMyTeamThreePopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_team_three_pople_number, "field 'tvMyTeamThreePopleNumber'", TextView.class);
    target.tvMyTeamThreePople = Utils.findRequiredViewAsType(source, R.id.tv_my_team_three_pople, "field 'tvMyTeamThreePople'", TextView.class);
    target.tvMyTeamThreeRightGo = Utils.findRequiredViewAsType(source, R.id.tv_my_team_three_right_go, "field 'tvMyTeamThreeRightGo'", TextView.class);
    target.arMyTeamThree = Utils.findRequiredViewAsType(source, R.id.ar_my_team_three, "field 'arMyTeamThree'", AutoRelativeLayout.class);
    target.lreMyTeamThree = Utils.findRequiredViewAsType(source, R.id.lre_my_team_three, "field 'lreMyTeamThree'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTeamThreeTitle = null;
    target.tvMyTeamThreePopleNumber = null;
    target.tvMyTeamThreePople = null;
    target.tvMyTeamThreeRightGo = null;
    target.arMyTeamThree = null;
    target.lreMyTeamThree = null;

    this.target = null;
  }
}
