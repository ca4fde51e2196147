/*
 * Assigns the activity's title view and list view from source, and unbind sets both fields and its
 * own target to null; target doubles as the bound flag, so a second unbind throws
 * IllegalStateException.
 */
package com.drasalin.surplus.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class CountryActivity_ViewBinding<T extends CountryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CountryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails here with a message naming
    // the field.
    target.countryTitle = Utils.findRequiredViewAsType(source, R.id.country_title, "field 'countryTitle'", TitleView.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryTitle = null;
    target.lvCountry = null;

    this.target = null;
  }
}
