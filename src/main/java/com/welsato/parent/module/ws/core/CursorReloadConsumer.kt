/*
 * Success handler for the user-meta read that refreshIfUserChanged starts on a user switch. It
 * replaces the manager's cursor with one built from the stored entity and logs it, with no
 * callback to notify.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaEntity
import com.welsato.parent.module.ws.core.InboxCursorManager.Companion.TAG
import io.reactivex.functions.Consumer

internal class CursorReloadConsumer(
    private val manager: InboxCursorManager,
    private val userId: Long
): Consumer<UserMetaEntity> {

    override fun accept(entity: UserMetaEntity) {
        onCursorReloaded(entity)
    }

    private fun onCursorReloaded(entity: UserMetaEntity) {
        manager.cursor = InboxCursor.fromEntity(entity)
        HLogger.tag(TAG).i { "InboxCursor.load user($userId) inbox cursor success ${manager.cursor}"  }
    }
}
