/*
 * Picks which packages a silence-triggered download fetches for a mini app. A host flag, read
 * lazily in the companion, decides the result: when true, every package config in the meta info
 * becomes a request, and when false the base requester's selection is used unchanged.
 */
package com.bytedance.bdp.app.miniapp.launchcache.pkg

import android.content.Context

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.PkgRequestContext
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapphost.AppBrandLogger

class MiniAppSilencePkgRequester(context: Context) : MiniAppBasePkgRequester(context, TriggerType.silence) {
    override fun onResolvePkgRequests(schemaInfo: SchemaInfo, metaInfo: MetaInfo): List<PkgRequestContext> {
        val packageConfigs = metaInfo.packageConfigs
        if (isPreloadAllSubPkg) {
            AppBrandLogger.d("SilencePkgRequester", "silence download all pkgs")
            // Each config in packageConfigs becomes one request, in list order. An empty list
            // therefore returns an empty result without calling the base class.
            return packageConfigs.map { PkgRequestContext(schemaInfo, metaInfo, it) }
        }
        return super.onResolvePkgRequests(schemaInfo, metaInfo)
    }

    companion object {
        // Read once from the host settings, defaulting to false
        private val isPreloadAllSubPkgDelegate = lazy {
            val hostApplication =
                BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
            // This runs only on the first read of isPreloadAllSubPkg. Later reads reuse the stored
            // value, even if the setting changes afterwards.
            SettingsHelper2.getBoolean(hostApplication, false)
        }

        val isPreloadAllSubPkg: Boolean
            get() = isPreloadAllSubPkgDelegate.value
    }
}
