/*
 * Lets the user enter a recharge amount, pick WeChat or Alipay, and start a payment. Each edit of
 * the amount field updates `money`, and each edit after the first tightens the length filter.
 * Submit converts the amount to hundredths and posts it, with the chosen method, to
 * pay/recharge.do under request code 1. onSuccess parses the reply according to the method
 * recorded at submit and passes it to PayManager. The outcome comes back as a "payresult"
 * broadcast to MyBroad, which is registered in initView and unregistered in onDestroy; on success
 * it broadcasts "refresh_wallet" and closes the screen.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.PayAliBean;
import com.drasalin.surplus.bean.PayWXBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.PayManager;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.recharge_title)
    TitleView rechargeTitle;
    @BindView(R.id.recharge_money)
    EditText rechargeMoney;
    @BindView(R.id.recharge_weixin)
    ImageView rechargeWeixin;
    @BindView(R.id.recharge_zhifubao)
    ImageView rechargeZhifubao;
    @BindView(R.id.recharge_submit)
    TextView rechargeSubmit;
    private int isSelect = 0;           //0没选中，1微信，2支付宝
    private int requestSelect = 0;      //method of the last submitted request, same values as isSelect
    private String prepayid;
    private MyBroad myBroad;            //广播
    /**
     * Holds the amount field's text as of its last edit. It starts empty, and submit treats empty
     * as no amount entered.
     */
    private String money = "";
    private PayManager payManager;      //支付

    @Override
    public int getContentId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, rechargeTitle.getTitleBack());
        rechargeTitle.getTitleMore().setVisibility(View.GONE);
        rechargeTitle.getTitleName().setText("充值");
        myBroad = new MyBroad();
        payManager = new PayManager(mContext);
        // The receiver is registered only for the "payresult" action, and onDestroy removes it.
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "payresult", myBroad);
    }

    @Override
    public void initData() {
        rechargeTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean ifback) {
                // Only the back arrow closes the screen; other title taps pass ifback as false and
                // are ignored.
                if (ifback)
                    finish();
            }
        });

        rechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // money still holds the text from before this edit, because it is only updated in
                // afterTextChanged. The new limit therefore applies from the next keystroke: two
                // digits after the dot once a dot has been typed, 10 characters otherwise.
                if (money.contains(".")) {
                    // Example: with "12." stored, the dot is at index 2, so the limit is 5
                    // characters, which allows "12.34" and blocks "12.345".
                    rechargeMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(money.indexOf(".") + 3)});
                } else {
                    // Without a dot in the stored text, the field accepts at most 10 characters.
                    rechargeMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text; the next edit's onTextChanged and the submit
                // button both read it.
                money = s.toString();
            }
        });
    }


    @Override
    public void initEvent() {
        // Starts with WeChat selected, so isSelect is already 1 before the user taps anything.
        setselect(1);
    }

    /**
     * Sets isSelect and swaps the select and unselect images between the two options. A pos other
     * than 1 or 2 changes nothing.
     */
    private void setselect(int pos) {
        switch (pos) {
            case 1:
                isSelect = 1;
                rechargeWeixin.setImageDrawable(getResources().getDrawable(R.drawable.select));
                rechargeZhifubao.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
                break;
            case 2:
                isSelect = 2;
                rechargeWeixin.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
                rechargeZhifubao.setImageDrawable(getResources().getDrawable(R.drawable.select));
                break;
        }
    }

    @OnClick({R.id.recharge_weixin, R.id.recharge_zhifubao, R.id.recharge_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_weixin:
                setselect(1);
                break;
            case R.id.recharge_zhifubao:
                setselect(2);
                break;
            case R.id.recharge_submit:
                // Only emptiness is checked here; text that does not parse as a number, such as
                // ".", is rejected inside recharge.
                if (!TextUtils.isEmpty(money)) {
                    if (isSelect == 1) {
                        // The server's pay_type is one less than isSelect: selection 1 sends 0 and
                        // selection 2 sends 1.
                        recharge(0, money);         //0微信，1支付宝
                    } else if (isSelect == 2) {
                        recharge(1, money);
                    } else {
                        ToastUtils.showToastShort(mContext, "请选择支付方式");
                    }
                } else {
                    ToastUtils.showToastShort(mContext, "请输入充值金额");
                }
                break;
        }
    }

    /**
     * Sends the amount in hundredths, rounded to the nearest one. For example, "0.29" becomes
     * 28.999999999999996 and is sent as "29". The reply arrives in onSuccess under request code 1.
     */
    private void recharge(int payType, String money) {
        String total_fee;
        try {
            // Math.round returns a long, so the fee always goes out as a whole number with no
            // decimal point; for example, "12.5" becomes "1250".
            total_fee = "" + Math.round(Double.parseDouble(money) * 100);
        } catch (NumberFormatException e) {
            ToastUtils.showToastShort(mContext, "请输入充值金额");
            return;
        }
        // Records the method before posting, so the reply is parsed for the method that was
        // submitted even if the user taps the other option while waiting. payType 0 gives 1 and
        // payType 1 gives 2.
        requestSelect = payType + 1;
        Map<String, Object> params = new HashMap<>();
        // The head map is built from the same total_fee string that is sent below, and user_id is
        // read from the "seqid" preference.
        params.put("head", AppVersionUtils.getMapByTotal_fee(mContext, total_fee));
        params.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        params.put("pay_type", payType + "");
        params.put("total_fee", total_fee);
        // onSuccess acts only on request code 1.
        HttpManager.post(mContext, 1, Constact.base + "pay/recharge.do", params, this);
    }

    @Override
    public void onSuccess(int requestCode, String jsonObject, Object obj) {
        Log.e("liyunte", "result============" + jsonObject);
        // The reply parser is chosen by the method that was selected at submit.
        if (requestCode == 1) {
            // Alipay: each string in data is passed to payAli in list order.
            if (requestSelect == 2) {
                PayAliBean payAliBean = new Gson().fromJson(jsonObject, PayAliBean.class);
                if (payAliBean != null && payAliBean.getData() != null && payAliBean.getData().size() > 0) {
                    if (payAliBean != null) {
                        List<String> alis = payAliBean.getData();
                        for (int i = 0; i < alis.size(); i++) {
                            payManager.payAli(alis.get(i));
                        }
                    }
                }
            } else if (requestSelect == 1) {
                // WeChat: only the first data element is used. Its fields are copied into a PayReq
                // whose extData is fixed at "SUCCESS".
                RootBean<PayWXBean> payWXBean = RootBean.fromJson(jsonObject, PayWXBean.class);
                if (payWXBean != null && payWXBean.getData() != null && payWXBean.getData().size() > 0) {
                    // The prepay id is kept in the field as well as being placed in the request.
                    prepayid = payWXBean.getData().get(0).getPrepayid();
                    PayReq request = new PayReq();
                    request.appId = payWXBean.getData().get(0).getAppid();
                    request.extData = "SUCCESS";
                    request.partnerId = payWXBean.getData().get(0).getPartnerid();
                    request.prepayId = payWXBean.getData().get(0).getPrepayid();
                    request.nonceStr = payWXBean.getData().get(0).getNoncestr();
                    request.sign = payWXBean.getData().get(0).getSign();
                    request.timeStamp = payWXBean.getData().get(0).getTimestamp();
                    request.packageValue = payWXBean.getData().get(0).getPackageX();
                    payManager.payWX(payWXBean.getData().get(0).getAppid(), request);
                }
            }
        }

    }

    /**
     * Failures and errors leave the screen as it is and show no message.
     */
    @Override
    public void onFail(int requestCode, String info, Object obj) {

    }

    @Override
    public void onError(int requestCode) {

    }


    /**
     * Handles "payresult" broadcasts. The "payment" extra picks one of two branches, and
     * "successorfail" picks the outcome: 1 success, 2 cancel, 3 failure, and, in the first branch
     * only, 4 waiting for confirmation. A missing extra defaults to 0, which matches no case, so
     * nothing happens.
     */
    private class MyBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("payresult")) {
                switch (intent.getIntExtra("payment", 0)) {
                    case 1:
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:
                                // Success is the only outcome that closes the screen; the other
                                // outcomes only show a toast, so the user can submit again.
                                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_wallet");
                                Log.e("liyunte", "支付成功");
                                ToastUtils.showToastShort(mContext, "支付成功");
                                finish();
                                break;
                            case 2:
                                Log.e("liyunte", "支付取消");
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            case 3:
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            case 4:
                                Toast.makeText(context, "等待确认", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                        }
                        break;
                    case 2:
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:
                                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_wallet");
                                ToastUtils.showToastShort(mContext, "支付成功");
                                finish();
                                break;
                            case 2:
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            case 3:
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver that initView registered, so no result is delivered after the
        // activity is destroyed.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, myBroad);
        super.onDestroy();
    }
}
