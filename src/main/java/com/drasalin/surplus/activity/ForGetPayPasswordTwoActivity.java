/*
 * Middle step of a payment-password reset: the user types a new six-digit password on a pop-up
 * number keypad. The phone number and verification code come in through the Intent. As soon as the
 * sixth digit is entered, the text watcher starts ForGetPayPasswordThreeActivity with the
 * password, phone and code, and this screen closes. No server request is made here.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

public class ForGetPayPasswordTwoActivity extends BaseActivity {

    @BindView(R.id.forget_pay_password_two_title)
    TitleView forgetPayPasswordTwoTitle;
    @BindView(R.id.forget_pay_password_two_pet)
    PasswordEditText forgetPayPasswordTwoPet;
    /**
     * Built in initData, and shown when the password box is tapped.
     */
    private MyPopupWindows keyboardpop;
    private String phone;
    private String newPassword;
    private String code;

    @Override
    public int getContentId() {
        return R.layout.activity_forget_pay_password_two;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext,forgetPayPasswordTwoTitle.getTitleBack());
        forgetPayPasswordTwoTitle.getTitleMore().setVisibility(View.GONE);
        forgetPayPasswordTwoTitle.getTitleName().setText("设置支付密码");
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        Log.e("applog","codeTwo received");
        forgetPayPasswordTwoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        // The callback receives the pop-up's view, and the keypad inside it is found there and
        // connected to the password box.
        keyboardpop = new MyPopupWindows(mContext, R.layout.layout_pop_num_keyboard);
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                NumberKeyboardView keyboard_view = (NumberKeyboardView) view.findViewById(R.id.pop_num_keyboard_view);
                keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        forgetPayPasswordTwoPet.addPassword(number);
                        // Closes the keypad once six digits are entered, just as the text watcher
                        // is about to move on.
                        if (forgetPayPasswordTwoPet.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        forgetPayPasswordTwoPet.deleteLastPassword();
                        if (forgetPayPasswordTwoPet.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }


                });
            }
        });

        forgetPayPasswordTwoPet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The sixth digit moves straight to the next screen, so there is no confirm button
                // on this step.
                newPassword = editable.toString();
                if(newPassword.length()==6){
                    // The extra keys "newpassword", "phone" and "code" must match the keys
                    // ForGetPayPasswordThreeActivity reads in its initData.
                    Intent  intent = new Intent(mContext,ForGetPayPasswordThreeActivity.class);
                    intent.putExtra("newpassword",newPassword);
                    intent.putExtra("phone",phone);
                    intent.putExtra("code",code);
                    startActivity(intent);
                    // Finishing here removes this step from the back stack, so going back from the
                    // confirmation screen skips it.
                    finish();
                }

            }
        });
        // Tapping the password box is the only way to open the keypad on this screen.
        forgetPayPasswordTwoPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardpop.showAtLocation(false, forgetPayPasswordTwoTitle);
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
