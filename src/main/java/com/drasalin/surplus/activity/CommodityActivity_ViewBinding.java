/*
 * ButterKnife binding that fills the four @BindView fields of CommodityActivity from a view tree
 * and clears them again. The constructor looks up each id with a required, typed lookup; unbind
 * nulls every field and then the stored target, so it can run once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class CommodityActivity_ViewBinding<T extends CommodityActivity> implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public CommodityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commodityTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitle'", TitleView.class);
    target.commodityIndecator = Utils.findRequiredViewAsType(source, R.id.commodity_indecator, "field 'commodityIndecator'", RecyclerView.class);
    target.commodityLrecycler = Utils.findRequiredViewAsType(source, R.id.commodity_lrecycler, "field 'commodityLrecycler'", LRecyclerView.class);
    target.imgMedicalGoods = Utils.findRequiredViewAsType(source, R.id.iv_medical_goods, "field 'imgMedicalGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodityTitle = null;
    target.commodityIndecator = null;
    target.commodityLrecycler = null;
    target.imgMedicalGoods = null;

    this.target = null;
  }
}
