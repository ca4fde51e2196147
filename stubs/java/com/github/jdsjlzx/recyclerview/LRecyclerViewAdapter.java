// Small working replacement of LRecyclerView's LRecyclerViewAdapter (not served): wraps the app's
// adapter as refresh header (position 0), added headers, the inner items, then at most one footer.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    private final RecyclerView.Adapter innerAdapter;
    private View refreshHeader;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // 内部适配器的变化转给包装，位置加上前面的头部数
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + innerStart(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + innerStart(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + innerStart(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + innerStart(), toPosition + innerStart());
            }
        });
    }

    void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /**
     * Puts view as the only footer, in place of any other.
     */
    public void addFooterView(View view) {
        footers.clear();
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        if (!footers.isEmpty()) {
            footers.clear();
            notifyDataSetChanged();
        }
    }

    public View getFooterView() {
        return footers.isEmpty() ? null : footers.get(0);
    }

    private int innerStart() {
        return 1 + headers.size();
    }

    private boolean isInner(int position) {
        return position >= innerStart() && position < innerStart() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerStart() + innerAdapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        } else if (position < innerStart()) {
            return TYPE_HEADER + position - 1;
        } else if (isInner(position)) {
            return innerAdapter.getItemViewType(position - innerStart());
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < TYPE_REFRESH_HEADER) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // 头部和底部放在一个容器里，绑定时放入该位置当前的视图
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isInner(position)) {
            innerAdapter.onBindViewHolder(holder, position - innerStart());
            return;
        }
        View view = position == 0 ? refreshHeader : position < innerStart() ? headers.get(position - 1) : footers.get(0);
        FrameLayout container = (FrameLayout) holder.itemView;
        if (view == null || view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        container.addView(view, params != null ? params : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 网格中头部和底部占满一行
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isInner(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
