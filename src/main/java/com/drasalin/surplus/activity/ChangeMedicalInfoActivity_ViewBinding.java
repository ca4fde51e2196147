/*
 * Binds the medical-info form's views from the `source` layout into the target activity's fields
 * and connects two of those views to its `onClick`. The constructor looks up each view by resource
 * id and casts it to the field's type. The commit button and the birthday text view are also kept
 * in this object's own fields. `unbind` uses those two fields to detach the listeners, then clears
 * every bound field on the activity. The constructor must run once before `unbind`, and `unbind`
 * can succeed only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.drasalin.surplus.view.EasyPickerView;
import com.drasalin.surplus.view.TitleView;

public class ChangeMedicalInfoActivity_ViewBinding<T extends ChangeMedicalInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set by the constructor and becomes null after
   * `unbind`, which is how a second `unbind` is detected.
   */
  protected T target;
  /**
   * Keeps the commit button after binding so `unbind` can remove its click listener;
   * `view2131624171` does the same for `tvBirthday`.
   */
  private View view2131624189;
  private View view2131624171;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw if the id is absent from
   * `source`; the quoted description names the field and goes into that error message.
   */
  @UiThread public ChangeMedicalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.medical_title, "field 'mTitle'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_mcard_name, "field 'etName'", EditText.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", CheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", CheckBox.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_mcard_id_card, "field 'etIdNum'", EditText.class);
    target.spinnerMainCard =
        Utils.findRequiredViewAsType(source, R.id.spinner_main_info, "field 'spinnerMainCard'", Spinner.class);
    target.spinnerMainRelation =
        Utils.findRequiredViewAsType(source, R.id.spinner_main_relation, "field 'spinnerMainRelation'", Spinner.class);
    target.llMainInfo = Utils.findRequiredViewAsType(source, R.id.ll_mcard_main_info, "field 'llMainInfo'", LinearLayout.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_mcard_qq, "field 'etQQ'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_mcard_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mcard_mailbox, "field 'etMailbox'", EditText.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.et_mcard_recommend, "field 'etRecommend'", EditText.class);
    // Looked up once as a plain `View` because it serves twice: it is cast into `btnCommit` and it
    // also receives the click listener below.
    View view = Utils.findRequiredView(source, R.id.btn_change_mcard_info_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_change_mcard_info_commit, "field 'btnCommit'", Button.class);
    view2131624189 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // clicked view to `onClick`; `tvBirthday` uses the same `onClick`, so that method has to tell
    // the two views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPicAge = Utils.findRequiredViewAsType(source, R.id.rl_pic_age, "field 'rlPicAge'", RelativeLayout.class);
    target.pickAge = Utils.findRequiredViewAsType(source, R.id.pick_age, "field 'pickAge'", EasyPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_picker, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_time_picker, "field 'tvBirthday'", TextView.class);
    view2131624171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_mcard_end_time, "field 'etEndTime'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_mcard_num, "field 'etCardNum'", EditText.class);
    target.spinnerIdCardArea = Utils.findRequiredViewAsType(source, R.id.spinner_id_card_area, "field 'spinnerIdCardArea'", Spinner.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_id_card_down_arrow, "field 'ivDownArrow'", ImageView.class);
  }

  /**
   * Clears all 22 view fields on the activity and then detaches both listeners; after this the
   * activity's view fields are null and must not be used.
   */
  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second call finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.etName = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.etIdNum = null;
    target.spinnerMainCard = null;
    target.spinnerMainRelation = null;
    target.llMainInfo = null;
    target.etQQ = null;
    target.etPhoneNum = null;
    target.etMailbox = null;
    target.etRecommend = null;
    target.btnCommit = null;
    target.rlPicAge = null;
    target.pickAge = null;
    target.tvBirthday = null;
    target.llCardNum = null;
    target.llEndTime = null;
    target.etEndTime = null;
    target.etCardNum = null;
    target.spinnerIdCardArea = null;
    target.ivDownArrow = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer point back at it.
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
    this.target = null;
  }
}
