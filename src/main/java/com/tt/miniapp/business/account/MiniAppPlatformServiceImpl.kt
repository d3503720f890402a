/*
 * Serves platform login and session queries for a mini app by delegating to the UserInfoManager
 * and MiniAppLauncher. The callback-style request wraps both listeners in adapters and hands them
 * to the manager. Each loginPlatform overload gets a chain from the manager and maps its network
 * result into a session plus code, anonymousCode and isLogin JSON. It then starts the chain with
 * params carrying the host session id. Session lookups ignore the passed app id and use the
 * sandbox app's id instead.
 */
package com.tt.miniapp.business.account

import android.text.TextUtils
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.NetResultHelper
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.platform.GetBindPhoneListener
import com.bytedance.bdp.appbase.service.protocol.platform.HostClientLoginListener
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformLoginListener
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService
import com.bytedance.bdp.appbase.service.protocol.platform.entity.LoginPlatformResult
import com.bytedance.bdp.netapi.apt.miniapp.service.LoginMiniAppModel
import com.bytedance.bdp.netapi.apt.miniapp.service.LoginMiniAppParams
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.json.JSONObject

class MiniAppPlatformServiceImpl(appContext: BdpAppContext) : PlatformService(appContext) {
    open override fun requestLoginPlatform(
        forceLoginHostClient: Boolean, loginStartTime: Long,
        platformLoginListener: PlatformLoginListener, hostClientLoginListener: HostClientLoginListener?
    ) {
        // The platform listener is always wrapped, while the host listener may be null and its
        // adapter then drops events.
        appContext.getService(UserInfoManager::class.java)
            .requestLoginMiniAppPlatform(
                forceLoginHostClient, loginStartTime, PlatformLoginAdapter(platformLoginListener),
                HostClientLoginAdapter(hostClientLoginListener)
            )
    }

    @Deprecated("this function is deprecated!")
    open override fun loginPlatform(
        sessionId: String?, loginStartTime: Long,
        loginListener: PlatformLoginListener
    ) {
        // The chain is assembled first and started only after the params are filled in below; the
        // map reports the result to the listener.
        val chain: Chain<LoginMiniAppParams, *> = appContext.getService(UserInfoManager::class.java).loginMiniAppPlatform(loginStartTime)
            .map { param: NetResult<LoginMiniAppModel> ->
                if (param.data != null) {
                    val jsonObject: JSONObject = JSONObject()
                    jsonObject.put("code", param.data!!.data.code)
                    jsonObject.put("anonymousCode", param.data!!.data.anonymousCode)
                    jsonObject.put("isLogin", param.data!!.data.isLogin)
                    // A missing session is reported as an empty string rather than null.
                    loginListener.onLoginSuccess(param.data!!.data.session ?: "", jsonObject)
                } else {
                    // A null data field is treated as failure, passing the error info message to
                    // the listener.
                    loginListener.onLoginFail(param.errInfo.msg)
                }
            }
        val params: LoginMiniAppParams = LoginMiniAppParams()
        // A null sessionId is set as is on the request header field.
        params.headerXTmaHostSessionid = sessionId
        // Feeds the params built here into the chain assembled above.
        chain.start(params)
    }

    open override fun loginPlatform(
        sessionId: String?, loginStartTime: Long,
        loginListener: SimpleDataFetchListener<LoginPlatformResult>
    ) {
        // Same flow as the deprecated overload, but results go through a DataFetchResult instead
        // of separate success and failure callbacks.
        val chain: Chain<LoginMiniAppParams, *> = appContext.getService(UserInfoManager::class.java).loginMiniAppPlatform(loginStartTime)
            .map { param: NetResult<LoginMiniAppModel> ->
                if (param.data != null) {
                    val jsonObject: JSONObject = JSONObject()
                    jsonObject.put("code", param.data!!.data.code)
                    jsonObject.put("anonymousCode", param.data!!.data.anonymousCode)
                    jsonObject.put("isLogin", param.data!!.data.isLogin)
                    // Success carries the session, defaulting to an empty string, and the same
                    // three-field JSON.
                    loginListener.onCompleted(
                        DataFetchResult.createOK(
                            LoginPlatformResult(
                                param.data!!.data.session ?: "",
                                jsonObject
                            )
                        )
                    )
                } else {
                    // Failure converts the network error info into a server-error result.
                    loginListener.onCompleted(NetResultHelper.convertDataServerError<LoginPlatformResult>(param.errInfo))
                }
            }
        val params: LoginMiniAppParams = LoginMiniAppParams()
        params.headerXTmaHostSessionid = sessionId
        chain.start(params)
    }

    open override fun requestGetBindPhoneNumber(
        fromUser: Boolean, disableBindPhoneNumber: Boolean,
        getBindPhoneListener: GetBindPhoneListener
    ) {
        // Always throws, so the listener is never called.
        throw RuntimeException("use context.getService(AccountService::class.java).getPhoneNumberManager().getBindPhoneNumber() instead")
    }

    open override fun getPlatformSession(appId: String?): String? {
        var appId = appId
        // The argument is overwritten, so the result depends only on the sandbox app id.
        appId = appContext.getService(SandboxAppService::class.java).getAppId()
        // A null sandbox id becomes an empty string before the lookup.
        return MiniAppLauncher.getPlatformSession(appId ?: "")
    }

    open override fun getPlatformSessionExpiredTime(appId: String?): Long? {
        var appId = appId
        appId = appContext.getService(SandboxAppService::class.java).getAppId()
        // A null or empty id returns null without asking the launcher; for example an id of ""
        // yields null.
        if (!TextUtils.isEmpty(appId) && appId != null) {
            return MiniAppLauncher.getPlatformSessionExpiredTime(appId)
        }
        return null
    }
}
