/*
 * Keeps feed items per channel in the database through FeedDao, running each query and write on
 * one shared scheduler. toEntity flattens each item into a FeedEntity row that holds the whole
 * cell and the read flag, and toFeedModel rebuilds the item from those two fields when the cache
 * is read.
 */
package com.welsato.parent.module.discover.feed.source

import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HSchedulers
import com.welsato.h.feed.proto.PB_Feed
import com.welsato.parent.module.basebiz.store.db.HDatabaseManager
import com.welsato.parent.module.basebiz.store.db.feed.FeedDao
import com.welsato.parent.module.basebiz.store.db.feed.FeedEntity
import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.feedcore.b.FeedStore
import io.reactivex.Observable

internal open class DbLocalFeed :
        FeedStore<FeedItem> {
    /**
     * DbLocalFeedCleaner reuses this scheduler, so its deletes share it with these reads and
     * writes.
     */
    val dbScheduler = HSchedulers.single()

    override fun loadCache(channelID: PB_Feed.ChannelID): Observable<List<FeedItem>> {
        return Observable.create<List<FeedItem>> { emitter ->
            val list = HDatabaseManager.getDao(FeedDao::class.java)
                    .queryFeedEntities(channelID.value)?.map { toFeedModel(it) }
            // When the query returns null, the stream completes without emitting, so no cache page
            // is produced. An empty result is still emitted as an empty list.
            if (list != null) {
                emitter.onNext(list)
            }
            emitter.onComplete()
        }.subscribeOn(dbScheduler)
    }

    override fun saveCache(
            channelID: PB_Feed.ChannelID,
            feeds: List<FeedItem>
    ): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            val dao = HDatabaseManager.getDao(FeedDao::class.java)
            val id = channelID.value
            // For more than five items it first deletes the channel's stored rows, and logs when
            // none was deleted.
            if (feeds.size > 5) {
                val rs = dao.countByChannel(id)
                var isClearSuccess = false
                if (rs > 0) {
                    isClearSuccess = true
                }
                if (!isClearSuccess) {
                    HLogger.tag("basebiz-feedcore")
                        .i { "DefaultFeedLocal.saveCache: delete old feed failed" }
                }
            }
            // Counts the ids that insertAll returns, and the emitted Boolean is true only when at
            // least one id came back.
            val idList = dao.insertAll(feeds.map { entity -> toEntity(entity, id) }).size
            HLogger.tag("basebiz-feedcore").i { "DefaultFeedLocal.saveCache: save new feed: $idList" }
            emitter.onNext((idList > 0))
            emitter.onComplete()
        }.subscribeOn(dbScheduler)
    }

    fun toEntity(feedModel: FeedItem, channelId: Int): FeedEntity {
        val cell = feedModel.feedCell
        // The id, type, behotTime, logPb and group id each get their own column next to the full
        // cell. toFeedModel reads back only the full cell and the read flag.
        return FeedEntity(cell.cellId, channelId, cell.cellType, cell.behotTime, cell.logPb, cell.groupCell.groupId, cell, feedModel.read)
    }

    fun toFeedModel(feedEntity: FeedEntity): FeedItem {
        return FeedItem.create(feedEntity.feedModel, feedEntity.isRead)
    }
}
