/*
 * Shows the user's stored nickname, avatar, birthday and gender, read from shared preferences.
 * Tapping one of the four rows opens a separate editing screen. initData registers a receiver for
 * the "refresh_personal" action and fills the views once via getShareP. Each later broadcast with
 * that action re-runs getShareP, so the screen refreshes in place without being recreated.
 * onDestroy unregisters the same receiver instance that initData created.
 */
package com.drasalin.surplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;
import com.squareup.picasso.Picasso;

public class PersonalInformationTwoActivity extends BaseActivity {
    @BindView(R.id.personal_information_two_title)
    TitleView personalInformationTwoTitle;
    @BindView(R.id.p_i_two_headphoto)
    SelectableRoundedImageView pITwoHeadphoto;
    @BindView(R.id.tv_p_i_two_head_photo)
    TextView tvPITwoHeadPhoto;
    @BindView(R.id.ly_p_i_two_head_photo)
    LinearLayout lyPITwoHeadPhoto;
    @BindView(R.id.tv_p_i_two_nickname)
    TextView tvPITwoNickname;
    @BindView(R.id.tv_p_i_two_nickname_go)
    TextView tvPITwoNicknameGo;
    @BindView(R.id.ly_p_i_two_nickname)
    LinearLayout lyPITwoNickname;
    @BindView(R.id.tv_p_i_two_sex)
    TextView tvPITwoSex;
    @BindView(R.id.tv_p_i_two_sex_go)
    TextView tvPITwoSexGo;
    @BindView(R.id.ly_p_i_two_sex)
    LinearLayout lyPITwoSex;
    @BindView(R.id.tv_p_i_two_birthday)
    TextView tvPITwoBirthday;
    @BindView(R.id.tv_p_i_two_birthday_go)
    TextView tvPITwoBirthdayGo;
    @BindView(R.id.ly_p_i_two_birthday)
    LinearLayout lyPITwoBirthday;
    /**
     * Created in initData and kept so onDestroy can unregister the exact instance that was
     * registered.
     */
    private MyReceiver receiver;

    @Override
    public int getContentId() {
        return R.layout.activity_personal_information_two;
    }

    @Override
    public void initView() {
        // The title text is fixed and the title's extra action is hidden, leaving only the back
        // control usable.
        personalInformationTwoTitle.getTitleName().setText("个人中心");
        personalInformationTwoTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, personalInformationTwoTitle.getTitleBack());
        StringUtils.setText(mContext, tvPITwoHeadPhoto);
        StringUtils.setText(mContext, tvPITwoNicknameGo);
        StringUtils.setText(mContext, tvPITwoSexGo);
        StringUtils.setText(mContext, tvPITwoBirthdayGo);
    }

    @Override
    public void initData() {
        receiver = new MyReceiver();
        BroadCastReceiverUtils.registerBroadCastReceiver(mContext, "refresh_personal", receiver);
        getShareP();
    }

    @Override
    public void initEvent() {
        // Only the back part of the title closes the screen; other title taps are ignored.
        personalInformationTwoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    /**
     * Each value is applied only when non-empty, so a missing preference leaves the layout's
     * default text or image in place instead of blanking it. Each preference is read once for the
     * check and again for the value.
     */
    private void getShareP() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "nickname"))) {
            tvPITwoNickname.setText(SharedPreferenceUtils.getFromSharedPreference(mContext, "nickname"));
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "head_url"))) {
            Picasso.with(mContext).load(SharedPreferenceUtils.getFromSharedPreference(mContext, "head_url")).into(pITwoHeadphoto);
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(mContext, "birthday"))) {
            tvPITwoBirthday.setText(SharedPreferenceUtils.getFromSharedPreference(mContext, "birthday"));
        }
        // Gender "0" shows 女 and any other non-empty value shows 男, so "1" or "x" both show 男. A
        // null or "" value leaves the field unchanged.
        String sex = SharedPreferenceUtils.getFromSharedPreference(mContext, "gender");
        if (sex != null && !sex.equals("")) {
            if (sex.equals("0")) {
                tvPITwoSex.setText("女");
            } else {
                tvPITwoSex.setText("男");
            }
        }
    }

    /**
     * One handler serves all four rows: the view binding forwards debounced clicks here, and the
     * view id picks which edit screen to start.
     */
    @OnClick({R.id.ly_p_i_two_head_photo, R.id.ly_p_i_two_nickname, R.id.ly_p_i_two_sex, R.id.ly_p_i_two_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_p_i_two_head_photo:
                startActivity(new Intent(mContext, EditPhotoActivity.class));
                break;
            case R.id.ly_p_i_two_nickname:
                startActivity(new Intent(mContext, EditNickNameActivity.class));
                break;
            case R.id.ly_p_i_two_sex:
                startActivity(new Intent(mContext, EditSexActivity.class));
                break;
            case R.id.ly_p_i_two_birthday:
                startActivity(new Intent(mContext, EditBirthdayActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the receiver created in initData; unregistering it stops broadcasts from reaching a
        // destroyed activity.
        BroadCastReceiverUtils.UnRegisterBroadCastReceiver(mContext, receiver);
    }

    /**
     * An inner, non-static class, so onReceive can call getShareP on the owning activity.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads preferences only for the refresh_personal action and ignores any other
            // intent delivered to this receiver.
            if (intent.getAction().equals("refresh_personal")) {
                getShareP();
            }
        }
    }
}
