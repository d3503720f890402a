/*
 * Supplies host application details through BdpInfoService. It builds a BdpHostInfoModel from the
 * app context, device registration and AppLog, then caches it in bdpHostInfo so later getHostInfo
 * calls return the same object. Both info methods consult PatchProxy first and return its result
 * when it is supported. isDebugMode always reports false.
 */
package com.welsato.parent.module.bdp.service.info

import com.bytedance.bdp.serviceapi.hostimpl.info.BdpHostInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.bdp.service.info.model.BdpHostInfoModel
import com.ss.android.common.applog.AppLog
import com.ss.android.deviceregister.e

class BdpInfoServiceImpl : BdpInfoService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var bdpHostInfo: BdpHostInfo? = null
    override fun getHostInfo(): BdpHostInfo? {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13615)
        if (proxy.isSupported) {
            return proxy.result as BdpHostInfo
        }

        // The info is built lazily on the first call and reused afterwards. A result returned by
        // the proxy above is never stored in the cache.
        if (bdpHostInfo == null) {
            bdpHostInfo = getAppConstHostInfo()
        }
        return bdpHostInfo
    }

    private fun getAppConstHostInfo(): BdpHostInfo {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13616)
        if (proxy.isSupported) {
            return proxy.result as BdpHostInfo
        }

        // Most fields are read from the app context. pluginVersion and hostAbi are fixed strings.
        var hostInfo = BdpHostInfoModel()
        // aid, updateVersionCode and versionCode are converted with toString, while the other
        // context values are assigned as they are.
        var appContext = NCAppContext.getInstance()
        hostInfo.deviceId = e.g()
        hostInfo.appId = appContext.aid.toString()
        hostInfo.appName = appContext.appName
        hostInfo.channel = appContext.channel
        hostInfo.pluginVersion = "4600101"
        hostInfo.updateVersionCode = appContext.updateVersionCode.toString()
        hostInfo.versionCode = appContext.versionCode.toString()
        hostInfo.versionName = appContext.version
        hostInfo.installId = AppLog.getInstallId()
        hostInfo.feedbackKey = appContext.feedbackAppKey
        hostInfo.hostAbi = "arm-v7a"
        // Logs the whole model at debug level each time the info is built, which happens only on a
        // cache miss in getHostInfo.
        HLogger.tag("module-bdp #BdpInfoServiceImpl").d(hostInfo.toString())
        return hostInfo
    }

    override fun isDebugMode(): Boolean {
        return false
    }
}
