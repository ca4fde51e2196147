/*
 * Shows the goods of one second-level category in a two-column pull-to-refresh grid, with the
 * sibling categories as a horizontal tab row above it. initData asks for the categories under the
 * "uplevel" id from the intent (tag 1). That reply fills the tabs and starts the first goods
 * request (tag 2) for the tab chosen by the "refresh_secord" extra. Tab clicks, pull-to-refresh
 * and load-more all go through findTrip, whose replies page the grid through start, rmType and
 * activiesList. initView must run before initEvent, because initEvent reads the footer of the grid
 * adapter that initDetailView creates.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.CommodityCategrayAdapter;
import com.drasalin.surplus.adapter.CommodityDetailAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.CategoryBean;
import com.drasalin.surplus.bean.CommodityDetailBean;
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

public class DaiGouCommodityActivity extends BaseActivity implements OnHttpCallBack {


    @BindView(R.id.daigou_commodity_title)
    TitleView daigouCommodityTitle;
    @BindView(R.id.daigou_commodity_indecator)
    RecyclerView daigouCommodityIndecator;
    @BindView(R.id.daigou_commodity_lrecycler)
    LRecyclerView daigouCommodityLrecycler;
    /**
     * Rows shown in the grid; a refresh replaces it with the reply's list and a load-more appends
     * to it.
     */
    private List<HomeActiviesBean> activiesList = new ArrayList<>();
    private String uplevel;
    private String name;
    /**
     * Menu shown under the title's more button, with entries for the news screen and the main
     * screen.
     */
    private MyPopupWindows morePop;

    @Override
    public int getContentId() {
        return R.layout.activity_daigou_commodity;
    }

    @Override
    public void initView() {
        // Default title, replaced in initReceiverData when the intent carries a non-empty "name".
        daigouCommodityTitle.getTitleName().setText("精品推荐");
        StringUtils.setText(mContext, daigouCommodityTitle.getTitleMore(), R.string.point);
        StringUtils.setText(mContext, daigouCommodityTitle.getTitleBack());
        // Must run before initIndecator, which highlights the tab at the refresh_secord position
        // read here.
        initReceiverData();
        initPopMore();
        initIndecator();
        initDetailView();
    }

    @Override
    public void initData() {
        // Without an uplevel id no category request is made, so neither tabs nor goods load on
        // their own.
        if (StringUtils.isNotEmpty(uplevel)) {
            getSecondary(uplevel);
        }
    }

    public void initPopMore() {
        morePop = new MyPopupWindows(mContext, R.layout.pop_more_no_share);
        morePop.setMyCallBack(new MyPopupWindows.MyCallBack() {

            @Override
            public void func(View view) {
                LinearLayout layout = (LinearLayout) view
                        .findViewById(R.id.ly_pop_more_all);
                LinearLayout ly_pop_more_news = (LinearLayout) view
                        .findViewById(R.id.ly_pop_more_news);
                LinearLayout ly_pop_more_home = (LinearLayout) view
                        .findViewById(R.id.ly_pop_more_home);
                // Each entry starts its screen and then dismisses the menu.
                ly_pop_more_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                NewsActivity.class);
                        DaiGouCommodityActivity.this.startActivity(intent);
                        morePop.dismiss();
                    }
                });
                ly_pop_more_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                MainActivity.class);
                        DaiGouCommodityActivity.this.startActivity(intent);
                        morePop.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void initEvent() {
        daigouCommodityTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                // isback is true for the back control, which closes the screen; any other title
                // click opens the menu under the more button.
                if (isback) {
                    finish();
                } else {
                    morePop.showAsDrop(daigouCommodityTitle.getTitleMore());
                }
            }
        });
        footerView = lAdapter.getFooterView();
    }

    public void initReceiverData() {
        uplevel = getIntent().getStringExtra("uplevel");
        name = getIntent().getStringExtra("name");
        if (StringUtils.isNotEmpty(name)) {
            daigouCommodityTitle.getTitleName().setText(name);
        }
        // Starts as a tab position, default 0; after the category reply or a tab click, it holds
        // the chosen category's numeric seqid instead.
        refresh_secord = getIntent().getIntExtra("refresh_secord", 0);
    }

    private CommodityCategrayAdapter adapter;
    private List<CategoryBean> list = new ArrayList<>();

    public void initIndecator() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        daigouCommodityIndecator.setLayoutManager(layoutManager);
        adapter = new CommodityCategrayAdapter(mContext);
        daigouCommodityIndecator.setAdapter(adapter);
        // Highlights the tab at the starting position before any tabs are loaded.
        adapter.refreshViewByPosition(refresh_secord);
        adapter.setOnClickDeleterListener(new CommodityCategrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CategoryBean bean) {
                // The seqid must be numeric, as Integer.parseInt throws otherwise.
                // setNoMore(false) re-enables load-more, which a previous category may have ended,
                // before page 1 of the new category is requested.
                refresh_secord = Integer.parseInt(bean.getSeqid());
                daigouCommodityLrecycler.setNoMore(false);
                findTrip(REFRESH, refresh_secord);

            }
        });
    }

    private int start = 1;//开始位置的索引
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    private int rmType;
    private List<CommodityDetailBean> detailBeenList = new ArrayList<>();
    private CommodityDetailAdapter detailAdapter;
    private LRecyclerViewAdapter lAdapter;
    /**
     * Either a tab index or a category id depending on the stage (see initReceiverData); refresh
     * and load-more pass it to findTrip as category_id.
     */
    private int refresh_secord;
    private View footerView;

    public void initDetailView() {
        // Two columns; the setSpanCount call repeats the constructor's value.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanCount(2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        daigouCommodityLrecycler.setLayoutManager(gridLayoutManager);
        daigouCommodityLrecycler.setRefreshProgressStyle(22);
        daigouCommodityLrecycler.setLoadingMoreProgressStyle(22);
        daigouCommodityLrecycler.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);

        detailAdapter = new CommodityDetailAdapter(mContext);
        lAdapter = new LRecyclerViewAdapter(detailAdapter);
        daigouCommodityLrecycler.setAdapter(lAdapter);
        // A tapped product opens CommodityDetailActivity with that product's seqid.
        detailAdapter.setOnClickDeleterListener(new CommodityDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, HomeActiviesBean bean) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("seqid", bean.getSeqid());
                startActivity(intent);
            }
        });
        daigouCommodityLrecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                findTrip(ONMORE, refresh_secord);
            }
        });
        daigouCommodityLrecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                findTrip(REFRESH, refresh_secord);
            }
        });
    }

    /**
     * Posts with tag 1; onSuccess turns the reply into the tab row.
     */
    public void getSecondary(String uplevel) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("uplevel", "" + uplevel);//一级标签ID
        HttpManager.post(mContext, 1, Constact.base + "goods/getSecondaryDg.do", map, this);
    }

    /**
     * Posts with tag 2 for one page of 10 goods in category_id. Example: with start at 1, a
     * load-more sends start "2" and a refresh sends "1".
     */
    public void findTrip(int type, int category_id) {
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
        //每页显示的数量
        map.put("limit", 10 + "");
        map.put("category_id", "" + category_id);
        map.put("head", AppVersionUtils.getMap(mContext));

        HttpManager.post(mContext, 2, Constact.base + "goods/getGoodsBySec.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("zlg", "DaiGouCommodityAcitivy===" + result);
        if (tag == 1) {
            RootBean<CategoryBean> bean = RootBean.fromJson(result, CategoryBean.class);
            // A reply without a data list leaves the tabs as they are; the tab adapter cannot
            // hold null.
            if (bean.getData() == null) {
                return;
            }
            // Example: with refresh_secord 2 and five categories returned, the third tab's seqid
            // becomes the current category and its first page is requested; with only two
            // categories, no goods request is made.
            list = bean.getData();
            adapter.setDataList(list);
            if (list.size() > refresh_secord) {
                refresh_secord = Integer.parseInt(list.get(refresh_secord).getSeqid());
                findTrip(REFRESH, refresh_secord);
            }
        } else if (tag == 2) {
            RootBean<HomeActiviesBean> bean = RootBean.fromJson(result, HomeActiviesBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // A refresh replaces activiesList with the reply's list, so later load-more pages
                // are appended to that list.
                if (rmType == REFRESH) {
                    activiesList.clear();
                    activiesList = bean.getData();
                    detailAdapter.setDataList(activiesList);
                    daigouCommodityLrecycler.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    activiesList.addAll(bean.getData());
                    detailAdapter.setDataList(activiesList);
                    daigouCommodityLrecycler.refreshComplete(activiesList.size());
                    detailAdapter.notifyDataSetChanged();
                    // A page with fewer than 10 rows is treated as the last one, which stops
                    // further load-more calls.
                    if (bean.getData().size() < 10) {
                        daigouCommodityLrecycler.setNoMore(true);
                    }
                }
            } else {
                // An empty refresh clears the grid; an empty load-more keeps the rows and marks
                // the end of data.
                if (rmType == REFRESH) {
                    activiesList.clear();
                    detailAdapter.setDataList(activiesList);
                    daigouCommodityLrecycler.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    daigouCommodityLrecycler.refreshComplete(10);
                    detailAdapter.notifyDataSetChanged();
                    daigouCommodityLrecycler.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only goods requests are handled; a failed category request leaves the tabs as they were.
        // A failed load-more moves start back one page, so the next attempt asks for the same page
        // again.
        if (tag == 2) {
            if (rmType == ONMORE) {
                start--;
            }
            daigouCommodityLrecycler.refreshComplete(10);
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int tag) {
        // Same recovery as onFail, for a request that ended in an error instead of a failure
        // reply.
        if (tag == 2) {
            if (rmType == ONMORE) {
                start--;
            }
            daigouCommodityLrecycler.refreshComplete(10);
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives every item the same inset on all four sides, so two neighbouring items end up twice
     * space apart; with space 8 that is 16 pixels between them.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
