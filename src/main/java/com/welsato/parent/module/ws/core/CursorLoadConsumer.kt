/*
 * Turns a successful user-meta read from InboxCursorManager.loadCursor into the manager's new
 * cursor. It then passes the entity's inbox create time and cursor index to the caller's callback.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaEntity
import com.welsato.parent.module.ws.core.InboxCursorManager.Companion.TAG
import io.reactivex.functions.Consumer

internal class CursorLoadConsumer(
    private val manager: InboxCursorManager,
    private val callback: (createAt: Long, index: Long) -> Unit,
    private val userId: Long
): Consumer<UserMetaEntity> {

    override fun accept(entity: UserMetaEntity) {
        onCursorLoaded(entity)
    }

    private fun onCursorLoaded(entity: UserMetaEntity) {
        manager.cursor = InboxCursor.fromEntity(entity)
        // The callback is posted, so it runs on the main thread whatever thread delivered the
        // entity. It gets the entity's raw fields, not manager.cursor.
        HExecutors.main().post {
            callback.invoke(entity.inboxCreateAt, entity.inboxCursor)
        }
        HLogger.tag(TAG).i { "InboxCursor.load user($userId) inbox cursor success ${manager.cursor}"  }
    }
}
