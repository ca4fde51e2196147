/*
 * Lets the user choose a birthday on three scrolling pickers (years 1960–2017, months 1–12, days
 * 1–31) and submit it. Each picker's onScrollFinished stores the chosen label in year, month or
 * day and refreshes the preview with the weekday from getWeek. The update click checks the date
 * with isValidDay and posts it through HttpManager under tag 1, showing a dialog that onSuccess,
 * onFail or onError closes. On success the date is saved in shared preferences, "refresh_personal"
 * is broadcast and the activity finishes.
 */
package com.drasalin.surplus.activity;

import android.text.TextUtils;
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
import com.drasalin.surplus.util.BroadCastReceiverUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.EasyPickerView;
import com.drasalin.surplus.view.LoadingDialog;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EditBirthdayActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.edit_birthday_title)
    TitleView editBirthdayTitle;
    @BindView(R.id.epv_edit_birthday_year)
    EasyPickerView epvEditBirthdayYear;
    @BindView(R.id.epv_edit_birthday_month)
    EasyPickerView epvEditBirthdayMonth;
    @BindView(R.id.epv_edit_birthday_day)
    EasyPickerView epvEditBirthdayDay;
    @BindView(R.id.tv_edit_birthday_update)
    TextView tvEditBirthdayUpdate;
    @BindView(R.id.tv_edit_birthday_date)
    TextView tvEditBrithdayDate;

    /**
     * Picker labels; the index a picker reports is used directly as an index into its list.
     */
    private ArrayList<String> yearsList = new ArrayList<>();
    private ArrayList<String> monthsList = new ArrayList<>();
    private ArrayList<String> daysList = new ArrayList<>();


    /**
     * The defaults match the first entry of each list, so the preview starts at 1960-1-1.
     */
    private String year = "1960";
    private String month = "1";
    private String day = "1";
    private LoadingDialog dialog = new LoadingDialog();

    @Override
    public int getContentId() {
        return R.layout.activity_edit_birthday;
    }

    @Override
    public void initView() {
        editBirthdayTitle.getTitleName().setText("修改生日");
        editBirthdayTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, editBirthdayTitle.getTitleBack());
        // Every month gets 31 days, so impossible dates such as 2-30 can be picked; isValidDay
        // rejects them on submit.
        for (int i = 1; i <= 12; i++) {
            monthsList.add(i + "");
        }
        for (int i = 1960; i <= 2017; i++) {
            yearsList.add(i + "");
        }
        for (int i = 1; i <= 31; i++) {
            daysList.add(i + "");
        }

    }

    private void updataBirthday() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("type", "4");
        // Parts are joined unpadded, e.g. 1985-3-7.
        map.put("birthday", year + "-" + month + "-" + day);
        // Tag 1 is the value each callback below checks.
        HttpManager.post(mContext, 1, Constact.base + "user/updateUserInfo.do", map, this);
        // The dialog stays open until one of the three callbacks closes it.
        dialog.show(mContext, "加载中...");
    }

    @Override
    public void initData() {
        tvEditBrithdayDate.setText(year + "年" + month + "月" + day + "日 " + getWeek(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
        epvEditBirthdayYear.setDataList(yearsList);
        epvEditBirthdayMonth.setDataList(monthsList);
        epvEditBirthdayDay.setDataList(daysList);
    }

    @Override
    public void initEvent() {
        editBirthdayTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only back clicks finish the screen.
                if (isback) {
                    finish();
                }
            }
        });
        epvEditBirthdayYear.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                year = yearsList.get(curIndex);
                tvEditBrithdayDate.setText(year + "年" + month + "月" + day + "日 " + getWeek(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
            }
        });
        epvEditBirthdayMonth.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                month = monthsList.get(curIndex);
                tvEditBrithdayDate.setText(year + "年" + month + "月" + day + "日 " + getWeek(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
            }
        });
        epvEditBirthdayDay.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                day = daysList.get(curIndex);
                tvEditBrithdayDate.setText(year + "年" + month + "月" + day + "日 " + getWeek(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
            }
        });
    }

    @OnClick(R.id.tv_edit_birthday_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_birthday_update:
                // Rejects an empty part or a day past the month's end, e.g. 2017-2-30.
                if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day) && isValidDay()) {
                    updataBirthday();
                } else {
                    ToastUtils.showToastShort(mContext, "您还没有选择正确的生日");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            if (null != dialog) {
                dialog.close();
            }
            // Saves the same string that was sent, so the stored value matches the server's.
            SharedPreferenceUtils.saveToSharedPreference(mContext, "birthday", year + "-" + month + "-" + day);
            BroadCastReceiverUtils.sendBroadCastReceiver(mContext, "refresh_personal");
            finish();
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // A failure only closes the dialog; the screen stays open so the user can retry.
        if (tag == 1) {
            if (null != dialog) {
                dialog.close();
            }
        }
    }

    /**
     * Works on the first of the chosen month and compares the day with the month's length, e.g.
     * 2016-2 gives 29 (day 29 passes, 30 fails) and 2017-2 gives 28.
     */
    private boolean isValidDay() {
        Calendar cal = Calendar.getInstance();
        // clear() drops the current time fields so only the set year, month and day count.
        cal.clear();
        cal.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        return Integer.parseInt(day) <= cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); minus one indexes weeks, e.g. 1960-1-1 is
     * a Friday, 6 - 1 = 5, giving 周五.
     */
    public static String getWeek(int year, int month, int day) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based
        cal.set(year, month - 1, day);
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Keeps the index inside the array should DAY_OF_WEEK ever return below 1.
        if (week_index < 0) {
            week_index = 0;
        }
        return weeks[week_index];
    }

    @Override
    public void onError(int tag) {
        if (tag == 1) {
            if (null != dialog) {
                dialog.close();
            }
        }
    }
}
