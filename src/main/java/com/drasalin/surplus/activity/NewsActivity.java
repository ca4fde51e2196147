/*
 * Shows the member's message list and sends requests to load it, delete one message, mark one
 * message read and mark all messages read. Each request goes through HttpManager.post with an
 * integer tag: 1 loads the list, 2 deletes, 3 marks one read and 4 marks all read. This activity
 * is the callback for every request, and onSuccess switches on the tag. Delete and mark-all
 * replies trigger a fresh list load. Mark-one changes the local mList in place, using the position
 * that was sent with the request.
 */
package com.drasalin.surplus.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasalin.surplus.R;
import com.drasalin.surplus.adapter.NewsAdapter;
import com.drasalin.surplus.base.BaseActivity;
import com.drasalin.surplus.bean.PushNewsBean;
import com.drasalin.surplus.bean.ResultDataBean;
import com.drasalin.surplus.bean.RootBean;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.http.HttpManager;
import com.drasalin.surplus.http.OnHttpCallBack;
import com.drasalin.surplus.util.AppVersionUtils;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.drasalin.surplus.util.ToastUtils;
import com.drasalin.surplus.view.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity implements OnHttpCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ignore_unread)
    TextView tvIgnoreUnread;
    @BindView(R.id.news_recyclerview)
    RecyclerView newsRecyclerview;
    /**
     * Replaced as a whole by each tag 1 reply. The tag 3 branch reads it by index, so it must
     * still be the list that the tapped position came from.
     */
    private List<PushNewsBean> mList = new ArrayList<>();
    private NewsAdapter newsAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        newsRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        newsAdapter = new NewsAdapter(this);
        newsRecyclerview.setAdapter(newsAdapter);
        // When the user starts dragging the list, any row left swiped open is closed through the
        // shared SwipeLayoutManager instance.
        newsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //关闭单个子元素滑动删除布局
                    SwipeLayoutManager.getInstance().closeCurrentLayout();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The list is loaded from the server as a tag 1 request each time initData runs.
        messageModule();
    }

    //接收极光推送跳转的消息
    private void getPushMsgData() {
        String newsTitle = getIntent().getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String newsContent = getIntent().getStringExtra("cn.jpush.android.ALERT");
        String newsTime = getIntent().getStringExtra("time");
        // msg_state starts at 0, the value the tag 3 branch replaces with 1 once a message is
        // marked read.
        PushNewsBean bean = new PushNewsBean();
        bean.setMsg_state(0);
        bean.setMessage_title(newsTitle);
        bean.setMessage_content(newsContent);
        bean.setPublish_date(newsTime);
        mList.add(bean);
        newsAdapter.setDataList(mList);
    }

    @Override
    public void initEvent() {

    }

    //拉取消息列表
    private void messageModule() {
        // Every request carries the AppVersionUtils head map and the member id stored under
        // "seqid".
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        HttpManager.post(mContext, 1, Constact.base + "message/getMsgModuleList.do", map, this);
    }

    //删除单条新闻
    public void deletePushNews(int msgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("msg_id", msgId);
        // Tag 2: a successful reply reloads the list, and a failure or network error shows a
        // toast.
        HttpManager.post(mContext, 2, Constact.base + "message/deleteReadMsg.do", map, this);
    }

    /**
     * Position of the message whose mark-read reply was handled last; it is set only in the tag 3
     * branch.
     */
    private int clickPosition;

    //将单条新闻设置为已读
    public void setSingleNewsReaded(int msgId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        map.put("msg_id", msgId);
        // The tapped position travels with the request and comes back to the tag 3 branch of
        // onSuccess, so each reply acts on its own message.
        HttpManager.post(mContext, 3, position, Constact.base + "message/setAlreadyReadMsg.do", map, this);
    }

    //将消息列表设置为已读
    public void setAllNewsReaded() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", AppVersionUtils.getMap(mContext));
        map.put("member_id", SharedPreferenceUtils.getFromSharedPreference(mContext, "seqid"));
        // Tag 4 shares the reload path with delete, but onFail and onError have no branch for it.
        HttpManager.post(mContext, 4, Constact.base + "message/batchInsertAlreadyMsgs.do", map, this);
    }

    @Override
    public void onSuccess(int tag, String result, Object position) {
        Log.e("NewsActivity", "CommentActivity.result==" + result);
        switch (tag) {
            case 1:
                // Parses the reply into PushNewsBean items; the parsed list replaces mList and is
                // handed to the adapter.
                RootBean<PushNewsBean> bean = RootBean.fromJson(result, PushNewsBean.class);
                mList = bean.getData();
                newsAdapter.setDataList(mList);
                // Sets RESULT_OK for the caller whenever a list reply arrives, whatever the list
                // contains.
                setResult(RESULT_OK);
                break;
            case 2:
            case 4:
                // Only a non-null parse leads to a reload; the reply's own fields are not checked.
                RootBean<ResultDataBean> resultBean = RootBean.fromJson(result, ResultDataBean.class);
                //删除成功重新刷新
                if (resultBean != null) {
                    messageModule();
                }
                break;
            case 3:
                // Unboxes the position passed to setSingleNewsReaded; for example, a tap on row 2
                // comes back as 2 and selects mList.get(2).
                clickPosition = (Integer) position;
                //判断点击的消息跳转
                int messageType = mList.get(clickPosition).getMessage_type();
                // Type 1 messages open CommodityActivity, passing the message's category id as the
                // "uplevel" string extra; other types are only marked read.
                if (messageType == 1) {
                    Intent intent = new Intent(mContext, CommodityActivity.class);
                    intent.putExtra("uplevel", mList.get(clickPosition).getCategory_id() + "");
                    startActivity(intent);
                }
                // Setting msg_state to 1 locally avoids a refetch; the adapter gets the list again
                // and redraws so the row shows as read.
                mList.get(clickPosition).setMsg_state(1);
                newsAdapter.setDataList(mList);
                newsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(int tag, String result, Object position) {
        // Only delete failures are shown, using the server's result text; failures for other tags
        // show nothing.
        switch (tag) {
            case 2:
                ToastUtils.showToastShort(mContext, result);
                break;
        }
    }

    @Override
    public void onError(int tag) {
        // Only a delete request reports a network error to the user.
        switch (tag) {
            case 2:
                ToastUtils.showToastShort(mContext, "删除失败，请检查网络");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_ignore_unread})
    public void onClick(View view) {
        // The ignore-unread button sends the tag 4 request, and its reply reloads the list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ignore_unread:
                setAllNewsReaded();
                break;
        }
    }
}
