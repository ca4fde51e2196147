/*
 * Shows a refund screen titled "申请退款" (apply for refund) whose back arrow and finish button both
 * close it. getContentId supplies the layout, the annotated fields receive its views, and initView
 * hides the title's extra button.
 */
package com.drasalin.surplus.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class RefundFiveActivity extends BaseActivity {
    @BindView(R.id.refund_five_title)
    TitleView refundFiveTitle;
    @BindView(R.id.refund_five_recyclerview)
    RecyclerView refundFiveRecyclerview;
    @BindView(R.id.tv_refund_five_ic)
    TextView tvRefundFiveIc;
    @BindView(R.id.tv_refund_five_orders_prices)
    TextView tvRefundFiveOrdersPrices;
    @BindView(R.id.tv_refund_five_orders_nummber)
    TextView tvRefundFiveOrdersNummber;
    @BindView(R.id.tv_refund_five_orders_price)
    TextView tvRefundFiveOrdersPrice;
    @BindView(R.id.tv_refund_five_time)
    TextView tvRefundFiveTime;
    @BindView(R.id.tv_refund_five_status)
    TextView tvRefundFiveStatus;
    @BindView(R.id.tv_refund_five_finish)
    TextView tvRefundFiveFinish;

    @Override
    public int getContentId() {
        return R.layout.activity_refund_five;
    }

    @Override
    public void initView() {

        refundFiveTitle.getTitleName().setText("申请退款");
        refundFiveTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, refundFiveTitle.getTitleBack());

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        refundFiveTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean ifback) {
                // Only the back arrow closes the screen; title taps with ifback false are ignored.
                if (ifback) {
                    finish();
                }
            }
        });
    }

    /**
     * The finish button is the only view routed here, so the switch has a single case.
     */
    @OnClick(R.id.tv_refund_five_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_refund_five_finish:
                finish();
                break;
        }
    }
}
