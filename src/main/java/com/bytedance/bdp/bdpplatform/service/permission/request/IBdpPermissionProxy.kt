package com.bytedance.bdp.bdpplatform.service.permission.request

import android.app.Activity

/**
 * One way of putting a system permission request to an activity and answering it.
 */
interface IBdpPermissionProxy {
    fun requestSystemPermission(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        callback: BdpSystemPermissionRequester.ResultCallback
    )

    fun removePermissionProxy()
}
