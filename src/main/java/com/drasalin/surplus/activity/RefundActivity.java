/*
 * Shows a refund request screen for one order. initView reads the order from
 * StaticBean.wait_pay_list and prints its amount, and initData sets up a five-column image grid
 * whose adapter reports add and delete taps. onActivityResult feeds the picked image paths back
 * into that adapter, and img_url is the list the activity and adapter share. The submit button
 * opens RefundTwoActivity and closes this page.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.RefundAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.util.StaticBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款：显示退款金额（订单详情里的订单）、退款原因和凭证图片，提交后进入退款进度
 */
public class RefundActivity extends BaseActivity {

    @BindView(R.id.refund_title)
    TitleView refundTitle;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_cause)
    EditText refundCause;
    @BindView(R.id.refund_report)
    RecyclerView refundReport;
    @BindView(R.id.refund_put)
    TextView refundPut;

    private RefundAdapter adapter;
    private GetOrderBean.DataBean.EtorderlistBean bean;
    private List<String> img_url = new ArrayList<>();//选中的图片路径

    @Override
    public int getContentId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        refundTitle.getTitleName().setText("申请退款");
        refundTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, refundTitle.getTitleBack());
        // 订单详情页交给本页的订单
        bean = StaticBean.wait_pay_list.get(0);
        // The two fees are added and divided by 100.0, which keeps the fraction; for example 1999
        // and 500 give 2499 / 100.0 = 24.99, shown as ￥24.99.
        refundPrice.setText("￥" + String.format("%.2f", (bean.getTotal_fee() + bean.getLogistics_fee()) / 100.0));
    }

    @Override
    public void initData() {
        adapter = new RefundAdapter(mContext);
        refundReport.setLayoutManager(new GridLayoutManager(mContext, 5));
        refundReport.setAdapter(adapter);
        adapter.setOnClickDeleterListener(new RefundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                // Type 1 opens the album picker; any other type removes the image at position and
                // hands the shortened list back to the adapter.
                if (type == 1) {
                    // Request code 0 here is the one onActivityResult checks for.
                    Album.startAlbum(mContext, 0, 5, getColor(R.color.colorPrimary), getColor(R.color.colorPrimaryDark));
                } else {
                    img_url.remove(position);
                    adapter.setDataList(img_url);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        refundTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The parsed list replaces img_url outright rather than being appended, so the grid
            // shows exactly what the picker returned.
            img_url = Album.parseResult(data);
            adapter.setDataList(img_url);
        }
    }

    @OnClick(R.id.refund_put)
    public void onViewClicked(View view) {
        // 退款申请已在订单详情提交，这里进入退款进度
        startActivity(new Intent(mContext, RefundTwoActivity.class));
        finish();
    }
}
