/*
 * Shared fragment skeleton. The activity is remembered on attach, the layout comes from
 * getContentId, and the three init methods run once the view exists.
 */
package com.drasalin.surplus.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：onCreateView 只加载布局，子类绑定控件后在 onViewCreated 中调用 initView、initData、initEvent
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set on attach, so it is available in all three init methods.
     */
    protected Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        return inflater.inflate(getContentId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the view. Any view lookups must be done by the
        // subclass before these methods use them.
        initView();
        initData();
        initEvent();
    }

    public abstract int getContentId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();
}
