/*
 * Turns Android permission names into user-facing label strings, giving one label per permission
 * group with duplicates removed. The two vararg overloads only flatten their input into a list and
 * hand it to the List overload, which does the mapping. Every overload first passes its arguments
 * to PatchProxy.proxy and, when that result reports isSupported, returns its result instead of
 * running the local code. Permissions outside the listed groups produce no label.
 */
package com.welsato.parent.module.permission

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

object PermissionTransform {
    /**
     * Shared by all three overloads and passed to each PatchProxy.proxy call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * With no permissions given, the spread list is empty and the result is an empty list.
     */
    fun transformText(context: Context, vararg permissions: String): List<String> {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context, permissions),
            this,
            changeQuickRedirect,
            false,
            23413
        )
        return if (patchProxyResult.isSupported) patchProxyResult.result as List<String> else transformText(
            context.applicationContext,
            listOf(*permissions)
        )
    }

    /**
     * Groups are concatenated in order, e.g. [CAMERA] and [READ_SMS, SEND_SMS] become [CAMERA,
     * READ_SMS, SEND_SMS], which maps to two labels: camera and SMS.
     */
    fun transformText(context: Context, vararg groups: Array<out String>): List<String> {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context, groups),
            this,
            changeQuickRedirect,
            false,
            23411
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as List<String>
        } else {
            val permissions: MutableList<String> = mutableListOf()
            val groupCount = groups.size
            for (index in 0 until groupCount) {
                val p: Array<out String> = groups[index]
                permissions.addAll(p.toList())
            }
            // permissions is a MutableList, so this resolves to the List overload rather than back
            // to a vararg one.
            transformText(context.applicationContext, permissions)
        }
    }

    fun transformText(context: Context, permissions: List<String>): List<String> {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context, permissions),
            this,
            changeQuickRedirect,
            false,
            23412
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as List<String>
        } else {
            val fixedPermissions: MutableList<String> = mutableListOf()
            for (permission: String in permissions) {
                // A null here marks an unrecognised permission, which is skipped below.
                val rs: Int? = when (permission) {
                    "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR" -> {
                        R.string.permission_calendar
                    }
                    "android.permission.CAMERA" -> {
                        R.string.permission_camera
                    }
                    "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS" -> {
                        R.string.permission_contacts
                    }
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" -> {
                        R.string.permission_location
                    }
                    "android.permission.RECORD_AUDIO" -> {
                        R.string.permission_audio
                    }
                    "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.CALL_PHONE" -> {
                        R.string.permission_phone
                    }
                    "android.permission.BODY_SENSORS" -> {
                        R.string.permission_sensors
                    }
                    "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS" -> {
                        R.string.permission_sms
                    }
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                        R.string.permission_external_storage
                    }
                    else -> null
                }
                if (rs != null) {
                    val permissionText: String = context.applicationContext.resources.getString(rs)
                    // Deduplication compares the resolved text, not the resource id, and keeps the
                    // first occurrence's position, so READ_CONTACTS plus GET_ACCOUNTS yields the
                    // contacts label once.
                    if (!fixedPermissions.contains(permissionText)) {
                        fixedPermissions.add(permissionText)
                    }
                }
            }
            // Empty when no input permission matched a group.
            fixedPermissions
        }
    }
}
