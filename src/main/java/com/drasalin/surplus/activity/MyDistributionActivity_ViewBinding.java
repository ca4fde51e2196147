/*
 * Connects MyDistributionActivity's annotated fields to views looked up by id inside a source
 * view, and sends clicks on the back text, the detail row and the consumption row to
 * onViewClicked. The constructor assigns each required view to the target's field and keeps the
 * three clickable views in private fields. unbind uses those fields to clear their listeners, and
 * it also nulls every bound field on the target. viewLine is fetched as a plain View with no cast,
 * because its field is declared as View. The target is cleared last, so a repeated unbind fails on
 * the null check.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class MyDistributionActivity_ViewBinding<T extends MyDistributionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on each clickable view.
   */
  private View view2131624463;

  private View view2131624465;

  private View view2131624467;

  @UiThread
  public MyDistributionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back listener is set on the text view itself, matching the id used in the activity's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_my_distribution_back, "field 'tvMyDistributionBack' and method 'onViewClicked'");
    target.tvMyDistributionBack = Utils.castView(view, R.id.tv_my_distribution_back, "field 'tvMyDistributionBack'", TextView.class);
    view2131624463 = view;
    // Each listener forwards the tapped view to onViewClicked, which switches on its id; the
    // debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myDistributionBack = Utils.findRequiredViewAsType(source, R.id.my_distribution_back, "field 'myDistributionBack'", AutoRelativeLayout.class);
    target.tvMyDistributionIntoDetailRightGo = Utils.findRequiredViewAsType(source, R.id.tv_my_distribution_into_detail_right_go, "field 'tvMyDistributionIntoDetailRightGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_distribution_into_detail, "field 'myDistributionIntoDetail' and method 'onViewClicked'");
    target.myDistributionIntoDetail = Utils.castView(view, R.id.my_distribution_into_detail, "field 'myDistributionIntoDetail'", AutoRelativeLayout.class);
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.insertingCoilConsumeRightGo = Utils.findRequiredViewAsType(source, R.id.inserting_coil_consume_right_go, "field 'insertingCoilConsumeRightGo'", TextView.class);
    // No cast is needed because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.inserting_coil_consume, "field 'insertingCoilConsume' and method 'onViewClicked'");
    target.insertingCoilConsume = Utils.castView(view, R.id.inserting_coil_consume, "field 'insertingCoilConsume'", AutoRelativeLayout.class);
    view2131624467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyDistributionMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_distribution_money, "field 'tvMyDistributionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown when unbind runs twice, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyDistributionBack = null;
    target.myDistributionBack = null;
    target.tvMyDistributionIntoDetailRightGo = null;
    target.myDistributionIntoDetail = null;
    target.insertingCoilConsumeRightGo = null;
    target.viewLine = null;
    target.insertingCoilConsume = null;
    target.tvMyDistributionMoney = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131624467.setOnClickListener(null);
    view2131624467 = null;

    this.target = null;
  }
}
