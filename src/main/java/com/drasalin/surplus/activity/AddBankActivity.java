/*
 * Binds a bank card to the signed-in user through a chain of server calls. The stored phone number
 * picks the domestic or abroad endpoints, and a "00" prefix means abroad. Tapping the get-code
 * button first fetches a picture code and shows it in a popup. Once a picture code has arrived
 * (isgetCode), the four-character code the user types is sent to request an SMS code. Submitting
 * checks the SMS code, and only a successful check starts the binding call. Every request answers
 * through onSuccess, onFail or onError with an integer tag naming the call, and the text watchers
 * keep the entered values in fields that these steps read.
 */
package com.drasalin.surplus.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.ShapeCodeBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.CardInputEditText;
import com.drasalin.surplus.view.Code;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * Request tags: 1 SMS code, 2 SMS check, 3 picture code, 4 card binding, 5 picture code abroad, 6
 * SMS code abroad, 7 SMS check abroad; onSuccess, onFail and onError branch on these numbers.
 */
public class AddBankActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.title_add_bank)
    TitleView titleAddBank;
    @BindView(R.id.et_add_bank_user)
    EditText etAddBankUser;
    @BindView(R.id.et_add_bank_card_num)
    CardInputEditText etAddBankCardNum;
    @BindView(R.id.et_add_bank_name)
    EditText etAddBankName;
    @BindView(R.id.tv_add_bank_phone)
    TextView tvAddBankPhone;
    @BindView(R.id.et_add_bank_code)
    EditText etAddBankCode;
    @BindView(R.id.tc_add_bank_get_code)
    TimeCountTextView tcAddBankGetCode;
    @BindView(R.id.tv_add_bank_put)
    TextView tvAddBankPut;
    private MyPopupWindows myPopupWindows;
    /**
     * picCode and the four input fields below start as empty strings and are overwritten by the
     * text watchers, so the length checks in the click handlers need no null checks.
     */
    private String picCode = "";
    /**
     * Assigned only when the popup's callback looks up its views; until then onSuccess skips
     * storing and drawing a received picture code.
     */
    private ImageView iv_pop_pic_code_pic;
    /**
     * Picture code from the latest response, null until one arrives; it is compared, ignoring
     * case, with picCode only in the popup's last error branch.
     */
    private String netPic_code;
    /**
     * Stays empty when no phone is stored; then every 7 to 15 length check in onViewClicked fails
     * and the get-code button does nothing.
     */
    private String phone = "";
    private String username = "";
    private String cardNum = "";
    private String bankName = "";
    private String code = "";
    /**
     * Set once a picture code response carries data and never cleared; it switches the get-code
     * button from fetching a picture code to requesting the SMS code.
     */
    private boolean isgetCode;

    @Override
    public int getContentId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "member_phone"))) {
            phone = SharedPreferenceUtils.getFromSharedPreference(mContext, "member_phone");
            // Masks the middle for display: 12345678901 shows as 123****8901 (first three
            // characters, four stars, then everything from index 7). The field keeps the full
            // number for requests.
            tvAddBankPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
        StringUtils.setText(mContext, titleAddBank.getTitleBack());
        titleAddBank.getTitleMore().setVisibility(View.GONE);
        titleAddBank.getTitleName().setText("添加银行卡");
        titleAddBank.getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup's views are looked up inside this callback, so iv_pop_pic_code_pic and these
        // listeners exist only after MyPopupWindows has run it.
        myPopupWindows = new MyPopupWindows(mContext, R.layout.pop_pic_code);
        myPopupWindows.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                TextView tv_pop_pic_code_entry = (TextView) view.findViewById(R.id.tv_pop_pic_code_entry);
                iv_pop_pic_code_pic = (ImageView) view.findViewById(R.id.iv_pop_pic_code_pic);
                EditText et_pop_pic_code_code = (EditText) view.findViewById(R.id.et_pop_pic_code_code);
                et_pop_pic_code_code.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        picCode = s.toString();
                        // The entry button is clickable whenever anything is typed; the
                        // four-character rule is applied only when it is clicked.
                        if (s.toString().length() > 0) {
                            tv_pop_pic_code_entry.setClickable(true);
                            tv_pop_pic_code_entry.setBackgroundResource(R.drawable.bt_shape_radio_red);
                        } else {
                            tv_pop_pic_code_entry.setClickable(false);
                            tv_pop_pic_code_entry.setBackgroundResource(R.drawable.bt_shape_gray);
                        }
                    }
                });

                iv_pop_pic_code_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the picture asks for a new one, using the abroad endpoint for
                        // numbers starting "00"; the tag 3 or 5 response redraws it.
                        if (phone.length() >= 7 && phone.length() <= 15 && !phone.substring(0, 2).equals("00")) {
                            getShapeCode(phone);
                        } else if (phone.length() >= 7 && phone.length() <= 15 && phone.substring(0, 2).equals("00")) {
                            getShapeCodeAbroad(phone);
                        } else {
                            ToastUtils.showToastShort(mContext, "手机格式不正确");
                        }
                    }
                });
                tv_pop_pic_code_entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any four-character entry is sent as typed with the SMS request, and the
                        // popup closes. Only an entry of another length reaches the last branch,
                        // which shows a toast when it differs from netPic_code. The countdown is
                        // not started on this path; onSuccess starts it for tag 1 or 6.
                        if (!phone.substring(0, 2).equals("00") && phone.length() >= 7 && phone.length() <= 15 && picCode.length() == 4) {
                            getcode(phone, picCode);
                            myPopupWindows.dismiss();
                        } else if (phone.substring(0, 2).equals("00") && phone.length() >= 7 && phone.length() <= 15 && picCode.length() == 4) {
                            getCodeAbroad(phone, picCode);
                            myPopupWindows.dismiss();
                        } else if (phone.length() >= 7 && phone.length() <= 15 && !picCode.equalsIgnoreCase(netPic_code)) {
                            ToastUtils.showToastShort(mContext, "请输入正确的图形验证码");
                        }
                    }
                });
            }
        });

    }

    @Override
    public void initData() {
        etAddBankUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                username = s.toString();
                // Only the background changes; the button stays clickable and onViewClicked
                // repeats these checks. All four watchers use this rule: a 6-character code, a
                // 3-character bank name, 16 card digits and a 2-character name together turn it
                // red.
                if (code.length() == 6 && bankName.length() > 2 && cardNum.length() >= 16 && username.length() >= 2) {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_gray);
                }

            }
        });
        etAddBankCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text without spaces, so the 16-character minimum and the bank_no sent
                // later both exclude them.
                cardNum = etAddBankCardNum.getTextWithoutSpace();
                if (code.length() == 6 && bankName.length() > 2 && cardNum.length() >= 16 && username.length() >= 2) {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_gray);
                }

            }
        });
        etAddBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bankName = s.toString();
                if (code.length() == 6 && bankName.length() > 2 && cardNum.length() >= 16 && username.length() >= 2) {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_gray);
                }

            }
        });
        etAddBankCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
                if (code.length() == 6 && bankName.length() > 2 && cardNum.length() >= 16 && username.length() >= 2) {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    tvAddBankPut.setBackgroundResource(R.drawable.bt_shape_gray);
                }

            }
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * Abroad counterpart of getcode; its success arrives as tag 6.
     */
    private void getCodeAbroad(String phone, String picCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        map.put("status", "5");
        map.put("pic_code", picCode);
        HttpManager.post(mContext, 6, Constact.base + "user/getCodeAbroad.do", map, this);
    }

    /**
     * Requests an SMS code and sends the typed picture code with it; success arrives as tag 1 and
     * starts the countdown.
     */
    private void getcode(String phone, String pic_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        map.put("status", "5");
        map.put("pic_code", pic_code);
        HttpManager.post(mContext, 1, Constact.base + "user/getCode.do", map, this);
    }

    /**
     * Checks the SMS code for domestic numbers. Only its success (tag 2) or tag 7 calls
     * blindBankCard, so binding never starts without a check that succeeded.
     */
    private void checkCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("scode", code);
        map.put("user_phone", phone);
        map.put("status", "5");
        HttpManager.post(mContext, 2, Constact.base + "sundry/checkYzm.do", map, this);
    }

    /**
     * Sends the values as the watchers last stored them, plus the user id from the "seqid"
     * preference and the SMS code again; success (tag 4) closes the activity.
     */
    private void blindBankCard() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("bank_accname", username);
        map.put("bank_name", bankName);
        map.put("bank_no", cardNum);
        map.put("scode", code);
        HttpManager.post(mContext, 4, Constact.base + "user/blindBankCard.do", map, this);

    }

    /**
     * Picture code request for domestic numbers, answered as tag 3.
     */
    private void getShapeCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        HttpManager.post(mContext, 3, Constact.base + "user/getPicCode.do", map, this);
    }

    //校验国外短信验证码
    private void checkYzmAbroad(String phone, String sCode) {
        // Answered as tag 7, which, like tag 2, leads on to binding.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        map.put("scode", sCode);
        map.put("status", "5");
        HttpManager.post(mContext, 7, Constact.base + "sundry/checkYzmAbroad.do", map, this);
    }

    //获取国外图形验证码
    private void getShapeCodeAbroad(String phone) {
        // Answered as tag 5, which onSuccess handles the same way as tag 3.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        HttpManager.post(mContext, 5, Constact.base + "user/getPicCodeAbroad.do", map, this);
    }

    @OnClick({R.id.tc_add_bank_get_code, R.id.tv_add_bank_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tc_add_bank_get_code:
                // Before any picture code has arrived, a tap fetches one and opens the popup.
                // Later taps send the SMS request if a four-character picture code was typed, or
                // else reopen the popup with a prompt.
                if (isgetCode) {
                    if (phone.length() >= 7 && phone.length() <= 15 && picCode.length() == 4) {
                        if (phone.startsWith("00")) {
                            getCodeAbroad(phone, picCode);
                        } else {
                            getcode(phone, picCode);
                        }
                        // The countdown starts before any response arrives; a successful request
                        // starts it again, and a failure resets it through onFail.
                        tcAddBankGetCode.start();
                        myPopupWindows.dismiss();
                    } else if (phone.length() >= 7 && phone.length() <= 15 && picCode.length() != 4) {
                        ToastUtils.showToastShort(mContext, "请先输入四位数字图形验证码");
                        myPopupWindows.showAtLocation(true, tvAddBankPut);
                    }
                } else {

                    // Length is checked first, so substring never runs on a string shorter than
                    // two characters here.
                    if (phone.length() >= 7 && phone.length() <= 15 && !phone.substring(0, 2).equals("00")) {
                        getShapeCode(phone);
                        myPopupWindows.showAtLocation(true, tvAddBankPut);
                    } else if (phone.length() >= 7 && phone.length() <= 15 && phone.substring(0, 2).equals("00")) {
                        getShapeCodeAbroad(phone);
                        myPopupWindows.showAtLocation(true, tvAddBankPut);
                    }
                }
                break;
            case R.id.tv_add_bank_put:
                if (!phone.startsWith("00") && code.length() == 6 && bankName.length() > 2 && cardNum.length() >= 16 && username.length() >= 2) {
                    Log.e("zlg", "校验国内验证码");
                    //服务验证码,如果是手机号以"00"开头为国外手机号否则为国内手机号
                    checkCode(phone, code);
                    // The countdown is cancelled as soon as the check is sent; binding follows
                    // only the check's success.
                    tcAddBankGetCode.cancel();
                } else if (phone.startsWith("00") && code.length() == 6 && bankName.length() > 2 && cardNum.length() >= 16 && username.length() >= 2) {
                    //国外验证码
                    Log.e("zlg", "校验国外验证码");
                    checkYzmAbroad(phone, code);
                    tcAddBankGetCode.cancel();
                } else if (code.length() < 6) {
                    ToastUtils.showToastShort(mContext, "验证码格式不正确");
                } else if (bankName.length() <= 2) {
                    ToastUtils.showToastShort(mContext, "发卡行格式不正确");
                } else if (cardNum.length() < 16) {
                    ToastUtils.showToastShort(mContext, "银行卡卡号格式不正确");
                } else if (username.length() < 2) {
                    ToastUtils.showToastShort(mContext, "持卡人姓名格式不正确");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 3) {
            //获取图形验证码
            RootBean<ShapeCodeBean> bean = RootBean.fromJson(result, ShapeCodeBean.class);
            // Only the first item of the data list is read. isgetCode is set even when the image
            // view does not exist yet, and then the code is neither stored nor drawn.
            if (bean != null && bean.getData() != null) {
                isgetCode = true;
                if (iv_pop_pic_code_pic != null) {
                    netPic_code = bean.getData().get(0).getPic_code();
                    // The response carries the code as text, and Code draws it into a bitmap on
                    // the device.
                    iv_pop_pic_code_pic.setImageBitmap(new Code(bean.getData().get(0).getPic_code()).createBitmap());
                }
            }

        } else if (tag == 1) {
            //短信验证码获取成功
            ToastUtils.showToastShort(mContext, "验证码已发送您的手机，请注意查收");
            tcAddBankGetCode.start();
        } else if (tag == 2) {
            Log.e("zlg", "校验国内验证码成功");
            blindBankCard();
        } else if (tag == 4) {
            ToastUtils.showToastShort(mContext, "添加成功");
            // Sends "refresh_bank" before finishing so any receiver registered for it can react to
            // the new card.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_bank");
            finish();
        } else if (tag == 5) {
            //获取国外图形验证码
            RootBean<ShapeCodeBean> bean = RootBean.fromJson(result, ShapeCodeBean.class);
            if (bean != null && bean.getData() != null) {
                isgetCode = true;
                if (iv_pop_pic_code_pic != null) {
                    netPic_code = bean.getData().get(0).getPic_code();
                    iv_pop_pic_code_pic.setImageBitmap(new Code(bean.getData().get(0).getPic_code()).createBitmap());
                }
            }
        } else if (tag == 6) {
            //国外短信获取验证码
            Log.e("zlg", "获取国外短信验证码成功");
            tcAddBankGetCode.start();
            ToastUtils.showToastShort(mContext, "验证码已发送您的手机，请注意查收");
        } else if (tag == 7) {
            Log.e("zlg", "校验国外验证码成功");
            blindBankCard();
        }
    }

    /**
     * A failed SMS code request (tag 1 or 6), check (tag 2 or 7) or card binding (tag 4) puts the
     * get-code button back: the request started its countdown, or submitting cancelled it.
     * HttpManager has already shown the message. A failed picture code request changes nothing.
     */
    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag != 3 && tag != 5) {
            tcAddBankGetCode.finsh();
        }
    }

    @Override
    public void onError(int tag) {
        // Applies the same tag rule as onFail: picture code requests leave the countdown alone,
        // and every other request resets it.
        if (tag != 3 && tag != 5) {
            tcAddBankGetCode.finsh();
        }
    }
}
