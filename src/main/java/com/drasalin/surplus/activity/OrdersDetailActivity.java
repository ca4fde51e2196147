/*
 * Shows one order, taken from the first entry of StaticBean.wait_pay_list, as a ListView with a
 * header and footer, and lets the user act on it according to its sys_status. The actions are
 * cancel, pay, confirm receipt, refund, review or track. Each action posts a request through
 * HttpManager with an integer tag, and onSuccess branches on that tag to finish the flow. Payments
 * go through a bottom dialog that offers wallet balance (after a six-digit password), WeChat,
 * Alipay or a proxy payer in DaiFuActivity. Results come back through onSuccess, onActivityResult
 * or the "payresult" broadcast, and a success sends "refresh_order" and closes the screen.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.OrdersDetailAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.BranchOrderNoBean;
import com.drasalin.surplus.bean.GetOrderBean;
import com.drasalin.surplus.bean.PayAliBean;
import com.drasalin.surplus.bean.PayWXBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.UserBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.PayManager;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StaticBean;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.PasswordKeyBoard;
import com.drasalin.surplus.view.PayWayBottomDialog;
import com.drasalin.surplus.view.TipsDialog;
import com.drasalin.surplus.view.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the pay-way dialog listener and the HTTP callback, so every request here
 * passes this and each reply arrives in onSuccess, onFail or onError keyed by its tag.
 */
public class OrdersDetailActivity extends BaseActivity implements PayWayBottomDialog.OnBottomMenuItemClickListener, OnHttpCallBack {


    @BindView(R.id.orders_detail_title)
    TitleView tvOrdersDetailTitle;
    @BindView(R.id.orders_detail_listview)
    ListView ordersDetailListview;
    private View header, footer;

    private TextView orders_detail_header_name_and_phone, orders_detail_header_receiver_adress, orders_detail_header_send_adress, orders_detail_header_orders_num, orders_detail_header_create_time, orders_detail_header_orders_status;
    private OrdersDetailAdapter adapter;
    /**
     * Holds a copy of StaticBean.wait_pay_list for the adapter, and its first element becomes
     * bean.
     */
    private List<GetOrderBean.DataBean.EtorderlistBean> list = new ArrayList<>();
    private TextView orders_detail_footer_sum_price, orders_detail_footer_trip_price, orders_detail_footer_pay_price, orders_detail_footer_one_bt, orders_detail_footer_two_bt, orders_detail_footer_three_bt;

    /**
     * The single order that drives the header, the footer, every button and every request, set
     * once in initView.
     */
    private GetOrderBean.DataBean.EtorderlistBean bean;
    /**
     * Registered for "payresult" in initView and unregistered in onDestroy, so the two calls must
     * stay paired.
     */
    private MyBroad myBroad;

    @Override
    public int getContentId() {
        return R.layout.activity_orders_detail;
    }

    @Override
    public void initView() {
        myBroad = new MyBroad();
        // Clears the list before copying, so a second initView call would not stack the shared
        // list onto itself.
        list.clear();
        list.addAll(StaticBean.wait_pay_list);
        if (list != null && list.size() > 0) {
            // initHeader and initFooter dereference bean, so StaticBean.wait_pay_list must hold at
            // least one order before this screen opens.
            bean = list.get(0);
        }
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "payresult", myBroad);
        // The WeChat reply handler (tag 5) uses this field, so it must exist before any payment
        // request returns.
        payManager=new PayManager(mContext);
        tvOrdersDetailTitle.getTitleName().setText("订单详情");
        tvOrdersDetailTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, tvOrdersDetailTitle.getTitleBack());
        // Inflated without a parent because ListView.addHeaderView and addFooterView attach them
        // itself.
        header = LayoutInflater.from(mContext).inflate(R.layout.layout_orders_detail_header, null, false);
        footer = LayoutInflater.from(mContext).inflate(R.layout.layout_orders_detail_footer, null, false);
        // Header and footer are added before setAdapter, because on older Android versions adding
        // them afterwards throws.
        ordersDetailListview.addHeaderView(header);
        ordersDetailListview.addFooterView(footer);
        // The six ids are the rows onBottomMenuItemClick switches on: balance, WeChat, WeChat
        // proxy, Alipay, Alipay proxy and cancel.
        payWayDialog = new PayWayBottomDialog(mContext, R.layout.dialog_bottom_layout, new int[]{R.id.rl_pay_way_balance, R.id.rl_pay_way_weixin, R.id.rl_pay_way_weixin_daifu, R.id.rl_pay_way_zhifubao, R.id.rl_pay_way_zhifubao_daifu, R.id.rl_pay_way_cancle});
        payWayDialog.setOnBottomMenuItemClickListener(this);
        // Both init calls need header, footer and bean to be set already, and initEvent later
        // relies on the footer buttons found here.
        initHeader();
        initFooter();
        adapter = new OrdersDetailAdapter(list, mContext);
        ordersDetailListview.setAdapter(adapter);

    }

    private void initHeader() {
        orders_detail_header_name_and_phone = (TextView) header.findViewById(R.id.orders_detail_header_name_and_phone);
        orders_detail_header_receiver_adress = (TextView) header.findViewById(R.id.orders_detail_header_receiver_adress);
        orders_detail_header_send_adress = (TextView) header.findViewById(R.id.orders_detail_header_send_adress);
        orders_detail_header_orders_num = (TextView) header.findViewById(R.id.orders_detail_header_orders_num);
        orders_detail_header_create_time = (TextView) header.findViewById(R.id.orders_detail_header_create_time);
        orders_detail_header_orders_status = (TextView) header.findViewById(R.id.orders_detail_header_orders_status);

        // With both name and phone present they are joined by four spaces. With only one present,
        // that one is shown, and with neither the layout text stays.
        if (!TextUtils.isEmpty(bean.getDeliveryer()) && !TextUtils.isEmpty(bean.getDelivery_phone()))
            orders_detail_header_name_and_phone.setText(bean.getDeliveryer() + "    " + bean.getDelivery_phone());
        else if (StringUtils.isNotEmpty(bean.getDeliveryer()))
            orders_detail_header_name_and_phone.setText(bean.getDeliveryer());
        else if (StringUtils.isNotEmpty(bean.getDelivery_phone()))
            orders_detail_header_name_and_phone.setText(bean.getDelivery_phone());
        if (StringUtils.isNotEmpty(bean.getDelivery_address()))
            orders_detail_header_receiver_adress.setText(bean.getDelivery_address());
        if (bean.getEdgoods() != null && StringUtils.isNotEmpty(bean.getEdgoods().getSend_address()))
            orders_detail_header_send_adress.setText("发货地址：" + bean.getEdgoods().getSend_address());
        if (StringUtils.isNotEmpty(bean.getGather_order_no()))
            orders_detail_header_orders_num.setText("订单编号：" + bean.getGather_order_no());
        if (StringUtils.isNotEmpty(bean.getCreateTime()))
            orders_detail_header_create_time.setText("创建时间：" + bean.getCreateTime());
        // sys_status is compared as a string. 0 pending payment, 1 awaiting shipment, 2 awaiting
        // receipt, 3 completed, 5 refunding, 6 refunded; any other value leaves the status text as
        // the layout has it.
        if (StringUtils.isNotEmpty(bean.getSys_status() + "")) {
            switch (bean.getSys_status() + "") {
                case "0":
                    orders_detail_header_orders_status.setText("订单状态：待付款");
                    break;
                case "1":
                    orders_detail_header_orders_status.setText("订单状态：待发货");
                    break;
                case "2":
                    orders_detail_header_orders_status.setText("订单状态：待收货");
                    break;
                case "3":
                    orders_detail_header_orders_status.setText("订单状态：已完成");
                    break;
                case "5":
                    orders_detail_header_orders_status.setText("订单状态：退款中");
                    break;
                case "6":
                    orders_detail_header_orders_status.setText("订单状态：已退款");
                    break;
            }
        }

    }


    private void initFooter() {
        orders_detail_footer_sum_price = (TextView) footer.findViewById(R.id.orders_detail_footer_sum_price);
        orders_detail_footer_trip_price = (TextView) footer.findViewById(R.id.orders_detail_footer_trip_price);
        orders_detail_footer_pay_price = (TextView) footer.findViewById(R.id.orders_detail_footer_pay_price);
        orders_detail_footer_one_bt = (TextView) footer.findViewById(R.id.orders_detail_footer_one_bt);
        orders_detail_footer_two_bt = (TextView) footer.findViewById(R.id.orders_detail_footer_two_bt);
        orders_detail_footer_three_bt = (TextView) footer.findViewById(R.id.orders_detail_footer_three_bt);
        // For order_state 0 the goods total comes from StaticBean.total_pay rather than the
        // order's own total_fee. Amounts are in cents: total_pay 12345 with logistics_fee 800
        // shows ￥123.45 and pays ￥131.45.
        if (StaticBean.order_state == 0) {
            orders_detail_footer_sum_price.setText("商品总价： ￥" + String.format("%.2f", StaticBean.total_pay / 100.0));
            orders_detail_footer_pay_price.setText("实付金额： ￥" + String.format("%.2f", (StaticBean.total_pay + bean.getLogistics_fee()) / 100.0));
        } else {
            if (StringUtils.isNotEmpty(bean.getTotal_fee() + "")) {
                orders_detail_footer_pay_price.setText("实付金额： ￥" + String.format("%.2f", (bean.getTotal_fee() + bean.getLogistics_fee()) / 100.0));
                orders_detail_footer_sum_price.setText("商品总价： ￥" + String.format("%.2f", bean.getTotal_fee() / 100.0));
            }
        }
        // The freight line is always filled, e.g. logistics_fee 800 gives "￥8.00".
        orders_detail_footer_trip_price.setText("运费 : ￥" + String.format("%.2f", bean.getLogistics_fee() / 100.0));

        // Chooses the labels and visibility of the three footer buttons by status. The click
        // handlers in initEvent switch on the same codes, so a label change here must match the
        // action there.
        if (StringUtils.isNotEmpty(bean.getSys_status() + "")) {
            switch (bean.getSys_status() + "") {
                case "0":
                    orders_detail_footer_one_bt.setVisibility(View.VISIBLE);
                    orders_detail_footer_two_bt.setVisibility(View.VISIBLE);
                    orders_detail_footer_one_bt.setText("取消");
                    orders_detail_footer_two_bt.setText("立即付款");
                    break;
                case "1":
                    orders_detail_footer_one_bt.setVisibility(View.GONE);
                    orders_detail_footer_two_bt.setText("提醒发货");
                    orders_detail_footer_three_bt.setText("退款");
                    orders_detail_footer_three_bt.setVisibility(View.VISIBLE);
                    orders_detail_footer_two_bt.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    orders_detail_footer_one_bt.setVisibility(View.VISIBLE);
                    orders_detail_footer_two_bt.setVisibility(View.VISIBLE);
                    orders_detail_footer_three_bt.setVisibility(View.VISIBLE);
                    orders_detail_footer_one_bt.setText("物流");
                    orders_detail_footer_two_bt.setText("确认收货");
                    orders_detail_footer_three_bt.setText("退款");
                    break;
                case "3":
                    // A completed order offers a review when is_comment is 0, and logistics
                    // details when it is 1. Other values leave the buttons as they were.
                    switch (bean.getIs_comment()) {
                        case 0:
                            orders_detail_footer_one_bt.setVisibility(View.GONE);
                            orders_detail_footer_two_bt.setVisibility(View.VISIBLE);
                            orders_detail_footer_two_bt.setText("去评价");
                            break;
                        case 1:
                            orders_detail_footer_one_bt.setVisibility(View.GONE);
                            orders_detail_footer_two_bt.setVisibility(View.VISIBLE);
                            orders_detail_footer_two_bt.setText("物流详情");
                            break;
                    }
                    break;
                case "5":
                    orders_detail_footer_one_bt.setVisibility(View.GONE);
                    orders_detail_footer_two_bt.setVisibility(View.GONE);
                    orders_detail_footer_three_bt.setVisibility(View.GONE);
                    break;
                case "6":
                    orders_detail_footer_one_bt.setVisibility(View.GONE);
                    orders_detail_footer_two_bt.setVisibility(View.GONE);
                    orders_detail_footer_three_bt.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public void initData() {
        // The keyboard is anchored on the title view. Its callback fires per entry, but only a
        // full six-digit password triggers the wallet payment for this order.
        passwordKeyBoard = new PasswordKeyBoard(mContext, tvOrdersDetailTitle);
        passwordKeyBoard.setContent("本次支付");
        passwordKeyBoard.setTitle("请输入支付密码");
        passwordKeyBoard.setOnPasswordCallBack(new PasswordKeyBoard.OnPasswordCallBack() {
            @Override
            public void onCallBack(String password) {
                Log.e("OrderDebug", "password length==" + password.length());
                if (password.length() == 6) {
                    walletPay(password, bean.getGather_order_no());
                }

            }
        });
        // Loads the user's wallet balance (tag 10) into walletMoney, which the balance pay option
        // compares against the order amount.
        getDefaultUserInfo();
    }

    private void deleteTips() {
        // Confirming deletes the order through deleteOrder (tag 2), whose reply closes the screen;
        // cancelling only dismisses the dialog.
        TipsDialog dialog = new TipsDialog(mContext, "温馨提示", "确定删除该订单？", true) {
            @Override
            public void ok() {
                super.ok();
                deleteOrder(bean.getGather_order_no());
                dismiss();
            }

            @Override
            public void cancel() {
                super.cancel();
                dismiss();
            }
        };
        dialog.show();
    }

    @Override
    public void initEvent() {
        tvOrdersDetailTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        // Button one cancels a pending order (status 0) or opens tracking for an order awaiting
        // receipt (status 2). Other statuses do nothing.
        orders_detail_footer_one_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In status 0 the delete confirmation opens whatever order_state is.
                switch (bean.getSys_status() + "") {
                    case "0":
                        if (StaticBean.order_state == 0) {
                            deleteTips();
                        } else
                            deleteTips();

                        break;
                    case "2":

                        // The goods picture is passed as an empty string when the order has no
                        // Edgoods, so SpeedActivity always gets the extra.
                        Intent intent1 = new Intent(mContext, SpeedActivity.class);
                        intent1.putExtra("logistics_no", bean.getLogistics_no());
                        intent1.putExtra("pic_url", bean.getEdgoods() == null ? "" : bean.getEdgoods().getGoods_master_img());
                        intent1.putExtra("express_code", bean.getExpress_code());
                        startActivity(intent1);
                        break;
                }
            }
        });
        // Button two pays (0), shows a reminder toast without any request (1), confirms receipt
        // (2), or reviews or tracks a completed order (3).
        orders_detail_footer_two_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.getSys_status() + "") {
                    case "0":
                        // Payment is only offered once the "balance_pwd" preference equals "1".
                        // Otherwise the user is sent to set a payment password first, and the
                        // dialog does not open.
                        if (!SharedPreferenceUtils.getFromSharedPreference(mContext, "balance_pwd").equals("1")) {
                            startActivity(new Intent(mContext, FirstSettingPayPasswordActivity.class));
                            ToastUtils.showToastShort(mContext, "首次用余额支付请先设置支付密码");
                        } else {
                            if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "balance_pwd")) && SharedPreferenceUtils.getFromSharedPreference(mContext, "balance_pwd").equals("1"))
                                payWayDialog.show();
                        }
                        break;
                    case "1":
                        ToastUtils.showToastShort(mContext, "提醒成功！");
                        break;
                    case "3":
                        switch (bean.getIs_comment()) {
                            case 0:
                                // Opens the review screen with the order's goods and member ids
                                // and closes this one.
                                Intent intent1 = new Intent(mContext, StartCommentActivity.class);
                                intent1.putExtra("goods_id", bean.getGoods_id());
                                intent1.putExtra("goods_name", bean.getGoods_name());
                                intent1.putExtra("order_id", bean.getSeqid());
                                intent1.putExtra("member_id", bean.getMember_id());
                                intent1.putExtra("goods_price", bean.getOriginal_price());
                                intent1.putExtra("goods_pic", bean.getEdgoods() == null ? "" : bean.getEdgoods().getGoods_master_img());
                                startActivity(intent1);
                                finish();
                                break;
                            case 1:
                                if (!TextUtils.isEmpty(bean.getExpress_code()) && !TextUtils.isEmpty(bean.getLogistics_no())) {//查询过快递
                                    Intent intent = new Intent(mContext, SpeedActivity.class);
                                    intent.putExtra("logistics_no", bean.getLogistics_no());
                                    intent.putExtra("express_code", bean.getExpress_code());
                                    if (bean.getEdgoods() == null)
                                        intent.putExtra("pic_url", "");
                                    else
                                        intent.putExtra("pic_url", bean.getEdgoods().getGoods_master_img());
                                    startActivity(intent);
                                } else
                                    ToastUtils.showToastShort(mContext, "该订单暂无物流信息");
                                break;
                        }
                        break;
                    case "2":
                        // Confirms receipt with the branch order number. The tag 6 reply refreshes
                        // the order lists and closes the screen.
                        takeover(bean.getBranch_order_no());
                        break;
                }
            }
        });
        orders_detail_footer_three_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button three requests a refund for orders awaiting shipment or receipt. The tag
                // 12 reply opens RefundActivity.
                switch (bean.getSys_status() + "") {
                    case "1":
                        refund(bean.getBranch_order_no());
                        break;
                    case "2":
                        refund(bean.getBranch_order_no());
                        break;
                }
            }
        });
    }


    /**
     * Posts the user's seqid and the branch order number to confirm receipt, and the reply arrives
     * as tag 6.
     */
    private void takeover(String order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("order_no", order_no);
        HttpManager.post(mContext, 6, Constact.base + "pay/takeover.do", map, this);
    }

    /**
     * Posts the gather order number for deletion, and the reply arrives as tag 2.
     */
    private void deleteOrder(String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("gaorder_no", order);
        // Unlike the other requests, user_id is sent as an int. Integer.parseInt throws
        // NumberFormatException if the stored seqid is missing or not numeric.
        map.put("user_id", Integer.parseInt(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid")));
        HttpManager.post(mContext, 2, Constact.base + "pay/delGaOrder.do", map, this);
    }

    private PasswordKeyBoard passwordKeyBoard;

    /**
     * Pays the gather order from the wallet with the entered password, and the reply arrives as
     * tag 9.
     */
    private void walletPay(String balance_pwd, String gather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("balance_pwd", balance_pwd);
        map.put("gather_order_no", gather_order_no);
        HttpManager.post(mContext, 9, Constact.base + "pay/walletPay.do", map, this);
    }

    /**
     * The tag 10 reply sets walletMoney only when the first user entry has a non-empty total_fee,
     * so a failed or empty reply leaves it null.
     */
    private void getDefaultUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 10, Constact.base + "user/getDefaultUserInfo.do", map, this);
    }

    @Override
    public void onBottomMenuItemClick(PayWayBottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.rl_pay_way_cancle:
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_weixin:
                payWX();
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_zhifubao:

                payAli();
                dialog.dismiss();
                break;

            case R.id.rl_pay_way_weixin_daifu:
                // The request codes (2 for WeChat proxy, 1 for Alipay proxy) are the ones
                // onActivityResult accepts as a finished payment.
                startActivityForResult(new Intent(this, DaiFuActivity.class).putExtra("daiFuWay", 0).putExtra("orderNum", bean.getGather_order_no()), 2);
                dialog.dismiss();
                break;

            case R.id.rl_pay_way_zhifubao_daifu:
                startActivityForResult(new Intent(this, DaiFuActivity.class).putExtra("daiFuWay", 1).putExtra("orderNum", bean.getGather_order_no()), 1);
                dialog.dismiss();
                break;

            case R.id.rl_pay_way_balance:
                // price is recomputed each time from the same total the footer shows, shipping
                // included.
                double payTotal = StaticBean.order_state == 0 ? StaticBean.total_pay + bean.getLogistics_fee() : bean.getTotal_fee() + bean.getLogistics_fee();
                // Example: order_state 0, total_pay 5000, logistics_fee 500 gives payTotal 5500
                // and price "55.00". walletMoney is compared directly with payTotal, so "6000"
                // opens the keyboard and "5000" shows the insufficient-balance toast.
                price = String.format("%.2f", payTotal / 100.0);
                // wallet balance may not have been loaded yet
                if (!TextUtils.isEmpty(walletMoney) && Double.parseDouble(walletMoney) >= payTotal) {
                    passwordKeyBoard.setPrice(price);
                    passwordKeyBoard.show();
                    dialog.dismiss();
                } else ToastUtils.showToastShort(mContext, "余额不足，请选择其它支付方式");
                break;

        }
    }

    /**
     * Requests WeChat payment parameters for the gather order, and the reply arrives as tag 5.
     */
    private void payWX() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("gather_order_no", bean.getGather_order_no());
        HttpManager.post(mContext, 5, Constact.base + "wxpay/wxapp.do", map, this);
    }

    /**
     * Requests Alipay order strings for the gather order, and the reply arrives as tag 1.
     */
    private void payAli() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("gather_order_no", bean.getGather_order_no());
        HttpManager.post(mContext, 1, Constact.base + "alipay/aliapp.do", map, this);
    }

    private PayManager payManager;


    private void getOrderBygather(String gather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("gather_order_no", gather_order_no);
        HttpManager.post(mContext, 11, Constact.base + "pay/getOrderBygather.do", map, this);

    }

    /**
     * Posts the branch order number under the key "bather_order_no", and the reply arrives as tag
     * 12.
     */
    private void refund(String bather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("bather_order_no", bather_order_no);
        HttpManager.post(mContext, 12, Constact.base + "pay/refund.do", map, this);

    }


    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Dispatches by the tag given to HttpManager.post. Each success that changes the order
        // sends "refresh_order" and finishes, so the lists elsewhere reload.
        if (tag == 1) {
            PayAliBean bean = new Gson().fromJson(result, PayAliBean.class);
            if (bean != null) {
                List<String> data = bean.getData();
                // Each string in the Alipay reply starts its own payAli call with a new
                // PayManager. The outcome comes back later through the "payresult" broadcast, not
                // here.
                for (int i = 0; i < data.size(); i++) {
                    PayManager payManager = new PayManager(mContext);
                    Log.e("PayDebug", "AliPay============" + data.get(i));
                    payManager.payAli(data.get(i));
                }
            }


        } else if (tag == 5) {//微信支付
            Log.e("PayDebug", "微信resutl==============" + result);
            // Only the first entry of the WeChat reply is used to build the PayReq, and nothing
            // happens when the data list is empty.
            RootBean<PayWXBean> bean = RootBean.fromJson(result, PayWXBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                PayReq payReq = new PayReq();
                payReq.appId = bean.getData().get(0).getAppid();
                payReq.extData = "SUCCESS";
                payReq.partnerId = bean.getData().get(0).getPartnerid();
                payReq.prepayId = bean.getData().get(0).getPrepayid();
                payReq.nonceStr = bean.getData().get(0).getNoncestr();
                payReq.sign = bean.getData().get(0).getSign();
                payReq.timeStamp = bean.getData().get(0).getTimestamp();
                payReq.packageValue = bean.getData().get(0).getPackageX();
                payManager.payWX(bean.getData().get(0).getAppid(), payReq);
            }
        } else if (tag == 6) {
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            ToastUtils.showToastShort(mContext, "确认收货成功");
            finish();
        } else if (tag == 2) {
            ToastUtils.showToastShort(mContext, "取消订单成功");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            finish();
        } else if (tag == 9) {
            // Closes the keyboard and clears the entered digits before leaving after a wallet
            // payment.
            if (passwordKeyBoard != null) {
                passwordKeyBoard.close();
                passwordKeyBoard.setPassword("");
            }
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            ToastUtils.showToastShort(mContext, "支付成功");
            finish();
        } else if (tag == 10) {
            // Keeps the balance as the raw string from the server. The balance option parses it
            // when the user chooses it.
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0 && !TextUtils.isEmpty(bean.getData().get(0).getTotal_fee())) {
                walletMoney = bean.getData().get(0).getTotal_fee();
            }
        } else if (tag == 11) {
            RootBean.fromJson(result, BranchOrderNoBean.DataBean.class);
        } else if (tag == 12) {
            // After a refund request succeeds, the lists reload and the refund screen replaces this one.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            Intent intent = new Intent(mContext, RefundActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * price is set each time balance payment is chosen and only feeds the keyboard display.
     * walletMoney stays null until the tag 10 reply arrives.
     */
    private String price, walletMoney;

    /**
     * No tag is handled on failure or error, so a failed request leaves the screen and dialogs as
     * they were.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A proxy payment counts as done only when DaiFuActivity returns RESULT_OK for request
        // code 1 or 2.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            Log.e("OrderDebug", "支付成功");
            //获取订单
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    PayWayBottomDialog payWayDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, myBroad);
    }

    /**
     * Turns pay results broadcast as "payresult" into toasts. Only a success refreshes the order
     * lists and closes the screen.
     */
    private class MyBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("payresult")) {
                // payment 1 is Alipay and 2 is WeChat. A missing extra reads as 0 and matches no
                // case, so the broadcast is ignored.
                switch (intent.getIntExtra("payment", 0)) {
                    case 1://阿里支付
                        // For Alipay, successorfail 1 is success, 2 cancelled, 3 failed and 4
                        // awaiting confirmation. Only 1 finishes the screen.
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:
                                Log.e("OrderDebug", "支付成功");
                                //获取订单
                                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                                break;
                            case 2:
                                Log.e("OrderDebug", "支付取消");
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
                    case 2://微信支付
                        // WeChat results have no awaiting state. Cancel and failure only show a
                        // toast so the user can retry from the footer.
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                //获取订单
                                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_order");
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
        }
    }
}
