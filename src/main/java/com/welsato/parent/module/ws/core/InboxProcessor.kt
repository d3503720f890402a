/*
 * Orders inbox payloads that arrive over the socket against a locally stored cursor and passes
 * them on to the queue. Live payloads go through the syncer first, which holds them while a scan
 * runs. processInbox then either accepts the next index directly or falls back to a remote scan.
 * Every accepted batch goes through applyInbox, which moves the cursor, enqueues the batch and
 * uploads the read cursor. pendingPayload keeps one payload that a cursor reset must not lose.
 */
package com.welsato.parent.module.ws.core

import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.h.inbox_payload.proto.PB_InboxPayload.InboxPayload
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

object InboxProcessor {

    val cursorManager = InboxCursorManager()
    private val queue = InboxQueue()
    private val syncer = InboxSyncer()
    private val timers = ConcurrentLinkedQueue<Disposable>()
    private var pendingPayload: PB_InboxPayload.InboxPayload? = null

    /**
     * Entry point for live payloads; the syncer decides whether to process it now or hold it until
     * the running scan ends.
     */
    @JvmStatic
    fun onReceiveInbox(inboxPayload: InboxPayload) {
        HLogger.tag("module-ws").i {
            "InboxProcessor.onReceiveInbox: type: ${inboxPayload.type}_${inboxPayload.subType}, cursor: ${inboxPayload.index}"
        }
        syncer.onPayload(inboxPayload)
    }

    /**
     * Process remote inbox.
     */
    @JvmStatic
    fun processInbox(inboxPayload: PB_InboxPayload.InboxPayload) {
        HLogger.tag("module-ws").i {
            "InboxProcessor.processInbox: type: ${inboxPayload.type}_${inboxPayload.subType}, cursor: ${inboxPayload.index}"
        }

        val cursor = cursorManager.cursor
        // Example with local cursor index 10: payload 11 is applied at once, and 13 starts a scan
        // from 10. Payload 8 with a createAt later than the cursor's also scans and is stashed. An
        // equal index, or an older index not created later, is dropped.
        if (inboxPayload.index == cursor.index + 1) {
            // accept payload if it is the next message of current one.
            applyInbox(InboxCursor.fromProto(inboxPayload), listOf(inboxPayload))
        } else if (inboxPayload.index == -1L) {
            // Index -1 bypasses cursor ordering, accept it.
            queue.receive(listOf(inboxPayload))
        } else if (inboxPayload.index > cursor.index) {
            // To simplify process, execute scanInbox.
            checkInbox()
        } else if (inboxPayload.index < cursor.index && inboxPayload.createAt > cursor.createAt) {
            // Older index but created after the local cursor, rescan.
            checkInbox()
            // Save payload to avoid be skipped wrongly.
            pendingPayload = inboxPayload
        }
    }

    /**
     * The default argument reads the cursor at call time. Scheduled checks are cancelled first
     * because this scan replaces them, and the last payload of each page becomes the new cursor.
     */
    @JvmStatic
    fun checkInbox(cursor: Long = cursorManager.cursor.index) {
        HLogger.tag("module-ws").i { "InboxProcessor.checkInbox: cursor: $cursor" }

        cancelTimers()
        syncer.scanInbox(cursor) { list: List<InboxPayload> ->
            applyInbox(InboxCursor.fromProto(list.last()), list)
        }
    }

    /**
     * Resets queue and sync state if the cursor manager reports a changed user.
     */
    @JvmStatic
    fun resetInbox() {
        HLogger.tag("module-ws").i { "InboxProcessor.resetInbox" }

        // When the user is unchanged, the queue and syncer keep their state.
        if (cursorManager.refreshIfUserChanged()) {
            queue.clear()
            syncer.reset()
        }
    }

    @JvmStatic
    fun resetCursor(cursor: InboxCursor, logId: String) {
        // Reported before applyInbox, so the event carries the local cursor as it was before the
        // reset.
        reportReset(cursor.index, logId)

        queue.clear()
        syncer.reset()

        // 以后台的 Inbox 为准
        val payloads = listOf(pendingPayload).filterNotNull()
        // The stashed payload, if any, is queued under the remote cursor instead of being lost
        // with the cleared queue; applyInbox then clears the stash.
        applyInbox(cursor, payloads)
        EnsureManager.ensureNotReachHere("RemoteCursor < LocalCursor! Reset Inbox Cursor!")
    }

    /**
     * The cursor is updated first, so payloads processed afterwards compare against the new index,
     * and the same index is uploaded as the read cursor.
     */
    private fun applyInbox(cursor: InboxCursor, payloads: List<InboxPayload>) {
        cursorManager.updateCursor(cursor)
        queue.receive(payloads)
        syncer.uploadReadCursor(cursor.index)
        pendingPayload = null
    }

    @JvmStatic
    fun scheduleCheck(delay: Long) {
        val disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribe { checkInbox() }
        // Kept so checkInbox can dispose checks that have not fired yet.
        timers.add(disposable)
    }

    @JvmStatic
    private fun cancelTimers() {
        for (timer in timers) {
            timer.dispose()
        }
        timers.clear()
    }

    @JvmStatic
    private fun reportReset(remoteCursor: Long, logId: String?) {
        // Destructures the current cursor into its index and createAt.
        val (localIndex, localCreateAt) = cursorManager.cursor
        Event.create("inbox_reset")
            .addParams("local_cursor", localIndex.toString())
            .addParams("local_create_at", localCreateAt.toString())
            .addParams("remote_cursor", remoteCursor.toString())
            .addParams("logid", logId)
            .log()
    }

}
