// Stand-in for BaseRecyclerViewAdapterHelper 3's load-more states (com.chad.library, not served).
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
