/*
 * Binds an information-detail screen. A title bar, a web view, share and goods image views, a
 * comment text view and a bottom AutoRelativeLayout become activity fields. The two image views
 * and the comment view also send clicks to onViewClicked through debouncing listeners. unbind()
 * clears all six fields, then the three listeners, then the target.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class InformationDetailActivity_ViewBinding<T extends InformationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three stored views are the clickable ones, and unbind() uses them to remove the listeners.
   */
  private View ivShareView;

  private View ivGoodsView;

  private View tvBtCommentView;

  @UiThread
  public InformationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.informationDetailTitle = Utils.findRequiredViewAsType(source, R.id.information_detail_title, "field 'informationDetailTitle'", TitleView.class);
    // The web view and the title are bound as fields only, with no listener.
    target.informationDetailWeb = Utils.findRequiredViewAsType(source, R.id.information_detail_web, "field 'informationDetailWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
    target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    ivGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_comment, "field 'tvBtComment' and method 'onViewClicked'");
    target.tvBtComment = Utils.castView(view, R.id.tv_bt_comment, "field 'tvBtComment'", TextView.class);
    tvBtCommentView = view;
    // A click on the comment view goes to the same onViewClicked as share and goods, so the
    // handler separates them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom layout is fetched after the listeners are set and has no click binding.
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here instead of calling setOnClickListener on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationDetailTitle = null;
    target.informationDetailWeb = null;
    target.ivShare = null;
    target.ivGoods = null;
    target.tvBtComment = null;
    target.rvBottom = null;

    // Removing the listeners drops the views' references to the listener objects, which hold
    // target.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    tvBtCommentView.setOnClickListener(null);
    tvBtCommentView = null;

    this.target = null;
  }
}
