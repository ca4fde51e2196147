/*
 * Lets the user change the login password by entering the old password, a new one and a
 * confirmation. Three text watchers copy each field into a String field after every edit. They
 * turn the finish button red once all three hold text and gray otherwise. A tap on finish checks
 * again that all three are present and that the new password equals the confirmation. It then
 * posts the old and new passwords under request tag 1, and a tag 1 success shows a toast and
 * closes the screen. The show/hide control and the clear control act only on the confirmation
 * field.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnHttpCallBack so that HttpManager.post can report back to this instance; the one
 * request made here passes this as the callback with tag 1.
 */
public class EditPasswordActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.edit_password_title)
    TitleView editPasswordTitle;
    @BindView(R.id.et_edit_password_old)
    EditText etEditPasswordOld;
    @BindView(R.id.et_edit_password_new)
    EditText etEditPasswordNew;
    @BindView(R.id.et_edit_password_entry)
    EditText etEditPasswordEntry;
    @BindView(R.id.tv_edit_password_finish)
    TextView tvEditPasswordFinish;
    @BindView(R.id.tv_edit_password_clear)
    TextView tvEditPasswordClear;
    @BindView(R.id.tv_edit_password_see)
    TextView tvEditPasswordSee;
    /**
     * State of the show/hide toggle: while true, the next tap of tvEditPasswordSee switches the
     * confirmation field to visible text. Each setWatcher call flips it, and it starts true to
     * match the not_see label set in initView.
     */
    private boolean isCanWatch = true;
    /**
     * Written only by the afterTextChanged callbacks, so each stays null until its field is first
     * edited. The finish checks use TextUtils.isEmpty, which treats null the same as an empty
     * string.
     */
    private String oldPassword, newPassword, entryPassword;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void initView() {
        editPasswordTitle.getTitleName().setText("修改密码");
        editPasswordTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, editPasswordTitle.getTitleBack());
        StringUtils.setText(mContext, tvEditPasswordClear);
        StringUtils.setText(mContext, tvEditPasswordSee, R.string.not_see);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        editPasswordTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

        // All three watchers store their own field's text and then re-test the same
        // all-three-filled rule, so the button color follows the latest state whichever field
        // changed last.
        etEditPasswordOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oldPassword = s.toString();
                if (StringUtils.isNotEmpty(oldPassword) && StringUtils.isNotEmpty(newPassword) && StringUtils.isNotEmpty(entryPassword)) {
                    tvEditPasswordFinish.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvEditPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        etEditPasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPassword = s.toString();
                if (StringUtils.isNotEmpty(oldPassword) && StringUtils.isNotEmpty(newPassword) && StringUtils.isNotEmpty(entryPassword)) {
                    tvEditPasswordFinish.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvEditPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        etEditPasswordEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                entryPassword = s.toString();
                if (StringUtils.isNotEmpty(oldPassword) && StringUtils.isNotEmpty(newPassword) && StringUtils.isNotEmpty(entryPassword)) {
                    tvEditPasswordFinish.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvEditPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
                // Only the confirmation field drives the clear control; INVISIBLE hides it while
                // keeping its layout space, so the row does not shift as text comes and goes.
                if (s.length() > 0) {
                    tvEditPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    tvEditPasswordClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_edit_password_clear, R.id.tv_edit_password_see, R.id.tv_edit_password_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_password_clear:
                // Setting empty text fires the confirmation watcher, which sets entryPassword to
                // an empty string, grays the finish button and hides this clear control.
                etEditPasswordEntry.setText("");
                break;
            case R.id.tv_edit_password_see:
                setWatcher();
                break;
            case R.id.tv_edit_password_finish:
                // Recoloring the finish button does not disable it, so this guard is what blocks
                // the request. Example: old "a", new "b", confirm "c" passes every emptiness test
                // but fails equals, so the else branch falls through to the last case and reports
                // the mismatch.
                if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)
                        && !TextUtils.isEmpty(entryPassword)
                        && newPassword.equals(entryPassword)) {
                    editloginPwd();
                } else {
                    // Only the first failing condition gets a toast, tested in the order old, new,
                    // confirmation, then equality.
                    if (TextUtils.isEmpty(oldPassword)) {
                        ToastUtils.showToastShort(mContext, "原密码不能为空");
                    } else if (TextUtils.isEmpty(newPassword)) {
                        ToastUtils.showToastShort(mContext, "新密码不能为空");
                    } else if (TextUtils.isEmpty(entryPassword)) {
                        ToastUtils.showToastShort(mContext, "确认密码不能为空");
                    } else if (!newPassword.equals(entryPassword)) {
                        ToastUtils.showToastShort(mContext, "新密码和确认密码不相同");
                    }
                }
                break;
        }
    }

    /**
     * Switches the confirmation field between TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and
     * TYPE_TEXT_VARIATION_PASSWORD and updates the label to match; the old and new fields keep
     * their input type.
     */
    public void setWatcher() {
        if (isCanWatch) {
            StringUtils.setText(mContext, tvEditPasswordSee, R.string.can_see);
            etEditPasswordEntry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isCanWatch = false;
        } else {
            StringUtils.setText(mContext, tvEditPasswordSee, R.string.not_see);
            etEditPasswordEntry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isCanWatch = true;
        }
    }

    /**
     * Builds the request body from the common head map, user_id read from the seqid preference,
     * and the old and new passwords. The confirmation is not sent because onViewClicked already
     * required it to equal newPassword.
     */
    private void editloginPwd() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("login_pwd", oldPassword);
        map.put("newlogin_pwd", newPassword);
        HttpManager.post(mContext, 1, Constact.base + "user/editloginPwd.do", map, this);

    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("devlog", "result" + result);
        // The result text is only logged; reaching this branch with tag 1 is enough to report
        // success and close the screen.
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
