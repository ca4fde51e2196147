/*
 * Second step of sign-up: takes the phone, code, invite code and zone from the launching Intent,
 * collects a nickname and password, posts a register request and, once it succeeds, logs in at
 * once with the same phone and password. Both requests go through HttpManager with this activity
 * as the callback. Tag 1 marks the register request and tag 2 the login, and onSuccess, onFail and
 * onError branch on that tag. The nickName and password fields are kept current by the text
 * watchers and read by the click handler and both requests. After a successful login the first
 * user record is saved to shared preferences, a refresh broadcast is sent, push alias and tags are
 * set from the stored seqid, and MainActivity is opened.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegisterTwoActivity extends BaseActivity implements OnHttpCallBack{

    @BindView(R.id.register_two_title)
    TitleView tvRegisterTwoTitle;
    @BindView(R.id.register_two_nickname)
    EditText registerTwoNickname;
    @BindView(R.id.register_two_password)
    EditText registerTwoPassword;
    @BindView(R.id.register_two_clear)
    TextView registerTwoClear;
    @BindView(R.id.register_two_atonce_register)
    TextView registerTwoAtonceRegister;
    @BindView(R.id.register_two_margain)
    LinearLayout registerTwoMargain;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    private boolean isCanWatch;
    /**
     * Empty-string defaults let the watchers call password.length() and check nickName before the
     * user has typed in the other field.
     */
    private String nickName = "";
    private String password = "";
    private String phone = "";
    private String code = "";
    private String yao_code = "";
    /**
     * Has no default; it is only set from the Intent in initView and is read by both requests.
     */
    private String zone;
    /**
     * Shown by register() and closed only in the tag 1 branches of the three callbacks.
     */
    private LoadingDialog dialog= new LoadingDialog();


    @Override
    public int getContentId() {
        return R.layout.activity_register_two;
    }

    @Override
    public void initView() {
        // Replaces the empty defaults with the extras passed by the previous step; getStringExtra
        // returns null for an extra that was not put.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        yao_code = getIntent().getStringExtra("yaoqingma");
        zone = getIntent().getStringExtra("zone");
        Log.e("zlg","接受的phone=========="+phone);
        tvRegisterTwoTitle.getTitleName().setText("注册");
        tvRegisterTwoTitle.getTitleMore().setVisibility(View.GONE);

        StringUtils.setText(mContext, tvRegisterTwoTitle.getTitleBack());
    }

    @Override
    public void initData() {
        StringUtils.setText(mContext, registerTwoClear);
    }

    @Override
    public void initEvent() {
        tvRegisterTwoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,UserAgreementActivity.class));
            }
        });
        registerTwoNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same test, so the register button's colour follows
                // whichever field changed last. For example, "abc12" (5 characters) with any
                // nickname stays gray, and "abc123" turns it red.
                nickName = s.toString();
                if (password.length() >= 6 && StringUtils.isNotEmpty(nickName)){
                    registerTwoAtonceRegister.setBackgroundResource(R.drawable.bt_shape_radio_red);
                }else {
                    registerTwoAtonceRegister.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        registerTwoPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is stored untrimmed here, while the click handler tests the trimmed
                // length.
                password = s.toString();
                if (password.length() >= 6 && StringUtils.isNotEmpty(nickName)){
                    registerTwoAtonceRegister.setBackgroundResource(R.drawable.bt_shape_radio_red);
                }else {
                    registerTwoAtonceRegister.setBackgroundResource(R.drawable.bt_shape_gray);
                }
                // The clear control shows only while the password has text; INVISIBLE keeps its
                // space in the layout so nothing shifts.
                if (s.length() > 0){
                    registerTwoClear.setVisibility(View.VISIBLE);
                }else {
                    registerTwoClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * register_two_margain is bound to this handler but has no case in the switch, so a tap on it
     * does nothing.
     */
    @OnClick({R.id.register_two_clear, R.id.register_two_atonce_register, R.id.register_two_margain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_two_clear:
                registerTwoPassword.setText("");
                break;
            case R.id.register_two_atonce_register:
                // The trimmed length is used, so "12345 " turns the button red (six characters)
                // but is turned away here with the short-password toast (five after trimming).
                if (password.trim().length() >= 6 && StringUtils.isNotEmpty(nickName)){
                    register();
                }else {
                    // The password check comes first; the empty-nickname toast appears only once
                    // the password passes.
                    if (password.trim().length() < 6){
                        ToastUtils.showToastShort(mContext,"密码不能小于六位");
                    }else {
                        if (nickName.length() == 0){
                            ToastUtils.showToastShort(mContext,"昵称不能为空");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone",phone);
        map.put("zone",zone);
        map.put("login_pwd",password);
        map.put("scode",code);
        map.put("nickname",nickName);
        // The invite code is sent only when it is longer than two characters: "AB" is left out of
        // the request, while "ABC" is sent as invite_code.
        if (!TextUtils.isEmpty(yao_code)) {
            if (yao_code.length() > 2) {
                map.put("invite_code", yao_code);
            }
        }
        // Tag 1 routes the reply to the register branches of the callbacks; the loading dialog
        // opens after the request is posted.
        HttpManager.post(mContext, 1, 8, Constact.base + "user/register.do", map, this);
        dialog.show(mContext,"注册中...");
    }

    private void getLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Zone "86" sends the bare phone number; any other zone is prefixed with "00" and the
        // zone, so zone "852" with phone "123" sends "00852123".
        if (zone.equals("86")){
            map.put("user_phone",phone);
        }else {
            map.put("user_phone","00"+zone+phone);
        }
        map.put("login_pwd", password);
        // Tag 2 sends the reply to the login branches, which save the session and open the main
        // screen.
        HttpManager.post(mContext, 2, Constact.base + "user/login.do", map, this);
    }




    @Override
    public void onSuccess(int tag, String result, Object position) {
        // The register reply closes the dialog and starts the login, then stores the nickname, the
        // inviter's code and an is_invite flag of "1".
        if (tag == 1){
            dialog.close();
            ToastUtils.showToastShort(mContext,"注册成功");
            //注册成功后登陆一下
            getLogin();
            SharedPreferenceUtils.saveToSharedPreference(mContext, "nickname", nickName);
            SharedPreferenceUtils.saveToSharedPreference(mContext, "other_invite_code", yao_code);
            SharedPreferenceUtils.saveToSharedPreference(mContext, "is_invite", "1");
            Log.e("devuser", "other_invite_code=================" + yao_code);

        }else if (tag == 2){
            // Every stored field is taken from the first element of the data list, and nickname
            // and is_invite overwrite the values saved in the tag 1 branch with the server's.
            RootBean<UserBean> bean = RootBean.fromJson(result, UserBean.class);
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
            SharedPreferenceUtils.saveToSharedPreference(mContext, "qr_url", bean.getData().get(0).getQr_url());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "is_invite", bean.getData().get(0).getIs_invite());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "invite_code", bean.getData().get(0).getInvite_code());
            SharedPreferenceUtils.saveToSharedPreference(mContext, "balance_pwd", bean.getData().get(0).getBalance_pwd());
            // setTagAndAlias reads seqid back from preferences, so it has to run after seqid is
            // saved above.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext,"refresh_personal");
            setTagAndAlias();
            Log.e("zlg","登陆成功！");
            Intent intent = new Intent(mContext,MainActivity.class);
            startActivity(intent);
            // Finishing means back from MainActivity does not return to the registration form.
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // A failed register only closes the dialog, leaving the form open for another try; a
        // failed login shows a toast and closes this screen.
        if (tag == 1){
            dialog.close();
        }else if (tag == 2){
            ToastUtils.showToastShort(mContext,"登录失败，请重新登录");
            finish();
        }
    }

    @Override
    public void onError(int tag) {
        // Same handling as onFail: the dialog closes for tag 1, and for tag 2 a toast shows and
        // the screen closes.
        if (tag == 1){
            dialog.close();
        }else if (tag == 2){
            ToastUtils.showToastShort(mContext,"登录失败，请重新登录");
            finish();
        }
    }

    /**
     * 设置极光推送别名和标签
     */
    private void setTagAndAlias() {
        // The tag set holds the stored seqid when it is non-empty and is empty otherwise. The
        // alias is the raw stored seqid in either case, and setTags then sends the same set again.
        // Both calls report to mAliasCallback.
        Set<String> tags = new HashSet<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(this, "seqid"))) {
            tags.add(SharedPreferenceUtils.getFromSharedPreference(this, "seqid"));
            Log.e("zlg","用户ID=========="+SharedPreferenceUtils.getFromSharedPreference(this, "seqid"));
        }
        JPushInterface.setAliasAndTags(mContext, SharedPreferenceUtils.getFromSharedPreference(this, "seqid"), tags, mAliasCallback);
        JPushInterface.setTags(mContext, tags, mAliasCallback);
    }
    /**
     * Only logs the outcome: 0 for success, 6002 for a timeout, any other code with its number; no
     * retry is scheduled here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.e("zlg", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.e("zlg", logs);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.e("zlg", logs);


            }
        }
    };
}
