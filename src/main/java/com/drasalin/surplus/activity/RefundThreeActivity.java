/*
 * Shows the step of a refund where the user types a courier company name and an order number
 * before going on. initData fills a horizontal step bar with five labels and selects index 2.
 * initEvent keeps the two typed values in fields and recolours the submit button as they change.
 * onViewClicked checks those same fields again: it opens RefundFourActivity and closes this screen
 * only when both are non-empty, and otherwise shows a toast.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.RefundTwoAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RefundTwoBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class RefundThreeActivity extends BaseActivity {


    @BindView(R.id.refund_three_title)
    TitleView refundThreeTitle;
    @BindView(R.id.refund_three_recyclerview)
    RecyclerView refundThreeRecyclerview;
    @BindView(R.id.tv_refund_three_adress_shuoming)
    TextView tvRefundThreeAdressShuoming;
    @BindView(R.id.tv_refund_three_name)
    TextView tvRefundThreeName;
    @BindView(R.id.tv_refund_three_phone)
    TextView tvRefundThreePhone;
    @BindView(R.id.tv_refund_three_adress)
    TextView tvRefundThreeAdress;
    @BindView(R.id.et_refund_three_speed_name)
    EditText etRefundThreeSpeedName;
    @BindView(R.id.tv_refund_three_select_speed)
    TextView tvRefundThreeSelectSpeed;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.et_refund_three_speed_number)
    EditText etRefundThreeSpeedNumber;
    @BindView(R.id.tv_refund_three_put)
    TextView tvRefundThreePut;

    /**
     * The five step labels for the horizontal bar, built once in initData.
     */
    private List<RefundTwoBean> list = new ArrayList<>();
    private RefundTwoAdapter adapter;
    /**
     * Latest text of the courier-name field, kept by its TextWatcher. It starts empty, so the
     * submit check fails until the user types.
     */
    private String speedname = "";
    /**
     * Latest text of the number field. Both watchers and the click handler read it together with
     * speedname.
     */
    private String speednumber = "";

    @Override
    public int getContentId() {
        return R.layout.activity_refund_three;
    }

    @Override
    public void initView() {
        // Sets the title text to 申请退款 (apply for refund) and hides the title's extra action.
        refundThreeTitle.getTitleName().setText("申请退款");
        refundThreeTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, refundThreeTitle.getTitleBack());
        StringUtils.setText(mContext, tvRefundThreeSelectSpeed);
    }

    @Override
    public void initData() {
        list.add(new RefundTwoBean("申请"));
        list.add(new RefundTwoBean("审核"));
        list.add(new RefundTwoBean("快递"));
        list.add(new RefundTwoBean("收货"));
        list.add(new RefundTwoBean("完成"));
        adapter = new RefundTwoAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refundThreeRecyclerview.setLayoutManager(manager);
        refundThreeRecyclerview.setAdapter(adapter);
        adapter.setdata(list);
        // Index 2 is the third label, 快递, and is passed to the adapter as the selected position.
        adapter.setSelectedPosition(2);
    }

    @Override
    public void initEvent() {

        refundThreeTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean istitle) {
                // Closes the screen only when the listener reports istitle as true; a false value
                // does nothing.
                if (istitle) {
                    finish();
                }
            }
        });
        etRefundThreeSpeedName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher stores its own field and then tests both fields. The button turns
                // red only once both inputs are non-empty, and goes back to gray as soon as either
                // is cleared.
                speedname = s.toString();
                if (speedname.length() > 0 && speednumber.length() > 0) {
                    tvRefundThreePut.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    tvRefundThreePut.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        etRefundThreeSpeedNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speednumber = s.toString();
                if (speedname.length() > 0 && speednumber.length() > 0) {
                    tvRefundThreePut.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    tvRefundThreePut.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
    }


    @OnClick({R.id.tv_refund_three_select_speed, R.id.tv_refund_three_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_three_select_speed:
                break;
            case R.id.tv_refund_three_put:
                // The colour is only a hint and the view stays clickable, so validation runs again
                // here. The number check comes first. Name "X" with number "" shows 订单号不能为空. Name
                // "" with number "123" shows the name message. When both are empty, only the
                // number message appears.
                if (speedname.length() > 0 && speednumber.length() > 0) {
                    startActivity(new Intent(mContext, RefundFourActivity.class));
                    // finish() removes this step from the back stack, so Back from the next screen
                    // does not return to the filled form.
                    finish();
                } else if (speednumber.length() == 0) {
                    ToastUtils.showToastShort(mContext, "订单号不能为空");
                } else if (speedname.length() == 0) {
                    ToastUtils.showToastShort(mContext, "快递公司名称不能为空");
                }
                break;
        }
    }
}
