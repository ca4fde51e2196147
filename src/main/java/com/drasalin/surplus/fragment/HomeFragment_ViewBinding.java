/*
 * Connects HomeFragment to its layout: the constructor fills the five view fields from source and
 * routes taps on five ids to onViewClicked, and unbind undoes both. clickViews keeps each
 * clickable view at the index of its id in CLICK_IDS so unbind can detach the same listeners.
 * target is nulled last, so a second unbind throws IllegalStateException.
 */
package com.drasalin.surplus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private static final int[] CLICK_IDS = {R.id.tv_home_classification, R.id.tv_home_search,
      R.id.tv_home_news, R.id.tv_home_hot, R.id.tv_home_daigou};

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvHomeNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_home_news_num, "field 'tvHomeNewsNum'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rvHomeCate = Utils.findRequiredViewAsType(source, R.id.rv_home_cate, "field 'rvHomeCate'", RecyclerView.class);
    target.rvHomeGoods = Utils.findRequiredViewAsType(source, R.id.rv_home_goods, "field 'rvHomeGoods'", RecyclerView.class);
    target.lyHomeConsultType = Utils.findRequiredViewAsType(source, R.id.ly_home_consult_type, "field 'lyHomeConsultType'", LinearLayout.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores a tap that follows too soon after the previous one, so a
      // double tap calls onViewClicked once; the tapped view is passed on so its id selects the
      // action.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeNewsNum = null;
    target.homeBanner = null;
    target.rvHomeCate = null;
    target.rvHomeGoods = null;
    target.lyHomeConsultType = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Listeners are removed before the references are dropped, so the views stop calling into
      // the fragment after unbind.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
