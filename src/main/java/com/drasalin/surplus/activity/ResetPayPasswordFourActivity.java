/*
 * Second entry of the new payment password, followed by the request that commits the change. The
 * old password and the first new entry arrive as Intent extras. Digits typed on a popup number
 * keyboard fill the password field, and the finish button turns red once this second entry equals
 * the first. Pressing finish posts the old and new passwords with tag 1, and a tag-1 success
 * closes the screen.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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

public class ResetPayPasswordFourActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.reset_pay_password_title_four)
    TitleView resetPayPasswordTitleFour;
    @BindView(R.id.reset_pay_password_pet_four)
    PasswordEditText resetPayPasswordPetFour;
    @BindView(R.id.reset_pay_password_finsh_four)
    TextView resetPayPasswordFinshFour;
    /**
     * Popup number keyboard, built in initData and shown from the password field's click handler.
     */
    private MyPopupWindows keyboardpop;
    /**
     * Latest text of the password field, refreshed by the watcher on every change; it stays null
     * until the first edit, and the finish handler treats null as a mismatch.
     */
    private String newPasswordTwo;
    /**
     * First new-password entry from the 'newpasswordone' extra; the third screen only forwards it
     * once it has six characters.
     */
    private String newpasswordone;
    /**
     * Old password from the 'oldpassword' extra, sent unchanged as balance_pwd in the request.
     */
    private String oldpassword;
    @Override
    public int getContentId() {
        return R.layout.activity_reset_paypassword_four;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, resetPayPasswordTitleFour.getTitleBack());
        resetPayPasswordTitleFour.getTitleMore().setVisibility(View.GONE);
        resetPayPasswordTitleFour.getTitleName().setText("设置支付密码");

    }

    @Override
    public void initData() {

        // 获得上个界面传来的原密码,
        oldpassword=getIntent().getStringExtra("oldpassword");
        // Logs only whether the extra is present, never its value.
        Log.e("dev_a", "oldpasswordFour ===============" + (oldpassword != null ? "set" : "null"));

        // 获得上个界面传来的新密码一
        newpasswordone=getIntent().getStringExtra("newpasswordone");

        // Back on the title bar just closes this screen; other title clicks are ignored.
        resetPayPasswordTitleFour.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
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
                // Each key press appends one digit to the field, and the keyboard hides once the
                // field reaches six characters.
                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        resetPayPasswordPetFour.addPassword(number);
                        if (resetPayPasswordPetFour.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        resetPayPasswordPetFour.deleteLastPassword();
                        // Deleting a digit always greys the finish button, because the watcher
                        // only ever sets it red and a shortened entry can no longer match.
                        resetPayPasswordFinshFour.setBackgroundResource(R.drawable.bt_shape_gray);
                        if (resetPayPasswordPetFour.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }

                    }
                });
            }
        });



        resetPayPasswordPetFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change, deletions included, and paints the button red only on an
            // exact six-character match. Example: a first entry of '123456' and a second of
            // '123456' turns it red, while '12345' leaves it as it was.
            @Override
            public void afterTextChanged(Editable s) {
                //获取第二次输入的新密码
                newPasswordTwo=s.toString();

                // 第二次的密码要与第一次的相同
                if (newPasswordTwo.equals(newpasswordone) && newPasswordTwo.length() == 6) {
                    //控制完成按钮的颜色
                    resetPayPasswordFinshFour.setBackgroundResource(R.drawable.bt_shape_radio_red);

                }

            }
        });
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.reset_pay_password_pet_four, R.id.reset_pay_password_finsh_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_pay_password_pet_four:
                // Tapping the password field opens the keyboard through showAtLocation, with the
                // title bar as the anchor view.
                keyboardpop.showAtLocation(false, resetPayPasswordTitleFour);
                break;
            // The else branch covers both null (nothing typed yet) and any text that differs from
            // the first entry; since the first entry has six digits, passing the equality test
            // also means six digits.
            case R.id.reset_pay_password_finsh_four:
                // 当两次输入的密码一致的时候
                 if(newPasswordTwo != null && newPasswordTwo.equals(newpasswordone)){
                     // 请求网络,修改支付密码
                     changePayPassword();
                 }else{
                     ToastUtils.showToastShort(mContext,"两次输入的新密码不一致，请重新输入");


                 }

                break;
        }
    }

    /**
     * 修改支付密码
     */
    private void changePayPassword() {
        // Request body: a 'head' map from AppVersionUtils, the user id stored under 'seqid' in
        // shared preferences, and the new and old passwords.
        Map<String,Object> paramsP=new HashMap<>();
        paramsP.put("head", AppVersionUtils.getMap(mContext));
        paramsP.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        paramsP.put("newbalance_pwd",newPasswordTwo);
        paramsP.put("balance_pwd",oldpassword);


        // Tag 1 marks this request, and its result returns through this activity's OnHttpCallBack
        // methods below.
        HttpManager.post(mContext, 1, Constact.base + "user/editBalancePwd.do", paramsP, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Only tag 1 is sent from this screen, so any other tag is ignored.
        if (tag == 1) {
            ToastUtils.showToastShort(mContext, "支付密码修改成功");
            Log.e("dev_b", "支付密码修改成功================" + result);
            // 关闭这个界面
            finish();
        }
    }

    /**
     * Failure and error callbacks do nothing, so the screen stays open with its current input.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
