package com.bytedance.bdp.bdpplatform.service.permission

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The system's permission checks, with MIUI's own switch (its app-ops) beside the grant.
 */
object PermissionCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /** False when MIUI's app-ops refuse what the permission stands for; true when none applies. */
    @JvmStatic
    fun checkPermissionForMiUI(context: Context, permission: String): Boolean {
        val op = AppOpsManager.permissionToOp(permission) ?: return true
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return true
        return appOps.checkOpNoThrow(op, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    }
}
