/*
 * Holds the appid query value for an add-collect request; paramErrMsg returns a message when it is
 * empty, or null when it is set.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class AddCollectParams {
    @JvmField
    val queryAppid: String

    constructor(
        queryAppid: String
    ) {
        this.queryAppid = queryAppid
    }

    fun paramErrMsg(): String? {
        if (queryAppid.isEmpty()) {
            return "queryAppid is empty!"
        }
        return null
    }
}
