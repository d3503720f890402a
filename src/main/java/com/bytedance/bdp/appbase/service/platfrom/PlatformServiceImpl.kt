/*
 * Logs the app into the platform and hands the result to either of two listener styles.
 * requestLoginPlatform decides whether the host's user must log in first. loginPlatform then
 * builds a fresh LoginRequester, whose login sends the request with the host session as a header,
 * saves the returned session and expiry through MiniAppLauncher, and only then calls back.
 * getPlatformSession and getPlatformSessionExpiredTime read back what that save stored, keyed by
 * app id, so a session exists there only after a login whose response carried data.
 */
package com.bytedance.bdp.appbase.service.platfrom

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.NetResultHelper
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.bytedance.bdp.appbase.service.protocol.platform.GetBindPhoneListener
import com.bytedance.bdp.appbase.service.protocol.platform.HostClientLoginListener
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformLoginListener
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService
import com.bytedance.bdp.appbase.service.protocol.platform.entity.LoginPlatformResult
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsUserInfoRequester
import com.bytedance.bdp.netapi.apt.miniapp.service.LoginMiniAppModel
import com.bytedance.bdp.netapi.apt.miniapp.service.LoginMiniAppParams
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.json.JSONObject

/**
 * The ext module's platform account: the platform login (the app's login request, with the host's
 * session when its user is logged in) gives the app's platform session and its expiry (the
 * server's "session_expires", in seconds since the epoch), which the host process keeps per app
 * (MiniAppLauncher); the protocol checks a session against that expiry.
 */
class PlatformServiceImpl(context: BdpAppContext) : PlatformService(context) {

    /**
     * Supplies the login request's query values: the app id for every app-id query (empty when the
     * app has none), the aid from getAidParam and a fixed device platform. Each login call builds
     * a new one.
     */
    private inner class LoginRequester : AbsUserInfoRequester(appContext) {
        override fun getQuery_OpenId_Aid(): String = getAidParam()
        override fun getQuery_OpenId_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_UserInfo_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Deviceplatform(): String = "android"

        /**
         * sessionId is the host's session, or null when the platform login goes on without the
         * host's user. The map step runs when the response arrives and keeps the session before
         * onResult, so a listener that reads getPlatformSession sees the new one.
         */
        fun login(sessionId: String?, onResult: (NetResult<LoginMiniAppModel>) -> Unit) {
            val params = LoginMiniAppParams()
            params.headerXTmaHostSessionid = sessionId
            requestLoginMiniApp().map { result: NetResult<LoginMiniAppModel> ->
                result.data?.data?.also { keepSession(it) }
                onResult(result)
            }.start(params)
        }
    }

    private fun keepSession(data: LoginMiniAppModel.DataModel) {
        // Without an app id nothing is saved, yet the listener still gets the result.
        val appId = appContext.appInfo.appId ?: return
        MiniAppLauncher.savePlatformSession(appId, data.session, data.sessionexpires)
    }

    /**
     * These are the fields the script gets besides the session, which reaches the listener as its
     * own argument.
     */
    private fun loginData(data: LoginMiniAppModel.DataModel): JSONObject = JSONObject()
        .put("code", data.code)
        .put("anonymousCode", data.anonymousCode)
        .put("isLogin", data.isLogin)

    override fun requestLoginPlatform(forceLoginHostClient: Boolean, loginStartTime: Long,
                                      platformLoginListener: PlatformLoginListener,
                                      hostClientLoginListener: HostClientLoginListener?) {
        val userInfo = appContext.getService(HostInfoService::class.java).hostAppUserInfo
        // Three cases: host user logged in gives a platform login with the host's session; logged
        // out with forceLoginHostClient false gives a platform login with null; only logged out
        // and forced starts a host login.
        if (userInfo.isLogin || !forceLoginHostClient) {
            loginPlatform(if (userInfo.isLogin) userInfo.sessionId else null, loginStartTime, platformLoginListener)
            return
        }
        // the host's user logs in first, then the platform with the host's new session
        appContext.getService(HostService::class.java).loginHostApp(object : HostService.HostAppLoginListener {
            override fun onLoginSuccess() {
                hostClientLoginListener?.onLoginSuccess()
                // The user info is read again because the copy read before the host login had no
                // session.
                val sessionId = appContext.getService(HostInfoService::class.java).hostAppUserInfo.sessionId
                loginPlatform(sessionId, loginStartTime, platformLoginListener)
            }

            override fun onLoginFail(failReason: String) {
                // A host login failure and an unsupported host login both reach the host listener
                // as onLoginFail; the platform listener gets a failure with its own reason in each
                // of the three failing cases.
                hostClientLoginListener?.onLoginFail()
                platformLoginListener.onLoginFail(failReason)
            }

            override fun onLoginWhenBackground() {
                hostClientLoginListener?.onLoginWhenBackground()
                platformLoginListener.onLoginFail("login when background")
            }

            override fun onLoginUnSupport() {
                hostClientLoginListener?.onLoginFail()
                platformLoginListener.onLoginFail("host login not supported")
            }
        })
    }

    override fun loginPlatform(sessionId: String?, loginStartTime: Long, loginListener: PlatformLoginListener) {
        LoginRequester().login(sessionId) { result ->
            val data = result.data?.data
            if (data != null) {
                // A response with data but no session still succeeds, with an empty session; no
                // data means failure with the server's message from errInfo.
                loginListener.onLoginSuccess(data.session ?: "", loginData(data))
            } else {
                loginListener.onLoginFail(result.errInfo.msg)
            }
        }
    }

    override fun loginPlatform(sessionId: String?, loginStartTime: Long,
                               loginListener: SimpleDataFetchListener<LoginPlatformResult>) {
        // Same flow as the listener overload, but the outcome is a DataFetchResult: OK with a
        // LoginPlatformResult, or errInfo converted into a server error.
        LoginRequester().login(sessionId) { result ->
            val data = result.data?.data
            loginListener.onCompleted(if (data != null) {
                DataFetchResult.createOK(LoginPlatformResult(data.session ?: "", loginData(data)))
            } else {
                NetResultHelper.convertDataServerError(result.errInfo)
            })
        }
    }

    override fun requestGetBindPhoneNumber(fromUser: Boolean, disableBindPhoneNumber: Boolean,
                                           getBindPhoneListener: GetBindPhoneListener) {
        // Reports failure at once without a request; the message points callers to AccountService.
        getBindPhoneListener.onFail("use AccountService's phone number manager")
    }

    /**
     * A null app id gives null without asking MiniAppLauncher; the expiry getter below works the
     * same way.
     */
    override fun getPlatformSession(appId: String?): String? =
        appId?.let { MiniAppLauncher.getPlatformSession(it) }

    override fun getPlatformSessionExpiredTime(appId: String?): Long? =
        appId?.let { MiniAppLauncher.getPlatformSessionExpiredTime(it) }
}
