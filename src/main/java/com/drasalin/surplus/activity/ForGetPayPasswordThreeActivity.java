/*
 * Final step of a payment-password reset: the user types the new six-digit password a second time
 * on a pop-up number keypad. initData reads the first password, the phone number and the
 * verification code from the Intent. It then wires up the back button, the keypad and a text
 * watcher that stores each new entry in newPasswordTwo. The finish button submits only when that
 * entry equals the first password. It posts the new password, phone, code, user id and zone with
 * tag 1. When that request succeeds, onSuccess shows a toast and closes the screen; onFail and
 * onError do nothing.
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

public class ForGetPayPasswordThreeActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.forget_pay_password_three_title)
    TitleView forgetPayPasswordThreeTitle;
    @BindView(R.id.forget_pay_password_three_pet)
    PasswordEditText forgetPayPasswordThreePet;
    @BindView(R.id.forget_pay_password_three_finsh)
    TextView forgetPayPasswordThreeFinsh;
    /**
     * Created in initData and shown when the password box is tapped; its callback connects the
     * keypad to the password box.
     */
    private MyPopupWindows keyboardpop;
    /**
     * The password entered on the previous screen; the re-entered password is compared against it.
     */
    private String newpassword;
    private String phone;
    private String code;
    /**
     * The latest text in the password box. It stays null until the first text change, which is why
     * the finish handler checks for null.
     */
    private String newPasswordTwo;

    @Override
    public int getContentId() {
        return R.layout.activity_forget_pay_password_three;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, forgetPayPasswordThreeTitle.getTitleBack());
        forgetPayPasswordThreeTitle.getTitleMore().setVisibility(View.GONE);
        forgetPayPasswordThreeTitle.getTitleName().setText("设置支付密码");
    }

    @Override
    public void initData() {
        newpassword = getIntent().getStringExtra("newpassword");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        Log.e("applog","codeThree received");
        forgetPayPasswordThreeTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        // The callback receives the pop-up's view, and the keypad inside it is looked up there so
        // its key presses reach the password box.
        keyboardpop = new MyPopupWindows(mContext, R.layout.layout_pop_num_keyboard);
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                NumberKeyboardView keyboard_view = (NumberKeyboardView) view.findViewById(R.id.pop_num_keyboard_view);
                keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        forgetPayPasswordThreePet.addPassword(number);
                        // The keypad closes by itself once the sixth digit is in.
                        if (forgetPayPasswordThreePet.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        forgetPayPasswordThreePet.deleteLastPassword();
                        // Deleting a digit turns the finish button grey again; only the text
                        // watcher turns it red, when six matching digits are present.
                        forgetPayPasswordThreeFinsh.setBackgroundResource(R.drawable.bt_shape_gray);
                        if (forgetPayPasswordThreePet.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }


                });
            }
        });

        forgetPayPasswordThreePet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                newPasswordTwo = editable.toString();
                // Both checks must pass for the button to turn red. For example, with a first
                // password of "123456", typing "123456" turns it red, while "123450" or five
                // digits leaves it unchanged.
                if (newPasswordTwo.length() == 6) {
                    if (newPasswordTwo.equals(newpassword)) {
                        forgetPayPasswordThreeFinsh.setBackgroundResource(R.drawable.bt_shape_radio_red);
                    }
                }

            }
        });
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.forget_pay_password_three_pet, R.id.forget_pay_password_three_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pay_password_three_pet:
                keyboardpop.showAtLocation(false, forgetPayPasswordThreeTitle);
                break;
            case R.id.forget_pay_password_three_finsh:
                // The button is not disabled when grey, so the match is checked again here; a
                // mismatch, or no input yet, only shows a toast.
                if(newPasswordTwo != null && newPasswordTwo.equals(newpassword)){
                    resetbalancePwd();
                }else{
                    ToastUtils.showToastShort(mContext,"两次输入的密码不一致，请重新输入");
                }
                break;
        }
    }

    /**
     * Builds the reset request from the values passed in from the previous screen and the entry
     * typed here.
     */
    private void resetbalancePwd() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("balancePwd", newPasswordTwo);
        map.put("user_phone",phone);
        map.put("scode",code);
        // Takes the first three characters of the stored member_phone, so that value must hold at
        // least three characters. For example, "0086…" gives "008", which contains "00" and is
        // sent as the zone; "138…" gives "138", so "86" is sent instead.
        String zone = SharedPreferenceUtils.getFromSharedPreference(mContext, "member_phone").substring(0, 3);
        if (zone.contains("00")) {
            map.put("zone", zone);
        } else {
            map.put("zone", "86");
        }
        // Tag 1 is what onSuccess checks for before it reports success and closes the screen.
        HttpManager.post(mContext, 1, Constact.base + "user/resetbalancePwd.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("applog", "result===================" + result);
        if (tag == 1) {
            ToastUtils.showToastShort(mContext, "支付密码修改成功");
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated fields and the @OnClick handler are bound to the layout right after the
        // superclass has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
