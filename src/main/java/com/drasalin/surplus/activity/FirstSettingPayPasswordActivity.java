/*
 * Handles the first step of setting a payment password: the user picks a dialing prefix, enters a
 * phone number, types an image code, requests an SMS code and submits it for checking. Requests go
 * through HttpManager with tag 1 to send the SMS code, tag 2 to check it and tag 3 to fetch the
 * image code. onSuccess, onFail and onError branch on that tag. The expected image text is kept in
 * pic_code and compared locally before an SMS code is requested. A passed check opens
 * FirstSettingPayPasswordTwoActivity with phone, code and zone and closes this screen.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.ShapeCodeBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.country.CountryActivity;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.Code;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class FirstSettingPayPasswordActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.settings_pay_password)
    TitleView settingsPayPassword;
    /**
     * Shows the dialing prefix, such as +86. It decides which phone-length rule applies, and its
     * text minus the first character is sent as zone.
     */
    @BindView(R.id.select_country)
    TextView selectCountry;
    @BindView(R.id.settings_pay_password_phone)
    EditText settingsPayPasswordPhone;
    @BindView(R.id.settings_pay_password_code)
    EditText settingsPayPasswordCode;
    /**
     * Countdown view, started after an SMS code is requested and cancelled in onDestroy.
     */
    @BindView(R.id.setting_pay_password_get_code)
    TimeCountTextView settingPayPasswordGetCode;
    @BindView(R.id.settings_pay_password_finish)
    TextView settingsPayPasswordFinish;
    @BindView(R.id.iv_showCode)
    ImageView ivShowCode;
    @BindView(R.id.et_shape_codes)
    EditText etShapeCodes;
    /**
     * Loading dialog shown during the SMS send request and closed by the tag 1 and 2 callbacks.
     */
    private LoadingDialog dialog;
    /**
     * Mirrors the phone field through its watcher. It starts empty so that length checks work
     * before any typing.
     */
    private String phone = "";
    private String password;
    private String code;

    @Override
    public int getContentId() {
        return R.layout.activity_setting_pay_password;
    }

    @Override
    public void initView() {
        settingsPayPassword.getTitleMore().setVisibility(View.GONE);
        settingsPayPassword.getTitleName().setText("设置支付密码");
        StringUtils.setText(mContext,settingsPayPassword.getTitleBack());
    }

    @Override
    public void initData() {

        dialog = new LoadingDialog();


    }

    @Override
    public void initEvent() {

        settingsPayPassword.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

        settingsPayPasswordPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit can trigger a fresh image code fetch if the new length is valid.
                phone = s.toString();
                // With +86 the phone must be exactly 11 characters, and with any other prefix 7 to
                // 11. For example, typing the eleventh digit under +86 fetches an image code, and
                // so does every later edit that ends at length 11.
                if (selectCountry.getText().toString().equals("+86")) {
                    if (phone.length() == 11) {
                        getShapeCode();
                    }
                } else {
                    if (phone.length() >= 7 && phone.length() <= 11) {
                        getShapeCode();
                    }
                }
            }
        });

        settingsPayPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A six-character code turns both the get-code text and finish red. Shorter codes
                // only gray the get-code text and leave finish's background as it was.
                if (s.toString().length() == 6) {
                    settingPayPasswordGetCode.setTextColor(getResources().getColor(R.color.red));
                    settingsPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_radio_red);

                } else {
                    settingPayPasswordGetCode.setTextColor(getResources().getColor(R.color.gray_dark));
                }

            }
        });
    }


    /**
     * 获取验证码
     */
    private void getcode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", settingsPayPasswordPhone.getText().toString());
        // Status 3 is sent with both the send and the check requests.
        map.put("status", "3");
        // substring(1) drops the prefix's first character, so +86 becomes 86. The prefix text must
        // therefore be at least one character long.
        map.put("zone", selectCountry.getText().toString().substring(1));
        // The typed image code goes to the server as well as being checked locally.
        map.put("pic_code", etShapeCodes.getText().toString());
        Log.e("sample_dev", "获取验证码");
        HttpManager.post(mContext, 1, Constact.base+"user/getCodeAll.do", map, FirstSettingPayPasswordActivity.this);
        // The dialog opens after the post, and the tag 1 callbacks close it.
        dialog.show(mContext, "获取中...");
    }


    /**
     * 校验验证码
     */
    private void checkCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("scode", settingsPayPasswordCode.getText().toString());
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("user_phone", settingsPayPasswordPhone.getText().toString());
        map.put("status", "3");
        Log.e("sample_dev", "校验验证码");
        // No loading dialog is opened for this request.
        HttpManager.post(mContext, 2, Constact.base+"sundry/checkYzmAll.do", map, FirstSettingPayPasswordActivity.this);
    }
    /**
     * Draws the image code bitmap from the text in the tag 3 reply.
     */
    private Code shapeCode;
    /**
     * Expected image code text from the last tag 3 reply. It stays null until a reply arrives, and
     * that blocks requesting an SMS code.
     */
    private String pic_code;
    /**
     * 获取图形码
     */
    private void getShapeCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("user_phone", settingsPayPasswordPhone.getText().toString());
        // The tag 3 reply carries the image code text, which onSuccess draws locally.
        HttpManager.post(mContext, 3, Constact.base+"user/getPicCodeAll.do", map, FirstSettingPayPasswordActivity.this);
    }


    @OnClick({R.id.select_country, R.id.iv_showCode, R.id.setting_pay_password_get_code, R.id.settings_pay_password_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_country://国家

                Intent intent = new Intent(mContext, CountryActivity.class);
                // Request code 12 is matched in onActivityResult to read the chosen prefix.
                startActivityForResult(intent, 12);

                break;

            case R.id.iv_showCode://点击刷新或获取图形验证码
                // Applies the same phone-length rule as the watcher, but shows a toast when the
                // length is invalid.
                if (selectCountry.getText().toString().equals("+86")) {
                    if (phone.length() == 11) {
                        getShapeCode();
                    } else {
                        ToastUtils.showToastShort(mContext, "手机格式不正确！");
                    }
                } else {
                    if (phone.length() >= 7 && phone.length() <= 11) {
                        getShapeCode();
                    } else {
                        ToastUtils.showToastShort(mContext, "手机格式不正确！");
                    }
                }

                break;

            case R.id.setting_pay_password_get_code:


                if (selectCountry.getText().toString().equals("+86")) {
                    if (phone.length() == 11) {
                        // The comparison ignores case and surrounding spaces on both sides, so "
                        // ab3d" matches AB3D. Only a match sends the SMS request and starts the
                        // countdown.
                        if (pic_code != null && (etShapeCodes.getText().toString().toUpperCase().trim()).equals(pic_code.toUpperCase().trim())) {
                            getcode();
                            settingPayPasswordGetCode.start();
                        } else if ((pic_code == null || !(etShapeCodes.getText().toString().toUpperCase().trim()).equals(pic_code.toUpperCase().trim())) && etShapeCodes.getText().toString().length() == 4) {
                            ToastUtils.showToastShort(mContext, "图形验证码输入有误请重新输入");
                        }
                    } else {
                        ToastUtils.showToastShort(mContext, "手机号格式不正确请重新输入");
                    }
                } else {
                    // Outside +86, the phone range and the image match are tested together, and
                    // the branches below decide which message to show.
                    if ((phone.length() >= 7 && phone.length() <= 11) && pic_code != null && (etShapeCodes.getText().toString().toUpperCase().trim()).equals(pic_code.toUpperCase().trim())) {
                        getcode();
                        settingPayPasswordGetCode.start();
                    } else if ((phone.length() >= 7 && phone.length() <= 11) && etShapeCodes.getText().toString().length() == 4 && (pic_code == null || !(etShapeCodes.getText().toString().toUpperCase().trim()).equals(pic_code.toUpperCase().trim()))) {
                        ToastUtils.showToastShort(mContext, "图形验证码输入有误请重新输入");
                    } else if (!(phone.length() >= 7 && phone.length() <= 11)) {
                        ToastUtils.showToastShort(mContext, "手机号格式不正确请重新输入");
                    }
                }

                break;

            case R.id.settings_pay_password_finish:
                if (selectCountry.getText().toString().equals("+86")) {
                    Log.e("sample_dev", "进入86");
                    // Under +86, a wrong-length phone with a six-digit code shows no message,
                    // because only a code length other than 6 is reported.
                    if (settingsPayPasswordPhone.getText().toString().length() == 11&&settingsPayPasswordCode.getText().toString().length()==6) {
                        checkCode();
                        Log.e("sample_dev", "进入正常");
                    } else {
                        if (settingsPayPasswordCode.getText().toString().length() != 6) {
                            ToastUtils.showToastShort(mContext, "请输入六位数字验证码");
                        }
                    }
                } else {
                    if ((settingsPayPasswordPhone.getText().toString().length() >= 7 && settingsPayPasswordPhone.getText().toString().length() <= 11)&&settingsPayPasswordCode.getText().toString().length()==6) {
                        checkCode();
                    } else {
                        if (settingsPayPasswordCode.getText().toString().length() != 6) {
                            ToastUtils.showToastShort(mContext, "请输入六位数字验证码");
                        } else {
                            // The code is six characters here, so the failed test must be the
                            // phone length.
                            ToastUtils.showToastShort(mContext, "手机号格式不正确请重新输入");
                        }
                    }
                }


                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // The SMS code was sent. The countdown already started at the click.
        if (tag == 1) {
            dialog.close();
            ToastUtils.showToastShort(mContext, "获取验证码成功");

        } else if (tag == 2) {
            ToastUtils.showToastShort(mContext, "验证码校验成功");
            // Phone comes from the watched field, while code and zone are read from the views at
            // this moment.
            Intent intent = new Intent(mContext, FirstSettingPayPasswordTwoActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", settingsPayPasswordCode.getText().toString());
            intent.putExtra("zone", selectCountry.getText().toString().substring(1));
            startActivity(intent);
            // Finishing removes this step, so going back from the next step skips it.
            finish();

        } else if (tag == 3) {
            Log.e("demo_dev", "result 图形码==" + result);
            // Only the first element of data is used, and an empty list would throw at get(0).
            RootBean<ShapeCodeBean> rootBean = RootBean.fromJson(result, ShapeCodeBean.class);
            if (rootBean != null && rootBean.getData() != null) {
                // Stores the expected text for the local check and renders it as the image shown
                // to the user.
                pic_code = rootBean.getData().get(0).getPic_code();
                shapeCode = new Code(rootBean.getData().get(0).getPic_code());
                Log.e("demo_dev", "code==" + shapeCode.getCode());
                Bitmap bitmap = shapeCode.createBitmap();
                ivShowCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Tag 3 failures are ignored, so the previous image and pic_code stay in place.
        if (tag == 1 || tag == 2) {
            dialog.close();
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 1 || tag == 2) {
            dialog.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown started by get-code clicks. The null check covers destruction before
        // the view was bound.
        if (settingPayPasswordGetCode != null) {
            settingPayPasswordGetCode.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                if (resultCode == RESULT_OK) {
                    // Reads data only for RESULT_OK. The new prefix changes the phone rule and the
                    // zone of later requests.
                    Bundle extras = data.getExtras();
                    extras.getString("countryName");
                    String countryNumber = extras.getString("countryNumber");
                    selectCountry.setText(countryNumber);
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
