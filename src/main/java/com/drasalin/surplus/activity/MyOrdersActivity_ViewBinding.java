/*
 * Binds the orders screen's views into `MyOrdersActivity` fields and sends clicks on six tab
 * containers (all, wait pay, wait send, wait receiver, wait comment, refund) to
 * `target.onViewClicked`. Each tab contributes three bindings: a text label, a plain view and the
 * clickable container. The containers are also kept in private fields, so `unbind` can detach
 * their listeners after the target's fields are nulled. The constructor runs once per bind, and
 * `unbind` runs at most once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyOrdersActivity_ViewBinding<T extends MyOrdersActivity> implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` is detected and rejected.
   */
  protected T target;

  /**
   * These hold the same view objects that received click listeners. `unbind` reaches them here
   * instead of through the target's fields, which it has already set to null by then.
   */
  private View myOrdersAllView;
  private View myOrdersWaitPayView;
  private View myOrdersWaitSendView;
  private View myOrdersWaitReceiverView;
  private View myOrdersWaitCommentView;
  private View myOrdersRefundView;

  @UiThread
  public MyOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMyOrdersTitle = Utils.findRequiredViewAsType(source, R.id.my_orders_title, "field 'tvMyOrdersTitle'", TitleView.class);
    target.tvMyOrdersAll = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_all, "field 'tvMyOrdersAll'", TextView.class);
    target.vMyOrdersAll = Utils.findRequiredView(source, R.id.v_my_orders_all, "field 'vMyOrdersAll'");
    // For clickable views the lookup and the type check are split. `findRequiredView` returns a
    // plain `View` that is kept for the listener, while `castView` checks the class for the field.
    // The error text mentions both the field and the method, so a missing id reports both. The
    // local `view` is reused for each clickable tab that follows.
    View view = Utils.findRequiredView(source, R.id.my_orders_all, "field 'myOrdersAll' and method 'onViewClicked'");
    target.myOrdersAll = Utils.castView(view, R.id.my_orders_all, "field 'myOrdersAll'", RelativeLayout.class);
    myOrdersAllView = view;
    // The debouncing listener suppresses rapid repeated clicks. It passes the clicked view on, so
    // `onViewClicked` can tell which tab was pressed by its id. `target` is final because the
    // anonymous listener captures it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyOrdersWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_wait_pay, "field 'tvMyOrdersWaitPay'", TextView.class);
    target.vMyOrdersWaitPay = Utils.findRequiredView(source, R.id.v_my_orders_wait_pay, "field 'vMyOrdersWaitPay'");
    view = Utils.findRequiredView(source, R.id.my_orders_wait_pay, "field 'myOrdersWaitPay' and method 'onViewClicked'");
    target.myOrdersWaitPay = Utils.castView(view, R.id.my_orders_wait_pay, "field 'myOrdersWaitPay'", RelativeLayout.class);
    myOrdersWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyOrdersWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_wait_send, "field 'tvMyOrdersWaitSend'", TextView.class);
    target.vMyOrdersWaitSend = Utils.findRequiredView(source, R.id.v_my_orders_wait_send, "field 'vMyOrdersWaitSend'");
    view = Utils.findRequiredView(source, R.id.my_orders_wait_send, "field 'myOrdersWaitSend' and method 'onViewClicked'");
    target.myOrdersWaitSend = Utils.castView(view, R.id.my_orders_wait_send, "field 'myOrdersWaitSend'", RelativeLayout.class);
    myOrdersWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyOrdersWaitReceiver = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_wait_receiver, "field 'tvMyOrdersWaitReceiver'", TextView.class);
    target.vMyOrdersWaitReceiver = Utils.findRequiredView(source, R.id.v_my_orders_wait_receiver, "field 'vMyOrdersWaitReceiver'");
    view = Utils.findRequiredView(source, R.id.my_orders_wait_receiver, "field 'myOrdersWaitReceiver' and method 'onViewClicked'");
    target.myOrdersWaitReceiver = Utils.castView(view, R.id.my_orders_wait_receiver, "field 'myOrdersWaitReceiver'", RelativeLayout.class);
    myOrdersWaitReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyOrdersWaitComment = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_wait_comment, "field 'tvMyOrdersWaitComment'", TextView.class);
    target.vMyOrdersWaitComment = Utils.findRequiredView(source, R.id.v_my_orders_wait_comment, "field 'vMyOrdersWaitComment'");
    view = Utils.findRequiredView(source, R.id.my_orders_wait_comment, "field 'myOrdersWaitComment' and method 'onViewClicked'");
    target.myOrdersWaitComment = Utils.castView(view, R.id.my_orders_wait_comment, "field 'myOrdersWaitComment'", RelativeLayout.class);
    myOrdersWaitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler list and the empty-state layout are bound as fields only and get no listener.
    target.myOrdersRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_orders_recyclerview, "field 'myOrdersRecyclerview'", LRecyclerView.class);
    target.alMyOrderNoOrder = Utils.findRequiredViewAsType(source, R.id.al_my_order_no_order, "field 'alMyOrderNoOrder'", AutoLinearLayout.class);
    target.tvMyOrdersRefund = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_refund, "field 'tvMyOrdersRefund'", TextView.class);
    target.vMyOrdersRefund = Utils.findRequiredView(source, R.id.v_my_orders_refund, "field 'vMyOrdersRefund'");
    view = Utils.findRequiredView(source, R.id.my_orders_refund, "field 'myOrdersRefund' and method 'onViewClicked'");
    // Unlike the other five containers, the refund container is cast to `AutoRelativeLayout`. If
    // the layout uses a different class for this id, `castView` throws here.
    target.myOrdersRefund = Utils.castView(view, R.id.my_orders_refund, "field 'myOrdersRefund'", AutoRelativeLayout.class);
    myOrdersRefundView = view;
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
    // Guards against a second `unbind`, since `target` is null after the first one completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyOrdersTitle = null;
    target.tvMyOrdersAll = null;
    target.vMyOrdersAll = null;
    target.myOrdersAll = null;
    target.tvMyOrdersWaitPay = null;
    target.vMyOrdersWaitPay = null;
    target.myOrdersWaitPay = null;
    target.tvMyOrdersWaitSend = null;
    target.vMyOrdersWaitSend = null;
    target.myOrdersWaitSend = null;
    target.tvMyOrdersWaitReceiver = null;
    target.vMyOrdersWaitReceiver = null;
    target.myOrdersWaitReceiver = null;
    target.tvMyOrdersWaitComment = null;
    target.vMyOrdersWaitComment = null;
    target.myOrdersWaitComment = null;
    target.myOrdersRecyclerview = null;
    target.alMyOrderNoOrder = null;
    target.tvMyOrdersRefund = null;
    target.vMyOrdersRefund = null;
    target.myOrdersRefund = null;

    // Removing each listener drops the anonymous listener objects, and with them their captured
    // reference to the activity, from views that may outlive the binding.
    myOrdersAllView.setOnClickListener(null);
    myOrdersAllView = null;
    myOrdersWaitPayView.setOnClickListener(null);
    myOrdersWaitPayView = null;
    myOrdersWaitSendView.setOnClickListener(null);
    myOrdersWaitSendView = null;
    myOrdersWaitReceiverView.setOnClickListener(null);
    myOrdersWaitReceiverView = null;
    myOrdersWaitCommentView.setOnClickListener(null);
    myOrdersWaitCommentView = null;
    myOrdersRefundView.setOnClickListener(null);
    myOrdersRefundView = null;

    // `target` is cleared last, after every field and listener has been released.
    this.target = null;
  }
}
