/*
 * Connects RechargeActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id in `source`, stores it in the target's field, and gives the
 * WeChat, Alipay and submit views a listener that forwards to onViewClicked. Those three views are
 * also kept here so that unbind can detach their listeners. unbind undoes all of this and may run
 * only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View rechargeWeixinView;

  private View rechargeZhifubaoView;

  private View rechargeSubmitView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the description string names the field in that message.
    target.rechargeTitle = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'rechargeTitle'", TitleView.class);
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_weixin, "field 'rechargeWeixin' and method 'onViewClicked'");
    target.rechargeWeixin = Utils.castView(view, R.id.recharge_weixin, "field 'rechargeWeixin'", ImageView.class);
    rechargeWeixinView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous click, which filters quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_zhifubao, "field 'rechargeZhifubao' and method 'onViewClicked'");
    target.rechargeZhifubao = Utils.castView(view, R.id.recharge_zhifubao, "field 'rechargeZhifubao'", ImageView.class);
    rechargeZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_submit, "field 'rechargeSubmit' and method 'onViewClicked'");
    target.rechargeSubmit = Utils.castView(view, R.id.recharge_submit, "field 'rechargeSubmit'", TextView.class);
    rechargeSubmitView = view;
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
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeTitle = null;
    target.rechargeMoney = null;
    target.rechargeWeixin = null;
    target.rechargeZhifubao = null;
    target.rechargeSubmit = null;

    // Removing the listeners drops their reference to the target, so the views no longer hold the
    // activity.
    rechargeWeixinView.setOnClickListener(null);
    rechargeWeixinView = null;
    rechargeZhifubaoView.setOnClickListener(null);
    rechargeZhifubaoView = null;
    rechargeSubmitView.setOnClickListener(null);
    rechargeSubmitView = null;

    this.target = null;
  }
}
