/*
 * Attaches an entry-receiver screen's title bar and two text views to fields of the activity, and
 * makes both text views send their clicks to onViewClicked. unbind() nulls the fields, then
 * detaches the two listeners, then drops the target.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class EntryReceiverActivity_ViewBinding<T extends EntryReceiverActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately from the activity's field so the listener can be cleared in unbind() even
   * after that field is set to null.
   */
  private View tvEntryReceiverOrdersDetailView;

  private View tvEntryReceiverCommentView;

  @UiThread
  public EntryReceiverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvEntryReceiverTitle = Utils.findRequiredViewAsType(source, R.id.entry_receiver_title, "field 'tvEntryReceiverTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_entry_receiver_orders_detail, "field 'tvEntryReceiverOrdersDetail' and method 'onViewClicked'");
    target.tvEntryReceiverOrdersDetail = Utils.castView(view, R.id.tv_entry_receiver_orders_detail, "field 'tvEntryReceiverOrdersDetail'", TextView.class);
    tvEntryReceiverOrdersDetailView = view;
    // Both text views share one handler, so onViewClicked must branch on the view passed to it.
    // The debouncing listener ignores a further click until the earlier one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_receiver_comment, "field 'tvEntryReceiverComment' and method 'onViewClicked'");
    target.tvEntryReceiverComment = Utils.castView(view, R.id.tv_entry_receiver_comment, "field 'tvEntryReceiverComment'", TextView.class);
    tvEntryReceiverCommentView = view;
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
    // target is nulled at the end of a successful unbind(), so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEntryReceiverTitle = null;
    target.tvEntryReceiverOrdersDetail = null;
    target.tvEntryReceiverComment = null;

    tvEntryReceiverOrdersDetailView.setOnClickListener(null);
    tvEntryReceiverOrdersDetailView = null;
    tvEntryReceiverCommentView.setOnClickListener(null);
    tvEntryReceiverCommentView = null;

    this.target = null;
  }
}
