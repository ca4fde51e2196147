/*
 * Connects SearchActivity's view fields to the views in its layout, forwards clicks on six of them
 * to onViewClicked, and undoes both steps in unbind. The constructor looks up each view by id and
 * keeps the clickable ones in private fields, so unbind can later detach their listeners. unbind
 * may run only once: a second call throws, because the first one clears target at its end.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are held here only so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View tvSearchBackView;

  private View tvSearchSerachStartView;

  private View tvSearchDefaultView;

  private View tvSearchXiaoliangView;

  private View tvSearchTimeView;

  private View tvSearchPriceView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has already
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon, the text box and the list take no clicks, so only their fields are set.
    target.tvSearchSerachIc = Utils.findRequiredViewAsType(source, R.id.tv_search_serach_ic, "field 'tvSearchSerachIc'", TextView.class);
    target.etSearchSerachCon = Utils.findRequiredViewAsType(source, R.id.et_search_serach_con, "field 'etSearchSerachCon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_serach_start, "field 'tvSearchSerachStart' and method 'onViewClicked'");
    target.tvSearchSerachStart = Utils.castView(view, R.id.tv_search_serach_start, "field 'tvSearchSerachStart'", TextView.class);
    tvSearchSerachStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_default, "field 'tvSearchDefault' and method 'onViewClicked'");
    target.tvSearchDefault = Utils.castView(view, R.id.tv_search_default, "field 'tvSearchDefault'", TextView.class);
    tvSearchDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_xiaoliang, "field 'tvSearchXiaoliang' and method 'onViewClicked'");
    target.tvSearchXiaoliang = Utils.castView(view, R.id.tv_search_xiaoliang, "field 'tvSearchXiaoliang'", TextView.class);
    tvSearchXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_time, "field 'tvSearchTime' and method 'onViewClicked'");
    target.tvSearchTime = Utils.castView(view, R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
    tvSearchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onViewClicked'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    tvSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrSearch = Utils.findRequiredViewAsType(source, R.id.lr_search, "field 'lrSearch'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchBack = null;
    target.tvSearchSerachIc = null;
    target.etSearchSerachCon = null;
    target.tvSearchSerachStart = null;
    target.tvSearchDefault = null;
    target.tvSearchXiaoliang = null;
    target.tvSearchTime = null;
    target.tvSearchPrice = null;
    target.lrSearch = null;

    // Listeners are detached so the views no longer reach the activity through them.
    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
    tvSearchSerachStartView.setOnClickListener(null);
    tvSearchSerachStartView = null;
    tvSearchDefaultView.setOnClickListener(null);
    tvSearchDefaultView = null;
    tvSearchXiaoliangView.setOnClickListener(null);
    tvSearchXiaoliangView = null;
    tvSearchTimeView.setOnClickListener(null);
    tvSearchTimeView = null;
    tvSearchPriceView.setOnClickListener(null);
    tvSearchPriceView = null;

    this.target = null;
  }
}
