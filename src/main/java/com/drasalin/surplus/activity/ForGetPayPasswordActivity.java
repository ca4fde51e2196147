/*
 * Runs the first step of resetting a forgotten pay password: the user enters a phone number,
 * solves a picture code, requests an SMS code and has it checked by the server before moving on.
 * Three POST requests share this activity as their callback and are told apart by tag: 1 fetches
 * the picture code, 2 sends the SMS code, 3 checks it. The picture code is kept in pic_code and in
 * a Code object whose bitmap is shown in ivShowCode. The get-code click compares the user's input
 * against it before sending request 2. The country prefix chosen in CountryActivity decides which
 * phone lengths are accepted and is sent, without its first character, as the zone.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记支付密码第一步
 */
public class ForGetPayPasswordActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.forget_pay_password_title_one)
    TitleView forgetPayPasswordTitleOne;
    @BindView(R.id.forget_pay_password_phone)
    EditText forgetPayPasswordPhone;
    @BindView(R.id.et_shape_codes)
    EditText etShapeCodes;
    @BindView(R.id.iv_showCode)
    ImageView ivShowCode;
    @BindView(R.id.select_country)
    TextView selectCountry;
    @BindView(R.id.forget_pay_password_get_code)
    TimeCountTextView forgetPayPasswordGetCode;
    @BindView(R.id.forget_pay_password_code)
    EditText forgetPayPasswordCode;
    @BindView(R.id.forget_pay_password_next)
    TextView forgetPayPasswordNext;

    /**
     * Copy of the phone field, updated by its text watcher; checkCode and the success handler read
     * this rather than the field.
     */
    private String phone;

    /**
     * 图形验证码
     */
    private String pic_code;
    /**
     * Last text of the SMS code field, sent as scode by checkCode and forwarded to the next step.
     */
    private String smsCode;
    /**
     * Null until the first picture code response arrives; the get-code click refuses to request an
     * SMS while it is null.
     */
    private Code code;

    @Override
    public int getContentId() {
        return R.layout.activity_forget_pay_password_one;
    }

    @Override
    public void initView() {

        StringUtils.setText(mContext, forgetPayPasswordTitleOne.getTitleBack());
        forgetPayPasswordTitleOne.getTitleMore().setVisibility(View.GONE);
        forgetPayPasswordTitleOne.getTitleName().setText("安全验证");

    }

    @Override
    public void initData() {
        forgetPayPasswordTitleOne.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

        forgetPayPasswordPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // The length rule depends on the prefix: exactly 11 digits for +86, 7 to 11 for
                // any other. Each edit that leaves the length in range fetches a new picture code,
                // so with another prefix typing digits 7 through 11 sends five requests, each
                // replacing the picture shown.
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

        forgetPayPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                smsCode = s.toString();
                // Six characters turn the get-code text red and give the next button the red
                // background; any other length sets the get-code text to gray, while the next
                // button keeps its last background.
                if (s.toString().length() == 6) {
                    forgetPayPasswordGetCode.setTextColor(getResources().getColor(R.color.red));
                    forgetPayPasswordNext.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    forgetPayPasswordGetCode.setTextColor(getResources().getColor(R.color.gray_dark));
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }

    private void getShapeCode() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", forgetPayPasswordPhone.getText().toString());
        // substring(1) drops the first character of the prefix text, so "+86" is sent as "86"; an
        // empty prefix would make this throw.
        map.put("zone", selectCountry.getText().toString().substring(1));

        // Tag 1 routes the response to the picture code branch of onSuccess.
        HttpManager.post(mContext, 1, Constact.base + "user/getPicCodeAll.do", map, this);
    }

    private void getcode() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", forgetPayPasswordPhone.getText().toString());
        // The same status value is sent again with the check in checkCode.
        map.put("status", "4");
        map.put("zone", selectCountry.getText().toString().substring(1));
        // Sends the picture code as typed, after onViewClicked has already matched it against the
        // received code.
        map.put("pic_code", etShapeCodes.getText().toString());

        HttpManager.post(mContext, 2, Constact.base + "user/getCodeAll.do", map, this);
    }

    private void checkCode() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Uses the stored phone and smsCode fields rather than the current field text; tag 3 leads
        // to the step-two navigation in onSuccess.
        map.put("scode", smsCode);
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("user_phone", phone);
        map.put("status", "4");
        HttpManager.post(mContext, 3, Constact.base + "sundry/checkYzmAll.do", map, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_showCode, R.id.forget_pay_password_get_code, R.id.forget_pay_password_next,
    R.id.select_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_country:
                Intent intent = new Intent(mContext, CountryActivity.class);
                // Request code 12 is matched in onActivityResult to take the chosen country
                // prefix.
                startActivityForResult(intent, 12);
                break;

            case R.id.iv_showCode:
                if (selectCountry.getText().toString().equals("+86")) {
                    // Tapping the picture fetches a fresh one, with the same length rules as the
                    // phone watcher; TextUtils.isEmpty also covers phone still being null before
                    // any edit.
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        getShapeCode();
                    } else {
                        ToastUtils.showToastShort(mContext, "手机号格式不正确");
                    }
                } else {
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 7 && phone.length() <= 11) {
                        getShapeCode();
                    } else {
                        ToastUtils.showToastShort(mContext, "手机号格式不正确！");
                    }
                }
                break;
            case R.id.forget_pay_password_get_code:
                // Request 2 needs a non-empty phone field, a received picture code and typed text
                // equal to it ignoring case; typed "ab3k" matches a code of "AB3K". The phone
                // length rule for the prefix then decides between sending and a toast.
                if (forgetPayPasswordPhone.getText().toString().length() > 0 && code != null
                        && etShapeCodes.getText().toString().equalsIgnoreCase(code.getCode())) {
                    if (selectCountry.getText().toString().equals("+86")) {
                        if (phone.length() == 11) {
                            getcode();
                        } else {
                            if (phone.length() == 11 && !etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())) {
                                ToastUtils.showToastShort(mContext, "图形验证码有误请重新输入！");
                            } else {
                                ToastUtils.showToastShort(mContext, "手机号码格式有误请重新输入！");
                            }
                        }
                    } else {
                        // For other prefixes the typed text is also compared with pic_code after
                        // uppercasing both, without trimming.
                        if (phone.length() >= 7 && phone.length() <= 11 && etShapeCodes.getText().toString().toUpperCase().equals(pic_code.toUpperCase())) {
                            getcode();
                        } else {
                            if (phone.length() < 7 && phone.length() > 11 && !etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())) {
                                ToastUtils.showToastShort(mContext, "图形验证码有误请重新输入！");
                            } else {
                                ToastUtils.showToastShort(mContext, "手机号码格式有误请重新输入！");
                            }
                        }
                    }
                } else {
                    ToastUtils.showToastShort(mContext, "手机号码或图形码有误请重新输入！");
                }
                break;
            case R.id.forget_pay_password_next:
                if (selectCountry.getText().toString().equals("+86")) {
                    // Next needs a valid phone length, some picture code text and exactly six SMS
                    // characters. When the SMS code has the wrong length, a toast asks for six
                    // digits; other failures show nothing.
                    if (forgetPayPasswordPhone.getText().toString().length() == 11 && etShapeCodes.getText().toString().length() > 0
                            && forgetPayPasswordCode.getText().toString().length() == 6) {
                        checkCode();
                    } else {
                        if (forgetPayPasswordCode.getText().toString().length() != 6) {
                            ToastUtils.showToastShort(mContext, "请输入六位数字验证码");
                        }
                    }
                } else {
                    if (forgetPayPasswordPhone.getText().toString().length() >= 7 &&
                            forgetPayPasswordPhone.getText().toString().length() <= 11 && etShapeCodes.getText().toString().length() > 0
                            && forgetPayPasswordCode.getText().toString().length() == 6) {
                        checkCode();
                    } else {
                        if (forgetPayPasswordCode.getText().toString().length() != 6) {
                            ToastUtils.showToastShort(mContext, "请输入六位数字验证码");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Tag values match those passed to HttpManager.post: 1 picture code, 2 SMS sent, 3 SMS
        // code checked.
        if (tag == 1) {
            Log.e("appdev", "result 图形码==" + result);
            RootBean<ShapeCodeBean> bean = RootBean.fromJson(result, ShapeCodeBean.class);
            if (bean != null && bean.getData() != null) {
                // Only the first data entry is used; its code is kept raw in pic_code and as a
                // Code whose bitmap replaces the shown image.
                pic_code = bean.getData().get(0).getPic_code();
                code = new Code(bean.getData().get(0).getPic_code());
                Log.e("appdev", "code==" + code.getCode());
                Bitmap bitmap = code.createBitmap();
                ivShowCode.setImageBitmap(bitmap);
            }
        } else if (tag == 2) {
            ToastUtils.showToastShort(mContext, "获取验证码成功");
            // Starts the countdown on the get-code view once the server reports that the SMS was
            // sent.
            forgetPayPasswordGetCode.start();
        } else if (tag == 3) {
            ToastUtils.showToastShort(mContext, "验证码校验成功");
            Intent intent = new Intent(mContext, ForGetPayPasswordTwoActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", smsCode);
            startActivity(intent);
            // Finishing this step means going back from step two does not return here.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 12://选择国家代码
                // Only an OK result changes the prefix; the countryNumber extra becomes the text
                // that the length checks compare with "+86" and that requests send without its
                // first character.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    bundle.getString("countryName");
                    String countryNumber = bundle.getString("countryNumber");
                    selectCountry.setText(countryNumber);
                }

                break;

            default:
                break;
        }
        // super is called after the switch for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
