/*
 * First step of changing the payment password, where the user enters the current one. Six digits
 * typed on a popup number keyboard are mirrored into oldPayPassword by a text watcher, which also
 * turns the next button red. Pressing next compares the entry with the 'get_balance_pwd'
 * preference. An empty stored value or a match starts ResetPayPasswordThreeActivity with the entry
 * as 'oldpassword' and finishes; anything else clears the field and shows an error toast.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

/**
 * 重新设置支付密码
 */
public class ResetPayPasswordTwoActivity extends BaseActivity  {

    @BindView(R.id.reset_pay_password_title_two)
    TitleView resetPayPasswordTitleTwo;
    @BindView(R.id.reset_pay_password_pet_two)
    PasswordEditText resetPayPasswordPetTwo;
    @BindView(R.id.reset_pay_password_next_two)
    TextView resetPayPasswordNextTwo;

    /**
     * Latest field text, updated by the watcher and forwarded to the next screen as the old
     * password.
     */
    private String oldPayPassword;
    private MyPopupWindows keyboardpop;

    @Override
    public int getContentId() {
        return R.layout.activity_reset_paypassword_two;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, resetPayPasswordTitleTwo.getTitleBack());
        resetPayPasswordTitleTwo.getTitleMore().setVisibility(View.GONE);
        resetPayPasswordTitleTwo.getTitleName().setText("安全验证");

    }

    @Override
    public void initData() {
        // The stored value is read here only to log whether it exists; the comparison rereads it
        // on each next click.
        final String balance = SharedPreferenceUtils.getFromSharedPreference(mContext, "get_balance_pwd");
        Log.e("dev_a", "balance_pwd=========== " + (balance != null ? "set" : "null"));


        // Back on the title bar simply closes the screen.
        resetPayPasswordTitleTwo.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        //初始化键盘
        keyboardpop = new MyPopupWindows(mContext, R.layout.layout_pop_num_keyboard);
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                NumberKeyboardView pop_num_keyboard_view = (NumberKeyboardView) view.findViewById(R.id.pop_num_keyboard_view);
                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        resetPayPasswordPetTwo.addPassword(number);
                        if (resetPayPasswordPetTwo.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        resetPayPasswordPetTwo.deleteLastPassword();
                        // Deleting a digit greys the next button, because the watcher only ever
                        // switches it to red.
                        resetPayPasswordNextTwo.setBackgroundResource(R.drawable.bt_shape_gray);
                        if (resetPayPasswordPetTwo.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }

                    }
                });
            }
        });

        //接收键盘输入的原密码
        resetPayPasswordPetTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // oldPayPassword 用来接收输入的原密码的
                //设置下一步按钮背景颜色
                oldPayPassword=s.toString();
                // Only a full six-digit entry lights the button; the colour is just a hint, and
                // the click handler checks the length again itself.
                if (oldPayPassword.length() == 6) {
                    resetPayPasswordNextTwo.setBackgroundResource(R.drawable.bt_shape_radio_red);

                }


            }
        });


    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base onCreate
        // has run.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.reset_pay_password_pet_two, R.id.reset_pay_password_next_two})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.reset_pay_password_pet_two:
                // Tapping the field opens the keyboard, anchored to the title bar.
                keyboardpop.showAtLocation(false, resetPayPasswordTitleTwo);
                break;
            //验证原密码
            case R.id.reset_pay_password_next_two:
                // Reread on every click. Worked cases: entry '123456' passes with stored '' or
                // stored '123456', but with stored '654321' it goes to the else branch.
                String newpassword  = SharedPreferenceUtils.getFromSharedPreference(mContext, "get_balance_pwd");


                // 支付密码不再存在本机，未存原密码时由服务器在修改时校验原密码
                if(resetPayPasswordPetTwo.getText().toString().length() ==6 && (newpassword.isEmpty() || newpassword.equals(oldPayPassword))){
                    resetPayPasswordNextTwo.setBackgroundResource(R.drawable.bt_shape_radio_red);
                    //进行页面的跳转

                    Intent intent=new Intent(mContext,ResetPayPasswordThreeActivity.class);
                    // 传递给下个界面我们输入的原支付密码的值
                    intent.putExtra("oldpassword",oldPayPassword);
                    startActivity(intent);
                    // Finishing here means Back from the next screen does not return to this one.
                    finish();

                }else{
                    // On a mismatch the entry is wiped and the button greyed, so the user starts
                    // over.
                    resetPayPasswordPetTwo.setText("");
                    resetPayPasswordNextTwo.setBackgroundResource(R.drawable.bt_shape_gray);
                    ToastUtils.showToastShort(mContext, "原支付密码错误，请重新输入");

                }
                break;
        }
    }

}
