/*
 * Fetches each DAO through HDatabaseManager.getDao and checks that rows survive a round trip. The
 * feed DAO's calls are blocking Room calls, so they go through onDbThread. The user-meta and draft
 * DAOs return Rx sources, which the test waits on with blockingGet or blockingFirst.
 */
package com.welsato.parent.module.basebiz.store.db

import com.welsato.h.model_feed.proto.Model_Feed.FeedCell
import com.welsato.parent.module.basebiz.store.db.feed.FeedDao
import com.welsato.parent.module.basebiz.store.db.feed.FeedEntity
import com.welsato.parent.module.basebiz.store.db.homework.HomeworkDao
import com.welsato.parent.module.basebiz.store.db.publish.PublishDraftDao
import com.welsato.parent.module.basebiz.store.db.publish.PublishDraftEntity
import com.welsato.parent.module.basebiz.store.db.teachingvideo.TeachingVideoBookDao
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HDatabaseManagerTest {
    // Room refuses queries on the main thread, where the test runs
    private fun <T> onDbThread(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun daosFoundThroughTheirGettersSaveQueryAndDeleteRows() {

        val feedDao = HDatabaseManager.getDao(FeedDao::class.java)
        val cell = FeedCell().apply { cellId = 7; cellType = 3; behotTime = 100 }
        onDbThread {
            // Two rows in different channels: the query for channel 1 returns only the first.
            feedDao.insertAll(listOf(FeedEntity(7, 1, 3, 100, "pb", null, cell, false), FeedEntity(8, 2, 3, 90, null, 5, FeedCell(), true)))
        }
        val feeds = onDbThread { feedDao.queryFeedEntities(1) }
        assertEquals(1, feeds.size)
        // The FeedCell is stored and rebuilt, so its cellId and behotTime come back as they were
        // set.
        assertEquals(7L, feeds[0].feedModel.cellId)
        assertEquals(100L, feeds[0].feedModel.behotTime)
        // the cleaner's call marks the cell read; saveCache's call clears the channel before a refill
        onDbThread { feedDao.deleteByCellId(7) }
        // deleteByCellId only flags the row: it is still returned, now marked read.
        assertTrue(onDbThread { feedDao.queryFeedEntities(1) }[0].isRead)
        // Returns 1 for the single row in channel 1. After it, that channel's query is empty,
        // while channel 2 keeps its row.
        assertEquals(1, onDbThread { feedDao.countByChannel(1) })
        assertEquals(0, onDbThread { feedDao.queryFeedEntities(1) }.size)
        assertEquals(1, onDbThread { feedDao.queryFeedEntities(2) }.size)

        val userMetaDao = HDatabaseManager.getDao(UserMetaDao::class.java)
        // A user with no saved row reads back a default meta whose inboxCursor is -1.
        assertEquals(-1L, userMetaDao.getUserMeta(42).blockingGet().inboxCursor)
        // Saving cursor 9 for user 42 replaces the default, as the next read shows.
        userMetaDao.saveInboxInfoAsync(42, 9, 1000).blockingGet()
        assertEquals(9L, userMetaDao.getUserMeta(42).blockingGet().inboxCursor)

        val draftDao = HDatabaseManager.getDao(PublishDraftDao::class.java)
        draftDao.insertPublishDraft(PublishDraftEntity(3, 4, 5, 1, publishMessage = "draft")).blockingFirst()
        assertEquals("draft", draftDao.queryPublishDraft(3).blockingFirst().publishMessage)
        // Deleting draft 3 leaves the table empty, since that was the only draft in it.
        draftDao.deletePublishDraft(3L).blockingFirst()
        assertEquals(0, draftDao.queryAllPublishDraft().blockingFirst().size)

        // the two DAOs that declare no queries yet are handed out by their getters as well
        assertNotNull(HDatabaseManager.getDao(HomeworkDao::class.java))
        assertNotNull(HDatabaseManager.getDao(TeachingVideoBookDao::class.java))
    }
}
