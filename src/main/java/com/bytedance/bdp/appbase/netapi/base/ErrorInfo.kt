package com.bytedance.bdp.appbase.netapi.base

/**
 * Why a request failed, or success: the code (a server code when [isServerErrCode], else one of
 * [DefLocalErrorCode]), its message and the throwable that caused it, if any.
 */
class ErrorInfo @JvmOverloads constructor(
    @JvmField val errCode: Int,
    @JvmField val msg: String,
    @JvmField var tr: Throwable? = null,
    @JvmField val isServerErrCode: Boolean = false
) {
    override fun toString(): String = "ErrorInfo(errCode=$errCode, msg=$msg, tr=$tr, isServerErrCode=$isServerErrCode)"
}
