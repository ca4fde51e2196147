/*
 * Menu screen that sends the user down one of two pay-password flows. A tap on reset_pay_password
 * opens ResetPayPasswordTwoActivity, a tap on change_pay_password opens ForGetPayPasswordActivity,
 * and either choice closes this screen. The title's back action also closes it. Views are bound in
 * onCreate after super.onCreate, and the layout comes from getContentId.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class ResetPayPasswordActivity extends BaseActivity {


    @BindView(R.id.reset_pay_password_title)
    TitleView resetPayPasswordTitle;
    @BindView(R.id.reset_pay_password)
    LinearLayout resetPayPassword;
    @BindView(R.id.change_pay_password)
    LinearLayout changePayPassword;
    @BindView(R.id.reset_pay_password_go)
    TextView resetPayPasswordGo;
    @BindView(R.id.change_pay_password_go)
    TextView changePayPasswordGo;

    @Override
    public int getContentId() {
        return R.layout.activity_reset_pay_password;
    }

    @Override
    public void initView() {
        // The title's "more" control is hidden, so only the back action is handled by the listener
        // in initEvent.
        resetPayPasswordTitle.getTitleName().setText("重置支付密码");
        resetPayPasswordTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, resetPayPasswordTitle.getTitleBack());
        StringUtils.setText(mContext,resetPayPasswordGo);
        StringUtils.setText(mContext,changePayPasswordGo);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        resetPayPasswordTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the two row layouts are clickable; the two text views inside them are bound just to be
     * passed to StringUtils.setText.
     */
    @OnClick({R.id.reset_pay_password, R.id.change_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_pay_password:
                Intent intent = new Intent(mContext,ResetPayPasswordTwoActivity.class);
                startActivity(intent);
                // Finishing here means back from the next screen skips this menu.
                finish();
                break;
            case R.id.change_pay_password:
                Intent intent1 = new Intent(mContext,ForGetPayPasswordActivity.class);
                startActivity(intent1);
                // Same as the reset branch: the screen closes after the other flow starts.
                finish();
                break;
        }
    }
}
