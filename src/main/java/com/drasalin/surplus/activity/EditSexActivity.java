/*
 * Lets the user pick male or female and save that choice to their profile. Tapping a row stores 1
 * or 0 in sex and shows only that row's marker text. The update button posts the choice under tag
 * 1 if the user is logged in. A successful response saves the value locally, broadcasts a refresh
 * and closes the screen.
 */
package com.drasalin.surplus.activity;

import android.view.View;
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
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改性别
 */

public class EditSexActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.edit_sex_title)
    TitleView editSexTitle;
    @BindView(R.id.tv_edit_sex_male)
    TextView tvEditSexMale;
    @BindView(R.id.rl_edit_sex_male)
    RelativeLayout rlEditSexMale;
    @BindView(R.id.tv_edit_sex_female)
    TextView tvEditSexFemale;
    @BindView(R.id.rl_edit_sex_female)
    RelativeLayout rlEditSexFemale;
    @BindView(R.id.tv_edit_sex_update)
    TextView tvEditSexUpdate;

    private LoadingDialog dialog;
    /**
     * Gender code sent to the server: 1 for male, 0 for female. It starts at 0, so saving without
     * tapping a row submits female.
     */
    private int sex = 0;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_sex;
    }

    @Override
    public void initView() {
        editSexTitle.getTitleMore().setVisibility(View.GONE);
        editSexTitle.getTitleName().setText("修改性别");
        StringUtils.setText(mContext, editSexTitle.getTitleBack());
        StringUtils.setText(mContext, tvEditSexMale);
        StringUtils.setText(mContext, tvEditSexFemale);
    }

    @Override
    public void initData() {
        dialog = new LoadingDialog();
    }

    @Override
    public void initEvent() {
        editSexTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    EditSexActivity.this.finish();
                }
            }
        });
    }

    /**
     * Sends the user id from "seqid", type "2" and gender as a string such as "1", under tag 1,
     * then shows the loading dialog.
     */
    private void updataSex() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("type", "2");
        map.put("gender", sex + "");
        HttpManager.post(mContext, 1, Constact.base + "user/updateUserInfo.do", map, this);
        dialog.show(mContext, "加载中...");
    }

    @OnClick({R.id.rl_edit_sex_male, R.id.rl_edit_sex_female, R.id.tv_edit_sex_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_sex_male:
                sex = 1;
                tvEditSexMale.setVisibility(View.VISIBLE);
                tvEditSexFemale.setVisibility(View.GONE);
                break;
            case R.id.rl_edit_sex_female:
                sex = 0;
                tvEditSexMale.setVisibility(View.GONE);
                tvEditSexFemale.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_edit_sex_update:
                // The request is sent only when StringUtils.checkSeqId returns true; otherwise a
                // not-logged-in toast is shown and nothing is posted.
                if (StringUtils.checkSeqId(mContext)) {
                    updataSex();
                } else {
                    ToastUtils.showToastShort(mContext, "您还没有登录哦");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // On success the new gender is stored under "gender" before the "refresh_personal"
        // broadcast goes out, and then the screen finishes.
        if (tag == 1) {
            dialog.close();
            ToastUtils.showToastShort(mContext, "修改性别成功");
            SharedPreferenceUtils.saveToSharedPreference(mContext, "gender", sex + "");
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
            finish();
        }

    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Failure and error only close the dialog, which leaves the screen open so the user can
        // try again.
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
