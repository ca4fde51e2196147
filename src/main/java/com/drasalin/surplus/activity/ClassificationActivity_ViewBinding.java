/*
 * Binds ClassificationActivity's annotated fields to views found under the given source view, and
 * routes clicks on the news and search views to onViewClicked. The constructor has to run before
 * the activity reads any bound field. unbind sets every bound field to null and removes both click
 * listeners. It can run only once, because it clears target and a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ClassificationActivity_ViewBinding<T extends ClassificationActivity> implements Unbinder {
    protected T target;

    /**
     * Hold the two views that were given click listeners, so that unbind can remove those
     * listeners again.
     */
    private View view2131624775;
    private View view2131624237;

    @UiThread
    public ClassificationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source; the message names the
        // field and the method the view is bound to.
        view = Utils.findRequiredView(source, R.id.classification_news, "field 'classificationNews' and method 'onViewClicked'");
        target.classificationNews = Utils.castView(view, R.id.classification_news, "field 'classificationNews'", TextView.class);
        view2131624775 = view;
        // DebouncingOnClickListener ignores further clicks until its reset has run on the main
        // thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classificationListviewCategray = Utils.findRequiredViewAsType(source, R.id.classification_listview_categray, "field 'classificationListviewCategray'", ListView.class);
        target.classificationListviewDetail = Utils.findRequiredViewAsType(source, R.id.classification_listview_detail, "field 'classificationListviewDetail'", ListView.class);
        target.daShiList = Utils.findRequiredViewAsType(source, R.id.list_dashi, "field 'daShiList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.classification_search, "field 'classificationSearch' and method 'onViewClicked'");
        target.classificationSearch = Utils.castView(view, R.id.classification_search, "field 'classificationSearch'", AutoLinearLayout.class);
        view2131624237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classificationSe = Utils.findRequiredViewAsType(source, R.id.classification_se, "field 'classificationSe'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.classificationRightHeaderAdv = Utils.findRequiredViewAsType(source, R.id.classification_right_header_adv, "field 'classificationRightHeaderAdv'", ImageView.class);
        target.classificationRightHeaderName = Utils.findRequiredViewAsType(source, R.id.classification_right_header_name, "field 'classificationRightHeaderName'", TextView.class);
        target.classificationRightHeaderMore = Utils.findRequiredViewAsType(source, R.id.classification_right_header_more, "field 'classificationRightHeaderMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so a second call fails here instead of
        // touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.classificationNews = null;
        target.classificationListviewCategray = null;
        target.classificationListviewDetail = null;
        target.daShiList = null;
        target.classificationSearch = null;
        target.classificationSe = null;
        target.tvBack = null;
        target.classificationRightHeaderAdv = null;
        target.classificationRightHeaderName = null;
        target.classificationRightHeaderMore = null;

        // The listeners are removed so that these views no longer call into the activity after it
        // has been released.
        view2131624775.setOnClickListener(null);
        view2131624775 = null;
        view2131624237.setOnClickListener(null);
        view2131624237 = null;

        this.target = null;
    }
}
