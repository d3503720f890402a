/*
 * Shows a share screen whose image URL comes from settings and is chosen by screen aspect ratio,
 * and routes four click ids to share or save actions. imageLoaded is set once the image request
 * ends, whether it succeeded or failed. Until then, getShareBitmap returns null and onClick only
 * shows a toast. After that, the first getShareBitmap call snapshots a view into a bitmap, and
 * every later share reuses it. Each action and each resume logs an event carrying the calling
 * page's position parameter.
 */
package com.welsato.module.share.shareapp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.view.View
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.module.share.BaseShareActivity
import com.welsato.module.share.IShareService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.setting.SettingsManager
import com.ss.android.lark.fastqrcode.u543eu8870u7adfu8c01u9648.u5176u4e00_2
import kotlinx.android.synthetic.main.h_.kf
import kotlinx.android.synthetic.main.h_.lu
import kotlinx.android.synthetic.main.h_.sn

class ShareAppActivity : BaseShareActivity(), View.OnClickListener {
    @JvmField
    val TAG = "module-share"
    /**
     * Read by getShareBitmap as the gate for snapshotting; written only from the Fresco listener
     * callbacks.
     */
    @JvmField
    var imageLoaded = false

    /**
     * Holds the first snapshot, so later changes to the view are not reflected in shares.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * Image loading starts before click listeners exist, but a click is still refused until the
     * load ends.
     */
    override fun initViews() {
        super.initViews()
        loadShareImage()
        initQrCode()
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a share app logs another preview event.
        logPreviewEvent()
    }

    // Screens taller than 16:9 get the big share image
    private fun isTallScreen(): Boolean {
        // For example, 2340x1080 gives about 2.17, which is above 1.78, so the big image is used.
        // 1920x1080 equals 16/9 exactly, which is not greater, so the normal image is used.
        return (UIUtils.getWindowHeight(this) / UIUtils.getWindowWidth(this).toFloat() > (16 / 9f))
    }

    private fun loadShareImage() {

        val imageUrl = SettingsManager.getInstance().shareImageUrl
        val bigImageUrl = SettingsManager.getInstance().shareBigImageUrl
        HLogger.tag(TAG).d({
            "shareImage $imageUrl\nshareBigImage $bigImageUrl"
        })

        val targetImageUrl = if (isTallScreen()) {
            HLogger.tag(TAG).d { "need bigImage" }
            bigImageUrl
        } else {
            imageUrl
        }

        // setOldController lets Fresco reuse the existing controller instead of always creating a
        // new one.
        kf.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(kf.controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    imageLoaded = true
                    HLogger.tag(TAG).d({ "ShareAppActivity.onFinalImageSet: Success" })
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    // This is also set on failure, so sharing is not blocked forever. The snapshot
                    // will then show whatever the view holds without the image.
                    imageLoaded = true
                    HLogger.tag(TAG).e(throwable, {
                        "ShareAppActivity.onFailure: $targetImageUrl"
                    })
                }
            })
            .setUri(targetImageUrl)
            .build()
    }

    private fun setClickListeners() {
        clickListeners(
            this,
            AntiShakeClickListener(this),
            R.id.bv,
            R.id.bt,
            R.id.bu,
            R.id.br
        )
    }

    private fun initQrCode() {
        val qrCodeService = ClaymoreServiceLoader.loadFirst(IShareService::class.java)
        val content = qrCodeService.qrCodeContent
        val size = UIUtils.dp2px(this, 90f)
        // A null result falls back to the drawable resource, so the bitmap is never null when it
        // is shown. Both paths add it to bitmapList.
        var bitmap = u5176u4e00_2.其一(content, size, size, 0)
        if (bitmap != null) {
            bitmapList.add(bitmap)
        } else {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.p1)
            bitmapList.add(bitmap)
        }
        lu.setImageBitmap(bitmap)
    }

    override fun onClick(view: View) {
        // This goes through the getShareBitmap override below, which returns null until the image
        // request has finished.
        val bitmap = shareBitmap
        if (bitmap == null) {
            showToast(getString(R.string.v_))
            return
        }

        // Built for every id, although the save path does not use it.
        val shareContent = ShareContent.u5176u4e00_2()
            .其一(ShareStrategy.NORMAL)
            .其一(ShareContentType.IMAGE)
            .其一()
        when (view.id) {
            R.id.bv -> shareToWeixin(shareContent)
            R.id.bt -> shareToMoments(shareContent)
            R.id.bu -> shareToQq(shareContent)
            R.id.br -> saveImage()
        }
    }

    private fun saveImage() {
        saveToAlbum()
        logShareClick("save_photo")
    }

    private fun shareToQq(shareContent: ShareContent) {
        shareQq(shareContent)
        logShareClick("qq")
    }

    private fun shareToMoments(shareContent: ShareContent) {
        shareMoments(shareContent)
        logShareClick("moment")
    }

    private fun shareToWeixin(shareContent: ShareContent) {
        shareWeixin(shareContent)
        logShareClick("weixin")
    }

    override fun getShareBitmap(): Bitmap? {
        if (!imageLoaded) {
            return null
        }

        // The view is rendered only once, and that copy is also added to bitmapList.
        if (cachedBitmap == null) {
            val content = sn
            val bitmap = UIUtils.viewToBitmap(content)
            bitmapList.add(bitmap)
            cachedBitmap = bitmap
        }

        return cachedBitmap
    }

    private fun logPreviewEvent() {
        val event = Event.create("share_preview")
        // Falls back to an empty string when there is no source page, no params, or no position
        // entry.
        event.addParams("position",
            fromPage?.pageInfo?.params?.get("position")?.toString() ?: "")
        EventLogger.log(event)
    }

    private fun logShareClick(shareMethod: String) {
        val event = Event.create("share_click")
        event.addParams("position",
            fromPage?.pageInfo?.params?.get("position")?.toString() ?: "")
        // The method string is fixed per action: save_photo, qq, moment or weixin.
        event.addParams("share_method", shareMethod)
        EventLogger.log(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.h_
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // A plain explicit intent with no extras or flags.
            val intent = Intent(context, ShareAppActivity::class.java)
            context.startActivity(intent)
        }
    }

}
