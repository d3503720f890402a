// Stand-in for BaseRecyclerViewAdapterHelper 3's load-more listener (com.chad.library, not served).
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
