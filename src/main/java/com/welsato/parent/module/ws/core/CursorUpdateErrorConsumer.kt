/*
 * Error handler for the save in updateCursor. It only logs with the user id; the in-memory cursor,
 * already set before the save, is not rolled back.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.ws.core.InboxCursorManager.Companion.TAG
import io.reactivex.functions.Consumer

internal class CursorUpdateErrorConsumer(
    private val userId: Long
): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onUpdateError(e)
    }

    private fun onUpdateError(e: Throwable) {
        HLogger.tag(TAG).e(e) { "InboxCursor.updateCursor error: uid: $userId"   }
    }

}
