/*
 * Drives a paged RecyclerView list on an MVP fragment. initViews wires the adapter, layout
 * manager, optional decoration and load-more view, each built once by subclass factories.
 * fetchData and onReload ask for the first page, and onLoadMore asks for the next, all through
 * requestData with a refresh flag. The answer arrives in showData or onLoadError, which clear
 * isLoading, replace or append rows and set the load-more footer state.
 */
package com.welsato.parent.module.basebiz.base.fragment.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.parent.module.basebiz.base.activity.pager.PagingView
import com.welsato.parent.module.basebiz.base.activity.pager.BasePagingPresenter
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment

abstract class BaseListPagerFragment<T, V : PagingView<T>, P : BasePagingPresenter<T, V>>() :
        BaseMVPParentFragment<V, P>(), OnItemClickListener, OnLoadMoreListener, PagingView<T> {

    /**
     * Each lazy uses the default synchronized mode, so its create method runs once, on the first
     * read of the matching m-property, and later reads return that same object.
     */
    private val lazyAdapter = lazy(AdapterSupplier())

    private val lazyLayoutManager = lazy(LayoutManagerSupplier())

    private val lazyRecyclerView = lazy(RecyclerViewSupplier())

    private val lazyLoadMoreView = lazy(LoadMoreViewSupplier())

    private val lazyItemDecoration = lazy(ItemDecorationSupplier())

    // Guards against starting a new request while one is still running
    private var isLoading = false


    /**
     * 初始化View
     */
    override fun initViews(view: View) {
        super.initViews(view)
        setupRecyclerView()
    }

    /**
     * 配置adapter
     */
    private fun setupRecyclerView() {
        // Adapters without LoadMoreModule get rows but no footer; the same check guards every
        // load-more call below.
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
        if (isLoading) return
        isLoading = true
        if (mAdapter is LoadMoreModule) {
            // Load-more is off during a full refresh so reaching the list end cannot start a page
            // request at the same time; showData or onLoadError turns it back on.
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        requestData(true)
    }


    /**
     * Unlike fetchData, reload keeps the current load-more state and skips the superclass call.
     */
    override fun onReload() {
        if (isLoading) return
        isLoading = true
        requestData(true)
    }

    /**
     * The adapter's load-more module calls this at the list end; false asks for the next page to
     * be appended.
     */
    override fun onLoadMore() {
        if (isLoading) return
        isLoading = true
        requestData(false)
    }

    /**
     * Implementations must end every request with showData or onLoadError, passing the same
     * refresh flag; otherwise isLoading stays true and every later fetch, reload or load-more is
     * ignored.
     */
    abstract fun requestData(isRefresh: Boolean)
    override fun showData(isRefresh : Boolean, result : List<T>, hasMore : Boolean) {
        isLoading = false
        if (isRefresh) {
            // A refresh replaces all rows: 20 old rows plus a 10-row result leave 10, while an
            // append would leave 30.
            mAdapter.setNewInstance(result as MutableList<T>)
        } else {
            mAdapter.addData(result)
        }
        if (mAdapter is LoadMoreModule) {
            mAdapter.loadMoreModule.loadMoreComplete()
            // With hasMore false, load-more is enabled and then ended, so the footer stays in its
            // end state; with hasMore true, the next scroll to the end calls onLoadMore again.
            if (!hasMore) {
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.isEnableLoadMore = hasMore
            }
        }
    }

    override fun onLoadError(refresh: Boolean) {
        isLoading = false
        if (mAdapter is LoadMoreModule) {
            // A failed refresh only turns load-more back on after fetchData turned it off; a
            // failed page marks the footer failed and keeps the rows already shown.
            if (refresh) {
                mAdapter.loadMoreModule.isEnableLoadMore = true
            } else {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Does nothing by default; as an override it stays open, so subclasses can react to clicks by
     * position.
     */
    override fun onItemClick(adapter : BaseQuickAdapter<*, *>, view : View, position : Int){
    }

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    val mAdapter: BaseQuickAdapter<T, BaseViewHolder> by lazyAdapter

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    val mLayoutManager: RecyclerView.LayoutManager by lazyLayoutManager

    abstract fun createRecyclerView(): RecyclerView

    val mRecyclerView: RecyclerView by lazyRecyclerView

    abstract fun createLoadMoreView(): BaseLoadMoreView

    val mLoadMoreView: BaseLoadMoreView? by lazyLoadMoreView

    /**
     * The default null adds no decoration in setupRecyclerView.
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    val mItemDecoration: RecyclerView.ItemDecoration? by lazyItemDecoration

    /**
     * Each supplier only forwards to its create method, so the lazy delegates built at
     * construction end up calling subclass implementations.
     */
    private inner class AdapterSupplier : () -> BaseQuickAdapter<T, BaseViewHolder> {
        override fun invoke(): BaseQuickAdapter<T, BaseViewHolder> {
            return createAdapter()
        }
    }

    private inner class LayoutManagerSupplier : () -> RecyclerView.LayoutManager {

        override fun invoke(): RecyclerView.LayoutManager {
            return createLayoutManager()
        }

    }

    private inner class RecyclerViewSupplier : () -> RecyclerView {

        override fun invoke(): RecyclerView {
            return createRecyclerView()
        }

    }

    private inner class LoadMoreViewSupplier : () -> BaseLoadMoreView {

        override fun invoke(): BaseLoadMoreView {
            return createLoadMoreView()
        }

    }

    private inner class ItemDecorationSupplier : () -> RecyclerView.ItemDecoration? {

        override fun invoke(): RecyclerView.ItemDecoration? {
            return createItemDecoration()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
