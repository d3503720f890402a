/*
 * Adapts the app's ILoginService to BdpAccountService. login starts the app's login flow and, on
 * success, copies the logged-in user's data into one shared BdpUserInfo, which getUserInfo
 * returns. Until a login succeeds, getUserInfo returns that object as freshly constructed. The
 * phone, carrier, cookie and logout-listener methods do nothing, return null or return false.
 */
package com.welsato.parent.module.bdp.service.account

import android.app.Activity

import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpBindPhoneNumberCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneAuthTokenCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLogoutCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService

class BdpAccountServiceImpl : BdpAccountService{

    /**
     * There is one instance per service, and login changes it in place, so callers holding it from
     * getUserInfo see the update.
     */
    val bdpUserInfo = BdpUserInfo()

    override fun getUserInfo(): BdpUserInfo {
        return bdpUserInfo
    }

    /**
     * Returns once the login flow has been started; the outcome arrives later through callback.
     */
    override fun login(
        activity: Activity,
        params: HashMap<String, Any>?,
        callback: BdpLoginCallback
    ): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(
                activity,
                params,
                callback
            ), this, changeQuickRedirect, false, 13562
        )
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else {
            val loginService = load(ILoginService::class.java)
            // On success the user info is filled in and callback.onSuccess is called; on return
            // without login, callback.onCancel is called instead.
            loginService.loginAndExecute(activity, object : HLoginResultAction() {
                override fun onLoginSuccess(loginActivity: Activity) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(loginActivity),
                            this,
                            changeQuickRedirect,
                            false,
                            13561
                        ).isSupported
                    ) {
                        return
                    }
                    // super runs first, so the base action's handling happens before the fields
                    // are filled.
                    super.onLoginSuccess(loginActivity)
                    bdpUserInfo.run {
                        // User data is read from the login service after success, not captured
                        // before the login started.
                        val userData = load(ILoginService::class.java).userData
                        avatarUrl = userData.avatarUrl
                        // userId and gender are stored through toString, so a value such as 12345
                        // becomes "12345".
                        userId = userData.userId.toString()
                        gender = userData.gender.toString()
                        nickName = userData.nickName
                        phoneNum = userData.mobile
                        authInfo = userData.sessionKey
                        // isLogin is set only here; nothing in this class resets it or clears the
                        // other fields.
                        isLogin = true
                    }
                    // The shared object itself is passed to the callback, so later logins change
                    // what the caller holds.
                    callback.onSuccess(bdpUserInfo)
                }

                override fun onLoginReturn(loginActivity: Activity) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(loginActivity),
                            this,
                            changeQuickRedirect,
                            false,
                            13560
                        ).isSupported
                    ) {
                        return
                    }
                    super.onLoginReturn(loginActivity)
                    // Two empty strings are passed to onCancel.
                    callback.onCancel("", "")
                }
            })
            // The result reflects that the flow was launched, not that the login completed.
            true
        }
    }

    /**
     * Apart from the PatchProxy check the body is empty, so callback is never invoked here.
     */
    override fun getMaskedPhoneAuthToken(callback: BdpGetMaskedPhoneAuthTokenCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 13563)
                .isSupported
        ) {
            return
        }
    }

    /**
     * Nothing is tracked, so there is no listener to remove.
     */
    override fun unRegisterLogoutListener(callback: BdpLogoutCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 13564)
                .isSupported
        ) {
            return
        }
    }

    override fun bindPhoneNumber(
        activity: Activity,
        callback: BdpBindPhoneNumberCallback
    ): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(
                activity,
                callback
            ), this, changeQuickRedirect, false, 13565
        )
        // Unless a patch is supported, binding a phone number always reports false.
        return if (patchProxyResult.isSupported) patchProxyResult.result as Boolean else false
    }

    override fun getCurrentCarrier(): String? {
        return null
    }

    override fun getLoginCookie(): String? {
        return null
    }

    /**
     * callback is never invoked, so callers waiting on it get no reply.
     */
    override fun getMaskedPhone(callback: BdpGetMaskedPhoneCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 13566)
                .isSupported
        ) {
            return
        }
    }

    /**
     * The listener is not stored, so it is never notified of a logout.
     */
    override fun registerLogoutListener(callback: BdpLogoutCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 13567)
                .isSupported
        ) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
