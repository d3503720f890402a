package com.bytedance.bdp.appbase.netapi.base

/**
 * Codes of failures that the caller of a request reports before or around it.
 */
enum class DefCallerErrorCode(@JvmField val code: Int, @JvmField val msg: String) {
    notLoginError(-101, "not login"),
    notSupportError(-102, "not support"),
    userAuthDenyError(-103, "user auth deny")
}
