/*
 * Shows tracking details for one shipment. initView reads the tracking number, courier code and a
 * picture URL from the launching Intent, then sets up the title bar and a list that shows
 * SpeedAdapter through an LRecyclerViewAdapter. initData then calls searchExpress, which posts the
 * two codes under tag 1 with this activity as the callback and shows a loading dialog. Each of the
 * three callbacks closes that dialog for tag 1. On success the JSON is parsed with Gson, and only
 * the first data entry fills in the courier, the number, the status and the trace list.
 */
package com.drasalin.surplus.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.SpeedAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.SpeedBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TitleView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 物流详情
 */
public class SpeedActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.speed_title)
    TitleView speedTitle;
    @BindView(R.id.tv_speed_status)
    TextView tvSpeedStatus;
    @BindView(R.id.tv_speed_company)
    TextView tvSpeedCompany;
    @BindView(R.id.tv_speed_order)
    TextView tvSpeedOrder;
    @BindView(R.id.rv_speed)
    LRecyclerView rvSpeed;
    private LRecyclerViewAdapter recyclerViewAdapter;
    private SpeedAdapter adapter;
    private LoadingDialog dialog;
    @BindView(R.id.iv_speed_head_pic)
    ImageView ivSpeedHeadPic;
    private String data;
    /**
     * These empty defaults are replaced in initView by getStringExtra, which returns null when the
     * Intent lacks the extra; a null value is then put into the request map as it is.
     */
    private String logistics_no = "";
    private String pic_url = "";
    private String express_code = "";

    @Override
    public int getContentId() {
        return R.layout.activity_speed;
    }

    @Override
    public void initView() {
        dialog = new LoadingDialog();
        logistics_no = getIntent().getStringExtra("logistics_no");
        pic_url = getIntent().getStringExtra("pic_url");
        express_code = getIntent().getStringExtra("express_code");
        // The picture is loaded only when a URL was passed; otherwise the header image view is
        // left untouched.
        if (!TextUtils.isEmpty(pic_url)) {
            Picasso.with(mContext).load(pic_url).into(ivSpeedHeadPic);
        }
        StringUtils.setText(mContext, speedTitle.getTitleBack());
        speedTitle.getTitleMore().setVisibility(View.GONE);
        speedTitle.getTitleName().setText("物流详情");
        rvSpeed.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpeed.setPullRefreshEnabled(false);
        rvSpeed.setRefreshProgressStyle(22);
        adapter = new SpeedAdapter(mContext);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rvSpeed.setAdapter(recyclerViewAdapter);

        // The refresh handler reruns the same query with the values read above and reuses the
        // shared loading dialog.
        rvSpeed.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchExpress(logistics_no, express_code);
            }
        });


        speedTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean isBack) {
                if (isBack) finish();
            }
        });
    }

    @Override
    public void initData() {
        searchExpress(logistics_no, express_code);
    }

    @Override
    public void initEvent() {

    }

    private void searchExpress(String logistics_no, String express_code) {
        // The request body holds the "head" entry from AppVersionUtils plus the two codes. Tag 1
        // is what onSuccess, onFail and onError check to recognise this request.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("logistics_no", logistics_no);
        map.put("express_code", express_code);
        HttpManager.post(mContext, 1, Constact.base + "sundry/searchExpress.do", map, this);
        // The dialog opens after the post is issued, and any callback with tag 1 closes it.
        dialog.show(mContext, "加载中...");
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            Log.e("Speed", "speed result" + result);
            dialog.close();
            SpeedBean bean = new Gson().fromJson(result, SpeedBean.class);
            // If parsing gives null or an empty data list, the header texts and the list keep
            // their previous contents, although the dialog has already been closed.
            if (bean != null) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    tvSpeedCompany.setText("物流公司：" + bean.getData().get(0).getShippercode());
                    tvSpeedOrder.setText("快递单号：" + bean.getData().get(0).getLogisticcode());
                    // The status comes from searching the whole raw response text, not a parsed
                    // field. If "已签收" appears anywhere, the status reads signed; otherwise "未妥投"
                    // gives undelivered; anything else shows in transit. A response containing
                    // both strings shows signed, because that check runs first.
                    if (result.contains("已签收")) {
                        tvSpeedStatus.setText("物流状态：已签收");
                    } else if (result.contains("未妥投")) {
                        tvSpeedStatus.setText("物流状态：未妥投");
                    } else {
                        tvSpeedStatus.setText("物流状态：运输中");
                    }
                    // The traces of the first entry replace whatever the adapter held before.
                    adapter.setDataList(bean.getData().get(0).getTraces());
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag == 1) {
            dialog.close();
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 1) {
            dialog.close();
        }
    }
}
