/*
 * Shared activity skeleton. onCreate sets the layout from getContentId, binds annotated view
 * fields with ButterKnife, then runs initView, initData and initEvent in that order.
 */
package com.drasalin.surplus.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：加载布局、绑定控件，然后依次调用 initView、initData、initEvent
 */
public abstract class BaseActivity extends Activity {

    /**
     * The activity itself, set in onCreate before any init method runs.
     */
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        mContext = this;
        // Binding must come after setContentView and before initView, or the bound fields would
        // still be null in the init methods.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    public abstract int getContentId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();
}
