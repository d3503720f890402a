/*
 * Shows the result of an online practice: a score, the time taken, a grid of per-question results,
 * and a share card with a QR code. It can be launched with a finished practice and its answer
 * sheets, which render straight away in initViews. It can also be launched with only an id, in
 * which case fetchData asks the presenter to load the practice and rendering waits for the
 * showPractice callback. computeStats fills the counters that every tracker call sends. Sharing
 * captures the share card view into a bitmap once, saves it as a JPEG and opens the share panel.
 * Every bitmap created here is kept in qrBitmaps and recycled in onDestroy.
 */
package com.welsato.parent.module.practicerecommend.onlinereport

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.FlatButton
import com.welsato.common.ui.widget.roundview.RoundConstraintLayout
import com.welsato.common.ui.widget.roundview.RoundTextView
import com.welsato.h.model_practice.proto.Model_Practice.Practice
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.practicerecommend.online.AnswerSheet
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.online.PracticeTracker
import com.welsato.parent.module.practicerecommend.online.QuestionCardAdapter
import com.ss.android.lark.fastqrcode.d.a_2 as QRCodeEncoder

import java.io.File
import java.io.Serializable

/**
 * Acts as the click listener for the buttons and as the item listener for the result grid. As the
 * OnlinePracticeView, it lets the presenter hand back a loaded practice through showPractice.
 */
class OnlinePracticeReportActivity : BaseMVPParentActivity<OnlinePracticeView, OnlinePracticePresenter>(), View.OnClickListener,
        OnItemClickListener, OnlinePracticeView {

    /**
     * The two entry points differ in the EXTRA_PAGE_FROM flag, which later decides the label of
     * button js.
     */
    companion object Launcher {
        /**
         * The practice is cast to Serializable to travel in the intent, and the answer sheets go
         * as a parcelable list, so the report can render without a network load.
         */
        fun startWithPractice(context: Context, practice: Practice, answerSheets: ArrayList<AnswerSheet>, durationTime: Long) {
            val intent = Intent(context, OnlinePracticeReportActivity::class.java)
            intent.putExtra("EXTRA_PRACTICE", practice as Serializable)
            intent.putParcelableArrayListExtra("EXTRA_ANSWER_SHEET_LIST", answerSheets)
            intent.putExtra("EXTRA_DURATION_TIME", durationTime)
            intent.putExtra("EXTRA_PAGE_FROM", true)
            context.startActivity(intent)
        }

        /**
         * Only the id is set on the fresh Practice. No answer-sheet extra is added, so
         * answerSheets stays empty and initViews renders nothing until the presenter delivers
         * data.
         */
        fun startWithId(context: Context, practiceId: Long, durationTime: Long) {
            val intent = Intent(context, OnlinePracticeReportActivity::class.java)
            val practice = Practice()
            practice.id = practiceId
            intent.putExtra("EXTRA_PRACTICE", practice as Serializable)
            intent.putExtra("EXTRA_DURATION_TIME", durationTime)
            intent.putExtra("EXTRA_PAGE_FROM", false)
            context.startActivity(intent)
        }
    }

    private lateinit var questionCardAdapter: QuestionCardAdapter
    private lateinit var practice: Practice
    /**
     * Elapsed practice time in milliseconds; it is divided by 1000 before it is formatted.
     */
    private var durationTime: Long = 0
    private var answerSheets: ArrayList<AnswerSheet> = ArrayList()
    /**
     * True for startWithPractice and false for startWithId; it chooses between strings a46 and a47
     * for button js.
     */
    private var pageFromPractice = true

    val tracker = PracticeTracker(this)
    /**
     * questionCount, answeredCount and scorePercent are set by computeStats and passed to each
     * tracker call. scorePercent is a whole-number percentage held as text, and it stays empty
     * until a result is shown.
     */
    private var questionCount = 0
    private var answeredCount = 0
    var scorePercent = ""

    private lateinit var shareBitmap: Bitmap
    // Set once the share page has been rendered into shareBitmap
    private var shareBitmapSaved = false

    /**
     * Holds the QR bitmap and the captured share bitmap so onDestroy can recycle both.
     */
    private val qrBitmaps = mutableListOf<Bitmap>()

    override fun onCreatePresenter(): OnlinePracticePresenter {
        return createPresenter()
    }

    fun createPresenter(): OnlinePracticePresenter {
        return OnlinePracticePresenter()
    }

    override fun initData() {
        // EXTRA_PRACTICE is required here, and both launchers set it.
        practice = intent.getSerializableExtra("EXTRA_PRACTICE") as Practice
        // Only startWithPractice adds this list, so otherwise the default empty list is kept.
        if (intent.hasExtra("EXTRA_ANSWER_SHEET_LIST")) {
            answerSheets = intent.getParcelableArrayListExtra("EXTRA_ANSWER_SHEET_LIST")
        }
        durationTime = intent.getLongExtra("EXTRA_DURATION_TIME", 0)
        pageFromPractice = intent.getBooleanExtra("EXTRA_PAGE_FROM", true)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        // With no sheets yet, the result views stay unfilled until showPractice calls showResult.
        if (answerSheets.isNotEmpty()) {
            showResult()
        }
        bindClickListeners()
    }

    override fun fetchData() {
        // A load is requested only when the practice arrived without items, as happens for a
        // practice built by startWithId.
        if (practice.items == null || practice.items.isEmpty()) {
            presenter.loadPractice(practice.id)
        }
    }

    override fun obtainLoadTargetView(): View {
        return findViewById<RelativeLayout>(R.id.a05)
    }

    private fun setupToolbar() {
        // If toolbar is null, the run block is skipped and no toolbar setup happens.
        val toolbar = toolbar
        toolbar?.run {
            activateNavigationBack(this@OnlinePracticeReportActivity, R.drawable.lt)
            setBackgroundColor(resources.getColor(android.R.color.transparent))
            setTitleColor(R.color.pf)
        }
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
    }

    private fun showResult() {
        computeStats()

        // The percentage text from computeStats is parsed back to an Int for display and for the
        // full-score checks.
        val score = scorePercent.toInt()
        val mark = getString(R.string.a3o, answerSheets.size)
        val tag = getString(R.string.a3f)
        val tf = Typeface.createFromAsset(resources.assets, "fonts/practicerecommend_share_marks.ttf")

        showResultViews(score, mark, tag, tf)
        showShareViews(score, mark, tag, tf)
    }

    private fun computeStats() {
        questionCount = answerSheets.size
        var correctCount = 0
        answerSheets.forEach {
            if (it.correctResult) {
                correctCount++
            }
        }
        // Correct answers are counted and then truncated to a whole percent. For example, 7
        // correct out of 9 gives 77.77, which becomes 77 and then "77".
        scorePercent = (correctCount.toFloat() / answerSheets.size * 100).toInt().toString()

        // An item counts as answered when its answer is non-empty and contains no blank characters
        practice.items.forEach {
            val answers = it.answer
            val isAnswered = answers.isNotEmpty() && !answers.any { answer ->
                answer.toString().isBlank()
            }
            if (isAnswered) {
                answeredCount++
            }
        }
    }

    private fun showResultViews(score: Int, mark: String, tag: String, tf: Typeface) {
        fillResultViews(score, mark, tag, tf)
        setupCorrectGrid()
    }

    private fun showShareViews(score: Int, mark: String, tag: String, tf: Typeface) {
        fillShareViews(score, mark, tag, tf)
        showQrCode()
    }

    private fun showQrCode() {
        val url = HSettings.pageShareSetting().getShareUrl()
        // A 90 dp square code is requested for the configured share URL. If the result is null,
        // drawable pr is shown instead.
        val qrCodeBitmap = QRCodeEncoder.a(url, UIUtils.dp2px(this, 90F), UIUtils.dp2px(this, 90F), 0)
        val bitmap = qrCodeBitmap ?: BitmapFactory.decodeResource(resources, R.drawable.pr)
        // This bitmap is registered so it is recycled in onDestroy.
        qrBitmaps.add(bitmap)
        findViewById<ImageView>(R.id.qe).setImageBitmap(bitmap)
    }

    private fun fillResultViews(score: Int, mark: String, specMark: String, tf: Typeface) {
        val scoreView = findViewById<TextView>(R.id.abd)
        scoreView.typeface = tf
        scoreView.text = score.toString()

        findViewById<TextView>(R.id.abe).text = mark
        findViewById<RoundTextView>(R.id.a0t).text = specMark
        findViewById<RoundTextView>(R.id.a0u).text = practice.name

        // The time shows hours only from 3600 s upward. For example, 3725000 ms is 3725 s, which
        // gives 1, 2 and 5 for string a4m, while 125 s gives 2 and 5 for string a4n.
        val time = (durationTime / 1000)
        if (time >= 3600) {
            findViewById<TextView>(R.id.abf).text = getString(
                    R.string.a4m,
                    (time / 3600).toInt(),
                    ((time % 3600) / 60).toInt(),
                    ((time % 3600) % 60).toInt()
            )
        } else {
            findViewById<TextView>(R.id.abf).text = getString(
                    R.string.a4n,
                    (time / 60).toInt(),
                    (time % 60).toInt()
            )
        }

        // A score of exactly 100 shows kn instead of ko and swaps the image in qg. Both views are
        // bound to onShareClick, so sharing works in either case.
        if (score == 100) {
            findViewById<RoundConstraintLayout>(R.id.ko).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.kn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.qg).setImageResource(R.drawable.te)
        } else {
            findViewById<RoundConstraintLayout>(R.id.ko).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.kn).visibility = View.GONE
            findViewById<ImageView>(R.id.qg).setImageResource(R.drawable.tf)
        }

        findViewById<FlatButton>(R.id.js).text = if (pageFromPractice) {
            getString(R.string.a46)
        } else {
            getString(R.string.a47)
        }
    }

    private fun setupCorrectGrid() {
        questionCardAdapter = QuestionCardAdapter(
                R.layout.iv,
                false,
                answerSheets
        )

        // The answer grid lays out five question cards per row.
        val layoutManager = GridLayoutManager(this, 5)

        findViewById<RecyclerView>(R.id.a15).run {
            this.adapter = questionCardAdapter
            // Tapping a card calls onItemClick, which opens the answer check at that card's
            // position.
            questionCardAdapter.setOnItemClickListener(this@OnlinePracticeReportActivity)
            this.layoutManager = layoutManager
        }
    }

    /**
     * Fills the share card rooted at view fs, which shareReport later captures as the shared
     * image. It uses the same score, mark, tag and time values as the result views.
     */
    private fun fillShareViews(score: Int, mark: String, tag: String, tf: Typeface) {
        val scoreView = findViewById<TextView>(R.id.abv)
        scoreView.typeface = tf
        scoreView.text = score.toString()

        findViewById<TextView>(R.id.abw).text = mark
        findViewById<RoundTextView>(R.id.a0v).setText(tag)
        findViewById<RoundTextView>(R.id.a0w).setText(practice.name)

        val time = (durationTime / 1000)
        if (time >= 3600) {
            findViewById<TextView>(R.id.abx).text = getString(
                    R.string.a4m,
                    (time / 3600).toInt(),
                    ((time % 3600) / 60).toInt(),
                    ((time % 3600) % 60).toInt()
            )
        } else {
            findViewById<TextView>(R.id.abx).text = getString(
                    R.string.a4n,
                    (time / 60).toInt(),
                    (time % 60).toInt()
            )
        }

        if (score == 100) {
            // The card background depends only on whether the score is a full 100.
            findViewById<ConstraintLayout>(R.id.fs).background = resources.getDrawable(R.drawable.tg)
        } else {
            findViewById<ConstraintLayout>(R.id.fs).background = resources.getDrawable(R.drawable.th)
        }
    }

    private fun bindClickListeners() {
        // Registers this activity as the click listener for all four views; onClick then
        // dispatches them by id.
        clickListeners(
                this,
                findViewById<RoundConstraintLayout>(R.id.ko),
                findViewById<ConstraintLayout>(R.id.kn),
                findViewById<FlatButton>(R.id.kb),
                findViewById<FlatButton>(R.id.js)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ko, R.id.kn -> {
                onShareClick()
            }
            R.id.kb -> {
                openAnswerCheck()
            }
            R.id.js -> {
                returnHome()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openAnswerCheck(position)
    }

    /**
     * When opened from button kb, the check starts at the first question; grid taps pass their own
     * position.
     */
    private fun openAnswerCheck(position: Int = 0) {
        tracker.track(questionCount, answeredCount, scorePercent, "check_answer")
        OnlinePracticeActivity.launch(this, practice, false, position)
    }

    private fun returnHome() {
        tracker.track(questionCount, answeredCount, scorePercent, "return_home")
        this.finish()
    }

    /**
     * Retrying uses the same guard as fetchData, so a practice that already has items is not
     * reloaded.
     */
    override fun onReload() {
        if (practice.items == null || practice.items.isEmpty()) {
            presenter.loadPractice(practice.id)
        }
    }

    /**
     * This presenter callback replaces both the practice and its answer sheets before rendering,
     * so computeStats works on the loaded data.
     */
    override fun showPractice(practice: Practice, answerSheets: ArrayList<AnswerSheet>) {
        this.practice = practice
        this.answerSheets = answerSheets

        showResult()
    }

    private fun onShareClick() {
        tracker.track(questionCount, answeredCount, scorePercent, "share")
        shareReport()
    }

    private fun shareReport() {
        // The card is captured only on the first share. Later shares reuse the same bitmap, so the
        // image shows the card as it was at that first capture.
        if (!shareBitmapSaved) {
            shareBitmap = UIUtils.viewToBitmap(findViewById(R.id.fs))
            qrBitmaps.add(shareBitmap)
            shareBitmapSaved = true
        }

        // After onDestroy has recycled the bitmap, sharing stops here instead of trying to save
        // it.
        if (shareBitmap.isRecycled) {
            return
        }
        // The file name is fixed, so each share writes over the same JPEG in the image directory,
        // saved with quality 60.
        val filepath = getShareFileName()
        val pathDir = HPath.image
        val path = pathDir + File.separator + filepath
        HImageUtils.saveBitmap(shareBitmap, path, 60)

        val callback = ShareCallback()
        val shareContent = ShareContent.Builder()
                .setImageUrl(path)
                .setFileName(filepath)
                .setEventCallBack(callback)
                .build()

        // The panel callback reads the chosen channel's type from e() and maps it to a tracking
        // label. Any type not listed is tracked as "save".
        HShare.showOnlinePracticeSharePanel(this, shareContent, object : g {
            override fun a(channelInfo: a_2) {
                channelInfo.run {
                    val type = when (e()) {
                        ShareChannelType.WX -> "weixin"
                        ShareChannelType.QQ -> "qq"
                        ShareChannelType.WX_TIMELINE -> "weixin_moments"
                        ShareChannelType.SYSTEM -> "system"
                        else -> "save"
                    }
                    tracker.track(scorePercent, type)
                }
            }
        })
    }

    /**
     * Only logs the share result code and message. As a nested class rather than an inner one, it
     * keeps no reference to the activity.
     */
    class ShareCallback : ShareEventCallback.EmptyShareEventCallBack() {
        override fun onShareResultEvent(result: ShareResult) {
            super.onShareResultEvent(result)
            HLogger.tag("practice").i { "OnlinePracticeActivity onShareClick, onShareResultEvent code is ${result.errorCode}, msg is ${result.errorMsg}" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycles every collected bitmap, including the captured share card, after the base class
        // has torn down.
        qrBitmaps.forEach {
            it.recycle()
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Page info is built only once, from the practice id and type current at the first call,
        // and then reused.
        if (curPageInfo == null) {
            curPageInfo = tracker.createPageInfo(practice.id, practice.type)
        }
        return curPageInfo
    }

    /**
     * The same fixed name serves as both the saved file name and the file name in the share
     * content.
     */
    private fun getShareFileName(): String {
        return "online_practice_share.jpg"
    }

    override fun getLayoutId(): Int {
        return R.layout.ig
    }
}
