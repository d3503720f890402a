/*
 * Feed DAO contract: insert a batch of entities, list and count them by channel, and delete them
 * by cell id.
 */
package com.welsato.parent.module.basebiz.store.db.feed

import java.io.IOException

interface FeedDao {

    fun insertAll(feeds: List<FeedEntity>): List<Long>

    @Throws(IOException::class)
    fun queryFeedEntities(channelId: Int): List<FeedEntity>

    fun countByChannel(channelId: Int): Int

    fun deleteByCellId(cellId: Long)
}
