/*
 * Binder for ApplyForCashActivity in the ButterKnife style. The constructor assigns nine view
 * fields from the given view tree. Three of them, the bank row, "withdraw all" and confirm, also
 * get click listeners that all call target.onViewClicked, which switches on the view id. unbind
 * nulls the fields and detaches those listeners.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class ApplyForCashActivity_ViewBinding<T extends ApplyForCashActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View applyForCashBankView;

  private View applyForCashAllCashView;

  private View applyForCashEntryCashView;

  @UiThread
  public ApplyForCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.applyForCashTitle = Utils.findRequiredViewAsType(source, R.id.apply_for_cash_title, "field 'applyForCashTitle'", TitleView.class);
    View view;
    // The message names both the field and the method, so a missing view reports both uses of this
    // id.
    view = Utils.findRequiredView(source, R.id.apply_for_cash_bank, "field 'applyForCashBank' and method 'onViewClicked'");
    // castView checks that the view found is a LinearLayout before assigning it, using the same id
    // and field name for its error message.
    target.applyForCashBank = Utils.castView(view, R.id.apply_for_cash_bank, "field 'applyForCashBank'", LinearLayout.class);
    applyForCashBankView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated taps, so one quick double tap
    // does not start the card picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyForCashRightGo = Utils.findRequiredViewAsType(source, R.id.apply_for_cash_right_go, "field 'applyForCashRightGo'", TextView.class);
    target.applyForCashPrice = Utils.findRequiredViewAsType(source, R.id.apply_for_cash_price, "field 'applyForCashPrice'", EditText.class);
    target.applyForCashCanCashPrice = Utils.findRequiredViewAsType(source, R.id.apply_for_cash_can_cash_price, "field 'applyForCashCanCashPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_for_cash_all_cash, "field 'applyForCashAllCash' and method 'onViewClicked'");
    target.applyForCashAllCash = Utils.castView(view, R.id.apply_for_cash_all_cash, "field 'applyForCashAllCash'", TextView.class);
    applyForCashAllCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_for_cash_entry_cash, "field 'applyForCashEntryCash' and method 'onViewClicked'");
    target.applyForCashEntryCash = Utils.castView(view, R.id.apply_for_cash_entry_cash, "field 'applyForCashEntryCash'", TextView.class);
    applyForCashEntryCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyCardName = Utils.findRequiredViewAsType(source, R.id.tv_apply_card_name, "field 'tvApplyCardName'", TextView.class);
    target.tvApplyCardNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_card_num, "field 'tvApplyCardNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the listener views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyForCashTitle = null;
    target.applyForCashBank = null;
    target.applyForCashRightGo = null;
    target.applyForCashPrice = null;
    target.applyForCashCanCashPrice = null;
    target.applyForCashAllCash = null;
    target.applyForCashEntryCash = null;
    target.tvApplyCardName = null;
    target.tvApplyCardNum = null;

    // Removing the listeners means a late tap can no longer reach the activity through this
    // binding.
    applyForCashBankView.setOnClickListener(null);
    applyForCashBankView = null;
    applyForCashAllCashView.setOnClickListener(null);
    applyForCashAllCashView = null;
    applyForCashEntryCashView.setOnClickListener(null);
    applyForCashEntryCashView = null;

    this.target = null;
  }
}
