/*
 * Handles a request with no panel to save a single downloadable file locally. share checks the
 * content class and names the page after the content's type when the activity supports it. It then
 * splits the MIME type into material type and extension and hands the download to HShare. The
 * outcome is reported through the share callback and a tracking event.
 */
package com.welsato.module.web.share.action.custom

import android.app.Activity
import android.content.Context
import com.welsato.common.track.ITrackHandler
import com.welsato.module.share.HShare
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.action.AbstractShareAction
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.DownloadContent
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.SharePlatform
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.log

class FileShareAction: AbstractShareAction() {
    /**
     * True only for FILE content with SAVE_LOCAL as the one platform; the size test keeps the
     * platforms[0] read from throwing on an empty list.
     */
    override fun canHandle(shareModel: ShareParams): Boolean {
        return !(shareModel.uiConfig.showPanel
                || shareModel.contentType != ShareContentType.FILE
                || shareModel.platforms.size != 1
                || shareModel.platforms[0] != SharePlatform.SAVE_LOCAL)
    }

    override fun share(
        activity: Activity,
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ) {
        val content = shareModel.content
        // A FILE request whose content is not DownloadContent fails right away, and no tracking
        // event is sent.
        if (content !is DownloadContent) {
            shareCallback.onShareDone(false)
            return
        }

        (activity as? BaseParentActivity)?.getPageInfo()?.pageName = content.type

        // e.g. "audio/mp3": material type before the slash, file extension after it
        val splits = content.mimeType.split("/")
        // If mimeType does not split into exactly two parts, such as "audio" or "a/b/c", nothing
        // is saved and the share is reported as failed.
        if (splits.size == 2) {
            // onShareDone receives the real save result, which also reaches the tracking
            // event.
            val fileSaveCallback = { isSuccess: Boolean ->
                shareCallback.onShareDone(isSuccess)
                logDownloadResult(activity, isSuccess, splits[0], content.type)
            }
            HShare.saveFileByUrl(activity, content.url, splits[1], fileSaveCallback)
        } else {
            shareCallback.onShareDone(false)
        }
    }

    /**
     * Sends a hardware_download_result event where material type "audio" is renamed "voice" and
     * other types pass through, so "video/mp4" logs material_type "video". The tracker is the
     * context cast to ITrackHandler, or null when the context does not implement it.
     */
    private fun logDownloadResult(
        context: Context,
        isSuccess: Boolean,
        materialType: String,
        fileType: String?
    ) {
        val trackHandler = context as? ITrackHandler
        val stringArray = arrayOf<Pair<String, Any?>>("material_type" to if (materialType == "audio") "voice" else materialType, "result" to if (isSuccess) "success" else "failed", "type" to fileType)
        log("hardware_download_result", trackHandler, *stringArray)
    }

}
