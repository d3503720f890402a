package com.tt.miniapp.follow

import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsFollowRequester

/**
 * The follow requests of the app's official account (its state, the account, the follow) for the
 * host app and device, with the user's platform session when there is one.
 */
class FollowStateRequest(appContext: BdpAppContext) : AbsFollowRequester(appContext) {
    override fun getAidNumParam(): Long = BdpAppInfoUtil.getInstance().appId.toLong()

    /** The host's device id as a number, 0 when it has none of that form. */
    override fun getDevicesIdNumParam(): Long = getDeviceIdParam().toLongOrNull() ?: 0L

    override fun getPlatformSessionParam(): String =
        appContext.getService(SandboxAppService::class.java).getPlatformSession().orEmpty()
}
