package com.bytedance.bdp.appbase.service.protocol.ad.callback

/** The outcome of one ad call. */
interface AdCallback<T> {
    fun onSuccess(result: T)

    /** Success with no result. */
    @Suppress("UNCHECKED_CAST")
    fun onSuccess() = onSuccess(null as T)

    fun onFailure(code: Int, msg: String?, throwable: Throwable?)

    fun onFailure(code: Int, msg: String?) = onFailure(code, msg, null)

    /** The host has no ad of this kind. */
    fun onNotSupported()

    /** The mini-app's page or activity is gone. */
    fun onContextException()
}
