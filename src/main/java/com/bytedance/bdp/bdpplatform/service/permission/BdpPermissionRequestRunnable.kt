package com.bytedance.bdp.bdpplatform.service.permission

import android.app.Activity
import com.bytedance.bdp.bdpplatform.service.permission.request.BdpSystemPermissionRequester

/**
 * Puts a system permission request to the activity (on the UI thread) and hands the results to
 * the permission service.
 */
class BdpPermissionRequestRunnable(
    private val service: BdpPermissionServiceImpl,
    private val activity: Activity,
    private val permissions: Array<String>
) : Runnable {
    override fun run() {
        BdpSystemPermissionRequester.requestPermissions(activity, permissions,
            object : BdpSystemPermissionRequester.ResultCallback {
                override fun onPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
                    service.notifyPermissionsChange(activity, arrayOf(*permissions), grantResults)
                }
            })
    }
}
