/*
 * Builds the profile tab around one login test, a non-empty seqid in shared preferences: showUser
 * uses it to choose between a logged-out header and one filled from stored head_url and nickname
 * plus level (tag 2) and privilege (tag 3) requests, and onViewClicked uses it to send logged-out
 * taps to the login screen. initData requests the service phone once (tag 1), and onSuccess routes
 * every reply by tag. A refresh_personal broadcast reruns showUser, which is how login and logout
 * reach this screen. Bindings live from onCreateView to onDestroyView, the receiver until
 * onDestroy.
 */
package com.drasalin.surplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drasalin.surplus.R;
import com.drasalin.surplus.activity.CollectionActivity;
import com.drasalin.surplus.activity.LoginActivity;
import com.drasalin.surplus.activity.MedicalTreatmentActivity;
import com.drasalin.surplus.activity.MyAssetsActivity;
import com.drasalin.surplus.activity.MyDistributionActivity;
import com.drasalin.surplus.activity.MyInviteCodeActivity;
import com.drasalin.surplus.activity.MyOrdersActivity;
import com.drasalin.surplus.activity.MyTeamActivity;
import com.drasalin.surplus.activity.PersonalInfomationActivity;
import com.drasalin.surplus.activity.SpreadActivity;
import com.drasalin.surplus.base.BaseFragment;
import com.drasalin.surplus.bean.KeFuBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.UserVipLevelBean;
import com.drasalin.surplus.bean.VipTequanBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的：头部显示登录时保存的用户信息、会员等级和 VIP 特权（收到 refresh_personal 时刷新，退出后显示未登录），
 * 订单、钱包、返利、团队、收藏、推广码、邀请码、医疗卡入口和客服电话
 */
public class MyFragment extends BaseFragment implements OnHttpCallBack {

    Unbinder unbinder;
    @BindView(R.id.iv_my_head)
    RoundImageView ivMyHead;
    @BindView(R.id.tv_my_nickname)
    TextView tvMyNickname;
    @BindView(R.id.tv_my_level)
    TextView tvMyLevel;
    @BindView(R.id.tv_my_privilege)
    TextView tvMyPrivilege;
    @BindView(R.id.tv_my_service_phone)
    TextView tvMyServicePhone;
    private MyReceiver receiver;
    /**
     * Set by the tag 1 reply; while it is null or empty, tapping the phone row does nothing.
     */
    private String servicePhone;

    @Override
    public int getContentId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        receiver = new MyReceiver();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_personal", receiver);
        // Fills the header once here; later refreshes come through the refresh_personal broadcast.
        showUser();
    }

    @Override
    public void initData() {
        //客服电话
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 1, Constact.base + Constact.getServicePhone, map, this);
    }

    @Override
    public void initEvent() {

    }

    /**
     * 头部：未登录时显示登录入口
     */
    private void showUser() {
        // Views are null after onDestroyView, so a broadcast arriving then is ignored.
        if (ivMyHead == null) {
            return;
        }
        // Logged out: level and privilege are cleared too, so nothing from the previous user
        // remains after a logout broadcast.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
            ivMyHead.setImageResource(R.drawable.head_photo_bg_detault);
            tvMyNickname.setText("登录/注册");
            tvMyLevel.setText("");
            tvMyPrivilege.setText("");
            return;
        }
        String headUrl = SharedPreferenceUtils.getFromSharedPreference(mContext, "head_url");
        // An empty head_url keeps the default drawable; otherwise Picasso loads the image
        // asynchronously into the round view.
        if (StringUtils.isNotEmpty(headUrl)) {
            Picasso.with(mContext).load(headUrl).into(ivMyHead);
        } else {
            ivMyHead.setImageResource(R.drawable.head_photo_bg_detault);
        }
        tvMyNickname.setText(SharedPreferenceUtils.getFromSharedPreference(mContext, "nickname"));
        //会员等级和 VIP 特权
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Both requests send the same map, user_id being the stored seqid; tags 2 and 3 keep their
        // replies apart.
        HttpManager.post(mContext, 2, Constact.base + Constact.getVIPLevel, map, this);
        HttpManager.post(mContext, 3, Constact.base + Constact.getVipTequan, map, this);
    }

    @OnClick({R.id.ly_my_header, R.id.tv_my_all_orders, R.id.tv_my_wait_pay, R.id.tv_my_wait_send, R.id.tv_my_wait_receive,
            R.id.tv_my_wait_comment, R.id.tv_my_refund, R.id.tv_my_assets, R.id.tv_my_distribution, R.id.tv_my_team,
            R.id.tv_my_collection, R.id.tv_my_spread, R.id.tv_my_invite_code, R.id.tv_my_medical, R.id.tv_my_service_phone})
    public void onViewClicked(View view) {
        // The phone row is handled before the login test, so it works for logged-out users;
        // ACTION_DIAL only fills in the dialer and does not place the call.
        if (view.getId() == R.id.tv_my_service_phone) {
            if (StringUtils.isNotEmpty(servicePhone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
            }
            return;
        }
        // Every other entry needs a login; without a seqid the tap opens LoginActivity and the
        // chosen entry is not passed along.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"))) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ly_my_header://个人中心
                startActivity(new Intent(mContext, PersonalInfomationActivity.class));
                break;
            case R.id.tv_my_all_orders://全部订单
                showOrders(0);
                break;
            case R.id.tv_my_wait_pay://待付款
                showOrders(1);
                break;
            case R.id.tv_my_wait_send://待发货
                showOrders(2);
                break;
            case R.id.tv_my_wait_receive://待收货
                showOrders(3);
                break;
            case R.id.tv_my_wait_comment://待评价
                showOrders(4);
                break;
            case R.id.tv_my_refund://退款
                showOrders(5);
                break;
            case R.id.tv_my_assets://我的钱包
                startActivity(new Intent(mContext, MyAssetsActivity.class));
                break;
            case R.id.tv_my_distribution://我的返利
                startActivity(new Intent(mContext, MyDistributionActivity.class));
                break;
            case R.id.tv_my_team://我的团队
                startActivity(new Intent(mContext, MyTeamActivity.class));
                break;
            case R.id.tv_my_collection://我的收藏
                startActivity(new Intent(mContext, CollectionActivity.class));
                break;
            case R.id.tv_my_spread://我的推广码
                startActivity(new Intent(mContext, SpreadActivity.class));
                break;
            case R.id.tv_my_invite_code://邀请码
                startActivity(new Intent(mContext, MyInviteCodeActivity.class));
                break;
            case R.id.tv_my_medical://医疗卡
                startActivity(new Intent(mContext, MedicalTreatmentActivity.class));
                break;
        }
    }

    /**
     * selectPosition is the only extra: 0 for all orders, 1 to 4 for the waiting states in the
     * order of the cases above, 5 for refunds; for example the wait-send entry passes 2.
     */
    private void showOrders(int selectPosition) {
        startActivity(new Intent(mContext, MyOrdersActivity.class).putExtra("selectPosition", selectPosition));
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // tvMyServicePhone stands for all bound views: null means onDestroyView already ran, so
        // late replies of every tag are dropped.
        if (tvMyServicePhone == null) {
            return;
        }
        if (tag == 1) {
            RootBean<KeFuBean> bean = RootBean.fromJson(result, KeFuBean.class);
            // Only the first item is used; an empty or unparsable reply keeps the previous number
            // and text.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                servicePhone = bean.getData().get(0).getService_phone();
                tvMyServicePhone.setText("客服电话：" + servicePhone);
            }
        } else if (tag == 2) {
            RootBean<UserVipLevelBean> bean = RootBean.fromJson(result, UserVipLevelBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // Only the first level is shown; with no data the text is left unchanged.
                tvMyLevel.setText("会员等级：" + bean.getData().get(0).getLv_name());
            }
        } else if (tag == 3) {
            RootBean<VipTequanBean> bean = RootBean.fromJson(result, VipTequanBean.class);
            // Joins every faq_des with newlines and no trailing one; for example items A and B
            // give two lines, A then B. A null bean or data gives an empty string, which clears
            // the old text.
            StringBuilder privilege = new StringBuilder();
            // The null checks sit in the loop condition, so a failed parse simply runs zero
            // iterations.
            for (int i = 0; bean != null && bean.getData() != null && i < bean.getData().size(); i++) {
                privilege.append(i > 0 ? "\n" : "").append(bean.getData().get(i).getFaq_des());
            }
            tvMyPrivilege.setText(privilege);
        }
    }

    /**
     * Failed replies and errors are ignored; views keep their earlier values.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // showUser itself guards against unbound views, so the broadcast may arrive at any
            // point before onDestroy.
            if (intent.getAction().equals("refresh_personal")) {
                showUser();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class returns the view; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the null checks in showUser and onSuccess rely on this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the receiver stays active across view
        // recreation until here.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }
}
