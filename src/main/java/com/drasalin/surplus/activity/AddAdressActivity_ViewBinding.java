/*
 * Butter Knife binding for AddAdressActivity. It fills the activity's form fields (name, phone,
 * address text and detail inputs) from the source view. It routes clicks on three views to the
 * activity's onViewClicked: the right-hand text, the post text and the city-selection layout.
 * Those three views are kept in private fields so unbind can detach their listeners. The target's
 * fields are assigned directly, so they must not be private in the activity.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class AddAdressActivity_ViewBinding<T extends AddAdressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the right-hand text view.
   */
  private View rightView;

  private View postView;

  private View selectCityView;

  @UiThread
  public AddAdressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw at bind time rather than fail
    // later in the activity.
    target.addAdressTitle = Utils.findRequiredViewAsType(source, R.id.add_adress_title, "field 'addAdressTitle'", TitleView.class);
    target.etAddAdressUserName = Utils.findRequiredViewAsType(source, R.id.et_add_adress_user_name, "field 'etAddAdressUserName'", EditText.class);
    target.etAddAdressPhone = Utils.findRequiredViewAsType(source, R.id.et_add_adress_phone, "field 'etAddAdressPhone'", EditText.class);
    target.tvAddAdressAdress = Utils.findRequiredViewAsType(source, R.id.tv_add_adress_adress, "field 'tvAddAdressAdress'", TextView.class);
    // The view is fetched once as a plain View, then cast for the field and stored for unbinding.
    // This keeps the field and the listener on the same view object.
    view = Utils.findRequiredView(source, R.id.tv_add_adress_right, "field 'tvAddAdressRight' and method 'onViewClicked'");
    target.tvAddAdressRight = Utils.castView(view, R.id.tv_add_adress_right, "field 'tvAddAdressRight'", TextView.class);
    rightView = view;
    // All three clickable views use one shared handler, and the activity tells them apart by view
    // ID. Debouncing drops a second click while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddAdressDetailAdress = Utils.findRequiredViewAsType(source, R.id.et_add_adress_detail_adress, "field 'etAddAdressDetailAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_adress_post, "field 'tvAddAdressPost' and method 'onViewClicked'");
    target.tvAddAdressPost = Utils.castView(view, R.id.tv_add_adress_post, "field 'tvAddAdressPost'", TextView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // City selection is a RelativeLayout, so the whole row responds to the tap, not just its text.
    view = Utils.findRequiredView(source, R.id.rv_add_adress_select_city, "field 'rvAddAdressSelectCity' and method 'onViewClicked'");
    target.rvAddAdressSelectCity = Utils.castView(view, R.id.rv_add_adress_select_city, "field 'rvAddAdressSelectCity'", RelativeLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last text field is bound without a click listener and needs no cleanup beyond clearing
    // its field.
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address, "field 'etAddAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of dereferencing the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addAdressTitle = null;
    target.etAddAdressUserName = null;
    target.etAddAdressPhone = null;
    target.tvAddAdressAdress = null;
    target.tvAddAdressRight = null;
    target.etAddAdressDetailAdress = null;
    target.tvAddAdressPost = null;
    target.rvAddAdressSelectCity = null;
    target.etAddAddress = null;

    // Listeners are removed before the fields are nulled, so none of the views keeps a listener
    // that still points at the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    postView.setOnClickListener(null);
    postView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;

    // From this point on, the binding counts as cleared.
    this.target = null;
  }
}
