/*
 * Binds the phone-binding screen's views into a BinderPhoneActivity and routes its clicks. The
 * constructor finds each required view in the source view, casts it to the field's type and
 * assigns it to the target. For the five clickable views it also keeps the view in a field of this
 * class and attaches a debounced listener that calls target.onViewClicked. unbind reverses this:
 * it nulls the target's view fields, detaches the five listeners and clears target. It may run
 * only once per binding.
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

public class BinderPhoneActivity_ViewBinding<T extends BinderPhoneActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of the five view fields below keeps one clickable view found in the constructor, so
   * unbind can remove its listener without looking it up again; this one holds the clear-phone
   * view.
   */
  private View view2131624154;

  private View view2131624158;

  private View view2131624161;

  private View view2131624156;

  private View view2131624152;

  @UiThread
  public BinderPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.binderPhoneTitle = Utils.findRequiredViewAsType(source, R.id.binder_phone_title, "field 'binderPhoneTitle'", TitleView.class);
    target.binderPhonePhone = Utils.findRequiredViewAsType(source, R.id.binder_phone_phone, "field 'binderPhonePhone'", EditText.class);
    View view;
    // Lookup and cast are split here because the same view fills a field and is also stored for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.binder_phone_clear_phone, "field 'binderPhoneClearPhone' and method 'onViewClicked'");
    target.binderPhoneClearPhone = Utils.castView(view, R.id.binder_phone_clear_phone, "field 'binderPhoneClearPhone'", TextView.class);
    view2131624154 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the activity must tell the views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.binderPhoneCode = Utils.findRequiredViewAsType(source, R.id.binder_phone_code, "field 'binderPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_get_code, "field 'bindPhoneGetCode' and method 'onViewClicked'");
    target.bindPhoneGetCode = Utils.castView(view, R.id.bind_phone_get_code, "field 'bindPhoneGetCode'", TimeCountTextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binder_phone_bind, "field 'binderPhoneBind' and method 'onViewClicked'");
    target.binderPhoneBind = Utils.castView(view, R.id.binder_phone_bind, "field 'binderPhoneBind'", TextView.class);
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShapeCodes = Utils.findRequiredViewAsType(source, R.id.et_shape_codes, "field 'etShapeCodes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onViewClicked'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    view2131624156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindYaoCode = Utils.findRequiredViewAsType(source, R.id.et_bind_yao_code, "field 'etBindYaoCode'", EditText.class);
    // Bound as a plain View with no cast, because the field needs no specific widget type.
    target.v_bind_phone_line = Utils.findRequiredView(source, R.id.v_bind_phone_line, "field 'v_bind_phone_line'");
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'onViewClicked'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    view2131624152 = view;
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
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.binderPhoneTitle = null;
    target.binderPhonePhone = null;
    target.binderPhoneClearPhone = null;
    target.binderPhoneCode = null;
    target.bindPhoneGetCode = null;
    target.binderPhoneBind = null;
    target.etShapeCodes = null;
    target.ivShowCode = null;
    target.etBindYaoCode = null;
    target.v_bind_phone_line = null;
    target.selectCountry = null;

    // Removing each listener drops the anonymous object that captured target, so the view no
    // longer refers to the activity.
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;

    // Cleared last, after every field and listener, so a repeated unbind is caught by the check
    // above.
    this.target = null;
  }
}
