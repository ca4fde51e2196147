/*
 * Lets the user change their nickname. A text watcher colours the update button red or grey
 * depending on whether the field is empty. The update click checks the text with checkAccountMark
 * and, if it passes, posts it with the saved user id under tag 1. On success the nickname is saved
 * to preferences, a refresh_personal broadcast is sent and the screen closes; a failure or error
 * only closes the loading dialog.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * <p/>
 * 修改昵称界面
 */

public class EditNickNameActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.edit_nick_name_title)
    TitleView editNickNameTitle;
    @BindView(R.id.et_edit_nick_name)
    EditText etEditNickName;
    @BindView(R.id.tv_edit_nick_name_update)
    TextView tvEditNickNameUpdate;

    /**
     * Shown when the update is posted and closed in each tag-1 callback.
     */
    private LoadingDialog dialog;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public void initView() {
        editNickNameTitle.getTitleMore().setVisibility(View.GONE);
        editNickNameTitle.getTitleName().setText("修改昵称");
        StringUtils.setText(mContext, editNickNameTitle.getTitleBack());
        // Returning true consumes the Enter key event so the field does not act on it. Actions
        // that arrive with a null event, such as an IME action button, return false and get the
        // default handling.
        etEditNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();
    }

    @Override
    public void initEvent() {
        editNickNameTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

        etEditNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness affects the button colour; whether the characters are allowed is
                // checked when the button is clicked.
                if (s.length() > 0) {
                    tvEditNickNameUpdate.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvEditNickNameUpdate.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    private void updataNickName() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // The user id comes from the preference key seqid, and type is the fixed literal "1". The
        // nickname is read from the field when this method is called.
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("type", "1");
        map.put("nickname", etEditNickName.getText().toString());

        HttpManager.post(mContext, 1, Constact.base + "user/updateUserInfo.do", map, this);
        dialog.show(mContext, "加载中...");
    }

    @OnClick({R.id.tv_edit_nick_name_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_nick_name_update:
                // Non-empty text that matches is sent; non-empty text that fails gets the
                // character toast; empty text gets the empty toast. For example, "abc_1" fails
                // because of the underscore. This broadcast is sent as soon as the request is
                // posted, whatever the reply, and onSuccess sends another one.
                if (etEditNickName.getText().toString().length() > 0 && checkAccountMark(etEditNickName.getText().toString())) {
                    updataNickName();
                    BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
                } else if (etEditNickName.getText().toString().length() > 0 && !checkAccountMark(etEditNickName.getText().toString())) {
                    ToastUtils.showToastShort(mContext, "用户名只能是为字母、数字或汉字");
                } else {
                    ToastUtils.showToastShort(mContext, "昵称不能为空");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            dialog.close();
            ToastUtils.showToastShort(mContext, "修改昵称成功");
            // Saves the field text as it is when the reply arrives, under the key nickname, then
            // broadcasts and closes.
            SharedPreferenceUtils.saveToSharedPreference(mContext, "nickname", etEditNickName.getText().toString());
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag == 1) {
            dialog.close();
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 1) {
            dialog.close();
        }
    }

    public static boolean checkAccountMark(String account) {
        String regex = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern.compile(regex);
        return Pattern.matches(regex, account);
    }
}
