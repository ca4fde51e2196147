package com.drasalin.surplus.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.drasalin.surplus.R;

/**
 * <b>功能描述：</b>底部弹出的支付方式选择框<br />
 * Shows the given layout at the bottom of the screen, full width. A click on any of the given ids
 * goes to the listener with the clicked view; the listener dismisses the dialog itself.
 */
public class PayWayBottomDialog extends Dialog implements View.OnClickListener {
    private OnBottomMenuItemClickListener listener;

    public PayWayBottomDialog(Context context, int layoutResID, int[] clickIds) {
        super(context, R.style.custom_dialog);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onBottomMenuItemClick(this, view);
        }
    }

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(PayWayBottomDialog dialog, View view);
    }
}
