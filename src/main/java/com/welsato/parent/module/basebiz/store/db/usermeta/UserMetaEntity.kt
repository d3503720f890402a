/*
 * Per-user meta row; the inbox and identity fields default to -1.
 */
package com.welsato.parent.module.basebiz.store.db.usermeta

class UserMetaEntity(
    val userId: Long,
    val inboxCursor: Long = -1,
    val inboxCreateAt: Long = -1,
    val messageIdentity: Long = -1,
)
