// Stand-in for BaseRecyclerViewAdapterHelper 3's child-view long-click listener (com.chad.library, not served).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
