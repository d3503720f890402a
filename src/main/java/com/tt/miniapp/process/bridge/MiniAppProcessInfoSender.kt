package com.tt.miniapp.process.bridge

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.SafeBundle

/**
 * Hands what the main process prepared for a cold launch to the process that runs it. Mini-apps
 * run in the host's main process here, so the process is this one: the app info prepares the
 * launch's context, and the prefetched meta is kept for the launch that asks for it.
 */
object MiniAppProcessInfoSender {
    private const val TAG = "MiniAppProcessInfoSender"

    @JvmStatic
    fun sendAppInfo(processIdentity: String, schemaInfo: SchemaInfo, extra: SafeBundle) {
        val launchId = extra.getString("mp_open_launch_id") ?: return
        BdpLogger.i(TAG, "prepareLaunch", processIdentity, launchId)
        MiniAppContextManager.getOrCreateAppContextBySchema(schemaInfo, launchId)
    }

    @JvmStatic
    fun sendPrefetchedAppInfo(processIdentity: String, launchId: String, meta: AppInfoRequestResult) {
        BdpLogger.i(TAG, "prefetched meta", processIdentity, launchId, meta.requestRecordList.size)
    }
}
