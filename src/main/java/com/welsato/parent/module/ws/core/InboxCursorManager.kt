/*
 * Keeps the current user's inbox cursor in memory, in step with the stored user meta.
 * refreshIfUserChanged compares the logged-in id with currentUserId and, on a change, reloads or
 * clears the cursor; loadCursor and updateCursor then act on currentUserId by default. Each dao
 * result goes to a Cursor*Consumer, which writes back into cursor or logs.
 */
package com.welsato.parent.module.ws.core

import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.db.HDatabaseManager
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao
import com.welsato.parent.module.login.api.ILoginService

class InboxCursorManager {

    companion object {
        internal const val TAG = "module-ws"
    }

    private val userMetaDao = HDatabaseManager.getDao(UserMetaDao::class.java)

    /**
     *  当前用户Id
     */
    @Volatile
    private var currentUserId = -1L

    @Volatile
    var cursor: InboxCursor = InboxCursor.empty()

    fun refreshIfUserChanged(): Boolean {
        val newUserId = load(ILoginService::class.java).getUserId(NCAppContext.getAppContext()) ?: 0L
        if (newUserId != currentUserId) {
            HLogger.tag(TAG).i { "InboxCursor.resetCursor!" }
            // Drops the previous user's cursor before the read starts. The reload consumer sets the
            // stored one.
            cursor = InboxCursor.empty()

            // A logout (id 0 or less) after an earlier check writes an empty cursor under that id
            // instead of reading. On the first check (currentUserId -1) it reads even for id 0.
            if(newUserId <= 0 && currentUserId != -1L){
                updateCursor(InboxCursor.empty(), newUserId)
            } else {
                userMetaDao.getUserMeta(newUserId).subscribe(
                    CursorReloadConsumer(this, newUserId),
                    CursorReloadErrorConsumer(newUserId)
                )
            }

            currentUserId = newUserId
            return true
        }
        return false
    }

    fun loadCursor(callback: (createAt: Long, index: Long) -> Unit) {
        val userId = currentUserId
        userMetaDao.getUserMeta(userId).subscribe(
            CursorLoadConsumer(this, callback, userId),
            CursorLoadErrorConsumer(userId)
        )
    }

    /**
     * The in-memory cursor changes at once, before the save completes, so readers see it even if
     * the write fails.
     */
    fun updateCursor(newCursor: InboxCursor, userId: Long = currentUserId) {
        cursor = newCursor
        userMetaDao.saveInboxInfoAsync(userId, newCursor.index, newCursor.createAt).subscribe(
            CursorUpdateConsumer(newCursor),
            CursorUpdateErrorConsumer(userId)
        )
    }

}
