/*
 * Shows the user's withdrawable balance and a paged list of wallet entries, with buttons that open
 * the recharge and withdrawal screens. Two requests are posted through HttpManager with this
 * activity as the callback: tag 1 fetches user info for the balance, and tag 2 fetches one wallet
 * page. The fields start and rmType are set by walletDetail before each page request and read back
 * by onSuccess, onFail and onError to decide whether to replace or append rows and whether to roll
 * the page back. Pull-to-refresh, load-more and a "refresh_wallet" broadcast all go through
 * walletDetail, and the receiver registered in initView is unregistered in onDestroy.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.AssetsAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.AssetsBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.UserBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAssetsActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.tv_my_orders_back)
    TextView tvMyOrdersBack;
    @BindView(R.id.my_orders_back)
    RelativeLayout myOrdersBack;
    @BindView(R.id.my_assets_title_detail)
    RelativeLayout myAssetsTitleDetail;
    @BindView(R.id.my_assets_may_out_price)
    TextView myAssetsMayOutPrice;
    @BindView(R.id.my_assets_request_cash)
    TextView myAssetsRequestCash;
    @BindView(R.id.my_assets_listview)
    LRecyclerView myAssetsListview;
    @BindView(R.id.my_assets_request_recharge)
    TextView myAssetsRequestRecharge;
    /**
     * Kind of wallet request last sent, REFRESH or ONMORE; a newer request overwrites it before an
     * older response arrives, and the callbacks trust whatever value it holds.
     */
    private int rmType;
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    /**
     * 1-based page number sent as "start": reset to 1 on refresh, incremented on load more, and
     * decremented again when a load-more request fails so a retry asks for the same page.
     */
    private int start = 1;
    private LRecyclerViewAdapter adapter;
    /**
     * Footer captured in initEvent so a refresh can re-add it after a final load-more removed it.
     */
    private View footerView;
    private RootBean<AssetsBean> bean;
    private double total_fee;
    /**
     * Rows handed to AssetsAdapter; replaced by the response list on refresh and appended to on
     * load more.
     */
    private List<AssetsBean> list = new ArrayList<>();
    private AssetsAdapter assetsAdapter;
    private MyReceiver receiver;

    @Override
    public int getContentId() {
        return R.layout.activity_my_assets;
    }

    @Override
    public void initView() {
        // Loads page 1 with start reset to 1; the response arrives later in onSuccess under tag 2.
        walletDetail(REFRESH);
        //注册广播，用于刷新钱包
        receiver = new MyAssetsActivity.MyReceiver();
        // Lets other screens ask this one to reload its balance and list by sending the
        // "refresh_wallet" action; the matching unregister is in onDestroy.
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_wallet", receiver);
        StringUtils.setText(mContext, tvMyOrdersBack, R.string.back, getResources().getColor(R.color.white));
        //刷新
        myAssetsListview.setLayoutManager(new LinearLayoutManager(mContext));
        myAssetsListview.setRefreshProgressStyle(22);
        myAssetsListview.setLoadingMoreProgressStyle(22);
        myAssetsListview.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        assetsAdapter = new AssetsAdapter(mContext);
        // The wrapping adapter supplies the footer used below, so notifyDataSetChanged and the
        // footer calls go to it rather than to assetsAdapter.
        adapter = new LRecyclerViewAdapter(assetsAdapter);
        myAssetsListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                walletDetail(REFRESH);
            }
        });
        myAssetsListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                walletDetail(ONMORE);
            }
        });
        myAssetsListview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //用户信息
        getDefaultUserInfo();
    }

    @Override
    public void initEvent() {
        // Needs adapter, so it relies on initView having already run.
        footerView = adapter.getFooterView();
    }

    @OnClick({R.id.my_orders_back,R.id.my_assets_request_recharge,R.id.my_assets_request_cash})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_orders_back:
                //返回
                finish();
                break;
            case R.id.my_assets_request_recharge://充值
                 intent = new Intent(mContext, RechargeActivity.class);
                 startActivity(intent);
                break;
            case R.id.my_assets_request_cash:
                //申请获取提现
                 intent = new Intent(mContext, ApplyForCashActivity.class);
                 startActivity(intent);
                break;

        }
    }

    //用户信息
    private void getDefaultUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 1 routes the response to the balance branch of onSuccess.
        HttpManager.post(mContext, 1, Constact.base + "user/getDefaultUserInfo.do", map, this);
    }

    //钱包明细
    private void walletDetail(int type) {
        Map<String, Object> map = new HashMap<>();
        // Any type other than REFRESH counts as load more and advances the page.
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
        } else {
            rmType = ONMORE;
            start++;
        }
        // Page size 10 is the same figure onSuccess compares against to detect the last page.
        // Example: a refresh sends start=1, and two load-mores then send start=2 and start=3.
        map.put("limit", "10");
        map.put("start", "" + start);
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 2, Constact.base + "pay/walletDetail.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {//用户信息
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // total_fee must be an integer string in hundredths; "12345" becomes 123.45 and
                // shows as "123.45", and "5" shows as "0.05".
                if(!TextUtils.isEmpty(bean.getData().get(0).getTotal_fee())){
                    String fee =Integer.parseInt(bean.getData().get(0).getTotal_fee())/100.0+"";
                    myAssetsMayOutPrice.setText(String.format(String.format("%.2f", Double.parseDouble(fee))));
                }

            }
        } else if (tag == 2) {//钱包明细
            Log.e("liyunte", "钱包明细" + result);
            bean = RootBean.fromJson(result, AssetsBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // A non-empty refresh swaps in the new rows, turns load-more back on and re-adds
                // the footer removed when an earlier page ran out.
                if (rmType == REFRESH) {
                    list.clear();
                    list = bean.getData();
                    assetsAdapter.setData(list);
                    myAssetsListview.setNoMore(false);
                    adapter.addFooterView(footerView);
                    myAssetsListview.refreshComplete(list.size());//刷新数据
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData());
                    assetsAdapter.setData(list);
                    myAssetsListview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    // A short page marks the end: with 7 rows the footer is removed and
                    // setNoMore(true) stops further load-more calls.
                    if (bean.getData().size() < 10) {
                        adapter.removeFooterView();
                        myAssetsListview.setNoMore(true);
                    }
                }
            } else {
                // An empty refresh clears the list so stale rows from an earlier load do not stay
                // on screen.
                if (rmType == REFRESH) {
                    list.clear();
                    assetsAdapter.setData(list);
                    myAssetsListview.refreshComplete(list.size());//刷新数据
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    myAssetsListview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    adapter.removeFooterView();
                    myAssetsListview.setNoMore(true);
                }
            }

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only wallet requests are handled here. refreshComplete stops the spinner either way, and
        // a failed load-more gives its page number back.
        if (tag == 2) {
            if (rmType == ONMORE) {
                start--;
            }
            myAssetsListview.refreshComplete(list.size());
        }
    }

    @Override
    public void onError(int tag) {
        // Same handling as onFail for requests that end in an error instead of a failure response.
        if (tag == 2) {
            if (rmType == ONMORE) {
                start--;
            }
            myAssetsListview.refreshComplete(list.size());
        }
    }
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the balance and resets the list to page 1.
            if (intent.getAction().equals("refresh_wallet")) {
                //刷新界面
                getDefaultUserInfo();
                walletDetail(REFRESH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }
}
