/*
 * Lists the third level of the signed-in user's team with pull-to-refresh and paged load-more. The
 * refresh and load-more listeners both go through getSuperiorUserInfo. It sets rmType and the page
 * counter start, then posts with tag 1. onSuccess uses rmType to replace or extend the shared row
 * list and to manage the footer. A failure of either kind goes through onRequestFailed, which
 * undoes a load-more's page step. The header count is read from an Intent extra in initEvent.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.SuperiorUserInfoAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.GetSuperiorUserInfoBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamThreeActivity extends BaseActivity implements OnHttpCallBack{
    /**
     * Kinds of request kept in rmType; the HTTP callbacks only get a tag, so rmType tells them how
     * to merge rows.
     */
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    private int rmType;
    /**
     * Page number sent as "start", beginning at 1. Refresh resets it; load-more raises it, so a
     * refresh followed by two load-mores sends 1, 2, then 3.
     */
    private int start = 1;
    @BindView(R.id.my_team_three_title)
    TitleView myTeamThreeTitle;
    @BindView(R.id.tv_my_team_three_pople_number)
    TextView tvMyTeamThreePopleNumber;
    @BindView(R.id.tv_my_team_three_pople)
    TextView tvMyTeamThreePople;
    @BindView(R.id.tv_my_team_three_right_go)
    TextView tvMyTeamThreeRightGo;
    @BindView(R.id.ar_my_team_three)
    AutoRelativeLayout arMyTeamThree;
    @BindView(R.id.lre_my_team_three)
    LRecyclerView lreMyTeamThree;
    private SuperiorUserInfoAdapter adapter;
    /**
     * Same list object handed to the adapter on each update; load-more keeps appending to it.
     */
    private List<GetSuperiorUserInfoBean> list = new ArrayList<>();
    /**
     * Saved once in initEvent so a later refresh can re-add the footer after a short page removed
     * it.
     */
    private View footerView;
    private LRecyclerViewAdapter recyclerViewAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_my_team_three;
    }

    @Override
    public void initView() {
        // Sent before the adapter is created. onSuccess uses adapter and footerView, so this
        // relies on the reply coming after initView and initEvent finish.
        getSuperiorUserInfo(3,REFRESH);
        myTeamThreeTitle.getTitleName().setText("我的团队");
        myTeamThreeTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext,myTeamThreeTitle.getTitleBack());
        StringUtils.setText(mContext,tvMyTeamThreeRightGo);

        lreMyTeamThree.setLayoutManager(new LinearLayoutManager(mContext));
        lreMyTeamThree.setRefreshProgressStyle(22);
        lreMyTeamThree.setLoadingMoreProgressStyle(22);
        lreMyTeamThree.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        adapter = new SuperiorUserInfoAdapter(mContext);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lreMyTeamThree.setAdapter(recyclerViewAdapter);

        // Both listeners request level 3.
        lreMyTeamThree.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getSuperiorUserInfo(3, ONMORE);
            }
        });
        lreMyTeamThree.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSuperiorUserInfo(3, REFRESH);
            }
        });
    }

    @Override
    public void initData() {
        myTeamThreeTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Ignores every title click except back, which closes the screen.
                if (isback) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // Depends on recyclerViewAdapter from initView, so initView must run first.
        footerView = recyclerViewAdapter.getFooterView();
        Intent intent = getIntent();
        // Team size passed in by the caller; 0 when the extra is absent.
        int person_count = intent.getIntExtra("person_count_three", 0);
        tvMyTeamThreePopleNumber.setText(person_count + "");
        tvMyTeamThreePople.setText(person_count + "");
    }
    /**
     * Posts a request for one page of level users. REFRESH restarts at page 1, and every other
     * type is a load-more. The request carries the app header map, the saved "seqid" preference as
     * user_id, and a fixed limit of 10 rows, which onSuccess compares against.
     */
    private void getSuperiorUserInfo(int level, int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");
        } else {
            rmType = ONMORE;
            // Raised before the request is sent, and lowered again if the request fails.
            start++;
            map.put("start", start + "");
        }
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("level", level);
        map.put("limit", "10");
        // Tag 1 ties this request to the tag == 1 checks in the callbacks.
        HttpManager.post(mContext, 1, Constact.base + "sundry/getSuperiorUserInfo.do", map, this);
    }
    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Dumps the full response to the log under the label shared with the level-one screen.
        Log.e("devuser", "myTeamOneResult==========" + result);
        if (tag == 1) {
            RootBean<GetSuperiorUserInfoBean> bean = RootBean.fromJson(result, GetSuperiorUserInfoBean.class);
            // Rows returned: refresh swaps the list contents, load-more adds to the end.
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (rmType == REFRESH) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.setData(list);
                    // Re-adds the footer that a short or empty load-more may have taken off.
                    recyclerViewAdapter.addFooterView(footerView);
                    // Stops the refresh or load-more indicator with the page size of 10 used as
                    // the limit.
                    lreMyTeamThree.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData());
                    adapter.setData(list);
                    lreMyTeamThree.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                    // Fewer rows than the limit means no further pages: a page of 4 turns
                    // load-more off, while a full page of 10 keeps it on.
                    if (bean.getData().size()<10){
                        recyclerViewAdapter.removeFooterView();
                        lreMyTeamThree.setNoMore(true);
                    }
                }
            } else {
                // No rows on refresh clears the screen.
                if (rmType == REFRESH) {
                    list.clear();
                    adapter.setData(list);
                    lreMyTeamThree.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    lreMyTeamThree.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                    recyclerViewAdapter.removeFooterView();
                    lreMyTeamThree.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Failure and error share one path.
        onRequestFailed(tag);
    }

    @Override
    public void onError(int tag) {
        onRequestFailed(tag);
    }

    /**
     * Undoes the load-more's page step so the next attempt asks for the same page. For example,
     * start 2 failing goes back to 1, and the retry sends 2. Refresh had set start to 1 itself and
     * is left alone. The spinner is stopped either way.
     */
    private void onRequestFailed(int tag) {
        if (tag == 1) {
            if (rmType == ONMORE) {
                start--;
            }
            lreMyTeamThree.refreshComplete(10);
        }
    }
}
