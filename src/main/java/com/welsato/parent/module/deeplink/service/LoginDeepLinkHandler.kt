/*
 * Routes deep links whose host is "login" to the login service. handle first asks ILoginService
 * whether the user is already logged in, and if so it returns result 0 and does nothing else.
 * Otherwise the "popup" query parameter chooses the path: "1" goes to handleLoginDialog, and any
 * other value, or no value, goes to handleLogin. Each path passes "from_action" to the service,
 * using an empty string when it is absent, and returns 0. Every method first checks PatchProxy,
 * and if the proxy reports the call as supported, its result replaces the method body.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.login.api.ILoginService
import org.json.JSONObject

class LoginDeepLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName(): String {
        return "login"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        showToast: Boolean,
        bizParams: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // The Boolean showToast is packed as a Byte of 1 or 0 in the argument array. Together with
        // the receiver, the redirect field and the index, this lets PatchProxy decide whether to
        // take over.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(activity, uri, (if (showToast) 1 else 0).toByte(), bizParams),
            this,
            changeQuickRedirect,
            false,
            15280
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DeepLinkHandler.HandleResult
        }

        // A missing popup parameter becomes "", so it takes the normal login path below.
        val popup = uri.getQueryParameter("popup") ?: ""
        val userService = load(ILoginService::class.java)
        // A logged-in user ends here with 0, so neither login UI is shown twice.
        userService.isLogin(activity)
            .let {
                if (it) {
                    return DeepLinkHandler.HandleResult(0)
                }

                return if (popup == "1") {
                    // 弹窗登录
                    handleLoginDialog(activity, uri)
                } else {
                    // 正常登录
                    handleLogin(activity, uri)
                }
            }
    }

    private fun handleLoginDialog(activity: Activity, uri: Uri): DeepLinkHandler.HandleResult {
        val patchProxyResult = PatchProxy.proxy(arrayOf(activity, uri), this, changeQuickRedirect, false, 15279)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DeepLinkHandler.HandleResult
        }

        val userService = load(ILoginService::class.java)
        val fromActionParam = uri.getQueryParameter("from_action") ?: ""
        // The activity is cast to FragmentActivity because the dialog API requires that type.
        userService.showLoginDialog(fromActionParam, activity as FragmentActivity)
        return DeepLinkHandler.HandleResult(0)
    }

    private fun handleLogin(activity: Activity, uri: Uri): DeepLinkHandler.HandleResult {
        val patchProxyResult = PatchProxy.proxy(arrayOf(activity, uri), this, changeQuickRedirect, false, 15278)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as DeepLinkHandler.HandleResult
        }

        val userService = load(ILoginService::class.java)
        // This is the same from_action fallback as the dialog path, so both services receive a
        // non-null string.
        userService.login(activity, uri.getQueryParameter("from_action") ?: "")
        return DeepLinkHandler.HandleResult(0)
    }
}
