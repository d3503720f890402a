/*
 * Adds a delete by cell id that returns nothing and runs on the inherited dbScheduler, next to the
 * cache reads and writes.
 */
package com.welsato.parent.module.discover.feed.source

import com.welsato.parent.module.basebiz.store.db.HDatabaseManager
import com.welsato.parent.module.basebiz.store.db.feed.FeedDao

internal class DbLocalFeedCleaner : DbLocalFeed() {

    fun deleteBefore(cellId: Long) {
        dbScheduler.scheduleDirect {
            HDatabaseManager.getDao(FeedDao::class.java).deleteByCellId(cellId)
        }
    }
}
