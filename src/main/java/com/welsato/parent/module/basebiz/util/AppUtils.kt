/*
 * Checks whether a package is installed by asking the application context's PackageManager for its
 * ApplicationInfo. A lookup failure is logged under the "module-biz" tag and reported as not
 * installed, and the two public helpers just fix the package name.
 */
package com.welsato.parent.module.basebiz.util

import android.content.pm.PackageManager
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger

object AppUtils {
    private fun isAppInstalled(pkgName: String): Boolean {
        val context = NCAppContext.getAppContext()
        val packageManager = context.packageManager
        try {
            // Flags 0 asks for no extra metadata; an installed package returns its info, and a
            // missing one throws instead of returning.
            if (packageManager.getApplicationInfo(pkgName, 0) != null) {
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // NameNotFoundException is the normal outcome for an absent package, so every negative
            // check also writes an error log entry.
            HLogger.tag("module-biz")
                .e(e, "AppUtils isAppInstalled, getApplicationInfo fail")
        }

        return false
    }

    fun isWXInstalled() = isAppInstalled("com.tencent.mm")
    fun isQQInstalled() = isAppInstalled("com.tencent.mobileqq")
}
