/*
 * Drives a paged RecyclerView list whose adapter, layout manager, view and footer come from
 * subclass create methods, each built once on first access. initViews wires them together;
 * fetchData, onReload and onLoadMore call loadData with a refresh or append flag. isLoading blocks
 * further requests until onLoadListSuccess or onLoadListFail clears it, so every loadData call
 * must end in one of them.
 */
package com.welsato.parent.module.basebiz.components.activity.pager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.parent.module.basebiz.components.activity.BaseMVPParentActivity

abstract class BasePagerActivity<T, V : PagerView<T>, P : PagerPresenter<T, V>> :
    BaseMVPParentActivity<V, P>(), OnItemClickListener, OnLoadMoreListener, PagerView<T> {

    // Set while a page request is in flight so that requests don't overlap.
    private var isLoading = false
    /**
     * Setting false while a request is still pending lets a second one start.
     */
    fun setLoading(value: Boolean) {
        isLoading = value
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Load-more wiring applies only to adapters mixing in LoadMoreModule.
        if (adapter is LoadMoreModule) {
            val loadMoreView = loadMoreView
            if (loadMoreView != null) {
                adapter.loadMoreModule.loadMoreView = loadMoreView
            }
            adapter.loadMoreModule.setOnLoadMoreListener(this)
        }
        adapter.setOnItemClickListener(this)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = layoutManager
        val itemDecoration = itemDecoration
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    override fun fetchData() {
        super.fetchData()
        // Load-more stays off during this refresh until onLoadListSuccess or onLoadListFail turns
        // it back on.
        if (isLoading) return
        isLoading = true
        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        loadData(true)
    }

    /**
     * Unlike fetchData, leaves load-more enabled while refreshing.
     */
    override fun onReload() {
        if (isLoading) return
        isLoading = true
        loadData(true)
    }

    override fun onLoadMore() {
        if (isLoading) return
        isLoading = true
        loadData(false)
    }

    abstract fun loadData(isRefresh: Boolean)

    override fun onLoadListSuccess(isRefresh: Boolean, result: List<T>, hasMore: Boolean) {
        isLoading = false
        // A refresh replaces rows with a mutable copy of result; otherwise result is appended.
        if (isRefresh) {
            adapter.setNewInstance(result.toMutableList())
        } else {
            adapter.addData(result)
        }
        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.loadMoreComplete()
            // Load-more ends enabled either way: for hasMore false before loadMoreEnd marks the
            // end, else because hasMore is true.
            if (!hasMore) {
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.isEnableLoadMore = hasMore
            }
        }
    }

    /**
     * A failed refresh re-enables load-more; a failed append puts the footer into its failed
     * state.
     */
    override fun onLoadListFail(isRefresh: Boolean) {
        isLoading = false
        if (adapter is LoadMoreModule) {
            if (isRefresh) {
                adapter.loadMoreModule.isEnableLoadMore = true
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Empty by default; subclasses override to handle row taps.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Each lazy calls its create method once and then returns that instance.
     */
    private val adapterLazy: Lazy<BaseQuickAdapter<T, BaseViewHolder>> = lazy {
        createAdapter()
    }
    val adapter: BaseQuickAdapter<T, BaseViewHolder> get() = adapterLazy.value

    private val layoutManagerLazy: Lazy<RecyclerView.LayoutManager> = lazy {
        createLayoutManager()
    }
    val layoutManager: RecyclerView.LayoutManager get() = layoutManagerLazy.value

    private val recyclerViewLazy: Lazy<RecyclerView> = lazy {
        createRecyclerView()
    }
    val recyclerView: RecyclerView get() = recyclerViewLazy.value

    private val loadMoreViewLazy: Lazy<BaseLoadMoreView?> = lazy {
        createLoadMoreView()
    }
    val loadMoreView: BaseLoadMoreView? get() = loadMoreViewLazy.value

    private val itemDecorationLazy: Lazy<RecyclerView.ItemDecoration?> = lazy {
        createItemDecoration()
    }
    val itemDecoration: RecyclerView.ItemDecoration? get() = itemDecorationLazy.value

    /**
     * Null means initRecyclerView adds no decoration.
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * Runs on first use of recyclerView, normally from initRecyclerView.
     */
    abstract fun createRecyclerView(): RecyclerView

    abstract fun createLoadMoreView(): BaseLoadMoreView
}
