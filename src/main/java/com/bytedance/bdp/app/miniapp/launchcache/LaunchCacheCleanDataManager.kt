package com.bytedance.bdp.app.miniapp.launchcache

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger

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
}
