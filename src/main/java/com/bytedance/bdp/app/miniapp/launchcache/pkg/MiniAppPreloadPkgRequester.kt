/*
 * Decides which packages to fetch when preloading a mini app, under the preload trigger type. When
 * a boolean setting, read once and cached, is on, one request context is built for every package
 * config in the meta info. Otherwise resolution is left to the base requester.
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

class MiniAppPreloadPkgRequester(context: Context) : MiniAppBasePkgRequester(context, TriggerType.preload) {

    override fun onResolvePkgRequests(schemaInfo: SchemaInfo, metaInfo: MetaInfo): List<PkgRequestContext> {
        val packageConfigs = metaInfo.packageConfigs
        // Returns an empty list when the meta info has no package configs, before the setting is
        // read or the base requester is consulted.
        if (packageConfigs == null) {
            return emptyList()
        }
        return if (isPreloadAllSubPkg()) {
            AppBrandLogger.d(TAG, "preload all pkgs")
            // Keeps the order of the package configs, producing one request context per config.
            packageConfigs.map {
                PkgRequestContext(schemaInfo, metaInfo, it)
            }
        } else {
            super.onResolvePkgRequests(schemaInfo, metaInfo)
        }
    }

    companion object {

        private const val TAG = "MiniAppPreloadPkgRequester"

        /**
         * lazy reads the boolean from the host application context on the first call to
         * isPreloadAllSubPkg, and every later call in the process returns that cached value.
         */
        private val isPreloadAllSubPkgDelegate = lazy {
            SettingsHelper2.getBoolean(
                BdpManager.getInst().getService(BdpContextService::class.java).hostApplication as Context,
                false
            )
        }

        fun isPreloadAllSubPkg(): Boolean {
            return isPreloadAllSubPkgDelegate.value
        }

    }
}
