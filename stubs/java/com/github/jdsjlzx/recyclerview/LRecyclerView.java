// Small working replacement of LRecyclerView (not served): a RecyclerView with pull to refresh
// (a header at position 0) and a load-more footer, built in code, around an LRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private TextView refreshHeader;
    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerHint;
    private LRecyclerViewAdapter wrapper;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int pageSize = DEFAULT_PAGE_SIZE;
    // 下拉手势：按下和上次的 y，这次手势是否在拉出刷新头
    private float downY;
    private float lastY;
    private boolean pulling;
    private final int refreshHeight;
    private final int touchSlop;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The refresh header is plain text whose height follows the pull, unlike LRecyclerView's
        // header, which shows an arrow and a spinner.
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int padding = refreshHeight / 4;
        footer.setPadding(0, padding, 0, padding);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(footerProgress);
        footerHint = new TextView(context);
        footerHint.setPadding(padding, 0, 0, 0);
        footer.addView(footerHint);
        setFooterState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = (LRecyclerViewAdapter) adapter;
        wrapper.setRefreshHeader(refreshHeader);
        if (wrapper.getFooterView() == null) {
            wrapper.addFooterView(footer);
        }
        showFooterByCount();
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Only one indicator style here: the style is taken and the small spinner kept.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style is ignored here, while LRecyclerView uses it to pick the loading animation of its
     * footer.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * Colours the load-more footer; all three are colour resource ids.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        footerHint.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * Ends a refresh or a load-more. The footer shows while the list holds at least pageSize items.
     */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        if (refreshing) {
            refreshing = false;
            noMore = false;
            setRefreshHeaderHeight(0);
        }
        loadingMore = false;
        setFooterState();
        showFooterByCount();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        setFooterState();
    }

    private void showFooterByCount() {
        footer.setVisibility(wrapper == null || wrapper.getInnerAdapter().getItemCount() < pageSize ? GONE : VISIBLE);
    }

    private void setFooterState() {
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerHint.setText(loadingMore ? "正在加载..." : noMore ? "没有更多了" : "上拉加载更多");
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
        refreshHeader.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnabled || refreshing || wrapper == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && isOnTop()) {
                    // 开始下拉：子视图不再收到这次手势（不会当作点击）
                    pulling = true;
                    lastY = ev.getY();
                    cancelChildren(ev);
                }
                if (pulling) {
                    int dy = (int) ((ev.getY() - lastY) / 2);
                    lastY = ev.getY();
                    setRefreshHeaderHeight(Math.max(0, refreshHeader.getLayoutParams().height + dy));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (refreshHeader.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 刷新头（位置 0）在列表顶端
    private boolean isOnTop() {
        View container = (View) refreshHeader.getParent();
        return container != null && container.getParent() == this && container.getTop() >= getPaddingTop();
    }

    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void startRefresh() {
        refreshing = true;
        setRefreshHeaderHeight(refreshHeight);
        // 刷新时隐藏底部
        footer.setVisibility(GONE);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Load-more runs only under a LinearLayoutManager or its subclass GridLayoutManager, while
        // LRecyclerView also handles staggered grids.
        if (loadMoreListener == null || refreshing || loadingMore || noMore || wrapper == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        View footerView = wrapper.getFooterView();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // 滚到最后一项（可见的底部）时加载更多，完成前只触发一次
        if (footerView != null && footerView.getVisibility() == VISIBLE && last >= wrapper.getItemCount() - 1) {
            loadingMore = true;
            post(new Runnable() {
                @Override
                public void run() {
                    setFooterState();
                    loadMoreListener.onLoadMore();
                }
            });
        }
    }
}
