/*
 * Keeps one lazily built feed source for the education channel and also prefetches single articles
 * into a bounded LRU cache. preloadArticle fills the cache in the background through the network
 * fetcher. getArticle reads the cache back without blocking, and evictArticle trims the
 * database-backed local feed.
 */
package com.welsato.parent.module.discover.feed.source

import android.util.LruCache
import com.welsato.common.base.log.HLogger
import com.welsato.h.feed.proto.PB_Feed
import com.welsato.h.model_feed.proto.Model_Feed
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.feedcore.b.FeedStore
import com.welsato.parent.module.feedcore.b.PagedFeedSource
import com.welsato.parent.module.login.api.ILoginService

class PreloadFeedSource(
    channelID: PB_Feed.ChannelID,
    grade: Int,
    originFetcher: PagedFeedSource<FeedItem>,
    localFeed: FeedStore<FeedItem>,
    cacheSize: Int = 64
) : CombinedFeedSource(
    channelID,
    grade,
    originFetcher,
    localFeed
) {
    class ArticleEntry(private val article: Model_Feed.ArticleInfo? = null) {
        fun getArticle() = article
    }

    companion object {
        /**
         * The instance is built on the first getInstance call, so the user's grade is read then
         * and kept for the instance's lifetime.
         */
        private val instanceLazy = lazy { createInstance() }
        @JvmStatic
        fun getInstance() = instanceLazy.value

        private fun createInstance() = PreloadFeedSource(
            PB_Feed.ChannelID.EduChannel,
            ILoginService::class.java.load().userData.grade,
            NetworkFeedFetcher2(),
            DbLocalFeedCleaner()
        )
    }

    /**
     * This is null when the origin source is not a NetworkFeedFetcher2, which makes preloadArticle
     * do nothing.
     */
    private val fetcher: NetworkFeedFetcher2? = originFetcher as? NetworkFeedFetcher2
    val cache: LruCache<Long, ArticleEntry> = LruCache(cacheSize)

    fun preloadArticle(articleId: Long) {
        // A pending placeholder counts as present, so repeated calls while a request is in flight
        // do not fetch again.
        if (cache[articleId] == null) {
            fetcher?.let { fetcher ->
                cache.put(articleId, ArticleEntry()) // 占坑
                fetcher.fetchArticle(articleId)
                    .subscribe({
                        HLogger.tag("module-discover")
                            .d { "PreloadFeedSource.preloadArticle success: $articleId" }
                        cache.put(articleId, ArticleEntry(it.article))
                    }, {
                        // Dropping the placeholder on failure lets a later preload retry.
                        cache.remove(articleId)
                    })
            }
        }
    }

    fun getArticle(articleId: Long): Model_Feed.ArticleInfo? {
        // This returns null both when nothing is cached and while a preload is still pending.
        return cache[articleId]?.getArticle()
    }

    fun evictArticle(groupId: Long) {
        localFeed.let { it as? DbLocalFeedCleaner }?.apply {
            deleteBefore(groupId)
        }
    }
}
