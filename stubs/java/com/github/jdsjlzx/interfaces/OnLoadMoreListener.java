// Small working replacement of LRecyclerView's OnLoadMoreListener (not served): called once when the list reaches its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
