/*
 * Submits one mini-app page path for robot audit. requestAudit checks the app id and path and
 * wraps them, with the mobile origin, into a RobotAuditObj. sendRobotAudit then starts the
 * inherited request chain, which only logs non-200 codes and errors and returns nothing to the
 * caller.
 */
package com.tt.miniapp.manager.netapi.impl

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsRobotAudit
import com.bytedance.bdp.netapi.apt.miniapp.service.RobotAuditModel
import com.bytedance.bdp.netapi.apt.miniapp.service.RobotAuditObj
import com.bytedance.bdp.netapi.apt.miniapp.service.RobotAuditParams
import kotlin.jvm.JvmStatic

object RobotAuditPathRequest : AbsRobotAudit() {
    private var TAG = "RobotAuditPathRequest"

    @JvmStatic
    fun isValidVersionType(versionType: SchemaInfo.VersionType): Boolean {
        // Only the latest, audit and preview version types count as valid; any other value returns
        // false.
        return SchemaInfo.VersionType.latest == versionType || SchemaInfo.VersionType.audit == versionType || SchemaInfo.VersionType.preview == versionType
    }

    @JvmStatic
    fun requestAudit(appId: String?, path: String?) {
        // A null or empty app id or path is logged and the request is dropped, so the !!
        // assertions below cannot throw.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(path)) {
            BdpLogger.e(TAG, "appId or paths is empty")
            return
        }
        val robotAuditObj = RobotAuditObj(
            appId!!,
            mutableListOf<String>().apply { add(path!!) },
            Origin.mobile.name
        )
        sendRobotAudit(robotAuditObj)
    }

    private fun sendRobotAudit(obj: RobotAuditObj) {
        // Both the map step and the error handler yield null, so outcomes are visible only in the
        // log.
        requestRobotAudit().map { result: NetResult<RobotAuditModel> ->
            val data = result?.data
            if (data != null && data.code != 200L) {
                BdpLogger.e(TAG, data.data)
            }
            null
        }.onIO().catchError { error, _ ->
            BdpLogger.e(TAG, error.message)
            null
        }.start(RobotAuditParams(obj))
    }

    enum class Origin {
        mobile
    }
}
