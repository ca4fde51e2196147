/*
 * Shows a user's team size. The stored user id and a device header map are posted to
 * `getSuperior.do`, and `onSuccess` reads the first data item of the reply. From that item it
 * takes the level-1 and level-2 person counts out of the superior list, plus the overall sum, and
 * writes them into text views. Tapping the level-one row or the level-two layout opens
 * `MyTeamOneActivity` or `MyTeamTwoActivity`, passing the matching count as an intent extra. The
 * counts are fields shared between the reply handler and the click handler, so a tap before any
 * reply arrives sends 0.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.GetSuperBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class MyTeamActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.my_team_title)
    TitleView myTeamTitle;
    @BindView(R.id.tv_my_team_pople_number)
    TextView tvMyTeamPopleNumber;
    @BindView(R.id.tv_my_team_pople)
    TextView tvMyTeamPople;
    @BindView(R.id.tv_my_team_one_pople)
    TextView tvMyTeamOnePople;
    @BindView(R.id.tv_my_team_one_right_go)
    TextView tvMyTeamOneRightGo;
    @BindView(R.id.ar_my_team_one)
    AutoRelativeLayout arMyTeamOne;
    @BindView(R.id.tv_my_team_two_pople)
    TextView tvMyTeamTwoPople;
    @BindView(R.id.tv_my_team_two_right_go)
    TextView tvMyTeamTwoRightGo;
    @BindView(R.id.ar_my_team_two)
    AutoRelativeLayout arMyTeamTwo;
    @BindView(R.id.al_my_team_two)
    AutoLinearLayout alMyTeamTwo;

    private int superior_level;
    /**
     * These default to 0 and are overwritten only by a successful reply with tag 1. They are read
     * when a level row is clicked.
     */
    private int person_count_one;
    private int person_count_two;

    @Override
    public int getContentId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initView() {
        // The request is asynchronous: the result later arrives in `onSuccess` with tag 1. The
        // title setup below does not wait for it.
        getSuperior();
        myTeamTitle.getTitleMore().setVisibility(View.GONE);
        myTeamTitle.getTitleName().setText("我的团队");
        StringUtils.setText(mContext, myTeamTitle.getTitleBack());
        StringUtils.setText(mContext, tvMyTeamOneRightGo);
        StringUtils.setText(mContext, tvMyTeamTwoRightGo);
    }

    @Override
    public void initData() {
        myTeamTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * Only the level-one row and the outer level-two layout are wired for clicks. Each branch
     * forwards the count last stored by `onSuccess`, for example `person_count_two=5` after a
     * reply listing 5 level-2 members.
     */
    @OnClick({R.id.ar_my_team_one, R.id.al_my_team_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ar_my_team_one:
                Intent intent = new Intent(mContext, MyTeamOneActivity.class);
                intent.putExtra("person_count_one",person_count_one);
                startActivity(intent);
                break;
            case R.id.al_my_team_two:
                Intent intent1 = new Intent(mContext, MyTeamTwoActivity.class);
                intent1.putExtra("person_count_two",person_count_two);
                startActivity(intent1);
                break;
        }
    }

    private void getSuperior() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 1 identifies this request in the callbacks, and the activity itself receives the
        // result through `OnHttpCallBack`.
        HttpManager.post(mContext, 1, Constact.base + "sundry/getSuperior.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("devtag", "MyTeamResult====" + result);
        if (tag == 1) {
            RootBean<GetSuperBean> bean = RootBean.fromJson(result, GetSuperBean.class);
            // Only element 0 of `data` is used. A null or empty `data` leaves every text view and
            // count unchanged.
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (bean.getData().get(0).getSuperior_list() != null && bean.getData().get(0).getSuperior_list().size() > 0) {
                    superior_level = bean.getData().get(0).getSuperior_list().get(0).getSuperior_level();
                }
                // A null superior list gives a size of 0, so the loop is skipped. The counts keep
                // their previous values, and both show 0 on a first load.
                int size = bean.getData().get(0).getSuperior_list() == null ? 0 : bean.getData().get(0).getSuperior_list().size();
                // Each entry is matched by level. For a list [{level 1, count 3}, {level 2, count
                // 5}], `person_count_one` becomes 3 and `person_count_two` becomes 5. Levels other
                // than 1 and 2 are ignored, and if a level appears twice, the later entry wins.
                for (int i = 0; i < size; i++) {
                    if (bean.getData().get(0).getSuperior_list().get(i).getSuperior_level() == 1) {
                        person_count_one = bean.getData().get(0).getSuperior_list().get(i).getPerson_count();
                    } else if (bean.getData().get(0).getSuperior_list().get(i).getSuperior_level() == 2) {
                        person_count_two = bean.getData().get(0).getSuperior_list().get(i).getPerson_count();
                    }
                }
                // Appending `""` turns the int into a `String`. `TextView.setText(int)` would
                // instead treat the number as a string resource id.
                tvMyTeamOnePople.setText(person_count_one + "");
                tvMyTeamTwoPople.setText(person_count_two + "");
                int sum_count = bean.getData().get(0).getSum_count();
                tvMyTeamPopleNumber.setText(sum_count + "");

                Log.e("devtag", "sum_count=======" + sum_count);
            }

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `ButterKnife.bind` creates `MyTeamActivity_ViewBinding`, which fills the `@BindView`
        // fields and wires the two clickable views to `onViewClicked`.
        ButterKnife.bind(this);
    }
}
