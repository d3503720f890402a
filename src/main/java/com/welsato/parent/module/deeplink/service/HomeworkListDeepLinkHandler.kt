/*
 * Routes "homework_list" links to the homework list activity. When the query names a device user
 * and the account is logged in, it first resolves that child's UserInfo through IEHAccountService.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.myhomework.api.MyHomeworkService
import org.json.JSONObject

/**
 * 查看指定孩子的作业列表
 */
internal class HomeworkListDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "homework_list"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isDeepLink: Boolean,
        extras: JSONObject?
    ): DeepLinkHandler.HandleResult {
        var child: Model_User.UserInfo? = null
        // A missing parameter becomes an empty string, so the lookup is skipped. An id that
        // matches no child also leaves child null.
        val deviceUserIdStr = uri.getQueryParameter("device_user_id") ?: ""
        if (deviceUserIdStr.isNotEmpty() && load(IEHAccountService::class.java).isLogin()) {
            child = load(IEHAccountService::class.java).findChildInfoByChildUserId(deviceUserIdStr)?.userInfo
        }
        // The list is opened in every case, with a null child when none was resolved, and the
        // result is always HandleResult(0).
        load(MyHomeworkService::class.java).startHomeworkListActivity(activity, child)
        return DeepLinkHandler.HandleResult(0)
    }
}
