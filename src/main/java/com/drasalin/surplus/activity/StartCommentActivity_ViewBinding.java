/*
 * Attaches a StartCommentActivity to its layout: thirteen views are stored into the activity's
 * fields, and six of them, the five star texts and the submit text, forward clicks to the one
 * onViewClicked. Each clickable view is also kept in a private field, because unbind() needs it to
 * remove the listener after the activity's fields are nulled. Lookups run in the order written,
 * and the first missing or mistyped view throws, leaving later fields unassigned.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class StartCommentActivity_ViewBinding<T extends StartCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Six private references, one per clickable view, so unbind() can reach each view after the
   * activity's fields are gone.
   */
  private View startCommentStars1View;

  private View startCommentStars2View;

  private View startCommentStars3View;

  private View startCommentStars4View;

  private View startCommentStars5View;

  private View startCommentPutView;

  @UiThread
  public StartCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.startCommentTitle = Utils.findRequiredViewAsType(source, R.id.start_comment_title, "field 'startCommentTitle'", TitleView.class);
    // The star views are found with findRequiredView and then cast, rather than with
    // findRequiredViewAsType, because the untyped view is also needed for the listener and the
    // stored reference.
    view = Utils.findRequiredView(source, R.id.start_comment_stars1, "field 'startCommentStars1' and method 'onViewClicked'");
    target.startCommentStars1 = Utils.castView(view, R.id.start_comment_stars1, "field 'startCommentStars1'", TextView.class);
    startCommentStars1View = view;
    // All six listeners call the same onViewClicked, passing the clicked view, so the activity has
    // to distinguish the stars and the submit text by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_comment_stars2, "field 'startCommentStars2' and method 'onViewClicked'");
    target.startCommentStars2 = Utils.castView(view, R.id.start_comment_stars2, "field 'startCommentStars2'", TextView.class);
    startCommentStars2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_comment_stars3, "field 'startCommentStars3' and method 'onViewClicked'");
    target.startCommentStars3 = Utils.castView(view, R.id.start_comment_stars3, "field 'startCommentStars3'", TextView.class);
    startCommentStars3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_comment_stars4, "field 'startCommentStars4' and method 'onViewClicked'");
    target.startCommentStars4 = Utils.castView(view, R.id.start_comment_stars4, "field 'startCommentStars4'", TextView.class);
    startCommentStars4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_comment_stars5, "field 'startCommentStars5' and method 'onViewClicked'");
    target.startCommentStars5 = Utils.castView(view, R.id.start_comment_stars5, "field 'startCommentStars5'", TextView.class);
    startCommentStars5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Content, colour, edit box and image list take no clicks, so a single typed lookup is enough
    // for each.
    target.startCommentContent = Utils.findRequiredViewAsType(source, R.id.start_comment_content, "field 'startCommentContent'", TextView.class);
    target.startCommentColor = Utils.findRequiredViewAsType(source, R.id.start_comment_color, "field 'startCommentColor'", TextView.class);
    target.startCommentEdit = Utils.findRequiredViewAsType(source, R.id.start_comment_edit, "field 'startCommentEdit'", EditText.class);
    target.rlConmmentIcon = Utils.findRequiredViewAsType(source, R.id.rl_conmment_icon, "field 'rlConmmentIcon'", RecyclerView.class);
    // The submit text is handled like the stars: stored in a field and given a debouncing listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.start_comment_put, "field 'startCommentPut' and method 'onViewClicked'");
    target.startCommentPut = Utils.castView(view, R.id.start_comment_put, "field 'startCommentPut'", TextView.class);
    startCommentPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statCommentPic = Utils.findRequiredViewAsType(source, R.id.stat_comment_pic, "field 'statCommentPic'", ImageView.class);
    target.startCommentPrice = Utils.findRequiredViewAsType(source, R.id.start_comment_price, "field 'startCommentPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; the check stops the listener removal below from
    // running on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every one of the thirteen fields is nulled, including those without listeners, so the
    // activity keeps no views after unbinding.
    target.startCommentTitle = null;
    target.startCommentStars1 = null;
    target.startCommentStars2 = null;
    target.startCommentStars3 = null;
    target.startCommentStars4 = null;
    target.startCommentStars5 = null;
    target.startCommentContent = null;
    target.startCommentColor = null;
    target.startCommentEdit = null;
    target.rlConmmentIcon = null;
    target.startCommentPut = null;
    target.statCommentPic = null;
    target.startCommentPrice = null;

    // Each stored view loses its listener before the reference is dropped; the listeners capture
    // target, so this is what releases the activity from the views.
    startCommentStars1View.setOnClickListener(null);
    startCommentStars1View = null;
    startCommentStars2View.setOnClickListener(null);
    startCommentStars2View = null;
    startCommentStars3View.setOnClickListener(null);
    startCommentStars3View = null;
    startCommentStars4View.setOnClickListener(null);
    startCommentStars4View = null;
    startCommentStars5View.setOnClickListener(null);
    startCommentStars5View = null;
    startCommentPutView.setOnClickListener(null);
    startCommentPutView = null;

    // Set last so a later unbind() fails at the check rather than partway through.
    this.target = null;
  }
}
