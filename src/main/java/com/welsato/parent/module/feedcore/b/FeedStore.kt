/*
 * Loads and saves a cached item list per channel, each operation returned as an RxJava Observable.
 */
package com.welsato.parent.module.feedcore.b

import com.welsato.h.feed.proto.PB_Feed
import io.reactivex.Observable

interface FeedStore<T> {
    fun loadCache(channelId: PB_Feed.ChannelID): Observable<List<T>>

    fun saveCache(channelId: PB_Feed.ChannelID, feed: List<T>): Observable<Boolean>

}
