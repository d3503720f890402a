/*
 * Starts photo search through the homework submit service, choosing between item search and page
 * search from the mode query parameter.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.deeplink.getIntQueryParameter
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import org.json.JSONObject

class PhotoSearchHandler : DeepLinkRoute {
    override fun getHostName(): String {
        return "photo_search"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val homeworkSubmitService = load(IHomeworkSubmitService::class.java)
        // Only a mode of 1 opens item search. Any other value, such as mode=2, and the default 0
        // passed here when mode is absent, open page search instead.
        if (uri.getIntQueryParameter("mode", 0) != 1) {
            homeworkSubmitService.startTakePhotoOnlyPageSearch(activity)
        } else {
            homeworkSubmitService.startTakePhotoOnlyItemSearch(activity)
        }
        return DeepLinkHandler.HandleResult(0)
    }
}
