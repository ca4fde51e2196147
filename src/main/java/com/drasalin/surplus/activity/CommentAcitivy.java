/*
 * Shows the comments for one goods item as a paged list with pull-to-refresh and load-more.
 * initView reads the goods id from the launching intent, and findTrip sends that id with every
 * page request. Replies come back to onSuccess, onFail or onError with tag 1, which replace or
 * extend the shared list according to rmType. Paging uses a start counter that begins at 1, with a
 * fixed limit of 10, and the counter is stepped back when a load-more fails.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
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
import com.drasalin.surplus.adapter.CommentAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.PingBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.StringUtils;
import com.drasalin.surplus.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAcitivy extends BaseActivity implements OnHttpCallBack {


    @BindView(R.id.comment_title)
    TitleView commentTitle;
    @BindView(R.id.comment_recyclerview)
    LRecyclerView commentRecyclerview;
    @BindView(R.id.comment_all)
    TextView commentAll;

    private final static int REFRESH = 1;   //标签用于刷新
    private final static int ONMORE = 2;    //标签用于加载更多
    /**
     * Page sent as "start": reset to 1 on refresh, incremented on load-more, and decremented again
     * when that load-more fails.
     */
    private int start = 1;
    /**
     * Mode of the latest page request, used by onSuccess to choose between replacing and
     * appending.
     */
    private int rmType;
    private CommentAdapter commentAdapter;
    private LRecyclerViewAdapter adapter;
    private List<PingBean> list = new ArrayList<>();
    private View footerView;
    /**
     * Read once from the intent and passed to every findTrip call.
     */
    private int goods_id;

    @Override
    public int getContentId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        commentTitle.getTitleName().setText("评论");
        StringUtils.setText(mContext, commentTitle.getTitleBack());
        StringUtils.setText(this, commentTitle.getTitleMore(), R.string.point);
        initReceiverData();
        initRcyclerview();
    }

    private void initReceiverData() {
        Intent intent = getIntent();
        // getIntExtra returns 0 when the intent has no int under this key, so the request then
        // carries goods_id "0".
        goods_id = intent.getIntExtra("goods_id;", 0);
    }

    private void initRcyclerview() {
        commentRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        commentRecyclerview.setRefreshProgressStyle(22);//设置下拉刷新样式
        commentRecyclerview.setLoadingMoreProgressStyle(22);
        commentRecyclerview.setFooterViewColor(R.color.gray,R.color.gray, R.color.white);

        commentAdapter = new CommentAdapter(mContext);
        adapter = new LRecyclerViewAdapter(commentAdapter);
        // The list view gets the wrapper, which supplies the footer that the callbacks add and
        // remove.
        commentRecyclerview.setAdapter(adapter);

        //加载更多方法设置
        commentRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                findTrip(ONMORE, goods_id);
            }
        });

        commentRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                findTrip(REFRESH, goods_id);
            }
        });
    }

    @Override
    public void initData() {
        // Depends on the wrapper adapter created in initRcyclerview, which initView calls.
        footerView = adapter.getFooterView();
        findTrip(REFRESH, goods_id);
    }

    @Override
    public void initEvent() {
        commentTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v, boolean isback) {
                if (isback) {
                    finish();
                }
            }
        });
    }

    //查询评论
    private void findTrip(int type, int goods_id) {
        // On refresh the counter resets to 1; otherwise it is incremented before sending. For
        // example, a refresh sends 1 and the next two load-mores send 2 and 3.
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
        map.put("limit", "10");
        map.put("goods_id",goods_id+"");
        map.put("head", AppVersionUtils.getMap(mContext));
        HttpManager.post(mContext, 1, Constact.base+"sundry/getGoodsComment.do", map, this);
    }



    @OnClick({R.id.comment_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_all:
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("devlog","CommentActivity.result=="+result);
        if (tag == 1) {
            RootBean<PingBean> bean = RootBean.fromJson(result, PingBean.class);
            // A non-empty page is handled here; a null or empty data list falls to the else
            // branch.
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (rmType == REFRESH) {
                    list.clear();
                    list = bean.getData();
                    commentAdapter.setDataList(list);
                    commentRecyclerview.setNoMore(false);
                    // Re-enables load-more and restores the footer that an earlier load-more may
                    // have removed at the end of the data.
                    adapter.addFooterView(footerView);
                    // Passes the total number of rows now held, not the size of this page.
                    commentRecyclerview.refreshComplete(list.size());//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                } else if (rmType == ONMORE) {
                    list.addAll(bean.getData());
                    commentAdapter.setDataList(list);
                    commentRecyclerview.refreshComplete(list.size());//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                    // A page shorter than the limit of 10 ends paging; a full page leaves
                    // load-more open, so the next reply may be empty.
                    if (bean.getData().size() < 10) {
                        //显示加载到底的提示
                        adapter.removeFooterView();
                        commentRecyclerview.setNoMore(true);
                    }
                }
            } else {
                // An empty refresh clears any rows left from before.
                if (rmType == REFRESH) {
                    list.clear();
                    commentAdapter.setDataList(list);
                    commentRecyclerview.refreshComplete(list.size());//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                } else if (rmType == ONMORE) {
                    commentRecyclerview.refreshComplete(list.size());//刷新结束
                    adapter.notifyDataSetChanged();//通知adapter数据改变
                    adapter.removeFooterView();
                    commentRecyclerview.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        if (tag == 1) {
            // Undoes the increment from findTrip so the next load-more asks for the same page
            // again.
            if (rmType == ONMORE) {
                start--;
            }
            commentRecyclerview.refreshComplete(10);//刷新结束
            adapter.notifyDataSetChanged();//通知adapter数据改变
        }
    }

    @Override
    public void onError(int tag) {
        if (tag == 1) {
            // Network errors get the same rollback and end of the loading indicator as onFail.
            if (rmType == ONMORE) {
                start--;
            }
            commentRecyclerview.refreshComplete(10);//刷新结束
            adapter.notifyDataSetChanged();//通知adapter数据改变
        }
    }

}
