package com.tt.miniapp.manager

import android.app.Activity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo

/**
 * The host user for one app context: read from the host's account service, and signed in through
 * it on the current activity.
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

    private val accountService: BdpAccountService?
        get() = BdpManager.getInst().getService(BdpAccountService::class.java)

    val hostClientUserInfo: HostUserInfoHolder.HostClientUserInfo
        get() = HostUserInfoHolder.HostClientUserInfo(accountService?.userInfo)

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
}
