/*
 * Binds a DaiGouActivity's back text, search label, search container and list. Clicks on the back
 * text and the search container both go to onViewClicked, which has to branch on view id. unbind
 * nulls the four fields, detaches both listeners and clears the target.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class DaiGouActivity_ViewBinding<T extends DaiGouActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener after the activity field is nulled.
   */
  private View tvBackView;

  private View classificationSearchView;

  @UiThread
  public DaiGouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so one instance is both the castView input and the listener host.
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // classificationSe is display-only and gets no listener, unlike classificationSearch below.
    target.classificationSe = Utils.findRequiredViewAsType(source, R.id.classification_se, "field 'classificationSe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classification_search, "field 'classificationSearch' and method 'onViewClicked'");
    // The cast target is AutoLinearLayout, so the layout must use that class under this id.
    target.classificationSearch = Utils.castView(view, R.id.classification_search, "field 'classificationSearch'", AutoLinearLayout.class);
    classificationSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daigouRecyclerview = Utils.findRequiredViewAsType(source, R.id.daigou_recyclerview, "field 'daigouRecyclerview'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.classificationSe = null;
    target.classificationSearch = null;
    target.daigouRecyclerview = null;

    // Listeners are cleared before the references are dropped. A second unbind throws at the guard
    // before reaching here.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    classificationSearchView.setOnClickListener(null);
    classificationSearchView = null;

    this.target = null;
  }
}
