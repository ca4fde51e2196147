package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.RefundAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.CommentImgBean;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StaticBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款：显示退款金额（订单详情里的订单），填写退款原因并上传凭证图片后提交
 */
public class RefundActivity extends BaseActivity implements OnHttpCallBack {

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
    private String imgs = "";//上传后返回的图片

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
                if (type == 1) {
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
            img_url = Album.parseResult(data);
            adapter.setDataList(img_url);
        }
    }

    @OnClick(R.id.refund_put)
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(refundCause.getText().toString().trim())) {
            ToastUtils.showToastShort(mContext, "请输入退款原因");
        } else if (img_url.size() > 0) {
            //先上传凭证图片
            Map<String, Object> headMap = new HashMap<>();
            headMap.put("head", AppVersionUtils.getMap(mContext));
            Map<String, File> fileMap = new HashMap<>();
            for (int i = 0; i < img_url.size(); i++) {
                fileMap.put(img_url.get(i), new File(img_url.get(i)));
            }
            HttpManager.postFiles2(mContext, 2, Constact.base + Constact.uploadCommentImg,
                    "head", headMap, "user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"), "files", fileMap, this);
        } else {
            putRefund();
        }
    }

    private void putRefund() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("bather_order_no", bean.getBranch_order_no());
        map.put("refund_reason", refundCause.getText().toString().trim());
        map.put("img_array", imgs);
        HttpManager.post(mContext, 1, Constact.base + Constact.refund, map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            ToastUtils.showToastShort(mContext, "提交成功");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            finish();
        } else if (tag == 2) {
            CommentImgBean imgBean = new Gson().fromJson(result, CommentImgBean.class);
            imgs = TextUtils.join(",", imgBean.getData());
            putRefund();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
