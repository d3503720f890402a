// Stand-in for BaseRecyclerViewAdapterHelper 3's mark of an adapter that loads more at its end
// (com.chad.library, not served): such an adapter has a BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
