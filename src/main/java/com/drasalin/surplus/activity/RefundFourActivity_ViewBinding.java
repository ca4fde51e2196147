/*
 * Wires a RefundFourActivity to its layout and later undoes that wiring. The constructor finds
 * each of six required views under the source view by id and stores it, cast to the field's type,
 * into the matching field of the target. unbind clears those fields and the held target, so it
 * must follow the constructor and can run only once.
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
import com.drasalin.surplus.view.RoundImageView;
import com.drasalin.surplus.view.TitleView;

public class RefundFourActivity_ViewBinding<T extends RefundFourActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public RefundFourActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refundFourTitle = Utils.findRequiredViewAsType(source, R.id.refund_four_title, "field 'refundFourTitle'", TitleView.class);
    target.refundFourRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_four_recyclerview, "field 'refundFourRecyclerview'", RecyclerView.class);
    target.rvRefundFourSpeedPic = Utils.findRequiredViewAsType(source, R.id.rv_refund_four_speed_pic, "field 'rvRefundFourSpeedPic'", RoundImageView.class);
    target.tvRefundFourSpeedName = Utils.findRequiredViewAsType(source, R.id.tv_refund_four_speed_name, "field 'tvRefundFourSpeedName'", TextView.class);
    target.tvRefundFourSpeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_four_speed_number, "field 'tvRefundFourSpeedNumber'", TextView.class);
    target.refundFourRecyclerSpeed = Utils.findRequiredViewAsType(source, R.id.refund_four_recycler_speed, "field 'refundFourRecyclerSpeed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of writing
    // nulls into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundFourTitle = null;
    target.refundFourRecyclerview = null;
    target.rvRefundFourSpeedPic = null;
    target.tvRefundFourSpeedName = null;
    target.tvRefundFourSpeedNumber = null;
    target.refundFourRecyclerSpeed = null;

    this.target = null;
  }
}
