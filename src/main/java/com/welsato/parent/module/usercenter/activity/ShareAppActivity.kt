/*
 * Shows a share poster with a code image over it, then captures the whole container as one bitmap
 * and shares or saves it. initViews starts the poster load, and the load listener sets imageReady
 * when the load ends, whether it succeeded or failed. Until then captureContainer returns null,
 * and every button shows a failure toast. For WeChat, Moment and QQ, the capture is written to a
 * file inside an Observable, and the resulting path goes to HShare. Subscriptions and every bitmap
 * the activity creates are kept so onDestroy can dispose and recycle them.
 */
package com.welsato.parent.module.usercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hpath.i
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.ss.android.lark.fastqrcode.d.a_2
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.usercenter_activity_share_app.*
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Clicks reach onClick through the AntiShakeClickListener that wraps this instance in
 * setupClickListeners.
 */
class ShareAppActivity : BaseParentActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.usercenter_activity_share_app

    private val logTag = "common-base"
    /**
     * Holds each share's file-writing subscription; cleared in onDestroy before the bitmaps are
     * recycled.
     */
    private val disposables = CompositeDisposable()

    // 图片是否加载完成
    private var imageReady = false

    /**
     * The poster load starts before the listeners are attached, but it finishes asynchronously, so
     * early clicks still find imageReady false.
     */
    override fun initViews() {
        super.initViews()
        setupToolbar()
        initShareImage()
        initQrCode()
        setupClickListeners()
    }

    private fun setupToolbar() {
        // The synthetic view is copied into a local so the null check smart-casts for the calls
        // below.
        val toolbar = toolbar
        if (toolbar != null) {
            toolbar.activateNavigationBack(this)
            toolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
            toolbar.setTitleColor(R.color.white)
        }
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
    }

    override fun onResume() {
        super.onResume()
        logPreviewEvent()
    }

    /**
     * Compares height/width against roughly 16:9; a 1080x2400 window gives 2.22 and picks the big
     * poster, while 1080x1440 gives 1.33 and keeps the common one.
     */
    private fun isTallScreen() =
        UIUtils.getWindowHeight(this).toFloat() / UIUtils.getWindowWidth(this) > 1.7777778f

    private fun initShareImage() {
        val shareImage: String = HSettings.pageShareSetting().shareCommonSizePoster
        val shareBigImage: String = HSettings.pageShareSetting().shareBigSizePoster
        HLogger.tag(logTag).d { "shareImage $shareImage\nshareBigImage $shareBigImage" }
        val imageUrl = if (isTallScreen()) {
            HLogger.tag(logTag).d { "need bigImage" }
            shareBigImage
        } else {
            shareImage
        }
        // Passing the old controller lets Fresco reuse the view's existing controller instead of
        // building a fresh one.
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(ivShareImage.controller)
            .setControllerListener(ImageLoadListener(imageUrl))
            .setUri(imageUrl)
            .build()
        ivShareImage.controller = controller
    }

    /**
     * Inner so both callbacks can write the activity's imageReady flag.
     */
    private inner class ImageLoadListener(private val imageUrl: String) : BaseControllerListener<ImageInfo?>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            imageReady = true
            HLogger.tag(logTag).d { "ShareAppActivity.onFinalImageSet: Success" }
        }

        public override fun onFailure(id: String?, throwable: Throwable?) {
            imageReady = true
            HLogger.tag(logTag).e(throwable) { "ShareAppActivity.onFailure: $imageUrl" }
        }
    }

    private fun setupClickListeners() {
        clickListeners(
            AntiShakeClickListener(this),
            R.id.btn_share_wx, R.id.btn_share_circle, R.id.btn_share_qq, R.id.btn_save
        )
    }

    private fun initQrCode() {
        val url = HSettings.commonSetting().shareQrCodeContent
        // Called with the settings URL, a 90dp by 90dp size and 0; only a null result triggers the
        // fallback below.
        val qrCode = a_2.a(
            url,
            UIUtils.dp2px(this, 90f),
            UIUtils.dp2px(this, 90f),
            0
        )
        // Whichever bitmap is shown is added to bitmaps so onDestroy recycles it.
        val bitmap = if (qrCode != null) {
            bitmaps.add(qrCode)
            qrCode
        } else {
            val defaultBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.basebiz_share_default_qr_code)
            bitmaps.add(defaultBitmap)
            defaultBitmap
        }
        iv_qr_code.setImageBitmap(bitmap)
    }

    override fun onClick(view: View) {
        ClickAgent.onClick(view)
        // Checking the capture first gives every button the same toast while the poster is still
        // loading; the bitmap is cached, so the share methods reuse this capture.
        if (captureContainer() == null) {
            showToast(getString(R.string.basebiz_share_create_share_image_fail_text))
            return
        }
        when (view.id) {
            R.id.btn_share_wx -> shareWithWeChat()
            R.id.btn_share_circle -> shareWithMoment()
            R.id.btn_share_qq -> shareWithQQ()
            R.id.btn_save -> saveImage()
            else -> {
            }
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        // Hands the bitmap straight to HShare.shareLocal; no file is written here, unlike the
        // channel shares.
        captureContainer()?.let {
            HShare.shareLocal(this, it)
            logShareClick("save_photo")
        }
    }

    /**
     * 分享到QQ
     */
    private fun shareWithQQ() {
        shareViaChannel(ShareChannelType.QQ)
        logShareClick("qq")
        HLogger.tag(logTag).i("ShareAppActivity shareWithQQ")
    }

    /**
     * 分享到微信朋友圈
     */
    private fun shareWithMoment() {
        shareViaChannel(ShareChannelType.WX_TIMELINE)
        logShareClick("moment")
        HLogger.tag(logTag).i { "ShareAppActivity shareWithWeiChatMoment" }
    }

    /**
     * 分享到微信
     */
    private fun shareWithWeChat() {
        shareViaChannel(ShareChannelType.WX)
        logShareClick("weixin")
        HLogger.tag(logTag).i { "ShareAppActivity shareWithWeiChat" }
    }

    private fun shareViaChannel(shareChannelType: ShareChannelType) {
        // The view is captured here, on the calling thread; only the file write runs inside the
        // Observable.
        val bitmap = captureContainer()
        Observable.create(ObservableOnSubscribe<String> {
            // A null or recycled bitmap ends the stream with an error, which onError only logs, so
            // nothing is shared.
            if (bitmap == null || bitmap.isRecycled) {
                it.onError(Exception("bitmap null or recycled"))
                return@ObservableOnSubscribe
            }
            // Every share writes to the same file name, so each share overwrites the previous
            // image.
            val imagePath = i.b.a().getImage() + File.separator +
                shareImageName
            HImageUtils.saveBitmap(bitmap, imagePath, 60)
            it.onNext(imagePath)
            it.onComplete()
        }).ioMain()
            .subscribe(object : HObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    // Every share's subscription is kept, so onDestroy disposes each in-flight save.
                    disposables.add(d)
                }

                // Runs once per successful write, with the saved file's path.
                override fun onNext(value: String) {
                    shareLocalImage(value, shareChannelType)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag(logTag).e(e) { "ShareAppActivity saveBitmap2Local onError msg:$msg e:$e" }
                }
            })
    }

    /**
     * A single fixed file name shared by all channels.
     */
    private val shareImageName: String = "app_share.jpg"

    /**
     * Every bitmap this activity creates is added here, including each recapture, and all of them
     * are recycled in onDestroy.
     */
    private val bitmaps = mutableListOf<Bitmap>()

    /**
     * The cached capture of rl_container; reused until it is recycled.
     */
    private var containerBitmap: Bitmap? = null

    /**
     * 通过分享SDK提供的方式，本地分享图片
     */
    private fun shareLocalImage(shareImagePath: String, shareChannelType: ShareChannelType) {
        HLogger.tag(logTag).i { "ShareAppActivity shareLocalImagePath shareImagePath:$shareImagePath" }
        HShare.shareImage(this, shareImagePath, shareChannelType)
    }

    /**
     * 获取分享图片
     */
    private fun captureContainer(): Bitmap? {
        // Returns null until the load has ended. The first call renders rl_container; later calls
        // return the cached bitmap. If that bitmap was recycled, the view is rendered again and
        // the new copy is tracked too.
        if (!imageReady) return null
        if (containerBitmap == null) {
            val bitmap = UIUtils.viewToBitmap(rl_container)
            bitmaps.add(bitmap)
            containerBitmap = bitmap
        } else if (containerBitmap!!.isRecycled) {
            val bitmap = UIUtils.viewToBitmap(rl_container)
            bitmaps.add(bitmap)
            containerBitmap = bitmap
        }
        return containerBitmap
    }

    private fun logPreviewEvent() {
        val event = Event.create("share_preview")
        // Falls back to an empty string when there is no page info, params or position entry.
        event.addParams(
            "position",
            getFromPageInfo()?.params?.get("position")?.toString() ?: ""
        )
        EventLogger.log(event)
    }

    private fun logShareClick(type: String) {
        val event = Event.create("share_click")
        event.addParams(
            "position",
            getFromPageInfo()?.params?.get("position")?.toString() ?: ""
        )
        // The type argument is one of the fixed strings passed by the share and save methods.
        event.addParams("share_method", type)
        EventLogger.log(event)
    }

    override fun onDestroy() {
        // Disposing first keeps pending writes from reaching shareLocalImage after the activity is
        // torn down; recycling then frees the QR code and every capture.
        disposables.dispose()
        for (value in bitmaps) {
            value.recycle()
        }
        super.onDestroy()
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShareAppActivity::class.java)
            context.startActivity(intent)
        }
    }
}
