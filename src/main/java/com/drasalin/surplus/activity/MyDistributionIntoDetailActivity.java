/*
 * Shows one month's distribution rebate records in a paged pull-to-refresh list, filtered by
 * divided state, with buttons that step the month back or forward. Every fetch goes through
 * getRebateByMonth, which sets the paging fields start and rmType, tags the request with a
 * sequence number and posts it. Only the newest request's reply reaches onSuccess, onFail or
 * onError. onSuccess reads rmType to decide whether the reply replaces or extends the list and
 * whether the footer and no-more flag change, and onError rolls back a failed page. year, month
 * and state together pick the query, and nowYear and nowMonth cap forward navigation.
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
import com.drasalin.surplus.adapter.MyDistributionAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.DistributionBean;
import com.drasalin.surplus.bean.RebatlistBean;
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
 * 分销明细页面
 */
public class MyDistributionIntoDetailActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.bt_goback_my_distribution_detail)
    TextView btGobackMyDistribution;
    @BindView(R.id.my_distribution_detail_money)
    TextView tvTotalMoneyMyDistribution;
    @BindView(R.id.tv_data_my_distribution)
    TextView tvDataMyDistribution;
    @BindView(R.id.bt_next_my_distribution_detail)
    TextView btNextMyDistribution;
    @BindView(R.id.my_distribution_has_divided)
    AutoLinearLayout myDistributionHasDivided;
    @BindView(R.id.my_distribution_no_divided)
    AutoLinearLayout myDistributionNoDivided;
    @BindView(R.id.lre_my_distribution_detail)
    LRecyclerView lvMyDistribution;
    @BindView(R.id.tv_my_distribution_into_detail_back)
    TextView tvMyDistributionIntoDetailBack;
    @BindView(R.id.my_distribution_into_detail_back)
    AutoRelativeLayout myDistributionIntoDetailBack;
    @BindView(R.id.tv_distribution_has_divided)
    TextView tvDistributionHasDivided;
    @BindView(R.id.tv_distribution_no_divided)
    TextView tvDistributionNoDivided;
    @BindView(R.id.tv_my_distribution_no_detail)
    TextView tvMyDistributionNoDetail;
    /**
     * Month currently shown, with month in 1 to 12 rather than the zero-based Calendar value;
     * getTime sets both, and subTime and addTime step them.
     */
    private int year;
    private int month;
    private MyDistributionAdapter adapter;
    private List<RebatlistBean> list = new ArrayList<>();
    private LRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Footer captured in initEvent so that a refresh can add it back after the last page removed
     * it.
     */
    private View footerView;
    private int rmType;   //上啦下拉标示
    private int requestSeq;   //最新请求序号，旧请求的回调被忽略
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    /**
     * Month and year at start-up; the next-month button refuses to go past them.
     */
    private int nowMonth;
    private int nowYear;
    private int state = 1;   //选中的分成状态，换月时沿用
    @Override
    public int getContentId() {
        return R.layout.activity_mydistribution_into_detail;
    }

    @Override
    public void initView() {
        // getTime must run first so that year and month hold the current month before the first
        // request and the date label use them.
        getTime();
        getRebateByMonth(year,month,1,REFRESH);
        tvDataMyDistribution.setText(year+"-"+month);
        lvMyDistribution.setLayoutManager(new LinearLayoutManager(mContext));
        lvMyDistribution.setRefreshProgressStyle(22);
        lvMyDistribution.setLoadingMoreProgressStyle(22);
        lvMyDistribution.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        adapter = new MyDistributionAdapter(mContext);
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // The first listeners query divided state 1, which matches the default value of state; the
        // two state buttons replace these listeners.
        lvMyDistribution.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRebateByMonth(year,month,1,ONMORE);
            }
        });
        lvMyDistribution.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRebateByMonth(year,month,1,REFRESH);
            }
        });
        lvMyDistribution.setAdapter(recyclerViewAdapter);
        StringUtils.setText(mContext,tvMyDistributionIntoDetailBack,R.string.back, getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Relies on recyclerViewAdapter having been built in initView; the stored footer is added
        // back on each non-empty refresh after removeFooterView dropped it.
        footerView =recyclerViewAdapter.getFooterView();
    }

    @OnClick({R.id.bt_goback_my_distribution_detail, R.id.bt_next_my_distribution_detail, R.id.my_distribution_into_detail_back
    ,R.id.my_distribution_has_divided, R.id.my_distribution_no_divided})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_distribution_into_detail_back://返回按钮
                finish();
                break;
            case R.id.bt_goback_my_distribution_detail:
                // Steps back one month and reloads page 1 with the state currently selected.
                subTime();
                tvDataMyDistribution.setText(year+"-"+month);
                getRebateByMonth(year,month,state,REFRESH);
                adapter.notifyDataSetChanged();
                break;
            case R.id.bt_next_my_distribution_detail:
                //控制不能查看未来的时间
                if(nowYear==year&&nowMonth==month ){
                    ToastUtils.showToastShort(mContext,"亲，不能查询未来的数据");
                    return;
                }
                // Past this check the shown month is earlier than the start-up month, so one step
                // forward reaches it at most.
                addTime();
                tvDataMyDistribution.setText(year+"-"+month);
                getRebateByMonth(year,month,state,REFRESH);
                adapter.notifyDataSetChanged();
                break;
            case R.id.my_distribution_has_divided:
                // Listeners are registered again with the state fixed at 1 so pull-down and
                // load-more keep querying that state; the no-divided case does the same with 0.
                state = 1;
                getRebateByMonth(year,month,1,REFRESH);
                tvDistributionHasDivided.setTextColor(getResources().getColor(R.color.red_light));
                tvDistributionNoDivided.setTextColor(getResources().getColor(R.color.black));
                lvMyDistribution.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        getRebateByMonth(year,month,1,ONMORE);
                    }
                });
                lvMyDistribution.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getRebateByMonth(year,month,1,REFRESH);
                    }
                });
                break;
            case R.id.my_distribution_no_divided:
                state = 0;
                getRebateByMonth(year,month,0,REFRESH);
                adapter.notifyDataSetChanged();
                tvDistributionHasDivided.setTextColor(getResources().getColor(R.color.black));
                tvDistributionNoDivided.setTextColor(getResources().getColor(R.color.red_light));
                lvMyDistribution.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        getRebateByMonth(year,month,0,ONMORE);
                    }
                });
                lvMyDistribution.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getRebateByMonth(year,month,0,REFRESH);
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * Page number sent as start: 1 after each refresh, one higher for each load-more, and one
     * lower again when that load fails.
     */
    private int start =1;
    private void getRebateByMonth(int year, int month,int state,int type) {
        Map<String, Object> map = new HashMap<>();
        // A refresh restarts at page 1 and a load-more asks for the next page. For example, after
        // a refresh start is 1 and one load-more sends 2; if that load fails, onError sets it back
        // to 1 so the next load-more asks for 2 again.
        if(type==REFRESH){
            start =1;
            rmType =REFRESH;
            map.put("start",""+start);
        }else {
            rmType =ONMORE;
            start++;
            map.put("start", ""+start);
        }
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("year", ""+year);
        map.put("month", ""+month);
        // Page size; onSuccess treats a load-more reply with fewer than 10 records as the last
        // page.
        map.put("limit", "10");
        map.put("state", ""+state);
        // Each call takes a new sequence number and callbacks for any earlier request are dropped.
        // rmType and start now describe only the latest request, so an older reply would be
        // handled in the wrong mode.
        final int seq = ++requestSeq;
        HttpManager.post(mContext, 1, Constact.base + "pay/getRebateByMonth.do", map, new OnHttpCallBack() {
            @Override
            public void onSuccess(int tag, String result, Object position) {
                if (seq == requestSeq) MyDistributionIntoDetailActivity.this.onSuccess(tag, result, position);
            }

            @Override
            public void onFail(int tag, String result, Object position) {
                if (seq == requestSeq) MyDistributionIntoDetailActivity.this.onFail(tag, result, position);
            }

            @Override
            public void onError(int tag) {
                if (seq == requestSeq) MyDistributionIntoDetailActivity.this.onError(tag);
            }
        });
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("appdebug","MyDistributionIntoDetailActivity_result======"+result);
        if(tag==1){
            Log.e("appdebug","result"+result);
            RootBean<DistributionBean> bean = RootBean.fromJson(result, DistributionBean.class);
            // Records count as present only when data has a first entry whose order_rebat_list is
            // non-empty; anything else is treated as an empty page.
            if(bean.getData()!=null&&bean.getData().size()>0&&bean.getData().get(0).getOrder_rebat_list()!=null
                    &&bean.getData().get(0).getOrder_rebat_list().size()>0){
               // A refresh swaps in the new page, hides the empty notice, clears the no-more flag
               // and puts the footer back so load-more works again.
               if(rmType==REFRESH) {
                   tvMyDistributionNoDetail.setVisibility(View.GONE);
                    list.clear();
                   list =bean.getData().get(0).getOrder_rebat_list();
                   adapter.setData(list);
                   lvMyDistribution.setNoMore(false);
                   recyclerViewAdapter.addFooterView(footerView);
                   lvMyDistribution.refreshComplete(list.size());
                   adapter.notifyDataSetChanged();
               } else if(rmType==ONMORE){
                  // A load-more appends to the current list; a page shorter than the limit of 10
                  // ends paging by dropping the footer and setting no-more.
                  list.addAll(bean.getData().get(0).getOrder_rebat_list());
                  adapter.setData(list);
                  lvMyDistribution.refreshComplete(list.size());
                  adapter.notifyDataSetChanged();
                   if(bean.getData().get(0).getOrder_rebat_list().size()<10){
                       recyclerViewAdapter.removeFooterView();
                       lvMyDistribution.setNoMore(true);
                   }
               }
            }
            else {
                // The total shows zero here but is overwritten below whenever data has a first
                // entry.
                tvTotalMoneyMyDistribution.setText("0.00");
                if(rmType==REFRESH) {
                    // An empty refresh clears the list and shows the empty notice; an empty
                    // load-more only marks the end of paging.
                    tvMyDistributionNoDetail.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.setData(list);
                    lvMyDistribution.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                } else if(rmType==ONMORE){
                    lvMyDistribution.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    recyclerViewAdapter.removeFooterView();
                    lvMyDistribution.setNoMore(true);
                }
            }
            if(bean.getData()!=null&&bean.getData().size()>0){
                // total_rebate is divided by 100 and shown with two decimals, e.g. 12345 becomes
                // 123.45.
                tvTotalMoneyMyDistribution.setText(String.format("%.2f", ((double)bean.getData().get(0).getTotal_rebate()/100)));
            }

        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Failure and error share one path, so a rejected load-more also gives its page number
        // back.
        onError(tag);
    }

    @Override
    public void onError(int tag) {
        if(tag==1){
            // Undoes the page increment of a failed load-more so a retry asks for the same page,
            // then stops the refresh or loading indicator.
            if(rmType==ONMORE) start--;
            lvMyDistribution.refreshComplete(list.size());
        }
    }

    //获取当前年份和月份
    private void getTime(){
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get months 1 to 12.
        month = c.get(Calendar.MONTH)+1;
        nowMonth = c.get(Calendar.MONTH)+1;
        nowYear = c.get(Calendar.YEAR);
        Log.e("appdebug","getTime"+c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH));
    }
    //减少年月
    private void subTime(){
        Calendar c = Calendar.getInstance();
        // The day is set to 1 first so that setting a month shorter than today's day of month does
        // not roll over into the following month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // For the 1-based month, month-1 is that month's own zero-based index, so reading MONTH
        // back gives the 1-based previous month, e.g. 5 gives 4. January reads 0, which is mapped
        // to December of the year before.
        c.set(Calendar.MONTH, month-1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        if(month==0){
            month =12;
            year =year-1;
        }
        Log.e("appdebug","getTime"+c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH));
    }
    //增加年月
    private void addTime(){
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        // month+1 is the zero-based index of the month after next, so reading MONTH back gives the
        // 1-based next month, e.g. 5 gives 6. For November, index 12 rolls into January of the
        // next year and reads 0, which is mapped back to December of the original year; for
        // December, index 13 reads 1, which is January of the next year.
        c.set(Calendar.MONTH, month+1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        if(month==0){
            month =12;
            year =year-1;
        }
        Log.e("appdebug","getTime"+c.get(Calendar.YEAR)+"-"+c.get(Calendar.MONTH));
    }
}
