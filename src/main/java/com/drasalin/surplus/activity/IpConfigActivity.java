/*
 * Lets the user pick a server address from the ip_choose string array and save it. initView
 * preselects a spinner entry from the "ip" intent extra, and the spinner listener records the
 * current choice in ip. A click on the save button copies ip into Constact.base, stores it under
 * the "ip_config" preference key, returns RESULT_OK and closes. The title bar's back action closes
 * without saving.
 */
package com.drasalin.surplus.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

/**
 * IP地址配置
 */

public class IpConfigActivity extends BaseActivity {

    @BindView(R.id.ip_config_title)
    TitleView titleConfig;
    @BindView(R.id.btn_ip_save)
    Button btnIpSave;
    @BindView(R.id.spinner_ip)
    Spinner spinnerIp;
    /**
     * ip holds the entry last reported by the spinner listener, and it is the value that save
     * writes. intentIp is used only to choose the initial selection.
     */
    private String ip,intentIp;

    @Override
    public int getContentId() {
        return R.layout.ipconfig_activity;
    }

    @Override
    public void initView() {
        titleConfig.getTitleName().setText("IP配置");
        titleConfig.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext,titleConfig.getTitleBack());
        intentIp = getIntent().getStringExtra("ip");
        initSpinner();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        titleConfig.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });

    }
    private void initSpinner() {
        final String [] ipStr=mContext.getResources().getStringArray(R.array.ip_choose);
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item, ipStr);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinnerIp.setAdapter(areaAdapter);
        // getSelection decides the starting position and only ever returns 0 or 1.
        spinnerIp.setSelection(getSelection(intentIp));
        spinnerIp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // position indexes the same array the adapter displays, so it stays in range. ipStr
               // is final so this anonymous listener can read it.
               ip=ipStr[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private int getSelection(String str){
        int index=0;
        final String [] ipStr=mContext.getResources().getStringArray(R.array.ip_choose);
        // Only the first entry is compared. Any other value, including null from a missing extra,
        // selects index 1. Example: with entries A, B, C and intentIp C, the spinner starts on B.
        // The array needs at least one element or ipStr[0] fails.
        if  (!ipStr[0].equals(str)){
            index=1;
        }
        return index;
    }
    @OnClick(R.id.btn_ip_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ip_save:
                // Constact.base takes the choice at once, and the preference keeps a copy under
                // "ip_config". RESULT_OK tells the caller a value was saved.
                Constact.base=ip;
                SharedPreferenceUtils.saveToSharedPreference(mContext,"ip_config",ip);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
