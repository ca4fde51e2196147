/*
 * Shows a pull-to-refresh, load-more list of categories for the county id passed in the intent,
 * under a header image. initView builds the header, then the list, then posts the first page
 * request. Every request goes through getCateGroupByDg with tag 1, and the reply comes back to
 * onSuccess, onFail or onError on this activity. The fields start and rmType carry the page number
 * and the kind of request in flight between those calls, and list holds every loaded row for the
 * adapter.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.DaiGouAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.DaiGouBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaiGouActivity extends BaseActivity implements OnHttpCallBack {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.classification_se)
    TextView classificationSe;
    @BindView(R.id.classification_search)
    AutoLinearLayout classificationSearch;
    @BindView(R.id.daigou_recyclerview)
    LRecyclerView daigouRecyclerview;
    /**
     * Inflated once in initHeader and added to the list adapter as its header row, so it must
     * exist before initRecyclerView runs.
     */
    private View header;
    private ImageView iv_daigou_xc;

    private DaiGouAdapter daiGouAdapter;
    private LRecyclerViewAdapter adapter;
    /**
     * 1-based page number sent as "start"; a refresh resets it to 1 and each load-more request
     * adds one.
     */
    private int start = 1;
    private static final int REFRESH = 1;
    private static final int ONMORE = 2;
    /**
     * Kind of the latest request, REFRESH or ONMORE, which the callbacks read to choose between
     * replacing and appending rows.
     */
    private int rmType;
    private List<DaiGouBean.DataBean> list = new ArrayList<>();
    private String countyid;
    private String category_pc_logo;

    @Override
    public int getContentId() {
        return R.layout.activity_daigou;
    }

    @Override
    public void initView() {
        // The header must be built before initRecyclerView adds it, and countyid must be read
        // before the first request, which sends it as "seqid".
        initHeader();
        countyid = getIntent().getStringExtra("countyid");
        StringUtils.setText(mContext, tvBack);
        StringUtils.setText(mContext, classificationSe);
        initRecyclerView();
        getCateGroupByDg(REFRESH);
    }

    private void initRecyclerView() {
        daigouRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        daigouRecyclerview.setRefreshProgressStyle(22);
        daigouRecyclerview.setLoadingMoreProgressStyle(22);
        daigouRecyclerview.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);

        daiGouAdapter = new DaiGouAdapter(mContext);
        adapter = new LRecyclerViewAdapter(daiGouAdapter);
        adapter.addHeaderView(header);
        daigouRecyclerview.setAdapter(adapter);
        //设置下拉刷新
        daigouRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCateGroupByDg(REFRESH);
            }
        });
        daigouRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCateGroupByDg(ONMORE);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void initHeader() {
        // Inflating against a throwaway LinearLayout with attach set to false lets the header keep
        // its layout params without being added to that parent.
        header = LayoutInflater.from(mContext).inflate(R.layout.layout_daigou_header, new LinearLayout(mContext), false);
        iv_daigou_xc = (ImageView) header.findViewById(R.id.iv_daigou_xc);
        // No reply has arrived yet at this point, so category_pc_logo is still null and the
        // bundled drawable is shown until onSuccess loads a picture.
        if (category_pc_logo != null && !category_pc_logo.equals("")) {
            Picasso.with(mContext).load(category_pc_logo).into(iv_daigou_xc);
        } else {
            iv_daigou_xc.setImageResource(R.drawable.daigouxc);
        }
    }

    /**
     * Builds one page request of 10 rows. Example: after pages 1 and 2 are shown, start is 2; a
     * load-more call sends start "3", while a pull-to-refresh sends "1" again.
     */
    private void getCateGroupByDg(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        if (type == REFRESH) {
            start = 1;
            rmType = REFRESH;
            map.put("start", start + "");
        } else {
            rmType = ONMORE;
            start++;
            map.put("start", start + "");
        }
        map.put("limit", 10 + "");
        map.put("seqid", countyid);

        HttpManager.post(mContext, 1, Constact.base + "goods/getCateGroupByDg.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            RootBean<DaiGouBean.DataBean> bean = RootBean.fromJson(result, DaiGouBean.DataBean.class);
            if (bean.getData() != null && bean.getData().size() > 0) {
                // Stored and applied to the header image first set in initHeader.
                category_pc_logo = bean.getData().get(0).getBg_pic();
                if (category_pc_logo != null && !category_pc_logo.equals("")) {
                    Picasso.with(mContext).load(category_pc_logo).into(iv_daigou_xc);
                }
                // A refresh swaps in the returned list as the new contents and calls
                // setNoMore(false), so load-more works again after an earlier end of data.
                if (rmType == REFRESH) {
                    list.clear();
                    list = bean.getData();
                    daiGouAdapter.setData(list);
                    if (list != null) {
                        daigouRecyclerview.refreshComplete(list.size());
                    }
                    daigouRecyclerview.setNoMore(false);
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData());
                    daiGouAdapter.setData(list);
                    daigouRecyclerview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                    // A page shorter than the limit of 10 is taken as the last one, so further
                    // load-more calls stop.
                    if (bean.getData().size() < 10) {
                        daigouRecyclerview.setNoMore(true);
                    }
                }
            } else {
                // An empty reply on refresh empties the list; on load-more it only marks the end
                // of data and keeps the rows already shown.
                if (rmType == REFRESH) {
                    list.clear();
                    daiGouAdapter.setData(list);
                    daigouRecyclerview.refreshComplete(list.size());
                    adapter.notifyDataSetChanged();
                } else if (rmType == ONMORE) {
                    daigouRecyclerview.refreshComplete(list.size());
                    daiGouAdapter.notifyDataSetChanged();
                    daigouRecyclerview.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        finishFailedLoad(tag);
    }

    @Override
    public void onError(int tag) {
        finishFailedLoad(tag);
    }

    /**
     * Stops the spinner for a failed tag 1 request. A failed load-more takes start back one step,
     * so the next attempt asks for the same page: start 3 failing returns to 2, and the retry
     * sends 3 again.
     */
    private void finishFailedLoad(int tag) {
        if (tag == 1) {
            if (rmType == ONMORE) {
                start--;
            }
            daigouRecyclerview.refreshComplete(list.size());
        }
    }

    @OnClick({R.id.tv_back, R.id.classification_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.classification_search:
                startActivity(new Intent(mContext, SearchOneActivity.class));
                break;
        }
    }
}
