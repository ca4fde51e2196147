/*
 * Fills `MyTeamActivity`'s ten `@BindView` fields from the layout. Clicks on the level-one row and
 * on the level-two layout go through debouncing listeners to `onViewClicked`. The two clickable
 * views are also held privately, so `unbind` can detach their listeners before releasing `target`.
 * `unbind` may run only once; a second call throws because `target` is already null.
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
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the two views given click listeners. `unbind` reaches them here, after it has
   * nulled the matching target fields.
   */
  private View arMyTeamOneView;
  private View alMyTeamTwoView;

  @UiThread
  public MyTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myTeamTitle = Utils.findRequiredViewAsType(source, R.id.my_team_title, "field 'myTeamTitle'", TitleView.class);
    target.tvMyTeamPopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_team_pople_number, "field 'tvMyTeamPopleNumber'", TextView.class);
    target.tvMyTeamPople = Utils.findRequiredViewAsType(source, R.id.tv_my_team_pople, "field 'tvMyTeamPople'", TextView.class);
    target.tvMyTeamOneRightGo = Utils.findRequiredViewAsType(source, R.id.tv_my_team_one_right_go, "field 'tvMyTeamOneRightGo'", TextView.class);
    // The lookup and the type check are split so the uncast view can take the listener. The error
    // text names both the field and the method in case the id is missing.
    View view = Utils.findRequiredView(source, R.id.ar_my_team_one, "field 'arMyTeamOne' and method 'onViewClicked'");
    target.arMyTeamOne = Utils.castView(view, R.id.ar_my_team_one, "field 'arMyTeamOne'", AutoRelativeLayout.class);
    arMyTeamOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyTeamTwoRightGo = Utils.findRequiredViewAsType(source, R.id.tv_my_team_two_right_go, "field 'tvMyTeamTwoRightGo'", TextView.class);
    // `ar_my_team_two` is bound as a field only. The level-two click is wired on `al_my_team_two`,
    // matching the ids listed in the activity's `@OnClick`.
    target.arMyTeamTwo = Utils.findRequiredViewAsType(source, R.id.ar_my_team_two, "field 'arMyTeamTwo'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.al_my_team_two, "field 'alMyTeamTwo' and method 'onViewClicked'");
    target.alMyTeamTwo = Utils.castView(view, R.id.al_my_team_two, "field 'alMyTeamTwo'", AutoLinearLayout.class);
    alMyTeamTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so binding these two counters after the listeners does not
    // change the result.
    target.tvMyTeamOnePople = Utils.findRequiredViewAsType(source, R.id.tv_my_team_one_pople, "field 'tvMyTeamOnePople'", TextView.class);
    target.tvMyTeamTwoPople = Utils.findRequiredViewAsType(source, R.id.tv_my_team_two_pople, "field 'tvMyTeamTwoPople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTeamTitle = null;
    target.tvMyTeamPopleNumber = null;
    target.tvMyTeamPople = null;
    target.tvMyTeamOneRightGo = null;
    target.arMyTeamOne = null;
    target.tvMyTeamTwoRightGo = null;
    target.arMyTeamTwo = null;
    target.alMyTeamTwo = null;
    target.tvMyTeamOnePople = null;
    target.tvMyTeamTwoPople = null;

    // Detaching the listeners drops the anonymous objects that capture the activity, so the views
    // no longer keep it reachable.
    arMyTeamOneView.setOnClickListener(null);
    arMyTeamOneView = null;
    alMyTeamTwoView.setOnClickListener(null);
    alMyTeamTwoView = null;

    this.target = null;
  }
}
