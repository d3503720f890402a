package com.welsato.parent.module.basebiz.base.activity.pager

import com.welsato.common.rx.ioMain
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Function

abstract class BasePagingPresenter<Item, V : PagingView<Item>> : BaseParentPresenter<V>() {

    private var cursor: Long = 0L
    open fun getPageSize(): Int = 20

    fun setCursor(cursor: Long) {
        this.cursor = cursor
    }

    /**
     * Loads a page from [observable] and passes the result to the view.
     *
     * @param refresh Whether is pull-to-refresh action.
     * @param observable Data request.
     * @param map Map from [Resp] to [LoadMoreInfo].
     */
    fun <Resp> fetchPage(
        refresh: Boolean,
        observable: Observable<Resp>,
        map: (Resp) -> LoadMoreInfo<Item>
    ) {
        // Refresh must start from cursor 0, so call takeCursor(true) before building the request;
        // otherwise this throws before subscribing.
        if (refresh && cursor != 0L) throw IllegalArgumentException("cursor must be 0 when refresh")

        observable
            .ioMain()
            .bindObservableLifeCycle()
            .map(PageMapper(map))
            .subscribe(
                {
                    val list = it.getItems()
                    val nextCursor = it.getCursor()
                    val hasMore = it.isMore()
                    // The cursor advances even when the list is null, so the next load-more
                    // continues after this page.
                    setCursor(nextCursor)
                    // A null list is reported as an error, not as an empty page.
                    if (list == null) {
                        showError(refresh, IllegalArgumentException())
                    } else {
                        showData(refresh, list, hasMore)
                    }
                },
                {
                    showError(refresh, it)
                },
                NoOpAction,
                {
                    // Runs on subscribe. The dialog is only shown on refresh, and both showData
                    // and showError hide it.
                    if (refresh) getView().showLoadingDialog("")
                })
    }

    /**
     * Returns the cursor when pull-to-refresh or pull-to-load-more.
     * 0 is refresh.
     *
     * @param refresh Whether is pull-to-refresh action.
     * @return Item cursor.
     */
    fun takeCursor(refresh: Boolean): Long {
        // Refresh resets to 0; load-more returns the cursor stored from the last response.
        if (refresh) cursor = 0
        return cursor
    }

    /**
     * Callback when load more success.
     * Override when you want to do more.
     *
     * @param refresh Whether is pull-to-refresh action.
     * @param result Item list.
     * @param isMore Whether has more item.
     */
    open fun showData(refresh: Boolean, result: List<Item>, isMore: Boolean) {
        // The empty state is only shown for an empty first page. An empty load-more page keeps the
        // current content.
        if (refresh && result.isEmpty()) {
            getView().showRetryEmpty(getEmptyText())
        } else {
            getView().showRetryContent()
        }
        getView().hideLoadingDialog()
        getView().showData(refresh, result, isMore)
    }

    /**
     * Callback when load more failed.
     *
     * @param refresh Whether is pull-to-refresh action.
     * @param throwable Error exception.
     */
    fun showError(refresh: Boolean, throwable: Throwable) {
        val message = ErrorMessageMapper.resolveMessage(throwable)
        // Retry screens only replace content on refresh. Load-more failures only reach
        // onLoadError.
        if (refresh) {
            if (!NetworkUtils.isNetworkAvailable()) {
                getView().showRetryNetError()

            } else {
                getView().showRetryError(message)
            }

        }
        getView().hideLoadingDialog()
        getView().onLoadError(refresh)
    }

    open fun getEmptyText() = ""

    /**
     * Wraps the Kotlin lambda as an RxJava Function for map.
     */
    private class PageMapper<Resp, Item>(
        private val mapper: (Resp) -> LoadMoreInfo<Item>
    ) : Function<Resp, LoadMoreInfo<Item>> {
        override fun apply(data: Resp & Any): LoadMoreInfo<Item> {
            return mapper(data)
        }
    }


    /**
     * Completion needs no handling, because results arrive in onNext.
     */
    private object NoOpAction : Action {
        override fun run() {
            // no-op
        }
    }
}
