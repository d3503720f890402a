/*
 * Supplies host app details to the mini app. The logged-in user's profile is read from
 * UserInfoManager on every call. The host's id, name, channel, version codes and version name are
 * read once and then cached in hostAppInfo.
 */
package com.tt.miniapp.business.host

import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.host.HostAppUserInfo
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.appbase.service.protocol.host.RegularHostAppInfo
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.tt.miniapp.manager.UserInfoManager

class HostInfoServiceImpl(context: BdpAppContext) : HostInfoService(context) {
    /**
     * Null until the first getRegularHostAppInfo call; after that it holds the cached result for
     * the life of this service.
     */
    private var hostAppInfo: RegularHostAppInfo? = null

    override fun getHostAppUserInfo(): HostAppUserInfo {
        val userInfo = appContext.getService(UserInfoManager::class.java).hostClientUserInfo
        // A new object is built on each call from the manager's current user info, so later login
        // or profile changes show up here.
        return HostAppUserInfo(userInfo.avatarUrl, userInfo.nickName, userInfo.userId, userInfo.isLogin)
    }

    override fun getRegularHostAppInfo(): RegularHostAppInfo {
        // On a cache hit the lookups below are skipped, so values read on the first call are never
        // refreshed.
        hostAppInfo?.let {
            return it
        }
        val hostAppInfoAppId = BdpAppInfoUtil.getInstance().appId
        val hostAppInfoAppName = BdpAppInfoUtil.getInstance().appName
        val hostAppInfoChannel = BdpAppInfoUtil.getInstance().channel
        val hostAppInfoVersionCode = BdpAppInfoUtil.getInstance().versionCode
        val hostAppInfoBdUpdateVersionCode = BdpAppInfoUtil.getInstance().updateVersionCode
        val hostAppInfoVersionName = DevicesUtil.getVersion(appContext.applicationContext)
        val hostAppInfo = RegularHostAppInfo(hostAppInfoAppId, hostAppInfoAppName, hostAppInfoChannel, hostAppInfoVersionCode, hostAppInfoBdUpdateVersionCode, hostAppInfoVersionName)
        this.hostAppInfo = hostAppInfo
        return hostAppInfo
    }
}
