/*
 * Builds the pay password management screen: a titled page with an edit row and a forget row that
 * share one click handler. initView sets the title text, hides the title's extra button and passes
 * the labels through StringUtils.setText. initEvent wires the title's back part to close the
 * screen, and the click handler switches on the id of the tapped row.
 */
package com.drasalin.surplus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

public class PayPasswordManagerActivity extends BaseActivity {


    @BindView(R.id.pay_password_manager_title)
    TitleView payPasswordManagerTitle;

    @BindView(R.id.tv_pay_password_manager_remained)
    TextView tvPayPasswordManagerRemained;
    /**
     * The field is bound to the edit row id, pay_password_manager_edit_remained, which is also the
     * first id listed in the click handler.
     */
    @BindView(R.id.pay_password_manager_edit_remained)
    TextView tvPayPasswordManagerForget;

    @Override
    public int getContentId() {
        return R.layout.activity_pay_password_manager;
    }

    @Override
    public void initView() {

        payPasswordManagerTitle.getTitleName().setText("重置支付密码");
        // The title's extra button is hidden, so the back part is the only title action this
        // screen uses.
        payPasswordManagerTitle.getTitleMore().setVisibility(View.GONE);

        StringUtils.setText(mContext, payPasswordManagerTitle.getTitleBack());
        StringUtils.setText(mContext, tvPayPasswordManagerRemained);
        StringUtils.setText(mContext, tvPayPasswordManagerForget);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        payPasswordManagerTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only a click on the back part of the title acts; other title clicks are ignored.
                if (isback) {
                    finish();
                }
            }
        });

    }


    @OnClick({R.id.pay_password_manager_edit_remained, R.id.pay_password_manager_forget_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_password_manager_edit_remained:
                //修改密码
                break;
            case R.id.pay_password_manager_forget_rl:
                //忘记密码
                break;
        }
    }


}
