/*
 * Saves an inbox cursor through the ws service and reads it back from the user's meta row. Reads
 * and saves finish off the calling thread, so each read polls, idling the main looper, until its
 * callback fires or 30 seconds pass.
 */
package com.welsato.parent.module.ws.serviceimpl

import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.ws.api.IWSService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WSServicesImplTest {
    @Test
    fun theSavedInboxCursorIsReadBackFromTheUsersMetaRow() {
        val service = load(IWSService::class.java)
        assertFalse(service.isConnected())

        fun readCursor(): Pair<Long, Long>? {
            var read: Pair<Long, Long>? = null
            // read stays null until the callback runs, and readCursor returns null if it never
            // does.
            service.readLocalCursor { createAt, index -> read = createAt to index }
            val deadline = System.currentTimeMillis() + 30_000
            while (read == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            return read
        }
        // the user's meta row is made on the first read (the start's reset does this), empty
        assertEquals(-1L to -1L, readCursor())

        // Read back as createAt 1000 and index 42, so the save takes index first and the read
        // hands createAt first.
        service.saveLocalCursor(42L, 1000L)
        // the save runs on the database thread; read until it has landed
        var read = readCursor()
        val deadline = System.currentTimeMillis() + 30_000
        while (read != 1000L to 42L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            read = readCursor()
        }
        assertEquals(1000L to 42L, read)
    }
}
