/*
 * Shows the signed-in member's orders in a tabbed, paged list and runs the actions each order row
 * offers: opening details, deleting, tracking shipment, confirming receipt, commenting, requesting
 * refunds and paying. Every server call goes through HttpManager.post with a numeric tag and this
 * activity as callback, so onSuccess, onFail and onError branch on that tag to decide how to read
 * the reply. Page position, refresh-versus-append mode and the order chosen for the pending action
 * live in fields that a request method sets and the matching callback later reads. Payment results
 * from outside the screen come back through a registered broadcast receiver or onActivityResult,
 * and each success path reloads the current tab from page 1.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.AllOrdersAdapter;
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
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.PasswordKeyBoard;
import com.drasalin.surplus.view.PayWayBottomDialog;
import com.drasalin.surplus.view.TipsDialog;
import com.drasalin.surplus.view.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HTTP callback and as the pay sheet's click listener, so request tags and pay-row
 * ids are all resolved inside this class.
 */
public class MyOrdersActivity extends BaseActivity implements OnHttpCallBack,PayWayBottomDialog.OnBottomMenuItemClickListener{

    @BindView(R.id.my_orders_title)
    TitleView tvMyOrdersTitle;
    @BindView(R.id.tv_my_orders_all)
    TextView tvMyOrdersAll;
    @BindView(R.id.v_my_orders_all)
    View vMyOrdersAll;
    @BindView(R.id.my_orders_all)
    RelativeLayout myOrdersAll;
    @BindView(R.id.tv_my_orders_wait_pay)
    TextView tvMyOrdersWaitPay;
    @BindView(R.id.v_my_orders_wait_pay)
    View vMyOrdersWaitPay;
    @BindView(R.id.my_orders_wait_pay)
    RelativeLayout myOrdersWaitPay;
    @BindView(R.id.tv_my_orders_wait_send)
    TextView tvMyOrdersWaitSend;
    @BindView(R.id.v_my_orders_wait_send)
    View vMyOrdersWaitSend;
    @BindView(R.id.my_orders_wait_send)
    RelativeLayout myOrdersWaitSend;
    @BindView(R.id.tv_my_orders_wait_receiver)
    TextView tvMyOrdersWaitReceiver;
    @BindView(R.id.v_my_orders_wait_receiver)
    View vMyOrdersWaitReceiver;
    @BindView(R.id.my_orders_wait_receiver)
    RelativeLayout myOrdersWaitReceiver;
    @BindView(R.id.tv_my_orders_refund)
    TextView tvMyOrdersRefund;
    @BindView(R.id.v_my_orders_refund)
    View vMyOrdersRefund;
    @BindView(R.id.my_orders_refund)
    AutoRelativeLayout myOrdersRefund;
    @BindView(R.id.tv_my_orders_wait_comment)
    TextView tvMyOrdersWaitComment;
    @BindView(R.id.v_my_orders_wait_comment)
    View vMyOrdersWaitComment;
    @BindView(R.id.my_orders_wait_comment)
    RelativeLayout myOrdersWaitComment;
    @BindView(R.id.my_orders_recyclerview)
    LRecyclerView myOrdersRecyclerview;
    @BindView(R.id.al_my_order_no_order)
    AutoLinearLayout alMyOrderNoOrder;
    /**
     * Order whose receipt confirmation is in flight; set just before takeover and read by the tag
     * 6 reply, which marks it status 3 and passes it to the confirmation screen.
     */
    private GetOrderBean.DataBean.EtorderlistBean etorderlistBean;
    /**
     * Last parsed order-list reply; overwritten by every tag 1 response.
     */
    private RootBean<GetOrderBean.DataBean> bean;
    private AllOrdersAdapter adapter;
    /**
     * One-based page index sent as "start"; reset to 1 on refresh, incremented before each
     * load-more request and decremented again when that request fails, so a retry asks for the
     * same page. Example: after pages 1 and 2, a failed load-more moves start from 3 back to 2,
     * and the next scroll requests 3 again.
     */
    private int start = 1;
    /**
     * Whether the in-flight list request is REFRESH or ONMORE; onSuccess reads it when the reply
     * arrives, so it reflects whichever findTrip call ran last.
     */
    private int rmType;
    private LRecyclerViewAdapter ladapter;
    /**
     * Footer captured once in initEvent so onSuccess can re-add it after a short final page
     * removed it.
     */
    private View footerView;
    /**
     * Server "type" for the selected tab; setSelectForType writes it and every refresh or
     * load-more sends it.
     */
    private int hdType = 0;
    /**
     * Rows backing the adapter; a refresh replaces the reference with the reply's list, while
     * load-more appends to it.
     */
    private List<GetOrderBean.DataBean> list = new ArrayList<>();
    /**
     * Tab to open with, taken from the launching intent's "selectPosition" extra, defaulting to
     * the first tab.
     */
    private int selectPosition = 0;
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    /**
     * Formatted amount shown on the password keyboard; the tag 11 reply also overwrites it.
     */
    private String price;
    private PayWayBottomDialog payWayDialog;
    /**
     * Order chosen when its pay action was tapped; the balance, payWX, payAli and proxy-payment
     * paths all read its gather order number.
     */
    private GetOrderBean.DataBean.EtorderlistBean beans;
    /**
     * Branch order number saved when the refund popup opens, read when its confirm button is
     * pressed.
     */
    private String branch_order_no;
    private String money;
    private PasswordKeyBoard passwordKeyBoard;
    /**
     * Wallet balance text from the tag 10 reply; stays null if that reply never supplies a
     * non-empty value, which makes the balance option report insufficient funds.
     */
    private String walletMoney;
    private MyPopupWindows popRefund;
    private PayManager payManager;
    /**
     * Receiver for the "payresult" and "refresh_order" actions; registered in initView and
     * unregistered in onDestroy.
     */
    private MyBroad myBroad;


    @Override
    public int getContentId() {
        return R.layout.activity_my_orders;
    }

    @Override
    public void initView() {
     // A stored seqid of "0" sends the user to bind a phone first, passing the stored password
     // along as an extra. There is no return after finish(), so the rest of initView still runs
     // before the activity closes.
     if( SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid").equals("0")){
         Intent intent = new Intent(mContext,BinderPhoneActivity.class);
         intent.putExtra("member_pwd",SharedPreferenceUtils.getFromSharedPreference(mContext,"member_pwd"));
         startActivity(intent);
            finish();
         ToastUtils.showToastShort(mContext,"请先绑定手机号");
       }

        // Registration here pairs with the unregister in onDestroy; both actions share one
        // receiver instance.
        myBroad = new MyBroad();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext,"payresult",myBroad);
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext,"refresh_order",myBroad);
        payManager = new PayManager(mContext);

        selectPosition = getIntent().getIntExtra("selectPosition",0);
        tvMyOrdersTitle.getTitleMore().setVisibility(View.GONE);
        tvMyOrdersTitle.getTitleName().setText("我的订单");
        StringUtils.setText(mContext, tvMyOrdersTitle.getTitleBack());

        myOrdersRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        myOrdersRecyclerview.setRefreshProgressStyle(22);
        myOrdersRecyclerview.setLoadingMoreProgressStyle(22);
        myOrdersRecyclerview.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        adapter = new AllOrdersAdapter(mContext);
        ladapter = new LRecyclerViewAdapter(adapter);
        myOrdersRecyclerview.setAdapter(ladapter);

        // The id array lists the six rows of the payment sheet whose clicks are routed to
        // onBottomMenuItemClick.
        payWayDialog = new PayWayBottomDialog(mContext, R.layout.dialog_bottom_layout, new int[]{
                R.id.rl_pay_way_balance, R.id.rl_pay_way_weixin, R.id.rl_pay_way_weixin_daifu, R.id.rl_pay_way_zhifubao, R.id.rl_pay_way_zhifubao_daifu,R.id.rl_pay_way_cancle});
        payWayDialog.setOnBottomMenuItemClickListener(this);

        // Both helpers need adapter and the title view, which are created above.
        initRcyclerview();
        initPopRefund();

    }

    @Override
    public void initData() {
        // The keyboard is anchored to the title view and set up once; each time it is shown,
        // onBottomMenuItemClick supplies the price.
        passwordKeyBoard = new PasswordKeyBoard(mContext, tvMyOrdersTitle);
        passwordKeyBoard.setContent("本次支付");
        passwordKeyBoard.setTitle("请输入支付密码");
        passwordKeyBoard.setOnPasswordCallBack(new PasswordKeyBoard.OnPasswordCallBack() {
            @Override
            public void onCallBack(String password) {

                Log.e("devtag","password length=="+password.length());
                // Only a complete six-character entry triggers payment; shorter intermediate
                // callbacks are ignored. The order paid is the one stored in beans when the pay
                // sheet was opened.
                if (password.length()==6){
                    walletPay(password,beans.getGather_order_no());
                }

            }

        });
        // Fetches the wallet balance ahead of time (tag 10) so the balance option can compare
        // against it without waiting.
        getDefaultUserInfo();
        // Highlights the starting tab, sets hdType and issues the first page request.
        setSelectForType(selectPosition);
    }

    @Override
    public void initEvent() {
        // Both list gestures reuse the current tab's hdType, so switching tabs changes what later
        // pages load.
        myOrdersRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                findTrip(ONMORE,hdType);

            }
        });
        myOrdersRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                findTrip(REFRESH,hdType);
            }
        });
        tvMyOrdersTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback){
                    finish();
                }
            }
        });
        // Read after setAdapter in initView, when the wrapper adapter already exists.
        footerView = ladapter.getFooterView();
    }

    /**
     * The popup's view is wired through a callback that receives the inflated layout. The confirm
     * button sends the refund for whatever branch_order_no was saved when the popup was opened,
     * then dismisses.
     */
    private void initPopRefund() {
        popRefund = new MyPopupWindows(mContext, R.layout.pop_refund);
        popRefund.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                AutoUtils.auto(view);
                TextView tv_pop_delete_search_history_cancel = (TextView) view.findViewById(R.id.tv_pop_delete_search_history_cancel);
                TextView tv_pop_delete_search_history_entry = (TextView) view.findViewById(R.id.tv_pop_delete_search_history_entry);

                tv_pop_delete_search_history_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popRefund.dismiss();

                    }
                });
                tv_pop_delete_search_history_entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refund(branch_order_no);
                        popRefund.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Requests one ten-row page of orders (tag 1) for the given server type. REFRESH restarts at
     * page 1; any other value advances start, so the reply is appended. rmType is stored before
     * posting because the callback has no other way to know which mode the reply belongs to.
     */
    private void findTrip(int type,int hdType) {
        Map<String, Object> map = new HashMap<>();
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
        } else {
            rmType = ONMORE;
            start ++;
        }
        map.put("type",hdType);
        map.put("limit", "10");
        map.put("start", start + "");
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("head", AppVersionUtils.getMap(mContext));
        // Tag 1 routes the reply to the list branch of onSuccess and to the page rollback in
        // onFail and onError.
        HttpManager.post(mContext, 1, Constact.base + "pay/getorder.do", map, this);
    }
        /**
         * Asks the server (tag 5) for signed parameters to pay the order in beans; onSuccess turns
         * the first returned entry into a PayReq.
         */
        private void payWX(){
            Map<String, Object> map = new HashMap<>();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
            map.put("gather_order_no",beans.getGather_order_no());
            HttpManager.post(mContext, 5, Constact.base + "wxpay/wxapp.do", map, this);
        }
        /**
         * Asks the server (tag 4) for payment strings for the order in beans; onSuccess passes
         * each returned string to PayManager.payAli.
         */
        private void payAli(){
            Map<String, Object> map = new HashMap<>();
            map.put("head", AppVersionUtils.getMap(mContext));
            map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
            map.put("gather_order_no",beans.getGather_order_no());
            HttpManager.post(mContext, 4, Constact.base + "alipay/aliapp.do", map, this);
        }


    /**
     * Confirms receipt of one branch order (tag 6); the caller must set etorderlistBean first
     * because the reply handler reads it.
     */
    private void takeover(String order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("order_no", order_no);
        HttpManager.post(mContext, 6, Constact.base + "pay/takeover.do", map, this);
    }

    /**
     * Dispatches row actions from the adapter by flag: 0 opens details, 1 deletes or tracks
     * shipment, 2 runs the row's main action, 3 opens the refund prompt. Within flags 1 to 3 the
     * choice depends on the order's sys_status, and unmatched statuses do nothing.
     */
    private void initRcyclerview() {
        adapter.setOnClickDeleterListener(new AllOrdersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int flag, GetOrderBean.DataBean.EtorderlistBean bean,
                                    int position, int sys_status,List<GetOrderBean.DataBean.EtorderlistBean> wait_pay_list,
                                    int total_pay,int total_count,int isRefund) {
                switch (flag) {
                    case 0:
                        // Details are handed over through StaticBean statics rather than intent
                        // extras. For status 0 the adapter's whole wait_pay_list and the refund
                        // flag are copied; otherwise a single-item list holding only this order is
                        // stored, and is_refund keeps its previous value.
                        if(sys_status==0) {
                            StaticBean.wait_pay_list.clear();
                            StaticBean.wait_pay_list.addAll(wait_pay_list);
                            StaticBean.order_state=sys_status;
                            StaticBean.total_pay=total_pay;
                            StaticBean.total_count=total_count;
                            StaticBean.is_refund=isRefund;
                            Intent intents = new Intent(mContext,OrdersDetailActivity.class);
                            startActivity(intents);
                        } else {
                            Intent intent = new Intent(mContext,OrdersDetailActivity.class);
                            List<GetOrderBean.DataBean.EtorderlistBean> list = new ArrayList<>();
                            list.add(bean);
                            StaticBean.order_state=sys_status;
                            StaticBean.total_pay=total_pay;
                            StaticBean.total_count=total_count;
                            StaticBean.wait_pay_list.clear();
                            StaticBean.wait_pay_list.addAll(list);
                            startActivity(intent);
                        }

                        Log.e("devtag","wait_pay_list.size()=="+StaticBean.wait_pay_list.size());
                        break;
                    case 1:
                        //删除
                        switch (bean.getSys_status()+""){
                            case "0":
                                TipsDialog dialog = new TipsDialog(mContext,"温馨提示","确定删除该订单？",true){
                                    @Override
                                    public void ok() {
                                        super.ok();
                                        deleteOrder(bean.getGather_order_no());
                                        this.dismiss();

                                    }

                                    @Override
                                    public void cancel() {
                                        super.cancel();
                                        this.dismiss();
                                    }
                                };
                                dialog.show();
                                break;
                            case "2":
                                //查看物流
                                if (!TextUtils.isEmpty(bean.getExpress_code())&& !TextUtils.isEmpty(bean.getLogistics_no())) {
                                    Intent intent = new Intent(mContext, SpeedActivity.class);
                                    intent.putExtra("logistics_no", bean.getLogistics_no());
                                    intent.putExtra("express_code", bean.getExpress_code());
                                    if(bean.getEdgoods()==null){
                                        intent.putExtra("pic_url", "");
                                    }else{
                                        intent.putExtra("pic_url", bean.getEdgoods().getGoods_master_img());
                                    }

                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToastShort(mContext, "该订单暂无物流信息");
                                }
                                break;
                        }

                        break;
                    case 2:
                        switch (bean.getSys_status()+""){
                            case "0":
                                // Saved here because the pay sheet's click handler and the
                                // password callback act on beans, not on the row.
                                beans = bean;
                                payWayDialog.show();
                                break;
                            case "1":
                                //提醒发货
                                ToastUtils.showToastShort(mContext,"提醒成功！");
                                break;
                            case "2":
                                //确认收货
                                etorderlistBean = bean;
                                takeover(bean.getBranch_order_no());

                                break;
                            case "3":
                                //评论
                                switch (bean.getIs_comment()){
                                    case 0:
                                        Intent intent = new Intent(mContext, StartCommentActivity.class);
                                        // The comment screen is opened only when the order has
                                        // goods data, since its picture comes from there.
                                        if(bean.getEdgoods()!=null&&bean!=null){
                                            intent.putExtra("goods_id",bean.getGoods_id());
                                            Log.e("devtag","myOrder========="+bean.getGoods_id());
                                            intent.putExtra("goods_name", bean.getGoods_name());
                                            intent.putExtra("order_id",bean.getSeqid());
                                            intent.putExtra("member_id", bean.getMember_id());
                                            intent.putExtra("goods_price",bean.getOriginal_price());
                                            intent.putExtra("goods_pic", bean.getEdgoods().getGoods_master_img());
                                            startActivity(intent);
                                        }


                                        break;
                                    case 1:
                                        //查看物流
                                        if (!TextUtils.isEmpty(bean.getExpress_code())&& !TextUtils.isEmpty(bean.getLogistics_no())) {
                                            Intent intent1 = new Intent(mContext, SpeedActivity.class);
                                            intent1.putExtra("logistics_no", bean.getLogistics_no());
                                            intent1.putExtra("express_code", bean.getExpress_code());
                                            if(bean.getEdgoods()==null){
                                                intent1.putExtra("pic_url", "");
                                            }else{
                                                intent1.putExtra("pic_url", bean.getEdgoods().getGoods_master_img());
                                            }

                                            startActivity(intent1);
                                        } else {
                                            ToastUtils.showToastShort(mContext, "该订单暂无物流信息");
                                        }
                                        break;
                                }


                                break;
                        }
                        break;
                    case 3:
                        switch (bean.getSys_status()+""){
                            // Statuses "1" and "2" share the same refund flow: remember the branch
                            // order number and show the confirm popup over the title.
                            case "1":
                                //退款
                                branch_order_no = bean.getBranch_order_no();
                                popRefund.showAtLocation(true,tvMyOrdersTitle);
                                break;
                            case  "2":
                                //退款
                                branch_order_no = bean.getBranch_order_no();
                                popRefund.showAtLocation(true,tvMyOrdersTitle);
                                break;
                        }

                        break;
                }
            }

        });
    }

    /**
     * Colours the chosen tab's label and shows its underline while resetting the other five, sets
     * hdType, then reloads from page 1. Positions 0 to 4 map to server types 0 to 4 directly, but
     * position 5 maps to 6. Example: tapping the refund tab calls this with 5, so the next request
     * sends type 6. Any other position leaves colours and hdType unchanged and still refreshes.
     */
    private void setSelectForType(int type) {
        switch (type) {
            case 0:
                //全部
                tvMyOrdersAll.setTextColor(Color.parseColor("#F34835"));
                tvMyOrdersWaitPay.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitSend.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitReceiver.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersRefund.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitComment.setTextColor(Color.parseColor("#3f3f3f"));

                vMyOrdersAll.setVisibility(View.VISIBLE);
                vMyOrdersWaitPay.setVisibility(View.GONE);
                vMyOrdersWaitSend.setVisibility(View.GONE);
                vMyOrdersWaitReceiver.setVisibility(View.GONE);
                vMyOrdersWaitComment.setVisibility(View.GONE);
                vMyOrdersRefund.setVisibility(View.GONE);
                hdType=0;
                break;
            case 1:
                tvMyOrdersAll.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitPay.setTextColor(Color.parseColor("#F34835"));
                tvMyOrdersWaitSend.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitReceiver.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersRefund.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitComment.setTextColor(Color.parseColor("#3f3f3f"));

                vMyOrdersAll.setVisibility(View.GONE);
                vMyOrdersWaitPay.setVisibility(View.VISIBLE);
                vMyOrdersWaitSend.setVisibility(View.GONE);
                vMyOrdersWaitReceiver.setVisibility(View.GONE);
                vMyOrdersWaitComment.setVisibility(View.GONE);
                vMyOrdersRefund.setVisibility(View.GONE);
                hdType=1;
                break;
            case 2:
                tvMyOrdersAll.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitPay.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitSend.setTextColor(Color.parseColor("#F34835"));
                tvMyOrdersWaitReceiver.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitComment.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersRefund.setTextColor(Color.parseColor("#3f3f3f"));

                vMyOrdersAll.setVisibility(View.GONE);
                vMyOrdersWaitPay.setVisibility(View.GONE);
                vMyOrdersWaitSend.setVisibility(View.VISIBLE);
                vMyOrdersWaitReceiver.setVisibility(View.GONE);
                vMyOrdersWaitComment.setVisibility(View.GONE);
                vMyOrdersRefund.setVisibility(View.GONE);
                hdType=2;
                break;
            case 3:
                tvMyOrdersAll.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitPay.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitSend.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitReceiver.setTextColor(Color.parseColor("#F34835"));
                tvMyOrdersWaitComment.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersRefund.setTextColor(Color.parseColor("#3f3f3f"));

                vMyOrdersAll.setVisibility(View.GONE);
                vMyOrdersWaitPay.setVisibility(View.GONE);
                vMyOrdersWaitSend.setVisibility(View.GONE);
                vMyOrdersWaitReceiver.setVisibility(View.VISIBLE);
                vMyOrdersWaitComment.setVisibility(View.GONE);
                vMyOrdersRefund.setVisibility(View.GONE);
                hdType=3;
                break;
            case 4:
                tvMyOrdersAll.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitPay.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitSend.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitReceiver.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersRefund.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitComment.setTextColor(Color.parseColor("#F34835"));

                vMyOrdersAll.setVisibility(View.GONE);
                vMyOrdersWaitPay.setVisibility(View.GONE);
                vMyOrdersWaitSend.setVisibility(View.GONE);
                vMyOrdersWaitReceiver.setVisibility(View.GONE);
                vMyOrdersRefund.setVisibility(View.GONE);
                vMyOrdersWaitComment.setVisibility(View.VISIBLE);
                hdType=4;
                break;
            case 5:
                tvMyOrdersAll.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitPay.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitSend.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitReceiver.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersWaitComment.setTextColor(Color.parseColor("#3f3f3f"));
                tvMyOrdersRefund.setTextColor(Color.parseColor("#F34835"));

                vMyOrdersAll.setVisibility(View.GONE);
                vMyOrdersWaitPay.setVisibility(View.GONE);
                vMyOrdersWaitSend.setVisibility(View.GONE);
                vMyOrdersWaitReceiver.setVisibility(View.GONE);
                vMyOrdersWaitComment.setVisibility(View.GONE);
                vMyOrdersRefund.setVisibility(View.VISIBLE);
                hdType=6;
                break;
        }
        findTrip(REFRESH,hdType);
    }


    /**
     * Deletes a gathered order (tag 2); the tag 2 reply shows a toast and reloads. Unlike the
     * other requests, user_id is sent as an int, so a seqid that is not a decimal number throws
     * NumberFormatException before posting.
     */
    private void deleteOrder(String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("gaorder_no", order);
        map.put("user_id", Integer.parseInt(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid")));
        HttpManager.post(mContext, 2, Constact.base + "pay/delGaOrder.do", map, this);
    }
    /**
     * Pays from the wallet with the six-character password (tag 9); on success the keyboard is
     * cleared and closed and the list reloads.
     */
    private void walletPay(String balance_pwd,String gather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("balance_pwd", balance_pwd);
        map.put("gather_order_no",gather_order_no);
        HttpManager.post(mContext, 9, Constact.base + "pay/walletPay.do", map, this);
    }

    private void getDefaultUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 10, Constact.base + "user/getDefaultUserInfo.do", map, this);
    }
    /**
     * Fetches a gathered order's branches (tag 11); the reply leaves price holding the total_fee
     * of the last entry.
     */
    private void getOrderBygather(String gather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("gather_order_no", gather_order_no);
        HttpManager.post(mContext, 11, Constact.base + "pay/getOrderBygather.do", map, this);
    }
    /**
     * Submits a refund for a branch order (tag 12); the reply only triggers a reload, with no
     * message.
     */
    private void refund(String bather_order_no) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id",SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("bather_order_no",bather_order_no);
        HttpManager.post(mContext, 12, Constact.base + "pay/refund.do", map, this);
    }
    /**
     * Tab row ids map to positions 0 to 5 in the same order setSelectForType handles them.
     */
    @OnClick({R.id.my_orders_all, R.id.my_orders_wait_pay, R.id.my_orders_wait_send, R.id.my_orders_wait_receiver, R.id.my_orders_wait_comment, R.id.my_orders_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_orders_all:
                setSelectForType(0);
                break;
            case R.id.my_orders_wait_pay:
                setSelectForType(1);
                break;
            case R.id.my_orders_wait_send:
                setSelectForType(2);
                break;
            case R.id.my_orders_wait_receiver:
                setSelectForType(3);
                break;
            case R.id.my_orders_wait_comment:
                setSelectForType(4);
                break;
            case R.id.my_orders_refund:
                setSelectForType(5);
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("devtag", "CommentActivity.result==" + result);
        if (tag == 1) {
            // Parses the reply as a list of order groups; a non-empty list fills or extends the
            // adapter, an empty one either shows the empty view or ends paging.
            bean = RootBean.fromJson(result,GetOrderBean.DataBean.class);
            if(bean.getData()!=null&&bean.getData().size()>0) {
                // Refresh replaces the list, hides the empty view, clears the no-more flag and
                // re-adds the footer that an earlier last page may have removed.
                if (rmType == REFRESH){
                    alMyOrderNoOrder.setVisibility(View.GONE);
                    list.clear();
                    list = bean.getData();
                    adapter.setDataList(list);
                    myOrdersRecyclerview.setNoMore(false);
                    ladapter.addFooterView(footerView);
                    myOrdersRecyclerview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                }else if (rmType == ONMORE){
                    list.addAll(bean.getData());
                    adapter.setDataList(list);
                    myOrdersRecyclerview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();

                    // A page shorter than the ten-row limit is taken as the last one: the footer
                    // is dropped and further load-more is disabled. Example: after two full pages,
                    // a third page of 4 rows leaves 24 rows and stops paging, while a full page of
                    // 10 keeps it open.
                    if (bean.getData().size()<10){
                        ladapter.removeFooterView();
                        myOrdersRecyclerview.setNoMore(true);
                    }
                }

            } else {
                // An empty refresh clears old rows and shows the empty view; an empty load-more
                // keeps the rows and ends paging.
                if (rmType == REFRESH){
                    alMyOrderNoOrder.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.setDataList(list);
                    myOrdersRecyclerview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                }else if (rmType == ONMORE){
                    myOrdersRecyclerview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    ladapter.removeFooterView();
                    myOrdersRecyclerview.setNoMore(true);
                }
            }
        }else if (tag == 2) {

            ToastUtils.showToastShort(mContext,"取消成功");
            findTrip(REFRESH,hdType);

        }else if (tag == 4){
            // Each string in data goes to its own PayManager, one after another; an empty list
            // starts nothing.
            PayAliBean bean = new Gson().fromJson(result,PayAliBean.class);
            if (bean!=null){
                List<String> data = bean.getData();
                for (int i = 0; i < data.size(); i++) {
                    PayManager payManager = new PayManager(mContext);
                    payManager.payAli(data.get(i));
                }
            }
        }else if (tag == 5){
            RootBean<PayWXBean> bean=RootBean.fromJson(result,PayWXBean.class);
            // Only the first returned parameter set is used; its fields are copied one to one into
            // the PayReq and handed to the activity's PayManager along with the app id.
            if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                PayReq req=new PayReq();
                req.appId=	bean.getData().get(0).getAppid();
                //特殊结果处理标识，
                req.extData="SUCCESS";
                req.partnerId=bean.getData().get(0).getPartnerid();
                //统一下单接口返回的prepay_id参数值，提交商品信息
                req.prepayId=bean.getData().get(0).getPrepayid();
                //随机串（后台），防重发
                req.nonceStr=bean.getData().get(0).getNoncestr();
                //签名
                req.sign=bean.getData().get(0).getSign();
                //时间戳
                req.timeStamp=bean.getData().get(0).getTimestamp();
                req.packageValue=bean.getData().get(0).getPackageX();
                payManager.payWX(bean.getData().get(0).getAppid(),req);
            }
        }else if (tag == 6) {
            // Marks the confirmed order status 3 locally before handing it to the confirmation
            // screen, then reloads so the list shows the server's state.
            etorderlistBean.setSys_status(3);
            Intent intent = new Intent(mContext,EntryReceiverActivity.class);
            intent.putExtra("beans",etorderlistBean);
            startActivity(intent);
            findTrip(REFRESH,hdType);

        }else if (tag == 9) {
            // Clearing the password keeps a stale entry from appearing the next time the keyboard
            // opens.
            if (passwordKeyBoard != null) {
                passwordKeyBoard.setPassword("");
                passwordKeyBoard.close();
            }
            ToastUtils.showToastShort(mContext, "支付成功");
            findTrip(REFRESH,hdType);

        }else if (tag == 10) {
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
            if ( bean != null && bean.getData() != null && bean.getData().size() > 0 ) {
                // An empty total_fee keeps the previous walletMoney rather than blanking it.
                if (!TextUtils.isEmpty(bean.getData().get(0).getTotal_fee())){
                    walletMoney = bean.getData().get(0).getTotal_fee();
                }
            }
        }else if (tag == 11) {
            RootBean<BranchOrderNoBean.DataBean> bean = RootBean.fromJson(result, BranchOrderNoBean.DataBean.class);
            // Each iteration overwrites price, so only the last entry's total_fee survives.
            for (int i = 0; i < bean.getData().size(); i++) {
                price = bean.getData().get(i).getTotal_fee()+"";
            }
            Log.e("devtag","price========="+price);

        }else if (tag == 12) {
            // A refund reply of any content reloads the current tab from page 1.
            findTrip(REFRESH,hdType);
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // For a failed list request, a load-more undoes its page increment and the list's loading
        // state is closed with a count of 10. Other tags are ignored.
        if (tag == 1) {
            if (rmType == ONMORE) start--;
            myOrdersRecyclerview.refreshComplete(10);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onError(int tag) {
        // Mirrors onFail for the list request, so network errors and server failures roll back
        // paging the same way.
        if (tag == 1) {
            if (rmType == ONMORE) start--;
            myOrdersRecyclerview.refreshComplete(10);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Handles the six rows of the pay sheet, all acting on the order saved in beans.
     */
    @Override
    public void onBottomMenuItemClick(PayWayBottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.rl_pay_way_balance:


                // Amounts are in hundredths, so the sum is divided by 100 and shown with two
                // decimals. Example: total_pay 1990 plus logistics_fee 500 gives "24.90".
                price = String.format("%.2f",(beans.getTotal_pay()+beans.getLogistics_fee())/100.0);

                // The balance is compared with the undivided sum, so a walletMoney of "3000"
                // passes for the 2490 example above and "2000" does not; a missing balance always
                // shows the insufficient-funds toast and keeps the sheet open.
                if (!TextUtils.isEmpty(walletMoney) && Double.parseDouble(walletMoney)>=beans.getTotal_pay()+beans.getLogistics_fee()){
                    passwordKeyBoard.setPrice(price);
                    passwordKeyBoard.show();
                    dialog.dismiss();
                } else {
                    ToastUtils.showToastShort(mContext,"余额不足，请选择其它支付方式");
                }
                break;
            case R.id.rl_pay_way_weixin:
                payWX();
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_weixin_daifu:
                // This proxy payment goes through DaiFuActivity with way 0 and request code 2; its
                // result lands in onActivityResult.
                startActivityForResult(new Intent(this, DaiFuActivity.class).putExtra("daiFuWay", 0)
                        .putExtra("orderNum", beans.getGather_order_no()), 2);
                dialog.dismiss();
            case R.id.rl_pay_way_cancle:
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_zhifubao:
                payAli();
                dialog.dismiss();
                break;
            case R.id.rl_pay_way_zhifubao_daifu:
                // The other proxy payment uses way 1 and request code 1; onActivityResult handles
                // both codes the same way.
                startActivityForResult(new Intent(this, DaiFuActivity.class).putExtra("daiFuWay", 1)
                        .putExtra("orderNum", beans.getGather_order_no()), 1);
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two proxy-payment request codes with RESULT_OK reload the list; cancelled or
        // other results change nothing.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            //支付成功
            Log.e("devtag","支付成功");
            findTrip(REFRESH,hdType);

        }
    }
    /**
     * Reacts to two broadcast actions: "refresh_order" reloads the current tab, and "payresult"
     * reports the outcome using its "payment" and "successorfail" extras.
     */
    private class MyBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refresh_order")){
                findTrip(REFRESH,hdType);
            }else if (intent.getAction().equals("payresult")){
                // Both payment kinds treat successorfail 1 as success (reload and toast), 2 as
                // cancelled and 3 as failed; only kind 1 also has code 4, shown as awaiting
                // confirmation. A missing extra reads as 0 and matches no case.
                switch (intent.getIntExtra("payment", 0)) {
                    case 1:
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:
                                //支付成功
                                Log.e("devtag","支付成功");
                                findTrip(REFRESH,hdType);

                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                //用户取消了支付
                                Log.e("devtag","支付取消");
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                //支付失败
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                            case 4:
                                //已经支付等待对账
                                Toast.makeText(context, "等待确认", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    case 2:
                        switch (intent.getIntExtra("successorfail", 0)) {
                            case 1:
                                findTrip(REFRESH,hdType);

                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                //用户取消了支付
                                Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                //支付失败
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick tab handler to this activity after the
        // superclass has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in initView so broadcasts no longer reach this destroyed
        // activity.
        super.onDestroy();
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext,myBroad);
    }
}
