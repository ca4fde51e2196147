/*
 * Connects SpeedActivity's six annotated view fields to the inflated layout. The constructor finds
 * each view by id in source, casts it to the field's type and stores it in the target. unbind
 * clears all six fields and drops the target reference. The quoted field names are used in the
 * error raised when a view is missing or has the wrong type.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class SpeedActivity_ViewBinding<T extends SpeedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SpeedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.speedTitle = Utils.findRequiredViewAsType(source, R.id.speed_title, "field 'speedTitle'", TitleView.class);
    target.tvSpeedStatus = Utils.findRequiredViewAsType(source, R.id.tv_speed_status, "field 'tvSpeedStatus'", TextView.class);
    target.tvSpeedCompany = Utils.findRequiredViewAsType(source, R.id.tv_speed_company, "field 'tvSpeedCompany'", TextView.class);
    target.tvSpeedOrder = Utils.findRequiredViewAsType(source, R.id.tv_speed_order, "field 'tvSpeedOrder'", TextView.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", LRecyclerView.class);
    target.ivSpeedHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_speed_head_pic, "field 'ivSpeedHeadPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.speedTitle = null;
    target.tvSpeedStatus = null;
    target.tvSpeedCompany = null;
    target.tvSpeedOrder = null;
    target.rvSpeed = null;
    target.ivSpeedHeadPic = null;

    this.target = null;
  }
}
