/*
 * Handles the second entry of a six-digit payment password on a custom number keyboard and
 * compares it with the first entry passed in the launching intent. initData reads passwordOne,
 * phone, code and zone from the intent and builds the keyboard popup. Tapping the password field
 * shows the popup, each key appends a digit, and the popup closes at six digits. A text watcher
 * keeps passwordTwo in step with the field. Tapping finish with matching entries posts the
 * password under request tag 1, and on success the screen records balance_pwd and closes.
 */
package com.drasalin.surplus.activity;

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
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class FirstSettingPasswordThreeActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.settings_pay_password_title_three)
    TitleView settingsPayPasswordTitleThree;
    @BindView(R.id.settings_pay_password_pet_three)
    PasswordEditText settingsPayPasswordPetThree;
    @BindView(R.id.settings_pay_password_finish_three)
    TextView settingsPayPasswordFinishThree;

    /**
     * Holds the password from the previous step, read from the passwordOne extra. It is null if
     * the extra is absent, and then no entry can match it.
     */
    private String passwordOne;
    /**
     * Mirrors the field's text after every edit. It stays null until the first edit, which the
     * finish check relies on.
     */
    private String passwordTwo;
    private String phone;
    private String code;
    /**
     * Keyboard popup, created in initData and shown when the password field is tapped.
     */
    private MyPopupWindows keyboardpop;
    private String zone;

    @Override
    public int getContentId() {
        return R.layout.activity_first_setting_paypassword_three;
    }

    @Override
    public void initView() {
        settingsPayPasswordTitleThree.getTitleName().setText("设置支付密码");
    }

    @Override
    public void initData() {

        passwordOne = getIntent().getStringExtra("passwordOne");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        zone = getIntent().getStringExtra("zone");
        // Attaches the digit listener to the view that MyPopupWindows passes to this callback.
        keyboardpop = new MyPopupWindows(mContext,R.layout.layout_pop_num_keyboard);
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                // The keyboard is looked up by id in the view handed to func, so that layout must
                // contain pop_num_keyboard_view or the listener call below fails.
                NumberKeyboardView numberKeyboardView = (NumberKeyboardView) view.findViewById(R.id.pop_num_keyboard_view);
                numberKeyboardView.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        settingsPayPasswordPetThree.addPassword(number);
                        // Closes the keyboard once the password is full. For example, the sixth
                        // digit dismisses the popup without a separate confirm.
                        if (settingsPayPasswordPetThree.getText().length()==6){
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        settingsPayPasswordPetThree.deleteLastPassword();
                        // After a deletion the entry is incomplete, so finish goes back to gray.
                        settingsPayPasswordFinishThree.setBackgroundResource(R.drawable.bt_shape_gray);
                        if (settingsPayPasswordPetThree.getText().length()==6){
                            keyboardpop.dismiss();
                        }
                    }
                });
            }
        });
    }



    @Override
    public void initEvent() {

        StringUtils.setText(mContext,settingsPayPasswordTitleThree.getTitleBack());
        // Hides the title's extra action, since only the back action is handled below.
        settingsPayPasswordTitleThree.getTitleMore().setVisibility(View.GONE);
        settingsPayPasswordTitleThree.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only a back tap finishes the screen; other title taps are ignored.
                if (isback){
                    finish();
                }
            }
        });

        settingsPayPasswordPetThree.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deletions update passwordTwo too, so finish always compares the latest text.
                passwordTwo = editable.toString();
                // The button turns red only for a complete, matching entry. With passwordOne
                // 123456, typing 123456 turns it red, while 12345 or 123457 leaves it unchanged.
                if(passwordTwo.length()==6&&passwordTwo.equals(passwordOne)){
                    settingsPayPasswordFinishThree.setBackgroundResource(R.drawable.bt_shape_radio_red);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler below.
        ButterKnife.bind(this);


    }

    /**
     * Reads the password from the field rather than from passwordTwo. The user id comes from the
     * stored seqid preference, and phone, code and zone come from the intent.
     */
    private void settingPayPassword() {
        Map<String,Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("user_phone", phone);
        map.put("scode", code);
        map.put("zone", zone);
        map.put("balance_pwd",settingsPayPasswordPetThree.getText().toString());
        // Tag 1 marks this request in the callbacks, and this activity receives the reply.
        HttpManager.post(mContext, 1, Constact.base+"user/setBalancePwd.do", map, FirstSettingPasswordThreeActivity.this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("demo_dev","result============="+result);
        // This screen posts only tag 1, so this branch is the set-password reply.
        if(tag==1){
            ToastUtils.showToastShort(mContext,"设置支付密码成功");
            // Records in preferences under balance_pwd that a payment password has now been set.
            SharedPreferenceUtils.saveToSharedPreference(mContext, "balance_pwd", "1");
            finish();
        }

    }

    /**
     * A failed reply shows nothing, and the screen stays open for another try.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    /**
     * On a request error nothing is shown, and the user can tap finish again.
     */
    @Override
    public void onError(int tag) {

    }

    @OnClick({R.id.settings_pay_password_pet_three, R.id.settings_pay_password_finish_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings_pay_password_pet_three:
                // Opens the number keyboard, anchored on the title view.
                keyboardpop.showAtLocation(false,settingsPayPasswordTitleThree);
                break;

            case R.id.settings_pay_password_finish_three:
                // A tap before any input leaves passwordTwo null and falls to the mismatch branch.
                // The match check does not test length, so any text equal to passwordOne is
                // accepted.
                if(passwordTwo != null && passwordTwo.equals(passwordOne)){
                    settingPayPassword();
                    settingsPayPasswordFinishThree.setBackgroundResource(R.drawable.bt_shape_radio_red);
                }else{
                    ToastUtils.showToastShort(mContext, "两次输入的密码不一致，请重新输入");
                    settingsPayPasswordFinishThree.setBackgroundResource(R.drawable.bt_shape_gray);
                }
                break;
        }
    }
}
