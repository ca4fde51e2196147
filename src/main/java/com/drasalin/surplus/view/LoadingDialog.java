package com.drasalin.surplus.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * <b>功能描述：</b>网络请求时的加载框<br />
 * Built before any Context exists; each show creates the dialog on the given Context. close() is
 * safe when nothing is showing.
 */
public class LoadingDialog {
    private ProgressDialog dialog;

    public void show(Context context, String message) {
        close();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 只显示转圈，不带文字
    public void showEmpty(Context context) {
        show(context, null);
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 所在的页面已经关闭
            }
        }
        dialog = null;
    }
}
