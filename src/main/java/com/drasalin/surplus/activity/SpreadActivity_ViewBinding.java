/*
 * Connects SpreadActivity's four annotated view fields to the layout and routes clicks on
 * spread_copy to onViewClicked. The constructor looks up each view by id and casts it. For the
 * copy view it also keeps the raw view, so that unbind can detach its listener before clearing the
 * fields and the target reference.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class SpreadActivity_ViewBinding<T extends SpreadActivity> implements Unbinder {
  protected T target;

  private View spreadCopyView;

  @UiThread
  public SpreadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.collectionTitle = Utils.findRequiredViewAsType(source, R.id.spread_title, "field 'collectionTitle'", TitleView.class);
    target.spreadPic = Utils.findRequiredViewAsType(source, R.id.spread_pic, "field 'spreadPic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.spread_copy, "field 'spreadCopy' and method 'onViewClicked'");
    target.spreadCopy = Utils.castView(view, R.id.spread_copy, "field 'spreadCopy'", TextView.class);
    spreadCopyView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just passed on, so a fast double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_spread_code = Utils.findRequiredViewAsType(source, R.id.tv_spread_code, "field 'tv_spread_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectionTitle = null;
    target.spreadPic = null;
    target.spreadCopy = null;
    target.tv_spread_code = null;

    // Removing the listener means the view no longer holds a callback into the cleared target.
    spreadCopyView.setOnClickListener(null);
    spreadCopyView = null;

    this.target = null;
  }
}
