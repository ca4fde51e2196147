/*
 * Lists the bank cards of the user whose id is stored under "seqid" so that one can be picked and
 * returned to the caller. initData posts the request. onSuccess hands the parsed cards to
 * SelectBankAdapter, or gives it an empty list and shows the add-card row when nothing usable
 * comes back. Tapping a card finishes with result code 1, with the card number and bank name as
 * extras. The add-card row and the title's more button both open AddBankActivity. A receiver
 * registered in initView and unregistered in onDestroy repeats the request whenever a
 * "refresh_bank" broadcast arrives.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.SelectBankAdapter;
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
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBankCardActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.select_bank_card_title)
    TitleView selectBankCardTitle;
    @BindView(R.id.select_bank_card_listview)
    ListView selectBankCardListview;
    /**
     * The add-card row, shown only when the reply holds no cards.
     */
    @BindView(R.id.al_selsect_bank_default)
    AutoLinearLayout lyCreatBankDefault;

    private List<BankBean> list = new ArrayList<>();
    private SelectBankAdapter adapter;
    /**
     * Registered in initView and unregistered in onDestroy with this same instance.
     */
    private MyReceiver receiver;

    @Override
    public int getContentId() {
        return R.layout.activity_select_bank_card;
    }

    @Override
    public void initView() {
        receiver = new MyReceiver();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_bank", receiver);
        selectBankCardTitle.getTitleMore().setVisibility(View.VISIBLE);
        selectBankCardTitle.getTitleName().setText("选择银行卡");

        StringUtils.setText(mContext, selectBankCardTitle.getTitleBack());
        StringUtils.setText(mContext, selectBankCardTitle.getTitleMore(), R.string.add);
        adapter = new SelectBankAdapter(mContext);
        selectBankCardListview.setAdapter(adapter);
        // The adapter starts with the empty list field; onSuccess replaces it with the fetched
        // cards.
        adapter.setData(list);
        adapter.setOnItemClickListener(new SelectBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BankBean bean) {
                Intent intent = new Intent();
                intent.putExtra("card", bean.getBank_no());
                intent.putExtra("card_name", bean.getBank_name());
                // Result code 1, not RESULT_OK, is the value a caller receives for a picked card.
                setResult(1, intent);
                finish();
            }
        });

        lyCreatBankDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddBankActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        getBankCardByUser();
    }

    @Override
    public void initEvent() {
        selectBankCardTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                } else {
                    startActivity(new Intent(mContext, AddBankActivity.class));
                }
            }
        });
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            Log.e("dev_user", "bank response received");
            RootBean<BankBean> bean = RootBean.fromJson(result, BankBean.class);
            // An empty or unparsable response clears the adapter and shows only the add-card row.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                adapter.setData(bean.getData());
                lyCreatBankDefault.setVisibility(View.GONE);
            }else {
                adapter.setData(new ArrayList<BankBean>());
                lyCreatBankDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Failures are ignored, so whatever list was last shown stays on screen.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    private void getBankCardByUser() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Request tag 1 lets onSuccess tell this reply apart; the same request runs again on every
        // refresh broadcast.
        HttpManager.post(mContext, 1, Constact.base + "user/getBankCardByUser.do", map, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through SelectBankCardActivity_ViewBinding after the
        // superclass has finished its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only for the one action string the receiver was registered with.
            if (intent.getAction().equals("refresh_bank")) {
                getBankCardByUser();
            }
        }
    }
}
