/*
 * Same setup order as BaseActivity for FragmentActivity screens: layout, mContext, ButterKnife
 * binding, then initView, initData, initEvent.
 */
package com.drasalin.surplus.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * 带 Fragment 的页面基类，约定与 BaseActivity 相同
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        mContext = this;
        // Views are bound before initView, so all three init methods can use the annotated fields.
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
