/*
 * Handles a "thirdparty_qingbei_unbind" link by logging the full URI and parsing its deviceUserId
 * and accountLinkId query values as integers. It returns result 0 whatever those values are.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class QingBeiUnbindDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "thirdparty_qingbei_unbind"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        HLogger.tag("module-link").d { "unBindQingBeiAccount " + uri.toString() }
        // toIntOrNull gives null for an absent value, a non-numeric one, or one beyond Int range
        // such as "3000000000".
        val userId = uri.getQueryParameter("deviceUserId")?.toIntOrNull()
        val accountLinkId = uri.getQueryParameter("accountLinkId")?.toIntOrNull()
        return DeepLinkHandler.HandleResult(0)
    }

}
