/*
 * Builds a paged RecyclerView screen on top of the presenter-backed activity. The adapter, layout
 * manager, recycler view, load-more view and decoration come from subclass factory methods; each
 * is built once on first read through a Lazy and exposed through a public getter, and setupList
 * joins them during initViews. A load request only goes ahead when the loading flag is clear, and
 * then calls the subclass's loadData with refresh true or false. showData and onLoadError clear
 * the flag and update the adapter's load-more state. Every method and getter first consults
 * PatchProxy and, when it reports the call as supported, returns its result instead.
 */
package com.welsato.parent.module.basebiz.base.activity.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity

/**
 * List screen with paging. fetchData and onReload refresh, onLoadMore asks for the next page, and
 * results arrive through showData or onLoadError.
 */
abstract class BaseListActivity<T, V : PagingView<T>, P : BasePagingPresenter<T, V>> :
    BaseMVPParentActivity<V, P>(),
    OnLoadMoreListener, OnItemClickListener, PagingView<T> {
    /**
     * Guards against overlapping loads. It is set before each loadData call and cleared only by
     * showData, onLoadError or setLoading.
     */
    private var loading = false
    /**
     * The lambda runs on the first read of adapter, so createAdapter is called at most once, and
     * only when PatchProxy does not supply the value.
     */
    private val adapterByLazy: Lazy<BaseQuickAdapter<T, BaseViewHolder>> =
        lazy {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11087)
            if (result.isSupported) {
                result.result as BaseQuickAdapter<T, BaseViewHolder>
            } else {
                createAdapter()
            }
        }
    private val layoutManagerByLazy: Lazy<LayoutManager> =
        lazy {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11089)
            if (result.isSupported) {
                result.result as LayoutManager
            } else {
                createLayoutManager()
            }
        }
    private val recyclerViewByLazy: Lazy<RecyclerView> =
        lazy {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11091)
            if (result.isSupported) {
                result.result as RecyclerView
            } else {
                createRecyclerView()
            }
        }
    /**
     * A null result means no custom load-more view, and setupList then keeps the adapter's own.
     */
    private val loadMoreViewByLazy: Lazy<BaseLoadMoreView?> =
        lazy {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11090)
            if (result.isSupported) {
                result.result as BaseLoadMoreView?
            } else {
                createLoadMoreView()
            }
        }
    /**
     * A null result means setupList adds no decoration; createItemDecoration returns null unless
     * it is overridden.
     */
    private val itemDecorationByLazy: Lazy<ItemDecoration?> =
        lazy {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11088)
            if (result.isSupported) {
                result.result as ItemDecoration?
            } else {
                createItemDecoration()
            }
        }

    /**
     * Direct setter for the guard. A load that never reaches showData or onLoadError must clear
     * it here, or every later load is ignored.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun initViews() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11093).isSupported) {
            return
        }
        // The base initViews runs first, and setupList runs after it.
        super.initViews()
        setupList()
    }

    // Wires the adapter, load-more handling, layout manager and decoration into the list.
    private fun setupList() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11105).isSupported) {
            return
        }
        // A local copy allows the LoadMoreModule smart cast, which a property with a custom getter
        // does not allow.
        val adapter = adapter
        if (adapter is LoadMoreModule) {
            loadMoreView?.let { adapter.loadMoreModule.loadMoreView = it }
            adapter.loadMoreModule.setOnLoadMoreListener(this as OnLoadMoreListener)
        }
        adapter.setOnItemClickListener(this)
        recyclerView.adapter = adapter
        // With no item animator, replacing or appending data shows no item animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = layoutManager
        // The decoration is added, not replaced, so each further setupList call would stack
        // another one.
        itemDecoration?.let { recyclerView.addItemDecoration(it) }
    }

    override fun fetchData() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11094).isSupported) {
            return
        }
        // The base fetchData runs even when a load is already in flight; only the loadData call
        // below is skipped.
        super.fetchData()
        // For example, fetchData called while an onLoadMore page is pending returns here, and no
        // refresh happens until fetchData is called again.
        if (loading) {
            return
        }
        loading = true
        val adapter = adapter
        if (adapter is LoadMoreModule) {
            // Load-more is switched off while the first page loads. showData re-enables or ends
            // it, and onLoadError re-enables it after a failed refresh.
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        loadData(true)
    }

    override fun onReload() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11102).isSupported) {
            return
        }
        // Unlike fetchData, this path neither calls the base fetchData nor switches load-more off
        // before refreshing.
        if (loading) {
            return
        }
        loading = true
        loadData(true)
    }

    override fun onLoadMore() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11106).isSupported) {
            return
        }
        if (loading) {
            return
        }
        loading = true
        loadData(false)
    }

    override fun showData(refresh: Boolean, result: List<T>, hasMore: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (refresh) 1 else 0).toByte(), result, (if (hasMore) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                11096
            ).isSupported
        ) {
            return
        }
        // The flag is cleared first, so a load started from the adapter calls below is not
        // blocked.
        loading = false
        @Suppress("UNCHECKED_CAST")
        val mutableData = result as MutableList<T>
        if (refresh) {
            adapter.setNewInstance(mutableData)
        } else {
            adapter.addData(mutableData)
        }
        // A local copy again allows the LoadMoreModule smart cast.
        val adapter = adapter
        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.loadMoreComplete()
            // Both branches leave load-more enabled. With hasMore false, loadMoreEnd also shows
            // the end state; with hasMore true, the assignment sets true, so scrolling can request
            // the next page.
            if (!hasMore) {
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.isEnableLoadMore = hasMore
            }
        }
    }

    override fun onLoadError(refresh: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (refresh) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                11098
            ).isSupported
        ) {
            return
        }
        // The adapter's data is left as it was; only the flag and the load-more state change.
        loading = false
        val adapter = adapter
        if (adapter is LoadMoreModule) {
            // A failed refresh re-enables load-more so the next scroll tries again; a failed page
            // marks load-more failed.
            if (refresh) {
                adapter.loadMoreModule.isEnableLoadMore = true
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun createLayoutManager(): LayoutManager

    open fun createItemDecoration(): ItemDecoration? {
        return null
    }

    /**
     * It is called lazily on the first read of recyclerView, which happens inside setupList.
     */
    abstract fun createRecyclerView(): RecyclerView

    abstract fun createLoadMoreView(): BaseLoadMoreView?

    abstract fun loadData(refresh: Boolean)

    /**
     * By default nothing happens beyond the PatchProxy check; subclasses override this to react to
     * taps.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(adapter, view, Integer.valueOf(position)),
                this,
                changeQuickRedirect,
                false,
                11099
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Every read goes through PatchProxy, so a supplied result can differ from the lazily built
     * instance.
     */
    val adapter: BaseQuickAdapter<T, BaseViewHolder>
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11097)
            @Suppress("UNCHECKED_CAST")
            return (if (result.isSupported) result.result else adapterByLazy.value) as BaseQuickAdapter<T, BaseViewHolder>
        }

    /**
     * The getter is typed nullable, although its lazy value comes from createLayoutManager, which
     * returns a non-null LayoutManager.
     */
    val layoutManager: LayoutManager?
        get() {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11095)
            return if (result.isSupported) {
                result.result as LayoutManager?
            } else {
                layoutManagerByLazy.value
            }
        }

    val recyclerView: RecyclerView
        get() {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11101)
            return if (result.isSupported) {
                result.result as RecyclerView
            } else {
                recyclerViewByLazy.value
            }
        }

    val loadMoreView: BaseLoadMoreView?
        get() {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11103)
            return if (result.isSupported) {
                result.result as BaseLoadMoreView?
            } else {
                loadMoreViewByLazy.value
            }
        }
    val itemDecoration: ItemDecoration?
        get() {
            val result =
                PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11104)
            return if (result.isSupported) {
                result.result as ItemDecoration?
            } else {
                itemDecorationByLazy.value
            }
        }

    /**
     * This field is passed to every PatchProxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
