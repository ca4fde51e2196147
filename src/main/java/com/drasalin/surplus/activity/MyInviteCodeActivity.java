/*
 * Lets the user enter a six-character invite code once and submit it, or shows the code already
 * submitted. initView reads the is_invite flag from shared preferences, and initEvent uses it to
 * pick a mode. With 0 it tracks the typed text and posts it through addInviteCode on submit; with
 * 1 it shows the stored other_invite_code and hides the input and submit views. A tag 1 reply to
 * that post records the flag as 1 along with the code and closes the screen, so the next visit
 * opens in the display mode.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的邀请码页面
 */
public class MyInviteCodeActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.my_invite_code_title)
    TitleView myInviteCodeTitle;
    @BindView(R.id.my_invite_code_no_change)
    TextView myInviteCodeNoChange;
    @BindView(R.id.my_invite_number)
    EditText myInviteNumber;
    @BindView(R.id.my_invite_code_submit)
    TextView myInviteCodeSubmit;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    /**
     * Latest text of the input, updated on every edit; null until the first edit.
     */
    private String inviteCode;
    /**
     * Flag read from preferences; only the values 0 and 1 change the screen in initEvent.
     */
    private String is_invite;
    @Override
    public int getContentId() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    public void initView() {
        myInviteCodeTitle.getTitleMore().setVisibility(View.GONE);
        myInviteCodeTitle.getTitleName().setText("邀请码");
        StringUtils.setText(mContext,myInviteCodeTitle.getTitleBack());
        is_invite = SharedPreferenceUtils.getFromSharedPreference(mContext,"is_invite");
    }

    @Override
    public void initData() {
        myInviteCodeTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if(isback){
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        if(is_invite.equals("0")){
            myInviteNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    inviteCode=s.toString();
                }
            });
            myInviteCodeSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the length is checked, e.g. a 5-character entry is refused with a toast
                    // and nothing is sent.
                    if(inviteCode!=null&&inviteCode.length()==6){
                        addInviteCode(inviteCode);
                    }else {
                        ToastUtils.showToastShort(mContext,"请输入6位数邀请码");
                    }
                }
            });
            myInviteCodeNoChange.setVisibility(View.GONE);

        } else if(is_invite.equals("1")) {
            tvInviteNumber.setVisibility(View.VISIBLE);
            tvInviteNumber.setText(SharedPreferenceUtils.getFromSharedPreference(mContext,"other_invite_code"));
            Log.e("appdebug","other_invite_code"+SharedPreferenceUtils.getFromSharedPreference(mContext,"other_invite_code"));
            myInviteCodeSubmit.setVisibility(View.GONE);
            myInviteCodeNoChange.setVisibility(View.VISIBLE);
            myInviteNumber.setVisibility(View.GONE);
        }
    }

    private void addInviteCode(final String invite_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id",SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("invite_code",invite_code);
        // Tag 1 lets onSuccess recognise this request; this activity receives the callbacks
        // directly.
        HttpManager.post(mContext, 1, Constact.base + "user/addInviteCode.do", map, this);
    }
    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("appdebug","addInviteCode result=============="+result);
        if(tag == 1){
            ToastUtils.showToastShort(mContext,"提交成功");
            // Saving both preferences makes later visits take the is_invite 1 branch and show this
            // code.
            SharedPreferenceUtils.saveToSharedPreference(mContext,"is_invite","1");
            SharedPreferenceUtils.saveToSharedPreference(mContext,"other_invite_code",inviteCode);
            myInviteNumber.setVisibility(View.GONE);
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
