/*
 * Shows the signed-in user's addresses and sends list, delete and set-default requests. All three
 * are answered through onSuccess, which tells them apart by tag. Row taps arrive from the adapter
 * with a flag: edit, like the title's add button, opens AddAdressActivity. That screen reports
 * back only through the refresh_adress broadcast, which MyReceiver turns into a new list request.
 * The receiver lives from initView to onDestroy.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.AdressAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.AdressBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址管理：列表、新增、编辑、删除、设为默认。从确认订单进入（isOrderIn 为 1）时，
 * 选中的地址设为默认后通知确认订单页并返回。网络请求 tag：1 列表，2 删除，3 设为默认
 */
public class AdressActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.adress_title)
    TitleView adressTitle;
    @BindView(R.id.adress_recyclerview)
    RecyclerView adressRecyclerview;
    @BindView(R.id.ly_adress_default)
    LinearLayout lyAdressDefault;
    private AdressAdapter adapter;
    /**
     * Kept in a field so onDestroy unregisters the same instance that initView registered.
     */
    private MyReceiver receiver;
    /**
     * 1 when the intent says so, otherwise 0. It is only checked after a set-default succeeds.
     */
    private int isOrderIn;

    @Override
    public int getContentId() {
        return R.layout.activity_adress;
    }

    @Override
    public void initView() {
        isOrderIn = getIntent().getIntExtra("isOrderIn", 0);
        receiver = new MyReceiver();
        // Registered at start-up, so saves made on the add/edit screen reach this instance until
        // onDestroy.
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_adress", receiver);
        adressTitle.getTitleName().setText("收货地址");
        StringUtils.setText(mContext, adressTitle.getTitleBack());
        StringUtils.setText(mContext, adressTitle.getTitleMore(), R.string.add);
    }

    @Override
    public void initData() {
        // initEvent dereferences adapter, so it must run after this method creates it.
        adapter = new AdressAdapter(mContext);
        adressRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adressRecyclerview.setAdapter(adapter);
        getMemberAdd();
    }

    @Override
    public void initEvent() {
        adapter.setOnClickDeleterListener(new AdressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int flag, AdressBean address) {
                switch (flag) {
                    case 0://设为默认
                        setDefault(address);
                        break;
                    case 1://编辑
                        // Each field goes under the extra key AddAdressActivity reads back, and a
                        // non-empty seqid puts that screen in edit mode. The list is not reloaded
                        // here; it reloads when the refresh_adress broadcast arrives.
                        Intent intent = new Intent(mContext, AddAdressActivity.class);
                        intent.putExtra("seqid", address.getSeqid());
                        intent.putExtra("nickname", address.getNickname());
                        intent.putExtra("user_phone", address.getUser_phone());
                        intent.putExtra("province", address.getProvince());
                        intent.putExtra("city", address.getCity());
                        intent.putExtra("area", address.getArea());
                        intent.putExtra("detailed_address", address.getDetailed_address());
                        intent.putExtra("px", address.getPx());
                        startActivity(intent);
                        break;
                    case 2://删除
                        // Sent without confirmation. The list is re-fetched only after the server
                        // reports success.
                        delAddress(address.getSeqid());
                        break;
                }
            }
        });
        adressTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                } else {
                    // No extras, so the add screen opens in add mode.
                    startActivity(new Intent(mContext, AddAdressActivity.class));
                }
            }
        });
    }

    private void getMemberAdd() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 1, Constact.base + Constact.getMemberAdd, map, this);
    }

    private void delAddress(String seqid) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("seqid", seqid);
        HttpManager.post(mContext, 2, Constact.base + Constact.delAddress, map, this);
    }

    private void setDefault(AdressBean address) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("seqid", address.getSeqid());
        map.put("nickname", address.getNickname());
        map.put("user_phone", address.getUser_phone());
        map.put("province", address.getProvince());
        map.put("city", address.getCity());
        map.put("area", address.getArea());
        map.put("detailed_address", address.getDetailed_address());
        // Resends the whole record through the modify endpoint with px forced to 1. The edit
        // screen instead sends back the px it was given.
        map.put("px", 1);
        HttpManager.post(mContext, 3, Constact.base + Constact.modifyshipaddress, map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            RootBean<AdressBean> bean = RootBean.fromJson(result, AdressBean.class);
            // A null parse result, null data and an empty list all take the else branch, which
            // clears the adapter and shows the empty-state layout. A non-empty list hides that
            // layout.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                adapter.setDataList(bean.getData());
                lyAdressDefault.setVisibility(View.GONE);
            } else {
                adapter.setDataList(new ArrayList<AdressBean>());
                lyAdressDefault.setVisibility(View.VISIBLE);
            }
        } else if (tag == 2) {
            ToastUtils.showToastShort(mContext, "删除成功");
            // The list is re-fetched rather than the row being removed locally.
            getMemberAdd();
        } else if (tag == 3) {
            ToastUtils.showToastShort(mContext, "设置成功");
            // Sent before any finish. With isOrderIn 1 the screen closes; otherwise the list
            // reloads to show the new default.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_default_adress");
            if (isOrderIn == 1) {
                finish();
            } else {
                getMemberAdd();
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
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the refresh_adress broadcast sent by AddAdressActivity after a save, and
            // re-requests the list with tag 1.
            if (intent.getAction().equals("refresh_adress")) {
                getMemberAdd();
            }
        }
    }
}
