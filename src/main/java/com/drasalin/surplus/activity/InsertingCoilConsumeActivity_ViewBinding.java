/*
 * Wires an InsertingCoilConsumeActivity to its layout. The constructor looks up each widget in
 * source by resource id and stores it in the activity's field. It gives five of those views a
 * click listener that forwards to the activity's single onViewClicked handler, and keeps those
 * five here so unbind can detach their listeners later. unbind clears the activity's fields, the
 * listeners and the target, so it can run only once after construction; a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class InsertingCoilConsumeActivity_ViewBinding<T extends InsertingCoilConsumeActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as in the activity's fields because unbind clears those
   * fields first and still needs these references to remove the listeners.
   */
  private View btGobackInsertingCoilConsumeView;

  private View btNextInsertingCoilConsumeView;

  private View alInsertingCoilConsumeLevelOneView;

  private View alInsertingCoilConsumeLevelTwoView;

  private View insertingCoilConsumeBackView;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout lacking any listed id makes
   * construction fail instead of leaving a field null. The quoted description only appears in that
   * failure's message.
   */
  @UiThread
  public InsertingCoilConsumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvInsertingCoilConsumeTitleBack = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_title_back, "field 'tvInsertingCoilConsumeTitleBack'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast to the field's type. That one instance serves as the field value and as the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.bt_goback_inserting_coil_consume, "field 'btGobackInsertingCoilConsume' and method 'onViewClicked'");
    target.btGobackInsertingCoilConsume = Utils.castView(view, R.id.bt_goback_inserting_coil_consume, "field 'btGobackInsertingCoilConsume'", TextView.class);
    btGobackInsertingCoilConsumeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not reach
    // onViewClicked twice. All five listeners call the same handler with the clicked view, so the
    // handler can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInsertingCoilConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_money, "field 'tvInsertingCoilConsumeMoney'", TextView.class);
    target.tvInsertingCoilConsumeData = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_data, "field 'tvInsertingCoilConsumeData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next_inserting_coil_consume, "field 'btNextInsertingCoilConsume' and method 'onViewClicked'");
    target.btNextInsertingCoilConsume = Utils.castView(view, R.id.bt_next_inserting_coil_consume, "field 'btNextInsertingCoilConsume'", TextView.class);
    btNextInsertingCoilConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInsertingCoilConsumeLevelOne = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_level_one, "field 'tvInsertingCoilConsumeLevelOne'", TextView.class);
    target.tvInsertingCoilConsumePopleOne = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_pople_one, "field 'tvInsertingCoilConsumePopleOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_inserting_coil_consume_level_one, "field 'alInsertingCoilConsumeLevelOne' and method 'onViewClicked'");
    // The layout entry must be an AutoLinearLayout or a subclass; otherwise the cast fails with
    // this field name in the message.
    target.alInsertingCoilConsumeLevelOne = Utils.castView(view, R.id.al_inserting_coil_consume_level_one, "field 'alInsertingCoilConsumeLevelOne'", AutoLinearLayout.class);
    alInsertingCoilConsumeLevelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInsertingCoilConsumeLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_level_two, "field 'tvInsertingCoilConsumeLevelTwo'", TextView.class);
    target.tvInsertingCoilConsumePopleTwo = Utils.findRequiredViewAsType(source, R.id.tv_inserting_coil_consume_pople_two, "field 'tvInsertingCoilConsumePopleTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_inserting_coil_consume_level_two, "field 'alInsertingCoilConsumeLevelTwo' and method 'onViewClicked'");
    target.alInsertingCoilConsumeLevelTwo = Utils.castView(view, R.id.al_inserting_coil_consume_level_two, "field 'alInsertingCoilConsumeLevelTwo'", AutoLinearLayout.class);
    alInsertingCoilConsumeLevelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view gets no listener here, so it is only stored in the activity and needs no
    // entry in unbind's listener cleanup.
    target.lreInsertingCoilConsume = Utils.findRequiredViewAsType(source, R.id.lre_inserting_coil_consume, "field 'lreInsertingCoilConsume'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.inserting_coil_consume_back, "field 'insertingCoilConsumeBack' and method 'onViewClicked'");
    target.insertingCoilConsumeBack = Utils.castView(view, R.id.inserting_coil_consume_back, "field 'insertingCoilConsumeBack'", AutoRelativeLayout.class);
    insertingCoilConsumeBackView = view;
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
    // target is nulled at the end of unbind, so a repeat call throws here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInsertingCoilConsumeTitleBack = null;
    target.btGobackInsertingCoilConsume = null;
    target.tvInsertingCoilConsumeMoney = null;
    target.tvInsertingCoilConsumeData = null;
    target.btNextInsertingCoilConsume = null;
    target.tvInsertingCoilConsumeLevelOne = null;
    target.tvInsertingCoilConsumePopleOne = null;
    target.alInsertingCoilConsumeLevelOne = null;
    target.tvInsertingCoilConsumeLevelTwo = null;
    target.tvInsertingCoilConsumePopleTwo = null;
    target.alInsertingCoilConsumeLevelTwo = null;
    target.lreInsertingCoilConsume = null;
    target.insertingCoilConsumeBack = null;

    // Each listener captures target, so it is removed before the reference is dropped; a listener
    // left attached would keep the activity reachable from its view.
    btGobackInsertingCoilConsumeView.setOnClickListener(null);
    btGobackInsertingCoilConsumeView = null;
    btNextInsertingCoilConsumeView.setOnClickListener(null);
    btNextInsertingCoilConsumeView = null;
    alInsertingCoilConsumeLevelOneView.setOnClickListener(null);
    alInsertingCoilConsumeLevelOneView = null;
    alInsertingCoilConsumeLevelTwoView.setOnClickListener(null);
    alInsertingCoilConsumeLevelTwoView = null;
    insertingCoilConsumeBackView.setOnClickListener(null);
    insertingCoilConsumeBackView = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
