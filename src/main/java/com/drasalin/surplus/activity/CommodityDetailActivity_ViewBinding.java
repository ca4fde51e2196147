/*
 * Connects a CommodityDetailActivity to its layout by looking up each required view by id and
 * assigning it to an activity field. Eleven of those views also get a click listener that forwards
 * to the single onViewClicked, which must tell them apart by view id. Each clickable view is also
 * kept in a private field here so its listener can be detached. unbind nulls the activity fields,
 * then removes the listeners, then drops target, and a second call throws.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasalin.surplus.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the activity's @BindView fields and @OnClick handlers to views found under source;
 * unbind() clears them again.
 */
public class CommodityDetailActivity_ViewBinding<T extends CommodityDetailActivity> implements Unbinder {
  /**
   * Null once unbind has run; the guard at the top of unbind relies on that.
   */
  protected T target;

  /**
   * Each of the eleven *View fields holds a view that was given a click listener. They are read
   * only by unbind, to clear those listeners.
   */
  private View commodityDetialBackPicView;

  private View commodityDetialMorePicView;

  private View commodityDetailMerchantView;

  private View commodityDetailPingView;

  private View commodityDetailMerchantDetailView;

  private View commodityDetailSaveAllView;

  private View commodityDetailSaveShoppingCartView;

  private View commodityDetailPullView;

  private View llBacNullView;

  private View llMedicalLayView;

  private View llMedicalIconView;

  @UiThread
  public CommodityDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View, cast into the field, remembered for unbind
    // and given a listener. The same four steps repeat for every clickable view below.
    view = Utils.findRequiredView(source, R.id.commodity_detial_back_pic, "field 'commodityDetialBackPic' and method 'onViewClicked'");
    target.commodityDetialBackPic = Utils.castView(view, R.id.commodity_detial_back_pic, "field 'commodityDetialBackPic'", TextView.class);
    commodityDetialBackPicView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_detial_more_pic, "field 'commodityDetialMorePic' and method 'onViewClicked'");
    target.commodityDetialMorePic = Utils.castView(view, R.id.commodity_detial_more_pic, "field 'commodityDetialMorePic'", TextView.class);
    commodityDetialMorePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener.
    target.commodityDetailMerchantName = Utils.findRequiredViewAsType(source, R.id.commodity_detail_merchant_name, "field 'commodityDetailMerchantName'", TextView.class);
    target.commodityDetailComment = Utils.findRequiredViewAsType(source, R.id.commodity_detail_comment, "field 'commodityDetailComment'", TextView.class);
    // Layout containers can be click targets too; this RelativeLayout forwards to onViewClicked
    // like the text views above.
    view = Utils.findRequiredView(source, R.id.commodity_detail_merchant, "field 'commodityDetailMerchant' and method 'onViewClicked'");
    target.commodityDetailMerchant = Utils.castView(view, R.id.commodity_detail_merchant, "field 'commodityDetailMerchant'", RelativeLayout.class);
    commodityDetailMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_detail_ping, "field 'commodityDetailPing' and method 'onViewClicked'");
    target.commodityDetailPing = Utils.castView(view, R.id.commodity_detail_ping, "field 'commodityDetailPing'", RelativeLayout.class);
    commodityDetailPingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodityDetailMerchantDetailName = Utils.findRequiredViewAsType(source, R.id.commodity_detail_merchant_detail_name, "field 'commodityDetailMerchantDetailName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_detail_merchant_detail, "field 'commodityDetailMerchantDetail' and method 'onViewClicked'");
    target.commodityDetailMerchantDetail = Utils.castView(view, R.id.commodity_detail_merchant_detail, "field 'commodityDetailMerchantDetail'", RelativeLayout.class);
    commodityDetailMerchantDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View with no cast, so any view class under these ids is
    // accepted.
    target.commodityDetailLineOne = Utils.findRequiredView(source, R.id.commodity_detail_line_one, "field 'commodityDetailLineOne'");
    target.commodityDetailLineTwo = Utils.findRequiredView(source, R.id.commodity_detail_line_two, "field 'commodityDetailLineTwo'");
    target.commodityDetailLineThree = Utils.findRequiredView(source, R.id.commodity_detail_line_three, "field 'commodityDetailLineThree'");
    // Two LRecyclerViews are bound: this one and the one under comment_recyclerview further down.
    target.commodityDetailLrecycler = Utils.findRequiredViewAsType(source, R.id.commodity_detail_lrecycler, "field 'commodityDetailLrecycler'", LRecyclerView.class);
    target.commodityDetailSave = Utils.findRequiredViewAsType(source, R.id.commodity_detail_save, "field 'commodityDetailSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commodity_detail_save_all, "field 'commodityDetailSaveAll' and method 'onViewClicked'");
    target.commodityDetailSaveAll = Utils.castView(view, R.id.commodity_detail_save_all, "field 'commodityDetailSaveAll'", LinearLayout.class);
    commodityDetailSaveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_detail_save_shopping_cart, "field 'commodityDetailSaveShoppingCart' and method 'onViewClicked'");
    target.commodityDetailSaveShoppingCart = Utils.castView(view, R.id.commodity_detail_save_shopping_cart, "field 'commodityDetailSaveShoppingCart'", TextView.class);
    commodityDetailSaveShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_detail_pull, "field 'commodityDetailPull' and method 'onViewClicked'");
    target.commodityDetailPull = Utils.castView(view, R.id.commodity_detail_pull, "field 'commodityDetailPull'", TextView.class);
    commodityDetailPullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodityDetailTitle = Utils.findRequiredViewAsType(source, R.id.commodity_detail_title, "field 'commodityDetailTitle'", LinearLayout.class);
    target.popCommentAll = Utils.findRequiredViewAsType(source, R.id.pop_comment_all, "field 'popCommentAll'", TextView.class);
    target.commentCanShow = Utils.findRequiredViewAsType(source, R.id.comment_can_show, "field 'commentCanShow'", LinearLayout.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", LRecyclerView.class);
    target.al = Utils.findRequiredViewAsType(source, R.id.al, "field 'al'", AutoLinearLayout.class);
    // The field name llBacNull differs from the id ll_null. The description string carries the
    // field name, which is what an exception message would show.
    view = Utils.findRequiredView(source, R.id.ll_null, "field 'llBacNull' and method 'onViewClicked'");
    target.llBacNull = Utils.castView(view, R.id.ll_null, "field 'llBacNull'", LinearLayout.class);
    llBacNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name llMedicalLay differs from its id, ll_medical_person_list.
    view = Utils.findRequiredView(source, R.id.ll_medical_person_list, "field 'llMedicalLay' and method 'onViewClicked'");
    target.llMedicalLay = Utils.castView(view, R.id.ll_medical_person_list, "field 'llMedicalLay'", LinearLayout.class);
    llMedicalLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_icon, "field 'llMedicalIcon' and method 'onViewClicked'");
    target.llMedicalIcon = Utils.castView(view, R.id.ll_medical_icon, "field 'llMedicalIcon'", LinearLayout.class);
    llMedicalIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycleDepartment is bound to recycle_department_type. Both this view and recycleDoctorList
    // are plain RecyclerViews, not LRecyclerViews.
    target.recycleDepartment = Utils.findRequiredViewAsType(source, R.id.recycle_department_type, "field 'recycleDepartment'", RecyclerView.class);
    target.recycleDoctorList = Utils.findRequiredViewAsType(source, R.id.recycle_doctor_list, "field 'recycleDoctorList'", RecyclerView.class);
    // The field keeps the activity's own underscore spelling, because assignment is by direct
    // field access.
    target.ly_commodity_detail_bot = Utils.findRequiredViewAsType(source, R.id.ly_commodity_detail_bot, "field 'ly_commodity_detail_bot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, before it can reach the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity holds no view references from this binding.
    target.commodityDetialBackPic = null;
    target.commodityDetialMorePic = null;
    target.commodityDetailMerchantName = null;
    target.commodityDetailComment = null;
    target.commodityDetailMerchant = null;
    target.commodityDetailPing = null;
    target.commodityDetailMerchantDetailName = null;
    target.commodityDetailMerchantDetail = null;
    target.commodityDetailLineOne = null;
    target.commodityDetailLineTwo = null;
    target.commodityDetailLineThree = null;
    target.commodityDetailLrecycler = null;
    target.commodityDetailSave = null;
    target.commodityDetailSaveAll = null;
    target.commodityDetailSaveShoppingCart = null;
    target.commodityDetailPull = null;
    target.commodityDetailTitle = null;
    target.popCommentAll = null;
    target.commentCanShow = null;
    target.commentRecyclerview = null;
    target.al = null;
    target.llBacNull = null;
    target.llMedicalLay = null;
    target.llMedicalIcon = null;
    target.recycleDepartment = null;
    target.recycleDoctorList = null;
    target.ly_commodity_detail_bot = null;

    // Each listener is removed before its view reference is dropped. Swapping the two lines would
    // leave the listener attached and call setOnClickListener on null.
    commodityDetialBackPicView.setOnClickListener(null);
    commodityDetialBackPicView = null;
    commodityDetialMorePicView.setOnClickListener(null);
    commodityDetialMorePicView = null;
    commodityDetailMerchantView.setOnClickListener(null);
    commodityDetailMerchantView = null;
    commodityDetailPingView.setOnClickListener(null);
    commodityDetailPingView = null;
    commodityDetailMerchantDetailView.setOnClickListener(null);
    commodityDetailMerchantDetailView = null;
    commodityDetailSaveAllView.setOnClickListener(null);
    commodityDetailSaveAllView = null;
    commodityDetailSaveShoppingCartView.setOnClickListener(null);
    commodityDetailSaveShoppingCartView = null;
    commodityDetailPullView.setOnClickListener(null);
    commodityDetailPullView = null;
    llBacNullView.setOnClickListener(null);
    llBacNullView = null;
    llMedicalLayView.setOnClickListener(null);
    llMedicalLayView = null;
    llMedicalIconView.setOnClickListener(null);
    llMedicalIconView = null;

    // Cleared last so the guard at the top trips on any later call.
    this.target = null;
  }
}
