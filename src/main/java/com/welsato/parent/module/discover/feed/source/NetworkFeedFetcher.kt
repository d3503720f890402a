/*
 * Fetches one page of a channel's feed from the remote stream service on the network scheduler.
 * The request carries the channel id, the grade and minBehotTime as minTime. Each response cell
 * becomes a FeedItem, and hasMore, hasMoreToRefresh and msg pass unchanged into the FeedPage.
 */
package com.welsato.parent.module.discover.feed.source

import com.welsato.common.thread.HSchedulers
import com.welsato.h.feed.proto.PB_Feed
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.feedcore.b.FeedPage
import com.welsato.parent.module.feedcore.b.PagedFeedSource
import io.reactivex.Observable

internal open class NetworkFeedFetcher :
        PagedFeedSource<FeedItem> {
    override fun loadNew(channelID: PB_Feed.ChannelID, gradeId: Int, minBehotTime: Long): Observable<FeedPage<FeedItem>> {
        return Pb_Service.streamRxJava(
                PB_Feed.StreamReq().apply {
                    this.channelId = channelID.value
                    this.minTime = minBehotTime
                    this.gradeId = gradeId
                }
        ).map {
            FeedPage(it.cells.map { cell -> FeedItem.create(cell) }, it.hasMore, it.hasMoreToRefresh, it.msg)
        }.subscribeOn(HSchedulers.network())
    }
}
