/*
 * Looks up the title bar and the RecyclerView of the hot-activities screen by id in source and
 * assigns them to the target activity. unbind nulls both fields and the target, and it throws if
 * it is called a second time. No listeners are attached here.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class HotActivity_ViewBinding<T extends HotActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.hotActivityTitle = Utils.findRequiredViewAsType(source, R.id.hot_activity_title, "field 'hotActivityTitle'", TitleView.class);
    target.rlHotActivity = Utils.findRequiredViewAsType(source, R.id.rl_hot_activity, "field 'rlHotActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotActivityTitle = null;
    target.rlHotActivity = null;

    this.target = null;
  }
}
