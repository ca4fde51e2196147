/*
 * Binds SelectSpeedActivity's title and RecyclerView by id and throws if either is missing or of
 * the wrong type. unbind nulls both and works once only: a cleared target makes a second call
 * throw IllegalStateException.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class SelectSpeedActivity_ViewBinding<T extends SelectSpeedActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectSpeedActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.selectSpeedTitle = Utils.findRequiredViewAsType(source, R.id.select_speed_title, "field 'selectSpeedTitle'", TitleView.class);
        target.selectSpeedRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_speed_recyclerview, "field 'selectSpeedRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectSpeedTitle = null;
        target.selectSpeedRecyclerview = null;

        // Clearing target marks these bindings as released.
        this.target = null;
    }
}
