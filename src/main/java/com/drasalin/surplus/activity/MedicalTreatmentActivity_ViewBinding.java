/*
 * Binds the five view fields of MedicalTreatmentActivity from an inflated layout and clears them
 * again on unbind.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class MedicalTreatmentActivity_ViewBinding<T extends MedicalTreatmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedicalTreatmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleMedical = Utils.findRequiredViewAsType(source, R.id.medical_title, "field 'titleMedical'", TitleView.class);
    target.rlMedicalCardList = Utils.findRequiredViewAsType(source, R.id.rl_medical_card_list, "field 'rlMedicalCardList'", LRecyclerView.class);
    target.noMedicalCard = Utils.findRequiredViewAsType(source, R.id.no_medical_card, "field 'noMedicalCard'", AutoLinearLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_card_state, "field 'mSpinner'", Spinner.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'llSpinner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleMedical = null;
    target.rlMedicalCardList = null;
    target.noMedicalCard = null;
    target.mSpinner = null;
    target.llSpinner = null;

    this.target = null;
  }
}
