package com.drasalin.surplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * <b>功能描述：</b>6位支付密码输入框<br />
 * Holds the raw digits as its text and draws six boxes with one dot per digit. It never takes
 * focus, so a tap goes to its click listener, which opens the number keyboard popup; the keys
 * come in through addPassword and deleteLastPassword.
 */
public class PasswordEditText extends EditText {
    private static final int PASSWORD_LENGTH = 6;

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    // 输入一位数字，满6位后不再接收
    public void addPassword(String number) {
        if (getText().length() < PASSWORD_LENGTH) {
            append(number);
        }
    }

    // 删除最后一位
    public void deleteLastPassword() {
        int length = getText().length();
        if (length > 0) {
            getText().delete(length - 1, length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - 2;
        float height = getHeight() - 2;
        float box = width / PASSWORD_LENGTH;
        canvas.drawRect(1, 1, width + 1, height + 1, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(1 + box * i, 1, 1 + box * i, height + 1, borderPaint);
        }
        // 明文不画出来，每位只画一个圆点
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(1 + box * i + box / 2, 1 + height / 2, Math.min(box, height) / 6, dotPaint);
        }
    }
}
