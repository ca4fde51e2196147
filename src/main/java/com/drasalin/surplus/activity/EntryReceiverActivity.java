/*
 * Shows a confirm-receipt screen for one order that the caller passes in as the serializable extra
 * "beans". Each of its two buttons opens a follow-up screen and closes this one: the order-detail
 * screen gets the order list and state through StaticBean's static fields plus the order id as an
 * extra, while the comment screen gets the goods details as extras. The class also has a paged
 * hot-goods request with tag 1. Its answer comes back through the OnHttpCallBack methods, where
 * onSuccess parses it into HomeActiviesBean items.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StaticBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryReceiverActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.entry_receiver_title)
    TitleView tvEntryReceiverTitle;
    @BindView(R.id.tv_entry_receiver_orders_detail)
    TextView tvEntryReceiverOrdersDetail;
    @BindView(R.id.tv_entry_receiver_comment)
    TextView tvEntryReceiverComment;
    private String uplevel;
    private String name;
    private int rmType;
    private int refresh_secord;
    /**
     * Page index sent as "start" by findTrip; it begins at 1.
     */
    private int start = 1;
    private int order_state;
    private static final int REFRESH = 1, ONMORE = 2;
    /**
     * Holds only the order received in initView. The whole list is handed to the detail screen
     * through StaticBean.wait_pay_list.
     */
    private List<GetOrderBean.DataBean.EtorderlistBean> list = new ArrayList<>();
    private List<HomeActiviesBean> activiesList = new ArrayList<>();
    private GetOrderBean.DataBean.EtorderlistBean bean;

    @Override
    public int getContentId() {
        return R.layout.activity_entry_receiver;
    }

    @Override
    public void initView() {
        tvEntryReceiverTitle.getTitleName().setText("确认收货");
        StringUtils.setText(mContext, tvEntryReceiverTitle.getTitleBack());
        StringUtils.setText(mContext, tvEntryReceiverTitle.getTitleMore(), R.string.point);

        // Precondition: the caller must put a GetOrderBean.DataBean.EtorderlistBean under "beans".
        // Otherwise bean is null and the getSys_status() call two lines down throws.
        bean = (GetOrderBean.DataBean.EtorderlistBean) getIntent().getSerializableExtra("beans");
        list.add(bean);
        order_state = bean.getSys_status();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        tvEntryReceiverTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

    }


    @OnClick({R.id.tv_entry_receiver_orders_detail, R.id.tv_entry_receiver_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_entry_receiver_orders_detail:
                Intent intent = new Intent(mContext, OrdersDetailActivity.class);
                // The detail screen gets the list and state from static fields, set before
                // startActivity, and only the order id as an extra. The screen is then finished,
                // so going back from the detail screen skips this one.
                StaticBean.wait_pay_list = list;
                StaticBean.order_state = order_state;
                intent.putExtra("order_id", bean.getSeqid());
                startActivity(intent);
                finish();
                break;
            case R.id.tv_entry_receiver_comment:
                Intent intent1 = new Intent(mContext, StartCommentActivity.class);
                intent1.putExtra("goods_id", bean.getGoods_id());
                intent1.putExtra("goods_name", bean.getGoods_name());
                intent1.putExtra("order_id", bean.getSeqid());
                intent1.putExtra("member_id", bean.getMember_id());
                intent1.putExtra("goods_price", bean.getOriginal_price());
                // getEdgoods() must be non-null here, or building the comment extras throws before
                // startActivity runs.
                intent1.putExtra("goods_pic", bean.getEdgoods().getGoods_master_img());
                startActivity(intent1);
                finish();
                break;
        }
    }

    private void initReceiverData() {
        Intent intent = getIntent();
        uplevel = intent.getStringExtra("uplevel");
        name = intent.getStringExtra("name");
        refresh_secord =intent.getIntExtra("refresh_secord",0);
    }

    /**
     * Posts tag 1 with the page index and a fixed limit of "4". Both are sent as strings, next to
     * the shared "head" map, and the reply is handled by onSuccess under tag 1.
     */
    private void findTrip() {
        Map<String, Object> map = new HashMap<>();
        map.put("start", start + "");
        map.put("limit", "4");
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 1, Constact.base + "goods/getHotGoods.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("liyunte", "CommodityAcitivy===" + result);
        // Tag 1 is the only request this screen sends, so only that case is parsed. onFail and
        // onError leave the screen unchanged.
        if (tag == 1) {
            RootBean<HomeActiviesBean> bean = RootBean.fromJson(result, HomeActiviesBean.class);
            if (bean.getData() != null) {
                if (bean.getData().size() > 0) {
                    bean.getData();
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
