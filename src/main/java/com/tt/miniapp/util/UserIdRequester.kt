/*
 * Requests the current user's id for a mini app and returns it decrypted. AppIdUidRequester fills
 * the request's app id, host aid and ttcode query values, and requestUserId maps the network
 * result, decrypting the uid with the same TTCodeHolder values that supplied the ttcode.
 */
package com.tt.miniapp.util

import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.bdpbase.util.SafetyUtil
import com.bytedance.bdp.bdpbase.util.TTCodeHolder
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsUidRequester
import com.bytedance.bdp.netapi.apt.miniapp.service.UserIdRequesterParams

class UserIdRequester(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    val uidRequester = AppIdUidRequester(appContext)

    fun requestUserId(): Chain<UserIdRequesterParams, NetResult<String>> {
        return uidRequester.requestUserIdRequester().map { result ->
            val data = result.data?.data
            val tuple = TTCodeHolder.getCode(appContext.applicationContext)
            //这里对返回有额外的字段做拆解
            if (data != null) {
                val uid = SafetyUtil.AESDecrypt(tuple.i, tuple.v, data.uid)
                NetResult(uid, result.headers, result.errInfo)
            } else {
                NetResult(null, result.headers, result.errInfo)
            }
        }
    }

    class AppIdUidRequester(appContext: BdpAppContext) : AbsUidRequester(appContext) {
        override fun getQuery_UserIdRequester_Appid(): String {
            // Throws IllegalArgumentException when the context has no app id instead of sending
            // the query without one.
            return appContext.appInfo.appId
                    ?: throw IllegalArgumentException("appContext no appid!")
        }

        override fun getQuery_UserIdRequester_Aid(): String {
            return BdpAppInfoUtil.getInstance().appId
        }

        override fun getQuery_UserIdRequester_Ttcode(): String {
            return TTCodeHolder.getCode(appContext.applicationContext).code
        }

    }

    companion object
}
