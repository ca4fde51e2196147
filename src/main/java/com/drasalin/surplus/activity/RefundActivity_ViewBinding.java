/*
 * Binds RefundActivity's title, price, cause field, report list and submit button from the layout,
 * and routes taps on refund_put to onViewClicked through a debouncing listener. Only refund_put
 * gets a listener, so it is the only view kept here for unbind. unbind clears the five fields and
 * that listener, and throws if it is called again.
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

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  private View refundPutView;

  @UiThread
  public RefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'refundTitle'", TitleView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has a different type.
    target.refundCause = Utils.findRequiredViewAsType(source, R.id.refund_cause, "field 'refundCause'", EditText.class);
    target.refundReport = Utils.findRequiredViewAsType(source, R.id.refund_report, "field 'refundReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refund_put, "field 'refundPut' and method 'onViewClicked'");
    target.refundPut = Utils.castView(view, R.id.refund_put, "field 'refundPut'", TextView.class);
    refundPutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundTitle = null;
    target.refundPrice = null;
    target.refundCause = null;
    target.refundReport = null;
    target.refundPut = null;

    // Detaching the listener removes the last reference this binding gives the view to the
    // activity.
    refundPutView.setOnClickListener(null);
    refundPutView = null;

    this.target = null;
  }
}
