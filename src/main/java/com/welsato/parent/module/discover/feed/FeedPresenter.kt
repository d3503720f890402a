/*
 * Drives the feed screen: it loads cached feeds, refreshes from the network and passes each page
 * to FeedView with an operation code of 0 for cache, 1 for refresh and 2 for load more. All data
 * comes from the PreloadFeedSource instance. Each page stream goes through bindObservableLifeCycle
 * and is observed on the main thread. Every cache emission, and a cache failure, starts a refresh.
 * Load-more results arrive through the two nested consumers, which reach the view through viewOf.
 */
package com.welsato.parent.module.discover.feed

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.feed.proto.PB_Feed
import com.welsato.h.model_feed.proto.Model_Feed
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.discover.feed.source.PreloadFeedSource
import com.welsato.parent.module.feedcore.b.FeedPage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FeedPresenter : BaseParentPresenter<FeedView>() {

    private val source: PreloadFeedSource = PreloadFeedSource.getInstance()

    fun loadLocalData() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17383).isSupported) {
            return
        }
        // refresh() is triggered from doOnNext and doOnError. So it starts for every cache
        // emission and for a cache failure, before the cached page reaches the view, and a failed
        // cache still shows state 0 below.
        bindObservableLifeCycle(source.loadCache()
                .doOnNext(Consumer {
                    refresh()
                })
                .doOnError(Consumer {
                    refresh()
                })
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(Consumer {
                    val list = it.list
                    // A null or empty cached list shows state 0 instead of an empty feed.
                    if (list.isNullOrEmpty()) {
                        view.showState(0)
                        HLogger.tag("module-discover").i {
                            "FeedPresenter.getLocalData no local data"
                        }
                    } else {
                        HLogger.tag("module-discover").d { "FeedPresenter.getLocalData success!" }
                        // The list is passed as it is when it is already a MutableList, otherwise
                        // it is copied into a new one. Cached pages carry an empty extra.
                        view.showFeeds(0, it.list!!.let { feeds ->
                            if (feeds is MutableList<FeedItem>) feeds else if (feeds.isEmpty()) mutableListOf() else feeds.toMutableList()
                        }, it.hasMore, "")
                    }
                }, Consumer {
                    view.showState(0)
                    HLogger.tag("module-discover").e(it) { "FeedPresenter.getLocalData failed!" }
                })
    }

    fun refresh() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17387).isSupported) {
            return
        }
        bindObservableLifeCycle(
                source.loadNew()
                        .observeOn(AndroidSchedulers.mainThread())
        )
                .subscribe(Consumer {
                    HLogger.tag("module-discover").d { "FeedPresenter.refresh: success, count: ${it?.list?.size}, has more: ${it.hasMore}" }
                    // A page with a null list still reaches showFeeds as an empty list, so the
                    // view still gets hasMore and extra for operation 1.
                    view.showFeeds(1, it.list?.let { feeds ->
                        if (feeds is MutableList<FeedItem>) feeds else if (feeds.isEmpty()) mutableListOf() else feeds.toMutableList()
                    } ?: mutableListOf(), it.hasMore, it.extra)
                }, Consumer {
                    view.showState(1)
                    HLogger.tag("module-discover").e(it) { "FeedPresenter.refresh failed!" }
                })
    }

    fun getArticleInfo(groupId: Long): Model_Feed.ArticleInfo? {
        val result = PatchProxy.proxy(arrayOf(groupId), this, changeQuickRedirect, false, 17391)
        if (result.isSupported) {
            return result.result as Model_Feed.ArticleInfo?
        }
        return source.getArticle(groupId)
    }

    fun dismissFeed(groupId: Long) {
        if (PatchProxy.proxy(arrayOf(groupId), this, changeQuickRedirect, false, 17386).isSupported) {
            return
        }
        // Evicts the article from the source only, and this method leaves the adapter's list
        // untouched.
        source.evictArticle(groupId)
    }

    fun increaseH5PageViewCount(groupId: Long) {
        if (PatchProxy.proxy(arrayOf(groupId), this, changeQuickRedirect, false, 17384).isSupported) {
            return
        }
        HLogger.tag("module-discover").i("FeedPresenter increaseH5PageViewCount")
        // Sends a count increment request for one group id, and the response is not passed to the
        // view.
        val req = PB_Feed.FeedIncCountReq()
        req.groupId = groupId
        bindObservableLifeCycle(Pb_Service.feedIncCountRxJava(req).ioMain()).subscribe()
    }

    class LoadMoreSuccessConsumer<T>(val presenter: FeedPresenter) : Consumer<T> {
        override fun accept(t: T) {
            // T is erased, so this cast checks only that t is a FeedPage. The consumer must be
            // attached to a stream of FeedItem pages.
            handleLoadMore(t as FeedPage<FeedItem>)
        }

        fun handleLoadMore(it: FeedPage<FeedItem>) {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 17377).isSupported) {
                return
            }
            HLogger.tag("module-discover").d { "FeedPresenter.loadMore: success, count: ${it?.list?.size}, has more: ${it?.hasMore}" }
            // Load-more pages use operation 2, and as with refresh, a null list becomes an empty
            // one.
            presenter.viewOf().showFeeds(2, it.list?.let { feeds ->
                if (feeds is MutableList<FeedItem>) feeds else if (feeds.isEmpty()) mutableListOf() else feeds.toMutableList()
            } ?: mutableListOf(), it.hasMore, it.extra)
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class LoadMoreErrorConsumer<T>(val presenter: FeedPresenter) : Consumer<T> {
        override fun accept(t: T) {
            // The value is cast to Throwable, so this consumer belongs on an error callback. A
            // failure shows state 2.
            handleLoadMoreError(t as Throwable)
        }

        fun handleLoadMoreError(it: Throwable) {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 17378).isSupported) {
                return
            }
            presenter.viewOf().showState(2)
            HLogger.tag("module-discover").e(it) { "FeedPresenter.loadMore failed!" }
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Gives the nested consumers access to the presenter's view.
        private fun FeedPresenter.viewOf(): FeedView {
            // This is called as a static extension, so the presenter itself is the only argument
            // and the target is null.
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 17385)
            if (result.isSupported) {
                return result.result as FeedView
            }
            return this.view
        }
    }

}
