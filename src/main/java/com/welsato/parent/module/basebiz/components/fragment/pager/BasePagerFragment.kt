/*
 * Binds a subclass-supplied RecyclerView to a paged adapter and drives list requests through the
 * abstract loadMore, with results coming back through onLoadListSuccess or onLoadListFail. The
 * adapter, layout manager, view, load-more view and decoration are all created lazily, on first
 * use in initViews. One isLoading flag gates fetchData, onReload and onLoadMore, so only one
 * request runs at a time. The presenter must call one of the two result callbacks to clear that
 * flag, or every later load is ignored.
 */
package com.welsato.parent.module.basebiz.components.fragment.pager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.parent.module.basebiz.components.activity.pager.PagerPresenter
import com.welsato.parent.module.basebiz.components.activity.pager.PagerView
import com.welsato.parent.module.basebiz.components.fragment.BaseMVPParentFragment

/**
 *
 * 列表分页组件抽象视图层
 *
 */
abstract class BasePagerFragment<T, V : PagerView<T>, P : PagerPresenter<T, V>> :
    BaseMVPParentFragment<V, P>(), OnItemClickListener, OnLoadMoreListener, PagerView<T> {

    /**
     * Set when a load starts and cleared only by onLoadListSuccess or onLoadListFail; each load
     * entry point returns early while it is true.
     */
    private var isLoading: Boolean = false

    /**
     * Lazy, so getAdapter runs once, on first access in initRecyclerView, and later reads return
     * that same instance.
     */
    val mAdapter: BaseQuickAdapter<T, BaseViewHolder> by lazy {
        getAdapter()
    }

    val mLayoutManager: RecyclerView.LayoutManager by lazy {
        getLayoutManager()
    }

    val mRecyclerView: RecyclerView by lazy {
        getRecyclerView()
    }

    val mLoadMoreView: BaseLoadMoreView? by lazy {
        getLoadMoreView()
    }

    val mItemDecoration: RecyclerView.ItemDecoration? by lazy {
        getItemDecoration()
    }

    abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    abstract fun getLayoutManager(): RecyclerView.LayoutManager

    /**
     * 加载逇loadmore的view；如果不提供，那么用默认
     */
    abstract fun getLoadMoreView(): BaseLoadMoreView?

    abstract fun getRecyclerView(): RecyclerView

    /**
     * 加载列表数据，isRefresh 为 true 时表示刷新
     */
    abstract fun loadMore(isRefresh: Boolean)

    override fun initViews(view: View) {
        super.initViews(view)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Load-more wiring happens only for adapters that implement LoadMoreModule; a null
        // load-more view keeps the module's default one.
        if (mAdapter is LoadMoreModule) {
            mLoadMoreView?.let {
                mAdapter.loadMoreModule.loadMoreView = it
            }
            mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        }
        mAdapter.setOnItemClickListener(this)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = mLayoutManager
        mItemDecoration?.let {
            mRecyclerView.addItemDecoration(it)
        }
    }

    override fun fetchData() {
        super.fetchData()

        if (isLoading) {
            return
        }

        isLoading = true

        // Turning load-more off during a refresh keeps onLoadMore from firing while the list is
        // replaced; either result callback turns it back on.
        if (mAdapter is LoadMoreModule) {
            mAdapter.loadMoreModule.setEnableLoadMore(false)
        }

        loadMore(isRefresh = true)
    }

    /**
     * Unlike fetchData, this leaves load-more enabled while the refresh runs.
     */
    override fun onReload() {
        if (isLoading) {
            return
        }

        isLoading = true

        loadMore(isRefresh = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * Requests the next page; it is ignored while any load, including a refresh, is in progress.
     */
    override fun onLoadMore() {
        if (isLoading) {
            return
        }

        isLoading = true

        loadMore(isRefresh = false)
    }

    override fun onLoadListSuccess(isRefresh: Boolean, result: List<T>, hasMore: Boolean) {
        isLoading = false

        // A refresh replaces the adapter's whole list with result, while a page is appended after
        // the existing items.
        if (isRefresh) {
            mAdapter.setNewInstance(result as MutableList<T>)
        } else {
            mAdapter.addData(result)
        }

        if (mAdapter is LoadMoreModule) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // With no more pages, load-more is enabled only so that loadMoreEnd can show the end
            // state; for example, a final page of 20 items with hasMore false stops further
            // paging.
            if (!hasMore) {
                mAdapter.loadMoreModule.setEnableLoadMore(true)
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // hasMore is true in this branch, so this call enables load-more.
                mAdapter.loadMoreModule.setEnableLoadMore(hasMore)
            }
        }
    }

    override fun onLoadListFail(isRefresh: Boolean) {
        isLoading = false

        // A failed refresh re-enables the load-more that fetchData turned off, while a failed page
        // shows the module's failure state.
        if (mAdapter is LoadMoreModule) {
            if (isRefresh) {
                mAdapter.loadMoreModule.isEnableLoadMore = true
            } else {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }
}
