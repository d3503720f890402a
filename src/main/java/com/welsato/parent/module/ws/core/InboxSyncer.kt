/*
 * Talks to the inbox service: paged scans from a cursor, read-cursor uploads, and holding live
 * payloads while a scan runs. scanning and pendingPayload are shared between callers and the io
 * thread that runs scan callbacks, so they are changed under the object's lock. A scan ends either
 * in flushPending, which replays the one held payload through InboxProcessor, or in a cursor reset
 * when the server reports a lower latest cursor.
 */
package com.welsato.parent.module.ws.core

import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.base.log.HLogger
import com.welsato.h.inbox.proto.PB_Inbox
import com.welsato.h.inbox_payload.proto.PB_InboxPayload.InboxPayload
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InboxSyncer {

    private var pendingPayload: InboxPayload? = null
    private var scanning = false
    private var scanDisposable: Disposable? = null

    fun scanInbox(cursor: Long, lambda: ((List<InboxPayload>) -> Unit)) {
        // Set before the request is sent, so payloads arriving in the meantime are held by
        // onPayload.
        synchronized(this) { scanning = true }
        val req = PB_Inbox.ScanInboxReq().apply {
            inboxType = 1
            this.cursor = cursor
        }
        // retry(2) resubscribes up to twice on error before the error handler runs.
        scanDisposable = Pb_Service.scanInboxRxJava(req).retry(2)
            .subscribeOn(Schedulers.io())
            .subscribe({ resp ->
                if (validateResponse(cursor, resp)) {
                    // Paging continues only while a page is non-empty and hasMore is set; scanning
                    // stays true across pages.
                    if (resp.inboxPayloads.isNotEmpty()) {
                        lambda.invoke(resp.inboxPayloads)
                        if (resp.hasMore) {
                            scanInbox(resp.newCursor, lambda)
                            return@subscribe
                        }
                    }
                    flushPending()
                } else {
                    // local cursor is larger than remote, resync.
                    val inboxCursor = InboxCursor(resp.latestCursor, 0L)
                    // createAt is 0 because the response carries only an index; resetCursor also
                    // resets this syncer.
                    InboxProcessor.resetCursor(inboxCursor, resp.baseResp.logId)
                }
            }, {
                // On failure the held payload is still processed, which may start another scan.
                flushPending()
                HLogger.tag("module-ws").e(it) { "InboxProcessor.checkInbox: " }
            })
    }

    private fun validateResponse(cursor: Long, resp: PB_Inbox.ScanInboxResp): Boolean {
        // A zero latestCursor skips validation.
        if (resp.latestCursor == 0L) {
            return true
        }
        // Only reported; the result depends solely on latestCursor versus the requested cursor.
        // Example: scanning from 20 with latestCursor 15 returns false and triggers a reset to 15.
        EnsureManager.ensureTrue(
            resp.newCursor <= resp.latestCursor,
            "InboxProcessor: latestCursor(${resp.latestCursor}) < newCursor(${resp.newCursor}), logId: ${resp.baseResp.logId}"
        )
        return resp.latestCursor >= cursor
    }

    fun uploadReadCursor(cursor: Long) {
        val req = PB_Inbox.UploadReadCursorReq().apply {
            inboxType = 1
            this.cursor = cursor
        }
        // Fire-and-forget: errors are only logged.
        Pb_Service.uploadReadCursorRxJava(req)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                HLogger.tag("module-ws").e(it) { "InboxProcessor.uploadReadCursor: " }
            })
    }

    fun reset() {
        scanDisposable?.dispose()
        scanDisposable = null

        synchronized(this) {
            scanning = false
            pendingPayload = null
        }
    }

    fun onPayload(inboxPayload: InboxPayload) {
        synchronized(this) {
            if (scanning) {
                // save payload
                if (inboxPayload.index > (pendingPayload?.index ?: 0L)) {
                    // Only the highest-index payload is kept. With none held the bar is 0, so a -1
                    // or 0 payload arriving during a scan is not kept.
                    pendingPayload = inboxPayload
                }
                return
            }
        }
        InboxProcessor.processInbox(inboxPayload)
    }

    private fun flushPending() {
        // State is cleared under the lock, and processInbox runs after the lock is released with
        // scanning already false, so the replayed payload is not held again and may start a new
        // scan.
        val payload = synchronized(this) {
            val held = pendingPayload
            scanning = false
            scanDisposable = null
            pendingPayload = null
            held
        }
        if (payload != null) {
            InboxProcessor.processInbox(payload)
        }
    }

}
