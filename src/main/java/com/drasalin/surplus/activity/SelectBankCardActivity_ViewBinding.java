/*
 * Binds SelectBankCardActivity's title, card list and add-card row by id and fails if any of them
 * is missing. unbind nulls them, and a second unbind throws IllegalStateException. No click
 * listeners are set here, since that activity wires its own in code.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectBankCardActivity_ViewBinding<T extends SelectBankCardActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectBankCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.selectBankCardTitle = Utils.findRequiredViewAsType(source, R.id.select_bank_card_title, "field 'selectBankCardTitle'", TitleView.class);
        target.selectBankCardListview = Utils.findRequiredViewAsType(source, R.id.select_bank_card_listview, "field 'selectBankCardListview'", ListView.class);
        target.lyCreatBankDefault = Utils.findRequiredViewAsType(source, R.id.al_selsect_bank_default, "field 'lyCreatBankDefault'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, which is how a repeated call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectBankCardTitle = null;
        target.selectBankCardListview = null;
        target.lyCreatBankDefault = null;

        this.target = null;
    }
}
