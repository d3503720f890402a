/*
 * Answers a system permission request without showing any prompt. On the main thread it reads each
 * permission's current grant state from the package manager, passes the results to the callback,
 * and then unregisters itself from BdpSystemPermissionRequester.
 */
package com.bytedance.bdp.bdpplatform.service.permission.request

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

/**
 * 不弹出授权请求，直接回调各权限当前的授予状态
 */
class BdpPermissionProxyCompat : IBdpPermissionProxy {
    override fun requestSystemPermission(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        callback: BdpSystemPermissionRequester.ResultCallback
    ) {
        // If the activity is finishing, nothing is posted and the callback never runs.
        if (activity.isFinishing) {
            return
        }

        Handler(Looper.getMainLooper()).post {
            val ret = IntArray(permissions.size)
            val pm = activity.packageManager
            val packageName = activity.packageName

            val pNum = permissions.size
            for (i in 0 until pNum) {
                ret[i] = pm.checkPermission(permissions[i], packageName)
            }
            callback?.onPermissionResult(permissions, ret)
            BdpSystemPermissionRequester.removeProxy(this)
        }
    }

    override fun removePermissionProxy() {
    }
}
