/*
 * Runs the personal center menu. Each row opens its own screen, one row edits the server address
 * and one logs the member out. The address shown comes from the "ip_config" preference or, when
 * that is empty, from Constact.base. The address screen is started with request code 11, and
 * onActivityResult copies any saved "ip_config" into Constact.base, the base that NewsActivity
 * puts in front of its request paths. Logout clears the stored member data, broadcasts refresh
 * messages and replaces this screen with the login screen.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class PersonalInfomationActivity extends BaseActivity {

    @BindView(R.id.personal_iformation_title)
    TitleView personalInformatioTitle;

    @BindView(R.id.personal_information_personal_rl)
    RelativeLayout personalInformationPersonalRl;//个人信息Rl
    @BindView(R.id.personal_information_vip_rl)
    RelativeLayout personalInformationVipRl;//会员等级
    @BindView(R.id.personal_information_salf_rl)
    RelativeLayout personalInformationSalfRl;//账号安全
    @BindView(R.id.personal_information_adress_rl)
    RelativeLayout personalInformationAdressRl;//收货地址
    @BindView(R.id.personal_information_settings_rl)
    RelativeLayout personalInformationSettingsRl;//设置
    @BindView(R.id.personal_information_bank_rl)
    RelativeLayout personalInformationBankRl;//我的银行卡

    /**
     * Hidden in initView, although its label is still filled with the current address and its
     * click case still opens the address screen.
     */
    @BindView(R.id.personal_information_ip_settings_rl)
    RelativeLayout rlIPSetting;

    @BindView(R.id.personal_information_personal)
    TextView personalInformationPersonal;
    @BindView(R.id.personal_information_vip)
    TextView personalInformationVip;
    @BindView(R.id.personal_information_salf)
    TextView personalInformationSalf;
    @BindView(R.id.personal_information_adress)
    TextView personalInformationAdress;
    @BindView(R.id.personal_information_settings)
    TextView personalInformationSettings;
    @BindView(R.id.personal_information_bank)
    TextView personalInformationBank;

    @BindView(R.id.tv_personal_ip_setting)
    TextView tvIPSetting;

    @BindView(R.id.personal_information_login_back)
    TextView personalInformationLoginBack;

    @Override
    public int getContentId() {
        return R.layout.activity_personal_infomation;
    }

    @Override
    public void initView() {
        personalInformatioTitle.getTitleName().setText("个人中心");
        personalInformatioTitle.getTitleMore().setVisibility(View.GONE);

        StringUtils.setText(mContext, personalInformatioTitle.getTitleBack());
        StringUtils.setText(mContext, personalInformationPersonal);
        StringUtils.setText(mContext, personalInformationVip);
        StringUtils.setText(mContext, personalInformationSalf);
        StringUtils.setText(mContext, personalInformationAdress);
        StringUtils.setText(mContext, personalInformationSettings);
        StringUtils.setText(mContext, personalInformationBank);

        // The row starts hidden; the address is still written into its label below.
        rlIPSetting.setVisibility(View.GONE);

        StringUtils.setText(mContext, tvIPSetting);

        // A saved address takes priority; an empty "ip_config" falls back to Constact.base.
        String ip = SharedPreferenceUtils.getFromSharedPreference(mContext, "ip_config");
        if (StringUtils.isNotEmpty(ip)) {
            tvIPSetting.setText(ip);
        } else {
            tvIPSetting.setText(Constact.base);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        personalInformatioTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.personal_information_personal_rl, R.id.personal_information_vip_rl, R.id.personal_information_salf_rl, R.id.personal_information_adress_rl, R.id.personal_information_bank_rl, R.id.personal_information_settings_rl, R.id.personal_information_login_back, R.id.personal_information_ip_settings_rl})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.personal_information_personal_rl://个人信息

                intent = new Intent(mContext, PersonalInformationTwoActivity.class);
                startActivity(intent);
                break;

            case R.id.personal_information_vip_rl://会员等级

                intent = new Intent(mContext, MembershipLevelActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_information_salf_rl://安全设置

                intent = new Intent(mContext, AccountSecurityActivity.class);
                startActivity(intent);
                break;

            case R.id.personal_information_adress_rl://收货地址
                intent = new Intent(mContext, AdressActivity.class);
                startActivity(intent);
                break;

            case R.id.personal_information_bank_rl://我的银行卡

                intent = new Intent(mContext, BankManagerActivity.class);
                startActivity(intent);
                break;

            case R.id.personal_information_settings_rl://设置

                intent = new Intent(mContext, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.personal_information_ip_settings_rl:
                // The label text, which is the saved address or Constact.base, is sent as the "ip"
                // extra when not empty. Request code 11 routes the reply to onActivityResult.
                Intent ipIntent = new Intent(mContext, IpConfigActivity.class);
                String ip = tvIPSetting.getText().toString();
                if (StringUtils.isNotEmpty(ip)) {
                    ipIntent.putExtra("ip", ip);
                }
                startActivityForResult(ipIntent, 11);

                break;

            case R.id.personal_information_login_back://退出

                // Logout saves empty strings over the stored member fields, including "ip_config",
                // so a saved server address does not carry into the next session. Constact.base
                // itself keeps its current value.
                SharedPreferenceUtils.saveToSharedPreference(mContext, "birthday", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "ip_config", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "total_fee", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "invite_code", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "balance_pwd", "");
                // refresh_personal is broadcast once after this first group of keys and again
                // after the rest are cleared.
                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
                //移除之前的用户信息
                SharedPreferenceUtils.saveToSharedPreference(mContext, "seqid", null);
                // Unlike these keys, seqid above is stored as null rather than an empty string; it
                // is the value NewsActivity sends as member_id.
                SharedPreferenceUtils.saveToSharedPreference(mContext, "member_code", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "member_phone", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "member_pwd", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "level", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "level_state", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "rebate", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "disabled_state", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "is_start", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "head_url", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "nickname", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "gender", "");
                SharedPreferenceUtils.saveToSharedPreference(mContext, "phone", "");

                // The second refresh_personal goes out after every key is cleared, followed by
                // goneNewsNum.
                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "goneNewsNum");

                // The login screen is started first and this screen then finishes, so going back
                // from login does not return to the logged-out menu.
                startActivity(new Intent(mContext, LoginActivity.class));

                finish();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 11 changes anything; every result still reaches super
        // afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // The new address is read from the "ip_config" preference, not from the returned
                // Intent; an empty value keeps the current Constact.base.
                String ipConfig = SharedPreferenceUtils.getFromSharedPreference(mContext, "ip_config");
                if (!TextUtils.isEmpty(ipConfig)) {
                    // Constact.base is a static field, so the new address applies to every later
                    // request built from it in this process, such as NewsActivity's Constact.base
                    // + "message/getMsgModuleList.do".
                    Constact.base = ipConfig;
                }
                // The label is refreshed from Constact.base in both cases, so it keeps showing the
                // old base when nothing was saved.
                tvIPSetting.setText(Constact.base);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
