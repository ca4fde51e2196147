package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Connects the three views of DaiGouCommodityActivity. The constructor looks each one up by id in
 * source and stores it in the matching field of target. unbind clears those fields and drops
 * target.
 */
public class DaiGouCommodityActivity_ViewBinding<T extends DaiGouCommodityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiGouCommodityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.daigouCommodityTitle = Utils.findRequiredViewAsType(source, R.id.daigou_commodity_title, "field 'daigouCommodityTitle'", TitleView.class);
    target.daigouCommodityIndecator = Utils.findRequiredViewAsType(source, R.id.daigou_commodity_indecator, "field 'daigouCommodityIndecator'", RecyclerView.class);
    target.daigouCommodityLrecycler = Utils.findRequiredViewAsType(source, R.id.daigou_commodity_lrecycler, "field 'daigouCommodityLrecycler'", LRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.daigouCommodityTitle = null;
    target.daigouCommodityIndecator = null;
    target.daigouCommodityLrecycler = null;

    this.target = null;
  }
}
