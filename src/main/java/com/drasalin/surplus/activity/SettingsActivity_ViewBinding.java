/*
 * Binds SettingsActivity's title, version and update-state text fields from views under source and
 * sends clicks on rl_settings_update, the only clickable view, to onViewClicked; unbind() nulls
 * the three fields, detaches that listener and throws if run twice.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * The update row has no field in the activity, so this is the only reference unbind() can use to
   * remove its listener.
   */
  private View updateView;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.settingsTitle = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'settingsTitle'", TitleView.class);
    target.tvSettingsVersion = Utils.findRequiredViewAsType(source, R.id.tv_settings_version, "field 'tvSettingsVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_settings_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingsUpdateState = Utils.findRequiredViewAsType(source, R.id.tv_settings_update_state, "field 'tvSettingsUpdateState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after unbind() has run, so this turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingsTitle = null;
    target.tvSettingsVersion = null;
    target.tvSettingsUpdateState = null;

    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
