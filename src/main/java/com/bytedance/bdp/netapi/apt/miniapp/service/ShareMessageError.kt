package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.ErrorInfo

/**
 * The server's own error codes of the ShareMessage API, each with its message, for
 * AbsNetRequester.createErrorInfo. The code documents none, so the server's message stands.
 */
object ShareMessageError {
    @JvmField
    val allError: List<ErrorInfo> = emptyList()
}
