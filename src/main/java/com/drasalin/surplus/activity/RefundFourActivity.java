/*
 * Shows refund progress at the shipping stage: a horizontal row of five steps with the third
 * highlighted, under a title bar whose back arrow closes the screen. Tapping the shipping name
 * moves on to RefundFiveActivity and closes this screen.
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
import com.drasalin.surplus.view.RoundImageView;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class RefundFourActivity extends BaseActivity {
    @BindView(R.id.refund_four_title)
    TitleView refundFourTitle;
    @BindView(R.id.refund_four_recycler_speed)
    RecyclerView refundFourRecyclerSpeed;
    @BindView(R.id.rv_refund_four_speed_pic)
    RoundImageView rvRefundFourSpeedPic;
    @BindView(R.id.tv_refund_four_speed_name)
    TextView tvRefundFourSpeedName;
    @BindView(R.id.tv_refund_four_speed_number)
    TextView tvRefundFourSpeedNumber;
    @BindView(R.id.refund_four_recyclerview)
    RecyclerView refundFourRecyclerview;

    /**
     * Step labels in display order, filled in initData and handed to the adapter.
     */
    private List<RefundTwoBean> list = new ArrayList<>();
    private RefundTwoAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_refund_four;
    }

    @Override
    public void initView() {
        refundFourTitle.getTitleName().setText("申请退款");
        refundFourTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, refundFourTitle.getTitleBack());

        refundFourRecyclerSpeed.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initData() {
        // Labels are apply, review, shipping, receipt and done; the order in which they are added
        // sets each step's place in the row.
        list.add(new RefundTwoBean("申请"));
        list.add(new RefundTwoBean("审核"));
        list.add(new RefundTwoBean("快递"));
        list.add(new RefundTwoBean("收货"));
        list.add(new RefundTwoBean("完成"));
        adapter = new RefundTwoAdapter(mContext);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        refundFourRecyclerview.setLayoutManager(manager);
        refundFourRecyclerview.setAdapter(adapter);
        adapter.setdata(list);
        // Position 2 is zero-based, so the third step, "快递" (shipping), is the one marked as
        // selected.
        adapter.setSelectedPosition(2);
    }

    @Override
    public void initEvent() {
        refundFourTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean ifback) {
                if (ifback) {
                    finish();
                }
            }
        });
        // 寄回的快递之后是退款完成：点快递信息进入最后一步
        tvRefundFourSpeedName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish after startActivity removes this screen from the back stack, so
                // leaving step five does not return to it.
                startActivity(new Intent(mContext, RefundFiveActivity.class));
                finish();
            }
        });
    }
}
