package com.tt.miniapp.plugin

import android.net.Uri
import com.bytedance.bdp.bdpbase.core.BdpPluginConfig
import com.bytedance.bdp.bdpbase.core.BdpPluginService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapphost.AppBrandLogger

/**
 * The debug screen's plug-in update: installs the plug-in that the uri names in its
 * "packageName" parameter through the host's plug-in service.
 */
object PluginDebugUpdater {
    fun update(uri: Uri) {
        val packageName = uri.getQueryParameter("packageName")
        val pluginService = BdpManager.getInst().getService(BdpPluginService::class.java)
        if (packageName.isNullOrEmpty() || pluginService == null) {
            AppBrandLogger.i("PluginDebugUpdater", "no plug-in to update: $uri")
            return
        }
        val context = BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
        pluginService.install(BdpPluginConfig.Builder().setContext(context).setPackageName(packageName).build())
    }
}
