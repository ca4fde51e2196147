/*
 * Binding class in the ButterKnife format. It assigns the information_lrv view to the fragment's
 * informationLrv on construction and clears it again on unbind. unbind works once; a second call
 * throws IllegalStateException because target is null by then.
 */
package com.drasalin.surplus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.informationLrv = Utils.findRequiredViewAsType(source, R.id.information_lrv, "field 'informationLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationLrv = null;

    this.target = null;
  }
}
