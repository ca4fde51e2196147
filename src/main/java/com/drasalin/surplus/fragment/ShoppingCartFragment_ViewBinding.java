/*
 * Binds the shopping-cart fragment's views and click handling: the constructor looks up each
 * required view in the inflated source, casts it and stores it in a field of the target fragment,
 * and routes clicks on five of them to the fragment's single onViewClicked(View) handler. The
 * views that carry a listener are also kept in fields here, because unbind() needs them after the
 * fragment's own fields have been cleared. The constructor must run once the layout exists, and
 * unbind() is meant to run once; a second call throws.
 */
package com.drasalin.surplus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  /**
   * This and the four View fields below mirror the clickable views so unbind() can remove their
   * listeners; the last one has no counterpart field in the fragment at all.
   */
  private View shoppingCartEditView;

  private View shoppingCartSelectAllBtView;

  private View shoppingCartPayView;

  private View tvShoppingCarDeletedView;

  private View tvShoppingCarMoveSaveView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.shopping_cart_edit, "field 'shoppingCartEdit' and method 'onViewClicked'");
    target.shoppingCartEdit = Utils.castView(view, R.id.shopping_cart_edit, "field 'shoppingCartEdit'", TextView.class);
    shoppingCartEditView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap reaches
    // onViewClicked once; the handler receives the clicked view, which is how one method serves
    // all five buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and is used for views that
    // need no listener.
    target.shoppingCartRecyclerview = Utils.findRequiredViewAsType(source, R.id.shopping_cart_recyclerview, "field 'shoppingCartRecyclerview'", RecyclerView.class);
    target.shoppingCartSelectAll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_select_all, "field 'shoppingCartSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_select_all_bt, "field 'shoppingCartSelectAllBt' and method 'onViewClicked'");
    target.shoppingCartSelectAllBt = Utils.castView(view, R.id.shopping_cart_select_all_bt, "field 'shoppingCartSelectAllBt'", AutoLinearLayout.class);
    shoppingCartSelectAllBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_price, "field 'shoppingCartPrice'", TextView.class);
    target.shoppingCartNoGoMoney = Utils.findRequiredViewAsType(source, R.id.shopping_cart_no_go_money, "field 'shoppingCartNoGoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_pay, "field 'shoppingCartPay' and method 'onViewClicked'");
    target.shoppingCartPay = Utils.castView(view, R.id.shopping_cart_pay, "field 'shoppingCartPay'", TextView.class);
    shoppingCartPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyShoppingCarSelectOne = Utils.findRequiredViewAsType(source, R.id.ly_shopping_car_select_one, "field 'lyShoppingCarSelectOne'", LinearLayout.class);
    target.lyShoppingCarSelectTwo = Utils.findRequiredViewAsType(source, R.id.ly_shopping_car_select_two, "field 'lyShoppingCarSelectTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_car_deleted, "field 'tvShoppingCarDeleted' and method 'onViewClicked'");
    target.tvShoppingCarDeleted = Utils.castView(view, R.id.tv_shopping_car_deleted, "field 'tvShoppingCarDeleted'", TextView.class);
    tvShoppingCarDeletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noShoppingCar = Utils.findRequiredViewAsType(source, R.id.no_shopping_car, "field 'noShoppingCar'", AutoLinearLayout.class);
    // This view gets a click listener but no fragment field, so only the local copy stored below
    // keeps it reachable for unbind().
    view = Utils.findRequiredView(source, R.id.tv_shopping_car_move_save, "method 'onViewClicked'");
    tvShoppingCarMoveSaveView = view;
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
    // target acts as the bound flag: it is null only after an earlier unbind(), so a second call
    // fails here instead of calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingCartEdit = null;
    target.shoppingCartRecyclerview = null;
    target.shoppingCartSelectAll = null;
    target.shoppingCartSelectAllBt = null;
    target.shoppingCartPrice = null;
    target.shoppingCartNoGoMoney = null;
    target.shoppingCartPay = null;
    target.lyShoppingCarSelectOne = null;
    target.lyShoppingCarSelectTwo = null;
    target.tvShoppingCarDeleted = null;
    target.noShoppingCar = null;

    // Removing the listeners matters because each anonymous listener captures the fragment through
    // target.
    shoppingCartEditView.setOnClickListener(null);
    shoppingCartEditView = null;
    shoppingCartSelectAllBtView.setOnClickListener(null);
    shoppingCartSelectAllBtView = null;
    shoppingCartPayView.setOnClickListener(null);
    shoppingCartPayView = null;
    tvShoppingCarDeletedView.setOnClickListener(null);
    tvShoppingCarDeletedView = null;
    tvShoppingCarMoveSaveView.setOnClickListener(null);
    tvShoppingCarMoveSaveView = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
