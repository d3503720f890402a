/*
 * Error handler for the read that loadCursor starts. It only logs the failure with the user id, so
 * the cursor stays unchanged and the callback is skipped.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.ws.core.InboxCursorManager.Companion.TAG
import io.reactivex.functions.Consumer

internal class CursorLoadErrorConsumer(
    private val userId: Long
): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onLoadError(e)
    }

    private fun onLoadError(e: Throwable) {
        HLogger.tag(TAG).e(e) { "InboxCursor load uid: $userId error" }
    }
}
