package com.tt.miniapp.manager

import android.app.Activity
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpBindPhoneNumberCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.bdpbase.util.TTCodeHolder
import com.bytedance.bdp.netapi.apt.miniapp.service.PhoneNumberModel
import com.bytedance.bdp.netapi.apt.miniapp.service.PhoneNumberParams
import com.bytedance.bdp.netapi.apt.miniapp.service.UserInfoModel
import com.bytedance.bdp.netapi.apt.miniapp.service.UserInfoParams
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsUserInfoRequester
import com.bytedance.bdp.netapi.apt.miniapp.service.LoginMiniAppModel
import com.bytedance.bdp.netapi.apt.miniapp.service.LoginMiniAppParams
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.json.JSONObject

/**
 * The host user for one app context: read from the host's account service, and signed in through
 * it on the current activity; the app's login to the mini-app platform, whose session the host process
 * keeps (MiniAppLauncher).
 */
class UserInfoManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface LoginListener {
        fun onLoginSuccess()
        fun onLoginFail(errMsg: String?)
        fun onLoginUnSupport()
        fun onLoginWhenBackground()
        fun onTriggerHostClientLogin(eventSource: String?)
    }

    interface UserInfoCallback {
        fun onFetched(userInfo: HostUserInfoHolder.HostClientUserInfo)
    }

    /** The platform login's outcome: the app's session and the login's data. */
    interface MiniAppLoginCallback {
        fun onLoginSuccess(session: String, extra: JSONObject?)
        fun onLoginFail(msg: String?)
    }

    private val loginRequester = object : AbsUserInfoRequester(context) {
        override fun getQuery_OpenId_Aid(): String = getAidParam()
        override fun getQuery_OpenId_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_UserInfo_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Deviceplatform(): String = "android"

        fun login() = requestLoginMiniApp()
    }

    /** The outcome of asking the platform for the phone number bound to the host user. */
    interface GetBindPhoneNumberCallback {
        fun onPhoneNumberReceived(phoneNumber: String, encryptedData: String, iv: String)
        fun onBindPhoneRequired()
        /** 4: the host user is not logged in, 3: the platform refused, 1: the request failed. */
        fun onAuthFailed(code: Int)
    }

    /** The outcome of the host's phone-binding screen. */
    interface UserInfoBindListener {
        fun onBindPhoneRetry()
        /** 2: the host can't bind a phone number, 1: the binding failed. */
        fun onBindPhoneFailed(code: Int)
    }

    /** The platform's user-info and phone-number requests, with the app's platform session. */
    inner class UserInfoRequester : AbsUserInfoRequester(appContext) {
        override fun getQuery_OpenId_Aid(): String = getAidParam()
        override fun getQuery_OpenId_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_UserInfo_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Deviceplatform(): String = "android"
        override fun getPlatformSessionParam(): String =
            MiniAppLauncher.getPlatformSession(appContext.appInfo.appId.orEmpty()).orEmpty()

        /** The real-name status is kept only when asked for. */
        fun requestUserInfo(withRealNameAuthenticationInfo: Boolean, containUserId: Boolean): Chain<UserInfoParams, NetResult<UserInfoModel>> =
            requestUserInfo().map { result: NetResult<UserInfoModel> ->
                if (!withRealNameAuthenticationInfo) result.data?.data?.userInfo?.realNameAuthenticationStatus = null
                result
            }
    }

    val userInfoRequester = UserInfoRequester()

    private val accountService: BdpAccountService?
        get() = BdpManager.getInst().getService(BdpAccountService::class.java)

    val hostClientUserInfo: HostUserInfoHolder.HostClientUserInfo
        get() = HostUserInfoHolder.HostClientUserInfo(accountService?.userInfo)

    @Volatile
    private var openId: String? = null

    /** The platform's request for the user's open id in this app. */
    private inner class OpenIdRequester : AbsUserInfoRequester(appContext) {
        override fun getQuery_OpenId_Aid(): String = getAidParam()
        override fun getQuery_OpenId_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_UserInfo_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Appid(): String = appContext.appInfo.appId.orEmpty()
        override fun getQuery_LoginMiniApp_Deviceplatform(): String = "android"
    }

    /**
     * The user's open id in this app, asked of the platform (with [useCache], one already had is
     * answered at once); its data is null when the request fails.
     */
    fun fetchOpenId(useCache: Boolean): Chain<Any, NetResult<String>> {
        val cached = openId
        if (useCache && !cached.isNullOrEmpty()) {
            return CnFactory.create<Any, NetResult<String>> { _: Any ->
                NetResult(cached, emptyMap(), ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
            }
        }
        return OpenIdRequester().requestOpenId().map { result ->
            val fetched = result.data?.data?.openid?.takeIf { it.isNotEmpty() }
            if (fetched != null) openId = fetched
            NetResult(fetched, result.origin, result.headers, result.errInfo)
        }
    }

    fun fetchHostClientUserInfo(callback: UserInfoCallback) {
        callback.onFetched(hostClientUserInfo)
    }

    fun requestLoginHostClient(listener: LoginListener?, loginParams: HashMap<String, String>?, eventSource: String?) {
        requestLoginHostClient(appContext.currentActivity, listener, loginParams, false, eventSource)
    }

    /**
     * Without an account service the login is unsupported; without an activity to show it on, it
     * is a login from the background.
     */
    fun requestLoginHostClient(
        activity: Activity?,
        listener: LoginListener?,
        loginParams: HashMap<String, String>?,
        forceLogin: Boolean,
        eventSource: String?
    ) {
        val service = accountService
        if (service == null) {
            listener?.onLoginUnSupport()
            return
        }
        if (activity == null) {
            listener?.onLoginWhenBackground()
            return
        }
        listener?.onTriggerHostClientLogin(eventSource)
        val params = HashMap<String, Any>()
        loginParams?.let { params.putAll(it) }
        val started = service.login(activity, params, object : BdpLoginCallback {
            override fun onSuccess(userInfo: BdpUserInfo?) {
                listener?.onLoginSuccess()
            }

            override fun onFail(errorCode: String?, msg: String?) {
                listener?.onLoginFail(msg)
            }

            override fun onCancel(errorCode: String?, msg: String?) {
                listener?.onLoginFail(msg)
            }
        })
        if (!started) {
            listener?.onLoginUnSupport()
        }
    }

    /**
     * The phone number bound to the logged-in host user, from the platform; none bound asks for the
     * host's binding when allowBind is set.
     */
    fun requestGetBindPhoneNumber(appInfo: AppInfo, allowBind: Boolean, callback: GetBindPhoneNumberCallback) {
        if (!hostClientUserInfo.isLogin) {
            callback.onAuthFailed(4)
            return
        }
        val session = MiniAppLauncher.getPlatformSession(appInfo.appId.orEmpty()).orEmpty()
        val ttCode = TTCodeHolder.getCode(appContext.applicationContext).code
        userInfoRequester.requestPhoneNumber().map { result: NetResult<PhoneNumberModel> ->
            val data = result.data?.data
            when {
                data != null && !data.phonenumber.isNullOrEmpty() ->
                    callback.onPhoneNumberReceived(data.phonenumber!!, data.encrypteddata, data.iv)
                result.data != null -> if (allowBind) callback.onBindPhoneRequired() else callback.onAuthFailed(0)
                result.origin != null -> callback.onAuthFailed(3)
                else -> callback.onAuthFailed(1)
            }
        }.start(PhoneNumberParams(session, ttCode))
    }

    /** The host's screen that binds a phone number to its user, on the current activity. */
    fun requestBindPhoneNumber(listener: UserInfoBindListener) {
        val activity = appContext.currentActivity
        val started = activity != null && accountService?.bindPhoneNumber(activity, object : BdpBindPhoneNumberCallback {
            override fun onSuccess() = listener.onBindPhoneRetry()
            override fun onFail() = listener.onBindPhoneFailed(1)
        }) == true
        if (!started) listener.onBindPhoneFailed(2)
    }

    /** The app's platform login (the host's session as its header); a session it gives is kept. */
    fun loginMiniAppPlatform(loginStartTime: Long): Chain<LoginMiniAppParams, NetResult<LoginMiniAppModel>> {
        return loginRequester.login().map { result: NetResult<LoginMiniAppModel> ->
            val appId = appContext.appInfo.appId
            result.data?.data?.let { if (appId != null) MiniAppLauncher.savePlatformSession(appId, it.session, it.sessionexpires) }
            result
        }
    }

    /**
     * The platform login with the host user's session; a host user not logged in logs in first when
     * forceLoginHostClient is set (told to hostClientListener), else the login goes without a session.
     */
    fun requestLoginMiniAppPlatform(forceLoginHostClient: Boolean, loginStartTime: Long,
                                    callback: MiniAppLoginCallback, hostClientListener: LoginListener) {
        val login = {
            val userInfo = hostClientUserInfo
            loginMiniAppPlatform(loginStartTime).map { result: NetResult<LoginMiniAppModel> ->
                val data = result.data?.data
                if (data != null) {
                    callback.onLoginSuccess(data.session ?: "", JSONObject().put("code", data.code)
                        .put("anonymousCode", data.anonymousCode).put("isLogin", data.isLogin))
                } else {
                    callback.onLoginFail(result.errInfo.msg)
                }
            }.start(LoginMiniAppParams().apply { headerXTmaHostSessionid = if (userInfo.isLogin) userInfo.sessionId else null })
        }
        if (hostClientUserInfo.isLogin || !forceLoginHostClient) {
            login()
            return
        }
        requestLoginHostClient(object : LoginListener by hostClientListener {
            override fun onLoginSuccess() {
                hostClientListener.onLoginSuccess()
                login()
            }

            override fun onLoginFail(errMsg: String?) {
                hostClientListener.onLoginFail(errMsg)
                callback.onLoginFail(errMsg)
            }

            override fun onLoginUnSupport() {
                hostClientListener.onLoginUnSupport()
                callback.onLoginFail("host login not supported")
            }

            override fun onLoginWhenBackground() {
                hostClientListener.onLoginWhenBackground()
                callback.onLoginFail("login when background")
            }
        }, null, "login")
    }
}
