/*
 * Success handler for the save in InboxCursorManager.updateCursor. It logs the cursor that was
 * written and ignores the Boolean result, so true and false are logged alike.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.ws.core.InboxCursorManager.Companion.TAG
import io.reactivex.functions.Consumer

internal class CursorUpdateConsumer(
    private val newCursor: InboxCursor
): Consumer<Boolean> {

    override fun accept(updated: Boolean) {
        onCursorUpdated(updated)
    }

    private fun onCursorUpdated(updated: Boolean) {
        HLogger.tag(TAG).i { "InboxCursor.updateCursor: $newCursor" }
    }
}
