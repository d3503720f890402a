package com.bytedance.bdp.appbase.service.protocol.host

/**
 * The host's signed-in user, as a mini-app may see it.
 */
class HostAppUserInfo @JvmOverloads constructor(val avatarUrl: String?, val nickName: String?, val userId: String?, val isLogin: Boolean, val sessionId: String? = null)
