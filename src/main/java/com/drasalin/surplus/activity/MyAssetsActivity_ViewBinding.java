/*
 * Connects MyAssetsActivity's annotated fields to views looked up by id inside a source view, and
 * sends clicks on the back, cash and recharge views to onViewClicked. The constructor assigns each
 * required view to the target's field and keeps the three clickable views in private fields.
 * unbind later uses those fields to detach their listeners, after nulling the target's view fields
 * and before dropping the target itself. The target reference is set only in the constructor and
 * cleared at the end of unbind, so calling unbind a second time throws IllegalStateException.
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

public class MyAssetsActivity_ViewBinding<T extends MyAssetsActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131624407;

  private View view2131624411;

  private View view2131624412;

  @UiThread
  public MyAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, and the quoted description names the
    // field in that error.
    target.tvMyOrdersBack = Utils.findRequiredViewAsType(source, R.id.tv_my_orders_back, "field 'tvMyOrdersBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_orders_back, "field 'myOrdersBack' and method 'onViewClicked'");
    target.myOrdersBack = Utils.castView(view, R.id.my_orders_back, "field 'myOrdersBack'", RelativeLayout.class);
    view2131624407 = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAssetsTitleDetail = Utils.findRequiredViewAsType(source, R.id.my_assets_title_detail, "field 'myAssetsTitleDetail'", RelativeLayout.class);
    target.myAssetsMayOutPrice = Utils.findRequiredViewAsType(source, R.id.my_assets_may_out_price, "field 'myAssetsMayOutPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_assets_request_cash, "field 'myAssetsRequestCash' and method 'onViewClicked'");
    target.myAssetsRequestCash = Utils.castView(view, R.id.my_assets_request_cash, "field 'myAssetsRequestCash'", TextView.class);
    view2131624412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAssetsListview = Utils.findRequiredViewAsType(source, R.id.my_assets_listview, "field 'myAssetsListview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_assets_request_recharge, "field 'myAssetsRequestRecharge' and method 'onViewClicked'");
    target.myAssetsRequestRecharge = Utils.castView(view, R.id.my_assets_request_recharge, "field 'myAssetsRequestRecharge'", TextView.class);
    view2131624411 = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyOrdersBack = null;
    target.myOrdersBack = null;
    target.myAssetsTitleDetail = null;
    target.myAssetsMayOutPrice = null;
    target.myAssetsRequestCash = null;
    target.myAssetsListview = null;
    target.myAssetsRequestRecharge = null;

    // Detaches listeners so the views no longer reference the activity through these anonymous
    // classes.
    view2131624407.setOnClickListener(null);
    view2131624407 = null;
    view2131624412.setOnClickListener(null);
    view2131624412 = null;
    view2131624411.setOnClickListener(null);
    view2131624411 = null;

    this.target = null;
  }
}
