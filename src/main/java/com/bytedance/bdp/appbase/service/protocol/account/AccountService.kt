/*
 * Declares the account operations that a context service must provide. The first fetches the
 * user's info from the server and delivers it through a listener as a ServerUserInfo. The second
 * gives access to a phone number manager.
 */
package com.bytedance.bdp.appbase.service.protocol.account

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager

import org.json.JSONObject

abstract class AccountService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    /**
     * userInfo and rawData are required. The remaining fields are mutable and stay null unless
     * they are set.
     */
    data class ServerUserInfo(
            val userInfo: JSONObject,
            val rawData: String,
            var encryptedData: String? = null,
            var iv: String? = null,
            var signature: String? = null,
            var realNameAuthenticationStatus: String? = null)

    /**
     *  获取云端用户信息
     */
    abstract fun getServerUserInfo(withCredentials: Boolean, withRealNameAuthenticationInfo: Boolean, containUserId: Boolean, userInfoListener: SimpleDataFetchListener<ServerUserInfo>)

    abstract fun getPhoneNumberManager(): IPhoneNumberManager
}
