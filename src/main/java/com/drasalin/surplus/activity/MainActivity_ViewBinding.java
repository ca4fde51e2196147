/*
 * Connects MainActivity's view fields and click handling to an inflated layout. The constructor
 * looks up each view by id in the source view, casts it to the field's type and assigns it to the
 * activity. Each of the four tab layouts also gets a debouncing click listener that forwards to
 * onViewClicked. Those four layout views are kept in their own fields so unbind can detach the
 * listeners. unbind clears every field and may run only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoFrameLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * These four fields keep the clickable tab layouts so unbind can remove their listeners.
   */
  private View view2131624381;

  private View view2131624384;

  private View view2131624387;

  private View view2131624390;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the lookup throws an exception whose message
    // contains the given field description.
    target.tvHomeBt = Utils.findRequiredViewAsType(source, R.id.tv_home_bt, "field 'tvHomeBt'", TextView.class);
    target.tvTwoBt = Utils.findRequiredViewAsType(source, R.id.tv_two_bt, "field 'tvTwoBt'", TextView.class);
    target.tvThreeBt = Utils.findRequiredViewAsType(source, R.id.tv_three_bt, "field 'tvThreeBt'", TextView.class);
    target.tvFourBt = Utils.findRequiredViewAsType(source, R.id.tv_four_bt, "field 'tvFourBt'", TextView.class);
    // Lookup and cast are separate steps here because the same view object is also stored and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ly_one, "field 'lyOne' and method 'onViewClicked'");
    target.lyOne = Utils.castView(view, R.id.ly_one, "field 'lyOne'", LinearLayout.class);
    view2131624381 = view;
    // The debouncing listener keeps quick repeated taps from each reaching onViewClicked. The
    // target parameter is final so this anonymous class can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_two, "field 'lyTwo' and method 'onViewClicked'");
    target.lyTwo = Utils.castView(view, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_three, "field 'lyThree' and method 'onViewClicked'");
    target.lyThree = Utils.castView(view, R.id.ly_three, "field 'lyThree'", LinearLayout.class);
    view2131624387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_four, "field 'lyFour' and method 'onViewClicked'");
    target.lyFour = Utils.castView(view, R.id.ly_four, "field 'lyFour'", LinearLayout.class);
    view2131624390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFourBt = Utils.findRequiredViewAsType(source, R.id.iv_four_bt, "field 'ivFourBt'", TextView.class);
    target.ivThreeBt = Utils.findRequiredViewAsType(source, R.id.iv_three_bt, "field 'ivThreeBt'", TextView.class);
    target.ivTwoBt = Utils.findRequiredViewAsType(source, R.id.iv_two_bt, "field 'ivTwoBt'", TextView.class);
    target.ivHomeBt = Utils.findRequiredViewAsType(source, R.id.iv_home_bt, "field 'ivHomeBt'", TextView.class);
    // afMain is the container that setTabSelection places fragments into.
    target.afMain = Utils.findRequiredViewAsType(source, R.id.af_main, "field 'afMain'", AutoFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeBt = null;
    target.tvTwoBt = null;
    target.tvThreeBt = null;
    target.tvFourBt = null;
    target.lyOne = null;
    target.lyTwo = null;
    target.lyThree = null;
    target.lyFour = null;
    target.ivFourBt = null;
    target.ivThreeBt = null;
    target.ivTwoBt = null;
    target.ivHomeBt = null;
    target.afMain = null;

    // Removing each listener drops the anonymous classes' references to the activity before the
    // stored views are cleared.
    view2131624381.setOnClickListener(null);
    view2131624381 = null;
    view2131624384.setOnClickListener(null);
    view2131624384 = null;
    view2131624387.setOnClickListener(null);
    view2131624387 = null;
    view2131624390.setOnClickListener(null);
    view2131624390 = null;

    this.target = null;
  }
}
