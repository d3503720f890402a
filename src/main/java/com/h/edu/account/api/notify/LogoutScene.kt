/*
 * Reasons passed to LogoutListener.onLogout: an API logout, an expired session, or an unbound
 * parent.
 */
package com.h.edu.account.api.notify

enum class LogoutScene {
    API_LOGOUT,
    API_SESSION_EXPIRED,
    UNBIND_PARENT,          // 解除家长关系
}
