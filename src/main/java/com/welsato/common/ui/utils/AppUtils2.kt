/*
 * Returns the installed app's version code from the package manager, falling back to 0. A
 * PatchProxy check runs first and supplies the result itself when it reports isSupported.
 */
package com.welsato.common.ui.utils

import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

object AppUtils2 {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2872
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }
        // Stays 0 for a null context or when the package lookup throws, so callers cannot tell
        // failure from a real code of 0.
        var versionCode = 0
        if (context != null) {
            try {
                val packageManager = context.applicationContext.packageManager
                versionCode = packageManager.getPackageInfo(context.applicationContext.packageName, 0).versionCode
            } catch (e: Exception) {
                e.printStackTrace()
                HLogger.tag("common-ui").e("AppUtils getVersionCode Exception:$e")
            }
        }

        return versionCode
    }
}
