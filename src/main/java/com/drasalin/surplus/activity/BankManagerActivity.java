/*
 * Bank card manager. It loads the user's cards into a list (tag 1), deletes a card (tag 2) or
 * makes one the default (tag 3), and reloads the list after each change. The empty-state layout is
 * shown when the list is empty or its request fails. A receiver for the refresh_bank broadcast is
 * registered in initView and unregistered in onDestroy; it reloads the list whenever that
 * broadcast arrives, for example after a card is added elsewhere.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.BankMangerAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.BankBean;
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

public class BankManagerActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.bank_manager_title)
    TitleView bankManagerTitle;
    @BindView(R.id.bank_manager_recyclerview)
    RecyclerView bankManagerRecyclerview;
    private BankMangerAdapter adapter;

    @BindView(R.id.ly_bank_manager_default)
    LinearLayout lyBankManagerDefault;
    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    private MyReceiver receiver;

    @Override
    public int getContentId() {
        return R.layout.activity_bank_manager;
    }

    @Override
    public void initView() {

        receiver = new MyReceiver();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_bank", receiver);

        bankManagerTitle.getTitleName().setText("银行卡管理");
        StringUtils.setText(mContext,bankManagerTitle.getTitleBack());
        // The title bar's right-hand slot is used as the "add" button; see the title listener in
        // initEvent.
        StringUtils.setText(mContext,bankManagerTitle.getTitleMore(),R.string.add);
    }

    @Override
    public void initData() {

        adapter=new BankMangerAdapter(mContext);
        bankManagerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        bankManagerRecyclerview.setAdapter(adapter);
        // The first load of the list. Later reloads come from delete, set-default and the
        // refresh_bank broadcast.
        getBankCardByUser();
    }

    @Override
    public void initEvent() {

        // Both adapter callbacks identify the card only by its number; position is not used.
        adapter.setOnClickListener(new BankMangerAdapter.OnItemClickListener() {
            @Override
            public void onSetDefault(int position, BankBean bean) {

                setDefaultBankCard(bean.getBank_no());



            }

            @Override
            public void onDelete(int position, BankBean bean) {

                deleteBankCard(bean.getBank_no());
            }
        });

        bankManagerTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {

                // A back tap closes the screen; the other title tap, the "add" slot, opens
                // AddBankActivity.
                if (isback){
                    finish();
                }else {
                    startActivity(new Intent(mContext,AddBankActivity.class));
                }
            }
        });
    }

    /**查询用户银行卡
     * */
    private void getBankCardByUser() {
        Map<String, Object> map=new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        // Tag 1 routes the reply to the list branch of onSuccess, onFail and onError.
        HttpManager.post(mContext,1,Constact.base+"user/getBankCardByUser.do",map,this);
    }

    /**删除用户的银行卡
     * @param bank_no //银行卡 卡号
     *
     * */
    private void deleteBankCard(String bank_no) {
        Map<String, Object> map=new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("bank_no", bank_no);
        // Tag 2 means a delete; its success broadcasts refresh_bank and reloads the list.
        HttpManager.post(mContext,2,Constact.base+"user/deleteBankCard.do",map,this);
    }
    /**将用户的银行卡设置成默认银行卡
     * @param bank_no //银行卡 卡号
     *
     * */
    private void setDefaultBankCard(String bank_no) {
        Map<String, Object> map=new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("bank_no", bank_no);
        // Tag 3 means setting the default; its success reloads the list without a broadcast.
        HttpManager.post(mContext,3,Constact.base+"user/setDefaultBankCard.do",map,this);
    }


    @Override
    public void onSuccess(int tag, String result, Object position) {

        if (tag==1){
            Log.e("SurplusLog","bank response received");
            RootBean<BankBean> bean = RootBean.fromJson(result, BankBean.class);
            // A null result, null data or an empty list all show the empty-state layout instead of
            // the list, which is emptied (the last card may just have been deleted).
            if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0){

                adapter.setDataList(bean.getData());
                lyBankManagerDefault.setVisibility(View.GONE);

            }else {
                adapter.setDataList(new ArrayList<BankBean>());
                lyBankManagerDefault.setVisibility(View.VISIBLE);
            }
        }else if (tag==2){
            ToastUtils.showToastShort(mContext,"删除成功");
            // Sends refresh_bank, the same action MyReceiver is registered for, so other listening
            // screens can refresh as well.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext,"refresh_bank");
            getBankCardByUser();

        }else if (tag==3){
            ToastUtils.showToastShort(mContext,"设置成功");
            getBankCardByUser();

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

        // Only a failed list request shows the empty-state layout; the adapter keeps whatever it
        // last held. Delete and set-default failures give no feedback.
        if (tag==1){

            lyBankManagerDefault.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onError(int tag) {

        if (tag==1){

            lyBankManagerDefault.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from the server rather than editing the adapter, so the list always matches
            // the server's copy.
            if (intent.getAction().equals("refresh_bank")) {

                getBankCardByUser();
            }
        }
    }
}
