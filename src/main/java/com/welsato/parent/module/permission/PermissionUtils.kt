/*
 * Checks runtime permission grants for the app. Both checkPermissions overloads first confirm that
 * every requested permission is declared in the app's manifest, throwing IllegalStateException if
 * one is not, and then return the ones not currently granted. hasPermission checks a single
 * permission without the manifest step. getContext finds the running Application through
 * reflection. Every method first consults PatchProxy.proxy and returns its result instead when
 * isSupported is true.
 */
package com.welsato.parent.module.permission

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import java.util.Collections

object PermissionUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns null after logging when the reflective lookup throws any Exception, including a
     * failed cast when currentApplication returns null.
     */
    fun getContext(): Context? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23419)
        return if (proxy.isSupported) {
            proxy.result as Context?
        } else {
            var c: Application? = null
            try {
                // Current application obtained through ActivityThread via reflection
                c = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null as Object?) as Application
            } catch (e: Exception) {
                HLogger.tag("permission").e(e) { "PermissionUtils getContext " }
            }
            c
        }
    }

    /**
     * The IllegalStateException for an empty declaration list is not caught here and reaches the
     * caller. A NameNotFoundException instead yields an empty list, so every later manifest check
     * fails.
     */
    private fun getManifestPermissions(context: Context): List<String> {
        val proxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 23414)
        return if (proxy.isSupported) {
            proxy.result as MutableList<String>
        } else {
            try {
                // Without GET_PERMISSIONS, requestedPermissions is not
                // filled in.
                val manifestPermissions =
                    context.applicationContext.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_PERMISSIONS
                    ).requestedPermissions
                if (manifestPermissions.isNullOrEmpty()) {
                    throw IllegalStateException("You did not register any permissions in the manifest.xml.".toString())
                }
                // Wrapped as unmodifiable so callers cannot alter the list.
                Collections.unmodifiableList(manifestPermissions.toList())
            } catch (e: PackageManager.NameNotFoundException) {
                HLogger.tag("permission").e(e) { "PermissionUtils getManifestPermissions " }
                emptyList()
            }
        }
    }

    fun checkPermissions(context: Context, vararg permissions: String): List<String> {
        val proxy = PatchProxy.proxy(
            arrayOf(context, permissions),
            this,
            changeQuickRedirect,
            false,
            23418
        )
        return if (proxy.isSupported) {
            proxy.result as List<String>
        } else {
            // The manifest check runs before any grant check, so a single undeclared permission
            // throws and no list is returned.
            checkPermissionsInManifest(context.applicationContext, listOf(*permissions))
            val deniedPermissions: MutableList<String> = mutableListOf()
            for (permission: String in permissions) {
                // Any result other than PERMISSION_GRANTED counts as denied. The
                // result keeps input order, and duplicates in the input stay duplicated.
                if (ActivityCompat.checkSelfPermission(
                        context.applicationContext,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    deniedPermissions.add(permission)
                }
            }
            deniedPermissions
        }
    }

    /**
     * Same behaviour as the vararg overload. 0 is the value of PackageManager.PERMISSION_GRANTED,
     * so any other result counts as denied.
     */
    fun checkPermissions(context: Context, permissions: ArrayList<String>): List<String> {
        val proxy = PatchProxy.proxy(
            arrayOf(context, permissions),
            this,
            changeQuickRedirect,
            false,
            23417
        )
        return if (proxy.isSupported) {
            proxy.result as List<String>
        } else {
            checkPermissionsInManifest(context.applicationContext, permissions)
            val deniedPermissions: MutableList<String> = mutableListOf()
            for (p: String in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context.applicationContext,
                        p
                    ) != 0
                ) {
                    deniedPermissions.add(p)
                }
            }
            deniedPermissions
        }
    }

    /**
     * Does not run the manifest check, so an undeclared permission is simply reported by
     * checkSelfPermission's result.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf(context, permission),
            this,
            changeQuickRedirect,
            false,
            23416
        )
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            ActivityCompat.checkSelfPermission(
                context.applicationContext,
                permission
            ) == 0
        }
    }

    private fun checkPermissionsInManifest(
        context: Context,
        permissions: List<String>
    ) {
        // The check runs only when the proxy does not handle the call. Otherwise the proxy's
        // result is ignored and nothing is checked.
        if (!PatchProxy.proxy(arrayOf(context, permissions), this, changeQuickRedirect, false, 23415).isSupported) {
            val registers = getManifestPermissions(context.applicationContext)
            for (p: String in permissions) {
                // Example: a manifest declaring [CAMERA, INTERNET] lets a CAMERA check pass, while
                // RECORD_AUDIO throws with that name in the message.
                if (registers?.contains(p) != true) {
                    throw IllegalStateException(
                        String.format(
                            "The permission %1\$s is not registered in manifest.xml",
                            p
                        ).toString()
                    )
                }
            }
        }
    }
}
