/*
 * Wires a RefundTwoActivity's ten view fields to its layout and later clears them. The constructor
 * looks up each view by id under the source view and casts it to the field's type, and fails if a
 * required view is absent. unbind nulls all ten fields and the held target, so the activity no
 * longer refers to its views, and a second unbind is rejected.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class RefundTwoActivity_ViewBinding<T extends RefundTwoActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeat call is detected.
   */
  protected T target;

  @UiThread
  public RefundTwoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No click listeners are set here; the activity attaches the status click itself in initEvent.
    target.refundTwoTitle = Utils.findRequiredViewAsType(source, R.id.refund_two_title, "field 'refundTwoTitle'", TitleView.class);
    target.refundTwoRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_two_recyclerview, "field 'refundTwoRecyclerview'", RecyclerView.class);
    target.tvRefundTwoContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_content, "field 'tvRefundTwoContent'", TextView.class);
    target.tvRefundTwoOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_order_number, "field 'tvRefundTwoOrderNumber'", TextView.class);
    target.tvRefundTwoStyle = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_style, "field 'tvRefundTwoStyle'", TextView.class);
    target.tvRefundTwoShuoming = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_shuoming, "field 'tvRefundTwoShuoming'", TextView.class);
    target.tvRefundTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_price, "field 'tvRefundTwoPrice'", TextView.class);
    target.tvRefundTwoTuiNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_tui_number, "field 'tvRefundTwoTuiNumber'", TextView.class);
    target.tvRefundTwoCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_create_time, "field 'tvRefundTwoCreateTime'", TextView.class);
    target.tvRefundTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_two_status, "field 'tvRefundTwoStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind instead of writing nulls into a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundTwoTitle = null;
    target.refundTwoRecyclerview = null;
    target.tvRefundTwoContent = null;
    target.tvRefundTwoOrderNumber = null;
    target.tvRefundTwoStyle = null;
    target.tvRefundTwoShuoming = null;
    target.tvRefundTwoPrice = null;
    target.tvRefundTwoTuiNumber = null;
    target.tvRefundTwoCreateTime = null;
    target.tvRefundTwoStatus = null;

    this.target = null;
  }
}
