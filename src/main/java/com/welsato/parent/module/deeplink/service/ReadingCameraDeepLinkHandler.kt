/*
 * Opens the homework-submit service's photo-taking screen for tap-read when a "reading_camera"
 * link arrives, passing one launch flag to it. The URI, log flag and extras are not read, and the
 * result is always 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import org.json.JSONObject

class ReadingCameraDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "reading_camera"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IHomeworkSubmitService::class.java).startTakePhotoUIForTapRead(
            activity,
            // same value as Intent.FLAG_ACTIVITY_CLEAR_TOP
            67108864
        )
        return DeepLinkHandler.HandleResult(0)
    }
}
