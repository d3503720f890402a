/*
 * Supplies a mini app's permission decisions. It decides whether domain checks may be skipped for
 * a given check type, and it reports failed domain checks both to the error reporter and to the
 * log. Block-list and white-list queries are handed to ApiPermissionManager, which is looked up
 * from the app context on every call.
 */
package com.tt.miniapp.business.permission

import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.report.ApiReportHelper
import com.tt.miniapphost.util.JsonBuilder

class PermissionServiceImpl(appContext: BdpAppContext) : PermissionService(appContext) {
    private val logTag = "PermissionServiceImpl"

    /**
     * "appids" skips only when meta info exists and is white-listed. The network kinds skip only
     * in local-dev or preview builds whose IDE config enables skipDomainCheck. Any other type,
     * such as "foo", returns false.
     */
    override fun enableSkipDomainCheck(appInfo: AppInfo, type: String): Boolean {
        return when (type) {
            "appids" -> {
                val metaInfo = appInfo.metaInfo
                metaInfo != null && metaInfo.isWhite
            }
            "request", "upload", "download", "socket", "webview" -> {
                (appInfo.isLocalDev || appInfo.isPreview) && appContext.getService(MiniProgramAppService::class.java).getIdeConfig().skipDomainCheck
            }
            else -> false
        }
    }

    override fun monitorErrorCheckDomain(type: String, url: String, errMsg: String) {
        // Reported as "mp_start_error" with the fixed errCode 1011; the url goes both into the
        // payload and into the extra JSON.
        ApiReportHelper.reportError(appContext, null, null, "mp_start_error", JsonBuilder()
                .put("type", type)
                .put("url", url)
                .put("errCode", 1011)
                .put("errMsg", errMsg)
                .build(), null, JsonBuilder().put("url", url).build())

        AppBrandLogger.e(logTag, "monitorSafeDomainCheckResult type:",
                type, "url:", url, "errMsg:", errMsg)
    }

    /**
     * Service looked up per call, with no caching here.
     */
    override fun isApiInBlockList(apiName: String): Boolean {
        return appContext.getService(ApiPermissionManager::class.java).isApiInBlockList(apiName)
    }

    override fun hasWhiteListApiPermission(apiName: String): Boolean {
        return appContext.getService(ApiPermissionManager::class.java).hasWhiteListApiPermission(apiName)
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun onDestroy() {
    }
}
