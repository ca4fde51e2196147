/*
 * Shows the user's total rebate earnings and opens two detail screens from tappable rows. initView
 * styles the text views, and initData posts the total-rebate request with tag 1 through
 * HttpManager, using this activity as the callback. onSuccess turns the returned amount from
 * hundredths into a two-decimal figure. onFail and onError do nothing, so on a failed request the
 * amount keeps whatever the layout shows.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.bean.TotalRebateBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class MyDistributionActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.tv_my_distribution_back)
    TextView tvMyDistributionBack;
    @BindView(R.id.my_distribution_back)
    AutoRelativeLayout myDistributionBack;
    @BindView(R.id.tv_my_distribution_into_detail_right_go)
    TextView tvMyDistributionIntoDetailRightGo;
    @BindView(R.id.my_distribution_into_detail)
    AutoRelativeLayout myDistributionIntoDetail;
    @BindView(R.id.inserting_coil_consume_right_go)
    TextView insertingCoilConsumeRightGo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.inserting_coil_consume)
    AutoRelativeLayout insertingCoilConsume;
    @BindView(R.id.tv_my_distribution_money)
    TextView tvMyDistributionMoney;

    @Override
    public int getContentId() {
        return R.layout.activity_mydistribution;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, tvMyDistributionBack, R.string.back, getResources().getColor(R.color.white));
        StringUtils.setText(mContext, tvMyDistributionIntoDetailRightGo);
        StringUtils.setText(mContext, insertingCoilConsumeRightGo);
    }

    @Override
    public void initData() {
        //获取总收益
        totalRebate();
    }

    @Override
    public void initEvent() {

    }

    /**
     * The back action is bound to the text view tv_my_distribution_back, not to the surrounding
     * my_distribution_back layout, which has no click handler.
     */
    @OnClick({R.id.tv_my_distribution_back, R.id.my_distribution_into_detail, R.id.inserting_coil_consume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_distribution_back:
                finish();
                break;
            case R.id.my_distribution_into_detail:
                Intent intent = new Intent(mContext, MyDistributionIntoDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.inserting_coil_consume://插电圈消费
                Intent intent1 = new Intent(mContext, InsertingCoilConsumeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    //获取总收益
    private void totalRebate() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 1 is the only tag this screen sends, and onSuccess checks for it.
        HttpManager.post(mContext, 1, Constact.base + "pay/totalRebate.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("liyunte", "MyDistributionActivity_result====" + result);
        if (tag == 1) {//总收益
            RootBean<TotalRebateBean> bean = RootBean.fromJson(result, TotalRebateBean.class);
            // An empty data list leaves the amount unchanged.
            if (bean.getData() != null && bean.getData().size() > 0) {
                String money = bean.getData().get(0).getTotalRebate();
                // The rebate comes in hundredths: "2050" parses to 2050.0, divided by 100.0 gives
                // 20.5, shown as "20.50".
                tvMyDistributionMoney.setText(String.format("%.2f", Double.parseDouble(money)/100.0));
            }
        }
    }

    /**
     * Failed and errored requests are ignored, with no retry and no message.
     */
    @Override
    public void onFail(int tag, String result, Object position) {

    }

    @Override
    public void onError(int tag) {

    }
}
