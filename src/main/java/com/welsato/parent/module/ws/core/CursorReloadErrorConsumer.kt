/*
 * Error handler for the refreshIfUserChanged read. It only logs, so after a user switch the
 * manager keeps the empty cursor that was set before the read.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.ws.core.InboxCursorManager.Companion.TAG
import io.reactivex.functions.Consumer

internal class CursorReloadErrorConsumer(
    private val userId: Long
): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onReloadError(e)
    }

    private fun onReloadError(e: Throwable) {
        HLogger.tag(TAG).e(e) { "InboxCursor load uid: $userId error" }
    }

}
