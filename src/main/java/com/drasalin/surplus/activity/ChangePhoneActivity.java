/*
 * Drives a phone-number change in three server steps, each sent through `HttpManager.post` with an
 * integer tag that `onSuccess` uses to pick the response handling. Step 1: once the typed number
 * has a valid length for the chosen country code, the screen requests an image code and draws it
 * with `Code`. Step 2: the user types that code and asks for an SMS code, which starts the
 * countdown on the get-code view. Step 3: the user types the six-digit SMS code and has it
 * verified. On success the screen opens `BinderPhoneActivity` with the old phone, code and zone,
 * and then closes. `pic_code`, `code`, `oldPhone` and `oldCode` carry state between the text
 * watchers, click handling and responses.
 */
package com.drasalin.surplus.activity;

import android.app.Activity;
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
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.Code;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号
 */

public class ChangePhoneActivity extends BaseActivity implements OnHttpCallBack {


    @BindView(R.id.change_phone_title)
    TitleView changePhoneTitle;
    @BindView(R.id.change_phone_phone)
    EditText changePhonePhone;
    @BindView(R.id.change_phone_clear_phone)
    TextView changePhoneClearPhone;
    @BindView(R.id.et_shape_codes)
    EditText etShapeCodes;
    @BindView(R.id.iv_showCode)
    ImageView ivShowCode;
    @BindView(R.id.change_phone_code)
    EditText changePhoneCode;
    @BindView(R.id.change_phone_get_code)
    TimeCountTextView changePhoneGetCode;
    @BindView(R.id.change_phone_bind)
    TextView changePhoneBind;
    @BindView(R.id.select_country)
    TextView selectCountry;

    /**
     * Null until the first image-code response arrives; the get-code click refuses to proceed
     * while it is null.
     */
    private Code code;

    /**
     * Image-code text returned by the server in step 1; the typed image code is compared against
     * it, and the bind step requires it to be non-empty.
     */
    private String pic_code;
    /**
     * Copy of the phone field, refreshed on every edit; used by the image refresh click and passed
     * to the next screen.
     */
    private String oldPhone = "";
    /**
     * Last SMS code typed, refreshed on every edit and passed to the next screen after
     * verification.
     */
    private String oldCode = "";

    @Override
    public int getContentId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        changePhoneTitle.getTitleName().setText("更换手机");
        changePhoneTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, changePhoneTitle.getTitleBack());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Only the back part of the title acts; any other title click is ignored.
        changePhoneTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });


        changePhonePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each edit that leaves the length in range sends a new
                // request. With "+86", typing the 11th digit sends one request. With any other
                // code, typing digits 7 through 11 sends five.
                oldPhone = s.toString();
                // The country text is compared literally with "+86"; `onActivityResult` replaces
                // it with the chosen country's number.
                if(selectCountry.getText().toString().equals("+86")){
                    if (oldPhone.length() == 11) {
                        getShapeCode();
                    }
                }else {
                    if (oldPhone.length() >= 7 && oldPhone.length() <= 11) {
                        getShapeCode();
                    }
                }

            }
        });

        etShapeCodes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the color changes at exactly 4 characters; the get-code click runs its own
                // checks whatever the color.
                if (s.toString().length() == 4) {
                    changePhoneGetCode.setTextColor(getResources().getColor(R.color.red));
                } else {
                    changePhoneGetCode.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });

        changePhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oldCode = s.toString();
                // Turns the bind button red at exactly 6 characters and gray otherwise; this is
                // visual only, and the bind click still validates.
                if (s.toString().length() == 6) {
                    changePhoneBind.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    changePhoneBind.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });

    }

    @OnClick({R.id.select_country, R.id.iv_showCode, R.id.change_phone_get_code, R.id.change_phone_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_country:
                // Request code 12 is the one `onActivityResult` matches to read the chosen country
                // back.
                Intent intent = new Intent(mContext, CountryActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.iv_showCode:
                // Same length rules as the phone watcher, used as a manual refresh of the image
                // code; a bad length shows a format toast instead.
                if(selectCountry.getText().toString().equals("+86")){
                    if (oldPhone.length() == 11) {
                        getShapeCode();
                    } else {
                        ToastUtils.showToastShort(mContext, "手机号码格式不正确！");
                    }
                }else {
                    if (oldPhone.length() >= 7 && oldPhone.length() <= 11) {
                        getShapeCode();
                    } else {
                        ToastUtils.showToastShort(mContext, "手机号码格式不正确！");
                    }
                }

                break;
            case R.id.change_phone_get_code:
                // Needs three things before anything country-specific: a non-empty phone, an image
                // code already received, and a typed code equal to it ignoring case. For example,
                // received "aB3x" and typed "AB3X" passes.
                if (changePhonePhone.getText().toString().length() > 0 && code != null && etShapeCodes.getText().toString().equalsIgnoreCase(code.getCode())) {
                    //判断所选的是国内还是国外
                    if(selectCountry.getText().toString().equals("+86")){
                        // For "+86", requires exactly 11 digits and compares the typed and
                        // received codes again, upper-cased and trimmed; each failure picks its
                        // own toast.
                        if (changePhonePhone.getText().toString().length() == 11 && etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())) {
                            getCode();
                        } else if (changePhonePhone.getText().toString().length() == 11 && !etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())) {
                            ToastUtils.showToastShort(mContext, "您输入的图形验证码有误，请重新输入");
                        } else {
                            ToastUtils.showToastShort(mContext, "手机号码格式有误，请重新输入");
                        }
                    }else {
                        // For other country codes only the 7–11 length is checked here, since the
                        // outer condition already matched the image code.
                        if (changePhonePhone.getText().toString().length() >= 7 && changePhonePhone.getText().toString().length() <= 11) {
                            getCode();
                        } else if (changePhonePhone.getText().toString().length() >= 7 && changePhonePhone.getText().toString().length() <= 11 && !etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())) {
                            ToastUtils.showToastShort(mContext, "您输入的图形验证码有误，请重新输入");
                        } else {
                            ToastUtils.showToastShort(mContext, "手机号码格式有误，请重新输入");
                        }
                    }
                } else {
                    ToastUtils.showToastShort(mContext, "手机号码或图形码有误，请重新输入");
                }
                break;
            case R.id.change_phone_bind:
                // Bind needs a valid phone length, a 6-character SMS code and a non-empty
                // `pic_code`. The typed image code is not compared again here.
                if(selectCountry.getText().toString().equals("+86")){
                    if (changePhonePhone.getText().toString().length() == 11 && changePhoneCode.getText().toString().length() == 6 && !TextUtils.isEmpty(pic_code)) {
                        // Verification is sent first; then `cancel()` is called on the same
                        // countdown view whose `start()` ran when the SMS request succeeded.
                        changeCode();
                        changePhoneGetCode.cancel();
                    } else {
                        // Reports the first failing check in order: phone length, then image code
                        // (typed and 4 characters received), then SMS code length.
                        if (changePhonePhone.getText().toString().length() != 11) {
                            ToastUtils.showToastShort(mContext, "手机号格式不正确");
                        } else {
                            if (etShapeCodes.getText().toString().length() != 0 && pic_code != null && pic_code.length() == 4) {
                                if (!TextUtils.isEmpty(changePhoneCode.getText().toString()) && changePhoneCode.getText().toString().length() == 6) {

                                } else {
                                    ToastUtils.showToastShort(mContext, "验证码格式不正确");
                                }
                            } else {
                                ToastUtils.showToastShort(mContext, "图形码格式不正确");
                            }
                        }
                    }
                }else {
                    // Same as the "+86" branch, except the phone length may be anywhere from 7 to
                    // 11.
                    if (changePhonePhone.getText().toString().length() >= 7 && changePhonePhone.getText().toString().length() <= 11 && changePhoneCode.getText().toString().length() == 6 && !TextUtils.isEmpty(pic_code)) {
                        changeCode();
                        changePhoneGetCode.cancel();
                    } else {
                        if (changePhonePhone.getText().toString().length() >= 7 && changePhonePhone.getText().toString().length() <= 11) {
                            if (etShapeCodes.getText().toString().length() != 0 && pic_code != null && pic_code.length() == 4) {
                                if (!TextUtils.isEmpty(changePhoneCode.getText().toString()) && changePhoneCode.getText().toString().length() == 6) {

                                } else {
                                    ToastUtils.showToastShort(mContext, "验证码格式不正确");
                                }
                            } else {
                                ToastUtils.showToastShort(mContext, "图形码格式不正确");
                            }
                        } else {
                            ToastUtils.showToastShort(mContext, "手机号格式不正确");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取图形验证码
     */
    private void getShapeCode() {
        // Tag 1. `substring(1)` drops the first character of the country text, so "+86" becomes
        // zone "86"; an empty country text would throw here.
        Map<String, Object> params = new HashMap<>();
        params.put("head", AppVersionUtils.getMap(mContext));
        params.put("user_phone", changePhonePhone.getText().toString());
        params.put("zone", selectCountry.getText().toString().substring(1));
        HttpManager.post(mContext, 1, Constact.base + "user/getPicCodeAll.do", params, this);
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        // Tag 2. Sends the same fixed `status` value that `changeCode` sends.
        Map<String, Object> params = new HashMap<>();
        params.put("head", AppVersionUtils.getMap(mContext));
        params.put("user_phone", changePhonePhone.getText().toString());
        params.put("status", "2");
        params.put("zone",selectCountry.getText().toString().substring(1));
        // Sends the code the user typed, not the `pic_code` received from the server.
        params.put("pic_code", etShapeCodes.getText().toString());
        HttpManager.post(mContext, 2, Constact.base + "user/getCodeAll.do", params, this);
    }

    /**
     * 修改前验证验证码
     */
    private void changeCode() {
        // Tag 3. Sends the typed SMS code with the phone and zone so the server can check them
        // together.
        Map<String, Object> params = new HashMap<>();
        params.put("head", AppVersionUtils.getMap(mContext));
        params.put("scode", changePhoneCode.getText().toString());
        params.put("user_phone", changePhonePhone.getText().toString());
        params.put("status", "2");
        params.put("zone", selectCountry.getText().toString().substring(1));
        HttpManager.post(mContext, 3, Constact.base + "sundry/checkYzmAll.do", params, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("devlog", "result ================= " + result);
        if (tag == 1) {
            RootBean<ShapeCodeBean> rootBean = RootBean.fromJson(result, ShapeCodeBean.class);
            // Only the first data item is used. Null or empty data leaves the previous `pic_code`,
            // `code` and image in place.
            if (rootBean.getData() != null && rootBean.getData().size() != 0) {
                ShapeCodeBean shapeCodeBean = rootBean.getData().get(0);
                pic_code = shapeCodeBean.getPic_code();
                // Replaces `code` and the shown image together, so the get-code check always
                // compares against the image on screen.
                code = new Code(pic_code);
                Bitmap bitmap = code.createBitmap();
                ivShowCode.setImageBitmap(bitmap);
            }
        } else if (tag == 2) {
            ToastUtils.showToastShort(mContext, "获取验证码成功");
            // The countdown starts only after the server confirms the SMS request, not when the
            // button is clicked.
            changePhoneGetCode.start();
        } else if (tag == 3) {
            ToastUtils.showToastShort(mContext, "验证码校验成功");
            // Passes the mirrored `oldCode` and `oldPhone`, the zone without "+", and the stored
            // `member_phone`; `finish()` keeps this screen out of the back stack.
            Intent intent = new Intent(mContext, BinderPhoneActivity.class);
            intent.putExtra("oldCode", oldCode);
            intent.putExtra("oldPhone", oldPhone);
            intent.putExtra("oldzone",selectCountry.getText().toString().substring(1));
            intent.putExtra("member_phone", SharedPreferenceUtils.getFromSharedPreference(mContext, "member_phone"));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only a failed verification (tag 3) resets the countdown view with `finsh()`; failures of
        // tags 1 and 2 change nothing here.
        if (tag == 3) {
            changePhoneGetCode.finsh();
        }
    }

    @Override
    public void onError(int tag) {
        // Same rule as `onFail`: only tag 3 resets the countdown view.
        if (tag == 3) {
            changePhoneGetCode.finsh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The `@BindView` fields stay null until this call, and the views it looks up must already
        // be in the activity's content after `super.onCreate`.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 12:
                // Only `RESULT_OK` updates the country text; a cancelled pick keeps the previous
                // code. The new text, e.g. "+86", feeds both the length rules and the zone sent to
                // the server.
                if(resultCode == Activity.RESULT_OK){
                    Bundle extras = data.getExtras();
                    extras.getString("countryName");
                    String number = extras.getString("countryNumber");
                    selectCountry.setText(number);
                }
                break;
        }
        // Called for every request code, including 12, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
