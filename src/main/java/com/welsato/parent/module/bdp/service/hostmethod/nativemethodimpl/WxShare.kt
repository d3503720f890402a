/*
 * Shares a mini-app card through HShare on the WX channel for the "shareWechat" host method.
 * invoke checks AppUtils.isWXInstalled through initWxApi, copies the request fields from extra
 * into instance fields and calls goShare. goShare validates the fields, loads the cover image with
 * Fresco, then calls shareToWechat to build the ShareContent. Replies go through CallBackUtils: 2
 * when the app is not installed, 110 for bad input, 3 when the image can't be loaded, and 0 or 99
 * from the share result. The fields carry one request's values across the asynchronous image load,
 * so invoke must set them before goShare runs.
 */
package com.welsato.parent.module.bdp.service.hostmethod.nativemethodimpl

import android.app.Activity
import android.graphics.Bitmap
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareExtra
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.channel.wechat.model.WXExtra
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

class WxShare : INativeMethod {

  /**
   * Written by invoke and read by goShare and shareToWechat, which runs after the image callback.
   */
  private var textTitle = ""
  private var textDesc = ""

  private var imageUrl = ""

  private var appId = ""
  private var path = ""

  private var originUrl = ""

  /**
   * Starts at -1, outside the accepted 0..2 range, until invoke replaces it.
   */
  private var miniappProgramType = -1

  override fun getName(): String {
    return "shareWechat"
  }

  override fun invoke(
    activity: Activity,
    extra: JSONObject,
    callBack: BdpHostMethodCallback
  ) {
    if (PatchProxy.proxy(arrayOf(activity, extra, callBack), this, changeQuickRedirect, false, 13595).isSupported) {
      return
    }

    if (initWxApi()) {
      textTitle = extra.optString("title") ?: ""
      textDesc = extra.optString("desc") ?: ""
      imageUrl = extra.optString("imageUrl") ?: ""
      appId = extra.optString("appId") ?: ""
      path = extra.optString("path") ?: ""
      originUrl = extra.optString("originUrl") ?: ""
      // optInt returns 0 when "miniprogramType" is absent or not a number, so an omitted type
      // passes goShare's range check as type 0.
      miniappProgramType = extra.optInt("miniprogramType")
      goShare(activity, callBack)
    } else {
      CallBackUtils.sendCallBack(2, callBack)
    }
  }

  private fun initWxApi(): Boolean {
    val fixResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13598)
    // Unlike the other guards, a supported PatchProxy result here supplies the Boolean answer
    // itself, instead of only skipping the body.
    if (fixResult.isSupported) {
      return fixResult.result as Boolean
    }

    return AppUtils.isWXInstalled()
  }

  private fun goShare(
    activity: Activity,
    callBack: BdpHostMethodCallback
  ) {
    if (PatchProxy.proxy(arrayOf(activity, callBack), this, changeQuickRedirect, false, 13594).isSupported) {
      return
    }

    // imageUrl, appId, path, title and originUrl must all be non-empty; only desc may be "". If
    // any one is empty, the reply is 110 and no image is fetched.
    if (imageUrl.isNotEmpty() && appId.isNotEmpty() && path.isNotEmpty() && textTitle.isNotEmpty() && originUrl.isNotEmpty()) {
      // only mini program types 0 to 2 are accepted
      if (
        miniappProgramType in 0..2
      ) {
        // The decoded image is requested with a null caller context. CallerThreadExecutor runs the
        // subscriber callbacks on whichever thread delivers the result, without switching threads.
        Fresco.getImagePipeline().fetchDecodedImage(
          ImageRequest.fromUri(this.imageUrl),
          null
        ).subscribe(object : BaseBitmapDataSubscriber() {

          override fun onNewResultImpl(bitmap: Bitmap?) {
            if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 13592).isSupported) {
              return
            }

            // A null bitmap is treated like a failed load and reported as 3.
            if (bitmap == null) {
              CallBackUtils.sendCallBack(3, callBack)
              return
            }
            shareToWechat(activity, bitmap, callBack)
          }

          override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            if (PatchProxy.proxy(arrayOf(dataSource), this, changeQuickRedirect, false, 13591).isSupported) {
              return
            }

            CallBackUtils.sendCallBack(3, callBack)
          }
        }, CallerThreadExecutor.getInstance())
      } else {
        CallBackUtils.sendCallBack(110, callBack)
      }
    } else {
      CallBackUtils.sendCallBack(110, callBack)
    }
  }

  private fun shareToWechat(activity: Activity, bitmap: Bitmap, callBack: BdpHostMethodCallback) {
    if (PatchProxy.proxy(arrayOf(activity, bitmap, callBack), this, changeQuickRedirect, false, 13597).isSupported) {
      return
    }

    val shareExtra = ShareExtra()
    // WXExtra carries the mini-app id, path and type read in invoke, and ShareExtra wraps it for
    // setExtraParams.
    val wxExtra = WXExtra()
    wxExtra.miniAppId = appId
    wxExtra.miniAppPath = path
    wxExtra.miniprogramType = miniappProgramType
    shareExtra.setWXExtra(wxExtra)

    // title, desc and originUrl become the card's text and target; the bitmap fetched in goShare
    // becomes its image.
    val shareContent = ShareContent.Builder()
      .setTitle(textTitle)
      .setText(textDesc)
      .setTargetUrl(originUrl)
      .setShareStrategy(ShareStrategy.SHARE_WITH_COMPONET_OPTIMIZE)
      .setShareContentType(ShareContentType.MINI_APP)
      .setImage(bitmap)
      .setShareChannelType(ShareChannelType.WX)
      .setExtraParams(shareExtra)
      .setEventCallBack(object : ShareEventCallback.EmptyShareEventCallBack() {
        override fun onShareResultEvent(shareResult: ShareResult) {
          if (PatchProxy.proxy(arrayOf(shareResult), this, changeQuickRedirect, false, 13593).isSupported) {
            return
          }

          // Only errorCode 10000 counts as success and replies 0; any other code replies 99.
          if (10000 == shareResult.errorCode) {
            CallBackUtils.sendCallBack(0, callBack)
          } else {
            CallBackUtils.sendCallBack(99, callBack)
          }
        }
      })
      .build()
    // The reply is sent later, from onShareResultEvent, not from here.
    HShare.shareContent(activity, shareContent)
  }

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
