/*
 * Handles the reading_list deep link by opening the tap-read record screen through the loaded tap
 * read service. It reads nothing from the URI or params and always returns HandleResult(0).
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler.HandleResult
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.tapread.api.ITapReadService
import org.json.JSONObject

class ReadingListHandler : DeepLinkRoute {
    override fun getHostName(): String = "reading_list"

    override fun handle(activity: Activity, uri: Uri, isExternal: Boolean, params: JSONObject?): HandleResult {
        val ts = load(ITapReadService::class.java)
        ts.startTapReadRecordUI(activity)
        return HandleResult(0)
    }

}
