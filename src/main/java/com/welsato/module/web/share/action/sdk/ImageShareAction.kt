/*
 * Turns an image share request into SDK share content, pointing either at a remote image URL or at
 * a JPEG file saved locally from inline base64 data. canHandle claims only IMAGE requests.
 * createContentObservable builds the content, applies the platform channel and event callback, and
 * emits one item, or an IllegalArgumentException when no usable image is present.
 */
package com.welsato.module.web.share.action.sdk

import android.graphics.BitmapFactory
import android.util.Base64
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.welsato.common.image.HImageUtils
import com.welsato.module.web.share.ShareCallback
import com.welsato.module.web.share.model.ShareParams
import com.welsato.module.web.share.model.content.ImageShareContent
import com.welsato.module.web.share.model.content.ShareContentType
import com.welsato.parent.module.basebiz.store.HPath
import io.reactivex.Observable
import java.io.File

class ImageShareAction : SdkShareAction() {
    override fun canHandle(shareModel: ShareParams): Boolean {
        return shareModel.contentType == ShareContentType.IMAGE
    }

    override fun createContentObservable(
        shareModel: ShareParams,
        shareCallback: ShareCallback
    ): Observable<ShareContent> {
        val shareContent = shareModel.content
        if (shareContent is ImageShareContent) {
            // When both fields are set, imageUrl takes priority. The inline data branch runs only
            // when the URL is empty.
            if (shareContent.imageUrl.isNotEmpty()) {
                val contentBuilder = ShareContent.Builder()
                    .setImageUrl(shareContent.imageUrl)
                applyPlatformChannel(contentBuilder, shareModel)
                applyEventCallback(contentBuilder, shareCallback)
                return Observable.just(contentBuilder.build())
            } else if (shareContent.imageData.isNotEmpty()) {
                val bytes: ByteArray = Base64.decode(shareContent.imageData.stripDataPrefix(), Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // Every inline share writes to this same fixed file name, so each share overwrites
                // the image saved by the previous one.
                val savePath = HPath.image + File.separator + "h_web_share.jpeg"
                HImageUtils.saveBitmap(bitmap, savePath)
                val contentBuilder = ShareContent.Builder()
                    .setShareStrategy(ShareStrategy.NORMAL)
                    .setImageUrl(savePath)
                applyPlatformChannel(contentBuilder, shareModel)
                applyEventCallback(contentBuilder, shareCallback)
                return Observable.just(contentBuilder.build())
            }
        }
        // This is reached when the content is not ImageShareContent, or when imageUrl and
        // imageData are both empty.
        return Observable.error(IllegalArgumentException("invalid content"))
    }

    // Drops everything up to the first comma, e.g. a data URI header before the base64 payload.
    private fun String.stripDataPrefix(): String {
        // For example, "data:image/png;base64,abc" becomes "abc". Input without a comma is
        // returned unchanged.
        return if (contains(",")) {
            this.substring(this.indexOf(",") + 1)
        } else this
    }
}
