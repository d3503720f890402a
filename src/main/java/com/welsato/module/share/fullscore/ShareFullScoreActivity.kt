/*
 * Shows a full-score share card with the homework image, the user's name, avatar and date, a
 * full-score count from the server, and a QR code. The four share buttons capture the card as a
 * bitmap and send it through the base activity's share or download helpers. fetchData asks for the
 * user counter and updates the count text when the reply arrives. initViews fills the card before
 * it binds the buttons. Bitmaps made here go into the base activity's bitmap list, and the
 * captured card is kept so that later shares reuse it.
 */
package com.welsato.module.share.fullscore

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.image.HImageUtils
import com.welsato.common.image.ContentHelper
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.common.ui.widget.roundview.RoundTextView
import com.welsato.common.utils.DateUtil
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.module.share.BaseShareActivity
import com.welsato.module.share.IShareService
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.login.api.ILoginService

/**
 * Acts as its own click listener for all four share buttons. onClick tells them apart by view id.
 */
class ShareFullScoreActivity : BaseShareActivity(), View.OnClickListener {

    @SuppressLint("CheckResult")
    override fun fetchData() {
        // The base class fetches its own data first. The counter request then runs through ioMain
        // before its result reaches showUserFullScore.
        super.fetchData()

        //满分数据
        val req = PB_User.CounterReq()
        Pb_Service.counterRxJava(req)
                .ioMain()
                .subscribe({ res: PB_User.CounterResp ->
                    showUserFullScore(res)
                })
    }

    override fun initViews() {
        super.initViews()

        // Fills the card before the buttons are bound, so the card's views are populated before
        // any button is wired.
        initUserInfo()

        bindClickListeners()
    }

    /**
     * Builds the count text as the string vb, the number, then the string vc. Only the number gets
     * the color hh and font size 23.
     */
    fun showScoreCount(total: Int) {
        SpanUtils.with(findViewById<TextView>(R.id.a10))
                .append(getString(R.string.vb))
                .append(total.toString())
                .setForegroundColor(ContextCompat.getColor(this, R.color.hh))
                .setFontSize(23, true)
                .append(getString(R.string.vc))
                .create()
    }

    /**
     * Compares the server's all-right count with the locally stored full-score count. If they are
     * equal, the count shown is one higher. For example, stored 5 and server 5 shows 6, while
     * stored 5 and server 7 shows 7. The increment changes only the local copy and is never
     * stored.
     */
    private fun showUserFullScore(res: PB_User.CounterResp) {
        var score = DefaultSharedPs.getFullScoreCount()
        if (res.userCounter.userHomeworkAllRight == score) {
            showScoreCount(++score)
        } else {
            showScoreCount(res.userCounter.userHomeworkAllRight)
        }
    }

    /**
     * Creates the page info only once, on the first call, copying any params from the page this
     * screen was opened from. Later calls return the cached value.
     */
    override fun getPageInfo(): PageInfo? {
        if (getCurPageInfo() == null) {
            val info: PageInfo = PageInfo.create("full_marks_share_page")

            val fromPageInfo: PageInfo? = getFromPageInfo()
            if (fromPageInfo != null) {
                info.addParams(fromPageInfo.getParams())
            }
            setCurPageInfo(info)
        }
        return getCurPageInfo()
    }

    override fun onResume() {
        super.onResume()

        // Logs a share preview on every resume, so coming back from another app counts again.
        logSharePreview()
    }

    private fun logSharePreview() {
        val event = Event.create("share_preview")
        event.addParams("position", "full_marks")
        EventLogger.log(event)
    }

    private fun bindClickListeners() {
        // Each button goes through AntiShakeClickListener, which wraps this activity's onClick.
        findViewById<TextView>(R.id.bv).setOnClickListener(AntiShakeClickListener(this))
        findViewById<TextView>(R.id.bt).setOnClickListener(AntiShakeClickListener(this))
        findViewById<TextView>(R.id.bu).setOnClickListener(AntiShakeClickListener(this))
        findViewById<TextView>(R.id.br).setOnClickListener(AntiShakeClickListener(this))
    }

    private fun showQrCode() {
        // Takes the first loaded IShareService and encodes its QR content into a bitmap 90 dp on
        // each side. The bitmap is added to the base activity's bitmap list and also shown in view
        // lu.
        val shareService = ClaymoreServiceLoader.loadFirst(IShareService::class.java)
        val qrCodeContent: String? = shareService.getQRCodeContent()
        val qrBitmap = com.ss.android.lark.fastqrcode.u543eu8870u7adfu8c01u9648.u5176u4e00_2.其一(qrCodeContent, UIUtils.dp2px(this, 90f), UIUtils.dp2px(this, 90f), 0)
        getBitmapList().add(qrBitmap)
        findViewById<ImageView>(R.id.lu).setImageBitmap(qrBitmap)
    }

    override fun getImageFileName(): String? {
        // Uses the first six digits of the current time in milliseconds. For example,
        // 1234567890123 gives full_score_123456.jpg. Because the last seven digits are dropped,
        // the name stays the same for 10,000,000 ms, about 2.8 hours.
        return "full_score_" + System.currentTimeMillis().toString().substring(0, 6) + ".jpg"
    }

    private fun initUserInfo() {
        loadHomeworkImage()
        showDate()
        // Uses the logged-in user data from the login service.
        val userModel = ClaymoreServiceLoader.loadFirst(ILoginService::class.java).getUserData()
        val tvName = findViewById<TextView>(R.id.a1a)
        val nickName = userModel.getNickName()
        // A blank nickname falls back to the string va.
        tvName.text =
                if (nickName.isBlank()) getString(R.string.va) else userModel.getNickName()
        // An empty avatar URL shows the local drawable gl through a resource-scheme URI instead.
        if (userModel.getAvatarUrl().isNotEmpty()) {
            val avatarView = findViewById<SimpleDraweeView>(R.id.kn)
            avatarView.setImageURI(userModel.getAvatarUrl())
        } else {
            val uri = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(R.drawable.gl.toString()).build()
            val avatarView = findViewById<SimpleDraweeView>(R.id.kn)
            avatarView.setImageURI(uri)
        }

        // The QR code is added last, after the image, date, name and avatar are set.
        showQrCode()
    }

    private fun showDate() {
        // Shows today's date in the yyyy.MM.dd pattern, then the weekday from DateUtil, separated
        // by a space.
        val date = DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
        val week = DateUtil.dayOfWeek()
        val tvDate = findViewById<RoundTextView>(R.id.a2r)
        tvDate.text = String.format("%s %s", date, week)
    }

    private fun loadHomeworkImage() {
        // Reads the path that start puts in the intent. The same path is passed to
        // ContentHelper.prepare and to the image URI transform.
        val path = intent.getStringExtra("extra_homework_path")
        ContentHelper.prepare(path)
        val controller: AbstractDraweeController<*, *> =
                Fresco.newDraweeControllerBuilder().setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(s: String?, information: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(s, information, animatable)
                        //根据图片资源大小变换View的大小
                        information?.let {
                            // Skips resizing when either dimension is zero, so there is never a
                            // division by a zero height. Otherwise the view keeps its current
                            // height and its width follows the image's aspect ratio. For example,
                            // height 600 with an 800×1200 image gives width 600×800/1200 = 400.
                            if (information.getWidth() != 0 && information.getHeight() != 0) {
                                val layoutParams = findViewById<SimpleDraweeView>(R.id.l6).layoutParams
                                layoutParams.height = findViewById<SimpleDraweeView>(R.id.l6).height
                                layoutParams.width = ((layoutParams.height * information.getWidth()).toFloat() / information.getHeight()).toInt()
                                findViewById<SimpleDraweeView>(R.id.l6).layoutParams = layoutParams
                            }
                        }
                    }

                }).其一(HImageUtils.uriTransform(path))
                        .build()
        val simpleDraweeView = findViewById<SimpleDraweeView>(R.id.l6)
        simpleDraweeView.setController(controller)

    }

    override fun getLayoutId(): Int {
        return R.layout.ha
    }

    override fun onClick(view: View) {
        // A new image share content, with the normal strategy, is built on each click. The
        // download button builds one too but does not use it.
        val content = ShareContent.u5176u4e00_2()
                .其一(ShareStrategy.NORMAL)
                .其一(ShareContentType.IMAGE)
                .其一()
        val id = view.id
        // Each share branch sends the content and then logs homework_share_confirm, with a
        // share_way of weixin, weixin_moments, qq or download.
        if (id == R.id.bv) {
            shareToWeixin(content)
        } else if (id == R.id.bt) {
            shareToMoments(content)
        } else if (id == R.id.bu) {
            shareToQq(content)
        } else if (id == R.id.br) {
            onDownloadClick()
        }
    }

    private fun shareToWeixin(content: ShareContent) {
        shareImageToWeixin(content)
        // The event is logged right after the share call returns, not after the user finishes
        // sharing in the other app.
        val event = Event.create("homework_share_confirm")
        event.addParams("share_way", "weixin")
        EventLogger.log(this, event)
    }

    private fun shareToMoments(content: ShareContent) {
        shareImageToMoments(content)
        val event = Event.create("homework_share_confirm")
        event.addParams("share_way", "weixin_moments")
        EventLogger.log(this, event)
    }

    private fun shareToQq(content: ShareContent) {
        shareImageToQq(content)
        val event = Event.create("homework_share_confirm")
        event.addParams("share_way", "qq")
        EventLogger.log(this, event)
    }

    private fun onDownloadClick() {
        // Saving is done by the base class, which names the file with getImageFileName.
        downloadImage()

        val event = Event.create("homework_share_confirm")
        event.addParams("share_way", "download")
        EventLogger.log(this, event)
    }

    private var screenshot: Bitmap? = null
    /**
     * Captures layout my as a bitmap on the first call only and adds it to the bitmap list once.
     * Later calls return the same bitmap, so any change to the card after the first share or
     * download, such as the score arriving, does not appear in later images.
     */
    override fun getShareBitmap(): Bitmap {
        screenshot?.let {
            return it
        }
        val iconLayout = findViewById<LinearLayout>(R.id.my)
        val bm = UIUtils.viewToBitmap(iconLayout)
        getBitmapList().add(bm)
        screenshot = bm
        return bm
    }

    companion object {
        /**
         * Puts the homework path under the extra key that loadHomeworkImage reads, then starts the
         * screen from the given context.
         */
        fun start(context: Context, homeworkPath: String) {
            val starter = Intent(context, ShareFullScoreActivity::class.java)
            starter.putExtra("extra_homework_path", homeworkPath)
            context.startActivity(starter)
        }
    }
}
