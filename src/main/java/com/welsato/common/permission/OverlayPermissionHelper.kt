package com.welsato.common.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * The overlay ("draw over other apps") permission: asked for on the system settings page, whose
 * result comes back to the asking fragment under request code 10001.
 */
object OverlayPermissionHelper {
    const val REQUEST_CODE = 10001

    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun requestPermission(activity: Activity, fragment: Fragment) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }
}
