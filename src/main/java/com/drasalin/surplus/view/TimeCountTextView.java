/*
 * Turns a TextView into a 60-second verification-code countdown driven by a CountDownTimer built
 * once in the constructor with a one-second tick. Each tick disables clicks and shows the
 * remaining seconds. When time runs out, or finsh is called, it shows a resend prompt in red and
 * becomes clickable again.
 */
package com.drasalin.surplus.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drasalin.surplus.R;

/**
 * <b>功能描述：</b> 验证码倒计时TextView<br />
 */
public class TimeCountTextView extends TextView {

    private MyTimeCount timeCount;
    private int sumTime = 60 * 1000;

    public TimeCountTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        timeCount = new MyTimeCount(sumTime, 1000);
    }

    public TimeCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCountTextView(Context context) {
        this(context, null);
    }

    public void start() {
        timeCount.start();
    }

    public void cancel(){
        // Stopping here keeps the last countdown text and leaves the view unclickable.
        timeCount.cancel();
    }

    /**
     * Stops a running timer and shows the resend state at once by calling onFinish directly.
     */
    public void finsh(){
        timeCount.cancel();
        timeCount.onFinish();
    }

    /* 定义一个倒计时的内部类 */
    class MyTimeCount extends CountDownTimer {
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            setText("重新获取验证码");
            setTextColor(getResources().getColor(R.color.red));
            setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            setClickable(false);
            // Whole seconds by integer division: 59999 ms left shows as 59.
            setText("倒计时" + millisUntilFinished / 1000);
            setTextColor(getResources().getColor(R.color.red));
        }
    }

}
