package com.welsato.parent.module.im.core.api

import android.content.Context

/**
 * What the IM core needs from the app: the logged-in user, the context, the device id, and the
 * websocket channel that carries its frames.
 */
interface ImDependencies {
    fun getUid(): Long

    fun getContext(): Context

    fun isLogin(): Boolean

    fun getDeviceId(): String

    fun isWsConnect(): Boolean

    fun sendMessage(seqId: Long, logid: Long, service: Int, method: Int, payloadType: String, payloadEncoding: String, payload: ByteArray, cmd: Int)
}
