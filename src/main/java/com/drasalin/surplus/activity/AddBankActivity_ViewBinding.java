/*
 * Connects AddBankActivity's annotated fields to views in a layout and detaches them again. The
 * constructor looks up each id in the source view and assigns it to the activity field, failing if
 * a view is missing or has the wrong type. The two clickable views send their clicks through a
 * debouncing listener to onViewClicked. unbind clears every field and listener, and it may be
 * called only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.CardInputEditText;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  private View tcAddBankGetCodeView;
  private View tvAddBankPutView;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleAddBank = Utils.findRequiredViewAsType(source, R.id.title_add_bank, "field 'titleAddBank'", TitleView.class);
    target.etAddBankUser = Utils.findRequiredViewAsType(source, R.id.et_add_bank_user, "field 'etAddBankUser'", EditText.class);
    target.etAddBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_num, "field 'etAddBankCardNum'", CardInputEditText.class);
    target.etAddBankName = Utils.findRequiredViewAsType(source, R.id.et_add_bank_name, "field 'etAddBankName'", EditText.class);
    target.tvAddBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_phone, "field 'tvAddBankPhone'", TextView.class);
    target.etAddBankCode = Utils.findRequiredViewAsType(source, R.id.et_add_bank_code, "field 'etAddBankCode'", EditText.class);
    View view;
    // Kept in a field so unbind can remove the click listener later; the same holds for
    // tvAddBankPutView.
    view = Utils.findRequiredView(source, R.id.tc_add_bank_get_code, "field 'tcAddBankGetCode' and method 'onViewClicked'");
    target.tcAddBankGetCode = Utils.castView(view, R.id.tc_add_bank_get_code, "field 'tcAddBankGetCode'", TimeCountTextView.class);
    tcAddBankGetCodeView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click was handled
    // just before, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_put, "field 'tvAddBankPut' and method 'onViewClicked'");
    target.tvAddBankPut = Utils.castView(view, R.id.tv_add_bank_put, "field 'tvAddBankPut'", TextView.class);
    tvAddBankPutView = view;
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
    // target is nulled at the end, so a second call fails here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleAddBank = null;
    target.etAddBankUser = null;
    target.etAddBankCardNum = null;
    target.etAddBankName = null;
    target.tvAddBankPhone = null;
    target.etAddBankCode = null;
    target.tcAddBankGetCode = null;
    target.tvAddBankPut = null;

    // Listeners are removed before the stored views are dropped, so the views no longer reference
    // the activity through them.
    tcAddBankGetCodeView.setOnClickListener(null);
    tcAddBankGetCodeView = null;
    tvAddBankPutView.setOnClickListener(null);
    tvAddBankPutView = null;

    this.target = null;
  }
}
