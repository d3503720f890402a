/*
 * Decides whether a preload task must be forced by matching its launch source and location against
 * two string lists from the BDP_TTPKG_CONFIG settings. The host Application and each list are
 * resolved lazily on first use and then kept, so settings changes made later in the process are
 * not seen. The public check fills empty schema fields from the task's extra params, then
 * delegates to the private check.
 */
package com.bytedance.bdp.app.miniapp.launchcache

import android.app.Application
import android.text.TextUtils

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.manager.preload.ImageEditContract
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings

object ForcePreloadManager {
  val application: Application by lazy {
    (BdpManager.getInst().getService(BdpContextService::class.java)
        as BdpContextService)
        .hostApplication
  }

  val FORCE_PRELOAD_LAUNCHFROMS: List<String> by lazy {
    SettingsHelper2.getStringList(
        application,
        Settings.BDP_TTPKG_CONFIG,
        Settings.BdpTtPkgConfig.FORCE_PRELOAD_LAUNCH_FROMS)
  }

  val FORCE_PRELOAD_LOCATIONS: List<String> by lazy {
    SettingsHelper2.getStringList(
        application,
        Settings.BDP_TTPKG_CONFIG,
        Settings.BdpTtPkgConfig.FORCE_PRELOAD_LOCATIONS)
  }

  /**
   * Schema values win; extra params fill only empty ones, e.g. schema launchFrom "" with extra
   * launch_from "a" checks "a".
   */
  fun isNeedForcePreload(preloadTask: ImageEditContract): Boolean {
    var launchFrom: String? = preloadTask.schemaInfo.launchFrom
    var location: String? = preloadTask.schemaInfo.location
    val extraParams = preloadTask.extraParams
    if (extraParams != null) {
      if (TextUtils.isEmpty(launchFrom)) {
        launchFrom = extraParams["launch_from"]
      }
      if (TextUtils.isEmpty(location)) {
        location = extraParams["location"]
      }
    }
    return isNeedForcePreload(launchFrom, location)
  }

  private fun isNeedForcePreload(launchFrom: String?, location: String?): Boolean {
    // Both values empty returns false without reading the lists; otherwise one match suffices,
    // e.g. null launchFrom with a listed location gives true.
    return if (TextUtils.isEmpty(launchFrom) && TextUtils.isEmpty(location))
        false
      else
        FORCE_PRELOAD_LAUNCHFROMS
            .contains(launchFrom)
            || FORCE_PRELOAD_LOCATIONS.contains(location)
  }
}
