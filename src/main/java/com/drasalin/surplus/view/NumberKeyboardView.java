/*
 * A keypad built in code as a vertical stack of four horizontal rows, each holding three
 * equal-width keys taken in order from KEYS. Digit keys pass their digit to onNumberReturn, and
 * the delete key calls onNumberDelete. Clicks are dropped while no listener is set. The blank
 * tenth key has no click listener at all.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <b>功能描述：</b>支付密码的数字键盘<br />
 * Four rows of keys: 1-9, then an empty key, 0 and 删除. A digit key reports its digit through
 * onNumberReturn, the delete key calls onNumberDelete.
 */
public class NumberKeyboardView extends LinearLayout {
    /**
     * Label of the delete key. The click handler and the text size both compare against it to tell
     * this key apart.
     */
    private static final String DELETE = "删除";
    /**
     * Keys are laid out in row-major order: index i goes to row i / 3, which gives 1-3, 4-6, 7-9,
     * then blank, 0, 删除.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private OnNumberClickListener listener;

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 按键之间留 1px 的缝，露出灰色底作为分隔线
        setBackgroundColor(Color.rgb(204, 204, 204));
        // Each row is 52dp tall, for example 156px at density 3.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts every three keys. Index 0 starts the first row, so row is set
            // before its first use, and the twelve keys make exactly four rows.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            // Zero width with weight 1 splits each row into three equal keys.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // There is no bottom margin because the next row's top margin gives the gap beneath.
            // Side margins of 1 on each key leave 2px between neighbours.
            params.setMargins(1, 1, 1, 0);
            row.addView(createKey(context, KEYS[i]), params);
        }
    }

    private TextView createKey(Context context, final String key) {
        TextView keyView = new TextView(context);
        keyView.setText(key);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(Color.BLACK);
        // The delete label gets 16sp and the digits 22sp.
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.equals(DELETE) ? 16 : 22);
        // The blank key gets a flat fill and no listener, so tapping it does nothing.
        if (key.isEmpty()) {
            keyView.setBackgroundColor(Color.rgb(238, 238, 238));
            return keyView;
        }
        // 按下时变灰
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state that matches, so the pressed state must be added
        // before the empty catch-all state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.rgb(221, 221, 221)));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        keyView.setBackground(background);
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after construction still takes
                // effect.
                if (listener == null) {
                    return;
                }
                if (key.equals(DELETE)) {
                    listener.onNumberDelete();
                } else {
                    listener.onNumberReturn(key);
                }
            }
        });
        return keyView;
    }

    public void setOnNumberClickListener(OnNumberClickListener listener) {
        this.listener = listener;
    }

    public interface OnNumberClickListener {
        void onNumberReturn(String number);

        void onNumberDelete();
    }
}
