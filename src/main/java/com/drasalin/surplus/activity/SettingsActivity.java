/*
 * Shows the app's version and checks for updates on request. A tap on the update row posts the
 * request head to the version endpoint with tag 1. onSuccess compares the first entry of the
 * returned data array with BuildConfig.VERSION_CODE and, if the server's is higher, starts
 * downLoad, whose callbacks write progress and the outcome into tvSettingsUpdateState. onFail and
 * onError leave the screen unchanged.
 */
package com.drasalin.surplus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.BuildConfig;
import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.DownLoadCallBack;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置：显示当前版本，检查更新，有新版本时下载安装包
 */
public class SettingsActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.settings_title)
    TitleView settingsTitle;
    @BindView(R.id.tv_settings_version)
    TextView tvSettingsVersion;
    @BindView(R.id.tv_settings_update_state)
    TextView tvSettingsUpdateState;

    @Override
    public int getContentId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        settingsTitle.getTitleName().setText("设置");
        settingsTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, settingsTitle.getTitleBack());
        // VERSION_NAME comes from the build, so the label changes only when a new build is
        // installed.
        tvSettingsVersion.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        settingsTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.rl_settings_update)
    public void onViewClicked(View view) {
        //检查更新
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // Tag 1 is what onSuccess checks to recognise this reply; this activity itself receives
        // the callbacks.
        HttpManager.post(mContext, 1, Constact.base + Constact.getversion, map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            try {
                // Expects a JSON object whose data array has at least one entry; a missing key, an
                // empty array or an unparsable reply throws JSONException and ends in the failure
                // toast below.
                JSONObject version = new JSONObject(result).getJSONArray("data").getJSONObject(0);
                // An update is offered only when the server's versionCode is strictly greater, so
                // an equal code, as with 12 against 12, reports the app as current.
                if (version.getInt("versionCode") > BuildConfig.VERSION_CODE) {
                    ToastUtils.showToastShort(mContext, "发现新版本" + version.getString("versionName") + "，正在下载");
                    downLoad(version.getString("download_url"));
                } else {
                    tvSettingsUpdateState.setText("已是最新版本");
                    ToastUtils.showToastShort(mContext, "已是最新版本");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToastShort(mContext, "检查更新失败");
            }
        }
    }

    private void downLoad(String url) {
        // The file is saved as surplus.apk; each onProgress value is shown as a percentage, so 40
        // becomes 正在下载 40%.
        HttpManager.downLoad(url, "surplus.apk", new DownLoadCallBack() {
            @Override
            public void onProgress(int prg) {
                tvSettingsUpdateState.setText("正在下载 " + prg + "%");
            }

            @Override
            public void onSuccess(File file) {
                tvSettingsUpdateState.setText("下载完成");
                ToastUtils.showToastShort(mContext, "下载完成");
            }

            @Override
            public void onError() {
                tvSettingsUpdateState.setText("下载失败");
                ToastUtils.showToastShort(mContext, "下载失败");
            }
        });
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
