/*
 * Connects EditSexActivity's annotated fields and its click handler to the views in the layout.
 * The constructor looks up each of the six views by id and routes the two rows and the update
 * button to onViewClicked. unbind clears those fields and listeners, and it can run only once per
 * binding.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class EditSexActivity_ViewBinding<T extends EditSexActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View view2131624280;

  private View view2131624282;

  private View view2131624284;

  @UiThread
  public EditSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.editSexTitle = Utils.findRequiredViewAsType(source, R.id.edit_sex_title, "field 'editSexTitle'", TitleView.class);
    target.tvEditSexMale = Utils.findRequiredViewAsType(source, R.id.tv_edit_sex_male, "field 'tvEditSexMale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_sex_male, "field 'rlEditSexMale' and method 'onViewClicked'");
    target.rlEditSexMale = Utils.castView(view, R.id.rl_edit_sex_male, "field 'rlEditSexMale'", RelativeLayout.class);
    view2131624280 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a row or
    // on update reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_edit_sex_female, "field 'tvEditSexFemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_sex_female, "field 'rlEditSexFemale' and method 'onViewClicked'");
    target.rlEditSexFemale = Utils.castView(view, R.id.rl_edit_sex_female, "field 'rlEditSexFemale'", RelativeLayout.class);
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_sex_update, "field 'tvEditSexUpdate' and method 'onViewClicked'");
    target.tvEditSexUpdate = Utils.castView(view, R.id.tv_edit_sex_update, "field 'tvEditSexUpdate'", TextView.class);
    view2131624284 = view;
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
    // target is null only after an earlier unbind, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSexTitle = null;
    target.tvEditSexMale = null;
    target.rlEditSexMale = null;
    target.tvEditSexFemale = null;
    target.rlEditSexFemale = null;
    target.tvEditSexUpdate = null;

    // Listeners are detached before the stored views are released, since these fields are the only
    // handle on them.
    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;

    this.target = null;
  }
}
