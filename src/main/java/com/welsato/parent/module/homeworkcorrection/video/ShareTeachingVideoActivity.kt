/*
 * Builds a share screen that shows a configured image, a title and subtitle and a QR code, then
 * shares a snapshot of that screen to a chat channel. initViews fills the texts and QR code right
 * away and starts the Fresco image load. Sharing stays blocked until a
 * ShareImageControllerListener callback sets imageLoaded; only then does getShareBitmap turn the
 * container view into a bitmap. A button tap goes through onClick, shareToChannel and
 * saveBitmapAndShare, which writes the snapshot to a file through ioMain and passes its path to
 * HShare; a successful result finishes the activity with RESULT_OK. Each bitmap created here is
 * kept in bitmaps and recycled in onDestroy, after the pending save subscription is disposed.
 */
package com.welsato.parent.module.homeworkcorrection.video

import android.app.Activity
import android.content.Context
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
import com.bytedance.config.ShareConfig
import com.bytedance.ug.sdk.share.ShareSdk
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.base.activity.BaseActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.SettingManager
import com.welsato.parent.module.basebiz.util.AppInstallUtils
import com.ss.android.lark.fastqrcode.encode.QRCodeEncoder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File

/**
 * 分享讲解视频页面
 */
class ShareTeachingVideoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Tag passed to HLogger for every log line from this activity and from its inner image and
     * share listeners.
     */
    private val logTag = "module-homeworkcorre"

    /**
     * Holds each bitmap this screen creates: the encoded or fallback QR code and every container
     * snapshot. onDestroy recycles them all, so none of these bitmaps may be drawn or saved after
     * the activity is destroyed.
     */
    private val bitmaps = mutableListOf<Bitmap>()

    /**
     * Fixed name, so every share writes to the same path under ShareConfig's image directory.
     */
    private val shareFileName: String
        get() = "teaching_video_share.jpg"

    /**
     * Handle of the latest save-and-share stream. It is set in onSubscribe and disposed in
     * onDestroy.
     */
    private var subscription: Disposable? = null

    /**
     * Set to true by the Fresco success callback and also by the failure callback. Until then
     * getShareBitmap returns null, so a tap shows the not-ready toast instead of sharing a
     * half-drawn screen.
     */
    private var imageLoaded = false

    /**
     * Cached snapshot of rl_container. getShareBitmap builds it lazily on the first share tap
     * after loading, and builds it again if it has been recycled.
     */
    private var shareBitmap: Bitmap? = null

    companion object Launcher {// kotlin声明伴生对象，java调用直接用类名调用 比如ShareTeachingVideoActivity.startForResult
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            // Every method here opens with the same check: when PatchProxy.isSupport accepts the
            // arguments, the method index and the types, accessDispatch runs in its place and the
            // body in the else branch is skipped.
            if (PatchProxy.isSupport(arrayOf(activity, requestCode), this,
                            changeQuickRedirect, false, 10507,
                            arrayOf(Activity::class.java, Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(
                        arrayOf(activity, requestCode), this,
                        changeQuickRedirect, false, 10507,
                        arrayOf(Activity::class.java, Integer.TYPE), Void.TYPE)
            } else {
                // The caller receives this screen's outcome in its own onActivityResult under
                // requestCode. After a successful share that outcome is RESULT_OK with
                // share_result set to true.
                val intent = Intent(activity, ShareTeachingVideoActivity::class.java)
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }


    override fun initViews() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10482, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10482, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            super.initViews()
            this.setSlideable(false)
            this.setupToolbar()

            //设置分享主副标题
            var tvShareTitle: TextView = this.findViewById<TextView>(R.id.tv_title)
            // Title and subtitle are read from SettingManager each time the views are built.
            // Nothing here handles a missing value.
            tvShareTitle.setText(SettingManager.getInstance().getShareTitle())

            var tvShareSubTitle: TextView = this.findViewById<TextView>(R.id.tv_slogon)
            tvShareSubTitle.setText(SettingManager.getInstance().getShareSubTitle())


            // The save button is hidden first. Then the image load starts asynchronously, the QR
            // code is drawn synchronously, and the share buttons are wired last. Of these, only
            // the image gates sharing, through imageLoaded.
            this.hideSaveButton()
            this.loadShareImage()
            this.loadQrCode()
            this.setClickListeners()
        }
    }

    private fun hideSaveButton() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10483, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10483, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            val btnSave = this.findViewById<View>(R.id.btn_save)
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the views
            // around it do not shift.
            btnSave.visibility = View.INVISIBLE
        }
    }

    private fun setupToolbar() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10484, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10484, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            val toolbar1 = this.getToolbar()
            // getToolbar can return null. In that case the back navigation, background colour and
            // title colour are all skipped.
            if (toolbar1 != null) {
                toolbar1.activateNavigationBack(this as Activity)
                toolbar1.setBackgroundColor(this.resources.getColor(17170445))
                toolbar1.setTitleColor(R.color.share_toolbar_title)
            }

        }
    }

    override fun setImmerse() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10485, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10485, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            // The toolbar is cast to a nullable View and handed to StatusBarUtils together with
            // this activity, so a missing toolbar is passed on as null.
            StatusBarUtils.quickTranslucentStatusWithLightMode(this as Activity, this.getToolbar() as View?)
        }
    }

    /**
     * Tall means height divided by width is greater than 16/9. For 1080×2340, 2340/1080 ≈ 2.17 >
     * 1.78, so the result is true. For 1080×1920 both sides round to the same float, the
     * comparison is not greater, and the result is false. Width is converted to Float so the
     * division is not integer division.
     */
    private val isTallScreen: Boolean
        get() {
            if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                            ShareTeachingVideoActivity.changeQuickRedirect, false, 10486, arrayOfNulls<Class<*>>(0), Boolean::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10486, arrayOfNulls<Class<*>>(0),
                        Boolean::class.java) as Boolean
            } else {
                val screenWidth =
                        UIUtils.getWindowWidth(this as Context)
                val screenHeight =
                        UIUtils.getWindowHeight(this as Context)
                return screenHeight / screenWidth.toFloat() > 16f / 9f
            }
        }

    private fun loadShareImage() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10487, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10487, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            val shareImageUrl = SettingManager.getInstance().getShareImageUrl()
            val shareBigImageUrl = SettingManager.getInstance().getShareBigImageUrl()

            var currentUrl:String
            // Tall screens load the big image URL and all others the normal one. Both URLs are
            // logged whichever one is chosen.
            if(this.isTallScreen){
                currentUrl = shareBigImageUrl
            }else{
                currentUrl = shareImageUrl
            }

            HLogger.tag(this.logTag).i { "ShareTeachingVideoActivity needBigImage shareImageUrl:" + shareImageUrl + ", shareBigImageUrl:" + shareBigImageUrl }

            //设置缩放方式和占位图
            val hierarchy = findViewById<SimpleDraweeView>(R.id.ivShareImage).hierarchy
            // One ShareImageScaleType instance is applied to both the real image and the
            // placeholder, so both are fitted to the frame the same way.
            val scaleType = ShareImageScaleType()
            hierarchy.setActualImageScaleType(scaleType)
            hierarchy.setPlaceholderImage(R.drawable.share_image_placeholder, scaleType)

            //加载分享图
            var con= findViewById<SimpleDraweeView>(R.id.ivShareImage).controller
            // setOldController lets Fresco reuse the view's current controller. The listener is
            // given currentUrl only so that a failure can be logged with the URL that failed.
            var controller = Fresco.newDraweeControllerBuilder().setOldController(con).
                    setControllerListener(ShareImageControllerListener(currentUrl)).
                    setUri(currentUrl)
                    .build()
            // The load begins with this controller. imageLoaded changes only later, in a listener
            // callback.
            findViewById<SimpleDraweeView>(R.id.ivShareImage).setController(controller)


        }
    }

    private fun setClickListeners() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10488, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10488, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            // All three share buttons reach this activity's onClick through a single
            // AntiShakeClickListener that wraps it.
            clickListeners(
                    AntiShakeClickListener(this),
                    R.id.btn_share_weixin,
                    R.id.btn_share_moments,
                    R.id.btn_share_qq)
        }
    }



    private fun loadQrCode() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10489, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10489, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            // The QR code is a square bitmap of 90dp converted to pixels, encoded from
            // SettingManager's QR URL. For example, at density 3 it is 270×270.
            val qrSize = UIUtils.dp2px(this as Context, 90.0F)
            var bitmap = QRCodeEncoder.encode(
                    SettingManager.getInstance().getShareQrCodeUrl(), qrSize, qrSize, 0)

            // Whether encoding gave a bitmap or the drawable fallback is used, that bitmap is
            // tracked in bitmaps so onDestroy recycles it.
            if (bitmap != null) {
                this.bitmaps.add(bitmap)
            } else {
                //二维码生成失败时使用默认图片
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_default_qr_code)

                this.bitmaps.add(bitmap)
            }

            this.findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(bitmap)
        }
    }



    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10490, arrayOf(View::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10490, arrayOf(View::class.java), Void.TYPE)
        } else {
            // ClickAgent is told of the click before any share logic runs, even if the image is
            // not ready yet.
            ClickAgent.onClick(v)
            // The snapshot is fetched here only to test readiness; saveBitmapAndShare fetches it
            // again. A null result means the Fresco callback has not fired yet, so a toast is
            // shown and no channel is tried.
            val shareBitmap = this.getShareBitmap()
            if (shareBitmap == null) {
                this.showToast(R.string.share_image_not_ready)
            } else {
                // Ids other than the three share buttons fall through this when and do nothing.
                when (v.id) {
                    R.id.btn_share_qq -> this.shareToChannel(ShareChannelType.QQ)
                    R.id.btn_share_weixin -> this.shareToChannel(ShareChannelType.WX)
                    R.id.btn_share_moments -> this.shareToChannel(ShareChannelType.WX_TIMELINE)
                }
            }
        }
    }

    private fun shareToChannel(type: ShareChannelType) {
        if (PatchProxy.isSupport(arrayOf(type), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10491, arrayOf(ShareChannelType::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(type), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10491,
                    arrayOf(ShareChannelType::class.java), Void.TYPE)
        } else {
            // Each channel maps to a tracking name and an install check, and both WeChat targets
            // use the same WeChat check. Any other channel type returns before anything is
            // tracked.
            val isAppInstalled: Boolean
            val channel: String
            when (type) {
                ShareChannelType.QQ -> {
                    channel = "qq"
                    isAppInstalled = AppInstallUtils.isQQInstalled()
                }
                ShareChannelType.WX -> {
                    channel = "weixin"
                    isAppInstalled = AppInstallUtils.isWeChatInstalled()
                }
                ShareChannelType.WX_TIMELINE -> {
                    channel = "moments"
                    isAppInstalled = AppInstallUtils.isWeChatInstalled()
                }
                else -> return
            }
            //记录点击分享的渠道,并不代表分享成功
            this.trackShareConfirm(channel)
            // The confirm event has already been logged at this point, so a tap with the app
            // missing still counts as a confirm. The save and share start only when the app is
            // present.
            if (isAppInstalled) {
                this.saveBitmapAndShare(type)
                HLogger.tag(this.logTag).i("ShareTeachingVideoActivity shareWithQQ")
            } else {
                this.showToast(R.string.share_app_not_installed)
            }
        }
    }

    private fun saveBitmapAndShare(type: ShareChannelType) {
        if (PatchProxy.isSupport(arrayOf(type), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10492,
                        arrayOf(ShareChannelType::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(type), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10492,
                    arrayOf(ShareChannelType::class.java), Void.TYPE)
        } else {
            // The bitmap is captured when the share starts. The Observable body checks it again
            // because onDestroy may recycle every tracked bitmap before that body runs.
            val bitmap = this.getShareBitmap()
            // The stream is cold: nothing runs until the subscribe below. It then emits one file
            // path and completes, or it errors when the bitmap is null or recycled.
            val ob = Observable.create<String> { e ->
                if (bitmap != null && !bitmap.isRecycled) {
                    // The path is ShareConfig's image directory, a separator and the fixed name.
                    // For example, a directory /x/share gives /x/share/teaching_video_share.jpg.
                    val url =
                            ShareConfig.getInstance().image + File.separator + this@ShareTeachingVideoActivity.shareFileName
                    HImageUtils.saveBitmap(bitmap, url, 60)
                    e.onNext(url)
                    e.onComplete()
                } else {
                    e.onError(Exception("bitmap null or recycled"))
                }

            }
            // ioMain wraps the stream before it is subscribed. The HObserver below receives either
            // the saved path or the error.
            ioMain(ob).subscribe(object : HObserver<Any>() {
                override fun onSubscribe(d: Disposable) {
                    if (PatchProxy.isSupport(arrayOf(d), this,
                                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10517,
                                    arrayOf(Disposable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(d), this,
                                ShareTeachingVideoActivity.changeQuickRedirect, false, 10517,
                                arrayOf(Disposable::class.java), Void.TYPE)
                    } else {
                        // Kept so onDestroy can dispose it once the screen is torn down.
                        this@ShareTeachingVideoActivity.subscription = d
                    }
                }

                fun onImageSaved(shareImagePath: String) {
                    if (PatchProxy.isSupport(arrayOf(shareImagePath as Any), this,
                                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10518,
                                    arrayOf(String::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(
                                arrayOf(shareImagePath as Any), this,
                                ShareTeachingVideoActivity.changeQuickRedirect, false, 10518,
                                arrayOf(String::class.java as Class<*>), Void.TYPE)
                    } else {
                        this@ShareTeachingVideoActivity.shareLocalImagePath(shareImagePath, type)
                    }
                }

                // The value arrives as Any. The stream only emits String paths, so the cast in
                // onImageSaved holds.
                override fun onNext(o: Any) {
                    if (PatchProxy.isSupport(arrayOf(o), this,
                                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10519,
                                    arrayOf(Any::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(o), this,
                                ShareTeachingVideoActivity.changeQuickRedirect, false, 10519,
                                arrayOf(Any::class.java), Void.TYPE)
                    } else {
                        this.onImageSaved(o as String)
                    }
                }

                override fun onError(msg: String, e: Throwable) {
                    if (PatchProxy.isSupport(arrayOf(msg, e), this,
                                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10520,
                                    arrayOf(String::class.java, Throwable::class.java),
                                    Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(msg, e), this,
                                ShareTeachingVideoActivity.changeQuickRedirect, false, 10520,
                                arrayOf(String::class.java, Throwable::class.java),
                                Void.TYPE)
                    } else {
                        // A save failure is only logged. The user sees no toast and the screen
                        // stays open.
                        HLogger.tag(this@ShareTeachingVideoActivity.logTag).e(e) {
                            "ShareTeachingVideoActivity saveBitmap2Local onError msg:" + msg + " e:" + e
                        }
                    }
                }
            })
        }
    }

    /**
     * Passes the saved file path and the chosen channel to HShare. Only the callback below decides
     * whether this screen finishes.
     */
    private fun shareLocalImagePath(shareImagePath: String, type: ShareChannelType) {
        if (PatchProxy.isSupport(arrayOf(shareImagePath, type), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10493,
                        arrayOf(String::class.java, ShareChannelType::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(shareImagePath, type), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10493,
                    arrayOf(String::class.java, ShareChannelType::class.java),
                    Void.TYPE)
        } else {
            HLogger.tag(this.logTag).i { "ShareTeachingVideoActivity shareLocalImagePath shareImagePath:" + shareImagePath }

            HShare.shareImage(this as Activity, shareImagePath, type, object : ShareEventCallback.ShareEventAdapter() {
                override fun onShareResultEvent(result: ShareResult?) {
                    if (PatchProxy.isSupport(arrayOf(result), this,
                                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10525,
                                    arrayOf(ShareResult::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(
                                arrayOf(result), this,
                                ShareTeachingVideoActivity.changeQuickRedirect, false, 10525,
                                arrayOf(ShareResult::class.java), Void.TYPE)
                    } else {
                        // Any other result, including a null one, leaves the screen open with no
                        // result set. If the user then leaves, Android reports RESULT_CANCELED to
                        // the caller by default.
                        val success = result != null && result.errorCode == 10000
                        HLogger.tag(this@ShareTeachingVideoActivity.logTag).d { "ShareTeachingVideoActivity shareLocalImagePath onShareResultEvent share result: $success" }
                        if (success) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("share_result", success)
                            // share_result is only ever put as true, because this branch runs only
                            // on success.
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10494,
                        arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10494,
                    arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            // Every activity result is also forwarded to ShareSdk, after the base class has
            // handled it.
            ShareSdk.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns null while imageLoaded is false. Otherwise it snapshots rl_container once and caches
     * the bitmap, and replaces the cache with a fresh snapshot if the cached one has been
     * recycled. Each new snapshot is added to bitmaps, so the list holds every snapshot ever taken
     * until onDestroy.
     */
    private fun getShareBitmap(): Bitmap? {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10495, arrayOfNulls<Class<*>>(0), Bitmap::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10495, arrayOfNulls<Class<*>>(0),
                    Bitmap::class.java) as Bitmap?
        } else if (!this.imageLoaded) {
            return null
        } else {
            val shareBitmap1 = this.shareBitmap
            if (shareBitmap1 != null) {
                if (shareBitmap1.isRecycled) {
                    val container = this.findViewById<RelativeLayout>(R.id.rl_container)
                    // The snapshot shows whatever rl_container displays at tap time, including the
                    // placeholder if the image load failed.
                    val bitmap = UIUtils.viewToBitmap(container as View)
                    this.bitmaps.add(bitmap)
                    this.shareBitmap = bitmap
                }
            } else {
                // This is the first snapshot after loading. Later calls reuse it unless it has
                // been recycled.
                val rootView: RelativeLayout = this.findViewById<RelativeLayout>(R.id.rl_container)
                val bitmap = UIUtils.viewToBitmap(rootView as View)
                this.bitmaps.add(bitmap)
                this.shareBitmap = bitmap
            }
        }

        return this.shareBitmap
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10496, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, ShareTeachingVideoActivity.changeQuickRedirect,
                    false, 10496, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            // The pending save subscription is disposed first. Then every tracked bitmap is
            // recycled, including the one held in shareBitmap, before the base class finishes
            // teardown.
            val subscription1 = this.subscription
            subscription1?.dispose()
            for (bitmap in this.bitmaps) {
                bitmap.recycle()
            }
            super.onDestroy()
        }
    }

    private fun trackShareConfirm(channel: String) {
        if (PatchProxy.isSupport(arrayOf(channel), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10497, arrayOf(String::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(channel), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10497, arrayOf(String::class.java),
                    Void.TYPE)
        } else {
            // Logs video_share_confirm with share_way set to the channel name, passing this
            // activity as the ITrackHandler.
            log("video_share_confirm", this as ITrackHandler, "share_way"  to channel)
        }
    }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.isSupport(arrayOf(event), this,
                        ShareTeachingVideoActivity.changeQuickRedirect, false, 10498, arrayOf(Event::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this,
                    ShareTeachingVideoActivity.changeQuickRedirect, false, 10498, arrayOf(Event::class.java),
                    Void.TYPE)
        } else {
            // After the base parameters, four ids are copied from the from-page extras as strings;
            // a missing key adds null through ?.toString(). When there are no from-page extras,
            // nothing beyond the base parameters is added.
            super.handleTrackEvent(event)
            val logParams = this.getFromPageInfo()?.getExtras()
            if (logParams ==null ){
                return
            }
            event.addParams("homework_id", logParams.get("homework_id")?.toString());
            event.addParams("question_id", logParams.get("question_id")?.toString());
            event.addParams("matrix_item_id", logParams.get("matrix_item_id")?.toString());
            event.addParams("video_id", logParams.get("video_id")?.toString());
        }
    }

    override  fun getLayoutId(): Int {
        // This layout must contain every id looked up here: tv_title, tv_slogon, btn_save,
        // ivShareImage, iv_qr_code, rl_container and the three share buttons.
        return R.layout.activity_share_teaching_video
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(
                        arrayOf<Any?>(savedInstanceState),
                        this,
                        ShareTeachingVideoActivity.changeQuickRedirect,
                        false,
                        10504,
                        arrayOf<Class<*>?>(Bundle::class.java),
                        Void.TYPE
                )
        ) {
            PatchProxy.accessDispatch(
                    arrayOf<Any?>(savedInstanceState),
                    this,
                    ShareTeachingVideoActivity.changeQuickRedirect,
                    false,
                    10504,
                    arrayOf<Class<*>?>(Bundle::class.java),
                    Void.TYPE
            )
        } else {
            // ActivityAgent.onTrace brackets super.onCreate with a start mark (true) and an end
            // mark (false) under the same class and method names.
            ActivityAgent.onTrace(
                    "com.welsato.parent.module.homeworkcorrection.video.ShareTeachingVideoActivity",
                    "onCreate",
                    true
            )
            super.onCreate(savedInstanceState)
            ActivityAgent.onTrace(
                    "com.welsato.parent.module.homeworkcorrection.video.ShareTeachingVideoActivity",
                    "onCreate",
                    false
            )
        }
    }

    override  fun onResume() {
        if (PatchProxy.isSupport(
                        arrayOfNulls<Any>(0),
                        this,
                        ShareTeachingVideoActivity.changeQuickRedirect,
                        false,
                        10505,
                        arrayOfNulls<Class<*>>(0),
                        Void.TYPE
                )
        ) {
            PatchProxy.accessDispatch(
                    arrayOfNulls<Any>(0),
                    this,
                    ShareTeachingVideoActivity.changeQuickRedirect,
                    false,
                    10505,
                    arrayOfNulls<Class<*>>(0),
                    Void.TYPE
            )
        } else {
            // The same start and end tracing is placed around super.onResume.
            ActivityAgent.onTrace(
                    "com.welsato.parent.module.homeworkcorrection.video.ShareTeachingVideoActivity",
                    "onResume",
                    true
            )
            super.onResume()
            ActivityAgent.onTrace(
                    "com.welsato.parent.module.homeworkcorrection.video.ShareTeachingVideoActivity",
                    "onResume",
                    false
            )
        }
    }

    override  fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is packed as a Byte, 1 or 0, in the argument array handed to PatchProxy.
        if (PatchProxy.isSupport(
                        arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                        this,
                        ShareTeachingVideoActivity.changeQuickRedirect,
                        false,
                        10506,
                        arrayOf<Class<*>?>(java.lang.Boolean.TYPE),
                        Void.TYPE
                )
        ) {
            PatchProxy.accessDispatch(
                    arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                    this,
                    ShareTeachingVideoActivity.changeQuickRedirect,
                    false,
                    10506,
                    arrayOf<Class<*>?>(java.lang.Boolean.TYPE),
                    Void.TYPE
            )
        } else {
            // Tracing brackets super.onWindowFocusChanged in the same way as onCreate and
            // onResume.
            ActivityAgent.onTrace(
                    "com.welsato.parent.module.homeworkcorrection.video.ShareTeachingVideoActivity",
                    "onWindowFocusChanged",
                    true
            )
            super.onWindowFocusChanged(hasFocus)
            ActivityAgent.onTrace(
                    "com.welsato.parent.module.homeworkcorrection.video.ShareTeachingVideoActivity",
                    "onWindowFocusChanged",
                    false
            )
        }
    }

    /**
     * Fresco listener for the share image. Both outcomes set imageLoaded, so sharing is unblocked
     * even when the load fails; only the log line differs.
     */
    private inner class ShareImageControllerListener(private val imageUrl: String) :
            BaseControllerListener<ImageInfo>() {

        override fun onFailure(id: String?, e: Throwable?) {
            if (PatchProxy.isSupport(
                            arrayOf<Any?>(id, e),
                            this,
                            ShareTeachingVideoActivity.changeQuickRedirect,
                            false,
                            10512,
                            arrayOf<Class<*>?>(String::class.java, Throwable::class.java),
                            Void.TYPE
                    )
            ) {
                PatchProxy.accessDispatch(
                        arrayOf<Any?>(id, e),
                        this,
                        ShareTeachingVideoActivity.changeQuickRedirect,
                        false,
                        10512,
                        arrayOf<Class<*>?>(String::class.java, Throwable::class.java),
                        Void.TYPE
                )
            } else {
                // The image is marked loaded even on failure, so the user can still share the
                // screen with whatever the image view holds at that point.
                this@ShareTeachingVideoActivity.imageLoaded = true
                HLogger.tag(this@ShareTeachingVideoActivity.logTag)
                        .e(e, { "ShareTeachingVideoActivity.onFailure: " + imageUrl })
            }
        }

        override fun onFinalImageSet(
                id: String?,
                info: ImageInfo?,
                animatable: Animatable?
        ) {
            if (PatchProxy.isSupport(
                            arrayOf<Any?>(id, info, animatable),
                            this,
                            ShareTeachingVideoActivity.changeQuickRedirect,
                            false,
                            10510,
                            arrayOf<Class<*>?>(
                                    String::class.java,
                                    ImageInfo::class.java,
                                    Animatable::class.java
                            ),
                            Void.TYPE
                    )
            ) {
                PatchProxy.accessDispatch(
                        arrayOf<Any?>(id, info, animatable),
                        this,
                        ShareTeachingVideoActivity.changeQuickRedirect,
                        false,
                        10510,
                        arrayOf<Class<*>?>(
                                String::class.java,
                                ImageInfo::class.java,
                                Animatable::class.java
                        ),
                        Void.TYPE
                )
            } else {
                // After success, the snapshot taken on the next share tap includes the loaded
                // image.
                this@ShareTeachingVideoActivity.imageLoaded = true
                HLogger.tag(this@ShareTeachingVideoActivity.logTag)
                        .d { "ShareTeachingVideoActivity.onFinalImageSet: Success" }
            }
        }
    }

}
