/*
 * Screen with three rows: change login password, change phone, and pay password. Butter Knife
 * binds the views and calls onViewClicked for each row click. The base class is expected to call
 * getContentId for the layout and then initView and initEvent. The pay-password row reads the
 * "balance_pwd" shared-preference flag to choose between the reset and first-time setup screens.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class AccountSecurityActivity extends BaseActivity {


    @BindView(R.id.account_security_title)
    TitleView accountSecurityTitle;
    @BindView(R.id.tv_account_security_login_password_go)
    TextView tvAccountSecurityLoginPasswordGo;
    @BindView(R.id.account_security_login_password)
    LinearLayout accountSecurityLoginPassword;
    @BindView(R.id.tv_account_security_phone_checked_num)
    TextView tvAccountSecurityPhoneCheckedNum;
    @BindView(R.id.tv_account_security_phone_checked_go)
    TextView tvAccountSecurityPhoneCheckedGo;
    @BindView(R.id.account_security_phone_checked)
    LinearLayout accountSecurityPhoneChecked;
    @BindView(R.id.tv_account_security_pay_password_go)
    TextView tvAccountSecurityPayPasswordGo;
    @BindView(R.id.account_security_pay_password)
    LinearLayout accountSecurityPayPassword;

    /**
     * Layout resource the base activity inflates; the view IDs bound below must exist in it.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        // The title's "more" action is hidden, so only its back action matters here.
        accountSecurityTitle.getTitleName().setText("账户安全");
        accountSecurityTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext,accountSecurityTitle.getTitleBack());
        StringUtils.setText(mContext,tvAccountSecurityLoginPasswordGo);
        StringUtils.setText(mContext,tvAccountSecurityPhoneCheckedGo);
        StringUtils.setText(mContext,tvAccountSecurityPayPasswordGo);


    }

    @Override
    public void initData() {


    }

    @Override
    public void initEvent() {
        // The title listener reports both back and other title clicks; only the back click (isback
        // true) closes the screen.
        accountSecurityTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v,boolean isback) {
                if (isback){
                    finish();
                }
            }
        });

    }

    /**
     * One handler serves all three rows, dispatching on the clicked view's ID.
     */
    @OnClick({R.id.account_security_login_password, R.id.account_security_phone_checked, R.id.account_security_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_security_login_password:
                startActivity(new Intent(mContext,EditPasswordActivity.class));
                break;
            case R.id.account_security_phone_checked:
                startActivity(new Intent(mContext,ChangePhoneActivity.class));
                break;
            case R.id.account_security_pay_password:
                // The stored "balance_pwd" value "1" means a pay password already exists, so the
                // user goes to the reset screen. For example, a stored "1" opens
                // ResetPayPasswordActivity.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext,"balance_pwd"))
                        &&SharedPreferenceUtils.getFromSharedPreference(mContext,"balance_pwd").equals("1")){
                    startActivity(new Intent(mContext,ResetPayPasswordActivity.class));
                    return;
                }
                // Any other stored value, such as "0", opens the first-time pay password setup
                // instead.
                if (!SharedPreferenceUtils.getFromSharedPreference(mContext,"balance_pwd").equals("1")){
                    startActivity(new Intent(mContext,FirstSettingPayPasswordActivity.class));
                    return;
                }
                break;
        }
    }


}
