/*
 * Shows an agreement screen whose only wired view is the title bar: initView sets its heading,
 * hides the extra title action and passes the back control to StringUtils.setText, and initEvent
 * closes the activity when the back part of the title is tapped.
 */
package com.drasalin.surplus.activity;

import android.view.View;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.user_agreement_title)
    TitleView userAgreementTitle;

    @Override
    public int getContentId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        userAgreementTitle.getTitleName().setText("用户协议");
        userAgreementTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, userAgreementTitle.getTitleBack());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        userAgreementTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Taps on other parts of the title are ignored.
                if (isback) {
                    finish();
                }
            }
        });
    }
}
