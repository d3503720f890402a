/*
 * Starts QingBei account binding from a "thirdparty_qingbei_auth" link. It logs the URI, reads the
 * device user id and source page from the query, and passes both to the baby service's bind
 * activity with a null final argument, always reporting 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class QingBeiAuthDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "thirdparty_qingbei_auth"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        HLogger.tag("module-link").d { "startThirdPartyAuth " + uri.toString() }
        // A missing or non-numeric deviceUserId gives null, which is sent on as 0L, and a missing
        // fromPage becomes an empty string.
        val userId = (uri.getQueryParameter("deviceUserId"))?.toLongOrNull()
        val fromPage = uri.getQueryParameter("fromPage") ?: ""

        load(IBabyService::class.java).openBindQingBeiActivity(activity, userId ?: 0L, fromPage, null)
        return DeepLinkHandler.HandleResult(0)
    }

}
