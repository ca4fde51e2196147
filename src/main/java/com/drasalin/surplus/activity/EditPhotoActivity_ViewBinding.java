/*
 * Binds a photo-editing screen. Two fields get the title bar and the round image view. Two further
 * views have no field on the activity and are only wired so that a click on either calls the
 * activity's onViewClicked with the clicked view. unbind() undoes both kinds of binding.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.RoundImageView;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class EditPhotoActivity_ViewBinding<T extends EditPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach this listener, since the activity has no field for this view.
   */
  private View editPhotoCameraView;

  private View editPhotoPictureView;

  @UiThread
  public EditPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editPhotoTitle = Utils.findRequiredViewAsType(source, R.id.edit_photo_title, "field 'editPhotoTitle'", TitleView.class);
    target.editPhotoPic = Utils.findRequiredViewAsType(source, R.id.edit_photo_pic, "field 'editPhotoPic'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_photo_camera, "method 'onViewClicked'");
    editPhotoCameraView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then forwards to onViewClicked. The handler tells the two buttons apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_photo_picture, "method 'onViewClicked'");
    editPhotoPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPhotoTitle = null;
    target.editPhotoPic = null;

    // Detaching the listeners releases the anonymous listener objects, which hold the final target
    // reference captured by the constructor.
    editPhotoCameraView.setOnClickListener(null);
    editPhotoCameraView = null;
    editPhotoPictureView.setOnClickListener(null);
    editPhotoPictureView = null;

    this.target = null;
  }
}
