/*
 * Connects a NewsActivity to its layout: the constructor looks up three views under source, stores
 * them into the activity's fields, and routes clicks on the back icon and the ignore-unread text
 * to the activity's onClick. unbind() reverses this and can run only once, and the view references
 * kept in the private fields exist only so that unbind() can detach their listeners.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener; the activity's own ivBack field is
   * cleared separately.
   */
  private View ivBackView;

  private View tvIgnoreUnreadView;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onClick, so the activity must tell the two views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore_unread, "field 'tvIgnoreUnread' and method 'onClick'");
    target.tvIgnoreUnread = Utils.castView(view, R.id.tv_ignore_unread, "field 'tvIgnoreUnread'", TextView.class);
    tvIgnoreUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsRecyclerview = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'newsRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvIgnoreUnread = null;
    target.newsRecyclerview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIgnoreUnreadView.setOnClickListener(null);
    tvIgnoreUnreadView = null;

    this.target = null;
  }
}
