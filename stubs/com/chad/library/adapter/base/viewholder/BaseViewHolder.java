// Stand-in for BaseRecyclerViewAdapterHelper 3's view holder (com.chad.library, not served):
// a RecyclerView holder of one item view.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
