/*
 * Shows a list of hot activities fetched from the server in a RecyclerView. Tapping an item opens
 * CommodityDetailActivity with that item's seqid. initView creates the broadcast receiver, sends
 * the request, registers for "refresh_shop" broadcasts and sets up the adapter. Each tag-1
 * response replaces the list contents. A "refresh_shop" broadcast asks for the list again, and
 * onDestroy unregisters the receiver.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.HotActivityAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.HotActivityBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotActivity extends BaseActivity implements OnHttpCallBack{
    @BindView(R.id.hot_activity_title)
    TitleView hotActivityTitle;
    @BindView(R.id.rl_hot_activity)
    RecyclerView rlHotActivity;
    private HotActivityAdapter adapter;
    /**
     * The single list object that is both refilled from each response and handed to the adapter.
     */
    private List<HotActivityBean> list = new ArrayList<>();
    private String base = "http://203.0.113.10:8088/disshop_app/";
    private String http_url;
    /**
     * Registered in initView and unregistered in onDestroy; that same instance must be passed to
     * both calls.
     */
    private MyReceiver receiver;

    @Override
    public int getContentId() {
        return R.layout.activity_hot_activity;
    }

    @Override
    public void initView() {
        receiver = new MyReceiver();
        getHotActivity();
        // Listening for "refresh_shop" lets other parts of the app trigger a reload of this list
        // while the screen is open.
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext,"refresh_shop",receiver);
        hotActivityTitle.getTitleMore().setVisibility(View.GONE);
        hotActivityTitle.getTitleName().setText("热门活动");
        StringUtils.setText(mContext,hotActivityTitle.getTitleBack());
        adapter=new HotActivityAdapter(mContext);
        rlHotActivity.setLayoutManager(new LinearLayoutManager(mContext));
        rlHotActivity.setAdapter(adapter);
    }

    @Override
    public void initData() {
        hotActivityTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if(isback){
                    finish();
                }
            }
        });
        adapter.setOnClickListener(new HotActivityAdapter.OnClickListener() {
            @Override
            public void onClick(View v, int position,HotActivityBean bean) {
                Intent intent = new Intent(mContext,CommodityDetailActivity.class);
                // The detail screen receives only the seqid of the tapped item.
                intent.putExtra("seqid",bean.getSeqid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initEvent() {
        http_url = getIntent().getStringExtra("http_url");
    }

    private void getHotActivity() {
        Map<String,Object> map = new HashMap<>();
        // Sends the stored user id "seqid" as the userId query parameter; when it is absent or
        // empty, userId=0 is sent instead. Both branches use tag 1.
        if(SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid")!=null
                  &&!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"))){
            HttpManager.post(mContext,1,Constact.base+"sundry/getActivity.do?userId="+
                    SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"),map,this);

        }else{
            HttpManager.post(mContext,1,Constact.base+"sundry/getActivity.do?userId=0",map,this);
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("applog","hotActivity_result============"+result);
        if(tag==1){
           // The list is cleared on every tag-1 response, but the adapter is given the list and
           // refreshed only when the response holds at least one item.
           list.clear();
            RootBean<HotActivityBean> bean = RootBean.fromJson(result,HotActivityBean.class);
            if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                list.addAll(bean.getData());
                // The adapter receives the same list object that this activity clears and refills.
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that was registered in initView, after the superclass has run.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext,receiver);
    }
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "refresh_shop" action triggers a new request; any other action is ignored.
            if(intent.getAction().equals("refresh_shop")){
                getHotActivity();
            }
        }
    }
}
