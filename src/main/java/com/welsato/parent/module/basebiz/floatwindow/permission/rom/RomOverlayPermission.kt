package com.welsato.parent.module.basebiz.floatwindow.permission.rom

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * The overlay permission of the vendor ROMs that RomTypeDetector names: the check asks the app-ops
 * service for the system-alert-window op (24) of this app, and the request opens this app's page
 * in the system settings, where each of these ROMs lists its permissions. A check that can't be
 * made reports the permission as missing.
 */
open class RomOverlayPermission {
    fun check(context: Context): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOp = AppOpsManager::class.java.getMethod(
                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            checkOp.invoke(appOps, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.packageName) ==
                AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    fun request(activity: Activity) {
        activity.startActivity(settingsIntent(activity.packageName))
    }

    fun request(fragment: Fragment) {
        // the result comes back to the fragment under the request code that FloatPermissionFragment waits for
        fragment.activity?.let { fragment.startActivityForResult(settingsIntent(it.packageName), REQUEST_CODE) }
    }

    private fun settingsIntent(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))

    companion object {
        private const val OP_SYSTEM_ALERT_WINDOW = 24
        private const val REQUEST_CODE = 10001
    }
}

object PrimaryRomOverlayPermission : RomOverlayPermission()

object SecondaryRomOverlayPermission : RomOverlayPermission()

object TertiaryRomOverlayPermission : RomOverlayPermission()

object QuaternaryRomOverlayPermission : RomOverlayPermission()

object FragmentRomOverlayPermission : RomOverlayPermission()
