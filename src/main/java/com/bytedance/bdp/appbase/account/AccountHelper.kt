/*
 * Fetches the current user info from the host process through the account IPC provider. A failed
 * response is only logged, and its result is still converted from the response bundle and
 * returned.
 */
package com.bytedance.bdp.appbase.account

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.ipc.HostProcessHelper
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo

object AccountHelper {
    fun getUserInfo(): BdpUserInfo {
        val response = HostProcessHelper.getProvider(
            AccountInfoIpcProviderCall::class.java
        ).userInfo.execute()
        if (!response.isSuccess) {
            BdpLogger.e(
                "AccountHelper",
                response
            )
        }
        return UserInfoFlavor.fromBundle(response.result)
    }
}
