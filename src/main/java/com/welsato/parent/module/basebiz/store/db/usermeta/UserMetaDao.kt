/*
 * Wraps the abstract user-meta queries in RxJava Maybes that run on the database scheduler. A read
 * creates and inserts a default row the first time a user is looked up. An inbox save emits true
 * once the write returns.
 */
package com.welsato.parent.module.basebiz.store.db.usermeta

import com.welsato.common.thread.HSchedulers
import io.reactivex.Maybe

abstract class UserMetaDao {

    abstract fun queryUserMeta(userId: Long): UserMetaEntity?

    abstract fun insertUserMeta(userMeta: UserMetaEntity)

    abstract fun saveInboxInfo(userId: Long, inboxCursor: Long, inboxCreateAt: Long)

    fun getUserMeta(userId: Long): Maybe<UserMetaEntity> {
        return Maybe
            .create<UserMetaEntity> { emitter ->
                var userMeta = queryUserMeta(userId)
                // For a missing user, inserts a row holding only the id, with the other fields at
                // -1, so later lookups find it.
                if (userMeta == null) {
                    userMeta = UserMetaEntity(userId = userId)
                    insertUserMeta(userMeta)
                }
                emitter.onSuccess(userMeta)
                emitter.onComplete()
            }.subscribeOn(HSchedulers.db())
    }

    fun saveInboxInfoAsync(userId: Long, inboxCursor: Long, inboxCreateAt: Long): Maybe<Boolean> {
        return Maybe
            .create<Boolean> { emitter ->
                saveInboxInfo(userId, inboxCursor, inboxCreateAt)
                // Emits true whenever saveInboxInfo returns. If it throws, Maybe.create passes the
                // exception to subscribers as an error instead.
                emitter.onSuccess(true)
                emitter.onComplete()
            }.subscribeOn(HSchedulers.db())
    }

}
