/*
 * Holds mutable account fields; reset() sets every one to an empty string, zero or false.
 */
package com.welsato.parent.module.basebiz.accountprofile

class ParentProfile(
    var userId: Long,
    var avatarUrl: String,
    var nickName: String,
    var mobile: String,
    var sessionId: String,
    var isNewUser: Boolean,
    var introduction: String,
) {
    /**
     * Copies sessionId at construction; the two are not linked afterwards.
     */
    var sessionKey: String = sessionId

    fun reset() {
        userId = 0L
        avatarUrl = ""
        nickName = ""
        mobile = ""
        sessionKey = ""
        introduction = ""
        isNewUser = false
        sessionId = ""
    }
}
