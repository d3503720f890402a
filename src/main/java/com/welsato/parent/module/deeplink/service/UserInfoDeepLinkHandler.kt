/*
 * Handles the "user_info" deep link by asking ILoginService.loginAndExecute to run
 * UserInfoLoginAction, whose onLoginSuccess opens the user info screen through IUserCenterService.
 * The handler returns result 0 right after handing off, before any login outcome is known. handle
 * and onLoginSuccess each first give PatchProxy a chance to replace their body.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import org.json.JSONObject

class UserInfoDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "user_info"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15337
        )
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        // The originating activity, not the login screen, is captured in the action.
        load(ILoginService::class.java).loginAndExecute(activity, UserInfoLoginAction(activity))
        return DeepLinkHandler.HandleResult(0)
    }

    class UserInfoLoginAction(private val activity: Activity) : HLoginResultAction() {

        companion object {
            /**
             * Hook slot for onLoginSuccess, separate from the outer class's changeQuickRedirect.
             */
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Opens the screen on the activity given at construction; loginActivity is only passed to
         * the patch hook.
         */
        override fun onLoginSuccess(loginActivity: Activity) {
            if (com.bytedance.hotfix.PatchProxy.proxy(arrayOf(loginActivity), this, quickRedirect, false, 15336).isSupported) {
                return
            }
            load(IUserCenterService::class.java).startUserInfoUIBySchema(activity)
        }
    }
}
