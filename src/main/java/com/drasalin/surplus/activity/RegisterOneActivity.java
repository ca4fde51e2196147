/*
 * Runs the first registration screen: the user picks a country zone, types a phone number, gets a
 * picture code, requests an SMS code, and then opens RegisterTwoActivity with phone, SMS code,
 * zone and an optional invite code as extras. Text watchers keep the phone, code and yaoqingma
 * fields in step with their inputs. The phone watcher fetches a picture code on its own once the
 * number has a valid length. Every network call uses this activity as its callback, and the calls
 * are told apart by integer tag: 1 and 2 fetch the picture code, 3 and 4 request the SMS. The
 * picture code decoded into code1 must arrive before an SMS can be requested.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RegisterOneBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.ShapeCodeBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.country.CountryActivity;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.ClipboardManagerUtil;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.Code;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterOneActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.register_one_title)
    TitleView tvRegisterOneTitle;
    @BindView(R.id.register_one_phone)
    EditText registerOnePhone;
    @BindView(R.id.register_one_code)
    EditText registerOneCode;
    @BindView(R.id.register_one_get_code)
    TimeCountTextView registerOneGetCode;
    @BindView(R.id.register_one_next)
    TextView registerOneNext;
    @BindView(R.id.register_one_margain)
    LinearLayout registerOneMargain;
    @BindView(R.id.et_shape_codes)
    EditText etShapeCodes;
    @BindView(R.id.iv_showCode)
    ImageView ivShowCode;
    @BindView(R.id.et_register_yao_code)
    EditText etRegisterYaoCode;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.select_country)
    TextView selectCountry;

    /**
     * Copy of the phone field, updated on every edit; all length checks in onViewClicked read this
     * copy rather than the EditText.
     */
    private String phone = "";
    /**
     * Holds the SMS code only while the field has exactly six characters and is empty otherwise,
     * so code.length() == 6 means a complete code was typed.
     */
    private String code = "";
    /**
     * Invite code, seeded from the clipboard in initView and then kept equal to its field; Next
     * accepts it when empty or exactly six characters long.
     */
    private String yaoqingma;
    private String pic_code;
    /**
     * Picture code from the last successful tag 1 or 2 reply; while it is null the SMS button only
     * shows an error toast.
     */
    private Code code1;
    /**
     * Shown by the two SMS requests and closed by onSuccess, onFail or onError for tags 3 and 4.
     */
    private LoadingDialog dialog = new LoadingDialog();
    private String member_code = "";

    @Override
    public int getContentId() {
        return R.layout.activity_register_one;
    }

    @Override
    public void initView() {
        tvRegisterOneTitle.getTitleName().setText("注册");
        tvRegisterOneTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, tvRegisterOneTitle.getTitleBack());

        // The clipboard text becomes the invite code only when it is non-empty, all digits and six
        // characters long after trimming. A copied "123456" fills the field, while "12345a" or
        // "1234567" is ignored.
        if (!TextUtils.isEmpty(ClipboardManagerUtil.getTextFromClip(mContext))) {
            if (isNumeric(ClipboardManagerUtil.getTextFromClip(mContext))) {
                if (ClipboardManagerUtil.getTextFromClip(mContext).trim().length() == 6) {
                    yaoqingma = ClipboardManagerUtil.getTextFromClip(mContext);
                    if (yaoqingma != null) {
                        etRegisterYaoCode.setText(yaoqingma);
                    }
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Matches zero or more ASCII digits across the whole string, so an empty string also counts as
     * numeric; initView checks for emptiness before calling this.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void initEvent() {
        tvRegisterOneTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    // Hides the soft keyboard before finishing, so it does not stay open over the
                    // previous screen.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvRegisterOneTitle.getWindowToken(), 0); //强制隐藏键盘
                    finish();
                }
            }
        });
        registerOnePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    phone = s.toString();

                    // For +86 a picture code is requested on the edit that makes the length
                    // exactly 11. Other zones request one on every edit that leaves the length
                    // between 7 and 11, so typing a 9-digit number sends three requests, at 7, 8
                    // and 9 digits.
                    if (selectCountry.getText().equals("+86")) {
                        if (phone.length() == 11) {

                            getShapeCode();

                        }

                    }

                    if (!selectCountry.getText().equals("+86")) {
                        if (phone.length() >= 7 && phone.length() <= 11) {
                            getShapeCodeAbroad();
                        }


                    }

                }
            }
        });

        registerOneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters store the code, give Next a red background and turn the resend
                // label red. Any other length clears code and turns both grey, so a partly typed
                // code is never sent on.
                if (s != null && s.toString().length() == 6) {
                    code = s.toString();
                    registerOneNext.setBackgroundResource(R.drawable.bt_shape_radio_red);
                    registerOneGetCode.setTextColor(getResources().getColor(R.color.red));
                } else {
                    code = "";
                    registerOneNext.setBackgroundResource(R.drawable.bt_shape_gray);
                    registerOneGetCode.setTextColor(getResources().getColor(R.color.gray_dark));
                }
            }
        });

        etRegisterYaoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    yaoqingma = s.toString();
                }
            }
        });
    }

    //请求国内图形验证码
    private void getShapeCode() {
        // The body carries the shared header map from AppVersionUtils plus the raw phone number;
        // tag 1 sends the reply to the picture-code branch of onSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        if (registerOnePhone.getText() != null) {
            map.put("user_phone", registerOnePhone.getText().toString());
        }
        HttpManager.post(mContext, 1,
                Constact.base + "user/getPicCode.do", map, this);
    }

    //请求国外图形验证码
    private void getShapeCodeAbroad() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Drops the leading "+" of the zone label and prefixes "00". For example, zone +852 with
        // phone 91234567 gives user_phone "0085291234567".
        String countryNum = selectCountry.getText().toString().substring(1);
        map.put("user_phone", "00" + countryNum + registerOnePhone.getText().toString());
        HttpManager.post(mContext, 2,
                Constact.base + "user/getPicCodeAbroad.do", map, this);
    }

    //请求国内手机验证码
    private void getCode() {
        // Sends the typed picture code with the phone and a fixed status of "0". The loading
        // dialog stays up until a callback arrives with tag 3.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", registerOnePhone.getText().toString());
        map.put("status", "0");//传“0”
        map.put("pic_code", etShapeCodes.getText().toString());//传"pic_code"
        HttpManager.post(mContext, 3,
                Constact.base + "user/getCode.do", map, this);
        dialog.show(mContext, "加载中...");
    }

    //请求国外手机验证码
    private void getCodeAbroad() {
        // Builds the same "00"+zone+phone form as getShapeCodeAbroad; tag 4 marks the reply so the
        // callbacks close the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        String countryNum = selectCountry.getText().toString().substring(1);
        map.put("user_phone", "00" + countryNum + registerOnePhone.getText().toString());
        map.put("status", "0");//传“0”
        map.put("pic_code", etShapeCodes.getText().toString());//传"pic_code"
        HttpManager.post(mContext, 4,
                Constact.base + "user/getCodeAbroad.do", map, this);
        dialog.show(mContext, "加载中...");

    }

    /**
     * Handles clicks on the five views wired in RegisterOneActivity_ViewBinding; each case reads
     * the current zone label, so the checks follow the last country picked.
     */
    @OnClick({R.id.iv_showCode, R.id.register_one_get_code, R.id.register_one_next, R.id.register_one_margain, R.id.select_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_country:
                Intent intent = new Intent(mContext, CountryActivity.class);
                startActivityForResult(intent, 0x000c);
                break;
            case R.id.iv_showCode:
                // Fetches a new picture code under the same length rules as the phone watcher, and
                // shows a format toast when the length does not fit.
                if (selectCountry.getText().toString().equals("+86")) {
                    if (phone.length() == 11) {

                        getShapeCode();

                    } else {
                        ToastUtils.showToastShort(mContext, "手机号码格式有误！");
                    }
                } else if (phone.length() >= 7 && phone.length() <= 11) {
                    getShapeCodeAbroad();
                } else {
                    ToastUtils.showToastShort(mContext, "手机号码格式有误！");
                }


                break;
            case R.id.register_one_get_code:
                // The SMS is requested only when a picture code has arrived and the typed one
                // matches it, ignoring case. The zone then sets the required length: 11 for +86,
                // exactly 8 for +852, and 7 to 11 for any other zone.
                if (phone.length() > 0 && code1 != null && etShapeCodes.getText().toString().equalsIgnoreCase(code1.getCode())) {
                    if (selectCountry.getText().equals("+86")) {
                        if (phone.length() == 11) {
                            Log.e("zlg", "获取国内短信");
                            getCode();
                        } else {
                            ToastUtils.showToastShort(mContext, "请输入正确的手机格式");
                        }
                    } else if (selectCountry.getText().equals("+852")) {
                        if (phone.length() == 8) {
                            Log.e("zlg", "获取国外短信");
                            getCodeAbroad();

                        } else {
                            ToastUtils.showToast(mContext, "请输入正确的手机格式!", Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (phone.length() >= 7 && phone.length() <= 11) {
                            Log.e("zlg", "获取国外短信");
                            getCodeAbroad();

                        } else {
                            ToastUtils.showToastShort(mContext, "请输入正确的手机格式!");
                        }
                    }


                } else {
                    ToastUtils.showToastShort(mContext, "手机号码或者图形码有误，请重新输入!");
                }

                break;
            case R.id.register_one_next:


                // Next needs a valid phone length and a six-character SMS code. It stops the
                // countdown before checking the invite code, and it forwards only when the invite
                // code is empty or exactly six characters.
                if (selectCountry.getText().toString().equals("+86")) {

                    if (phone.length() == 11 && code.length() == 6) {
                        registerOneGetCode.cancel();
                        // An invite code of 1 to 5 characters shows a toast and keeps this screen.
                        // A longer one matches neither branch, so the click has no visible result
                        // after the countdown stops.
                        if (TextUtils.isEmpty(yaoqingma) || yaoqingma.length() == 6) {
                            Intent intent1 = new Intent(this, RegisterTwoActivity.class);
                            intent1.putExtra("phone", phone);
                            intent1.putExtra("code", code);
                            intent1.putExtra("zone", selectCountry.getText().toString().substring(1));
                            // The invite extra is added only when one was entered. finish()
                            // removes this screen, so pressing back on the next step does not
                            // return here.
                            if (TextUtils.isEmpty(yaoqingma)) {
                                yaoqingma = ".";
                            } else {
                                intent1.putExtra("yaoqingma", yaoqingma);
                            }
                            startActivity(intent1);
                            finish();
                        } else if (!TextUtils.isEmpty(yaoqingma) && yaoqingma.length() < 6) {
                            ToastUtils.showToastShort(mContext, "请输入6位数邀请码");
                        }
                    } else if (phone.length() != 11) {
                        ToastUtils.showToastShort(mContext, "手机号不正确");
                    } else if (code.length() != 6) {
                        ToastUtils.showToastShort(mContext, "验证码格式不正确");
                    }
                } else {

                    // Zones other than +86 accept 7 to 11 digits here, including +852, which the
                    // SMS button limits to exactly 8.
                    if (phone.length() >= 7 && phone.length() <= 11 && code.length() == 6) {
                        registerOneGetCode.cancel();
                        if (TextUtils.isEmpty(yaoqingma) || yaoqingma.length() == 6) {
                            Intent intent1 = new Intent(this, RegisterTwoActivity.class);
                            intent1.putExtra("phone", phone);
                            intent1.putExtra("code", code);
                            if (selectCountry.getText() != null) {
                                intent1.putExtra("zone", selectCountry.getText().toString().substring(1));
                            }
                            if (TextUtils.isEmpty(yaoqingma)) {
                                yaoqingma = ".";
                            } else {
                                intent1.putExtra("yaoqingma", yaoqingma);
                            }

                            startActivity(intent1);
                            finish();
                        } else if (!TextUtils.isEmpty(yaoqingma) && yaoqingma.length() < 6) {
                            ToastUtils.showToastShort(mContext, "请输入6位数邀请码");
                        }
                    } else if (phone.length() < 7 || phone.length() > 11) {
                        ToastUtils.showToastShort(mContext, "手机号不正确");
                    } else if (code.length() != 6) {
                        ToastUtils.showToastShort(mContext, "验证码格式不正确");
                    }
                }
                break;

            case R.id.register_one_margain:

                startActivity(new Intent(mContext, UserAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Tags 1 and 2 parse the same reply: the first data element's pic_code is stored and
        // wrapped in a Code. That Code's bitmap goes into ivShowCode, and the SMS button later
        // compares the typed text with its value.
        if (tag == 1) {//获取图形验证码
            Log.e("zlg", "result 国内图形码==" + result);
            RootBean<ShapeCodeBean> fromJson = RootBean.fromJson(result, ShapeCodeBean.class);
            pic_code = fromJson.getData().get(0).getPic_code();
            code1 = new Code(fromJson.getData().get(0).getPic_code());
            Log.e("zlg", "code==" + code1.getCode());
            Bitmap bitmap = code1.createBitmap();
            ivShowCode.setImageBitmap(bitmap);


        } else if (tag == 2) {//获取图形验证码
            Log.e("zlg", "result 国外图形码==" + result);
            RootBean<ShapeCodeBean> fromJson = RootBean.fromJson(result, ShapeCodeBean.class);
            pic_code = fromJson.getData().get(0).getPic_code();
            code1 = new Code(fromJson.getData().get(0).getPic_code());
            Log.e("zlg", "code==" + code1.getCode());
            Bitmap bitmap = code1.createBitmap();
            ivShowCode.setImageBitmap(bitmap);

        } else if (tag == 3) {//国内获取手机验证码
            // The SMS was accepted, so the resend countdown starts, the loading dialog closes and
            // a toast confirms the send.
            registerOneGetCode.start();
            Log.e("zlg", "result国内短信验证码获取成功");
            RootBean<RegisterOneBean> fromJson = RootBean.fromJson(result, RegisterOneBean.class);

            registerOneGetCode.start();
            dialog.close();
            ToastUtils.showToastShort(mContext, "验证码已发送!");
        } else if (tag == 4) {//国外获取手机验证码
            // The foreign SMS reply starts the countdown and closes the dialog the same way as tag
            // 3, but shows no toast.
            registerOneGetCode.start();
            dialog.close();
            registerOneGetCode.start();
            Log.e("zlg", "result国外短信验证码获取成功");
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only tags 3 and 4 opened the dialog, so picture-code failures leave the screen unchanged
        // and the user can tap the image to retry.
        if (tag == 3 || tag == 4) {
            dialog.close();
        }

    }

    @Override
    public void onError(int tag) {
        if (tag == 3 || tag == 4) {
            dialog.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the activity's window, so the layout must already
        // be set before it runs; after super.onCreate the fields are ready for initView and
        // initEvent.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0x000c is the country picker started from select_country. On RESULT_OK its
        // countryNumber extra, such as "+852", replaces the zone label, which drives every later
        // zone check and the digits sent after "00".
        switch (requestCode) {
            case 0x000c:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    String country = extras.getString("countryName");
                    final String number = extras.getString("countryNumber");
                    selectCountry.setText(number);

                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
