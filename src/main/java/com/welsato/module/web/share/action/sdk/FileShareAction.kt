/*
 * Handles share parameters whose content type is FILE. It turns their DownloadContent into an SDK
 * ShareContent carrying the title, text, file URL and file name, plus the platform channel and a
 * result callback.
 */
package com.welsato.module.web.share.action.sdk

import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.DownloadContent
import com.welsato.module.web.share.model.content.ShareContentType
import io.reactivex.Observable

class FileShareAction : SdkShareAction() {
    override fun canHandle(shareModel: ShareParams) = shareModel.contentType == ShareContentType.FILE

    override fun createContentObservable(shareModel: ShareParams, shareCallback: ShareCallback): Observable<ShareContent> {
        val shareContent = shareModel.content
        if (shareContent is DownloadContent) {
            val builder = ShareContent.Builder()
                .setTitle(shareContent.title)
                .setText(shareContent.text)
                .setFileUrl(shareContent.fileUrl)
                .setFileName(shareContent.fileName)
            // Throws IllegalArgumentException from this call itself, before any Observable is
            // returned, when the platform list is empty.
            applyPlatformChannel(builder, shareModel)
            applyEventCallback(builder, shareCallback)
            return Observable.just(builder.build())
        } else {
            // Any other content class yields an error Observable, which the zip in
            // SdkShareAction.share() passes on to its error consumer.
            return Observable.error<ShareContent>(IllegalArgumentException("invalid content"))
        }
    }
}
