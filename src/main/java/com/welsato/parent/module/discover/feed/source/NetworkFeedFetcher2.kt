/*
 * Fetches one article by group id from the feed service, adding single-article lookup to the
 * inherited paged fetcher.
 */
package com.welsato.parent.module.discover.feed.source

import com.welsato.common.thread.HSchedulers
import com.welsato.h.feed.proto.PB_Feed
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable

internal class NetworkFeedFetcher2 : NetworkFeedFetcher() {

    fun fetchArticle(groupId: Long): Observable<PB_Feed.ArticleResp> {
        val req = PB_Feed.ArticleReq()
        req.groupId = groupId
        // The work is subscribed on the network scheduler whatever thread the caller subscribes
        // from.
        return Pb_Service.articleRxJava(req).subscribeOn(HSchedulers.network())
    }
}
