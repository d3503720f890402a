// Stand-in for BaseRecyclerViewAdapterHelper 3's adapter (com.chad.library, not served): a list
// of data items below optional header views, or an empty view when set and there is no data.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> data;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;

    public BaseQuickAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public int getHeaderLayoutCount() {
        return headers.size();
    }

    /** This adapter holds no footer views. */
    public int getFooterLayoutCount() {
        return 0;
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    public boolean hasEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return hasEmptyView() ? 1 : headers.size() + data.size();
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);
}
