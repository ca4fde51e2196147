/*
 * Writes the title, list and 'all' views into the activity's fields and routes clicks on the 'all'
 * view to onViewClicked. unbind reverses both, after which this object cannot be reused.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class CommentAcitivy_ViewBinding<T extends CommentAcitivy> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after nulling that
   * field.
   */
  private View commentAllView;

  @UiThread
  public CommentAcitivy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TitleView.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", LRecyclerView.class);
    // Fetched as a plain View so the same instance serves as the field value and as the click
    // source. castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.comment_all, "field 'commentAll' and method 'onViewClicked'");
    target.commentAll = Utils.castView(view, R.id.comment_all, "field 'commentAll'", TextView.class);
    commentAllView = view;
    // A click is dropped if it arrives before the re-enable, posted after the previous handled
    // click, has run.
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

    target.commentTitle = null;
    target.commentRecyclerview = null;
    target.commentAll = null;

    commentAllView.setOnClickListener(null);
    commentAllView = null;

    this.target = null;
  }
}
