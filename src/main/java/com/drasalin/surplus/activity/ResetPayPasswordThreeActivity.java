/*
 * First entry of the new payment password. It reads the old password from the 'oldpassword' extra
 * and lets the user type digits on a popup number keyboard. As soon as the field holds six
 * characters, it starts ResetPayPasswordFourActivity with the old password and this entry, then
 * finishes itself, so the screen needs no confirm button.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

/**
 * 用户输入新的支付密码
 */
public class ResetPayPasswordThreeActivity extends BaseActivity {

    @BindView(R.id.reset_pay_password_title_three)
    TitleView resetPayPasswordTitleThree;
    @BindView(R.id.reset_pay_password_pet_three)
    PasswordEditText resetPayPasswordPetThree;

    /**
     * Popup number keyboard, built in initData and shown when the password field is clicked.
     */
    private MyPopupWindows keyboardpop;
    /**
     * Current field text, overwritten on each change; only its six-character value is forwarded.
     */
    private String newPayPasswordOne;
    // 原支付密码
    private String oldpassword;
    @Override
    public int getContentId() {
        return R.layout.activity_reset_paypassword_three;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, resetPayPasswordTitleThree.getTitleBack());
        resetPayPasswordTitleThree.getTitleMore().setVisibility(View.GONE);
        resetPayPasswordTitleThree.getTitleName().setText("设置支付密码");
    }

    @Override
    public void initData() {

        // 取到上个界面原支付密码的参数值
       oldpassword = getIntent().getStringExtra("oldpassword");


        // Back on the title bar closes the screen without forwarding anything.
        resetPayPasswordTitleThree.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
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
                // Digits go into the field one at a time, and the keyboard is dismissed when the
                // sixth arrives, the same moment the watcher below moves on.
                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        resetPayPasswordPetThree.addPassword(number);
                        if (resetPayPasswordPetThree.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        // Deletion only removes the last digit; this screen keeps no button state
                        // to reset.
                        resetPayPasswordPetThree.deleteLastPassword();
                        if (resetPayPasswordPetThree.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }

                    }
                });
            }
        });

        // 接收第一次输入的新密码
        resetPayPasswordPetThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: after typing 1 to 6, the sixth change gives length 6, so the next screen
            // starts with newpasswordone '123456'. The finish() call means Back from that screen
            // does not return here.
            @Override
            public void afterTextChanged(Editable s) {
                //获取第一次输入的新密码
                newPayPasswordOne=s.toString();
                if(newPayPasswordOne.length()==6){
                    Intent intent=new Intent(mContext,ResetPayPasswordFourActivity.class);

                    // 给下个界面传值,新密码,原密码
                    intent.putExtra("oldpassword",oldpassword);
                    intent.putExtra("newpasswordone",newPayPasswordOne);
                    startActivity(intent);
                    finish();
                }
            }
        });
         //点击密码框弹出键盘
        resetPayPasswordPetThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard opens only from this click listener, which is set directly rather
                // than through @OnClick.
                keyboardpop.showAtLocation(false, resetPayPasswordTitleThree);
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
