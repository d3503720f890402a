/*
 * Fetches one page of new items for a channel, grade id and minBehotTime, as an Observable.
 */
package com.welsato.parent.module.feedcore.b

import com.welsato.h.feed.proto.PB_Feed
import io.reactivex.Observable

/**
 * 根据channelId分页拉取的feed源
 */
interface PagedFeedSource<T> {
    fun loadNew(channelId: PB_Feed.ChannelID, gradeId: Int, minBehotTime: Long): Observable<FeedPage<T>>
}
