// Small working replacement of LRecyclerView's OnRefreshListener (not served): called once per pull to refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
