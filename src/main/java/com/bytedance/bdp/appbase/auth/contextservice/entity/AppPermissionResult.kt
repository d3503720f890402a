/*
 * Holds the outcome of a permission request as one ResultEntity per permission, plus optional
 * extra data.
 */
package com.bytedance.bdp.appbase.auth.contextservice.entity

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject

class AppPermissionResult(val authResult: List<ResultEntity>, val extraData: SandboxJsonObject? = null) {
    class ResultEntity(val permission: BdpPermission, val appAuthResult: AppAuthResult, var isSystemGranted: Boolean? = null) {
        // 系统授权结果已知时，只有小程序授权和系统授权都为true才是成功
        fun isGranted(): Boolean {
            val isGranted: Boolean
            // A null system result counts as unknown, so the app result alone decides. For
            // example, app granted with system null gives true, but app granted with system false
            // gives false.
            isGranted =
                    if (isSystemGranted == null) {
                        appAuthResult.isGranted
                    } else if (appAuthResult.isGranted) {
                        // Non-null here, because the first branch takes the null case.
                        isSystemGranted!!
                    } else {
                        false
                    }
            return isGranted
        }
    }

    class AppAuthResult(val isGranted: Boolean, val isFirstAuth: Boolean)
}
