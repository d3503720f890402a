/*
 * Requires login first, then routes either to the lamp tab of the main screen or to a Flutter page
 * for one child. After login, an optional userId is checked against the account's child list. If
 * that child is unknown or has no bound devices, a toast is shown and routing stops. With no tab,
 * the handler switches the selected child and opens the main activity; with a tab, it opens a
 * schedule or homework Flutter page.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.android.h.parent.R
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import org.json.JSONObject

class InteractionHandler : DeepLinkRoute {

    override fun handle(
        currentActivity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // handle returns HandleResult(0) right away. Routing runs later, and only when the login
        // callback reports success. It uses the activity captured here rather than the one passed
        // to the callback.
        load<ILoginService>().loginAndExecute(currentActivity, object : HLoginResultAction() {
            override fun onLoginSuccess(activity: Activity) {
                routeWithUserId(currentActivity, uri, fromExternal)
            }
        })
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String = "interaction"

    private fun routeWithUserId(activity: Activity, uri: Uri, fromExternal: Boolean) {
        val userId = uri.getQueryParameter("userId")
        // A missing userId becomes the empty string, which skips both the child checks and the
        // child switch below.
        openChildPage(activity, uri, userId ?: "", load<IEHAccountService>().getChildList())
    }

    /**
     * 进入子管家或全局智能学习
     * @userId 孩子的id
     * @schedule 日程
     * @homework 学习数据
     */
    private fun openChildPage(activity: Activity, uri: Uri, userId: String, childList: List<PB_Auth.DeviceUserInfo>?) {
        if (userId.isNotEmpty()) {
            // Ids are compared as strings, so userId "42" matches a child whose numeric id is 42.
            // A null child list also ends up as no match.
            val userInfo = childList?.find {// 查找 子账号信息
                userId == it.userInfo.userId.toString()
            }
            if (userInfo == null) {
                HToast.show(R.string.deeplink_schema_unfocus_child)
                return
            }
            if (userInfo.deviceInfos.isNullOrEmpty() && userInfo.thirdPartyDeviceInfos.isNullOrEmpty()) {
                HToast.show(R.string.deeplink_schema_unbind_child)
                return
            }
        }
        val tab = uri.getQueryParameter("tab") ?: ""
        val date = uri.getQueryParameter("date") ?: ""
        val showGuidePage = uri.getBooleanQueryParameter("show_guide_page", false)
        // The notification goes out with an empty argument map before either route below is taken.
        if (showGuidePage) {
            load<IFlutterService>().notifyFlutter("show_guide_page", HashMap<String, Any>())
        }
        if (tab.isEmpty()) {
            if (userId.isNotEmpty()) {
                // 查找到孩子，切换孩子子管家tab到lamp
                val accountService = load<IEHAccountService>()
                if (accountService.getSelectedChildUserId() != userId) {
                    accountService.setSelectedChild(userId, "", "")
                }
            }
            load<IHomeService>().toMainActivity(activity, "lamp")
            return
        }
        // Any tab other than "schedule" opens the homework page. An empty userId or date is still
        // passed, as the empty string.
        val flutterRoute = if("schedule" == tab) "/baby_schedule" else "/homework_mode"
        val parameters = hashMapOf<String, Any>(
            "device_user_id" to userId,
            "date" to date
        )
        load<IFlutterService>().toHFlutterPage(activity, flutterRoute, "", parameters)
    }
}
