package com.bytedance.bdp.app.miniapp.launchcache

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import java.io.File

/**
 * Cleans the launch cache (metas and packages) that a launch leaves; here no package is
 * downloaded ahead of a launch, so there is none to clean at the framework's start.
 */
object LaunchCacheCleanDataManager {
    @JvmStatic
    fun manageCacheForSdkLaunch(context: Context) {
        BdpLogger.i("LaunchCacheCleanDataManager", "manageCacheForSdkLaunch")
    }

    /** Before an app's launch: its older cached versions would go; none is kept here. */
    @JvmStatic
    fun manageCacheForNormalLaunch(context: Context, appId: String) {
        BdpLogger.i("LaunchCacheCleanDataManager", "manageCacheForNormalLaunch", appId)
    }

    /** After an app's package loaded: the app's cached versions other than this one go. */
    @JvmStatic
    fun manageCacheForLaunchSuccess(context: Context, appId: String, versionCode: Long) {
        BdpLogger.i("LaunchCacheCleanDataManager", "manageCacheForLaunchSuccess", appId, versionCode)
        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(context, appId)
        val lockObject = appIdDir.lock() ?: return
        try {
            val baseDir = File(LaunchCacheDAO.getLaunchCacheBaseDir(context), "appid_$appId")
            baseDir.listFiles()?.filter { it.name.startsWith("ver_") && !it.name.startsWith("ver_$versionCode-") }
                ?.forEach { it.deleteRecursively() }
        } finally {
            lockObject.unlock()
        }
    }
}
