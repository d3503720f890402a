/*
 * Holds the appid query value for a remove-collect request; paramErrMsg returns a message when it
 * is empty and null otherwise.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

public class RemoveCollectParams {
    @JvmField
    public val queryAppid: String

    public constructor(queryAppid: String) {
        this.queryAppid = queryAppid
    }

    public fun paramErrMsg(): String? {
        if (queryAppid.isEmpty()) {
            return "queryAppid is empty!"
        }

        return null
    }
}
