/*
 * Binds the title bar, QR-code image and tips text into DaiFuActivity's fields, with no click
 * handling. unbind nulls them and the target, so it works only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields to views found under source;
 * unbind() clears them again.
 */
public class DaiFuActivity_ViewBinding<T extends DaiFuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiFuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id daifu_title is bound to the field mTitle. A missing id or a wrong class throws
    // IllegalStateException.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.daifu_title, "field 'mTitle'", TitleView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.ivQrCode = null;
    target.tvTips = null;

    this.target = null;
  }
}
