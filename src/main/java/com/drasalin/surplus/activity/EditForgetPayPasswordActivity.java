/*
 * Lets the user set a six-digit payment password after proving ownership of a phone number with an
 * SMS code. Three text watchers copy the phone, code and password fields into the shared strings
 * phone, code and paypassword. Each watcher recolours the finish button by the same test: phone
 * 11, code 6 and password 6 characters. The password field is filled only through a popup number
 * keyboard that initData creates, and onViewClicked uses that popup when the field is clicked.
 * onViewClicked posts the code request (tag 1) or the set-password request (tag 2) through
 * HttpManager, and the OnHttpCallBack methods close the loading dialog for whichever tag comes
 * back.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.MD5Utils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 修改或设置支付密码
 */

public class EditForgetPayPasswordActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.edit_forget_pay_password_title)
    TitleView editForgetPayPasswordTitle;
    @BindView(R.id.edit_forget_pay_password_phone)
    EditText editForgetPayPasswordPhone;
    @BindView(R.id.edit_forget_pay_password_code)
    EditText editForgetPayPasswordCode;
    @BindView(R.id.edit_forget_pay_password_get_code)
    TimeCountTextView editForgetPayPasswordGetCode;
    @BindView(R.id.edit_forget_pay_password_new_password)
    PasswordEditText editForgetPayPasswordNewPassword;
    @BindView(R.id.edit_forget_pay_password_finish)
    TextView editForgetPayPasswordFinish;

    /**
     * Loading overlay that is shown right after each request is posted and closed in every
     * callback branch for tags 1 and 2.
     */
    private LoadingDialog dialog;
    /**
     * Mirrors of the three inputs, kept current by the watchers in initEvent. Because they start
     * as empty strings, the length checks can run before anything is typed without a null check.
     */
    private String phone = "", code = "", paypassword = "";
    /**
     * Popup that holds the number keyboard; in this class it is the only way digits get into the
     * password field.
     */
    private MyPopupWindows keyboardpop;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_forget_pay_password;
    }

    @Override
    public void initView() {

        StringUtils.setText(mContext, editForgetPayPasswordTitle.getTitleBack());
        editForgetPayPasswordTitle.getTitleName().setText("设置支付密码");
        editForgetPayPasswordTitle.getTitleMore().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();

        keyboardpop = new MyPopupWindows(mContext, R.layout.layout_pop_num_keyboard);
        // The callback receives the popup's inflated view, so the NumberKeyboardView is looked up
        // and wired inside it.
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {

                NumberKeyboardView pop_num_keyboard_view = (NumberKeyboardView) view.findViewById(R.id.pop_num_keyboard_view);

                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        // Each key press appends one digit; once the field holds six characters
                        // the popup is dismissed, so after the sixth press the keyboard closes by
                        // itself.
                        editForgetPayPasswordNewPassword.addPassword(number);

                        if (editForgetPayPasswordNewPassword.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                        if (editForgetPayPasswordFinish.getText().length() == 6) {

                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        // Removes the most recently entered digit from the password field.
                        editForgetPayPasswordNewPassword.deleteLastPassword();

                        if (editForgetPayPasswordNewPassword.getText().length() == 6) {
                            keyboardpop.dismiss();
                        }
                    }
                });


            }
        });
    }

    @Override
    public void initEvent() {

        editForgetPayPasswordTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    // Only the back part of the title finishes the screen; other title clicks are
                    // ignored.
                    finish();
                }

            }
        });

        editForgetPayPasswordPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // An 11-character phone turns the get-code label red to show that a code can be
                // requested; any other length turns it grey.
                if (phone.length() == 11) {
                    editForgetPayPasswordGetCode.setTextColor(getResources().getColor(R.color.red));
                } else {
                    editForgetPayPasswordGetCode.setTextColor(getResources().getColor(R.color.gray_dark));
                }
                // Every watcher reruns the full readiness test because typing in any one field can
                // complete or break the set. For example, phone 11 and code 6 with a 5-digit
                // password keeps the button grey.
                if (phone.length() == 11 && code.length() == 6 && paypassword.length() == 6) {
                    editForgetPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    editForgetPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        editForgetPayPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length of the code is ever checked; its content is sent unchanged in
                // the set-password request.
                code = s.toString();
                if (phone.length() == 11 && code.length() == 6 && paypassword.length() == 6) {
                    editForgetPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    editForgetPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });

        editForgetPayPasswordNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password text reaches this watcher only through the popup keyboard's add and
                // delete calls.
                paypassword = s.toString();
                if (phone.length() == 11 && code.length() == 6 && paypassword.length() == 6) {
                    editForgetPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    editForgetPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });

    }


    /**
     * 获取验证码
     */
    private void getcode() {
        Map<String, Object> map = new HashMap<>();
        // Request body: the header map from AppVersionUtils, the phone, and the fixed literal
        // status "2".
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        map.put("status", "2");
        // Tag 1 lets onSuccess, onFail and onError tell this call apart from the set-password
        // call.
        HttpManager.post(mContext, 1, Constact.base + "user/getCode.do", map, this);
        dialog.show(mContext, "加载中...");
    }

    /**
     * 设置预存款(支付密码)
     */
    private void setBalancePwd() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // The user id comes from the preference key seqid; phone and code are the values mirrored
        // by the watchers.
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("user_phone", phone);
        map.put("scode", code);
        // The password is hashed with MD5Utils before it goes into the map, so the plain digits
        // are not part of the request. The request is sent with tag 2.
        map.put("balance_pwd", MD5Utils.encrypt(paypassword));
        HttpManager.post(mContext, 2, Constact.base + "user/setBalancePwd.do", map, this);
        dialog.show(mContext, "加载中...");
    }


    @OnClick({R.id.edit_forget_pay_password_get_code, R.id.edit_forget_pay_password_new_password, R.id.edit_forget_pay_password_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_forget_pay_password_get_code:
                // Requesting a code depends only on the phone having 11 characters.
                if (phone.length() == 11) {
                    getcode();
                } else {
                    ToastUtils.showToastShort(mContext, "手机号码格式不正确");
                }
                break;
            case R.id.edit_forget_pay_password_new_password:
                // Tapping the password field opens the keyboard popup, anchored on the title view.
                keyboardpop.showAtLocation(false, editForgetPayPasswordTitle);
                break;
            case R.id.edit_forget_pay_password_finish:
                // The first failing check picks the toast, in the order phone, code, password. For
                // example, a 10-character phone with a 4-digit code shows only the phone message.
                if (phone.length() == 11 && code.length() == 6 && paypassword.length() == 6) {
                    setBalancePwd();
                } else if (phone.length() != 11) {
                    ToastUtils.showToastShort(mContext, "手机号码格式不正确");
                } else if (code.length() != 6) {
                    ToastUtils.showToastShort(mContext, "验证码格式不正确");
                } else if (paypassword.length() != 6) {
                    ToastUtils.showToastShort(mContext, "支付密码格式不正确");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Both tags close the dialog and show a success toast. Neither clears the inputs or
        // finishes the activity, so the user stays on this screen after the password is set.
        if (tag == 1) {
            dialog.close();
            ToastUtils.showToastShort(mContext, "获取验证码成功");

        } else if (tag == 2) {
            dialog.close();
            ToastUtils.showToastShort(mContext, "设置成功");

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

        // A failure only closes the dialog for its tag; no message is shown and the inputs keep
        // their values.
        if (tag == 1) {
            dialog.close();
        } else if (tag == 2) {
            dialog.close();
        }
    }

    @Override
    public void onError(int tag) {
        // An error is handled the same way as onFail: the dialog closes and nothing else changes.
        if (tag == 1) {
            dialog.close();
        } else if (tag == 2) {
            dialog.close();
        }
    }


}
