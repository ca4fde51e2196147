/*
 * Binds the activity's annotated view fields to views found under the given root view and routes
 * clicks on five of them to onViewClicked. The constructor looks up each view by id and checks its
 * type before storing it in the target's field. For the clickable views it also keeps the view in
 * a field of its own and sets a DebouncingOnClickListener. unbind reverses this: it nulls every
 * target field, removes the listeners it set and clears target, so a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyDistributionIntoDetailActivity_ViewBinding<T extends MyDistributionIntoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry a click listener, kept so that unbind can remove exactly those listeners.
   */
  private View view2131624472;

  private View view2131624475;

  private View view2131624476;

  private View view2131624478;

  private View view2131624470;

  @UiThread
  public MyDistributionIntoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from source, and
    // castView checks that the view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.bt_goback_my_distribution_detail, "field 'btGobackMyDistribution' and method 'onViewClicked'");
    target.btGobackMyDistribution = Utils.castView(view, R.id.bt_goback_my_distribution_detail, "field 'btGobackMyDistribution'", TextView.class);
    view2131624472 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step posted by the previous click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and type-checked in one step and get no listener.
    target.tvTotalMoneyMyDistribution = Utils.findRequiredViewAsType(source, R.id.my_distribution_detail_money, "field 'tvTotalMoneyMyDistribution'", TextView.class);
    target.tvDataMyDistribution = Utils.findRequiredViewAsType(source, R.id.tv_data_my_distribution, "field 'tvDataMyDistribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next_my_distribution_detail, "field 'btNextMyDistribution' and method 'onViewClicked'");
    target.btNextMyDistribution = Utils.castView(view, R.id.bt_next_my_distribution_detail, "field 'btNextMyDistribution'", TextView.class);
    view2131624475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_distribution_has_divided, "field 'myDistributionHasDivided' and method 'onViewClicked'");
    target.myDistributionHasDivided = Utils.castView(view, R.id.my_distribution_has_divided, "field 'myDistributionHasDivided'", AutoLinearLayout.class);
    view2131624476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_distribution_no_divided, "field 'myDistributionNoDivided' and method 'onViewClicked'");
    target.myDistributionNoDivided = Utils.castView(view, R.id.my_distribution_no_divided, "field 'myDistributionNoDivided'", AutoLinearLayout.class);
    view2131624478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMyDistribution = Utils.findRequiredViewAsType(source, R.id.lre_my_distribution_detail, "field 'lvMyDistribution'", LRecyclerView.class);
    target.tvMyDistributionIntoDetailBack = Utils.findRequiredViewAsType(source, R.id.tv_my_distribution_into_detail_back, "field 'tvMyDistributionIntoDetailBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_distribution_into_detail_back, "field 'myDistributionIntoDetailBack' and method 'onViewClicked'");
    target.myDistributionIntoDetailBack = Utils.castView(view, R.id.my_distribution_into_detail_back, "field 'myDistributionIntoDetailBack'", AutoRelativeLayout.class);
    view2131624470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistributionHasDivided = Utils.findRequiredViewAsType(source, R.id.tv_distribution_has_divided, "field 'tvDistributionHasDivided'", TextView.class);
    target.tvDistributionNoDivided = Utils.findRequiredViewAsType(source, R.id.tv_distribution_no_divided, "field 'tvDistributionNoDivided'", TextView.class);
    target.tvMyDistributionNoDetail = Utils.findRequiredViewAsType(source, R.id.tv_my_distribution_no_detail, "field 'tvMyDistributionNoDetail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; the order of these
    // assignments does not matter.
    target.btGobackMyDistribution = null;
    target.tvTotalMoneyMyDistribution = null;
    target.tvDataMyDistribution = null;
    target.btNextMyDistribution = null;
    target.myDistributionHasDivided = null;
    target.myDistributionNoDivided = null;
    target.lvMyDistribution = null;
    target.tvMyDistributionIntoDetailBack = null;
    target.myDistributionIntoDetailBack = null;
    target.tvDistributionHasDivided = null;
    target.tvDistributionNoDivided = null;
    target.tvMyDistributionNoDetail = null;

    // The listeners are removed from the stored views because each one holds the activity through
    // the captured target.
    view2131624472.setOnClickListener(null);
    view2131624472 = null;
    view2131624475.setOnClickListener(null);
    view2131624475 = null;
    view2131624476.setOnClickListener(null);
    view2131624476 = null;
    view2131624478.setOnClickListener(null);
    view2131624478 = null;
    view2131624470.setOnClickListener(null);
    view2131624470 = null;

    this.target = null;
  }
}
