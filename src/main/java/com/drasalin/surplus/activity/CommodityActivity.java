/*
 * Shows a horizontal strip of category tabs above a two-column, paged grid of goods for the
 * selected tab. Intent extras supply the parent category (uplevel), the starting tab index, a
 * title and a flag. initData asks for the child categories (tag 1), and that reply picks the
 * starting tab's seqid and asks for page 1 of its goods (tag 2). Tab clicks and pull-to-refresh
 * reset paging to page 1 and load-more advances it, while the shared start and rmType fields tell
 * onSuccess whether to replace or append. Failed goods requests roll the page counter back.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.CommodityCategrayAdapter;
import com.drasalin.surplus.adapter.CommodityDetailAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.bean.HomeActiviesBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.MyPopupWindows;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精品推荐
 */

public class CommodityActivity extends BaseActivity implements OnHttpCallBack{

    @BindView(R.id.commodity_title)
    TitleView commodityTitle;
    @BindView(R.id.commodity_indecator)
    RecyclerView commodityIndecator;
    @BindView(R.id.commodity_lrecycler)
    LRecyclerView commodityLrecycler;
    private MyPopupWindows morePop;
    private LRecyclerViewAdapter lAdapter;
    /**
     * REFRESH and ONMORE are the two modes findTrip accepts; the mode of the last request sent is
     * kept in rmType so the reply can be handled the same way.
     */
    private static final int REFRESH = 1; // 刷新
    private static final int ONMORE = 2; //加载更多
    private View footerView;
    private List<HomeActiviesBean> activiesList = new ArrayList<>();
    private String uplevel;
    private CommodityCategrayAdapter adapter;
    private List<CategoryBean> list = new ArrayList<>();
    private CommodityDetailAdapter detailAdapter;
    private String name;
    /**
     * Holds the tab index from the intent at first; after the category reply or a tab click it
     * holds a category seqid instead, which findTrip sends as category_id.
     */
    private int refresh_secord;
    private int rmType;
    /**
     * One-based page number sent with each goods request: reset to 1 on refresh, raised before a
     * load-more and lowered again when that load-more fails.
     */
    private int start = 1;
    /**
     * Only the value 5 makes imgMedicalGoods visible, checked when the category reply arrives.
     */
    private int is_dg;
    @BindView(R.id.iv_medical_goods)
    ImageView imgMedicalGoods;

    @Override
    public int getContentId() {
        return R.layout.activity_commodity;
    }

    @Override
    public void initView() {
        // initReceiverData must run before initIndecator, because the tab adapter's first
        // highlighted position is read from refresh_secord; initDetailView creates lAdapter, which
        // initEvent needs for its footer view.
        commodityTitle.getTitleName().setText("精品推荐");
        StringUtils.setText(mContext, commodityTitle.getTitleMore(), R.string.point);
        StringUtils.setText(mContext, commodityTitle.getTitleBack());
        initReceiverData();
        initPopMore();
        initIndecator();
        initDetailView();
    }

    @Override
    public void initData() {
        // Without an uplevel extra no category request is sent, so neither tabs nor goods are
        // loaded.
        if (StringUtils.isNotEmpty(uplevel)) {
            getSecondary(uplevel);
        }
    }

    private void initPopMore() {
        // The callback receives the inflated popup view and wires its two entries, each of which
        // opens a screen and then dismisses the popup.
        morePop = new MyPopupWindows(mContext, R.layout.pop_more_no_share);
        morePop.setMyCallBack(new MyPopupWindows.MyCallBack() {
            @Override
            public void func(View view) {
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.ly_pop_more_all);
                LinearLayout ly_pop_more_news = (LinearLayout) view.findViewById(R.id.ly_pop_more_news);
                LinearLayout ly_pop_more_home = (LinearLayout) view.findViewById(R.id.ly_pop_more_home);
                ly_pop_more_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewsActivity.class));
                        morePop.dismiss();
                    }
                });
                ly_pop_more_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, MainActivity.class));
                        morePop.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public void initEvent() {
        commodityTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // The back button closes the screen; the other title button drops the popup below
                // itself.
                if (isback) {
                    finish();
                } else {
                    morePop.showAsDrop(commodityTitle.getTitleMore());
                }
            }
        });
        footerView = lAdapter.getFooterView();
    }

    private void initReceiverData() {
        // The name extra, when present, replaces the default title set in initView.
        uplevel = getIntent().getStringExtra("uplevel");
        is_dg = getIntent().getIntExtra("is_dg", 0);
        name = getIntent().getStringExtra("name");
        if (StringUtils.isNotEmpty(name)) {
            commodityTitle.getTitleName().setText(name);
        }
        refresh_secord = getIntent().getIntExtra("refresh_secord", 0);

    }

    private void initIndecator() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commodityIndecator.setLayoutManager(layoutManager);
        adapter = new CommodityCategrayAdapter(mContext);
        commodityIndecator.setAdapter(adapter);
        // Highlights the intent's tab index before any category data has arrived.
        adapter.refreshViewByPosition(refresh_secord);
        adapter.setOnClickDeleterListener(new CommodityCategrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CategoryBean bean) {
                // A tab click switches to that category and reloads page 1; the seqid must be
                // numeric or parseInt throws NumberFormatException.
                refresh_secord = Integer.parseInt(bean.getSeqid());
                Log.e("CommodityTag", "refresh_code========================" + refresh_secord);
                findTrip(REFRESH, refresh_secord);
            }
        });



    }

    private void initDetailView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanCount(2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        commodityLrecycler.setLayoutManager(gridLayoutManager);
        commodityLrecycler.setRefreshProgressStyle(22);
        commodityLrecycler.setLoadingMoreProgressStyle(22);
        commodityLrecycler.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);
        detailAdapter = new CommodityDetailAdapter(mContext);
        lAdapter = new LRecyclerViewAdapter(detailAdapter);
        commodityLrecycler.setAdapter(lAdapter);
        detailAdapter.setOnClickDeleterListener(new CommodityDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, HomeActiviesBean bean) {
                Intent intent = new Intent(CommodityActivity.this, CommodityDetailActivity.class);
                intent.putExtra("seqid", bean.getSeqid());
                startActivity(intent);
            }
        });
        // Load-more and pull-to-refresh both request the category currently held in
        // refresh_secord.
        commodityLrecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                findTrip(ONMORE, refresh_secord);
            }
        });
        commodityLrecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                findTrip(REFRESH, refresh_secord);

            }
        });

    }


    /**
     * Tag 1 routes the reply to the tab-handling branch of onSuccess.
     */
    private void getSecondary(String uplevel) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("uplevel", "" + uplevel);
        HttpManager.post(mContext, 1, Constact.base + "goods/getSecondary.do", map, this);
    }

    /**
     * Builds a request for 10 goods of one category, tagged 2. Example: a refresh sends start 1,
     * then two load-mores send start 2 and start 3.
     */
    private void findTrip(int type, int category_id) {
        Map<String, Object> map = new HashMap<>();
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", "" + start);
        } else {
            rmType = ONMORE;
            start = start + 1;
            map.put("start", "" + start);
        }
        map.put("limit", "10");
        map.put("category_id", category_id + "");
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 2, Constact.base + "goods/getGoodsBySec.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("CommodityTag", "CommodityAcitivy===" + result);
        if (tag == 1) {
            RootBean<CategoryBean> bean = RootBean.fromJson(result, CategoryBean.class);
            // A reply without a data list leaves the tabs as they are; the tab adapter cannot
            // hold null.
            if (bean.getData() == null) {
                return;
            }
            list = bean.getData();
            adapter.setDataList(list);
            // The intent index is used only when it falls inside the returned list: index 2 with
            // five categories takes the third one's seqid and loads its goods, while with two
            // categories no goods request is sent and refresh_secord keeps the raw index.
            if (list.size() > refresh_secord) {
                refresh_secord = Integer.parseInt(list.get(refresh_secord).getSeqid());
                if(is_dg == 5){
                    imgMedicalGoods.setVisibility(View.VISIBLE);
                }else {
                    imgMedicalGoods.setVisibility(View.GONE);
                }

                findTrip(REFRESH, refresh_secord);
            }
        } else if (tag == 2) {
            RootBean<HomeActiviesBean> bean = RootBean.fromJson(result, HomeActiviesBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {//有数据
                // A refresh reply replaces the whole grid and re-enables load-more.
                if (commodityLrecycler != null && rmType == REFRESH) {
                    activiesList.clear();
                    // activiesList now refers to the reply's list, so later pages are appended
                    // into it.
                    activiesList = bean.getData();
                    detailAdapter.setDataList(activiesList);
                    commodityLrecycler.refreshComplete(10);
                    commodityLrecycler.setNoMore(false);
                    detailAdapter.notifyDataSetChanged();
                } else if (commodityLrecycler != null && rmType == ONMORE) {
                    activiesList.addAll(bean.getData());
                    detailAdapter.setDataList(activiesList);
                    commodityLrecycler.refreshComplete(activiesList.size());
                    detailAdapter.notifyDataSetChanged();
                    if (bean.getData().size() < 10) {
                        commodityLrecycler.setNoMore(true);
                    }
                }

            } else {
                // An empty refresh reply clears the grid; an empty load-more reply marks the end,
                // and start is not rolled back in that case.
                if (commodityLrecycler != null && rmType == REFRESH) {
                    activiesList.clear();
                    detailAdapter.setDataList(activiesList);
                    commodityLrecycler.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                } else if (commodityLrecycler != null && rmType == ONMORE) {
                    commodityLrecycler.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                    commodityLrecycler.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only goods requests are handled. A failed load-more lowers start so the next attempt
        // asks for the same page again: start 3 fails, drops to 2, and the next load-more sends 3.
        if (tag == 2) {
            if (rmType == ONMORE) {
                start = start - 1;
            }
            commodityLrecycler.refreshComplete(10);
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int tag) {
        // Same rollback as onFail, so a network error and a failure reply leave paging in the same
        // state.
        if (tag == 2) {
            if (rmType == ONMORE) {
                start = start - 1;
            }
            commodityLrecycler.refreshComplete(10);
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the same space on all four sides of every item, so two neighbouring items end up twice
     * that space apart.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

}
