/*
 * Handles sign-in, both by phone number and password and through a third-party account via the
 * Umeng share SDK. Clicks are routed by onViewClicked; requests go through HttpManager, and the
 * replies come back to onSuccess, onFail and onError, told apart by an integer tag: 1 is password
 * login, 2 is third-party lookup and 6 is the unread-message count. A successful tag-1 reply saves
 * the user record to shared preferences, broadcasts refresh events, sets the JPush tags, asks for
 * the unread count and closes the screen. A tag-2 reply either sends the user on to bind a phone
 * or feeds the stored phone and password back into the tag-1 login.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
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
import com.drasalin.surplus.view.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录及第三方登录界面
 */

public class LoginActivity extends BaseActivity implements OnHttpCallBack {


    /**
     * One dialog is shared by both login requests; it is shown after each post and closed in
     * onSuccess, onFail or onError for tags 1 and 2.
     */
    private LoadingDialog dialog = new LoadingDialog();

    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.login_phonenum)
    EditText loginPhonenum;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.iv_register_help)
    ImageView ivRegisterHelp;
    @BindView(R.id.login_login_start)
    TextView loginLoginStart;
    @BindView(R.id.select_country)
    AutoRelativeLayout selectCountry;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    @BindView(R.id.iv_login_wechat)
    ImageView loginWechat;
    @BindView(R.id.iv_login_lock)
    ImageView loginLock;
    @BindView(R.id.country)
    TextView country;
    /**
     * Holds the most recent parsed password-login reply; the tag-2 branch uses its own local
     * variable instead.
     */
    private RootBean<UserBean> bean;
    @BindView(R.id.tv_login_back)
    TextView tv_login_back;

    /**
     * Dialing code with its leading plus sign, set from the country picker in onActivityResult; it
     * decides both phone-length validation and how getLogin formats the phone.
     */
    private String countryNumber = "+86";

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        StringUtils.setText(mContext, tv_login_back);

        // Must run before any third-party click, since loginQQ, loginWexin and loginSina call
        // through this field.
        umShareAPI = UMShareAPI.get(this);

        // Returning true consumes a hardware Enter key press; soft-keyboard actions arrive with a
        // null event, return false and keep their default handling.
        loginPhonenum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘动作键触发时 event 为 null
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Posts the phone and password with tag 1, so the reply lands in the tag == 1 branch of
     * onSuccess. Flag is "0" from the login button and "1" when re-used after a third-party
     * lookup.
     */
    private void getLogin(String flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        if (countryNumber.equals("+86")) {
            map.put("user_phone", loginPhonenum.getText().toString());
        } else {
            // For other countries the plus sign is swapped for "00": code "+852" and phone
            // "12345678" give "0085212345678".
            map.put("user_phone", "00" + countryNumber.substring(1) + loginPhonenum.getText().toString());
        }
        map.put("login_pwd", loginPassword.getText().toString());
        map.put("flag", flag);
        HttpManager.post(mContext, 1, Constact.base + "user/login.do", map, this);
        // The dialog is opened only after the post is queued; onSuccess, onFail or onError must
        // close it.
        dialog.show(mContext, "登录中...");
    }

    @OnClick({R.id.iv_register_help, R.id.login_login_start, R.id.tv_login_register, R.id.iv_login_wechat, R.id.iv_login_lock, R.id.tv_login_back, R.id.select_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.select_country:
                Intent intent = new Intent(mContext, CountryActivity.class);
                // Request code 12 is the value onActivityResult checks before reading the chosen
                // country.
                startActivityForResult(intent, 12);
                break;
            case R.id.tv_login_back:
                // Other screens are told to refresh before this one closes.
                BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
                finish();
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(mContext, RegisterOneActivity.class));
                // Finishing here means pressing back from registration does not return to this
                // login screen.
                finish();
                break;
            case R.id.login_login_start:
                if (countryNumber.equals("+86")) {
                    // For +86 the phone must be exactly 11 characters and the password at least 6.
                    // The phone is checked first, so a 10-character phone with a 4-character
                    // password shows only the phone-format toast.
                    if (loginPassword.getText().toString().length() >= 6 && loginPhonenum.getText().length() == 11) {
                        getLogin("0");
                    } else if (loginPhonenum.getText().length() != 11) {
                        ToastUtils.showToastShort(mContext, "手机号格式错误");
                    } else if (loginPassword.getText().length() < 6) {
                        ToastUtils.showToastShort(mContext, "请输入六位数以上的密码");
                    }
                } else {

                    // Other countries accept phones of 7 to 11 characters inclusive; again the
                    // phone error takes precedence over the password error.
                    if (loginPassword.getText().toString().length() >= 6 && loginPhonenum.getText().length() >= 7 && loginPhonenum.getText().length() <= 11) {
                        getLogin("0");
                    } else if (loginPhonenum.getText().length() < 7 || loginPhonenum.getText().length() > 11) {
                        ToastUtils.showToastShort(mContext, "手机号格式错误");
                    } else if (loginPassword.getText().length() < 6) {
                        ToastUtils.showToastShort(mContext, "请输入六位数以上的密码");
                    }
                }
                break;
            case R.id.iv_login_wechat:
                loginWexin();
                break;
            case R.id.iv_register_help:
                startActivity(new Intent(mContext, RegisterHelpWebActivity.class));
                break;
            case R.id.iv_login_lock:
                startActivity(new Intent(mContext, FindPasswordOneActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {

        Log.e("zlg", "result=======" + tag);
        if (tag == 1) {
            dialog.close();
            // Only the first record of data is read, so this branch expects the reply to hold at
            // least one user.
            bean = RootBean.fromJson(result, UserBean.class);

            // Each field goes under its own key; "seqid" is later read back by getUnreadNewsNum as
            // the member id, and "member_phone" by setTagAndAlias.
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
            SharedPreferenceUtils.saveToSharedPreference(mContext, "member_discount", bean.getData().get(0).getMember_discount());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "other_invite_code", bean.getData().get(0).getOther_invite_code());
            // Broadcasts let other screens reload their user-dependent content after login.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_shop");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_commodity_detail");
            // Both calls read values saved just above, so they must follow the saves.
            setTagAndAlias();
            getUnreadNewsNum();
            finish();
        } else if (tag == 2) {
            //三方登录
            if (dialog != null) {
                dialog.close();
            }
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
            Log.e("zlg", "nickname ==============" + name);
            // The display name captured in umAuthListener.onComplete is saved whether or not the
            // reply holds a user.
            SharedPreferenceUtils.saveToSharedPreference(mContext, "nickname", name);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                SharedPreferenceUtils.saveToSharedPreference(mContext, "member_id", bean.getData().get(0).getMember_id());
                Log.e("zlg", "memberid====" + bean.getData().get(0).getMember_id());
                // No phone on the account leads to the phone-binding screen, with the (empty)
                // phone and password passed along as extras.
                if (TextUtils.isEmpty(bean.getData().get(0).getMember_phone())) {
                    Intent intent = new Intent(mContext, BinderPhoneActivity.class);
                    intent.putExtra("member_phone", bean.getData().get(0).getMember_phone()).putExtra("member_pwd", bean.getData().get(0).getMember_pwd());
                    startActivity(intent);
                    finish();
                } else {
                    // Otherwise the stored credentials are put into the fields and the normal
                    // password login runs with flag "1".
                    loginPhonenum.setText(bean.getData().get(0).getMember_phone());
                    loginPassword.setText(bean.getData().get(0).getMember_pwd());
                    // Forcing "+86" makes getLogin send the phone unchanged instead of adding a
                    // "00" prefix.
                    countryNumber = "+86";//member_phone 已带区号
                    getLogin("1");
                }
            }


        } else if (tag == 6) {
            JSONObject json;
            try {
                // Expects data to be an array whose first element is the count: a data array
                // holding 3 broadcasts "refreshNewsNum" with num "3", and a count of 0 sends
                // nothing.
                json = new JSONObject(result);
                JSONArray data = json.getJSONArray("data");
                if (data.length() > 0) {
                    int num = data.getInt(0);
                    if (num > 0) {
                        BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refreshNewsNum", "num", num + "");
                    }
                }
            } catch (JSONException e) {
                // A malformed reply is only printed; no broadcast is sent.
                e.printStackTrace();
            }
        }
    }

    private void getUnreadNewsNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // The member id sent here is the "seqid" value saved during login.
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 6, Constact.base + "message/getUnreadMsgsCount.do", map, this);
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only the login tags own the dialog; a failed tag-6 request is ignored, and no message is
        // shown to the user for either tag.
        if (tag == 1 || tag == 2) {
            if (dialog != null) {
                dialog.close();
            }
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 1 || tag == 2) {
            if (dialog != null) {
                dialog.close();
            }
        }
    }

    /**
     * 三方登录
     *
     * @param nick_name 昵称
     * @param logo      头像地址
     * @param gender    性别
     */
    private void loginThree(String app_id, String source_id, String app_count, String nick_name, String logo, String gender) {

        // The platform uid goes in as app_id and the platform code from type as source_id.
        // Optional fields are left out of the map when empty, so the "" app_count passed from
        // onComplete is never sent.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("app_id", app_id);
        map.put("client_type", "0");
        map.put("source_id", source_id);
        if (!TextUtils.isEmpty(app_count)) {
            map.put("app_count", app_count);
        }
        map.put("nick_name", nick_name);
        map.put("logo", logo);
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        map.put("flag", "1");
        HttpManager.post(mContext, 2, Constact.base + "userAuth/login.do", map, this);
        dialog.show(mContext, "加载中...");
    }

    /**
     * qq登录
     */
    private void loginQQ() {
        // The type code (2 QQ, 0 WeChat, 3 Sina) is kept in a field because all three platforms
        // share one listener, which reads it in onComplete.
        type = 2;
        umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * 微信
     */
    private void loginWexin() {
        type = 0;
        umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * 新浪微博
     */
    private void loginSina() {
        type = 3;
        umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
    }

    /**
     * 第三方登录回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("zlg", "onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Gender mapping: "男" becomes "1", "女" becomes "0", and an empty value becomes "2";
            // any other non-empty text is sent unchanged.
            String uid = data.get("uid");
            // Stored in a field so that onSuccess can save it as the nickname once the tag-2 reply
            // arrives.
            name = data.get("name");
            String gender = data.get("gender");
            String iconurl = data.get("iconurl");
            String city = data.get("city");
            String province = data.get("province");
            Log.e("zlg", "iconurl=============" + uid);

            if (StringUtils.isNotEmpty(gender)) {
                switch (gender) {
                    case "男":
                        gender = "1";
                        break;
                    case "女":
                        gender = "0";
                        break;
                }
            } else {
                gender = "2";
            }


            // All three of uid, name and icon URL must be non-empty; otherwise nothing is sent and
            // the user gets no message.
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(iconurl)) {

                loginThree(uid, type + "", "", name, iconurl, gender);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("zlg", "platform =========== " + platform + "action=======" + action + "Throwable======" + t);
            Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "登录取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Written by the auth listener and loginQQ, loginWexin or loginSina, and read later by
     * onSuccess and onComplete.
     */
    private String name;
    private int type;
    private UMShareAPI umShareAPI;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The country is updated only for a successful result with request code 12; the picker
        // must return both extras.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                Bundle extras = data.getExtras();
                String countryName = extras.getString("countryName");
                countryNumber = extras.getString("countryNumber");
                country.setText(countryName);
            }

        }
        // Every result, whatever its request code, is forwarded to the share SDK so that its
        // authorization flow can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 设置标签、别名的 callback。
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 means success and 6002 a timeout; every case is only logged, and nothing here
            // retries.
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success" + "极光推送别名设置成功";
                    Log.e("zlg", logs);
                    break;
                case 6002:
                    String logs1 = "Failed to set alias and tags due to timeout. Try again after 60s." + "极光推送别名设置失败，60秒后重试";
                    Log.e("zlg", logs1);
                    break;
                default:
                    String logs2 = "极光推送设置失败，" + "Failed with errorCode = " + code;
                    Log.e("zlg", logs2);
            }
        }

    };

    /**
     * 设置标签
     */
    private void setTagAndAlias() {
        //Set<String>类型作为参数传递
        Set<String> tags = new HashSet<>();
        // The saved phone is the only tag; if it is empty, an empty set is passed to setTags.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(this, "member_phone"))) {
            tags.add(SharedPreferenceUtils.getFromSharedPreference(this, "member_phone"));
            Log.e("zlg", "用户ID==========" + SharedPreferenceUtils.getFromSharedPreference(this, "member_phone"));
        }
        JPushInterface.setTags(mContext, tags, mAliasCallback);
    }
}
