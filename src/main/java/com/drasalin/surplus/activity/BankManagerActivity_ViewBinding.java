/*
 * Binds the three views of a bank-manager screen into fields of the given activity, and later
 * clears them.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class BankManagerActivity_ViewBinding<T extends BankManagerActivity> implements Unbinder {
    protected T target;
    @UiThread
    public BankManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong class. The
        // field name is given in the error message.
        target.bankManagerTitle = Utils.findRequiredViewAsType(source, R.id.bank_manager_title, "field 'bankManagerTitle'", TitleView.class);
        target.bankManagerRecyclerview = Utils.findRequiredViewAsType(source, R.id.bank_manager_recyclerview, "field 'bankManagerRecyclerview'", RecyclerView.class);
        target.lyBankManagerDefault = Utils.findRequiredViewAsType(source, R.id.ly_bank_manager_default, "field 'lyBankManagerDefault'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so the bindings can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bankManagerTitle = null;
        target.bankManagerRecyclerview = null;
        target.lyBankManagerDefault = null;

        this.target = null;
    }
}
