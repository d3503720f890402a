/*
 * Reads when the running app's own package was first installed and last updated, as the
 * millisecond timestamps PackageInfo reports. Both methods first pass their argument to
 * PatchProxy.proxy and return its result when it reports isSupported; otherwise they look up
 * PackageInfo for the application context's package name.
 */
package com.welsato.common.ui.extutils

import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object PackageTimes {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getFirstInstallTime(context: Context?): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 2771)
        if (result.isSupported) {
            return result.result as Long
        } else {
            // A null context makes the method return 0 without calling PackageManager.
            var time = 0L
            if (context != null) {
                time = context.applicationContext.packageManager.getPackageInfo(context.applicationContext.packageName, 0).firstInstallTime
            }
            return time
        }
    }

    fun getLastUpdateTime(context: Context?): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 2773)
        if (result.isSupported) {
            return result.result as Long
        } else {
            // Same null rule as getFirstInstallTime: a null context gives 0.
            var time = 0L
            if (context != null) {
                time = context.applicationContext.packageManager.getPackageInfo(context.applicationContext.packageName, 0).lastUpdateTime
            }
            return time
        }
    }
}
