package com.bytedance.bdp.netapi.apt.miniprogram.service

/**
 * Input for RemoveHistory; queryAppid is sent as the appid query parameter.
 */
class RemoveHistoryParams(
    @JvmField val queryAppid: String
) {
    /**
     * Returns null when valid; otherwise the request throws with this message.
     */
    fun paramErrMsg(): String? {
        if (queryAppid.isEmpty()) {
            return "queryAppid is empty!"
        }
        return null
    }
}
