/*
 * Handles the "shareWechatTimeline" host call by sharing a web page to the WeChat timeline and
 * reporting a numeric result code through CallBackUtils. invoke checks that WeChat is installed
 * and copies title, desc, imageUrl and originUrl into fields. goShare then either shares at once
 * or first loads the image with Fresco. shareToWechat reads those fields, so they must be set
 * before goShare runs, and it maps the share SDK's outcome onto RESULT_OK or RESULT_EXCEPTION.
 */
package com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareExtra
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.util.AppUtils
import com.welsato.parent.module.bdp.service.hostmethod.utils.CallBackUtils
import com.welsato.parent.module.bdp.service.hostmethod.utils.INativeMethod
import org.json.JSONObject

class WxShareTimeLine : INativeMethod {

    companion object {
        /**
         * CallBackUtils turns only 0 into a success response; every other code here is sent as a
         * failure that carries resCode.
         */
        private const val RESULT_OK = 0
        private const val RESULT_NOT_INSTALL = 2
        private const val RESULT_IMG_ERROR = 3
        private const val RESULT_EXCEPTION = 99
    }

    /**
     * These fields carry the current request from invoke to shareToWechat, which may run later
     * inside the image-loading callback.
     */
    private var textTitle = ""
    private var textDesc = ""
    private var imageUrl = ""
    private var originUrl = ""

    override fun getName(): String {
        return "shareWechatTimeline"
    }

    /**
     * When WeChat is missing, the request is never read and the caller gets RESULT_NOT_INSTALL (2)
     * at once.
     */
    override fun invoke( activity: Activity, extra: JSONObject, callBack: BdpHostMethodCallback) {
        if (initWxApi()) {
            // A missing key gives an empty string, so a request without imageUrl shares with no
            // image.
            textTitle = extra.optString("title") ?: ""
            textDesc = extra.optString("desc") ?: ""
            imageUrl = extra.optString("imageUrl") ?: ""
            originUrl = extra.optString("originUrl") ?: ""
            goShare(activity, callBack)
        } else {
            CallBackUtils.sendCallBack(RESULT_NOT_INSTALL, callBack)
        }
    }

    private fun initWxApi(): Boolean {
        return AppUtils.isWXInstalled()
    }

    private fun goShare(activity: Activity, callBack: BdpHostMethodCallback) {
        // With no image URL the page is shared with a null image instead of failing.
        if (TextUtils.isEmpty(imageUrl)) {
            shareToWechat(activity, null as Bitmap?, callBack)
        } else {
            val requestUri = ImageRequest.fromUri(imageUrl)
            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(requestUri, null)
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                // CallerThreadExecutor runs this on the thread that delivers the result; a null
                // bitmap is reported as RESULT_IMG_ERROR (3) and nothing is shared.
                public override fun onNewResultImpl(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        CallBackUtils.sendCallBack(RESULT_IMG_ERROR, callBack)
                        return
                    }
                    shareToWechat(activity, bitmap, callBack)
                }

                // A failed download or decode also ends as RESULT_IMG_ERROR without sharing.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    CallBackUtils.sendCallBack(RESULT_IMG_ERROR, callBack)
                }
            }, CallerThreadExecutor.getInstance())
        }
    }

    private fun shareToWechat(activity: Activity, bitmap: Bitmap?, callBack: BdpHostMethodCallback) {
        val shareExtra = ShareExtra()
        val shareContent = ShareContent.Builder()
                .setTitle(textTitle)
                .setText(textDesc)
                .setTargetUrl(originUrl)
                .setShareStrategy(ShareStrategy.SHARE_WITH_COMPONET_OPTIMIZE)
                .setShareContentType(ShareContentType.H5)
                .setImage(bitmap)
                .setShareChannelType(ShareChannelType.WX_TIMELINE)
                .setExtraParams(shareExtra)
                .setEventCallBack(object : ShareEventCallback.EmptyShareEventCallBack() {
                    override fun onShareResultEvent(shareResult: ShareResult) {
                        // Only an errorCode of 10000 counts as success; any other code becomes
                        // RESULT_EXCEPTION (99).
                        if (10000 == shareResult.errorCode) {
                            CallBackUtils.sendCallBack(RESULT_OK, callBack)
                        } else {
                            CallBackUtils.sendCallBack(RESULT_EXCEPTION, callBack)
                        }
                    }
                })
                .build()
        // This call sends no response itself; the caller's result comes only through
        // onShareResultEvent above.
        HShare.shareContent(activity, shareContent)
    }

}
