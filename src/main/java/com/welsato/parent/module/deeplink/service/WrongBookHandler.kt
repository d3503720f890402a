/*
 * Opens the mistake book screen from the given activity through the mistake book service for any
 * deep link this handler receives. The uri, isInternal and extra arguments are not read, and the
 * result code is always 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.mistakebook.api.IMistakeBookService
import org.json.JSONObject

class WrongBookHandler : DeepLinkRoute {
    override fun getHostName(): String = "wrong_book"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IMistakeBookService::class.java).startMistakeBookUI(activity)
        return DeepLinkHandler.HandleResult(0)
    }
}
