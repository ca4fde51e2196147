/*
 * Binds the four view fields of MedicalGoodsActivity from its layout and routes banner clicks to
 * its OnClick method; unbind undoes both and may run only once.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class MedicalGoodsActivity_ViewBinding<T extends MedicalGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the banner view so unbind can remove the click listener it was given.
   */
  private View view2131624397;

  @UiThread
  public MedicalGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_medical, "field 'titleView'", TitleView.class);
    target.recycleGoodsType = Utils.findRequiredViewAsType(source, R.id.recycle_medical_goods_type, "field 'recycleGoodsType'", RecyclerView.class);
    target.recycleGoodsList = Utils.findRequiredViewAsType(source, R.id.recycle_medical_goods_list, "field 'recycleGoodsList'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_medical_introduce, "field 'ivMedicalIntroduce' and method 'OnClick'");
    target.ivMedicalIntroduce = Utils.castView(view, R.id.iv_medical_introduce, "field 'ivMedicalIntroduce'", ImageView.class);
    view2131624397 = view;
    // Filters out rapid repeated clicks before calling OnClick, so quick double taps do not open
    // the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.recycleGoodsType = null;
    target.recycleGoodsList = null;
    target.ivMedicalIntroduce = null;

    view2131624397.setOnClickListener(null);
    view2131624397 = null;

    this.target = null;
  }
}
