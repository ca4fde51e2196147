/*
 * Shows the signed-in user's favorites as a paged list with pull-to-refresh and load-more, and
 * lets each entry be opened or removed. The first load and both gestures go through findTrip,
 * which posts a page request with tag 1. The onSuccess, onFail and onError callbacks then replace
 * or extend the shared list according to rmType. Deleting posts a tag 2 request, and its success
 * starts a fresh page-1 load, so the list is reloaded from the server rather than edited in place.
 * The callbacks read whatever start and rmType the most recent findTrip call left behind.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.CollectionAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.CollectionBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionActivity extends BaseActivity implements OnHttpCallBack {


    @BindView(R.id.collection_title)
    TitleView collectionTitle;
    @BindView(R.id.collection_listview)
    LRecyclerView collectionListview;
    /**
     * Holds the rows; recyclerViewAdapter wraps it to add the footer that is added and removed as
     * paging reaches the end.
     */
    private CollectionAdapter adapter;
    private LRecyclerViewAdapter recyclerViewAdapter;

    /**
     * Rows shown so far: replaced by the parsed page on refresh and appended to on load-more.
     */
    private List<CollectionBean> list = new ArrayList<>();
    /**
     * Page number sent as "start", beginning at 1; for example a refresh sends 1, two load-mores
     * then send 2 and 3, and a failed load-more steps it back by one.
     */
    private int start = 1;
    private final static int REFRESH = 1;   //标签用于刷新
    private final static int ONMORE = 2;    //标签用于加载更多
    /**
     * Mode of the latest page request, read by the callbacks to choose between replacing and
     * appending.
     */
    private int rmType;
    /**
     * Kept so the footer can be put back on refresh after it was removed at the end of the data.
     */
    private View footerView;
    @BindView(R.id.al_collection_no_collection)
    AutoLinearLayout alCollectionNoCollection;

    @Override
    public int getContentId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        collectionTitle.getTitleName().setText("我的收藏");
        collectionTitle.getTitleMore().setVisibility(View.GONE);
        StringUtils.setText(mContext,collectionTitle.getTitleBack());
        StringUtils.setText(mContext,collectionTitle.getTitleMore(), R.string.point);
        collectionListview.setLayoutManager(new LinearLayoutManager(mContext));

        collectionListview.setRefreshProgressStyle(22);//设置下拉刷新样式
        collectionListview.setLoadingMoreProgressStyle(22);
        collectionListview.setFooterViewColor(R.color.gray, R.color.gray, R.color.white);

        adapter = new CollectionAdapter(mContext);
        // The wrapper must exist before setAdapter below, since the list view is given the
        // wrapper, not the plain adapter.
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        collectionListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                findTrip(ONMORE);
            }
        });

        collectionListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                findTrip(REFRESH);
            }
        });


        collectionListview.setAdapter(recyclerViewAdapter);
        // Opening a row passes the goods' own seqid to the detail screen, while deleting passes
        // the favorite record's seqid, so these are two different ids.
        adapter.setOnClickListener(new CollectionAdapter.OnClickListener() {
            @Override
            public void onClick(View v, int position, CollectionBean goodsBean) {
                Intent intent = new Intent(mContext,CommodityDetailActivity.class);
                intent.putExtra("seqid",goodsBean.getGoods().getSeqid());
                startActivity(intent);
            }

            @Override
            public void onDelete(int code, CollectionBean goodsBean) {
                delete(goodsBean.getSeqid());
            }

        });

    }

    @Override
    public void initData() {

        // The first load runs in refresh mode, so it starts from page 1.
        findTrip(REFRESH);
    }

    //查找收藏夹
    private void findTrip(int type){
        // On refresh the counter resets to 1; on load-more it is incremented before sending. The
        // limit of 10 is the page size that onSuccess compares against to detect the last page,
        // and user_id comes from the stored "seqid" preference.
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
        map.put("limit","10");
        map.put("user_id", SharedPreferenceUtils.getFromSharedPreference(mContext,"seqid"));
        map.put("head", AppVersionUtils.getMap(mContext));
        // Tag 1 sends the reply to the list branch of the callbacks.
        HttpManager.post(mContext, 1, Constact.base + "sundry/searchFavorite.do", map, this);
    }

    private void delete(String seqid){
        Map<String, Object> map = new HashMap<>();
        map.put("seqid",seqid);
        map.put("head",AppVersionUtils.getMap(mContext));
        // Tag 2 sends the reply to the delete branch of onSuccess; onFail and onError ignore this
        // tag.
        HttpManager.post(mContext,2,Constact.base+"sundry/deleteFavorite.do",map,this);
    }

    @Override
    public void initEvent() {
        collectionTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
        // Depends on recyclerViewAdapter having been created in initView.
        footerView = recyclerViewAdapter.getFooterView();
    }


    @Override
    public void onSuccess(int tag, String result, Object position) {
        if (tag == 1) {
            Log.e("devlog","收藏夹=="+result);
            RootBean<CollectionBean> bean = RootBean.fromJson(result, CollectionBean.class);
            // A non-empty page is handled here; a null or empty data list falls to the else
            // branch.
            if (bean.getData() != null && bean.getData().size() > 0) {
                alCollectionNoCollection.setVisibility(View.GONE);
                if (rmType == REFRESH) {
                    list.clear();
                    // After this, list refers to the parsed page itself, so later load-more
                    // appends go into that object.
                    list = bean.getData();
                    adapter.setData(list);
                    // Restores the footer and re-enables load-more, because an earlier load-more
                    // may have removed the footer and set the no-more state.
                    recyclerViewAdapter.addFooterView(footerView);
                    collectionListview.setNoMore(false);
                    collectionListview.refreshComplete(10);//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                } else if (rmType == ONMORE) {

                    list.addAll(bean.getData());
                    adapter.setData(list);
                    collectionListview.refreshComplete(10);//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                    // A short page, for example 7 rows against a limit of 10, ends paging. A full
                    // page of exactly 10 leaves load-more open, so the next request may come back
                    // empty and end paging in the else branch.
                    if (bean.getData().size() < 10) {
                        //显示加载到底的提示
                        recyclerViewAdapter.removeFooterView();
                        collectionListview.setNoMore(true);
                    }
                }
            } else {
                // An empty refresh means there are no favorites, so the placeholder is shown and
                // the rows are cleared.
                if (rmType == REFRESH) {
                    alCollectionNoCollection.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.setData(list);
                    collectionListview.refreshComplete(10);//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                } else if (rmType == ONMORE) {
                    collectionListview.refreshComplete(10);//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                    recyclerViewAdapter.removeFooterView();
                    collectionListview.setNoMore(true);
                }
            }
        }else if (tag == 2){
            ToastUtils.showToastShort(mContext,"删除成功");
            findTrip(REFRESH);
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag == 1) {
            // Undoes the increment from findTrip so a retry asks for the same page; for example,
            // if page 3 fails, start goes back to 2 and the next load-more requests 3 again.
            if (rmType == ONMORE) {
                start--;
            }
            // The placeholder appears only when nothing is on screen, so existing rows stay
            // visible after a failed request.
            if (list.isEmpty()) {
                alCollectionNoCollection.setVisibility(View.VISIBLE);
            }
            collectionListview.refreshComplete(10);//刷新结束
            adapter.notifyDataSetChanged();//通知adapter数据改变
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 1) {
            // Network errors get the same recovery as onFail: roll back the page and end the
            // loading indicator.
            if (rmType == ONMORE) {
                start--;
            }
            if (list.isEmpty()) {
                alCollectionNoCollection.setVisibility(View.VISIBLE);
            }
            collectionListview.refreshComplete(10);//刷新结束
            adapter.notifyDataSetChanged();//通知adapter数据改变
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in this activity's window, so it follows super.onCreate; a
        // missing id makes the lookup throw.
        ButterKnife.bind(this);
    }
}
