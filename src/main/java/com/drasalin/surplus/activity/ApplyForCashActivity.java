/*
 * Withdrawal screen. On start it asks the server for the user's withdrawable balance (request tag
 * 1) and stores it in allPrice as a decimal string. The user picks a bank card through
 * SelectBankCardActivity and types an amount into price; the confirm button turns red only while
 * the card, the amount and the balance all pass their checks. Confirming opens a six-digit
 * password keyboard, whose callback turns the amount into whole hundredths and sends the
 * withdrawal (tag 2). On success a refresh_wallet broadcast is sent and the screen closes.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.UserBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.PasswordKeyBoard;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class ApplyForCashActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.apply_for_cash_title)
    TitleView applyForCashTitle;
    @BindView(R.id.apply_for_cash_bank)
    LinearLayout applyForCashBank;
    @BindView(R.id.apply_for_cash_right_go)
    TextView applyForCashRightGo;
    @BindView(R.id.apply_for_cash_price)
    EditText applyForCashPrice;
    @BindView(R.id.apply_for_cash_can_cash_price)
    TextView applyForCashCanCashPrice;
    @BindView(R.id.apply_for_cash_all_cash)
    TextView applyForCashAllCash;
    @BindView(R.id.apply_for_cash_entry_cash)
    TextView applyForCashEntryCash;
    @BindView(R.id.tv_apply_card_name)
    TextView tvApplyCardName;
    @BindView(R.id.tv_apply_card_num)
    TextView tvApplyCardNum;
    /**
     * Starts empty, and isAmount rejects an empty string, so the amount checks fail until the
     * balance request succeeds.
     */
    private String allPrice="";
    private PasswordKeyBoard passwordKeyBoard;
    private String price="";
    /**
     * Stays empty until a card is returned from SelectBankCardActivity; every check on the confirm
     * path first requires it to be non-empty.
     */
    private String cardNum="";
    private String cardName;

    @Override
    public int getContentId() {
        return R.layout.activity_apply_for_cash;
    }

    @Override
    public void initView() {

        applyForCashTitle.getTitleMore().setVisibility(View.GONE);
        applyForCashTitle.getTitleName().setText("申请提现");
        StringUtils.setText(mContext,applyForCashTitle.getTitleBack());
        StringUtils.setText(mContext,applyForCashRightGo);
    }

    @Override
    public void initData() {

        getDefaultUserInfo();
        passwordKeyBoard=new PasswordKeyBoard(mContext, applyForCashBank);
        passwordKeyBoard.setContent("请输入提现密码");
        passwordKeyBoard.setTitle("请输入提现密码");
        passwordKeyBoard.setOnPasswordCallBack(new PasswordKeyBoard.OnPasswordCallBack() {
            @Override
            public void onCallBack(String password) {
                // Shorter input is ignored, so the request goes out only once the sixth digit is
                // entered.
                if (password.length()==6){

                    passwordKeyBoard.close();
                    int prices=0;
                    // The server takes whole hundredths: "12.5" times 100 gives 1250.0, sent as
                    // "1250". Math.round, rather than a plain cast, keeps a product that lands a
                    // hair below a whole number from dropping one unit.
                    Double tod=Double.parseDouble(price)*100;
                    prices=(int)Math.round(tod);
                    withDraw(cardNum,""+prices,password);
                }
            }
        });

        applyForCashPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                price=s.toString();
                // The same four conditions as the confirm click: a card is chosen, both strings
                // parse, and the amount is no more than the balance. For example, price "20" with
                // allPrice "12.5" shows the gray button.
                if (!TextUtils.isEmpty(cardNum)&&isAmount(price)&&isAmount(allPrice)&&Double.parseDouble(price)<=Double.parseDouble(allPrice)){

                    applyForCashEntryCash.setBackgroundResource(R.drawable.bt_shape_radio_red);
                }else {

                    applyForCashEntryCash.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
    }

    @Override
    public void initEvent() {

        applyForCashTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback)
                    finish();
            }
        });
    }

    private void getDefaultUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        // Tag 1 routes the reply to the balance branch of onSuccess.
        HttpManager.post(mContext, 1, Constact.base + "user/getDefaultUserInfo.do", map, this);
    }

    /**提现
     * @param bank_no //银行卡 卡号
     * @param total_fee //提现金额
     * @param balance_pwd //支付密码
     *
     * */
    private void withDraw(String bank_no,String total_fee,String balance_pwd) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other requests, this head is built with the fee passed in.
        map.put("head", AppVersionUtils.getMapByTotal_fee(mContext,total_fee));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("bank_no", bank_no);
        map.put("total_fee", total_fee);
        map.put("balance_pwd", balance_pwd);
        // Tag 2 routes the reply to the success branch of onSuccess, which closes the screen.
        HttpManager.post(mContext, 2, Constact.base + "pay/withDraw.do", map, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 1 matches the card picker started from the bank row. The intent must
            // carry "card" and "card_name".
            if (requestCode == 1) {
                if (requestCode == 1) {

                    cardNum = data.getStringExtra("card");
                    cardName = data.getStringExtra("card_name");
                    tvApplyCardName.setText(cardName);
                    // Masks the number by keeping the first four and last three digits. For
                    // example, "6222000011112222" becomes "6222  ****  ****  ****  222". A number
                    // of four digits or fewer leaves the number text unchanged.
                    if (cardNum.length()>4){

                        tvApplyCardNum.setText(cardNum.substring(0,4)+"  ****  ****  ****  "+cardNum.substring(cardNum.length()-3,cardNum.length()));
                    }
                }
            }
        }
    }

    @OnClick({R.id.apply_for_cash_bank, R.id.apply_for_cash_all_cash, R.id.apply_for_cash_entry_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.apply_for_cash_bank:
                // Request code 1 is the one onActivityResult checks for the selected card.
                startActivityForResult(new Intent(mContext, SelectBankCardActivity.class),1);
                break;
            case R.id.apply_for_cash_all_cash:

                // With no valid balance loaded yet, tapping "withdraw all" does nothing.
                if (!isAmount(allPrice))
                    break;
                price=allPrice;
                // Setting the text fires afterTextChanged, which assigns price again and recolors
                // the button. A balance "12.5" goes through parseDouble and shows as "12.5".
                applyForCashPrice.setText(""+Double.parseDouble(allPrice));
                break;
            case R.id.apply_for_cash_entry_cash:

                if (!TextUtils.isEmpty(cardNum)&&isAmount(price)&&isAmount(allPrice)&&Double.parseDouble(price)<=Double.parseDouble(allPrice)){

                  // Withdrawal needs a payment password already stored under "balance_pwd";
                  // without one, the user is sent to set it first.
                  if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,"balance_pwd"))){

                      passwordKeyBoard.setPrice(price);
                      passwordKeyBoard.show();
                  }else {
                      ToastUtils.showToastShort(mContext,"您还没有设置支付密码，请先设置支付密码再提现");
                      startActivity(new Intent(mContext,FirstSettingPayPasswordActivity.class));
                  }

                }else {

                    // Explains why the button is disabled, checked in order: no card, then no
                    // amount, then an amount above the balance. If none of these applies, for
                    // example a non-numeric amount, nothing is shown.
                    if (TextUtils.isEmpty(cardNum)){
                        ToastUtils.showToastShort(mContext,"请先选择银行卡");
                        return;
                    }

                    if (TextUtils.isEmpty(price)){
                        ToastUtils.showToastShort(mContext,"请先输入金额");
                        return;
                    }

                    if (isAmount(price)&&isAmount(allPrice)&&Double.parseDouble(price)>=Double.parseDouble(allPrice)){
                        ToastUtils.showToastShort(mContext,"当前输入的金额不能大于可提现金额");
                        return;
                    }
                }



                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {

        if (tag==1){
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
            // The first user record's total_fee is read only if the reply, its list and that field
            // are all present.
            if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0&&!TextUtils.isEmpty(bean.getData().get(0).getTotal_fee())){

                // total_fee comes in hundredths: "1250" divided by 100.0 gives 12.5, stored as
                // "12.5". Integer.parseInt throws on a value that is not a whole number.
                allPrice=(Integer.parseInt(bean.getData().get(0).getTotal_fee())/100.0+"");
                applyForCashCanCashPrice.setText(allPrice);
            }

        }else if (tag==2){
            ToastUtils.showToastShort(mContext,"申请提现成功");
            // Screens listening for refresh_wallet can reload the balance before this one closes.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext,"refresh_wallet");
            finish();
        }
    }

    /**
     * True for anything Double.parseDouble accepts, such as "12.5", " 3 " or "1e3". False for ""
     * and other text that throws NumberFormatException.
     */
    private static boolean isAmount(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Failed and errored requests get no handling here, so the screen stays as it was.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
