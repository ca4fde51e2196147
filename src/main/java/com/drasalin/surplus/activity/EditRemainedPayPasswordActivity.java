/*
 * Lets the user change a six-digit balance payment password by typing the old password, a new one
 * and a repeat of the new one on a custom number keyboard. Tapping a password field sets one of
 * three flags and opens the keyboard popup. The popup's listener then writes each digit into
 * whichever field is flagged. Each field's text watcher copies its text into a String field and
 * recolors the finish button. The finish click validates those cached strings before setBalancePwd
 * posts the request under tag 1, and every tag-1 callback closes the loading dialog.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.MD5Utils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.NumberKeyboardView;
import com.drasalin.surplus.view.PasswordEditText;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码（余额）
 */

public class EditRemainedPayPasswordActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.edit_remained_pay_password_title)
    TitleView editRemainedPayPasswordTitle;

    @BindView(R.id.edit_remained_pay_password_old_password)
    PasswordEditText editRemainedPayPasswordOldPassword;
    @BindView(R.id.edit_remained_pay_password_new_password)
    PasswordEditText editRemainedPayPasswordNewPassword;
    @BindView(R.id.edit_remained_pay_password_entry_password)
    PasswordEditText editRemainedPayPasswordEntryPassword;
    @BindView(R.id.edit_remained_pay_password_finish)
    TextView editRemainedPayPasswordFinish;

    /**
     * Shown by setBalancePwd while the request runs; each tag-1 callback closes it.
     */
    private LoadingDialog dialog;
    /**
     * Popup that holds the number keyboard; it is built and wired in initData and opened from
     * onViewClicked.
     */
    private MyPopupWindows keyboardpop;

    //密码
    private String oldpassword = "";
    /**
     * Cached copies of the three fields' text, kept current by the watchers in initEvent. They
     * start empty, so the length checks are valid before anything is typed.
     */
    private String newpassword = "";
    private String entrypassword = "";

    // which password field the number keyboard currently types into
    private boolean isOld;
    /**
     * At most one of these flags is true at a time, because onViewClicked sets the tapped field's
     * flag and clears the other two. Until a field is tapped all three are false, and keyboard
     * input goes nowhere.
     */
    private boolean isNew;
    private boolean isEntry;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_remained_pay_password;
    }

    @Override
    public void initView() {
        editRemainedPayPasswordTitle.getTitleName().setText("设置支付密码");
        editRemainedPayPasswordTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, editRemainedPayPasswordTitle.getTitleBack());
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();
        keyboardpop = new MyPopupWindows(mContext, R.layout.layout_pop_num_keyboard);
        // The callback is handed a view that must contain pop_num_keyboard_view; the keyboard
        // listener is attached to that view here, once.
        keyboardpop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                NumberKeyboardView pop_num_keyboard_view = (NumberKeyboardView) view.findViewById(R.id.pop_num_keyboard_view);
                pop_num_keyboard_view.setOnNumberClickListener(new NumberKeyboardView.OnNumberClickListener() {
                    @Override
                    public void onNumberReturn(String number) {
                        // These are separate ifs, but the flags are exclusive, so each digit lands
                        // in at most one field.
                        if (isOld) {
                            editRemainedPayPasswordOldPassword.addPassword(number);
                        }
                        if (isNew) {
                            editRemainedPayPasswordNewPassword.addPassword(number);
                        }
                        if (isEntry) {
                            editRemainedPayPasswordEntryPassword.addPassword(number);
                        }
                    }

                    @Override
                    public void onNumberDelete() {
                        // Delete removes only the last character of the flagged field; the other
                        // two fields are untouched.
                        if (isOld) {
                            editRemainedPayPasswordOldPassword.deleteLastPassword();
                        }
                        if (isNew) {
                            editRemainedPayPasswordNewPassword.deleteLastPassword();
                        }
                        if (isEntry) {
                            editRemainedPayPasswordEntryPassword.deleteLastPassword();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initEvent() {
        editRemainedPayPasswordTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    EditRemainedPayPasswordActivity.this.finish();
                }
            }
        });
        // All three watchers share one rule: the button turns red only when every cached string is
        // exactly 6 characters, and gray otherwise. Whether the new password matches its repeat is
        // checked only on submit, not here.
        editRemainedPayPasswordOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caching here lets the other watchers and the finish click see this field's
                // latest text without reading the view.
                oldpassword = s.toString();
                if (oldpassword.length() == 6 && newpassword.length() == 6 && entrypassword.length() == 6) {
                    editRemainedPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    editRemainedPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        editRemainedPayPasswordNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newpassword = s.toString();
                if (oldpassword.length() == 6 && newpassword.length() == 6 && entrypassword.length() == 6) {
                    editRemainedPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    editRemainedPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
        editRemainedPayPasswordEntryPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                entrypassword = s.toString();
                if (oldpassword.length() == 6 && newpassword.length() == 6 && entrypassword.length() == 6) {
                    editRemainedPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_red);
                } else {
                    editRemainedPayPasswordFinish.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
    }

    /**
     * One handler for the three fields and the finish button. Tapping a field only routes the
     * keyboard to it and shows the popup anchored on the title view.
     */
    @OnClick({R.id.edit_remained_pay_password_old_password, R.id.edit_remained_pay_password_new_password, R.id.edit_remained_pay_password_entry_password, R.id.edit_remained_pay_password_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_remained_pay_password_old_password:
                isOld = true;
                isNew = false;
                isEntry = false;
                keyboardpop.showAtLocation(false, editRemainedPayPasswordTitle);
                break;
            case R.id.edit_remained_pay_password_new_password:
                isOld = false;
                isNew = true;
                isEntry = false;
                keyboardpop.showAtLocation(false, editRemainedPayPasswordTitle);
                break;
            case R.id.edit_remained_pay_password_entry_password:
                isOld = false;
                isNew = false;
                isEntry = true;
                keyboardpop.showAtLocation(false, editRemainedPayPasswordTitle);
                break;
            case R.id.edit_remained_pay_password_finish://提交
                // Submits only when all three strings are 6 characters and the new password equals
                // its repeat.
                if (oldpassword.length() == 6 && newpassword.length() == 6 && entrypassword.length() == 6 && newpassword.equals(entrypassword)) {
                    setBalancePwd();
                } else {
                    // The mismatch message takes priority: new "123456" with repeat "12345"
                    // reports a mismatch, not the short repeat. Lengths are checked only when the
                    // two match, in the order old, new, repeat, so only the first short field is
                    // reported.
                    if (!newpassword.equals(entrypassword)) {
                        ToastUtils.showToastShort(mContext, "新密码和再次输入的密码不一致，请重新输入");
                    } else {
                        if (oldpassword.length() != 6) {
                            ToastUtils.showToastShort(mContext, "原密码的位数不够六位");
                        } else if (newpassword.length() != 6) {
                            ToastUtils.showToastShort(mContext, "输入新密码的位数不够六位");
                        } else if (entrypassword.length() != 6) {
                            ToastUtils.showToastShort(mContext, "再次输入的密码位数不够六位");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the request from the shared header and the user id stored under "seqid". Both
     * passwords go through MD5Utils.encrypt before being put in the map. The request is posted
     * with tag 1, and then the loading dialog is shown.
     */
    private void setBalancePwd() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("newbalance_pwd", MD5Utils.encrypt(newpassword));
        map.put("balance_pwd", MD5Utils.encrypt(oldpassword));
        HttpManager.post(mContext, 1, Constact.base + "user/editBalancePwd.do", map, this);
        dialog.show(mContext, "加载中...");
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Tag 1 is the only request this screen sends; after the success toast the activity stays
        // open.
        if (tag == 1) {
            dialog.close();
            ToastUtils.showToastShort(mContext, "修改成功");
        }

    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Failure and error only dismiss the dialog; no message is shown here.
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
}
