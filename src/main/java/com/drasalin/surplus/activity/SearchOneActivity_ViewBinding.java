/*
 * Wires SearchOneActivity's annotated fields to views in its layout and routes their clicks. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. The
 * back, start-search and delete views also get a debouncing listener that calls onViewClicked, and
 * they are kept so unbind can detach it. unbind nulls every field and listener, and a second call
 * throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchOneActivity_ViewBinding<T extends SearchOneActivity> implements Unbinder {
    protected T target;

    /**
     * References to the three clickable views, kept only so unbind can remove their listeners.
     */
    private View backView;
    private View serachStartView;
    private View deleteView;

    @UiThread
    public SearchOneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is not
        // found under source, so the field is never left null.
        view = Utils.findRequiredView(source, R.id.tv_search_one_back, "field 'tvSearchOneBack' and method 'onViewClicked'");
        target.tvSearchOneBack = Utils.castView(view, R.id.tv_search_one_back, "field 'tvSearchOneBack'", TextView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSearchOneSerachIc = Utils.findRequiredViewAsType(source, R.id.tv_search_one_serach_ic, "field 'tvSearchOneSerachIc'", TextView.class);
        target.etSearchOneSerachCon = Utils.findRequiredViewAsType(source, R.id.et_search_one_serach_con, "field 'etSearchOneSerachCon'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_one_serach_start, "field 'tvSearchOneSerachStart' and method 'onViewClicked'");
        target.tvSearchOneSerachStart = Utils.castView(view, R.id.tv_search_one_serach_start, "field 'tvSearchOneSerachStart'", TextView.class);
        serachStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgSearchOneHot = Utils.findRequiredViewAsType(source, R.id.vg_search_one_hot, "field 'vgSearchOneHot'", ZFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_one_delete, "field 'tvSearchOneDelete' and method 'onViewClicked'");
        target.tvSearchOneDelete = Utils.castView(view, R.id.tv_search_one_delete, "field 'tvSearchOneDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.lvSearchOneNear = Utils.findRequiredViewAsType(source, R.id.lv_search_one_near, "field 'lvSearchOneNear'", ListView.class);
        target.alSearchOneTitle = Utils.findRequiredViewAsType(source, R.id.al_search_one_title, "field 'alSearchOneTitle'", AutoLinearLayout.class);
        target.tvSearchOneNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_one_no_history, "field 'tvSearchOneNoHistory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also works as the bound flag: it is null after the first unbind, so a repeated
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSearchOneBack = null;
        target.tvSearchOneSerachIc = null;
        target.etSearchOneSerachCon = null;
        target.tvSearchOneSerachStart = null;
        target.vgSearchOneHot = null;
        target.tvSearchOneDelete = null;
        target.lvSearchOneNear = null;
        target.alSearchOneTitle = null;
        target.tvSearchOneNoHistory = null;

        // Listeners are removed as well as fields nulled, so the views no longer hold listeners
        // that point back at the activity.
        backView.setOnClickListener(null);
        backView = null;
        serachStartView.setOnClickListener(null);
        serachStartView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        this.target = null;
    }
}
