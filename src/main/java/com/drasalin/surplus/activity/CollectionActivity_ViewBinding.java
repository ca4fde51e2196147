/*
 * Connects CollectionActivity's three annotated view fields to views found under a source view,
 * and clears them again on unbind. Each lookup is a required, typed lookup, so a missing or
 * wrongly typed view fails when binding happens rather than later.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.collectionTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'collectionTitle'", TitleView.class);
    target.collectionListview = Utils.findRequiredViewAsType(source, R.id.collection_listview, "field 'collectionListview'", LRecyclerView.class);
    target.alCollectionNoCollection = Utils.findRequiredViewAsType(source, R.id.al_collection_no_collection, "field 'alCollectionNoCollection'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled below, calling unbind a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionTitle = null;
    target.collectionListview = null;
    target.alCollectionNoCollection = null;
  }
}
