/*
 * Collects the first entry of a six-digit pay password through a popup number keyboard and passes
 * it on to the next setup step. Phone, code and zone arrive as intent extras in initData and are
 * forwarded unchanged, together with the typed password. Digits from the keyboard are appended to
 * the password field. The field's text watcher, registered in initEvent, starts
 * FirstSettingPasswordThreeActivity and closes this screen once the text reaches six characters.
 * The keyboard opens when the password field is clicked.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

/**
 * 首次设置支付密码第二步
 */
public class FirstSettingPayPasswordTwoActivity extends BaseActivity {

    @BindView(R.id.settings_pay_password_title_two)
    TitleView settingsPayPasswordTitleTwo;
    @BindView(R.id.settings_pay_password_pet_two)
    PasswordEditText settingsPayPasswordPetTwo;

    /**
     * Copied from the incoming intent in initData and only forwarded to the next step, like code
     * and zone.
     */
    private String phone;

    private String code;

    private String zone;

    //密码键盘
    private MyPopupWindows keyboardpop;
    /**
     * Latest text of the password field, updated on every change and sent as the passwordOne
     * extra.
     */
    private String passwordOne;

    @Override
    public int getContentId() {
        return R.layout.activity_first_setting_paypassword_two;
    }

    @Override
    public void initView() {
        settingsPayPasswordTitleTwo.getTitleName().setText("设置支付密码");
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        zone = getIntent().getStringExtra("zone");
        // onViewClicked shows this popup, so it has to be created here before the password field
        // is clicked.
        keyboardpop = new MyPopupWindows(mContext, R.layout.layout_pop_num_keyboard);
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                // The callback receives the popup's view, and the keyboard is looked up inside it
                // rather than in the activity layout.
                NumberKeyboardView pop_num_keyboard_view = view.findViewById(R.id.pop_num_keyboard_view);
                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        settingsPayPasswordPetTwo.addPassword(number);
                        // Closes the keyboard once the sixth digit is in; after the digits 1 to 6
                        // the length is 6 and the popup is dismissed.
                        if (settingsPayPasswordPetTwo.getText().length() == 6){
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        settingsPayPasswordPetTwo.deleteLastPassword();
                        if (settingsPayPasswordPetTwo.getText().length() == 6){
                            keyboardpop.dismiss();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void initEvent() {
        StringUtils.setText(mContext, settingsPayPasswordTitleTwo.getTitleBack());
        settingsPayPasswordTitleTwo.getTitleMore().setVisibility(View.GONE);
        settingsPayPasswordTitleTwo.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

        settingsPayPasswordPetTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                passwordOne = editable.toString();
                // Only exactly six characters move on; shorter text just updates passwordOne. The
                // next screen gets the same keys received here, plus passwordOne.
                if (editable.toString().length() == 6) {
                    Intent intent = new Intent(mContext, FirstSettingPasswordThreeActivity.class);
                    intent.putExtra("passwordOne", passwordOne);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    intent.putExtra("zone", zone);
                    startActivity(intent);
                    // Finishing removes this step from the back stack, so leaving the next step
                    // does not return here.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the activity's window, so the layout from getContentId
        // has to be set by the time this line runs.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.settings_pay_password_pet_two)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings_pay_password_pet_two:
                // Shows the keyboard popup anchored to the title bar; the false flag is passed
                // through to MyPopupWindows.
                keyboardpop.showAtLocation(false, settingsPayPasswordTitleTwo);
                break;
        }
    }
}
