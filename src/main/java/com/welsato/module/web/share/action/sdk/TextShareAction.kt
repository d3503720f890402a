/*
 * Builds SDK share content for TEXT requests by putting the text into the builder, applying the
 * platform channel and event callback, and emitting it as a one-item Observable. Content of any
 * other class becomes an IllegalArgumentException instead.
 */
package com.welsato.module.web.share.action.sdk

import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.TextShareContent
import io.reactivex.Observable

class TextShareAction : SdkShareAction() {

    override fun canHandle(shareModel: ShareParams): Boolean {
        return shareModel.contentType == ShareContentType.TEXT
    }

    override fun createContentObservable(
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ): Observable<ShareContent> {
        val shareContent = shareModel.content
        return if (shareContent is TextShareContent) {
            val contentBuilder = ShareContent.Builder()
                .setTitle(shareContent.text)
            applyPlatformChannel(contentBuilder, shareModel)
            applyEventCallback(contentBuilder, shareCallback)
            Observable.just(contentBuilder.build())
        } else {
            Observable.error(IllegalArgumentException("invalid content"))
        }
    }
}
