/*
 * Shows a dialog with a title, a message, an OK button and an optional cancel button with its
 * divider. The buttons call ok and cancel, which do nothing here, so a subclass must override
 * them, including any dismissing. Because cancel replaces Dialog.cancel with an empty body,
 * calling it never closes the dialog.
 */
package com.drasalin.surplus.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drasalin.surplus.R;

/**
 * 提示的Dialog
 */
public class TipsDialog extends Dialog {
    public TipsDialog(Context context, String title, String content, boolean isCancel) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_tips);
        // The back key and outside touches cannot dismiss this dialog.
        setCancelable(false);
        TextView title_tv = (TextView) findViewById(R.id.tv_tipslog_title);
        TextView content_tv = (TextView) findViewById(R.id.tv_tipslog_content);
        title_tv.setText(title);
        content_tv.setText(content);
        if (isCancel) {
            findViewById(R.id.cancel_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cancel_tv).setVisibility(View.GONE);
            findViewById(R.id.view).setVisibility(View.GONE);
        }
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                cancel();
            }
        });
        findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                ok();
            }
        });
    }

    public void ok() {
    }

    @Override
    public void cancel() {
    }
}
