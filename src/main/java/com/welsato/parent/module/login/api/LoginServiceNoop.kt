/*
 * Implements ILoginService as a do-nothing fallback marked @ClaymoreNoop. Nearly every method
 * first hands its arguments, the instance and the shared changeQuickRedirect to PatchProxy.proxy;
 * when the returned result reports isSupported, the method returns that result cast to its own
 * return type, or simply returns. Otherwise it falls through to a neutral default: false, 0L, an
 * empty string, a shared empty UserInfoModel, or no action, so callers see a logged-out user with
 * no data. userCounter, refreshLocalPhoneCache, alreadyCheckAndLogOutWhenNoLogin and the userData
 * getter skip the proxy entirely.
 */
package com.welsato.parent.module.login.api

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.h.model_user.proto.Model_User

import io.reactivex.Observable

@ClaymoreNoop
class LoginServiceNoop : ILoginService {
    companion object {
        /**
         * Built once and returned by every userData read, so all callers share this same instance.
         */
        private val EMPTY_USER_DATA = UserInfoModel()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns false unless a redirect supplies a value; executeReturnJumper follows the same
     * pattern.
     */
    override fun executeJumper(activity: Activity): Boolean {
        // Every proxy call in this class passes a different constant as its last argument.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 22454)
        if (proxy.isSupported) {
            // A redirected result must be a non-null Boolean, since the plain cast fails
            // otherwise.
            return (proxy.result as Boolean)
        }
        return false
    }

    override fun executeReturnJumper(activity: Activity): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 22460)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        return false
    }

    override fun loginAndExecute(activity: Activity, action: HLoginResultAction) {
        // Without a redirect the action is never called, so neither onLoginSuccess nor
        // onLoginReturn fires.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, action), this, changeQuickRedirect, false, 22461).isSupported) {
            return
        }
    }

    /**
     * Narrows the interface's Long? to a non-null Long, giving 0L when not redirected.
     */
    override fun getUserId(context: Context): Long {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22445)
        if (proxy.isSupported) {
            return (proxy.result as Long)
        }
        return 0L
    }

    override fun isLogin(context: Context): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22453)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        return false
    }

    /**
     * Returns early when redirected; otherwise the optional block still runs once and is told
     * false for both results.
     */
    override fun clearUserInfo(context: Context, block: ((Boolean, Boolean) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, block), this, changeQuickRedirect, false, 22456).isSupported) {
            return
        }
        block?.invoke(
                false,
                false
        )
    }

    /**
     * Without a redirect loginOutAction gets neither onLoginOutSuccess nor onLoginOutFail, so a
     * caller waiting on it receives no callback.
     */
    override fun logout(activity: Activity, loginOutAction: LoginOutAction) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, loginOutAction), this, changeQuickRedirect, false, 22449).isSupported) {
            return
        }
    }

    /**
     * The cast is unchecked: generics are erased at runtime, so a redirect returning an Observable
     * of another element type fails only when its items are used.
     */
    override fun sendVerificationCode(mobile: String): Observable<ISilentLogin.SendVerificationCodeResult> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(mobile), this, changeQuickRedirect, false, 22452)
        if (proxy.isSupported) {
            return (proxy.result as Observable<ISilentLogin.SendVerificationCodeResult>)
        }
        TODO("Not yet implemented")
    }

    override fun checkOneKeyLogin(): Observable<ISilentLogin.CheckOneKeyLoginResult> {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22447)
        if (proxy.isSupported) {
            return (proxy.result as Observable<ISilentLogin.CheckOneKeyLoginResult>)
        }
        TODO("Not yet implemented")
    }

    override fun oneKeyLogin(): Observable<ISilentLogin.OneKeyLoginResult> {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22455)
        if (proxy.isSupported) {
            return (proxy.result as Observable<ISilentLogin.OneKeyLoginResult>)
        }
        TODO("Not yet implemented")
    }

    override fun login(mobile: String, verificationCode: String): Observable<ISilentLogin.LoginResult> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(mobile, verificationCode), this, changeQuickRedirect, false, 22446)
        if (proxy.isSupported) {
            return (proxy.result as Observable<ISilentLogin.LoginResult>)
        }
        TODO("Not yet implemented")
    }

    override fun clearLoginStatusIfLogout(context: Context) {
        if (!PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22451).isSupported) {
        }
    }

    /**
     * Both login overloads only consult the proxy; nothing else happens.
     */
    override fun login(context: Context, fromAction: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, fromAction), this, changeQuickRedirect, false, 22459).isSupported) {
            return
        }
    }

    override fun login(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22448).isSupported) {
            return
        }
    }

    /**
     * Reads bypass the proxy and always give EMPTY_USER_DATA; writes go through the proxy and are
     * otherwise discarded, so a set value is never seen by get.
     */
    override var userData: UserInfoModel
        get() = EMPTY_USER_DATA
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 22450).isSupported) {
                return
            }
        }

    /**
     * Always reads null and ignores writes, without consulting the proxy.
     */
    override var userCounter: Model_User.UserCounter?
        get() = null

        set(value) {
        }


    /**
     * Overrides the nullable interface getters with non-null String; this, getMobile and
     * getSessionId each give an empty string when not redirected.
     */
    override fun getAvatar(context: Context): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22443)
        if (proxy.isSupported) {
            return (proxy.result as String)
        }
        return ""
    }

    override fun getMobile(context: Context): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22457)
        if (proxy.isSupported) {
            return (proxy.result as String)
        }
        return ""
    }

    override fun getSessionId(context: Context): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 22462)
        if (proxy.isSupported) {
            return (proxy.result as String)
        }
        return ""
    }

    /**
     * Does nothing and is not routed through PatchProxy.
     */
    override fun refreshLocalPhoneCache() {
    }

    /**
     * No dialog is shown unless a redirect handles the call.
     */
    override fun showLoginDialog(fromAction: String, activity: FragmentActivity) {
        if (PatchProxy.proxy(arrayOf<Any?>(fromAction, activity), this, changeQuickRedirect, false, 22444).isSupported) {
            return
        }
    }

    /**
     * Reads false and drops writes, bypassing the proxy.
     */
    override var alreadyCheckAndLogOutWhenNoLogin: Boolean
        get() = false
        set(value) {}

    override fun enqueueLoginGuideTask(activity: FragmentActivity, shouldShow: () -> Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>(activity, shouldShow), this, changeQuickRedirect, false, 22458).isSupported) {
        }
    }
}
