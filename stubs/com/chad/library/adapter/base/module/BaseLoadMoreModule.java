// Stand-in for BaseRecyclerViewAdapterHelper 3's load-more module (com.chad.library, not served):
// with a listener and a load-more view set, the adapter shows a load-more row after its data;
// when that row is bound in the Complete state the module turns to Loading and asks the listener
// for more; the caller ends each load with loadMoreComplete, loadMoreFail (a click on the row asks
// again) or loadMoreEnd (nothing more; gone hides the row).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.recyclerview.widget.RecyclerView;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private BaseLoadMoreView loadMoreView;
    private boolean enableLoadMore;
    private boolean endGone;
    private int preLoadNumber = 1;
    private LoadMoreStatus status = LoadMoreStatus.Complete;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        this.enableLoadMore = true;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        if (had != hasLoadMoreView()) adapter.notifyDataSetChanged();
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(BaseLoadMoreView view) {
        loadMoreView = view;
    }

    public int getPreLoadNumber() {
        return preLoadNumber;
    }

    public void setPreLoadNumber(int number) {
        preLoadNumber = number;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return status;
    }

    public boolean isLoading() {
        return status == LoadMoreStatus.Loading;
    }

    public boolean hasLoadMoreView() {
        return listener != null && enableLoadMore && loadMoreView != null && !adapter.getData().isEmpty()
                && !(status == LoadMoreStatus.End && endGone);
    }

    private int rowPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }

    public void loadMoreComplete() {
        status = LoadMoreStatus.Complete;
        if (hasLoadMoreView()) adapter.notifyItemChanged(rowPosition());
    }

    public void loadMoreFail() {
        status = LoadMoreStatus.Fail;
        if (hasLoadMoreView()) adapter.notifyItemChanged(rowPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        boolean had = hasLoadMoreView();
        status = LoadMoreStatus.End;
        endGone = gone;
        if (had && gone) adapter.notifyItemRemoved(rowPosition());
        else if (hasLoadMoreView()) adapter.notifyItemChanged(rowPosition());
    }

    /** Turns load-more off when the rows do not fill the list, checked after its next layout. */
    public void checkDisableLoadMoreIfNotFullPage() {
        RecyclerView view = adapter.getRecyclerView();
        if (view == null) return;
        view.post(() -> {
            if (!view.canScrollVertically(1)) setEnableLoadMore(false);
        });
    }

    /** Back to Complete, as after new data is set. */
    public void reset() {
        status = LoadMoreStatus.Complete;
        endGone = false;
    }

    /** Binds the load-more row; bound while Complete it starts the next load. */
    public void bind(BaseViewHolder holder, int position) {
        if (status == LoadMoreStatus.Complete && listener != null && enableLoadMore) {
            status = LoadMoreStatus.Loading;
            holder.itemView.post(listener::onLoadMore);
        }
        loadMoreView.convert(holder, position, status);
        holder.itemView.setOnClickListener(v -> {
            if (status == LoadMoreStatus.Fail && listener != null) {
                status = LoadMoreStatus.Loading;
                loadMoreView.convert(holder, position, status);
                listener.onLoadMore();
            }
        });
    }
}
