/*
 * Wraps the post body and prefixes any validation message from it with "postJson->".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class RobotAuditParams(@JvmField val postData: RobotAuditObj) {
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let {
            return "postJson->" + it
        }
        return null
    }
}
