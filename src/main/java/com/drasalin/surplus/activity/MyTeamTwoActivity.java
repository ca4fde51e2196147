/*
 * Presents the second level of the signed-in user's team as a paged list with refresh and
 * load-more. Both gestures go through getSuperiorUserInfo. It notes the request kind in rmType,
 * adjusts the page counter start, and posts with tag 1. onSuccess uses rmType to replace or append
 * rows in the shared list and to add or drop the footer. onFail and onError each step the page
 * back after a failed load-more. The header count comes from an Intent extra.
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

public class MyTeamTwoActivity extends BaseActivity implements OnHttpCallBack {
    /**
     * Request kinds kept in rmType, since the callbacks receive only a tag and must know whether
     * to replace or append.
     */
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    private int rmType;
    /**
     * 1-based page number sent as "start". Refresh sets it to 1; each load-more adds one, so a
     * refresh then two load-mores send 1, 2, 3.
     */
    private int start = 1;
    @BindView(R.id.my_team_two_title)
    TitleView myTeamTwoTitle;
    @BindView(R.id.tv_my_team_two_pople_number)
    TextView tvMyTeamTwoPopleNumber;
    @BindView(R.id.tv_my_team_two_pople)
    TextView tvMyTeamTwoPople;
    @BindView(R.id.tv_my_team_two_right_go)
    TextView tvMyTeamTwoRightGo;
    @BindView(R.id.ar_my_team_two)
    AutoRelativeLayout arMyTeamTwo;
    private SuperiorUserInfoAdapter adapter;
    /**
     * Rows on screen. The adapter gets this same list on each update, and load-more appends up to
     * 10 rows per page.
     */
    private List<GetSuperiorUserInfoBean> list = new ArrayList<>();
    @BindView(R.id.lre_my_team_two)
    LRecyclerView lreMyTeamTwo;
    private LRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Captured in initEvent so a refresh can restore the footer after a short or empty page
     * removed it.
     */
    private View footerView;

    @Override
    public int getContentId() {
        return R.layout.activity_my_team_two;
    }

    @Override
    public void initView() {
        // Requested before the adapter is built. onSuccess uses adapter and footerView, so this
        // depends on the reply arriving after initView and initEvent.
        getSuperiorUserInfo(2, REFRESH);
        myTeamTwoTitle.getTitleName().setText("我的团队");
        myTeamTwoTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext, myTeamTwoTitle.getTitleBack());
        StringUtils.setText(mContext, tvMyTeamTwoRightGo);
        lreMyTeamTwo.setLayoutManager(new LinearLayoutManager(mContext));
        lreMyTeamTwo.setRefreshProgressStyle(22);
        lreMyTeamTwo.setLoadingMoreProgressStyle(22);
        lreMyTeamTwo.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        adapter = new SuperiorUserInfoAdapter(mContext);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lreMyTeamTwo.setAdapter(recyclerViewAdapter);
        // Both listeners ask for level 2.
        lreMyTeamTwo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getSuperiorUserInfo(2, ONMORE);
            }
        });
        lreMyTeamTwo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSuperiorUserInfo(2, REFRESH);
            }
        });
    }

    @Override
    public void initData() {
        myTeamTwoTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // Only the back part of the title closes the screen; other title clicks are
                // ignored.
                if (isback) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // Needs recyclerViewAdapter from initView, so initView has to run first.
        footerView = recyclerViewAdapter.getFooterView();
        Intent intent = getIntent();
        // Team size from the caller; shows 0 if the extra is missing.
        int person_count = intent.getIntExtra("person_count_two", 0);
        tvMyTeamTwoPopleNumber.setText(person_count + "");
        tvMyTeamTwoPople.setText(person_count + "");
    }

    /**
     * Assembles and posts one page request for the given level. REFRESH restarts at page 1, and
     * every other type takes the else branch as a load-more. It sends the app header map, the
     * saved "seqid" preference as user_id, and a fixed limit of 10 rows, which onSuccess checks
     * against.
     */
    private void getSuperiorUserInfo(int level, int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");
        } else {
            rmType = ONMORE;
            // Bumped before sending. A failed load-more lowers it again, so the next load-more
            // asks for the same page.
            start++;
            map.put("start", start + "");
        }
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("level", level);
        map.put("limit", "10");
        // Tag 1 is the one value the callbacks act on.
        HttpManager.post(mContext, 1, Constact.base + "sundry/getSuperiorUserInfo.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        // Logs the complete response body at error level.
        Log.e("devuser", "myTeamOneResult==========" + result);
        if (tag == 1) {
            RootBean<GetSuperiorUserInfoBean> bean = RootBean.fromJson(result, GetSuperiorUserInfoBean.class);
            // With rows: refresh replaces the contents, load-more extends them.
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (rmType == REFRESH) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.setData(list);
                    // Puts back the footer that a short or empty load-more may have removed.
                    recyclerViewAdapter.addFooterView(footerView);
                    // Stops the indicator, passing the same page size of 10 as the limit.
                    lreMyTeamTwo.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData());
                    adapter.setData(list);
                    lreMyTeamTwo.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                    // A page under the limit ends paging: 6 rows turns load-more off, while a full
                    // 10 keeps it on, and the next page may then be empty.
                    if (bean.getData().size()<10){
                        recyclerViewAdapter.removeFooterView();
                        lreMyTeamTwo.setNoMore(true);
                    }
                }
            } else {
                // Empty refresh leaves an empty list on screen.
                if (rmType == REFRESH) {
                    list.clear();
                    adapter.setData(list);
                    lreMyTeamTwo.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    lreMyTeamTwo.refreshComplete(10);
                    adapter.notifyDataSetChanged();
                    recyclerViewAdapter.removeFooterView();
                    lreMyTeamTwo.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag == 1) {
            // Only a load-more advanced start, so only it is undone: start 3 goes back to 2.
            if (rmType == ONMORE) {
                start--;
            }
            lreMyTeamTwo.refreshComplete(10);
        }
    }

    @Override
    public void onError(int tag) {
        // Same handling as onFail.
        if (tag == 1) {
            if (rmType == ONMORE) {
                start--;
            }
            lreMyTeamTwo.refreshComplete(10);
        }
    }
}
