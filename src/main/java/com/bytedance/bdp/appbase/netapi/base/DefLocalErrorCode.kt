package com.bytedance.bdp.appbase.netapi.base

/**
 * Codes of failures found on this side of a request (the server's own codes pass as they are).
 */
enum class DefLocalErrorCode(@JvmField val code: Int, @JvmField val msg: String) {
    success(0, "success"),
    netError(-1, "network error"),
    netNotAvailableError(-2, "network not available"),
    reqParamError(-3, "request param error"),
    resultParseError(-4, "result parse error"),
    unknownError(-5, "unknown error")
}
