/*
 * Serves the login API: it records a start time, flushes an "mp_login" event, then tries to start
 * the platform login straight away. If that attempt refuses, it logs into the host app first and
 * retries the platform login once the host reports success. The result never comes back as a
 * return value; it reaches the caller later through callbackOk or one of the error callbacks.
 * mStartTime is set by handleApi and read by requestLoginMiniAppPlatform, so handleApi has to run
 * before any platform login.
 */
package com.bytedance.bdp.cpapi.impl.handler.account

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService
import com.bytedance.bdp.appbase.service.protocol.platform.entity.LoginPlatformResult
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsLoginApiHandler
import com.tt.miniapphost.util.TimeMeter

class LoginApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsLoginApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * Overwritten on every handleApi call and handed to loginPlatform as the start time; it stays
     * 0 if requestLoginMiniAppPlatform is called before any handleApi.
     */
    private var mStartTime: Long = 0

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        mStartTime = TimeMeter.currentMillis()
        BdpAppEvent.Builder("mp_login", context.appInfo).build().flush()
        // True means the platform login is already under way and its listener will answer, so
        // nothing else may call back here.
        if (requestLoginMiniAppPlatform(paramParser.force)) {
            return
        }
        val hostService = context.getService(HostService::class.java)
        hostService.loginHostApp(object : HostService.HostAppLoginListener {
            override fun onLoginSuccess() {
                // Retries with the same force flag; if the host still reports no logged-in user,
                // the call returns false and the request ends as "getHostSessionFail".
                val success = requestLoginMiniAppPlatform(paramParser.force)
                if (!success) {
                    callbackInternalError("getHostSessionFail")
                }
            }

            override fun onLoginFail(failReason: String) {
                callbackInternalError(failReason)
            }

            override fun onLoginWhenBackground() {
                callbackAppInBackground()
            }

            override fun onLoginUnSupport() {
                callbackFeatureNotSupport()
            }
        })
    }

    fun requestLoginMiniAppPlatform(forceLoginHost: Boolean): Boolean {
        // 获取用户信息
        val userInfo = context.getService(HostInfoService::class.java).hostAppUserInfo
        // This is the only refusal: no host user and force set. Without force, the login goes
        // ahead with a null session.
        if (!userInfo.isLogin && forceLoginHost) {
            return false
        }
        // 发起登陆
        val platformSvc = context.getService(PlatformService::class.java)
        // The host session id is passed only when the host user is logged in; otherwise null is
        // passed.
        platformSvc.loginPlatform(
            if (userInfo.isLogin) userInfo.sessionId else null, // 用户登录态存在，带入登录
            mStartTime, // 将回调起始时间传入
            object : SimpleDataFetchListenerWrapper<LoginPlatformResult>(this) {
                override fun onSuccess(data: LoginPlatformResult) {
                    // Only data.data is returned to the caller, wrapped in a SandboxJsonObject.
                    callbackOk(SandboxJsonObject(data.data))
                }
            }
        )
        return true
    }
}
