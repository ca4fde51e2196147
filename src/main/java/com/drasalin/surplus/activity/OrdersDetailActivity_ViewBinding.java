/*
 * Binds the title bar and list view of OrdersDetailActivity into its fields. unbind clears them
 * and throws if it is called a second time.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class OrdersDetailActivity_ViewBinding<T extends OrdersDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrdersDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If either id is missing from the layout or has another view type, lookup fails with an error
    // naming the field.
    target.tvOrdersDetailTitle = Utils.findRequiredViewAsType(source, R.id.orders_detail_title, "field 'tvOrdersDetailTitle'", TitleView.class);
    target.ordersDetailListview = Utils.findRequiredViewAsType(source, R.id.orders_detail_listview, "field 'ordersDetailListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrdersDetailTitle = null;
    target.ordersDetailListview = null;

    // Dropping the target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
