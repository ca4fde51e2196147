/*
 * Connects a MyFragment's view fields and click handling to the views under a given root view, and
 * later undoes that link. The constructor looks up five views by id into the target's fields, then
 * finds fifteen clickable views and routes each click through a debouncing listener to
 * target.onViewClicked. unbind clears those fields and listeners and forgets the target. It must
 * follow construction and run only once, since a second call throws.
 */
package com.drasalin.surplus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.RoundImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Views with these ids forward their clicks to onViewClicked. tv_my_service_phone is also bound
   * as a field, so that one view is both stored and clickable.
   */
  private static final int[] CLICK_IDS = {R.id.ly_my_header, R.id.tv_my_all_orders, R.id.tv_my_wait_pay,
      R.id.tv_my_wait_send, R.id.tv_my_wait_receive, R.id.tv_my_wait_comment, R.id.tv_my_refund,
      R.id.tv_my_assets, R.id.tv_my_distribution, R.id.tv_my_team, R.id.tv_my_collection,
      R.id.tv_my_spread, R.id.tv_my_invite_code, R.id.tv_my_medical, R.id.tv_my_service_phone};

  /**
   * Holds the view found for CLICK_IDS at the same index, so that unbind can remove each listener
   * again.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type stops the binding, and
    // the quoted text names the field in that error.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", RoundImageView.class);
    target.tvMyNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvMyNickname'", TextView.class);
    target.tvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tvMyLevel'", TextView.class);
    target.tvMyPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_my_privilege, "field 'tvMyPrivilege'", TextView.class);
    target.tvMyServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_my_service_phone, "field 'tvMyServicePhone'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // The debouncing wrapper filters rapid repeat clicks before they reach the fragment. The
      // clicked view is passed on, so onViewClicked can tell the fifteen ids apart.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step of unbind nulls the target, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyHead = null;
    target.tvMyNickname = null;
    target.tvMyLevel = null;
    target.tvMyPrivilege = null;
    target.tvMyServicePhone = null;

    // Each listener captures the target, so removing the listeners lets the views stop referring
    // to the fragment.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
