/*
 * Runs the first step of password recovery: area code, phone, picture code, then SMS code. Once
 * the phone length is valid for the chosen area code, a picture code is fetched (tag 1). Its text
 * is kept in netPic_code and also drawn into the image view. The get-code button checks the typed
 * picture code against that text without regard to case, then starts the countdown and requests an
 * SMS (tag 2). The next button asks the server to check the SMS code (tag 3); on success, phone,
 * code and zone go to FindPasswordTwoActivity and this screen closes. The area code comes from
 * CountryActivity under request code 12 and is stored only as the text of selsectCountry.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.country.CountryActivity;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.Code;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TimeCountTextView;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordOneActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.find_password_one_title)
    TitleView tvFindPasswordTitle;
    @BindView(R.id.selsect_country)
    TextView selsectCountry;
    @BindView(R.id.find_password_phone)
    EditText findPasswordPhone;
    @BindView(R.id.find_password_code)
    EditText findPasswordCode;
    @BindView(R.id.tc_find_password_one_get_code)
    TimeCountTextView findPasswordGetCode;
    @BindView(R.id.find_password_next)
    TextView findPasswordNext;
    @BindView(R.id.iv_find_psw_one_showCode)
    ImageView iv_find_psw_one_showCode;
    @BindView(R.id.et_find_psw_one_shape_codes)
    EditText et_find_psw_one_shape_codes;
    /**
     * Starts as "" so the length checks work before anything is typed. code stays null until the
     * SMS field is first edited, and TextUtils.isEmpty accepts that.
     */
    private String phone = "";
    private String code;
    /**
     * Picture-code text from the last successful tag 1 reply. It stays null until then, and each
     * new fetch replaces it.
     */
    private String netPic_code;
    private Code BitMapcode;

    private LoadingDialog dialog = new LoadingDialog();


    @Override
    public int getContentId() {
        return R.layout.activity_find_password_one;
    }

    @Override
    public void initView() {
        tvFindPasswordTitle.getTitleName().setText("找回密码");
        tvFindPasswordTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, tvFindPasswordTitle.getTitleBack());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        tvFindPasswordTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        findPasswordPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. With "+86" a fetch happens each time the length reaches
                // exactly 11. With any other code it happens at every length from 7 to 11, so
                // typing digits 7 through 11 sends five fetches, and each reply replaces
                // netPic_code.
                phone = s.toString();
                if(selsectCountry.getText().toString().equals("+86")){
                    if (phone.length() == 11) {
                        getShapeCode();//获取图形码
                    }
                }else {
                    if (phone.length() >= 7 && phone.length() <= 11) {
                        getShapeCode();//获取图形码
                    }
                }
            }
        });
        findPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
                // The next button turns red only when both the SMS code and the phone are
                // non-empty. Neither length is checked here.
                if (StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(phone)) {
                    findPasswordNext.setBackgroundResource(R.drawable.bt_shape_radio_red);
                } else {
                    findPasswordNext.setBackgroundResource(R.drawable.bt_shape_gray);
                }
            }
        });
    }

    @OnClick({R.id.tc_find_password_one_get_code, R.id.find_password_next, R.id.selsect_country,R.id.iv_find_psw_one_showCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selsect_country://选择国家区号
                Intent intent1 = new Intent(mContext, CountryActivity.class);
                // The result arrives in onActivityResult under the same request code 12.
                startActivityForResult(intent1, 12);
                break;
            case R.id.iv_find_psw_one_showCode://刷新图形码
                // Same length rule as the phone watcher: exactly 11 for "+86", 7 to 11 inclusive
                // otherwise. Tapping the image with a valid number fetches a new picture code.
                if(selsectCountry.getText().toString().equals("+86")){
                    if(phone.length()==11){
                        getShapeCode();
                    }else {
                        ToastUtils.showToastLong(mContext,"手机号码格式不正确");
                    }
                }else {
                    if (phone.length() >= 7 && phone.length() <= 11) {
                        getShapeCode();
                    }else {
                        ToastUtils.showToastLong(mContext,"手机号码格式不正确");
                    }
                }
                break;
            case R.id.tc_find_password_one_get_code:
                if(selsectCountry.getText().toString().equals("+86")){
                    // Both sides are upper-cased and trimmed, so a typed "ab3d " matches "AB3D".
                    // The countdown starts before the request is sent, and onFail or onError for
                    // tag 2 stops it again.
                    if (phone.length() == 11&&netPic_code != null&&et_find_psw_one_shape_codes.getText().toString().toUpperCase().trim().equals(netPic_code.toUpperCase().trim())) {
                        findPasswordGetCode.start();
                        getCode();
                    } else if(phone.length() == 11&&(netPic_code == null||!et_find_psw_one_shape_codes.getText().toString().toUpperCase().trim().equals(netPic_code.toUpperCase().trim()))){
                        ToastUtils.showToastShort(mContext,"图形码有误请重新输入");
                    }else{
                        ToastUtils.showToastShort(mContext, "手机号格式不正确");
                    }
                }else {
                    if (phone.length() >= 7 && phone.length() <= 11&&netPic_code != null&&et_find_psw_one_shape_codes.getText().toString().toUpperCase().trim().equals(netPic_code.toUpperCase().trim())) {
                        findPasswordGetCode.start();
                        getCode();
                    }else if(phone.length() >= 7 && phone.length() <= 11&&(netPic_code == null||!et_find_psw_one_shape_codes.getText().toString().toUpperCase().trim().equals(netPic_code.toUpperCase().trim()))){
                        ToastUtils.showToastShort(mContext,"图形码有误请重新输入");
                    }
                    else {
                        ToastUtils.showToastShort(mContext, "手机号格式不正确");
                    }
                }

                break;
            case R.id.find_password_next:
                if (selsectCountry.getText().toString().equals("+86")) {
                    // With "+86" the picture-code field only needs to be non-empty, while the
                    // other branch needs exactly 4 characters. Neither branch compares it with
                    // netPic_code again, and the server judges the SMS code. The countdown is
                    // cancelled as soon as the check is sent.
                    if (phone.length() == 11 && et_find_psw_one_shape_codes.getText().toString().length() > 0 && !TextUtils.isEmpty(code)) {
                        checkCode();//验证码校验
                        findPasswordGetCode.cancel();
                    }else {
                        // Messages are tried in order: phone first, then picture-code length other
                        // than 4, then an SMS code that is empty or not 6 long. Only the first
                        // failing rule is reported.
                        if (phone.length() != 11) {
                            ToastUtils.showToastShort(mContext, "手机号格式不正确");
                        } else if (et_find_psw_one_shape_codes.getText().toString().length() == 0 || et_find_psw_one_shape_codes.getText().toString().length() != 4) {
                            ToastUtils.showToastShort(mContext, "图形码格式不正确");
                        } else if (TextUtils.isEmpty(code) || code.length() != 6) {
                            ToastUtils.showToastShort(mContext, "验证码格式不正确");
                        }
                    }
                } else {
                    if (phone.length() >= 7 && phone.length() <= 11 && et_find_psw_one_shape_codes.getText().toString().length() == 4 && !TextUtils.isEmpty(code)) {
                        checkCode();//验证码校验
                        findPasswordGetCode.cancel();
                    }else {
                        if ((phone.length() < 7 || phone.length() > 11)) {
                            ToastUtils.showToastShort(mContext, "手机号格式不正确");
                        } else if (et_find_psw_one_shape_codes.getText().toString().length() == 0 || et_find_psw_one_shape_codes.getText().toString().length() != 4) {
                            ToastUtils.showToastShort(mContext, "图形码格式不正确");
                        } else if (TextUtils.isEmpty(code) || code.length() != 6) {
                            ToastUtils.showToastShort(mContext, "验证码格式不正确");
                        }
                    }
                }

                break;
        }

    }
    //获取图形码
    private void getShapeCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        map.put("zone",selsectCountry.getText().toString().substring(1));
        HttpManager.post(mContext, 1, Constact.base + "user/getPicCodeAll.do", map, this);
    }
    //获取验证码
    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_phone", phone);
        map.put("status", "1");
        map.put("zone",selsectCountry.getText().toString().substring(1));
        map.put("pic_code",et_find_psw_one_shape_codes.getText().toString());
        HttpManager.post(mContext, 2, Constact.base + "user/getCodeAll.do", map, this);
        dialog.show(mContext,"获取中...");
    }

    //服务器校验验证码
    private void checkCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("scode", code);
        map.put("zone",selsectCountry.getText().toString().substring(1));
        map.put("user_phone",phone);
        map.put("status", "1");
        HttpManager.post(mContext, 3, Constact.base + "sundry/checkYzmAll.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            // Only the first data element is read, so a non-null data list must hold at least one
            // entry. The same string becomes both the comparison value and the drawn bitmap.
            RootBean<ShapeCodeBean> bean = RootBean.fromJson(result, ShapeCodeBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    netPic_code = bean.getData().get(0).getPic_code();
                    BitMapcode = new Code(bean.getData().get(0).getPic_code());
                    Bitmap bitmap = BitMapcode.createBitmap();
                    iv_find_psw_one_showCode.setImageBitmap(bitmap);
                }
            }
        } else if (tag == 2) {
            dialog.close();
            ToastUtils.showToastLong(mContext, "验证码已发送！");
        } else if (tag == 3) {
            // Reached only after the server accepted the SMS code. The next step gets the phone
            // and code as typed and the zone with its first character dropped.
            Intent intent = new Intent(mContext, FindPasswordTwoActivity.class);
            intent.putExtra("phone", phone);//电话号码
            intent.putExtra("code", code);//验证码
            intent.putExtra("zone",selsectCountry.getText().toString().substring(1));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Failure of tags 2 and 3 stops the countdown so the user can ask again, and only tag 2
        // had opened the dialog. A failed tag 1 keeps the previous netPic_code.
        if (tag == 2) {
            dialog.close();
            findPasswordGetCode.finsh();
        }
        if (tag == 3) {
            findPasswordGetCode.finsh();
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 2) {
            dialog.close();
            findPasswordGetCode.finsh();
        }
        if (tag == 3) {
            findPasswordGetCode.finsh();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 12 is handled. On RESULT_OK the "countryNumber" string becomes the
        // area-code text, which later drives the "+86" checks and the zone value.
        switch (requestCode) {
            case 12:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String countryName = bundle.getString("countryName");
                    String countryNumber = bundle.getString("countryNumber");
                    selsectCountry.setText(countryNumber);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
