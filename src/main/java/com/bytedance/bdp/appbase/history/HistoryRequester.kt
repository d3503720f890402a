package com.bytedance.bdp.appbase.history

import android.os.Build
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.netapi.apt.miniprogram.service.AbsHistoryRequester
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpHostInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService

/**
 * The recent-apps requests of the host's user: the host's channel and version from its info
 * (BdpInfoService), the device's model and system version.
 */
class HistoryRequester : AbsHistoryRequester() {
    private val hostInfo: BdpHostInfo?
        get() = BdpManager.getInst().getService(BdpInfoService::class.java)?.hostInfo

    override val query_QueryHistory_Channel: String
        get() = hostInfo?.channel.orEmpty()

    override val query_QueryHistory_Deviceplatform: String
        get() = getOSTypeParam()

    override val query_QueryHistory_Devicetype: String
        get() = Build.MODEL.orEmpty()

    override val query_QueryHistory_Hostversionname: String
        get() = hostInfo?.versionName.orEmpty()

    override val query_QueryHistory_Osversion: String
        get() = Build.VERSION.RELEASE.orEmpty()
}
