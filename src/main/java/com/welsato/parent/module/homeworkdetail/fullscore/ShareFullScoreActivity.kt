/*
 * Builds a full-score share page for a parent. It shows the homework image sized to its height,
 * the user's nickname and avatar, a bitmap from a_2.a, and a count of all-right homework fetched
 * from the counter service. Setup runs in initViews, and fetchData fills the score text when the
 * counter returns. Each share or save button renders the scroll content into one cached bitmap.
 * Sharing writes that bitmap to a file on the IO thread and hands the path to HShare on the main
 * thread. Created bitmaps go into listBitmap, and onDestroy disposes the subscriptions and
 * recycles them.
 */
package com.welsato.parent.module.homeworkdetail.fullscore

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bytedance.hpath.i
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
import com.welsato.common.utils.ResUtils
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.login.api.ILoginService
import com.ss.android.lark.fastqrcode.d.a_2

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.homeworkdetail_activity_share_full_score.*

class ShareFullScoreActivity : BaseParentActivity(), View.OnClickListener {
    // Holds the subscription of the most recent share; each call to shareWithChannel replaces it,
    // and onDestroy disposes the one held last.
    @JvmField
    var disposable: Disposable? = null
    // Subscription for the counter request started in fetchData, disposed in onDestroy.
    private var counterDisposable: Disposable? = null

    // Recomputed on every read from the first six digits of the current time in milliseconds, so
    // reads close together give the same name.
    private val fileName: String
        get() = "full_score_" + System.currentTimeMillis().toString().substring(0, 6) + ".jpg"
    // Each bitmap made in loadQrCode or captureScrollContent is added here so onDestroy can
    // recycle them; no entry is removed before then.
    private val listBitmap: MutableList<Bitmap> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_activity_share_full_score
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        bindUserInfo()
        bindClickListeners()
    }

    private fun setupToolbar() {
        toolbar?.apply{
            activateNavigationBack(this@ShareFullScoreActivity)
            setBackgroundColor(ResourcesCompat.getColor(resources,android.R.color.transparent,null))
            setTitleColor(R.color.white)
            navigationIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this,toolbar)
    }

    // With ioMain applied, the request runs on an IO thread and handleCounter runs on the main
    // thread. Errors are only logged, which leaves tv_mark as the layout set it.
    override fun fetchData() {
        super.fetchData()
        counterDisposable = Pb_Service.counterRxJava(PB_User.CounterReq()).ioMain().subscribe({
            handleCounter(it)
        }, { e ->
            HLogger.tag("common-base").e(e) { "ShareFullScoreActivity counter onError e:$e" }
        })
    }

    // If the server count equals the value stored in DefaultSharedPs, the number shown is one
    // more; otherwise the server count is shown as is. For example, stored 5 and server 5 show 6,
    // while stored 5 and server 7 show 7.
    private fun handleCounter(it: PB_User.CounterResp) {
        val count = DefaultSharedPs.fullScoreCount
        val allRightCount = it.userCounter.userHomeworkAllRight
        if (allRightCount == count) {
            showScoreMark(count + 1)
        } else {
            showScoreMark(allRightCount)
        }
    }

    // Only the number segment gets the highlight colour and the 18 size; the two text resources
    // around it keep the view's defaults.
    private fun showScoreMark(count: Int) {
        SpanUtils.with(tv_mark)
            .append(ResUtils.string(R.string.homeworkdetail_full_score_content1_text))
            .append(count.toString())
            .setForegroundColor(ContextCompat.getColor(this, R.color.homeworkdetail_full_score_mark_text_color))
            .setFontSize(18, true)
            .append(ResUtils.string(R.string.homeworkdetail_full_score_content2_text))
            .create()
    }

    public override fun onResume() {
        super.onResume()
        trackPreview()
    }

    // Builds the page info once and caches it in curPageInfo, copying any params from fromPageInfo
    // so this page's events also carry the source page's params.
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("full_marks_share_page")
            fromPageInfo?.let {
                pageInfo.addParams(it.params)
            }
            curPageInfo = pageInfo
        }
        return curPageInfo
    }

    private fun trackPreview() = log("share_preview", "position" to "full_marks")

    // All four buttons route to this activity's onClick, which tells them apart by view id.
    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.btn_share_wx).setOnClickListener(AntiShakeClickListener(this))
        findViewById<LinearLayout>(R.id.btn_share_circle).setOnClickListener(AntiShakeClickListener(this))
        findViewById<LinearLayout>(R.id.btn_share_qq).setOnClickListener(AntiShakeClickListener(this))
        findViewById<LinearLayout>(R.id.btn_save).setOnClickListener(AntiShakeClickListener(this))
    }

    // Width and height are both 90 dp converted to pixels; the result is kept in listBitmap so it
    // is recycled with the others.
    private fun loadQrCode() {
        val bitmap = a_2.a(
            HSettings.commonSetting().shareQrCodeContent, UIUtils.dp2px(this, 90f),
            UIUtils.dp2px(this, 90f), 0
        )
        listBitmap.add(bitmap)
        iv_qr_code.setImageBitmap(bitmap)
    }

    // Starts the homework image load first, then fills the nickname and avatar from the login
    // service's user data, and makes the iv_qr_code bitmap last.
    private fun bindUserInfo() {
        loadHomeworkImage()
        val userInfoModel = load(ILoginService::class.java).userData

        // A blank nickname, including one made only of spaces, falls back to the default name
        // string.
        tv_nickname.text = if (userInfoModel.nickName.isBlank())
            getString(R.string.homeworkdetail_default_nick_name) else userInfoModel.nickName
        if (userInfoModel.avatarUrl.isNotEmpty()) {
            iv_avatar.setImageURI(userInfoModel.avatarUrl)
        } else {
            iv_avatar.setActualImageResource(R.drawable.basebiz_head_default)
        }
        loadQrCode()
    }

    private fun loadHomeworkImage() {
        val url = intent.getStringExtra(EXTRA_HOMEWORK_IMAGE_URL)

        // Called before the controller is built, so the cache setting for this URL is in place
        // when Fresco starts the request.
        FrescoHelper.forbidUseCacheByUrl(url)

        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    super.onFinalImageSet(id, imageInfo, animatable)
                    // Missing info or a zero side would give no usable ratio or a division by
                    // zero, so the layout is left unchanged.
                    if (imageInfo == null || imageInfo.width == 0 || imageInfo.height == 0) {
                        return
                    }
                    val height = iv_homework.height
                    // Keeps the view's current height and scales the width by the image's aspect
                    // ratio. A view 600 px high showing a 1000 by 2000 image gets a width of 600 *
                    // 1000 / 2000 = 300 px.
                    val width =
                        (height * imageInfo.width).toFloat() / imageInfo.height
                    val params = iv_homework.layoutParams
                    params.height = height
                    params.width = width.toInt()

                    iv_homework.layoutParams = params
                }
            })
            .setUri(HImageUtils.uriTransform(url))
            .build()

        iv_homework.controller = controller
    }

    // The capture happens on the calling thread before the Observable is built. Only the file
    // write runs on the IO thread, and shareLocalImagePath receives the path on the main thread.
    private fun shareWithChannel(shareChannelType: ShareChannelType) {
        val bitmap = captureScrollContent()
        val observable = Observable.create(ObservableOnSubscribe<String> {
            // If the cached bitmap was recycled before the write, the stream ends with an error
            // that onError only logs, and nothing is shared.
            if (!bitmap.isRecycled) {
                val path = i.b.a().image + File.separator + fileName
                HImageUtils.saveBitmap(bitmap, path, 60)
                it.onNext(path)
                it.onComplete()
            } else {
                it.onError(Exception("bitmap null or recycled"))
            }
        })

        observable.ioMain().subscribe(object : HObserver<String>() {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(shareImagePath: String) {

                shareLocalImagePath(shareImagePath, shareChannelType)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag("common-base").e(e) { "ShareAppActivity saveBitmap2Local onError msg:$msg e:$e" }
            }
        })
    }


    private fun shareLocalImagePath(shareImagePath: String, shareChannelType: ShareChannelType) {
        HLogger.tag("common-base").i { "ShareAppActivity shareLocalImagePath shareImagePath:$shareImagePath" }

        HShare.shareImage(this, shareImagePath, shareChannelType)

    }

    // Each branch starts a share or save and logs the confirm event with its channel name; ids not
    // listed are ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_share_wx -> {

                shareToWeChat()
            }
            R.id.btn_share_circle -> {

                shareToMoments()
            }
            R.id.btn_share_qq -> {

                shareToQq()
            }
            R.id.btn_save -> {

                saveLocally()
            }
        }
    }

    // The confirm event is logged as soon as the share starts, whether or not the later file write
    // succeeds.
    private fun shareToWeChat() {
        shareWithChannel(ShareChannelType.WX)
        val event = Event.create(EVENT_HOMEWORK_SHARE_CONFIRM)
        event.addParams("share_way", "weixin")
        EventLogger.log(this, event)
    }

    private fun shareToMoments() {
        shareWithChannel(ShareChannelType.WX_TIMELINE)
        val event = Event.create(EVENT_HOMEWORK_SHARE_CONFIRM)
        event.addParams("share_way", "weixin_moments")
        EventLogger.log(this, event)
    }

    private fun shareToQq() {
        shareWithChannel(ShareChannelType.QQ)
        val event = Event.create(EVENT_HOMEWORK_SHARE_CONFIRM)
        event.addParams("share_way", "qq")
        EventLogger.log(this, event)
    }

    /**
     * 保存到本地
     */
    private fun saveLocally() {
        // Uses the same cached capture as the share buttons, so saving after a share does not
        // render the view again.
        HShare.shareLocal(this, captureScrollContent())

        val event = Event.create(EVENT_HOMEWORK_SHARE_CONFIRM)
        event.addParams("share_way", "download")
        EventLogger.log(this, event)
    }


    /**
     * 返回要截图的内容
     */
    private var cachedBitmap: Bitmap? = null

    // Renders cl_scroll_content only when there is no cached bitmap or the cached one is recycled.
    // Otherwise it returns the earlier render, so later changes to the view are not captured.
    private fun captureScrollContent(): Bitmap {
        if (cachedBitmap == null) {
            cachedBitmap = UIUtils.viewToBitmap(cl_scroll_content).also { listBitmap.add(it) }
        } else if (cachedBitmap!!.isRecycled) {
            cachedBitmap = UIUtils.viewToBitmap(cl_scroll_content).also { listBitmap.add(it) }
        }

        return cachedBitmap!!
    }

    // Disposes the subscriptions first so their callbacks stop reaching this activity. Then it
    // recycles each bitmap in listBitmap before the base class teardown.
    public override fun onDestroy() {
        disposable?.dispose()
        counterDisposable?.dispose()
        for (bitmap in listBitmap) {
            bitmap.recycle()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_HOMEWORK_IMAGE_URL = "extra_homework_path"
        private const val EVENT_HOMEWORK_SHARE_CONFIRM = "homework_share_confirm"

        /**
         * loadHomeworkImage reads the path back under the same extra key and passes it through
         * HImageUtils.uriTransform before loading.
         */
        fun launch(context: Context, homeworkPath: String) {
            val intent = Intent(context, ShareFullScoreActivity::class.java)
            intent.putExtra(EXTRA_HOMEWORK_IMAGE_URL, homeworkPath)
            context.startActivity(intent)
        }
    }
}
