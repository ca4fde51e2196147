/*
 * Connects a RefundThreeActivity to its layout and its clicks, and later undoes that. The
 * constructor finds eleven required views by id and casts each into the target's field. For the
 * select and submit views it also installs a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. Those two views are kept in their own fields so unbind can detach the
 * listeners after clearing the target's fields; unbind then drops the target, so it may run only
 * once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class RefundThreeActivity_ViewBinding<T extends RefundThreeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the select view so unbind can remove its click listener after the target's own field has
   * been cleared.
   */
  private View view2131624554;

  /**
   * Holds the submit view for the same reason.
   */
  private View view2131624557;

  @UiThread
  public RefundThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refundThreeTitle = Utils.findRequiredViewAsType(source, R.id.refund_three_title, "field 'refundThreeTitle'", TitleView.class);
    target.refundThreeRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_three_recyclerview, "field 'refundThreeRecyclerview'", RecyclerView.class);
    target.tvRefundThreeAdressShuoming = Utils.findRequiredViewAsType(source, R.id.tv_refund_three_adress_shuoming, "field 'tvRefundThreeAdressShuoming'", TextView.class);
    target.tvRefundThreeName = Utils.findRequiredViewAsType(source, R.id.tv_refund_three_name, "field 'tvRefundThreeName'", TextView.class);
    target.tvRefundThreePhone = Utils.findRequiredViewAsType(source, R.id.tv_refund_three_phone, "field 'tvRefundThreePhone'", TextView.class);
    target.tvRefundThreeAdress = Utils.findRequiredViewAsType(source, R.id.tv_refund_three_adress, "field 'tvRefundThreeAdress'", TextView.class);
    target.etRefundThreeSpeedName = Utils.findRequiredViewAsType(source, R.id.et_refund_three_speed_name, "field 'etRefundThreeSpeedName'", EditText.class);
    // Uses findRequiredView instead of findRequiredViewAsType because the same View is both stored
    // and given a listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_refund_three_select_speed, "field 'tvRefundThreeSelectSpeed' and method 'onViewClicked'");
    target.tvRefundThreeSelectSpeed = Utils.castView(view, R.id.tv_refund_three_select_speed, "field 'tvRefundThreeSelectSpeed'", TextView.class);
    view2131624554 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself. It then hands the view to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.etRefundThreeSpeedNumber = Utils.findRequiredViewAsType(source, R.id.et_refund_three_speed_number, "field 'etRefundThreeSpeedNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_three_put, "field 'tvRefundThreePut' and method 'onViewClicked'");
    target.tvRefundThreePut = Utils.castView(view, R.id.tv_refund_three_put, "field 'tvRefundThreePut'", TextView.class);
    view2131624557 = view;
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
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundThreeTitle = null;
    target.refundThreeRecyclerview = null;
    target.tvRefundThreeAdressShuoming = null;
    target.tvRefundThreeName = null;
    target.tvRefundThreePhone = null;
    target.tvRefundThreeAdress = null;
    target.etRefundThreeSpeedName = null;
    target.tvRefundThreeSelectSpeed = null;
    target.textView2 = null;
    target.etRefundThreeSpeedNumber = null;
    target.tvRefundThreePut = null;

    // Listeners are removed using the views held here, so the views stop calling into the activity
    // once it is released.
    view2131624554.setOnClickListener(null);
    view2131624554 = null;
    view2131624557.setOnClickListener(null);
    view2131624557 = null;

    this.target = null;
  }
}
