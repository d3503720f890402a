/*
 * Serves a channel's feed by replaying the stored cache first and then asking the remote fetcher
 * for newer items. New items are written back to the store in the background, without waiting for
 * the write to finish. Both loads pass their items through updateCursors, so the behotTime of the
 * first item seen becomes the lower bound for the next loadNew request.
 */
package com.welsato.parent.module.discover.feed.source

import com.welsato.h.feed.proto.PB_Feed
import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.feedcore.b.FeedPage
import com.welsato.parent.module.feedcore.b.FeedStore
import com.welsato.parent.module.feedcore.b.PagedFeedSource
import io.reactivex.Observable

/**
 *
 * 组合本地持久化和Network的FeedSource
 *
 * 先从本地拉取离线缓存，然后拉取新数据返回，在后台Thread保存新数据
 *
 */
open class CombinedFeedSource constructor(
    open val channelID: PB_Feed.ChannelID,
    private var gradeId: Int,
    private val originFetcher: PagedFeedSource<FeedItem>,
    val localFeed: FeedStore<FeedItem>
) {
    private var lastBehotTime: Long = 0
    /**
     * Stays zero until a cache or network page with items arrives, and loadNew treats zero as
     * having no cursor yet.
     */
    private var firstBehotTime: Long = 0

    open fun loadCache(): Observable<FeedPage<FeedItem>> {
        // Cached items are wrapped as a page that reports more items in both directions, with no
        // message; an empty cached list leaves both cursors untouched.
        return localFeed.loadCache(channelID).doOnNext { updateCursors(it, true, true) }
            .map { FeedPage(it, true, true, null) }
    }

    open fun loadNew(): Observable<FeedPage<FeedItem>> {
        val minBehotTime = if (firstBehotTime == 0L)
            // With no cursor, the bound is the current time in seconds plus two hours. For
            // example, at 5,000,000 ms this gives 5,000 + 7,200 = 12,200.
            System.currentTimeMillis() / 1000 + 60 * 60 * 2
        else
            firstBehotTime

        return originFetcher.loadNew(channelID, gradeId, minBehotTime).doOnNext {
            // Only a non-empty page moves the cursors and is saved. Its hasMore decides whether
            // lastBehotTime is overwritten once it is already set.
            it.list?.takeIf { list -> list.isNotEmpty() }?.let { newFeeds ->
                updateCursors(newFeeds, true, it.hasMore)
                // The save is subscribed with empty handlers, so its Boolean result and any error are discarded.
                saveFeeds(newFeeds)
            }
        }
    }

    private fun updateCursors(list: List<FeedItem>, isLoadNew: Boolean, isLoadCache: Boolean) {
        if (list.isEmpty())
            return
        if (isLoadNew) {
            // 保存第一条的时间
            firstBehotTime = list.first().feedCell.behotTime
            if (isLoadCache || lastBehotTime == 0L) {
                // 保存最后一条的时间
                lastBehotTime = list.last().feedCell.behotTime
            }
        } else {
            // 保存第一条的时间
            firstBehotTime = firstBehotTime.coerceAtLeast(list.first().feedCell.behotTime)
            // 保存最后一条的时间
            lastBehotTime = list.last().feedCell.behotTime
        }
    }

    private fun saveFeeds(list: List<FeedItem>) {
        localFeed.saveCache(channelID, list).subscribe({}, {})
    }
}
