/*
 * A plain Dialog on the given Context that adds no behaviour of its own.
 */
package com.drasalin.surplus.view;

import android.app.Dialog;
import android.content.Context;

/**
 * <b>功能描述：</b>商品详情页的弹框<br />
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }
}
