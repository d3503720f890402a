/*
 * Shows a share poster for a teaching video: it fills the title and slogan from the page share
 * settings, loads a poster through Fresco, and shows a QR bitmap built from the configured share
 * URL. On a share click, the container view is captured into a bitmap, but only after the poster
 * load has finished or failed. The bitmap is saved to a .jpg file through an Observable subscribed
 * with ioMain, and the file path is handed to HShare for the chosen channel. A share result
 * counted as success finishes the activity with RESULT_OK. Every bitmap created here is recycled
 * in onDestroy, and most methods first call PatchProxy.proxy and return early when it reports
 * isSupported.
 */
package com.welsato.parent.module.video.teachingvideo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.hpath.i
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.util.AppUtils
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.components.rx.HObserver
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Opened through Launcher.start with startActivityForResult, so the caller sees RESULT_OK with a
 * share_result extra only after a successful share.
 */
class ShareTeachingVideoActivity : BaseParentActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.video_activity_share_teachingvideo
    }

    val logTag: String = "video-module"

    override fun initViews() {
        // When PatchProxy.proxy reports isSupported for this method, the whole setup below is
        // skipped; the same guard opens most methods in this class.
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29715
            ).isSupported
        ) {
            return
        }
        super.initViews()
        setSlideable(false)
        setupToolbar()
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = HSettings.pageShareSetting().teachingVideoShareSupportText
        val slogan = findViewById<TextView>(R.id.tv_slogon)
        slogan.text = HSettings.pageShareSetting().teachingVideoShareSloganText
        // Click listeners are bound last, so the poster request from loadShareImage is already
        // running when the first click can be handled, and getShareBitmap keeps returning null
        // until that request ends.
        hideSaveButton()
        loadShareImage()
        setupQrCode()
        setupClickListeners()
    }

    private fun hideSaveButton() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29731
            ).isSupported
        ) {
            return
        }

        val btn = findViewById<View>(R.id.btn_save)
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the rest of the
        // screen does not shift.
        if (btn!!.visibility != View.INVISIBLE) {
            btn.visibility = View.INVISIBLE
        }
    }

    private fun setupToolbar() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29727
            ).isSupported
        ) {
            return
        }
        getToolbar()?.apply {
            this.activateNavigationBack(this@ShareTeachingVideoActivity)
            // A transparent toolbar lets the poster behind it show through under the translucent
            // status bar set in setImmerse.
            this.setBackgroundColor(this@ShareTeachingVideoActivity.resources.getColor(android.R.color.transparent))
            this.setTitleColor(R.color.white)
        }
    }

    override fun setImmerse() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29717
            ).isSupported
        ) {
            return
        }
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, getToolbar())
    }

    private fun isTallScreen(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect,
            false,
            29733
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The integer width is divided as a float. For example, 2340x1080 gives about 2.17, which
        // is above 16/9 (about 1.78), so the big poster is used. 1920x1080 is exactly 16/9, which
        // is not greater, so the normal poster is used.
        val ratio = UIUtils.getWindowHeight(this).toFloat() / UIUtils.getWindowWidth(this)
        return ratio > 16f / 9
    }

    private fun loadShareImage() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29738
            ).isSupported
        ) {
            return
        }
        val normalImage = HSettings.pageShareSetting().teachingVideoShareCommonSizePoster
        val bigImage = HSettings.pageShareSetting().teachingVideoShareBigSizePoster
        val imageUrl = if (isTallScreen()) bigImage else normalImage
        // Both URLs are logged whichever one was picked, so the log does not show which poster was
        // chosen.
        HLogger.tag(logTag).i {
            "ShareTeachingVideoActivity needBigImage shareImageUrl:$normalImage," +
                " shareBigImageUrl:$bigImage"
        }

        val image = findViewById<SimpleDraweeView>(R.id.ivShareImage)
        val hierarchy = image.hierarchy
        // The same scale type is applied to the real image and to the failure drawable, so a
        // failed load is laid out the same way as the poster.
        val scaleType = WidthScaleType()
        hierarchy.actualImageScaleType = scaleType
        hierarchy.setFailureImage(R.drawable.video_teachingvideo_share_def, scaleType)

        val ivShareImage = findViewById<SimpleDraweeView>(R.id.ivShareImage)
        // Passing the current controller as the old one lets Fresco reuse it for the new request.
        val builder = Fresco.newDraweeControllerBuilder()
            .setOldController(ivShareImage.controller) as PipelineDraweeControllerBuilder
        // The listener marks shareImageReady on both success and failure; getShareBitmap depends
        // on that flag before it captures the screen.
        val controller = builder.setControllerListener(ShareImageListener(imageUrl))
            .setUri(imageUrl)
            .build()
        ivShareImage.controller = controller
    }

    /**
     * Holds the subscription from the most recent saveAndShare call. Each call overwrites it, and
     * onDestroy disposes whichever one is stored.
     */
    var disposable: Disposable? = null

    private fun setupClickListeners() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29721
            ).isSupported
        ) {
            return
        }
        // Clicks reach onClick through the AntiShakeClickListener wrapper that ViewClickBinder
        // binds to this activity.
        val clickListener = AntiShakeClickListener(this)
        ViewClickBinder.bindClickListener(this, clickListener)
    }

    private fun setupQrCode() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29737
            ).isSupported
        ) {
            return
        }
        // The side length of the square code bitmap: 90dp converted to pixels for this screen.
        val length = UIUtils.dp2px(this, 90f)
        var bitmap: Bitmap? = com.ss.android.lark.fastqrcode.d.a_2.a(
            HSettings.pageShareSetting().teachingVideoShareUrl,
            length,
            length,
            0
        )
        // Both branches add the shown bitmap to recycledBitmaps, so onDestroy recycles it whether
        // it came from the generator or from the default drawable.
        if (bitmap != null) {
            recycledBitmaps.add(bitmap)
        } else {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_icon_default_qr_code)
            recycledBitmaps.add(bitmap)
        }

        val qr = findViewById<ImageView>(R.id.iv_qr_code)
        qr.setImageBitmap(bitmap)
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf(v), this, changeQuickRedirect,
                false,
                29730
            ).isSupported
        ) {
            return
        }
        ClickAgent.onClick(v)

        // This check runs before the id switch, so the first click on any bound view triggers the
        // container capture. A click before the poster has finished or failed only shows the
        // failure toast.
        if (getShareBitmap() == null) {
            showToast(R.string.basebiz_share_create_share_image_fail_text)
            return
        }

        // Ids other than the three share buttons do nothing once the bitmap exists.
        when (v.id) {
            R.id.btn_share_wx -> shareToChannel(ShareChannelType.WX)

            R.id.btn_share_circle -> shareToChannel(ShareChannelType.WX_TIMELINE)

            R.id.btn_share_qq -> shareToChannel(ShareChannelType.QQ)

        }
    }

    /**
     * Set to true only by ShareImageListener, on success or on failure, and never reset. Until
     * then getShareBitmap returns null.
     */
    private var shareImageReady: Boolean = false

    private fun shareToChannel(shareChannelType: ShareChannelType) {
        if (PatchProxy.proxy(
                arrayOf(shareChannelType), this, changeQuickRedirect,
                false,
                29720
            ).isSupported
        ) {
            return
        }
        // Both values are assigned in every branch that goes on; any other channel type returns,
        // so they are always set below.
        val isInstall: Boolean
        val config: String
        when (shareChannelType) {
            ShareChannelType.QQ -> {
                isInstall = AppUtils.isQQInstalled()
                config = "qq"
            }

            ShareChannelType.WX -> {
                isInstall = AppUtils.isWXInstalled()
                config = "weixin"
            }

            // The timeline channel uses the same install check as WX, and only the logged
            // share_way differs.
            ShareChannelType.WX_TIMELINE -> {
                isInstall = AppUtils.isWXInstalled()
                config = "moments"
            }

            else -> return
        }
        // The confirm event is logged before the install check, so it is tracked even when the app
        // is missing and no share happens.
        logShareConfirm(config)
        if (!isInstall) {
            showToast(R.string.video_app_is_not_install)
            return
        }
        saveAndShare(shareChannelType)
        // saveAndShare only subscribes, so the file write and the HShare call happen later, after
        // this log line.
        HLogger.tag(logTag).i("ShareTeachingVideoActivity shareWithQQ")
    }

    private fun saveAndShare(channelType: ShareChannelType) {
        if (PatchProxy.proxy(
                arrayOf(channelType), this, changeQuickRedirect,
                false,
                29716
            ).isSupported
        ) {
            return
        }
        // The bitmap is read once here, when the share starts; the subscribe body below uses that
        // captured reference.
        val bitmap = getShareBitmap()
        val observable = Observable.create(object : ObservableOnSubscribe<String> {
            override fun subscribe(e: ObservableEmitter<String>) {
                if (PatchProxy.proxy(
                        arrayOf(e), this, changeQuickRedirect,
                        false,
                        29705
                    ).isSupported
                ) {
                    return
                }
                // The bitmap may already be recycled if onDestroy ran first. In that case an error
                // goes to onError, which only logs it, and no file is written.
                if (bitmap == null || bitmap.isRecycled) {
                    e.onError(Exception("bitmap null or recycled"))
                } else {
                    // The path is the directory from i.b.a().getImage() joined with the file name,
                    // for example ".../teaching_video_share.jpg". The name is the same on every
                    // share.
                    val file = i.b.a().getImage() + File.separator +
                        getShareFileName(this@ShareTeachingVideoActivity)
                    HImageUtils.saveBitmap(bitmap, file, 60)

                    // Exactly one path is emitted, followed by completion, or else a single error.
                    e.onNext(file)
                    e.onComplete()
                }
            }
        })
        observable.ioMain().subscribe(object : HObserver<String>() {
            override fun onSubscribe(d: Disposable) {
                if (PatchProxy.proxy(
                        arrayOf(d), this, changeQuickRedirect,
                        false,
                        29707
                    ).isSupported
                ) {
                    return
                }

                // Stored so that onDestroy can dispose it while the save is still pending.
                disposable = d
            }

            override fun onNext(t: String) {
                onShareImagePathReady(t)
            }

            private fun onShareImagePathReady(path: String) {
                if (PatchProxy.proxy(
                        arrayOf(path), this, changeQuickRedirect,
                        false,
                        29708
                    ).isSupported
                ) {
                    return
                }

                // The share is routed through dispatchShareImage and not called directly.
                dispatchShareImage(this@ShareTeachingVideoActivity, path, channelType)
            }

            // A failed save is only logged; the user gets no toast and the activity stays open.
            override fun onError(msg: String, e: Throwable) {
                if (PatchProxy.proxy(
                        arrayOf(
                            msg,
                            e
                        ), this, changeQuickRedirect, false, 29709
                    ).isSupported
                ) {
                    return
                }

                HLogger.tag(logTag).e(e) {
                    "ShareTeachingVideoActivity saveBitmap2Local onError " +
                        "msg:$msg$e"
                }
            }
        })
    }

    /**
     * Forwards to the given activity's shareLocalImagePath. Its guard passes null as the receiver
     * and true as the flag, the same form as getShareFileName.
     */
    private fun dispatchShareImage(activity: ShareTeachingVideoActivity, path: String, channelType: ShareChannelType) {
        if (PatchProxy.proxy(
                arrayOf(activity, path, channelType), null,
                changeQuickRedirect, true, 29726
            ).isSupported
        ) {
            return
        }

        activity.shareLocalImagePath(path, channelType)
    }

    private fun shareLocalImagePath(path: String, channelType: ShareChannelType) {
        if (PatchProxy.proxy(
                arrayOf(path, channelType), this,
                changeQuickRedirect, false, 29736
            ).isSupported
        ) {
            return
        }

        HLogger.tag(logTag).i {
            "ShareTeachingVideoActivity shareLocalImagePath " +
                "shareImagePath:$path"
        }
        // Only the result event is overridden; every other callback keeps the empty behaviour of
        // EmptyShareEventCallBack.
        HShare.shareImage(this, path, channelType, object : ShareEventCallback.EmptyShareEventCallBack() {
            override fun onShareResultEvent(result: ShareResult?) {
                if (PatchProxy.proxy(
                        arrayOf(result), this, changeQuickRedirect,
                        false,
                        29712
                    ).isSupported
                ) {
                    return
                }

                // Only a non-null result whose errorCode is exactly 10000 counts as shared; a null
                // result or any other code counts as not shared.
                val isShared = result != null && result.errorCode == 10000
                HLogger.tag(logTag).d {
                    "ShareTeachingVideoActivity shareLocalImagePath " +
                        "onShareResultEvent share result: $isShared"
                }

                // When the share is not counted as shared, the activity stays open so the user can
                // try another channel.
                if (isShared) {
                    val intent = Intent()
                    intent.putExtra("share_result", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * An inner class, so it can set the activity's shareImageReady flag; it keeps the URL only for
     * the failure log.
     */
    private inner class ShareImageListener(private val shareImageUrl: String) : BaseControllerListener<Any>() {
        override fun onFinalImageSet(
            id: String?,
            imageInfo: Any?,
            animatable: Animatable?
        ) {
            // The listener is typed on Any, so the final image info is cast to ImageInfo before
            // the guarded handler runs.
            onImageSet(id, imageInfo as ImageInfo?, animatable)
        }

        fun onImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (PatchProxy.proxy(
                    arrayOf(
                        id,
                        imageInfo,
                        animatable
                    ), this, changeQuickRedirect, false, 29703
                ).isSupported
            ) {
                return
            }
            // Marks the poster as ready so that getShareBitmap can capture the container.
            shareImageReady = true
            HLogger.tag(logTag).d { "ShareTeachingVideoActivity.onFinalImageSet: Success" }
        }

        override fun onFailure(id: String?, throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf(
                        id,
                        throwable
                    ), this, changeQuickRedirect, false, 29704
                ).isSupported
            ) {
                return
            }
            // A failed load also marks the poster as ready, so sharing goes ahead with the failure
            // drawable captured in its place.
            shareImageReady = true
            HLogger.tag(logTag).e(throwable) { "ShareTeachingVideoActivity.onFailure: $shareImageUrl" }
        }
    }

    /**
     * The capture of the container, reused by later shares until it is recycled.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Every bitmap created here goes into this list (the QR or default code image and each
     * container capture), and onDestroy recycles all of them.
     */
    private val recycledBitmaps = mutableListOf<Bitmap>()

    private fun getShareBitmap(): Bitmap? {
        val result = PatchProxy.proxy(
            arrayOf(), this,
            changeQuickRedirect, false, 29734
        )
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        if (!shareImageReady) {
            return null
        }

        // A new capture is made only when none exists or the old one was recycled. Later shares
        // reuse the first capture even if the views changed after it.
        if (shareBitmap == null || shareBitmap!!.isRecycled) {
            val container = findViewById<RelativeLayout>(R.id.rl_container)
            val bitmap = UIUtils.viewToBitmap(container)
            recycledBitmaps.add(bitmap)
            shareBitmap = bitmap
        }

        return shareBitmap
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29725
            ).isSupported
        ) {
            return
        }

        // Disposing first means the pending save's observer gets no further events after
        // destruction.
        disposable?.apply {
            this.dispose()
        }
        // Recycles every bitmap in the list, including shareBitmap and the displayed QR image, so
        // neither may be used after this point.
        recycledBitmaps.forEach {
            it.recycle()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(
                    requestCode,
                    resultCode,
                    data
                ), this, changeQuickRedirect, false, 29724
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        com.bytedance.ug.sdk.share.a_2.a(requestCode, resultCode, data)
    }

    private fun logShareConfirm(shareWay: String) {
        if (PatchProxy.proxy(
                arrayOf(shareWay), this, changeQuickRedirect,
                false,
                29722
            ).isSupported
        ) {
            return
        }

        // Sends a video_share_confirm event whose share_way is "qq", "weixin" or "moments", as
        // chosen in shareToChannel.
        log("video_share_confirm", this, "share_way" to shareWay)
    }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.proxy(
                arrayOf(event), this, changeQuickRedirect,
                false,
                29719
            ).isSupported
        ) {
            return
        }

        super.handleTrackEvent(event)

        // Copies four ids from the opening page's extras onto every tracked event; a missing key
        // adds a null value. Nothing is added when there is no page info or no extras.
        getFromPageInfo()?.extras?.let {
            event.addParams("homework_id", it["homework_id"]?.toString())
            event.addParams("question_id", it["question_id"]?.toString())
            event.addParams("matrix_item_id", it["matrix_item_id"]?.toString())
            event.addParams("video_id", it["video_id"]?.toString())
        }
    }

    private fun defaultShareFileName(): String {
        return "teaching_video_share.jpg"
    }

    /**
     * The name comes from the guard's result when it is supported, and otherwise from
     * defaultShareFileName.
     */
    private fun getShareFileName(activity: ShareTeachingVideoActivity): String {
        val result = PatchProxy.proxy(
            arrayOf(activity), null, changeQuickRedirect,
            true, 29718
        )
        if (result.isSupported) {
            return result.result as String
        }

        return activity.defaultShareFileName()
    }

    companion object Launcher {
        /**
         * One shared changeQuickRedirect value in the companion serves every PatchProxy guard in
         * this class, including the guards in its anonymous and inner classes.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            if (PatchProxy.proxy(
                    arrayOf(activity, requestCode), this, changeQuickRedirect,
                    false, 29700
                ).isSupported
            ) {
                return
            }

            val intent = Intent(activity, ShareTeachingVideoActivity::class.java)
            // The caller's requestCode comes back with the share_result extra when a share
            // succeeds.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState), this, changeQuickRedirect,
                false,
                29713
            ).isSupported
        ) {
            return
        }
        // The true and false trace calls bracket super.onCreate, marking when the base handling
        // starts and ends; onResume and onStart follow the same pattern.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onCreate", true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onCreate", false
        )
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29735
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onResume", true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onResume", false
        )
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false,
                29714
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onStart", true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onStart", false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is packed into the argument array as the byte 1 or 0.
        if (PatchProxy.proxy(
                arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect,
                false,
                29732
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.video.teachingvideo."
                + "ShareTeachingVideoActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
