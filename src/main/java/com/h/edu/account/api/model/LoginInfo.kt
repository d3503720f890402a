/*
 * Immutable holder of a user id, a session key and whether the user is new.
 */
package com.h.edu.account.api.model

data class LoginInfo(
    val userId: Long,
    val sessionKey: String,
    val isNewUser: Boolean
)
