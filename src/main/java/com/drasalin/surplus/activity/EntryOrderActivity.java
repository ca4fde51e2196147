/*
 * Drives the order-confirmation screen. It loads the cart items, default address, wallet balance,
 * member level, master-card info and a pre-order amount, each through `HttpManager.post` with its
 * own integer tag. `onSuccess` and `onFail` then branch on that tag. Pressing submit creates the
 * order (tag 6), and the returned gather order number opens the pay-way dialog. The chosen method
 * then posts a wallet, WeChat or Alipay request, or opens `DaiFuActivity`. The outcome comes back
 * through the "payresult" broadcast, the tag 9 response or `onActivityResult`. On success each of
 * these opens `MyOrdersActivity`, broadcasts "refresh_shop" and finishes. The shared fields
 * `allmoney`, `total_logistics_fee`, `count`, `adress` and `out_trade_no` carry state between
 * these asynchronous callbacks.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.EntryOderGoodsListAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.AdressBean;
import com.drasalin.surplus.bean.BuyNowBean;
import com.drasalin.surplus.bean.CreatOrderBean;
import com.drasalin.surplus.bean.GetShoppingListInfoBean;
import com.drasalin.surplus.bean.MedicalInfoBean;
import com.drasalin.surplus.bean.MyBean;
import com.drasalin.surplus.bean.PayAliBean;
import com.drasalin.surplus.bean.PayWXBean;
import com.drasalin.surplus.bean.PreOrderBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.UserBean;
import com.drasalin.surplus.bean.UserVipLevelBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.PayManager;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.PasswordKeyBoard;
import com.drasalin.surplus.view.PayWayBottomDialog;
import com.drasalin.surplus.view.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for every HTTP request it sends and for the pay-way dialog's menu clicks,
 * so both interfaces route back into this one activity.
 */
public class EntryOrderActivity extends BaseActivity implements OnHttpCallBack, PayWayBottomDialog.OnBottomMenuItemClickListener {

    /**
     * Bottom sheet offering the six payment choices listed in `initView`. It is shown only once
     * `makeOrder` returns an order number, or again on a later `makeOrder` failure if an earlier
     * order number is still held.
     */
    PayWayBottomDialog payWayDialog;
    @BindView(R.id.entry_order_title)
    TitleView entryOrderTitle;//标题
    @BindView(R.id.entry_order_user_name)
    TextView entryOrderUserName;//收货人的用户名字
    @BindView(R.id.entry_order_user_phone)
    TextView entryOrderUserPhone;//收货人的电话
    @BindView(R.id.entry_order_user_address)
    TextView entryOrderUserAddress;//收货人地址
    @BindView(R.id.entry_order_person_info)
    LinearLayout entryOrderPersonInfo;//个人信息
    @BindView(R.id.entryorder_goods_list)
    RecyclerView entryorderGoodsList;//支付订单列表
    @BindView(R.id.entry_order_vip_level)
    TextView tvVipLevel;//会员等级
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;//支付方式
    @BindView(R.id.tv_entry_order_right_ic)
    TextView tv_entry_order_right_ic;//支付方式旁边图标
    @BindView(R.id.tv_order_address_detail)
    TextView tvOrderAddressDetail;//收货地址详细地址
    @BindView(R.id.entry_order_buyer_message)
    EditText entryOrderBuyerMessage;//买家留言
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.entry_order_amount_all_money)
    TextView entryOrderAmountAllMoney;//购买商品全部价格
    @BindView(R.id.entry_order_freight_money)
    TextView entryOrderFreightMoney;//运费
    @BindView(R.id.entry_order_amount_paid_money)
    TextView entryOrderAmountPaidMoney;//实际付的价格
    @BindView(R.id.entry_order_submit)
    Button entryOrderSubmit;//提交订单
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;


    /**
     * Holds `is_mcard` of the last cart item matched in the tag 1 response, and is sent as
     * `card_type` for every medical-card submission regardless of which item the card belongs to.
     */
    private int mCardType;
    /**
     * Registered for three actions in `initView` and unregistered in `onDestroy`.
     */
    private MyBroad myBroad;
    private PayManager payManager;
    private String prepayid;
    /**
     * Mirrors `out_trade_no` after `makeOrder` succeeds. Being non-empty marks that an order
     * already exists, which `onFail` uses to reopen the pay dialog.
     */
    private String orderNumner = "";
    private PasswordKeyBoard passwordKeyBoard;
    /**
     * Sum of count times unit price over the matched cart items, in the same unit as the freight
     * fee since the two are added before dividing by 100. It is only ever added to, so each tag 1
     * response accumulates onto it.
     */
    private double allmoney;
    /**
     * Kept as the server string and parsed to a double only when the balance option is chosen. It
     * stays null until the tag 10 response brings a non-empty value.
     */
    private String walletMoney;//钱包余额
    private int total_logistics_fee;//运费 单位是分
    /**
     * First string of the pre-order response. It is displayed as-is in yuan and passed to the
     * password keyboard as the price.
     */
    private String premoney;//预支付的金额
    private LinearLayoutManager linearLayoutManager;
    private EntryOderGoodsListAdapter adapter;
    /**
     * Gather order number returned by `makeOrder`. The wallet, WeChat, Alipay and proxy-payment
     * paths all send it, so none of them can work before an order is created.
     */
    private String out_trade_no;
    /**
     * Comma-separated cart ids as received in the "shopcar" extra. It is sent unchanged to
     * `makeOrder` and `preMakeOrder`, and split again per medical-card submission.
     */
    private String shopCar;//传过来的
    //存放购物车id的list
    private List<String> seqList = new ArrayList<>();
    private BuyNowBean.DataBean.EtShoppingCarBean etShoppingBean;//传过来的
    /**
     * `seqid` of the address whose `px` equals 1. Submission requires this to be non-null.
     */
    private String adress;//存放地址
    private List<AdressBean> data1;//存放完整地址信息
    private List<BuyNowBean.DataBean.AddresslistBean> addressList = new ArrayList<>();
    private List<GetShoppingListInfoBean.DataBean.AddresslistBean> shopAddressList = new ArrayList<>();
    private List<GetShoppingListInfoBean.DataBean.ShoppingCarListBean> shopShoppingCarList = new ArrayList<>();
    /**
     * Every matched cart item, appended on each tag 1 response. The submit check and the
     * pending-card count read this list.
     */
    private List<MyBean.DataBean> goodsList = new ArrayList<>();
    /**
     * Starts as the total quantity of items with a non-zero `is_mcard`. It drops by one per
     * successful medical-card submission, and submit is blocked while it is above zero.
     */
    private int count;//待完善医疗卡信息的商品数量
    private String member_discount;

    @Override
    public int getContentId() {
        return R.layout.activity_entryorder;
    }

    @Override
    public void initView() {
        // Fixes the screen to portrait regardless of device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //判断是否绑定手机号
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {

            //没有绑定手机号，跳转到绑定手机号的界面
            Intent intent = new Intent(mContext, BinderPhoneActivity.class);
            intent.putExtra("member_pwd", SharedPreferenceUtils.getFromSharedPreference(mContext, "member_pwd"));
            startActivity(intent);
            ToastUtils.showToastShort(mContext, "请绑定手机号");
        }
        /**
         * 获取购物车信息
         */
        getShoppingCar();

        /**
         * 获取主卡信息
         */
        getMainCardInfo();

        /**
         * 获取用户会员等级
         */
        getUserVipLevel();

        seqList.clear();
        StringUtils.setText(mContext, entryOrderTitle.getTitleBack());
        StringUtils.setText(mContext, tv_entry_order_right_ic);
        entryOrderTitle.getTitleName().setText("确认订单");
        entryOrderTitle.getTitleMore().setVisibility(View.GONE);
        member_discount = SharedPreferenceUtils.getFromSharedPreference(mContext, "member_discount");
        Log.e("zlg", "会员折扣===========" + member_discount);
        // `reverseLayout` is true, so the adapter's first item is laid out at the bottom of the
        // list.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true);
        entryorderGoodsList.setLayoutManager(linearLayoutManager);
        adapter = new EntryOderGoodsListAdapter(mContext);
        // The "shopcar" extra must be present, because `getSeqid` calls `contains` on it directly.
        shopCar = getIntent().getStringExtra("shopcar");

        // The tag 1 handler keeps only cart rows whose `seqid` appears in this list. The list must
        // therefore be filled before that response is processed, or nothing would be shown or
        // totalled.
        seqList.addAll(getSeqid(shopCar));


        entryorderGoodsList.setAdapter(adapter);
        //自动滑动到底部
        scrollview.scrollTo(0, entryOrderSubmit.getBottom());//滚动到Button的底部
        // These ids are the clickable rows of the dialog layout. Each one is matched by a case in
        // `onBottomMenuItemClick`, and any id missing here would never reach that switch.
        int[] clickId = new int[]{R.id.rl_pay_way_balance, R.id.rl_pay_way_weixin, R.id.rl_pay_way_zhifubao, R.id.rl_pay_way_cancle,R.id.rl_pay_way_weixin_daifu,R.id.rl_pay_way_zhifubao_daifu};
        payWayDialog = new PayWayBottomDialog(mContext, R.layout.dialog_bottom_layout, clickId);
        payWayDialog.setOnBottomMenuItemClickListener(this);

        myBroad = new MyBroad();
        payManager = new PayManager(mContext);
        //注册广播
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_default_adress", myBroad);
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "payresult", myBroad);
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "commitMcardAction", myBroad);

        //预下单获取实付款
        preMakeOrder();
    }

    @Override
    public void initData() {
        /**
         * 获取用户钱包余额
         */
        getDefaultUserInfo();
        //获取默认地址
        getMemberAdd();

        // The keyboard is anchored to the title view. Its callback fires on input, and a payment
        // request is sent only when the entered string is exactly six characters.
        passwordKeyBoard = new PasswordKeyBoard(mContext, entryOrderTitle);
        passwordKeyBoard.setContent("本次支付");
        passwordKeyBoard.setTitle("请输入支付密码");
        passwordKeyBoard.setOnPasswordCallBack(new PasswordKeyBoard.OnPasswordCallBack() {
            @Override
            public void onCallBack(String string) {
                if (string.length() == 6) {
                    // Pays against the order number from `makeOrder`. The keyboard is only shown
                    // from the balance option, which exists only after an order was created.
                    walletPay(string, out_trade_no);
                }
            }
        });
    }

    private void getShoppingCar() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 1 returns the user's whole cart. The handler filters it down to the ids passed in,
        // then prices the remaining rows.
        HttpManager.post(mContext, 1, Constact.base + "pay/getShoppingCar.do", map, this);

    }


    @Override
    public void initEvent() {
        entryOrderTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    // The back control closes the screen without any confirmation, leaving any
                    // created order unpaid.
                    finish();
                }
            }
        });

        adapter.setOnClickDeleterListener(new EntryOderGoodsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position, MyBean.DataBean bean) {
                // Tapping a goods row opens its detail page, keyed by the item's `goods_id` rather
                // than its cart `seqid`.
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("seqid", bean.getGoods_id());
                Log.e("liyunte", "seqid===============" + bean.getGoods_id());
                startActivity(intent);
            }
        });
        // 1 means the buy-now path and 0 means checkout from the cart. Any other value, including
        // the default -1, leaves the freight at zero and the address lists empty.
        int isBuyNow = getIntent().getIntExtra("isBuyNow", -1);
        if (isBuyNow == 1) {
            addressList = (List<BuyNowBean.DataBean.AddresslistBean>) getIntent().getSerializableExtra("addresslist");
            etShoppingBean = (BuyNowBean.DataBean.EtShoppingCarBean) getIntent().getSerializableExtra("etShoppingCar");
            shopCar = getIntent().getStringExtra("shopcar");
            Log.e("zlg", "shopCar==============" + shopCar);
            // Freight is in fen. For example, 1250 becomes `String.format("%.2f", 12.5)`, which is
            // "12.50". The "etShoppingCar" extra must be present here.
            total_logistics_fee = etShoppingBean.getTotal_logistics_fee();
            entryOrderFreightMoney.setText("运费" + " ： ￥ " + String.format("%.2f", ((double) total_logistics_fee / 100)));

        } else if (isBuyNow == 0) {
            shopAddressList = (List<GetShoppingListInfoBean.DataBean.AddresslistBean>) getIntent().getSerializableExtra("shopAddresslist");
            shopShoppingCarList = (List<GetShoppingListInfoBean.DataBean.ShoppingCarListBean>) getIntent().getSerializableExtra("shopShoppingCarList");
            for (int i = 0; i < shopShoppingCarList.size(); i++) {
                // Adds each cart row's freight onto the current value. For example, rows of 500
                // and 800 give 1300 fen, which displays as 13.00.
                total_logistics_fee = total_logistics_fee + shopShoppingCarList.get(i).getTotal_logistics_fee();
            }
            entryOrderFreightMoney.setText("运费" + " ： ￥ " + String.format("%.2f", ((double) total_logistics_fee / 100)));
        }

        /**
         * 获取用户主卡信息
         */
        getMainCardInfo();
    }

    /**
     * 提交商品订单
     */
    private void creatOrder(String shopcar, String orderaddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("shopcar", shopcar);
        // The buyer's message is sent only when non-empty, so an empty note omits the "remark" key
        // entirely.
        if (!TextUtils.isEmpty(entryOrderBuyerMessage.getText().toString())) {

            map.put("remark", entryOrderBuyerMessage.getText().toString());
        }
        map.put("orderaddress", orderaddress);
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // On success, tag 6 yields the order number and opens the pay dialog. On failure, the
        // dialog reopens only if an earlier order number exists.
        HttpManager.post(mContext, 6, Constact.base + "pay/makeOrder.do", map, this);
    }

    /**
     * 预下单,获取优惠后的实付款
     */
    private void preMakeOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Uses the `shopCar` field as it stands at call time, which is the value read from the
        // intent just before in `initView`.
        map.put("shopcar", shopCar);
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        Log.e("zlg", "请求入参---" + map.toString());
        HttpManager.post(mContext, 11, Constact.base + "pay/preMakeOrder.do", map, this);
    }

    private void payAli() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("gather_order_no", out_trade_no);
        // Tag 2 returns a list of strings, and each one is handed to `PayManager.payAli` in order.
        HttpManager.post(mContext, 2, Constact.base + "alipay/aliapp.do", map, this);
    }

    /**
     * 微信支付
     */
    private void payWX() {

        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("gather_order_no", out_trade_no);
        // Tag 5 returns the WeChat signing fields, which are copied into a `PayReq` in
        // `onSuccess`.
        HttpManager.post(mContext, 5, Constact.base + "wxpay/wxapp.do", map, this);
    }

    /**
     * 钱包支付
     */
    private void walletPay(String balance_pwd, String gather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("balance_pwd", balance_pwd);
        map.put("gather_order_no", gather_order_no);
        // Tag 9 success clears and closes the keyboard, then moves to the orders list. Any failure
        // is shown as a toast by the catch-all branch in `onFail`.
        HttpManager.post(mContext, 9, Constact.base + "pay/walletPay.do", map, this);
    }

    /**
     * 获得用户钱包余额
     */
    private void getDefaultUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 10 supplies the balance string that gates the wallet option in the pay dialog.
        HttpManager.post(mContext, 10, Constact.base + "user/getDefaultUserInfo.do", map, this);
    }

    /**
     * 获得默认地址
     */
    private void getMemberAdd() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 4 returns the user's addresses, and the one with `px` equal to 1 becomes the
        // delivery address.
        HttpManager.post(mContext, 4, Constact.base + "user/getMemberAdd.do", map, this);
    }

    /**
     * 获取用户会员等级
     */
    private void getUserVipLevel() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 15 fills the member-level text. A failure is only logged, never shown to the user.
        HttpManager.post(mContext, 15, Constact.base + "user/getMemberLvByUserid.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("liyunte", "result =================== " + result);

        // The same callback serves every request, so each branch must parse `result` into the bean
        // type its own request returns.
        if (tag == 1) {
            //购物车
            RootBean<MyBean.DataBean> bean = RootBean.fromJson(result, MyBean.DataBean.class);

            List<MyBean.DataBean> list = new ArrayList<>();
            list.clear();
            if (bean != null && bean.getData() != null) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Keeps the cart rows whose `seqid` appears in `seqList`. An id listed twice
                    // adds the row twice, doubling its share of the total.
                    for (int j = 0; j < seqList.size(); j++) {
                        if (seqList.get(j).equals(bean.getData().get(i).getSeqid() + "")) {
                            list.add(bean.getData().get(i));
                            goodsList.add(bean.getData().get(i));
                            // Overwritten on each match, so the last matched item's card type
                            // wins.
                            mCardType = bean.getData().get(i).getIs_mcard();
                        }
                    }
                }

                double danjia;
                for (int h = 0; h < list.size(); h++) {
                    danjia = 0;
                    // `is_discount` 0 takes the original price. A value of 1 scales it by (100 −
                    // `member_discount`) / 100, so a price of 2000 with a discount of 15 becomes
                    // 0.85 × 2000 = 1700. Any other value leaves the unit price at 0.
                    if (list.get(h).getGoodsInfo().getIs_discount() == 0) {
                        danjia = list.get(h).getGoodsInfo().getOriginal_price();
                    } else if (list.get(h).getGoodsInfo().getIs_discount() == 1) {
                        danjia = (double) (100.0 - list.get(h).getGoodsInfo().getMember_discount()) / 100;
                        danjia = danjia * Double.parseDouble(list.get(h).getGoodsInfo().getOriginal_price() + "");
                    }
                    // Every selected spec with `fee_attr` 1 replaces the base price with its
                    // `rule_price`, discounted the same way when `is_discount` is 1. Later
                    // matching specs overwrite earlier ones, so the last one wins.
                    if (list.get(h).getGoodsInfo().getSelectlists() != null && list.get(h).getGoodsInfo().getSelectlists().size() > 0) {
                        for (int k = 0; k < list.get(h).getGoodsInfo().getSelectlists().size(); k++) {
                            if (list.get(h).getGoodsInfo().getSelectlists().get(k).getFee_attr() == 1 && list.get(h).getGoodsInfo().getIs_discount() == 0) {
                                danjia = Double.parseDouble(list.get(h).getGoodsInfo().getSelectlists().get(k).getRule_price());
                            } else if (list.get(h).getGoodsInfo().getSelectlists().get(k).getFee_attr() == 1 && list.get(h).getGoodsInfo().getIs_discount() == 1) {
                                danjia = (double) (100.0 - list.get(h).getGoodsInfo().getMember_discount()) / 100;
                                danjia = danjia * Double.parseDouble(list.get(h).getGoodsInfo().getSelectlists().get(k).getRule_price());
                            }

                        }
                    }

                    // For example, count 2 at 1700 adds 3400. With 1300 fen of freight, the total
                    // line then shows (3400 + 1300) / 100 = 47.00.
                    allmoney += (list.get(h).getCount() * danjia);
                }
                // Iterates all of `goodsList`, so repeated tag 1 responses would re-add quantities
                // already counted.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).getIs_mcard() != 0) {
                        count = count + goodsList.get(i).getCount();
                    }
                }
                // Uses whatever `total_logistics_fee` holds when this response arrives. If it
                // arrives before `initEvent` sets the freight, the total excludes it.
                entryOrderAmountAllMoney.setText("总金额：" + "￥" + String.format("%.2f", (double) (allmoney + total_logistics_fee) / 100));
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
            }
        } else if (tag == 2) {
            PayAliBean bean = new Gson().fromJson(result, PayAliBean.class);
            if (bean != null) {
                List<String> listAli = bean.getData();

                // Each string in the response data starts one Alipay call, so a multi-element list
                // starts several.
                for (int i = 0; i < listAli.size(); i++) {
                    Log.e("zlg", "Ali========" + listAli.get(i));
                    payManager.payAli(listAli.get(i));
                }
            }

        } else if (tag == 4) {
            //收货地址
            Log.e("liyunte", "地址：result" + result);
            RootBean<AdressBean> bean = RootBean.fromJson(result, AdressBean.class);
            // Kept even when empty, because the submit handler checks both `data1` and `adress`.
            data1 = bean == null ? null : bean.getData();

            // With no addresses, placeholder text is restored but `adress` keeps any value from an
            // earlier response.
            if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                ToastUtils.showToastShort(mContext, "您还没有设置默认收货地址，请先设置默认收货地址");
                entryOrderUserName.setText("姓名");
                entryOrderUserPhone.setText("联系电话");
                entryOrderUserAddress.setText("收货地址");
                tvOrderAddressDetail.setText("详细地址");
            } else {
                for (int i = 0; i < data1.size(); i++) {
                    // If several entries have `px` 1, the last one is displayed and used. If none
                    // do, the previous address and text stay.
                    if (data1.get(i).getPx() == 1) {
                        adress = data1.get(i).getSeqid();
                        entryOrderUserName.setText(data1.get(i).getNickname());
                        entryOrderUserPhone.setText(data1.get(i).getUser_phone());
                        entryOrderUserAddress.setText(data1.get(i).getProvince() + " " + data1.get(i).getCity() + " " + data1.get(i).getArea());
                        tvOrderAddressDetail.setText(data1.get(i).getDetailed_address());


                    }
                }
            }

        } else if (tag == 5) {
            //微信支付
            RootBean<PayWXBean> bean = RootBean.fromJson(result, PayWXBean.class);
            if (bean != null) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    prepayid = bean.getData().get(0).getPrepayid();
                    PayReq payReq = new PayReq();
                    payReq.appId = bean.getData().get(0).getAppid();
                    // `extData` is a fixed marker string passed through to the WeChat SDK request.
                    payReq.extData = "SUCCESS";
                    payReq.partnerId = bean.getData().get(0).getPartnerid();
                    payReq.prepayId = bean.getData().get(0).getPrepayid();
                    payReq.nonceStr = bean.getData().get(0).getNoncestr();
                    payReq.sign = bean.getData().get(0).getSign();
                    payReq.timeStamp = bean.getData().get(0).getTimestamp();
                    payReq.packageValue = bean.getData().get(0).getPackageX();
                    // Only the first element of the response is used. An empty or missing list
                    // sends nothing and gives no feedback.
                    payManager.payWX(bean.getData().get(0).getAppid(), payReq);

                }
            }
        } else if (tag == 6) {
            //提交订单
            RootBean<CreatOrderBean> bean = RootBean.fromJson(result, CreatOrderBean.class);
            // The cart-refresh broadcast goes out before the order number is read, because the
            // items have just been turned into an order.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
            // Assumes `data` holds at least one element once the request succeeded.
            out_trade_no = bean.getData().get(0).getOut_trade_no();
            orderNumner = out_trade_no;
            // An empty order number is treated as a missing address, and no payment is offered.
            if (!TextUtils.isEmpty(orderNumner)) {
                payWayDialog.show();
            } else {
                ToastUtils.showToastShort(mContext, "请先设置默认收货地址，再支付");
            }
        } else if (tag == 9) {
            //钱包支付
            if (passwordKeyBoard != null) {
                // Resets the keyboard so a later show starts with blank input.
                passwordKeyBoard.setPassword("");
                passwordKeyBoard.close();
            }
            ToastUtils.showToastShort(mContext, "支付成功");
            Intent intent_send = new Intent(mContext, MyOrdersActivity.class);
            intent_send.putExtra("selectPosition", 2);
            startActivity(intent_send);
            // 发送一个无序广播
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
            finish();
        } else if (tag == 10) {
            //钱包余额
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);

            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // An empty `total_fee` keeps the previous `walletMoney`, possibly null, which
                // later hides the wallet option behind the insufficient-balance toast.
                if (!TextUtils.isEmpty(bean.getData().get(0).getTotal_fee())) {
                    walletMoney = bean.getData().get(0).getTotal_fee();
                }
            }
        } else if (tag == 11) {
            PreOrderBean bean = new Gson().fromJson(result, PreOrderBean.class);
            premoney = bean.getData().get(0);
            Log.e("zlg", "预订单==============" + premoney);
            // Unlike the other amounts, this value is formatted without dividing by 100, so the
            // server string is already in yuan.
            entryOrderAmountPaidMoney.setText("实付金额：" + "￥" + String.format("%.2f", Double.parseDouble(premoney)));
        } else if (tag == 12) {
            // Each successful medical-card save reduces the pending count. Once it reaches 0, the
            // submit button proceeds to order creation.
            count = count - 1;

            Intent intent = new Intent();
            // Relays the server result to the card form through an "addSuccess" broadcast, with
            // `isClick` set true.
            intent.putExtra("isSuccess", result).putExtra("isClick", true).setAction("addSuccess");
            sendBroadcast(intent);
        } else if (tag == 14) {
            RootBean<MedicalInfoBean> beanRootBean = RootBean.fromJson(result, MedicalInfoBean.class);
            if (beanRootBean.getData() != null && beanRootBean.getData().size() > 0) {
                List<MedicalInfoBean> list1 = new ArrayList<>();
                // `list1` grows by one element per pass and is re-set on the adapter each time, so
                // the adapter ends up holding the full list.
                for (int i = 0; i < beanRootBean.getData().size(); i++) {
                    list1.add(beanRootBean.getData().get(i));
                    adapter.setMainInfoDataList(list1);
                    adapter.notifyDataSetChanged();
                }

            }
        } else if (tag == 15) {
            RootBean<UserVipLevelBean> levelBean = RootBean.fromJson(result, UserVipLevelBean.class);
            if (levelBean.getData() != null && levelBean.getData().size() > 0) {
                tvVipLevel.setText("会员等级：" + levelBean.getData().get(0).getLv_name());
            }

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        Log.e("liyunte", "result =================== " + result);
        // A failed `makeOrder` reopens the pay dialog when an order number from an earlier
        // successful call is still held, instead of showing the error.
        if (tag == 6) {
            if (!TextUtils.isEmpty(orderNumner)) {
                payWayDialog.show();
            }
        } else if (tag == 12) {

            Log.e("Guo", "error===============" + result);
            Intent intent = new Intent();
            intent.putExtra("error", result).setAction("errorMsg");
            sendBroadcast(intent);
        } else if (tag == 15) {
            Log.e("Guo", "getUserVipLevelError" + result);
        } else {
            Log.e("Guo", "error===============" + result);
            ToastUtils.showToastShort(mContext, result);
        }
    }

    @Override
    public void onError(int tag) {
        // Only logs, so a transport error leaves the screen as it was, with no message to the
        // user.
        Log.e("liyunte", "result =================== " + "Error");
    }


    @Override
    public void onBottomMenuItemClick(PayWayBottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.rl_pay_way_balance:
                String sum = String.format("%.2f", (double) (allmoney + total_logistics_fee) / 100);
                // Compares the balance with `allmoney` plus freight, the figure shown on the total
                // line, not with `premoney`. A null or empty balance counts as insufficient.
                if (!TextUtils.isEmpty(walletMoney) && Double.parseDouble(walletMoney) >= allmoney + total_logistics_fee) {
                    // A stored "balance_pwd" of "1" means a payment password exists. Otherwise the
                    // setup screen opens and this dialog stays visible.
                    if (!SharedPreferenceUtils.getFromSharedPreference(mContext, "balance_pwd").equals("1")) {
                        startActivity(new Intent(mContext, FirstSettingPayPasswordActivity.class));
                    } else {
                        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "balance_pwd")) && SharedPreferenceUtils.getFromSharedPreference(mContext, "balance_pwd").equals("1")) {
                            // The keyboard shows the pre-order amount. Its six-digit callback then
                            // triggers `walletPay`.
                            passwordKeyBoard.setPrice(premoney);
                            passwordKeyBoard.show();
                            dialog.dismiss();
                        }
                    }
                } else {
                    ToastUtils.showToastShort(mContext, "余额不足，请选择其它支付方式");
                }
                break;
            case R.id.rl_pay_way_weixin:
                payWX();
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_zhifubao:
                payAli();
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_cancle:
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_weixin_daifu:
                // WeChat proxy payment uses request code 2 and Alipay proxy payment uses code 1.
                // `onActivityResult` treats both the same way.
                startActivityForResult(new Intent(this, DaiFuActivity.class).putExtra("daiFuWay", 0).putExtra("orderNum", out_trade_no), 2);
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_zhifubao_daifu:
                startActivityForResult(new Intent(this, DaiFuActivity.class).putExtra("daiFuWay", 1).putExtra("orderNum", out_trade_no), 1);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Routes the three registered actions to an address reload, payment-result handling or a
     * medical-card submission.
     */
    private class MyBroad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An action other than these three falls through without effect.
            switch (intent.getAction()) {
                case "refresh_default_adress":

                    getMemberAdd();
                    break;
                case "payresult":
                    payMent(intent, context);
                    break;
                case "commitMcardAction":
                    getMcardInfo(intent);

                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the activity's receiver and lets the adapter release its own receiver before
        // the base teardown runs.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, myBroad);
        adapter.destoryReceiver();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.entry_order_person_info, R.id.entry_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.entry_order_person_info:
                Intent intent = new Intent(mContext, AdressActivity.class);
                // Opens address selection in order mode. A later "refresh_default_adress"
                // broadcast triggers a reload of the address.
                intent.putExtra("isOrderIn", 1);
                startActivity(intent);
                break;
            case R.id.entry_order_submit:
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    // Collects each item's card type as a string so membership of "1", "2" or "3"
                    // can be tested.
                    arrayList.add(goodsList.get(i).getIs_mcard() + "");
                }
                //判断医疗卡里是否有存在医疗商品
                if (arrayList.contains("1") || arrayList.contains("2") || arrayList.contains("3")) {

                    if (count > 0) {

                        Toast.makeText(mContext, "请先完善医疗卡信息", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both branches also require a loaded address list and a chosen default
                        // address id.
                        if (data1 != null && data1.size() > 0 && adress != null) {
                            creatOrder(shopCar, adress);
                        } else {
                            ToastUtils.showToastShort(mContext, "请设置默认收货地址");
                        }
                    }
                } else{
                    if (data1 != null && data1.size() > 0 && adress != null) {
                        creatOrder(shopCar, adress);
                    } else {
                        ToastUtils.showToastShort(mContext, "请设置默认收货地址");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is `Activity.RESULT_OK`. Any other result, including cancel, leaves the screen as it
        // is.
        if (resultCode == -1){
            if (requestCode == 1 || requestCode == 2){
                Log.e("liyunte", "支付成功");
                Intent intent_send = new Intent(mContext, MyOrdersActivity.class);
                intent_send.putExtra("selectPosition", 2);
                startActivity(intent_send);
                // 发送一个无序广播
                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

    }

    private void payMent(Intent intent, Context context) {
        // "payment" selects the channel and "successorfail" the outcome: 1 success, 2 cancel, 3
        // failure, and 4 pending, which only channel 1 handles. The default 0 does nothing.
        switch (intent.getIntExtra("payment", 0)) {
            case 1:
                switch (intent.getIntExtra("successorfail", 0)) {
                    case 1:
                        Log.e("liyunte", "支付成功");
                        Intent intent_send = new Intent(mContext, MyOrdersActivity.class);
                        intent_send.putExtra("selectPosition", 2);
                        startActivity(intent_send);
                        // 发送一个无序广播
                        BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case 2:
                        Log.e("liyunte", "支付取消");
                        Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(context, "等待确认", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case 2:
                switch (intent.getIntExtra("successorfail", 0)) {
                    case 1:
                        // Success navigates to the orders list, refreshes the cart through a
                        // broadcast and closes this screen, matching the wallet and proxy-payment
                        // paths.
                        Intent intent_send = new Intent(mContext, MyOrdersActivity.class);
                        intent_send.putExtra("selectPosition", 2);
                        startActivity(intent_send);
                        // 发送一个无序广播
                        BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case 2:

                        Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }


    /**
     * 当购物车id为多个的时候对购物车id分割
     */
    private List<String> getSeqid(String shopCar) {

        List<String> seqList = new ArrayList<>();
        // For example, "12,15" gives ["12", "15"] and "7" gives ["7"]. `split` drops trailing
        // empty strings, so "12," gives only ["12"].
        if (shopCar.contains(",")) {
            String[] arr = shopCar.split("\\,");
            // `Arrays.asList` returns a fixed-size view. The caller copies it into its own list
            // with `addAll`.
            seqList = Arrays.asList(arr);
            return seqList;
        } else {
            seqList.add(shopCar);
            return seqList;
        }
    }

    /**
     * 获取用户填写的信息
     */
    private void getMcardInfo(Intent intent) {
        String qq = intent.getStringExtra("mcardQQ");
        String area = intent.getStringExtra("cardArea");
        String name = intent.getStringExtra("mcardName");
        String sexy = intent.getStringExtra("mcardSexy");
        String idNum = intent.getStringExtra("mcardIdNum");
        String birth = intent.getStringExtra("mcardBirth");
        String phone = intent.getStringExtra("mcardPhone");
        String mailBox = intent.getStringExtra("mcardMailbox");
        String recommend = intent.getStringExtra("mcardRecommend");
        // Index of the item within the comma-separated cart ids, defaulting to 0. It must be
        // within range for `carId` below.
        int goodsPosition = intent.getIntExtra("goodsPosition", 0);
        String mainCardInfo = intent.getStringExtra("mcardMainCardInfo");
        String recommendType = intent.getStringExtra("mcardRecommendType");
        String mainCardRelation = intent.getStringExtra("mcardMainCardRelation");

        Map<String, Object> map = new HashMap<>();
        // Splits `shopCar` again, so the `goodsPosition` index must follow the same id order as
        // the "shopcar" extra.
        String[] carId = shopCar.split(",");
        String sex;
        // `sexy`, `area` and `recommendType` are dereferenced with `equals`, so the broadcast must
        // carry all three. The first option maps to "2" and anything else to "1".
        if (sexy.equals("男")) {
            sex = "2";
        } else {
            sex = "1";
        }
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("username", name);
        map.put("sex", sex);
        map.put("id_card", idNum);
        // The first region option sends 0 and any other value sends 1.
        if (area.equals("大陆")) {
            map.put("user_area", 0);
        } else {
            map.put("user_area", 1);
        }
        map.put("birthday", birth);
        map.put("shoppingCar_id", carId[goodsPosition]);
        map.put("mailbox", mailBox);
        map.put("card_type", mCardType);
        // Optional fields go through `setText` so a null or empty extra is sent as an empty
        // string.
        map.put("QQ", setText(qq));
        map.put("phone", setText(phone));
        map.put("member_phone", setText(recommend));
        map.put("main_card_id", mainCardInfo);
        map.put("main_relation", mainCardRelation);
        // A phone-number referrer sends 0 and any other type sends 1.
        if (recommendType.equals("手机号")) {
            map.put("referrer_type", 0);//手机号
        } else {
            map.put("referrer_type", 1);
        }
        // Tag 12 success decrements `count` and relays the result through an "addSuccess"
        // broadcast. Failure is relayed through an "errorMsg" broadcast.
        HttpManager.post(mContext, 12, Constact.base + "medical/addMedicalCard.do", map, this);
    }

    private void getMainCardInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 14 passes the master-card list to the adapter for the medical-card forms.
        HttpManager.post(mContext, 14, Constact.base + "pay/getMasterCards.do", map, this);
    }

    private String setText(String str) {
        // Maps null and "" to "", and returns any other string unchanged.
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    private String getBirthByIdNum(String idNum) {
        String result = "";
        // Only an 18-character id yields a date: characters 6–9 are the year, 10–11 the month and
        // 12–13 the day. For example, "XXXXXX19900307XXXX" gives 1990年03月07日, and any other length
        // gives "".
        if (StringUtils.isNotEmpty(idNum) && idNum.length() == 18) {
            String year = idNum.substring(6, 10);
            String month = idNum.substring(10, 12);
            String day = idNum.substring(12, 14);
            result = year + "年" + month + "月" + day + "日";
        }
        return result;
    }

}
