/*
 * Carries the aid, appid and audit-id query values for an audit-result check. paramErrMsg checks
 * them in that order and reports only the first empty one, or null when all three are set.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class CheckAuditResultParams {
    @JvmField
    val queryAid: String
    @JvmField
    val queryAppid: String
    @JvmField
    val queryAuditids: String

    constructor(
        queryAid: String,
        queryAppid: String,
        queryAuditids: String
    ) {
        this.queryAid = queryAid
        this.queryAppid = queryAppid
        this.queryAuditids = queryAuditids
    }

    fun paramErrMsg(): String? {
        if (queryAid.isEmpty()) {
            return "queryAid is empty!"
        }
        if (queryAppid.isEmpty()) {
            return "queryAppid is empty!"
        }
        if (queryAuditids.isEmpty()) {
            return "queryAuditids is empty!"
        }
        return null
    }
}
