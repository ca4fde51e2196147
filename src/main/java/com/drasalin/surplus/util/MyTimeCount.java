/*
 * CountDownTimer that forwards each tick, as whole seconds left, and the final finish to an
 * optional listener; with no listener set, both events are dropped.
 */
package com.drasalin.surplus.util;

import android.os.CountDownTimer;

public class MyTimeCount extends CountDownTimer {
    private OnClickFinishListener listener;

    public MyTimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            // Integer division floors the value, e.g. 4,999 ms left is reported as 4.
            listener.onClickProgress(millisUntilFinished / 1000);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onClickFinish();
        }
    }

    public void setOnClickFinishListener(OnClickFinishListener listener) {
        this.listener = listener;
    }

    public interface OnClickFinishListener {
        void onClickFinish();
        void onClickProgress(long progress);
    }
}
