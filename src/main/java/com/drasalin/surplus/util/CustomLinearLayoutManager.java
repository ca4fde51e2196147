/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime through
 * setScrollEnabled; scrolling starts enabled.
 */
package com.drasalin.surplus.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关掉滚动的 LinearLayoutManager，嵌在列表里的列表用
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so setting the flag never makes a horizontal layout scroll
        // vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
