/*
 * Shows a refund request's details and the first stage of the refund. initData builds the same
 * five-label step list that RefundThreeActivity uses and selects index 0, although initView hides
 * that step bar. Tapping the status text opens RefundThreeActivity and closes this screen. The
 * title's back action only finishes.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.RefundTwoAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RefundTwoBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class RefundTwoActivity extends BaseActivity {


    @BindView(R.id.refund_two_title)
    TitleView refundTwoTitle;
    @BindView(R.id.refund_two_recyclerview)
    RecyclerView refundTwoRecyclerview;
    @BindView(R.id.tv_refund_two_content)
    TextView tvRefundTwoContent;
    @BindView(R.id.tv_refund_two_order_number)
    TextView tvRefundTwoOrderNumber;
    @BindView(R.id.tv_refund_two_style)
    TextView tvRefundTwoStyle;
    @BindView(R.id.tv_refund_two_shuoming)
    TextView tvRefundTwoShuoming;
    @BindView(R.id.tv_refund_two_price)
    TextView tvRefundTwoPrice;
    @BindView(R.id.tv_refund_two_tui_number)
    TextView tvRefundTwoTuiNumber;
    @BindView(R.id.tv_refund_two_create_time)
    TextView tvRefundTwoCreateTime;
    @BindView(R.id.tv_refund_two_status)
    TextView tvRefundTwoStatus;

    /**
     * Step labels for the bar, filled in initData.
     */
    private List<RefundTwoBean> list = new ArrayList<>();
    private RefundTwoAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_refund_two;
    }

    @Override
    public void initView() {
        // The step bar is hidden here. The adapter set up in initData gets data and a selected
        // position, but the bar is not shown while this line stays.
        refundTwoRecyclerview.setVisibility(View.GONE);
        refundTwoTitle.getTitleName().setText("申请退款");
        refundTwoTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext,refundTwoTitle.getTitleBack());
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
        refundTwoRecyclerview.setLayoutManager(manager);
        refundTwoRecyclerview.setAdapter(adapter);
        adapter.setdata(list);
        // Index 0 selects the first label, 申请.
        adapter.setSelectedPosition(0);
    }

    @Override
    public void initEvent() {
        refundTwoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean istitle) {
                // Only a true istitle closes the screen; a false value is ignored.
                if (istitle){
                    finish();
                }
            }
        });
        // 申请之后是寄回商品：点退款状态进入快递一步
        tvRefundTwoStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() after starting the next step removes this screen from the back stack,
                // so Back from RefundThreeActivity does not return here.
                startActivity(new Intent(mContext, RefundThreeActivity.class));
                finish();
            }
        });
    }


}
