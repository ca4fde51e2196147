/*
 * Binder for AdressActivity in the ButterKnife style. The constructor finds the title bar, the
 * recycler list and the default-content layout in the given view tree and assigns them to the
 * activity's fields. unbind sets those fields back to null.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class AdressActivity_ViewBinding<T extends AdressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.adressTitle = Utils.findRequiredViewAsType(source, R.id.adress_title, "field 'adressTitle'", TitleView.class);
    target.adressRecyclerview = Utils.findRequiredViewAsType(source, R.id.adress_recyclerview, "field 'adressRecyclerview'", RecyclerView.class);
    target.lyAdressDefault = Utils.findRequiredViewAsType(source, R.id.ly_adress_default, "field 'lyAdressDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adressTitle = null;
    target.adressRecyclerview = null;
    target.lyAdressDefault = null;

    // Dropping the target reference is what makes any later unbind call fail at the check above.
    this.target = null;
  }
}
