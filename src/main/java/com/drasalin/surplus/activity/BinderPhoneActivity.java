/*
 * Drives binding or replacing an account's phone number: the user picks a country code, types a
 * number, solves a picture code, requests an SMS code and submits it. Each server call goes
 * through HttpManager.post with an integer tag and this activity as the callback. onSuccess
 * branches on that tag to chain the next step: a passed code check (4) leads to binding (5) or
 * changing (2) the phone, and a bind leads to login (7), which stores the returned profile and
 * opens the main screen. Numbers under +86 send the zone as a separate field, while others are
 * sent as "00", zone digits and number joined. Whether the flow binds or changes depends on
 * whether the member_phone extra is empty.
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
import com.drasalin.surplus.bean.UserBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.country.CountryActivity;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.Code;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号码
 */
public class BinderPhoneActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.binder_phone_clear_phone)
    TextView binderPhoneClearPhone;
    @BindView(R.id.bind_phone_get_code)
    TimeCountTextView bindPhoneGetCode;
    @BindView(R.id.binder_phone_bind)
    TextView binderPhoneBind;
    @BindView(R.id.binder_phone_title)
    TitleView binderPhoneTitle;
    @BindView(R.id.select_country)
    TextView selectCountry;
    @BindView(R.id.binder_phone_phone)
    EditText binderPhonePhone;
    @BindView(R.id.binder_phone_code)
    EditText binderPhoneCode;
    @BindView(R.id.v_bind_phone_line)
    View v_bind_phone_line;

    /**
     * Shown only while an SMS code is being requested (tags 1 and 8). onSuccess, onFail and
     * onError each close it for those tags.
     */
    private LoadingDialog dialog;
    /**
     * Copy of the phone field kept by its TextWatcher. The click handlers check the length of this
     * copy instead of reading the field.
     */
    private String newPhone = "";//手机号码
    private String newCode = "";//验证码
    /**
     * Taken from the intent. When it is empty or absent, the first-bind path is used
     * (getCode_three, checkCode_three, bindphone); otherwise the change-phone path runs.
     */
    private String member_phone = "";
    /**
     * Password sent together with the new number to log in after a successful bind.
     */
    private String member_pwd = "";
    /**
     * oldCode, oldPhone and oldzone come from the intent and are sent only by changePhone, to
     * identify the previous number.
     */
    private String oldCode;//旧的验证码
    private String oldPhone;//旧的手机号码
    private String oldzone;//旧的区号：

    @BindView(R.id.iv_showCode)
    ImageView ivShowCode;
    @BindView(R.id.et_shape_codes)
    EditText etShapeCodes;
    /**
     * Text of the last picture code returned by the server. It stays null until the first tag 3 or
     * 9 reply, and it is compared with etShapeCodes before an abroad SMS request.
     */
    private String pic_code;
    /**
     * Turns pic_code into the bitmap shown in ivShowCode.
     */
    private Code code;

    @BindView(R.id.et_bind_yao_code)
    EditText etBindYaoCode;
    /**
     * Last text typed in the invite-code field. bindphone sends it only when that field is not
     * empty.
     */
    private String yaoCode;//邀请码

    @Override
    public int getContentId() {
        return R.layout.activity_binder_phone;
    }

    @Override
    public void initView() {
        binderPhoneTitle.getTitleName().setText("手机绑定");
        binderPhoneTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, binderPhoneTitle.getTitleBack());
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();
        // Any of these extras may be absent and leave its field null. TextUtils.isEmpty treats a
        // null member_phone as empty.
        oldCode = getIntent().getStringExtra("oldCode");
        oldPhone = getIntent().getStringExtra("oldPhone");
        oldzone = getIntent().getStringExtra("oldzone");
        member_phone = getIntent().getStringExtra("member_phone");
        member_pwd = getIntent().getStringExtra("member_pwd");
    }

    @Override
    public void initEvent() {

        //标题栏点击事件
        binderPhoneTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only a click on the back part of the title does anything; other title clicks are
                // ignored.
                if (isback) {
                    finish();
                }
            }
        });

        //输入手机号码监听
        binderPhonePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cha, int i, int j, int k) {
            }

            @Override
            public void onTextChanged(CharSequence cha, int i, int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable edi) {
                newPhone = edi.toString();
                // A picture code is fetched as soon as the typed number has a plausible length:
                // exactly 11 characters for +86, or 7 to 11 for other codes. Each further edit
                // that keeps the length in range fetches again; for example, typing an eighth
                // digit of a foreign number sends another request.
                if (selectCountry.getText().toString().equals("+86")) {
                    if (newPhone.length() == 11) {
                        getShapeCode();
                    }
                } else {
                    if (newPhone.length() >= 7 && newPhone.length() <= 11) {
                        getShapeCodeAbroad();
                    }
                }
            }
        });

        //输入验证码监听
        binderPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cha, int i, int j, int k) {
            }

            @Override
            public void onTextChanged(CharSequence cha, int i, int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable edi) {
                newCode = edi.toString();
                // Only the colours change here: a 6-character code turns the bind button red, and
                // any other length turns it grey. The length is checked again on submit in
                // onViewClicked.
                if (newCode.length() == 6) {
                    binderPhoneBind.setBackgroundResource(R.drawable.bt_shape_radio_red);
                    bindPhoneGetCode.setTextColor(getResources().getColor(R.color.red));
                } else {
                    binderPhoneBind.setBackgroundResource(R.drawable.bt_shape_gray);
                    bindPhoneGetCode.setTextColor(getResources().getColor(R.color.gray_dark));
                }
            }
        });

        //输入邀请码
        etBindYaoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                yaoCode = s.toString();
                // A complete 6-character invite code is also stored under other_invite_code.
                // Shorter input is not saved, so an earlier stored value stays.
                if (yaoCode.length() == 6) {
                    SharedPreferenceUtils.saveToSharedPreference(mContext, "other_invite_code", yaoCode);
                }
            }
        });
    }

    /**
     * 获取图形验证码（国外）
     */
    private void getShapeCodeAbroad() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Abroad numbers carry the zone inside the phone string. With selectCountry "+1" and
        // number "5551234", substring(1) gives "1", and user_phone becomes "0015551234". The reply
        // comes back as tag 9.
        String country = selectCountry.getText().toString().substring(1);
        map.put("user_phone", "00" + country + binderPhonePhone.getText().toString());
        HttpManager.post(mContext, 9, Constact.base + "user/getPicCodeAbroad.do", map, this);
    }
    /**
     * 获取验证码
     */
    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", binderPhonePhone.getText().toString());
        map.put("status", "2");
        map.put("zone", selectCountry.getText().toString().substring(1));
        // The typed picture code is sent as it is. Under +86 it is not compared with pic_code
        // before this call.
        map.put("pic_code", etShapeCodes.getText().toString());
        HttpManager.post(mContext, 1, Constact.base + "user/getCodeAll.do", map, this);
        // The dialog is shown after posting and is closed by tag 1 in onSuccess, onFail or
        // onError.
        dialog.show(mContext, "获取中...");
    }
    /**
     * 获取验证码(国外)
     */
    private void getCodeAbroad() {
        String country = selectCountry.getText().toString().substring(1);
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", "00" + country + binderPhonePhone.getText().toString());
        map.put("status", "6");
        map.put("pic_code", etShapeCodes.getText().toString());
        // Tag 8 gets the same countdown and dialog handling as tag 1, but uses its own endpoint
        // and "00"-prefixed number.
        HttpManager.post(mContext, 8, Constact.base + "user/getCodeAbroad.do", map, this);
        dialog.show(mContext, "加载中...");
    }
    /**
     * type = 1 获取验证码(第三方还未绑定手机号码）
     */
    private void getCode_three() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", binderPhonePhone.getText().toString());
        map.put("status", "6");
        map.put("pic_code", etShapeCodes.getText().toString());
        // First-bind variant: status "6" and no zone field. It reuses tag 1, so its reply is
        // handled exactly like getCode's.
        HttpManager.post(mContext, 1, Constact.base + "user/getCode.do", map, this);
        dialog.show(mContext, "获取中...");
    }

    /**
     * 修改手机号码
     */
    private void changePhone() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Sends the old number with its earlier code and zone, plus the new number with the code
        // just typed. The user id comes from the seqid preference, while bindphone reads member_id
        // instead.
        map.put("user_phone", oldPhone);
        map.put("scode", oldCode);
        map.put("oldzone", oldzone);
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("newuser_phone", binderPhonePhone.getText().toString());
        map.put("new_scode", binderPhoneCode.getText().toString());
        HttpManager.post(mContext, 2, Constact.base + "user/updatephone.do", map, this);
    }

    /**
     * 绑定手机号码
     */
    private void bindphone() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("user_phone", binderPhonePhone.getText().toString());
        map.put("scode", binderPhoneCode.getText().toString());
        // The invite code goes only when the field has text. yaoCode then holds that same text,
        // because the watcher updates it on every edit.
        if (!TextUtils.isEmpty(etBindYaoCode.getText().toString())) {
            map.put("invite_code", yaoCode);
        }
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "member_id"));

        HttpManager.post(mContext, 5, Constact.base + "user/bindphone.do", map, this);
    }

    /**
     * type = 3
     * 获取图形验证码
     */
    private void getShapeCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", binderPhonePhone.getText().toString());
        map.put("zone", selectCountry.getText().toString().substring(1));
        // The reply is tag 3; onSuccess draws the returned code into ivShowCode.
        HttpManager.post(mContext, 3, Constact.base + "user/getPicCode.do", map, this);
    }

    /**
     * type = 4
     * 验证验证码
     */
    private void checkCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("scode", binderPhoneCode.getText().toString());
        map.put("user_phone", binderPhonePhone.getText().toString());
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("status", "2");//默认绑定手机状态
        // All three check methods post with tag 4, so onSuccess cannot tell which one ran. It
        // chooses bind or change from member_phone alone.
        HttpManager.post(mContext, 4, Constact.base + "sundry/checkYzmAll.do", map, this);
    }

    /**
     * 验证验证码(第三方还未绑定手机号码）
     */
    private void checkCode_three() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("scode", binderPhoneCode.getText().toString());
        map.put("user_phone", binderPhonePhone.getText().toString());
        map.put("status", "6");//默认绑定手机状态
        // No zone is sent here, matching getCode_three on the first-bind path.
        HttpManager.post(mContext, 4, Constact.base + "sundry/checkYzm.do", map, this);
    }

    /**
     * 核对国外短信验证码
     */
    private void checkYzmAbroad() {
        String country = selectCountry.getText().toString().substring(1);
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("scode", binderPhoneCode.getText().toString());
        // As in the other abroad requests, the phone is prefixed with "00" and the zone, yet the
        // zone is also sent as its own field.
        map.put("user_phone", "00" + country + binderPhonePhone.getText().toString());
        map.put("zone", selectCountry.getText().toString().substring(1));
        map.put("status", "6");//默认绑定手机状态
        HttpManager.post(mContext, 4, Constact.base + "sundry/checkYzmAbroad.do", map, this);
    }


    /**
     * type = 7
     * 登陆
     */
    private void getLogin(String user_phone, String password, String flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", user_phone);
        map.put("login_pwd", password);
        map.put("flag", flag);
        // Called only after a successful bind (tag 5) with flag "1". The reply is handled as tag
        // 7.
        HttpManager.post(mContext, 7, Constact.base + "user/login.do", map, this);
    }

    @OnClick({R.id.select_country, R.id.binder_phone_clear_phone,R.id.iv_showCode, R.id.bind_phone_get_code, R.id.binder_phone_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_country:
                // 选择国家
                Intent intent = new Intent(mContext, CountryActivity.class);
                // Request code 12 is matched in onActivityResult, which writes the chosen code,
                // such as "+86", into selectCountry.
                startActivityForResult(intent, 12);
                break;
            case R.id.binder_phone_clear_phone:
                //清除手机号
                binderPhonePhone.setText("");
                break;
            case R.id.iv_showCode:
                // Manual refresh of the picture code using the same length rules as the phone
                // watcher. A number outside the range gets a toast instead.
                if (selectCountry.getText().toString().equals("+86")) {
                    if (newPhone.length() == 11) {
                        getShapeCode();
                    }else {
                        ToastUtils.showToastShort(mContext,"手机号格式不正确！");
                    }
                } else {
                    if (newPhone.length() >= 7 && newPhone.length() <= 11) {
                        getShapeCodeAbroad();
                    }else {
                        ToastUtils.showToastShort(mContext,"手机号格式不正确！");
                    }
                }
                break;
            case R.id.bind_phone_get_code:
                //获取验证码
                if (selectCountry.getText().toString().equals("+86")) {
                    // Under +86, an 11-character number requests the SMS code at once, and
                    // member_phone picks the first-bind or change endpoint. The picture code is
                    // checked only by the server.
                    if (newPhone.length() == 11) {
                        Log.e("liyunte", "member_phone===========" + member_phone);
                        if (TextUtils.isEmpty(member_phone)) {
                            getCode_three();
                        } else {
                            getCode();
                        }
                    } else if (newPhone.length() == 11 && !etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())){
                        ToastUtils.showToastShort(mContext,"图形验证码输入有误请重新输入");
                    }else {
                        ToastUtils.showToastShort(mContext, "手机号格式不正确");
                    }
                } else {
                    // Abroad requests need a 7 to 11 character number and a picture code that
                    // matches pic_code once both are trimmed and upper-cased, so "ab12 " matches
                    // "AB12". If no picture code has arrived yet, pic_code is null and the last
                    // toast asks for the picture code.
                    if (newPhone.length() >= 7 && newPhone.length() <= 11 && pic_code != null && etShapeCodes.getText().toString().toUpperCase().trim().equals(pic_code.toUpperCase().trim())) {
                        getCodeAbroad();
                    }else if (newPhone.length() < 7 || newPhone.length() > 11){
                        ToastUtils.showToastShort(mContext,"手机号格式不正确");
                    }else {
                        ToastUtils.showToastShort(mContext,"图形验证码输入有误请重新输入");
                    }
                }
                break;
            case R.id.binder_phone_bind:

                if (selectCountry.getText().toString().equals("+86")) {
                    //进行绑定手机号
                    if (binderPhoneCode.length() == 6 && binderPhoneCode.getText().toString().length() == 6 && (TextUtils.isEmpty(etBindYaoCode.getText().toString()) || etBindYaoCode.getText().toString().length() == 6)) {
                        if (TextUtils.isEmpty(member_phone)) {
                            checkCode_three();
                        } else {
                            checkCode();
                        }
                    } else if (binderPhoneCode.getText().toString().length() != 6) {
                        ToastUtils.showToastShort(mContext, "验证码格式不正确请重新输入");
                    } else if (!TextUtils.isEmpty(etBindYaoCode.getText().toString()) && etBindYaoCode.getText().toString().length() != 6) {
                        ToastUtils.showToastShort(mContext, "请填写六位数邀请码");
                    }
                } else {
                    // Abroad numbers follow the same input rules but always use the abroad check
                    // endpoint, whatever member_phone holds.
                    if (binderPhoneCode.length() == 6 && binderPhoneCode.getText().toString().length() == 6 && (TextUtils.isEmpty(etBindYaoCode.getText().toString()) || etBindYaoCode.getText().toString().length() == 6)) {
                        checkYzmAbroad();
                    } else if (binderPhoneCode.getText().toString().length() != 6) {
                        ToastUtils.showToastShort(mContext, "验证码格式不正确请重新输入");
                    } else if (!TextUtils.isEmpty(etBindYaoCode.getText().toString()) && etBindYaoCode.getText().toString().length() != 6) {
                        ToastUtils.showToastShort(mContext, "请填写六位数邀请码");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // 登录返回含有密码，不写入日志
        if (tag != 7) {
            Log.e("liyunte", "BinderPhone result==================" + result);
        }
        // Tag 1 covers both domestic SMS requests. The countdown on bindPhoneGetCode starts only
        // once the server accepts the request.
        if (tag == 1) {
            //获取验证码
            bindPhoneGetCode.start();
            dialog.close();
            ToastUtils.showToastShort(mContext, "获取验证码成功");
        } else if (tag == 2) {
            //修改手机号码成功
            ToastUtils.showToastShort(mContext, "修改手机号成功");
            // After a successful change, the user is sent to the login screen and this screen
            // closes.
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();

        } else if (tag == 3) {
            Log.e("liyunte", "result 图形码==" + result);
            RootBean<ShapeCodeBean> bean = RootBean.fromJson(result, ShapeCodeBean.class);
            // Only the first data entry is used. Its pic_code becomes the text to compare against
            // and is also drawn into the image.
            if (bean != null && bean.getData() != null) {
                //获取图形验证码成功
                pic_code = bean.getData().get(0).getPic_code();
                code = new Code(bean.getData().get(0).getPic_code());
                Log.e("liyunte", "code==" + code.getCode());
                Bitmap bitmap = code.createBitmap();
                ivShowCode.setImageBitmap(bitmap);
            }
        } else if (tag == 4) {
            //        TYPE = 4,验证验证码
            Log.e("liyunte", "member_phone===========" + member_phone);
            //第一次绑定手机号码
            if (TextUtils.isEmpty(member_phone)) {
                // The same member_phone test used at request time decides between binding and
                // changing. The content of the check reply is not read.
                bindphone();
            } else {
                changePhone();
            }
        } else if (tag == 5) {
            //type = 5，绑定手机号码成功 成功后登陆
            if (selectCountry.getText().toString().equals("+86")) {
                // Logs in with the number just bound, sent abroad in the same "00"+zone+number
                // form as the earlier requests, together with the member_pwd extra.
                getLogin(binderPhonePhone.getText().toString(), member_pwd, "1");
            } else {
                getLogin("00" + selectCountry.getText().toString().substring(1) + binderPhonePhone.getText().toString(), member_pwd, "1");
            }
        } else if (tag == 7) {
            //登陆
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
            // The first entry of the login reply is copied field by field into shared preferences.
            // This replaces seqid and the other keys read by this screen's requests.
            SharedPreferenceUtils.saveToSharedPreference(mContext, "seqid", bean.getData().get(0).getSeqid());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "level", bean.getData().get(0).getLevel());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "level_state", bean.getData().get(0).getLevel_state());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "disabled_state", bean.getData().get(0).getDisabled_state());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "member_code", bean.getData().get(0).getMember_code());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "member_phone", bean.getData().get(0).getMember_phone());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "member_pwd", bean.getData().get(0).getMember_pwd());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "rebate", bean.getData().get(0).getRebate());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "head_url", bean.getData().get(0).getHead_url());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "nickname", bean.getData().get(0).getNickname());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "gender", bean.getData().get(0).getGender());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "birthday", bean.getData().get(0).getBirthday());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "total_fee", bean.getData().get(0).getTotal_fee());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "invite_code", bean.getData().get(0).getInvite_code());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "qr_url", bean.getData().get(0).getQr_url());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "balance_pwd", bean.getData().get(0).getBalance_pwd());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "is_invite", bean.getData().get(0).getIs_invite());

            //发送广播 页面刷新
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");

            // With the session stored, the main screen opens and this one finishes. The broadcasts
            // above ask listening pages to refresh.
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (tag == 8) {
            //国外获取验证码
            bindPhoneGetCode.start();
            // Success for an abroad SMS request works like tag 1 but shows no toast.
            dialog.close();
            Log.e("zlg", "result国外短信验证码获取成功");
        } else if (tag == 9) {
            //国外获取图形验证码
            Log.e("zlg", "result 国外图形码==" + result);
            RootBean<ShapeCodeBean> bean = RootBean.fromJson(result, ShapeCodeBean.class);
            // Reply for an abroad picture code, stored and drawn the same way as tag 3.
            pic_code = bean.getData().get(0).getPic_code();
            code = new Code(bean.getData().get(0).getPic_code());
            Log.e("zlg", "code==" + code.getCode());
            Bitmap bitmap = code.createBitmap();
            ivShowCode.setImageBitmap(bitmap);
        }
    }


    @Override
    public void onFail(int tag, String result, Object position) {
        // Only the SMS requests (tags 1 and 8) show the dialog, so only they need it closed on
        // failure. Other failed steps leave the screen as it was.
        if (tag == 1) {
            //获取验证失败
            dialog.close();
        } else if (tag == 8) {
            //国外获取验证失败
            dialog.close();
        }
    }

    @Override
    public void onError(int tag) {
        // Same rule for transport errors: only the SMS requests close their dialog.
        if (tag == 1 || tag == 8) {
            //获取验证错误
            dialog.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12: {

                // Only an accepted result updates the code, and cancelling keeps the previous
                // text. Every zone calculation strips the first character of whatever text is
                // shown.
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    extras.getString("countryName");
                    String countryNumber = extras.getString("countryNumber");
                    selectCountry.setText(countryNumber);
                }
                break;
            }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
