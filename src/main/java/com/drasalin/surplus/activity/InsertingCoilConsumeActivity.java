/*
 * Shows a user's offline spending for one month: a month label with previous and next buttons, the
 * month total, a paged list for level one or two, and a person count per level. Every list request
 * goes through offlineConsume, which posts with tag 1 and records in start and rmType whether it
 * restarts at page 1 or fetches the next page. onSuccess reads those fields to replace or append
 * rows, and onFail and onError undo the page step. getSuperio posts with tag 2 and fills the two
 * counts. year and month hold the shown month, and nowYear and nowMonth the current one, which
 * caps the next button.
 */
package com.drasalin.surplus.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.InsertingCoilConsumeAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.GetSuperBean;
import com.drasalin.surplus.bean.OfflineConsumeBean;
import com.drasalin.surplus.bean.OfflineshoppingBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下消费
 */
public class InsertingCoilConsumeActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.inserting_coil_consume_back)
    AutoRelativeLayout insertingCoilConsumeBack;
    @BindView(R.id.bt_goback_inserting_coil_consume)
    TextView btGobackInsertingCoilConsume;
    @BindView(R.id.tv_inserting_coil_consume_data)
    TextView tvInsertingCoilConsumeData;
    @BindView(R.id.bt_next_inserting_coil_consume)
    TextView btNextInsertingCoilConsume;
    @BindView(R.id.tv_inserting_coil_consume_money)
    TextView tvInsertingCoilConsumeMoney;
    @BindView(R.id.al_inserting_coil_consume_level_one)
    AutoLinearLayout alInsertingCoilConsumeLevelOne;
    @BindView(R.id.tv_inserting_coil_consume_title_back)
    TextView tvInsertingCoilConsumeTitleBack;
    @BindView(R.id.lre_inserting_coil_consume)
    LRecyclerView lreInsertingCoilConsume;
    @BindView(R.id.tv_inserting_coil_consume_level_one)
    TextView tvInsertingCoilConsumeLevelOne;
    @BindView(R.id.tv_inserting_coil_consume_pople_one)
    TextView tvInsertingCoilConsumePopleOne;
    @BindView(R.id.tv_inserting_coil_consume_level_two)
    TextView tvInsertingCoilConsumeLevelTwo;
    @BindView(R.id.tv_inserting_coil_consume_pople_two)
    TextView tvInsertingCoilConsumePopleTwo;
    @BindView(R.id.al_inserting_coil_consume_level_two)
    AutoLinearLayout alInsertingCoilConsumeLevelTwo;
    /**
     * Rows currently shown; a refresh replaces this reference with the server's list, and
     * load-more appends to it.
     */
    private List<OfflineshoppingBean> list = new ArrayList<>();
    private InsertingCoilConsumeAdapter adapter;
    private LRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Request kinds passed to offlineConsume and kept in rmType, so the asynchronous reply knows
     * whether to replace or append.
     */
    private final static int REFRESH = 1;//刷新
    private final static int ONMORE = 2;//加载
    private View footerView;
    /**
     * Page number sent as start, 1-based; reset to 1 on refresh and raised by one for each
     * load-more.
     */
    private int start = 1;
    /**
     * year and month are the displayed month, with month in 1..12; nowYear and nowMonth are set
     * once at start and block moving past that month.
     */
    private int year, month, nowYear, nowMonth;
    /**
     * Kind of the latest list request; because it is a single field, the most recent call decides
     * how every later reply is handled.
     */
    private int rmType;
    private int level = 1;//选中的级别，换月时沿用

    @Override
    public int getContentId() {
        return R.layout.activity_inserting_coil_consume;
    }


    @Override
    public void initView() {
        // getTime must run first because the date label and the first request read year and month.
        getTime();
        //初始化时间
        tvInsertingCoilConsumeData.setText(year + "-" + month);
        //请求订单列表
        offlineConsume(year, month, 1, REFRESH);
        //获取推荐人
        getSuperio();

        StringUtils.setText(mContext, tvInsertingCoilConsumeTitleBack, R.string.back, getResources().getColor(R.color.white));
        lreInsertingCoilConsume.setLayoutManager(new LinearLayoutManager(mContext));
        lreInsertingCoilConsume.setRefreshProgressStyle(22);
        lreInsertingCoilConsume.setLoadingMoreProgressStyle(22);
        lreInsertingCoilConsume.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        adapter = new InsertingCoilConsumeAdapter(mContext);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        //刷新
        lreInsertingCoilConsume.setOnRefreshListener(new OnRefreshListener() {
            // These first listeners are fixed to level 1; the level buttons replace them, while
            // the month buttons read the level field.
            @Override
            public void onRefresh() {
                offlineConsume(year, month, 1, REFRESH);
            }
        });
        //加载
        lreInsertingCoilConsume.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                offlineConsume(year, month, 1, ONMORE);
            }
        });
        lreInsertingCoilConsume.setAdapter(recyclerViewAdapter);
    }


    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {
        // Kept so onSuccess can re-add the footer after an earlier end of data removed it.
        footerView = recyclerViewAdapter.getFooterView();
    }


    @OnClick({R.id.inserting_coil_consume_back, R.id.bt_goback_inserting_coil_consume, R.id.bt_next_inserting_coil_consume, R.id.al_inserting_coil_consume_level_one, R.id.al_inserting_coil_consume_level_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inserting_coil_consume_back:
                finish();
                break;
            case R.id.bt_goback_inserting_coil_consume:
                // Steps back one month, then refreshes page 1 for the selected level.
                subTime();
                tvInsertingCoilConsumeData.setText(year + "-" + month);
                offlineConsume(year, month, level, REFRESH);
                // This redraws the current rows at once; the new month's rows appear only when the
                // reply reaches onSuccess.
                adapter.notifyDataSetChanged();
                break;
            case R.id.bt_next_inserting_coil_consume:
                // Compares against the month captured at start; e.g. if the screen opened in month
                // 5, showing 5 only toasts, while showing 4 moves to 5.
                if (nowYear == year && nowMonth == month) {
                    ToastUtils.showToastShort(mContext, "亲，不能查询未来的数据");
                } else {
                    addTime();
                    tvInsertingCoilConsumeData.setText(year + "-" + month);
                    offlineConsume(year, month, level, REFRESH);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.al_inserting_coil_consume_level_one:
                // Stores the level so later month changes keep it, requests page 1, highlights
                // level one, and rebinds refresh and load-more to level 1.
                level = 1;
                offlineConsume(year, month, 1, REFRESH);
                tvInsertingCoilConsumeLevelOne.setTextColor(getResources().getColor(R.color.red_light));
                tvInsertingCoilConsumePopleOne.setTextColor(getResources().getColor(R.color.red_light));
                tvInsertingCoilConsumeLevelTwo.setTextColor(getResources().getColor(R.color.black));
                tvInsertingCoilConsumePopleTwo.setTextColor(getResources().getColor(R.color.black));
                //刷新
                lreInsertingCoilConsume.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        offlineConsume(year, month, 1, REFRESH);
                    }
                });
                //加载
                lreInsertingCoilConsume.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        offlineConsume(year, month, 1, ONMORE);
                    }
                });
                break;
            case R.id.al_inserting_coil_consume_level_two:
                // Same steps as level one, with level 2 and the highlight colours swapped.
                level = 2;
                offlineConsume(year, month, 2, REFRESH);
                tvInsertingCoilConsumeLevelOne.setTextColor(getResources().getColor(R.color.black));
                tvInsertingCoilConsumePopleOne.setTextColor(getResources().getColor(R.color.black));
                tvInsertingCoilConsumeLevelTwo.setTextColor(getResources().getColor(R.color.red_light));
                tvInsertingCoilConsumePopleTwo.setTextColor(getResources().getColor(R.color.red_light));
                //刷新
                lreInsertingCoilConsume.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        offlineConsume(year, month, 2, REFRESH);
                    }
                });
                //加载
                lreInsertingCoilConsume.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        offlineConsume(year, month, 2, ONMORE);
                    }
                });
                break;
        }
    }

    /**
     * 订单查询接口
     */
    private void offlineConsume(int year, int month, int level, int type) {
        // Builds the request body; every value except head and level is sent as a string, and
        // level goes in as an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        // REFRESH starts over at page 1; any other value fetches the next page.
        if (type == REFRESH) {//刷新
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");
        } else {//加载
            rmType = ONMORE;
            // start is raised before sending, and onFail and onError lower it again for a
            // load-more, so a retry asks for the same page; e.g. after pages 1 and 2, load-more
            // sends 3, and a failure returns start to 2.
            start++;
            map.put("start", start + "");
        }
        // Page size 10 matches the fewer-than-10 check in onSuccess that ends paging.
        map.put("limit", 10 + "");
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("year", year + "");
        map.put("month", month + "");
        map.put("level", level);
        // Tag 1 routes the reply to the list branches of onSuccess, onFail and onError.
        HttpManager.post(mContext, 1, Constact.base + "sundry/offline_consume.do", map, this);
    }

    /**
     * 获取推荐人
     */
    private void getSuperio() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 2 routes the reply to the person-count branch of onSuccess; onFail and onError do
        // nothing for it.
        HttpManager.post(mContext, 2, Constact.base + "sundry/getSuperior.do", map, this);
    }


    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("debug", "InsertingCoilConsumeActivity_result==========" + result);
        //请求订单列表
        if (tag == 1) {
            // Only the first data element is read; it carries both the month total and the page of
            // rows.
            RootBean<OfflineConsumeBean> bean = RootBean.fromJson(result, OfflineConsumeBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // The total is divided by 100 and shown with two decimals, e.g. 12345 becomes
                // 123.45.
                tvInsertingCoilConsumeMoney.setText(String.format("%.2f", bean.getData().get(0).getOfflineConsume() / 100.0));
                if (rmType == REFRESH) {
                    // A refresh drops the old rows, takes the new page as the list, clears the
                    // no-more flag and re-adds the footer, so load-more works again after an
                    // earlier end.
                    list.clear();
                    list = bean.getData().get(0).getOfflineshopping();
                    adapter.setData(list);
                    lreInsertingCoilConsume.setNoMore(false);
                    recyclerViewAdapter.addFooterView(footerView);
                    lreInsertingCoilConsume.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData().get(0).getOfflineshopping());
                    adapter.setData(list);
                    lreInsertingCoilConsume.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    // A page shorter than the limit of 10 means there are no more pages; e.g. 7
                    // rows removes the footer and marks no more.
                    if (bean.getData().get(0).getOfflineshopping().size() < 10) {
                        recyclerViewAdapter.removeFooterView();
                        lreInsertingCoilConsume.setNoMore(true);
                    }
                }
            } else {
                // With no data, a refresh empties the list, while a load-more ends paging and
                // leaves the shown rows as they are.
                if (rmType == REFRESH) {
                    list.clear();
                    adapter.setData(list);
                    lreInsertingCoilConsume.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    lreInsertingCoilConsume.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    recyclerViewAdapter.removeFooterView();
                    lreInsertingCoilConsume.setNoMore(true);
                }
            }
        } else if (tag == 2) {
            //获取推荐人
            RootBean<GetSuperBean> bean = RootBean.fromJson(result, GetSuperBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // A missing superior list counts as size 0, so the loop is skipped.
                int size = bean.getData().get(0).getSuperior_list() == null ? 0 : bean.getData().get(0).getSuperior_list().size();
                for (int i = 0; i < size; i++) {
                    // Entries with level 1 or 2 fill the matching count as "(N人)"; other levels
                    // are ignored, and a later entry of the same level overwrites an earlier one.
                    if (bean.getData().get(0).getSuperior_list().get(i).getSuperior_level() == 1) {
                        tvInsertingCoilConsumePopleOne.setText("(" + bean.getData().get(0).getSuperior_list().get(i).getPerson_count() + "人)");
                    } else if (bean.getData().get(0).getSuperior_list().get(i).getSuperior_level() == 2) {
                        tvInsertingCoilConsumePopleTwo.setText("(" + bean.getData().get(0).getSuperior_list().get(i).getPerson_count() + "人)");
                    }
                }
            }
        }
    }


    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag == 1) {
            // Undoes the page step of a failed load-more; refreshComplete then stops the spinner
            // with the unchanged row count.
            if (rmType == ONMORE) {
                start--;
            }
            lreInsertingCoilConsume.refreshComplete(list.size());
        }
    }

    @Override
    public void onError(int tag) {
        // Same rollback as onFail, for a list request that ended in an error.
        if (tag == 1) {
            if (rmType == ONMORE) {
                start--;
            }
            lreInsertingCoilConsume.refreshComplete(list.size());
        }
    }

    /**
     * 获取时间
     */
    private void getTime() {
        //获取当前时间
        Calendar c = Calendar.getInstance();

        c.setTime(new Date());
        year = c.get(Calendar.YEAR);//获取年份
        // Calendar.MONTH is 0-based, so adding 1 gives 1..12 for display and for the server.
        month = c.get(Calendar.MONTH) + 1;//获取月份
        // The current month is stored separately as the upper bound for the next button.
        nowMonth = c.get(Calendar.MONTH) + 1;
        nowYear = c.get(Calendar.YEAR);
        Log.e("debug", "getTime" + c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH));
    }

    /**
     * 减少月份
     */
    private void subTime() {
        Calendar c = Calendar.getInstance();

        //避免当前日期超出目标月份天数导致月份溢出
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // Setting MONTH to month - 1 selects the shown month in 0-based form, and reading it back
        // as a 1-based value gives the previous month; e.g. month 3 sets 2 and reads 2, while
        // month 1 sets 0, reads 0, and becomes 12 of the year before.
        c.set(Calendar.MONTH, month - 1);
        year = c.get(Calendar.YEAR);//获取年份
        month = c.get(Calendar.MONTH);//获取月份
        if (month == 0) {
            month = 12;
            year = year - 1;
        }
        Log.e("debug", "getTime" + c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH));
    }
    /**
     * 增加月份
     */
    private void addTime() {
        Calendar c = Calendar.getInstance();

        //避免当前日期超出目标月份天数导致月份溢出
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // month + 1 in 0-based form is two months ahead, and reading it back as a 1-based value
        // gives the next month, with lenient rollover into the next year; e.g. 3 sets 4 and reads
        // 4, 12 sets 13 and reads 1 of the next year, and 11 sets 12, reads 0 of the next year and
        // is corrected to 12 with the year stepped back.
        c.set(Calendar.MONTH, month + 1);
        year = c.get(Calendar.YEAR);//获取年份
        month = c.get(Calendar.MONTH);//获取月份
        if (month == 0) {
            month = 12;
            year = year - 1;
        }
        Log.e("debug", "getTime" + c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH));
    }
}
