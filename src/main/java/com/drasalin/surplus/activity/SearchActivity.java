/*
 * Shows a two-column grid of goods matching a search text, and queries the server again when the
 * text is submitted, a sort tab is tapped, the list is pulled to refresh or scrolled to its end.
 * Every query goes through findTrip, which records in rmType whether it replaces or extends the
 * list and keeps the page number in start. The shared callbacks for tag 2 then read rmType to
 * decide whether to swap, append or clear the shown data. The sort tabs share orderby and their
 * own toggle flags, so repeated taps on one tab alternate its sort code.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.CommodityDetailAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索列表
 */

public class SearchActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.tv_search_serach_ic)
    TextView tvSearchSerachIc;
    @BindView(R.id.et_search_serach_con)
    EditText etSearchSerachCon;
    @BindView(R.id.tv_search_serach_start)
    TextView tvSearchSerachStart;
    @BindView(R.id.tv_search_default)
    TextView tvSearchDefault;
    @BindView(R.id.tv_search_xiaoliang)
    TextView tvSearchXiaoliang;
    @BindView(R.id.tv_search_time)
    TextView tvSearchTime;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.lr_search)
    LRecyclerView lrSearch;

    /**
     * Wraps detailAdapter so the list can add and remove its footer; both are created in
     * initDetailView and later used by the response callbacks.
     */
    private LRecyclerViewAdapter lAdapter;
    private CommodityDetailAdapter detailAdapter;
    private View footerView;
    /**
     * Page number sent to the server: reset to 1 on refresh, raised by one for each load-more, and
     * lowered again when that load-more fails.
     */
    private int start = 1;
    /**
     * Sort code sent as orderby: 0 for default, 6 or 7 for sales, 2 or 3 for time, 4 or 5 for
     * price, as set by setSelect.
     */
    private int orderby = 0; //排序方式
    private String name, uplevel, namelike = "";

    private List<HomeActiviesBean> activiesList = new ArrayList<>();
    /**
     * Kind of the most recent request, REFRESH or ONMORE; the callbacks read it to choose between
     * replacing and appending.
     */
    private int rmType;
    /**
     * For the sales, price and time tabs, true means the next tap picks the first code of that
     * tab's pair and turns its text red.
     */
    private boolean isdefault = true, isXiao = true, isPrice = true, isTime = true;
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    private int refresh_secord;

    @Override
    public int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        StringUtils.setText(mContext, tvSearchBack);
        StringUtils.setText(mContext, tvSearchSerachIc);
        initDetailView();
        // The caller passes the first query under "good_name"; it fills the box and becomes
        // namelike before the first request.
        String good_name = getIntent().getStringExtra("good_name");
        etSearchSerachCon.setText(good_name);
        namelike = good_name;
        //商品列表请求
        findTrip(REFRESH, namelike, orderby);
    }

    @Override
    public void initData() {
        setSelect(0);
    }

    /**
     * Sets up the grid, opens the detail screen on item taps, and routes pull-to-refresh and
     * load-more into findTrip with the current namelike and orderby.
     */
    private void initDetailView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2); //添加一个网格布局
        gridLayoutManager.setSpanCount(2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        lrSearch.setLayoutManager(gridLayoutManager);
        lrSearch.setRefreshProgressStyle(22);
        lrSearch.setLoadingMoreProgressStyle(22);
        lrSearch.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        detailAdapter = new CommodityDetailAdapter(mContext);
        lAdapter = new LRecyclerViewAdapter(detailAdapter);
        lrSearch.setAdapter(lAdapter);
        detailAdapter.setOnClickDeleterListener(new CommodityDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, HomeActiviesBean homeActiviesBean) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                // The detail screen receives only the tapped item's seqid.
                intent.putExtra("seqid", homeActiviesBean.getSeqid());
                startActivity(intent);
            }
        });
        lrSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                findTrip(ONMORE, namelike, orderby);
            }
        });

        lrSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                findTrip(REFRESH, namelike, orderby);
            }
        });
    }

    @Override
    public void initEvent() {
        // The search icon hides while the text changes and shows again only when the box is empty;
        // new text becomes namelike, but no request is sent until the start button, a tab or a
        // refresh.
        etSearchSerachCon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvSearchSerachIc.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSearchSerachIc.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box leaves namelike at its last non-empty value.
                if (s.toString().length() == 0) {
                    tvSearchSerachIc.setVisibility(View.VISIBLE);
                } else {
                    namelike = s.toString();
                }
            }
        });
        // Kept so onSuccess can re-add the footer after a last page removed it; lAdapter is
        // created in initDetailView, so that must have run before this line.
        footerView = lAdapter.getFooterView();
    }

    /**
     * The sort tabs go through setSelect, which also sends a first-page request; the start button
     * queries again with the current text and sort.
     */
    @OnClick({R.id.tv_search_back, R.id.tv_search_serach_start, R.id.tv_search_default, R.id.tv_search_xiaoliang, R.id.tv_search_time, R.id.tv_search_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvSearchBack.getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_search_serach_start:
                findTrip(REFRESH, namelike, orderby);
                break;
            case R.id.tv_search_default:
                setSelect(0);
                break;
            case R.id.tv_search_xiaoliang:
                setSelect(1);
                break;
            case R.id.tv_search_time:
                setSelect(2);
                break;
            case R.id.tv_search_price:
                setSelect(3);
                break;
        }
    }

    /**
     * 设置点击样式
     */
    private void setSelect(int select) {
        // All four tabs are first reset to the gray outline and gray text, so only the tapped tab
        // ends up with a red outline.
        tvSearchDefault.setBackgroundResource(R.drawable.bt_shape_radio_gray_line);
        tvSearchTime.setBackgroundResource(R.drawable.bt_shape_radio_gray_line);
        tvSearchXiaoliang.setBackgroundResource(R.drawable.bt_shape_radio_gray_line);
        tvSearchPrice.setBackgroundResource(R.drawable.bt_shape_radio_gray_line);
        tvSearchDefault.setTextColor(Color.parseColor("#999999"));
        tvSearchTime.setTextColor(Color.parseColor("#999999"));
        tvSearchXiaoliang.setTextColor(Color.parseColor("#999999"));
        tvSearchPrice.setTextColor(Color.parseColor("#999999"));

        // Example: the first tap on price sets orderby 4 with red text, the second sets 5 with
        // gray text but keeps the red outline, and the third gives 4 again. Default always sends
        // 0. Each tab keeps its own flag, so switching tabs does not reset the others.
        switch (select) {
            case 0: //默认
                orderby = 0;
                tvSearchDefault.setBackgroundResource(R.drawable.bt_shape_radio_red_line);
                tvSearchDefault.setTextColor(Color.parseColor("#f23030"));
                break;
            case 1: //销量
                tvSearchXiaoliang.setBackgroundResource(R.drawable.bt_shape_radio_red_line);
                if (isXiao) {
                    orderby = 6;
                    isXiao = false;
                    tvSearchXiaoliang.setTextColor(Color.parseColor("#f23030"));
                } else {
                    orderby = 7;
                    isXiao = true;
                    tvSearchXiaoliang.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case 2: //时间
                tvSearchTime.setBackgroundResource(R.drawable.bt_shape_radio_red_line);
                if (isTime) {
                    isTime = false;
                    orderby = 2;
                    tvSearchTime.setTextColor(Color.parseColor("#f23030"));
                } else {
                    orderby = 3;
                    isTime = true;
                    tvSearchTime.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case 3: //价格
                tvSearchPrice.setBackgroundResource(R.drawable.bt_shape_radio_red_line);
                if (isPrice) {
                    orderby = 4;
                    isPrice = false;
                    tvSearchPrice.setTextColor(Color.parseColor("#f23030"));
                } else {
                    orderby = 5;
                    isPrice = true;
                    tvSearchPrice.setTextColor(Color.parseColor("#999999"));
                }
                break;

        }
        //商品列表请求
        findTrip(REFRESH, namelike, orderby);
    }

    /**
     * 商品搜索列表请求
     *
     * @param type     1 刷新，2 加载更多
     * @param namelike
     * @param orderby
     */
    private void findTrip(int type, String namelike, int orderby) {
        // Example: a refresh followed by two load-mores sends start 1, then 2, then 3, each with
        // limit 10.
        Map<String, Object> map = new HashMap<>();

        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");
        } else {
            rmType = ONMORE;
            start++;
            map.put("start", start + "");
        }
        // Page size 10 matches the size check in onSuccess that detects the last page.
        map.put("limit", 10 + "");
        map.put("namelike", namelike + "");
        map.put("orderby", orderby + "");
        map.put("head", AppVersionUtils.getMap(mContext));
        // Tag 2 is what onSuccess, onFail and onError test to recognise this request.
        HttpManager.post(mContext, 2, Constact.base + "goods/getGoodslike.do", map, this);
    }


    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 2) {
            Log.e("liyunte", "result==" + result);
            // The response is parsed into a list of HomeActiviesBean; a null or empty list takes
            // the else branch below.
            RootBean<HomeActiviesBean> bean = RootBean.fromJson(result, HomeActiviesBean.class);

            if (bean.getData() == null || bean.getData().size() == 0) {

            }

            if (bean.getData() != null && bean.getData().size() > 0) {
                // A refresh replaces the list with the one from the response and re-adds the
                // footer, since an earlier last page may have removed it.
                if (rmType == REFRESH) {
                    activiesList.clear();
                    activiesList = bean.getData();
                    detailAdapter.setDataList(activiesList);
                    lrSearch.refreshComplete(10);
                    lAdapter.addFooterView(footerView);
                    detailAdapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    // Load-more appends. A page shorter than 10 items counts as the last one: for
                    // example, 7 items stop further loading and drop the footer.
                    activiesList.addAll(bean.getData());
                    detailAdapter.setDataList(activiesList);
                    lrSearch.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                    if (bean.getData().size() < 10) {
                        lrSearch.setNoMore(true);
                        lAdapter.removeFooterView();
                    }
                }
            } else {
                // An empty refresh empties the grid. An empty load-more ends paging, and start
                // keeps the page number that came back empty.
                if (rmType == REFRESH) {
                    activiesList.clear();
                    detailAdapter.setDataList(activiesList);
                    lrSearch.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    lrSearch.refreshComplete(10);
                    lAdapter.removeFooterView();
                    detailAdapter.notifyDataSetChanged();
                    lrSearch.setNoMore(true);
                }

            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Stops the loading indicator and steps a failed load-more page back; the list is left as it is.
        if (tag == 2) {
            // Example: a failed load of page 3 returns start to 2, so the next load-more asks for
            // page 3 again; a failed refresh leaves start at 1.
            if (rmType == ONMORE && start > 1) {
                start--;
            }
            lrSearch.refreshComplete(10);
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int tag) {
        // Same recovery as onFail, here for a request that ended in an error instead of a failure
        // response.
        if (tag == 2) {
            if (rmType == ONMORE && start > 1) {
                start--;
            }
            lrSearch.refreshComplete(10);
            detailAdapter.notifyDataSetChanged();
        }
    }
}
