/*
 * Builds SDK share content for WEB_PAGE requests. It copies the title, text, target URL and image
 * URL from WebPageContent into a ShareContent builder, applies the platform channel and event
 * callback, and emits the result as a single-item Observable.
 */
package com.welsato.module.web.share.action.sdk

import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.module.web.share.model.content.WebPageContent
import io.reactivex.Observable

class WebPageShareAction : SdkShareAction() {

    override fun canHandle(shareModel: ShareParams): Boolean {
        return shareModel.contentType == ShareContentType.WEB_PAGE
    }

    override fun createContentObservable(
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ): Observable<ShareContent> {
        val shareContent = shareModel.content
        return if (shareContent is WebPageContent) {
            val contentBuilder = ShareContent.Builder()
                .setTitle(shareContent.title)
                .setText(shareContent.text)
                .setTargetUrl(shareContent.targetUrl)
                .setImageUrl(shareContent.imageUrl)
            applyPlatformChannel(contentBuilder, shareModel)
            applyEventCallback(contentBuilder, shareCallback)
            Observable.just(contentBuilder.build())
        } else {
            // canHandle checks only contentType, so a WEB_PAGE request carrying another content
            // class ends up here as an error.
            Observable.error(IllegalArgumentException("invalid content"))
        }
    }
}
