package com.bytedance.bdp.netapi.apt.miniapp.service

class LoginMiniAppParams {
    /** The host's session, sent as the X-Tma-Host-Sessionid header when set. */
    @JvmField
    var headerXTmaHostSessionid: String? = null

    /**
     * No field is required here, so this always returns null (no error).
     */
    fun paramErrMsg(): String? = null
}
