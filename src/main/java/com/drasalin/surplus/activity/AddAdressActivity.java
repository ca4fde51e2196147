/*
 * Collects a recipient's name, phone, province, city/district and street address, then posts them
 * to the add endpoint or the modify endpoint. initView fills the form from intent extras in edit
 * mode, and onViewClicked either opens the province picker or validates the form and calls
 * saveAdress. The seqid and px values read in initView are reused by saveAdress, so the request
 * keeps the mode and px the screen opened with. On success, onSuccess broadcasts refresh_adress so
 * the list screen reloads, then closes this screen.
 */
package com.drasalin.surplus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增或编辑收货地址（带 seqid 时为编辑）。所在地区：省份从列表中选择，城市和区县填在 etAddAddress 中，以空格分开
 */
public class AddAdressActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.add_adress_title)
    TitleView addAdressTitle;
    @BindView(R.id.et_add_adress_user_name)
    EditText etAddAdressUserName;
    @BindView(R.id.et_add_adress_phone)
    EditText etAddAdressPhone;
    @BindView(R.id.tv_add_adress_adress)
    TextView tvAddAdressAdress;
    @BindView(R.id.tv_add_adress_right)
    TextView tvAddAdressRight;
    @BindView(R.id.et_add_adress_detail_adress)
    EditText etAddAdressDetailAdress;
    @BindView(R.id.tv_add_adress_post)
    TextView tvAddAdressPost;
    @BindView(R.id.rv_add_adress_select_city)
    RelativeLayout rvAddAdressSelectCity;
    @BindView(R.id.et_add_address)
    EditText etAddAddress;
    /**
     * Address id from the intent. TextUtils.isEmpty treats a missing (null) or empty value as add
     * mode. saveAdress sends it back only in edit mode.
     */
    private String seqid;
    /**
     * Stays 0 in add mode. In edit mode it is copied from the px extra and sent back unchanged, so
     * editing keeps the px the list passed in.
     */
    private int px;

    @Override
    public int getContentId() {
        return R.layout.activity_add_adress;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, addAdressTitle.getTitleBack());
        addAdressTitle.getTitleMore().setVisibility(View.GONE);
        seqid = getIntent().getStringExtra("seqid");
        if (TextUtils.isEmpty(seqid)) {
            addAdressTitle.getTitleName().setText("新增收货地址");
        } else {
            addAdressTitle.getTitleName().setText("编辑收货地址");
            px = getIntent().getIntExtra("px", 0);
            etAddAdressUserName.setText(getIntent().getStringExtra("nickname"));
            etAddAdressPhone.setText(getIntent().getStringExtra("user_phone"));
            tvAddAdressAdress.setText(getIntent().getStringExtra("province"));
            // Joins city and area with one space, the format saveAdress splits again. trim drops
            // the trailing space when area is empty: city Hangzhou with area Xihu shows "Hangzhou
            // Xihu", and with an empty area shows just "Hangzhou".
            etAddAddress.setText((getIntent().getStringExtra("city") + " " + getIntent().getStringExtra("area")).trim());
            etAddAdressDetailAdress.setText(getIntent().getStringExtra("detailed_address"));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        addAdressTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_add_adress_right, R.id.tv_add_adress_post, R.id.rv_add_adress_select_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The right-hand text and the whole row fall through to the same province picker.
            case R.id.tv_add_adress_right:
            case R.id.rv_add_adress_select_city://选择省份
                // Declared final so the dialog callback can read it. which is the tapped row
                // index, so provinces[which] replaces any earlier choice.
                final String[] provinces = getResources().getStringArray(R.array.add_adress_province);
                new AlertDialog.Builder(mContext).setTitle("选择省份").setItems(provinces, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvAddAdressAdress.setText(provinces[which]);
                    }
                }).show();
                break;
            case R.id.tv_add_adress_post://保存
                // Checks run in the order name, phone, province, street. Only the first failing
                // check shows a toast, and nothing is sent. The city/district field is not
                // checked, so it may be empty when saveAdress runs.
                if (TextUtils.isEmpty(etAddAdressUserName.getText().toString().trim())) {
                    ToastUtils.showToastShort(mContext, "请输入收货人姓名");
                } else if (TextUtils.isEmpty(etAddAdressPhone.getText().toString().trim())) {
                    ToastUtils.showToastShort(mContext, "请输入联系电话");
                } else if (TextUtils.isEmpty(tvAddAdressAdress.getText().toString())) {
                    ToastUtils.showToastShort(mContext, "请选择所在地区");
                } else if (TextUtils.isEmpty(etAddAdressDetailAdress.getText().toString().trim())) {
                    ToastUtils.showToastShort(mContext, "请输入详细地址");
                } else {
                    saveAdress();
                }
                break;
        }
    }

    private void saveAdress() {
        // 城市和区县以第一个空格分开
        String[] cityArea = etAddAddress.getText().toString().trim().split("\\s+", 2);
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // The user id is read from preferences under the key seqid, which is separate from the
        // address seqid field.
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("nickname", etAddAdressUserName.getText().toString().trim());
        map.put("user_phone", etAddAdressPhone.getText().toString().trim());
        map.put("province", tvAddAdressAdress.getText().toString());
        map.put("city", cityArea[0]);
        map.put("area", cityArea.length > 1 ? cityArea[1] : "");
        map.put("detailed_address", etAddAdressDetailAdress.getText().toString().trim());
        map.put("px", px);
        // Both branches use tag 1, so onSuccess treats add and modify alike.
        if (TextUtils.isEmpty(seqid)) {
            HttpManager.post(mContext, 1, Constact.base + Constact.addshipaddress, map, this);
        } else {
            map.put("seqid", seqid);
            HttpManager.post(mContext, 1, Constact.base + Constact.modifyshipaddress, map, this);
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            ToastUtils.showToastShort(mContext, "保存成功");
            // AdressActivity reloads its list when it receives refresh_adress. The broadcast is
            // sent before finish.
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_adress");
            finish();
        }
    }

    /**
     * Nothing is done here, so a failed save leaves the form open with its input.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
