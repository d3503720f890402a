/*
 * Decides whether a URL may be used for a given task type, returning OK or a UrlPermissionError.
 * checkUrlPermission first rejects empty URLs and then enforces a per-type scheme allowlist.
 * Unless enableSkipDomainCheck allows a bypass, it then matches the host or app_id parameter
 * against the per-type list from DomainService. isSafeDomain only reduces that result to a
 * boolean, and subclasses supply the block-list and whitelist checks.
 */
package com.bytedance.bdp.appbase.service.protocol.permission

import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService
import com.bytedance.bdp.appbase.service.protocol.permission.entity.UrlPermissionError
import com.tt.miniapphost.AppBrandLogger

abstract class PermissionService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    private val TAG = "PermissionService"

    /**
     * The relaxed lists also admit plain http and ws, and they are used only when the domain check
     * is skipped.
     */
    private val REQUEST_TASK_SUPPORT_PROTOCOL_WHEN_SKIP_DOMAIN_CHECK = listOf("https", "http")
    private val REQUEST_TASK_SUPPORT_PROTOCOL = listOf("https")
    private val SOCKET_TASK_SUPPORT_PROTOCOL_WHEN_SKIP_DOMAIN_CHECK = listOf("wss", "ws")
    private val SOCKET_TASK_SUPPORT_PROTOCOL = listOf("wss")

    abstract fun isApiInBlockList(apiName: String): Boolean

    abstract fun hasWhiteListApiPermission(apiName: String): Boolean

    open fun checkUrlPermission(type: String, url: String): ExtendOperateResult<UrlPermissionError> {
        AppBrandLogger.d(TAG, "isSafeDomain type:", type, "url:", url)
        if (TextUtils.isEmpty(url)) {
            monitorErrorCheckDomain(type, url, "no url")
            return ExtendOperateResult.createCustomizeFail(UrlPermissionError.INVALID_DOMAIN)
        }

        val skipDomainCheck = enableSkipDomainCheck(appContext.appInfo, type)
        if (skipDomainCheck) {
            AppBrandLogger.d(TAG, "skip safe domain check. type:", type)
        }

        // Types outside socket, upload, request and download, such as webview and appids, get no
        // scheme check at all.
        val supportProtocol = when(type) {
            "socket" -> {
                if(skipDomainCheck) SOCKET_TASK_SUPPORT_PROTOCOL_WHEN_SKIP_DOMAIN_CHECK else SOCKET_TASK_SUPPORT_PROTOCOL
            }
            "upload", "request", "download" -> {
                if(skipDomainCheck) REQUEST_TASK_SUPPORT_PROTOCOL_WHEN_SKIP_DOMAIN_CHECK else REQUEST_TASK_SUPPORT_PROTOCOL
            }
            else -> null
        }

        val uri = Uri.parse(url)
        if (supportProtocol != null) {
            val protocol = uri.scheme
            // Schemes are compared exactly, so a URL without a scheme fails here.
            val exists = supportProtocol.any { TextUtils.equals(it, protocol) }
            if (!exists) {
                monitorErrorCheckDomain(type, url, "error protocol except:$supportProtocol current:$protocol url:$url")
                return ExtendOperateResult.createCustomizeFail(UrlPermissionError.PROTOCOL_ERROR, supportProtocol.toString())
            }
        }

        // A skip returns only after the scheme check, so preview and local-dev apps still cannot
        // use other schemes.
        if (skipDomainCheck) {
            return ExtendOperateResult.createOK()
        }

        val domainService = appContext.getService(DomainService::class.java)

        val domainMap = domainService.getDomainMap()
        if (domainMap == null) {
            monitorErrorCheckDomain(type, url, "domainMap == null")
            return ExtendOperateResult.createCustomizeFail(UrlPermissionError.INVALID_DOMAIN)
        }
        val domainList = domainMap[type] as List<String?>?
        if (domainList == null) {
            monitorErrorCheckDomain(type, url, "not exits type:$type domainMap:$domainMap")
            return ExtendOperateResult.createCustomizeFail(UrlPermissionError.INVALID_DOMAIN)
        }

        //按类型校验：webview 按域名后缀匹配，appids 校验 app_id 参数，其余按 host 精确匹配
        val host = uri.host
        AppBrandLogger.d(TAG, "isSafeDomain host:", host)
        // A URL without a host fails even for appids, whose match uses only the query parameter.
        // This path logs but does not call the monitor hook.
        if (host == null) {
            AppBrandLogger.e(TAG, "isSafeDomain host == null url:$url")
            return ExtendOperateResult.createCustomizeFail(UrlPermissionError.INVALID_DOMAIN)
        }
        val isSafeDomain: Boolean = when (type) {
            "webview" -> {
                domainList!!.any { domain -> domain != null && isHostInDomain(host!!, domain) }
            }
            "appids" -> {
                val appId = uri.getQueryParameter("app_id")
                domainList!!.contains(appId)
            }
            else -> {
                domainList!!.contains(host)
            }
        }
        return if (isSafeDomain) {
            ExtendOperateResult.createOK()
        } else {
            AppBrandLogger.e(TAG, "not safeDomain type:", type, "host:", host, "domainList:", domainList)
            ExtendOperateResult.createCustomizeFail(UrlPermissionError.INVALID_DOMAIN)
        }
    }

    /**
     * Example: domain ".example.com" or "example.com" both accept "example.com" and
     * "a.example.com". The dot before the suffix keeps "badexample.com" from matching.
     */
    private fun isHostInDomain(host: String, domain: String): Boolean {
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || host == domain.substring(1)
        }
        return host == domain || host.endsWith(".$domain")
    }

    /**
     * Only appids honours the metadata whitelist flag, and it is false when metadata is absent.
     * Network and webview types skip for local-dev or preview apps, and any other type never
     * skips.
     */
    open fun enableSkipDomainCheck(appInfo: AppInfo, type: String): Boolean {
        return when(type) {
            "appids" -> appInfo.metaInfo?.isWhite ?: false
            "request", "download", "upload", "socket", "webview" -> appInfo.isLocalDev || appInfo.isPreview
            else -> false
        }
    }

    @Deprecated("checkUrlPermission instead")
    open fun isSafeDomain(type: String, url: String): Boolean {
        return checkUrlPermission(type, url).isSuccess
    }

    /**
     * A no-op hook that receives the type, URL and a reason for each reported failure. It is not
     * called for a null host or a final list mismatch.
     */
    open fun monitorErrorCheckDomain(type: String, url: String, errMsg: String) {}
}
