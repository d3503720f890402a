/*
 * Builds a shareable card for a fully correct homework and sends it to a share channel or to local
 * save. initViews fills the card with the homework image, the date, the user's nickname and
 * avatar, and a QR code, and fetchData adds the count of all-right homework once the server
 * answers. On a share click, captureLayout renders ll_container into a bitmap; channel shares save
 * it to a file off the main thread before calling HShare, and the download button passes the
 * bitmap straight to HShare. Every created bitmap is kept in bitmaps and recycled in onDestroy,
 * under the same lock the save step uses.
 */
package com.welsato.parent.module.homeworkcorrection.fullscore

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.storage.StorageDirs
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.DateUtil
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.AppSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.uikit.widget.listener.AntiShakeClickListener
import com.ss.android.lark.fastqrcode.encode.QrCodeEncoder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_share_full_score.*
import java.io.File

class ShareFullScoreActivity : BaseParentActivity(), View.OnClickListener {

    val logTag: String = "common-base"
    /**
     * Rendered card reused by later shares; replaced only when missing or recycled.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Every bitmap this activity creates (QR code and card renders), recycled together in
     * onDestroy.
     */
    private val bitmaps = mutableListOf<Bitmap>()
    var disposable: Disposable? = null
    /**
     * Holds every share subscription, so onDestroy can dispose all of them, not only the latest
     * one in disposable.
     */
    private val shareDisposables = CompositeDisposable()

    companion object Launcher {

        // The path is read back by loadHomeworkImage under the same "extra_homework_path" key.
        public fun start(context: Context, homeworkPath: String) {
            Intent(context, ShareFullScoreActivity::class.java).apply {
                putExtra("extra_homework_path", homeworkPath)
                context.startActivity(this)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // Toolbar styling comes first, then the card content, then the click handlers.
        setupToolbar()
        bindUserInfo()
        bindClickListeners()
    }

    private fun setupToolbar() {
        toolbar?.activateNavigationBack(this)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        toolbar?.setTitleColor(R.color.share_full_score_title)
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
    }

    /**
     * Both outcomes of the counter request are handled by callbacks on the main thread (ioMain),
     * and the subscription is not stored.
     */
    @SuppressLint("CheckResult")
    override fun fetchData() {
        super.fetchData()
        val counterReq = PB_User.CounterReq()
        val i = object : Consumer<PB_User.CounterResp> {
            override fun accept(counterResp: PB_User.CounterResp) {
                handleCounter(counterResp)
            }

            private fun handleCounter(counterResp: PB_User.CounterResp) {
                val cachedScore = DefaultSharedPs.getFullScoreCount();
                // Example: with a cached count of 4, a server count of 4 shows 5 and a server
                // count of 7 shows 7.
                val userHomeworkAllRight = counterResp.userCounter.userHomeworkAllRight
                // A server count equal to the cached one is shown as the next count
                if (userHomeworkAllRight == cachedScore) {
                    showScore(cachedScore + 1)
                } else {
                    showScore(userHomeworkAllRight)
                }
            }
        }
        // On failure the error is only logged, so tv_full_score keeps whatever text the layout
        // gives it.
        Pb_Service.counterRxJava(counterReq).ioMain().subscribe(i, Consumer<Throwable> { e ->
            HLogger.tag(logTag).e(e) { "ShareFullScoreActivity counter onError e:$e" }
        })
    }

    /**
     * Shows today's date as year.month.day, followed by the weekday from DateUtil.
     */
    private fun setDateText() {
        val displayDate = DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
        val dayOfWeek = DateUtil.dayOfWeek()
        tv_time.text = String.format("%s %s", displayDate, dayOfWeek)
    }

    /**
     * Builds one styled text from the prefix string, the score and the suffix string; the color
     * and font size calls are chained right after the score append.
     */
    private fun showScore(score: Int) {
        SpanUtils.with(tv_full_score)
                .append(getString(R.string.full_score_count_prefix))
                .append(score.toString())
                .setForegroundColor(ContextCompat.getColor(this@ShareFullScoreActivity, R.color.share_full_score_highlight))
                .setFontSize(23, true)
                .append(getString(R.string.full_score_count_suffix))
                .create()
    }

    override fun onResume() {
        super.onResume()
        logSharePreview()
    }

    override fun getPageInfo(): PageInfo {
        // The page info is built once and cached; later calls return the same object, with any
        // parameters copied from the referring page.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("full_marks_share_page")
            val fromPageInfo = fromPageInfo
            if (fromPageInfo != null) {
                pageInfo.addParams(fromPageInfo.params)
            }
            setCurPageInfo(pageInfo)
        }
        return curPageInfo;
    }

    /**
     * Called from onResume, so a preview event is logged each time the page comes back to the
     * foreground.
     */
    private fun logSharePreview() {
        val event = Event.create("share_preview")
        event.addParams("position", "full_marks")
        EventLogger.log(event)
    }

    /**
     * Each share button gets its own AntiShakeClickListener around this activity, and onClick
     * dispatches on the view id.
     */
    private fun bindClickListeners() {
        var view: View = findViewById(R.id.tv_share_weixin)
        view.setOnClickListener(AntiShakeClickListener(this))
        view = findViewById(R.id.tv_share_moments)
        view.setOnClickListener(AntiShakeClickListener(this))
        view = findViewById(R.id.tv_share_qq)
        view.setOnClickListener(AntiShakeClickListener(this))
        view = findViewById(R.id.tv_share_download)
        view.setOnClickListener(AntiShakeClickListener(this))
    }

    /**
     * The QR code is encoded from the URL in app settings at 90 by 90 dp and added to bitmaps so
     * onDestroy recycles it.
     */
    private fun generateQrCode() {
        val qrCodeUrl = AppSettings.getInstance().shareQrCodeUrl()
        val qrCodeBitmap = QrCodeEncoder.createBitmap(qrCodeUrl,
                UIUtils.dp2px(this, 90f),
                UIUtils.dp2px(this, 90f),
                0
        )
        bitmaps.add(qrCodeBitmap)
        iv_qr_code.setImageBitmap(qrCodeBitmap)
    }

    /**
     * The name takes the leading six characters of the current millisecond value, so two shares
     * made while those digits stay the same get the same file name.
     */
    private fun buildFileName(): String {
        val now = System.currentTimeMillis().toString()
        return "full_score_${now.substring(0, 6)}.jpg"
    }

    /**
     * The four ids handled here match the four views wired in bindClickListeners; any other id
     * does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_share_weixin -> shareToWeixin()
            R.id.tv_share_moments -> shareToMoments()
            R.id.tv_share_qq -> shareToQq()
            R.id.tv_share_download -> shareToDownload()
        }
    }

    /**
     * Download hands the captured bitmap directly to HShare, with no file saved by this class,
     * unlike the channel shares.
     */
    private fun shareToDownload() {
        HShare.shareLocal(this, captureLayout())
        Event.create("homework_share_confirm").apply {
            addParams("share_way", "download")
            EventLogger.log(this@ShareFullScoreActivity, this)
        }
    }

    private fun shareToQq() {
        shareImageToChannel(ShareChannelType.QQ)
        Event.create("homework_share_confirm").apply {
            addParams("share_way", "qq")
            EventLogger.log(this@ShareFullScoreActivity, this)
        }
    }

    private fun shareToMoments() {
        shareImageToChannel(ShareChannelType.WX_TIMELINE)
        Event.create("homework_share_confirm").apply {
            addParams("share_way", "weixin_moments")
            EventLogger.log(this@ShareFullScoreActivity, this)
        }
    }

    private fun shareToWeixin() {
        shareImageToChannel(ShareChannelType.WX)
        Event.create("homework_share_confirm").apply {
            addParams("share_way", "weixin")
            EventLogger.log(this@ShareFullScoreActivity, this)
        }
    }

    private fun bindUserInfo() {
        loadHomeworkImage()
        setDateText()
        // Uses the first ILoginService found by the service loader; the default nickname string is
        // used when the nickname is blank.
        val userData = ClaymoreServiceLoader.loadFirst(ILoginService::class.java).userData
        val nickName = if (userData.nickName.isBlank()) {
            getString(R.string.default_nickname)
        } else {
            userData.nickName
        }
        tv_nickname.text = nickName
        // An empty avatar URL falls back to a res-scheme URI whose path is the drawable id, so the
        // same image view loads the local default avatar.
        if (userData.avatarUrl.length > 0) {
            sdv_avatar.setImageURI(userData.avatarUrl)
        } else {
            val uri = Uri.Builder()
                    .scheme("res")
                    .path((R.drawable.ic_default_avatar).toString())
                    .build()
            sdv_avatar.setImageURI(uri)
        }
        generateQrCode()
    }

    /**
     * Sets the homework image with a listener that resizes the view once the final image is known.
     */
    private fun loadHomeworkImage() {
        val imagePath = intent.getStringExtra("extra_homework_path")
        // The cache for this path is bypassed through FrescoHelper before the controller is built.
        FrescoHelper.forbidUseCacheByUrl(imagePath)
        val controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        // Missing or zero-sized image info returns early, which also keeps the
                        // division below from dividing by zero.
                        if (imageInfo == null || imageInfo.width == 0 || imageInfo.height == 0) {
                            return
                        }
                        // Keep the view height and match the width to the image's aspect ratio
                        var layoutParams = iv_homework.layoutParams
                        layoutParams.height = iv_homework.height
                        // Example: a view 400 px tall and a 1200 by 900 image give a width of 400
                        // * 1200 / 900 = 533 px.
                        layoutParams.width = (layoutParams.height * imageInfo.width / imageInfo.height.toFloat()).toInt()
                        iv_homework.layoutParams = layoutParams
                    }
                })
                .setUri(HImageUtils.uriTransform(imagePath))
                .build()
        iv_homework.controller = controller
    }

    /**
     * Captures the card on the main thread, saves it to a file on an IO thread, then passes the
     * file path to shareLocalImagePath on the main thread.
     */
    private fun shareImageToChannel(channelType: ShareChannelType) {
        val bitmap = captureLayout()
        val saveBitmapSource = object : ObservableOnSubscribe<String> {

            override fun subscribe(emitter: ObservableEmitter<String>) {

                // Locks on the same bitmap object that onDestroy locks before recycling, so the
                // save never runs on a bitmap being recycled at that moment.
                synchronized(bitmap) {
                    if (!bitmap.isRecycled) {
                        val shareImagePath = "${StorageDirs.Companion.getInstance().image}${File.separator}${buildFileName()}"
                        // Written into the image storage directory at quality 60; a bitmap already
                        // recycled produces an error instead of a path.
                        HImageUtils.saveBitmap(bitmap, shareImagePath, 60)
                        emitter.onNext(shareImagePath)
                        emitter.onComplete()
                    } else {
                        emitter.onError(Exception("bitmap null or recycled"))
                    }
                }
            }
        }

        // HObserver reports failures through onError with a message, which here is only logged, so
        // a failed save shares nothing.
        val observer = object : HObserver<String>() {
            override fun onNext(shareImagePath: String) {
                shareLocalImagePath(shareImagePath, channelType)
            }

            override fun onSubscribe(disposable: Disposable) {
                // The latest subscription is kept in disposable; every subscription is also
                // collected so onDestroy disposes all of them.
                this@ShareFullScoreActivity.disposable = disposable
                shareDisposables.add(disposable)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(logTag).e(e) {
                    "ShareAppActivity saveBitmap2Local onError msg:$msg e:$e"
                }
            }
        }
        // Observable.create runs subscribe once per subscription, so each share click saves a new
        // file.
        Observable.create<String>(saveBitmapSource).ioMain()
                .subscribe(observer)
    }

    /**
     * Logs the path and hands the saved file to HShare for the chosen channel.
     */
    private fun shareLocalImagePath(shareImagePath: String, channelType: ShareChannelType) {
        HLogger.tag(logTag).i {
            "ShareAppActivity shareLocalImagePath shareImagePath:$shareImagePath"
        }
        HShare.shareImage(this, shareImagePath, channelType)
    }

    /**
     * Reuses the existing card bitmap when it is still valid, so repeated shares do not render the
     * view again.
     */
    private fun captureLayout(): Bitmap {
        // Render the container again when there is no bitmap yet or it was recycled
        shareBitmap?.run {
            if (isRecycled) {
                val targetBitmap = UIUtils.viewToBitmap(ll_container)
                bitmaps.add(targetBitmap)
                shareBitmap = targetBitmap
            }
        } ?: {
            val targetBitmap = UIUtils.viewToBitmap(ll_container)
            bitmaps.add(targetBitmap)
            shareBitmap = targetBitmap
        }.invoke()
        // Both branches assign shareBitmap when no valid bitmap is present, so it is non-null at
        // this point.
        return shareBitmap!!
    }

    /**
     * Subscriptions are disposed before bitmaps are recycled, and each recycle holds the bitmap's
     * lock, so a save still running on the IO thread finishes before its bitmap is recycled.
     */
    override fun onDestroy() {
        disposable?.dispose()
        shareDisposables.dispose()
        bitmaps.forEach {
            synchronized(it) {
                it.recycle()
            }
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_full_score
    }

}
