/*
 * Binds the phone-change screen's views into the target activity's fields and sends clicks on four
 * of them to `onViewClicked`. Those four are the image-code view, the get-code view, the bind view
 * and the country selector. The constructor looks up each view by id and casts it, storing the
 * clickable ones in this object's fields. `unbind` clears the activity's fields and detaches those
 * listeners, and it succeeds only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Null after `unbind`; a second `unbind` uses this to detect that the bindings are already
   * cleared.
   */
  protected T target;
  /**
   * This field and the three below hold the four clickable views so `unbind` can detach their
   * listeners.
   */
  private View view2131624156;
  private View view2131624197;
  private View view2131624198;
  private View view2131624152;

  /**
   * Each required lookup throws if the id is missing from `source`; its quoted description names
   * the field and the click method for that error.
   */
  @UiThread public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.changePhoneTitle = Utils.findRequiredViewAsType(source, R.id.change_phone_title, "field 'changePhoneTitle'", TitleView.class);
    target.changePhonePhone = Utils.findRequiredViewAsType(source, R.id.change_phone_phone, "field 'changePhonePhone'", EditText.class);
    target.changePhoneClearPhone =
        Utils.findRequiredViewAsType(source, R.id.change_phone_clear_phone, "field 'changePhoneClearPhone'", TextView.class);
    target.etShapeCodes = Utils.findRequiredViewAsType(source, R.id.et_shape_codes, "field 'etShapeCodes'", EditText.class);
    // Kept as a plain `View` because it is both cast into `ivShowCode` and given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onViewClicked'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    view2131624156 = view;
    // All four listeners send the clicked view to the same `onViewClicked`, which tells them apart
    // by id. The debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changePhoneCode = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'changePhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_get_code, "field 'changePhoneGetCode' and method 'onViewClicked'");
    target.changePhoneGetCode =
        Utils.castView(view, R.id.change_phone_get_code, "field 'changePhoneGetCode'", TimeCountTextView.class);
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_bind, "field 'changePhoneBind' and method 'onViewClicked'");
    target.changePhoneBind = Utils.castView(view, R.id.change_phone_bind, "field 'changePhoneBind'", TextView.class);
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all nine view fields, then detaches the four listeners so they no longer hold the
   * activity.
   */
  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Calling `unbind` a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changePhoneTitle = null;
    target.changePhonePhone = null;
    target.changePhoneClearPhone = null;
    target.etShapeCodes = null;
    target.ivShowCode = null;
    target.changePhoneCode = null;
    target.changePhoneGetCode = null;
    target.changePhoneBind = null;
    target.selectCountry = null;

    view2131624156.setOnClickListener(null);
    view2131624156 = null;
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    this.target = null;
  }
}
