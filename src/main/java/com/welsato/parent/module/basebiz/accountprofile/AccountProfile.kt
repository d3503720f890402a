/*
 * Holds the fields of a signed-in user, keeping the session id and new-user flag private.
 */
package com.welsato.parent.module.basebiz.accountprofile

class AccountProfile(
        val userId: Long,
        val avatarUrl: String,
        val nickName: String,
        val mobile: String,
        private val sessionId: String,
        private val isNewUser: Boolean
) {
    /**
     * Public read-only view of the private session id; isNewUser has no such accessor.
     */
    val currentSessionId: String = sessionId
}
