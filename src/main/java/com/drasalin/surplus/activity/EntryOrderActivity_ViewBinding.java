/*
 * Connects the order-entry screen's eighteen view fields to their layout ids. Two of those views,
 * the person-info row and the submit button, are wired to EntryOrderActivity.onViewClicked, and
 * every other view is only looked up and stored. unbind reverses this: it nulls every field,
 * detaches both listeners and marks the binding as cleared, so a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class EntryOrderActivity_ViewBinding<T extends EntryOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two clickable views are kept, because unbind must reach them to remove their
   * listeners.
   */
  private View view2131624303;

  private View view2131624315;

  @UiThread
  public EntryOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. If an id is absent or the view has the wrong type, construction
    // fails with an error naming the quoted field.
    target.entryOrderTitle = Utils.findRequiredViewAsType(source, R.id.entry_order_title, "field 'entryOrderTitle'", TitleView.class);
    target.entryOrderUserName = Utils.findRequiredViewAsType(source, R.id.entry_order_user_name, "field 'entryOrderUserName'", TextView.class);
    target.entryOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.entry_order_user_phone, "field 'entryOrderUserPhone'", TextView.class);
    // For clickable views, findRequiredView is followed by castView, so the same View object fills
    // the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.entry_order_person_info, "field 'entryOrderPersonInfo' and method 'onViewClicked'");
    target.entryOrderPersonInfo = Utils.castView(view, R.id.entry_order_person_info, "field 'entryOrderPersonInfo'", LinearLayout.class);
    view2131624303 = view;
    // Clicks are debounced, so a rapid double tap on the info row is delivered to onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.entryOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.entry_order_user_address, "field 'entryOrderUserAddress'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.entryorderGoodsList = Utils.findRequiredViewAsType(source, R.id.entryorder_goods_list, "field 'entryorderGoodsList'", RecyclerView.class);
    target.entryOrderBuyerMessage = Utils.findRequiredViewAsType(source, R.id.entry_order_buyer_message, "field 'entryOrderBuyerMessage'", EditText.class);
    target.entryOrderFreightMoney = Utils.findRequiredViewAsType(source, R.id.entry_order_freight_money, "field 'entryOrderFreightMoney'", TextView.class);
    target.entryOrderAmountPaidMoney = Utils.findRequiredViewAsType(source, R.id.entry_order_amount_paid_money, "field 'entryOrderAmountPaidMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.entry_order_submit, "field 'entryOrderSubmit' and method 'onViewClicked'");
    target.entryOrderSubmit = Utils.castView(view, R.id.entry_order_submit, "field 'entryOrderSubmit'", Button.class);
    view2131624315 = view;
    // Submit is debounced as well, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tv_entry_order_right_ic = Utils.findRequiredViewAsType(source, R.id.tv_entry_order_right_ic, "field 'tv_entry_order_right_ic'", TextView.class);
    target.entryOrderAmountAllMoney = Utils.findRequiredViewAsType(source, R.id.entry_order_amount_all_money, "field 'entryOrderAmountAllMoney'", TextView.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // Field tvVipLevel is bound to id entry_order_vip_level, so its name does not follow the id
    // the way the other fields do.
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.entry_order_vip_level, "field 'tvVipLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.entryOrderTitle = null;
    target.entryOrderUserName = null;
    target.entryOrderUserPhone = null;
    target.entryOrderPersonInfo = null;
    target.entryOrderUserAddress = null;
    target.tvOrderAddressDetail = null;
    target.entryorderGoodsList = null;
    target.entryOrderBuyerMessage = null;
    target.entryOrderFreightMoney = null;
    target.entryOrderAmountPaidMoney = null;
    target.entryOrderSubmit = null;
    target.scrollview = null;
    target.tv_entry_order_right_ic = null;
    target.entryOrderAmountAllMoney = null;
    target.rlQrCode = null;
    target.ivQrCode = null;
    target.tvPayWay = null;
    target.tvVipLevel = null;

    // The listeners are detached before the view references are cleared, since these fields are
    // the only way to reach those views.
    view2131624303.setOnClickListener(null);
    view2131624303 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;

    this.target = null;
  }
}
