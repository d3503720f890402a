package com.bytedance.bdp.app.miniapp.launchcache

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger

/**
 * Updates, in the background at the framework's start, the packages of apps opened before; no
 * package is kept between launches here, so none is updated.
 */
object SilenceUpdateManager {
    @JvmStatic
    fun updateForSdkLaunch(context: Context) {
        BdpLogger.i("SilenceUpdateManager", "no cached app to update")
    }
}
