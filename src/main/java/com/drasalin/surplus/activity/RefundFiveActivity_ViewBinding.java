/*
 * Binds RefundFiveActivity's title, list and status text views from the layout, and makes the
 * finish view forward taps to onViewClicked. The finish view is the only one with a listener, so
 * it is the only view kept as a field for unbind. unbind nulls all nine target fields, detaches
 * that listener and clears the target. A second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class RefundFiveActivity_ViewBinding<T extends RefundFiveActivity> implements Unbinder {
  protected T target;

  private View tvRefundFiveFinishView;

  @UiThread
  public RefundFiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given class.
    target.refundFiveTitle = Utils.findRequiredViewAsType(source, R.id.refund_five_title, "field 'refundFiveTitle'", TitleView.class);
    target.refundFiveRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_five_recyclerview, "field 'refundFiveRecyclerview'", RecyclerView.class);
    target.tvRefundFiveIc = Utils.findRequiredViewAsType(source, R.id.tv_refund_five_ic, "field 'tvRefundFiveIc'", TextView.class);
    target.tvRefundFiveOrdersPrices = Utils.findRequiredViewAsType(source, R.id.tv_refund_five_orders_prices, "field 'tvRefundFiveOrdersPrices'", TextView.class);
    target.tvRefundFiveOrdersNummber = Utils.findRequiredViewAsType(source, R.id.tv_refund_five_orders_nummber, "field 'tvRefundFiveOrdersNummber'", TextView.class);
    target.tvRefundFiveOrdersPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_five_orders_price, "field 'tvRefundFiveOrdersPrice'", TextView.class);
    target.tvRefundFiveTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_five_time, "field 'tvRefundFiveTime'", TextView.class);
    target.tvRefundFiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_five_status, "field 'tvRefundFiveStatus'", TextView.class);
    // The finish view is looked up untyped and cast separately because the same View object also
    // receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refund_five_finish, "field 'tvRefundFiveFinish' and method 'onViewClicked'");
    target.tvRefundFiveFinish = Utils.castView(view, R.id.tv_refund_five_finish, "field 'tvRefundFiveFinish'", TextView.class);
    tvRefundFiveFinishView = view;
    // Taps arriving before the debouncing listener re-enables itself are dropped, so a fast double
    // tap calls finish only once.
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
    // Fails if bindings were already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundFiveTitle = null;
    target.refundFiveRecyclerview = null;
    target.tvRefundFiveIc = null;
    target.tvRefundFiveOrdersPrices = null;
    target.tvRefundFiveOrdersNummber = null;
    target.tvRefundFiveOrdersPrice = null;
    target.tvRefundFiveTime = null;
    target.tvRefundFiveStatus = null;
    target.tvRefundFiveFinish = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // at the activity.
    tvRefundFiveFinishView.setOnClickListener(null);
    tvRefundFiveFinishView = null;

    this.target = null;
  }
}
