/*
 * Runs the final step of password recovery: setting a new password. The phone, SMS code and zone
 * come in as intent extras. Two text watchers keep both field values and the button color in sync
 * with what is typed. The finish button posts the reset only when both passwords are non-empty and
 * equal; on success a toast is shown and the screen closes.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordTwoActivity extends BaseActivity implements OnHttpCallBack {


    @BindView(R.id.find_password_two_title)
    TitleView tvFindPasswordTwoTitle;
    @BindView(R.id.tv_find_password_two_clear)
    TextView tvFindPasswordTwoClear;
    @BindView(R.id.find_password_two_finish)
    TextView findPasswordTwoFinish;
    @BindView(R.id.tv_find_password_two_entry_password)
    EditText tvFindPasswordTwoEntryPassword;
    @BindView(R.id.find_password_two_new_password)
    EditText findPasswordTwoNewPassword;
    private String newPassword;
    private String entryPassword;
    /**
     * true means the confirm field is hidden, so the next setWatcher call shows it as plain text.
     */
    private boolean isCanWatch = true;
    /**
     * Replaced in initView by the intent extras. They become null if the caller left them out.
     */
    private String phone = "";
    private String code = "";
    private String zone;


    @Override
    public int getContentId() {
        return R.layout.activity_find_password_two;
    }

    @Override
    public void initView() {
        //接收上一个Acttivity的值
        phone = getIntent().getStringExtra("phone");
        // The zone arrives without its first character, so it is sent on as is.
        code = getIntent().getStringExtra("code");
        zone = getIntent().getStringExtra("zone");
        tvFindPasswordTwoTitle.getTitleMore().setVisibility(View.GONE);
        tvFindPasswordTwoTitle.getTitleName().setText("找回密码");
        StringUtils.setText(mContext, tvFindPasswordTwoTitle.getTitleBack());
        StringUtils.setText(mContext, tvFindPasswordTwoClear);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        tvFindPasswordTwoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        findPasswordTwoNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPassword = s.toString();
                // The check is the same in both watchers, because either field may change last.
                // The button turns red only when both are non-empty.
                if (StringUtils.isNotEmpty(entryPassword) && StringUtils.isNotEmpty(newPassword)) {
                    findPasswordTwoFinish.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    findPasswordTwoFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
                // Visibility follows whichever field was edited last. Emptying the new-password
                // field hides the clear button even if the confirm field still has text.
                if (s.length() > 0) {
                    tvFindPasswordTwoClear.setVisibility(View.VISIBLE);
                } else {
                    tvFindPasswordTwoClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        tvFindPasswordTwoEntryPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                entryPassword = s.toString();
                if (StringUtils.isNotEmpty(entryPassword) && StringUtils.isNotEmpty(newPassword)) {
                    findPasswordTwoFinish.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    findPasswordTwoFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
                if (s.length() > 0) {
                    tvFindPasswordTwoClear.setVisibility(View.VISIBLE);
                } else {
                    tvFindPasswordTwoClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_find_password_two_clear, R.id.find_password_two_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find_password_two_clear:
                // Clears only the confirm field. Its watcher then sets entryPassword to "" and
                // turns the button gray.
                tvFindPasswordTwoEntryPassword.setText("");
                break;
            case R.id.find_password_two_finish:
                // Only emptiness and equality are checked. "abc123" against "abc12" is rejected,
                // while any equal non-empty pair is sent.
                if (TextUtils.isEmpty(entryPassword) || TextUtils.isEmpty(newPassword) || !entryPassword.equals(newPassword)) {
                    ToastUtils.showToastShort(mContext, "两次输入的密码不一致");
                } else {
                    resetloginPwd(newPassword, phone, code);
                }
                break;
        }
    }

    //密码可见和不可见
    public void setWatcher() {
        // Each call flips the confirm field between visible and hidden password input and inverts
        // isCanWatch to match.
        if (isCanWatch) {
            tvFindPasswordTwoEntryPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isCanWatch = false;
        } else {
            tvFindPasswordTwoEntryPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isCanWatch = true;
        }
    }

    /**
     * Tag 1 request. zone is taken from the field set in initView rather than from a parameter.
     */
    private void resetloginPwd(String login_pwd, String user_phone, String scode) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("login_pwd", login_pwd);
        map.put("user_phone", user_phone);
        map.put("scode", scode);
        map.put("zone", zone);
        HttpManager.post(mContext, 1, Constact.base + "user/resetloginPwd.do", map, this);

    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Failure or error leaves the screen open with its fields intact, so the user can try
        // again.
        if (tag == 1) {
            ToastUtils.showToastShort(mContext, "修改成功");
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
