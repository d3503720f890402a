/*
 * Runs a word-practice session for one text, one dimension at a time. The launch intent supplies
 * the text, the record, the grade and the dimension list; a loading page then shows a step for
 * each dimension while the presenter fetches the items of the first unfinished dimension. Those
 * items are paged through, one fragment each. Fragments report outcomes through onFeedback and
 * onAnswered, and each result is written into the shared record. When the last page of a dimension
 * is saved, the record is submitted and showPracticeRecord either loads the next dimension or
 * opens the result page. Background audio, a pause dialog and two counters (progress and
 * startCount) run alongside the paging.
 */
package com.welsato.parent.module.chinesewords.practice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.services.apm.api.EnsureManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.extutils.getColor as colorFromRes
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_dict.proto.Model_Dict
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.chinesewords.practice.answerdialog.WatchAnswerDialog
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.resource.api.IResourceService
import kotlinx.android.synthetic.main.chinesewords_activity_practice.*
import kotlin.collections.ArrayList
import kotlin.collections.LinkedHashMap

/**
 * Serves as its own click listener, page-change listener and presenter view; the page-change
 * callbacks are empty, so only saveWordResult moves the pager forward.
 */
class ChineseWordsPracticeActivity : BaseMVPParentActivity<PracticeView, ChineseWordsPracticePresenter>(),
        View.OnClickListener, ViewPager.OnPageChangeListener, PracticeView {
    /**
     * True while the question timer and background audio run; setRunning only reacts when the
     * value actually changes.
     */
    @JvmField var isRunning: Boolean = true

    var dictationText: Model_Dictation.Text? = null
    /**
     * Shared, mutable progress record: recordResult and initRecordDetail change it in place, and
     * submitRecord sends it to the presenter.
     */
    var record: Model_DictPractice.UserDictPracticeRecord? = null
    var pagerAdapter: FragmentListPagerAdapter? = null

    /**
     * Total number of questions across all dimensions, used as the denominator of the progress bar
     * and progress text; for example, 4 dimensions with 10 items gives 40.
     */
    var wordCount: Int = 0
    /**
     * Number of questions attempted, whether right or wrong, counted over the whole session rather
     * than per dimension.
     */
    @JvmField var progress: Int = 0

    /**
     * Set by load through shouldRestart and read once by loadCurrentDimension, which clears it
     * after starting a fresh practice.
     */
    private var needRestart: Boolean = false

    /**
     * Dimension code taken from dimensionList. It is the key into dimensionProgress.detail and
     * wordDimensionStatus, and indexes dimensionNames after subtracting 1. It holds 0 until
     * loadCurrentDimension assigns it.
     */
    private var currentDimension: Int = 0
    /**
     * Milliseconds summed over the answers saved in the current dimension; initRecordDetail resets
     * it, and it is stored as whole seconds when the dimension finishes.
     */
    private var elapsedTime: Long = 0
    /**
     * Set only when onPause actually stopped playing music, so onResume restarts only music that
     * was playing before.
     */
    private var pausedByUser = false
    /**
     * Ensures the background track starts once, even though showWords runs again for every
     * dimension.
     */
    private var bgMusicStarted = false


    /**
     * Filled from the intent. Many methods read element [0] as the default dimension, so the list
     * must not be empty.
     */
    var dimensionList: MutableList<Int> = mutableListOf()
    var grade: Int = 1
    /**
     * The same tracker is handed to the presenter in onCreatePresenter.
     */
    var tracker = PracticeTracker(this)
    private var audioPlayer = PracticeAudioController(this)
    /**
     * Filled by presenter.initPracticeList and backs the pager adapter, so an index here matches
     * vp_questions.currentItem.
     */
    private val questionFragments = ArrayList<ChineseWordsPracticeFragment>()

    /**
     * Number of correct answers shown in rv_start_count. Starting at -1 guarantees that the first
     * progressBarSetStep call, even with 0, writes the text.
     */
    private var startCount: Int = -1

    /**
     * Indexed by dimension - 1, so dimension codes 1 to 4 map to these four entries in order.
     */
    private val dimensionNames: List<String> = listOf(
        "字音",
        "字形",
        "字义",
        "运用"
    )

    fun isRunning(): Boolean {
        return isRunning
    }

    /**
     * A no-op when the state is unchanged. With an empty adapter only the flag changes. Resuming
     * restarts the current fragment's timer and the music; pausing locks the fragment's answer
     * with null and pauses the music.
     */
    fun setRunning(running: Boolean) {
        if (running != this.isRunning) {
            this.isRunning = running
            if (pagerAdapter?.count == 0) return

            val f = (pagerAdapter?.getItem(vp_questions.currentItem) as? ChineseWordsPracticeFragment)
            if (running) {
                iv_pause.setImageResource(R.drawable.chinesewords_icon_stop)

                f?.resumeTimer()

                audioPlayer.resumeBackground()
            } else {
                iv_pause.setImageResource(R.drawable.chinesewords_icon_start)

                f?.lockAnswer(null)

                audioPlayer.pauseBackground()
            }
        }
    }

    /**
     * Writes only when the value changes and posts to the main thread when called from another
     * thread, dropping the update if the activity is gone. startCount changes immediately, so
     * repeated calls with the same value queue nothing.
     */
    private fun progressBarSetStep(c: Int) {
        if (c != startCount) {
            if (UIUtils.isInUIThread()) {
                rv_start_count.text = c.toString()
            } else {
                HExecutors.main().post(object: Runnable{
                    override fun run() {
                        if (isFinishing || isDestroyed) return
                        rv_start_count.text = c.toString()
                    }
                })
            }
            startCount = c
        }
    }

    /**
     * Positions of the loading-page bar, indexed by currentDimensionIndex: four values for four
     * dimensions, three values for three. For example, index 1 of three gives 0.5.
     */
    private val progressRatios = listOf(0f, 0.33f, 0.66f, 1f)
    private val progressRatiosThree = listOf(0f, 0.5f, 1f)
    /**
     * progress changes at once, but the bar update is posted to progress_bar's queue. The runnable
     * drops a value above wordCount or any value while wordCount is 0; with wordCount 40, a call
     * with 41 is ignored.
     */
    private fun updateProgress(c: Int) {
        if (c != progress) {
            progress_bar.post(object: Runnable{
                override fun run() {
                    if (c > wordCount || wordCount == 0) return

                    progress_bar.setStepProgress(c, wordCount)
                }
            })
            progress = c
        }
    }

    override fun onCreatePresenter(): ChineseWordsPracticePresenter {
        return ChineseWordsPracticePresenter(tracker)
    }

    /**
     * The text and record extras are required, since a missing one fails the non-null cast. The
     * restart flag swaps the passed record for an empty one before initRecordDetail creates any
     * missing nested maps.
     */
    override fun initData() {
        dictationText = intent.getSerializableExtra("extra_text") as Model_Dictation.Text
        record = intent.getSerializableExtra("extra_record") as Model_DictPractice.UserDictPracticeRecord

        intent.getIntArrayExtra("extra_dimension_list")?.let {
            dimensionList.addAll(it.toList())
        }

        grade = intent.getIntExtra("extra_grade", 1)

        // Runs before any playAudio call in this activity.
        audioPlayer.copyAudioToSdCard()

        if (intent.getBooleanExtra("extra_if_restart", false)) {
            resetRecord()
        }
        initRecordDetail()
    }

    /**
     * initLoadingBar reads dimensionList, which initData fills.
     */
    override fun initViews() {
        super.initViews()

        setSlideable(false)

        initLoadingBar()

        bindClickListeners()

        UIUtils.keepScreenOn(this)
        UIUtils.fitTablet(this, application)
    }

    override fun onPause() {
        super.onPause()

        // Pauses only music that is actually playing, so onResume does not start music that was
        // already stopped by the pause dialog.
        if (audioPlayer.isBackgroundPlaying()) {
            audioPlayer.pauseBackground()
            pausedByUser = true
        }
    }

    override fun onResume() {
        super.onResume()

        if (pausedByUser) {
            audioPlayer.resumeBackground()
            pausedByUser = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chinesewords_activity_practice
    }

    /**
     * Counts every entry of every word's wordDimensionStatus as an attempt and every entry equal
     * to the Finished value as a success. For example, 3 words with 2 entries each, 4 of them
     * finished, gives progress 6 and a correct count of 4. It then sets wordCount, starts music
     * once, and builds the pager.
     */
    private fun showWords(list: List<Model_DictPractice.UserDictPracticeWordItem>) {
        var totalAttemptCount = 0
        var successCount = 0
        record?.wordProgress?.detail?.let { map ->
            for ((_, wordProgressDetail) in map) {
                wordProgressDetail.wordDimensionStatus?.let { dimensionStatus ->
                    for (d in dimensionStatus) {
                        totalAttemptCount++
                        if (d.value == Model_DictPractice.UserDictPracticeStatus.UserDictPracticeStatus_Finished.value) {
                            successCount++
                        }
                    }
                }
            }
        }

        // Uses the size of the current item list for every dimension.
        wordCount = dimensionList.size * list.size
        updateProgress(totalAttemptCount)
        progressBarSetStep(successCount)
        if (!bgMusicStarted) {
            audioPlayer.playAudio("play_background")
            bgMusicStarted = true
        }
        // Only takes effect if a pause left isRunning false.
        setRunning(true)

        setupPager(list)

        fl_loading_page.visibility = View.GONE
    }

    /**
     * An empty list shows an error and leaves the old adapter in place. Otherwise the presenter
     * fills questionFragments, a new adapter wraps them, and paging restarts at the first item.
     */
    private fun setupPager(list: List<Model_DictPractice.UserDictPracticeWordItem>) {
        if (list.isEmpty()) {
            showError(NCAppContext.getAppContext().getString(R.string.chinesewords_request_fail_empty))
            return
        }
        presenter.initPracticeList(questionFragments, list)

        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, questionFragments)
        vp_questions.adapter = pagerAdapter
        vp_questions.addOnPageChangeListener(this)

        vp_questions.currentItem = 0
    }

    private fun bindClickListeners() {
        clickListeners(this, R.id.iv_pause, R.id.rtv_answer, R.id.fl_loading_page)
    }

    /**
     * The answer button takes the current fragment's elapsed time, locks its answer with true and
     * opens the answer dialog under the label check_answer. It counts as an attempt but not as a
     * correct answer: progress rises by one and startCount stays the same.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_pause -> {
                showPauseDialog()
            }
            R.id.rtv_answer -> {
                if (questionFragments.isEmpty()) return

                // Prevents a second tap while the answer is shown; enableButtons or
                // enablePauseAndAnswerButtons turn it back on.
                rtv_answer.isClickable = false

                val position = vp_questions.currentItem
                val w = questionFragments[position]
                val em = w.getElapsedTime()

                questionFragments[position].lockAnswer(true)
                handleAnswer(em, "check_answer")

                advanceCounters(false)
            }
        }
    }

    /**
     * Opens only while running and pauses first, so the timer and music stop while the dialog is
     * up. Each button logs progress + 1 as the 1-based number of the current question.
     */
    private fun showPauseDialog() {
        if (isRunning()) {
            setRunning(false)
            PauseDialog().show(this@ChineseWordsPracticeActivity, object : PauseDialogListener {
                override fun onShow() {
                    tracker.logExitPopShow(
                        dimensionNameOf(),
                        progressTextOf(progress + 1)
                    )
                }

                override fun onContinue() {
                    setRunning(true)

                    tracker.logExitPopClick(
                        dimensionNameOf(),
                        progressTextOf(progress + 1),
                        "continue"
                    )
                }

                // Finishes this screen and launches a new one with the restart flag; the new
                // activity discards the passed record in initData. The call requires a non-null
                // record.
                override fun onRestart() {
                    finish()
                    dictationText?.let {
                        startRestartPractice(
                            this@ChineseWordsPracticeActivity,
                            it,
                            this@ChineseWordsPracticeActivity.record!!,
                            grade,
                            dimensionList
                        )
                    }

                    tracker.logExitPopClick(
                        dimensionNameOf(),
                        progressTextOf(progress + 1),
                        "restart"
                    )
                }

                // Publishes the same finish event as finishPractice and restores the 375-width
                // density when that setting is on, before closing.
                override fun onExit() {
                    HEventPool.publish(
                        HEvent(
                            "chinese_word_finish_practice", hashMapOf(
                                "textId" to dictationText?.textId
                            )
                        )
                    )
                    if (isDensityEnabled()) {
                        DensityHelper.setDensityWidth375(this@ChineseWordsPracticeActivity, application)
                    }
                    finish()

                    tracker.logExitPopClick(
                        dimensionNameOf(),
                        progressTextOf(progress + 1),
                        "exit"
                    )
                }
            })
        }
    }

    /**
     * Finds the words in dictationText whose wordId matches the current item. Dimension 1 shows
     * the pronunciation dialog directly; dimensions 2 to 4 go through
     * presenter.loadChineseWordInfo, which answers through showWordQuestion or showWordAnswer. Any
     * other dimension value shows nothing.
     */
    private fun handleAnswer(elapsedTime: Long, callPart: String) {
        getCurrentWordItem()?.let { currentItem ->
            dictationText?.let {
                for (w in it.words) {
                    if (w.wordId == currentItem.wordId) {
                        when (currentDimension) {
                            1 -> {
                                val d = WatchAnswerDialog(this@ChineseWordsPracticeActivity, elapsedTime, callPart)
                                d.showPronunciationDialog(w)
                            }
                            2, 3, 4 -> {
                                presenter.loadChineseWordInfo(w, currentDimension, elapsedTime, callPart)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Presenter callback; the third argument is the label given to handleAnswer (check_answer,
     * wrong_answer or timeout).
     */
    override fun showWordQuestion(wordInfo: Model_Dict.ChineseWordInfo, elapsedTime: Long, wrongReason: String) {
        WatchAnswerDialog(this@ChineseWordsPracticeActivity, elapsedTime, wrongReason).showMeaningDialog(wordInfo)
    }

    override fun showWordAnswer(wordInfo: Model_Dict.ChineseWordInfo, elapsedTime: Long, wrongReason: String) {
        val dialog = WatchAnswerDialog(this@ChineseWordsPracticeActivity, elapsedTime, wrongReason)
        dialog.setupFontDialog(wordInfo)
    }

    /**
     * Requires record to be non-null.
     */
    override fun load(reload: Boolean) {
        needRestart = shouldRestart(record!!)

        loadCurrentDimension()
    }

    /**
     * Picks the first unfinished dimension, falling back to the first listed one when all are
     * done. With needRestart set, it clears the record and calls loadPractice; otherwise it calls
     * refreshPractice. Without text or record it only shows the retry content.
     */
    private fun loadCurrentDimension() {
        dictationText?.let {
            record?.let { r ->
                currentDimension = findFirstUnfinishedDimension(r)
                if (currentDimension == -1) {
                    // all dimensions are done
                    currentDimension = dimensionList[0]
                }

                if (needRestart) {
                    resetRecord()
                    presenter.loadPractice(dictationText!!.textId, currentDimension)
                    needRestart = false
                } else {
                    presenter.refreshPractice(dictationText!!.textId, currentDimension)
                }

                return
            }
        }

        showRetryContent()
    }

    /**
     * True when nothing has been finished yet (the first unfinished dimension is the first one) or
     * when everything is finished. In both cases the practice starts from scratch.
     */
    private fun shouldRestart(record: Model_DictPractice.UserDictPracticeRecord): Boolean {
        return findFirstUnfinishedDimension(record) == -1 ||
                findFirstUnfinishedDimension(record) == dimensionList[0]
    }

    /**
     * Walks dimensionList in order. A dimension counts as unfinished if it has no entry in detail
     * or if its status is NotFinished. With list [1,2,3] and detail {1: finished, 2: not
     * finished}, the result is 2; with all three finished it is -1. A missing or empty detail
     * gives the first dimension.
     */
    private fun findFirstUnfinishedDimension(record: Model_DictPractice.UserDictPracticeRecord): Int {
        if (record.dimensionProgress == null) {
            return dimensionList[0]
        }

        if (record.dimensionProgress.detail == null || record.dimensionProgress.detail.size == 0) {
            return dimensionList[0]
        }

        for (v in dimensionList) {
            val d = record.dimensionProgress.detail[v]
            if (d != null) {
                if (d.status == Model_DictPractice.UserDictPracticeStatus.UserDictPracticeStatus_NotFinished.value) {
                    return v
                }
            } else {
                return v
            }
        }

        return -1
    }

    /**
     * initRecordDetail puts a fresh info object under currentDimension, replacing any existing
     * one, so this dimension's counts start from zero.
     */
    override fun showWordItems(list: List<Model_DictPractice.UserDictPracticeWordItem>) {
        initRecordDetail()

        showRetryContent()
        showWords(list)
    }

    override fun showError(msg: String) {
        showRetryError(msg)
        fl_loading_page.visibility = View.GONE
    }

    /**
     * Refreshes the loading bar so it shows the dimension about to be retried.
     */
    override fun onReload() {
        updateLoadingBar()
        showRetryContent()
        super.onReload()
    }

    override fun obtainLoadTargetView(): View {
        return fl_reloading_area
    }

    private fun resetRecord() {
        record = Model_DictPractice.UserDictPracticeRecord()
        initRecordDetail()
    }

    /**
     * Resets elapsedTime and creates any missing containers. The entry for currentDimension is
     * always replaced, even if it already exists.
     */
    private fun initRecordDetail() {
        record?.let {
            elapsedTime = 0

            if (it.dimensionProgress == null) {
                it.dimensionProgress = Model_DictPractice.DimensionStudyProgress()
            }

            if (it.dimensionProgress.detail == null) {
                it.dimensionProgress.detail = LinkedHashMap()
            }

            val dimensionInfo = Model_DictPractice.UserDictPracticeDimensionInfo()
            it.dimensionProgress.detail[currentDimension] = dimensionInfo

            if (it.wordProgress == null) {
                it.wordProgress = Model_DictPractice.WordStudyProgress()
            }

            if (it.wordProgress.detail == null) {
                it.wordProgress.detail = LinkedHashMap()
            }
        }
    }

    /**
     * Presenter callback. The returned record replaces the local one, then either the next
     * unfinished dimension loads or, when none is left, the result page opens.
     */
    override fun showPracticeRecord(record: Model_DictPractice.UserDictPracticeRecord) {
        this.record = record

        if (findFirstUnfinishedDimension(record) != -1) {
            updateLoadingBar()
            loadCurrentDimension()
        } else {
            finishPractice()
        }
    }

    override fun onDestroy() {
        // Stops audio before the base class tears down the activity.
        audioPlayer.stopAll()
        super.onDestroy()
    }

    /**
     * One view per dimension, in dimensionList order, so a view's position matches
     * currentDimensionIndex.
     */
    private var loadingViews = ArrayList<View>()

    private var currentDimensionIndex = 0

    /**
     * One column per dimension; the content margins are -40 for three dimensions and -20 for any
     * other count.
     */
    private fun initLoadingBar() {
        currentDimensionIndex = 0

        cl_loading_bar.columnNumber = dimensionList.size
        (if (dimensionList.size == 3) -40f else -20f).toInt().let { cl_loading_bar.borderDivider.setContentMarginLeft(it); cl_loading_bar.borderDivider.setContentMarginRight(it) }
        for (dimension in dimensionList) {
            val view = LayoutInflater.from(this).inflate(R.layout.chinesewords_layout_loading_icon, null)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            tvName.text = dimensionNames[dimension - 1]
            loadingViews.add(view)
            cl_loading_bar.addView(view)
        }

        // Starts the loading-page sound and then draws the first state.
        audioPlayer.playAudio("play_loading_page_start")
        updateLoadingBar()
    }

    /**
     * Views before the current index get the highlight color and no icons, the current view shows
     * the fly icon, and later views show the star icon in the other color.
     */
    private fun updateLoadingBar() {
        var dimension = dimensionList[0]
        record?.let {
            dimension = findFirstUnfinishedDimension(it)
            if (dimension == -1) {
                dimension = dimensionList[0]
            }
        }

        currentDimensionIndex = dimensionList.indexOf(dimension)

        var index = 0
        loadingViews.forEach {
            val ivFlyIcon = it.findViewById<ImageView>(R.id.iv_fly)
            val ivStarIcon = it.findViewById<ImageView>(R.id.iv_star)
            val tvName = it.findViewById<TextView>(R.id.tv_name)

            when {
                index < currentDimensionIndex -> {
                    tvName.setTextColor(colorFromRes(R.color.color_1984ff))
                    ivFlyIcon.visibility = View.INVISIBLE
                    ivStarIcon.visibility = View.GONE
                }

                index == currentDimensionIndex -> {
                    tvName.setTextColor(colorFromRes(R.color.color_1984ff))
                    ivFlyIcon.visibility = View.VISIBLE
                    ivStarIcon.visibility = View.GONE
                }

                else -> {
                    tvName.setTextColor(colorFromRes(R.color.chinesewords_loading_page_time_color))
                    ivFlyIcon.visibility = View.INVISIBLE
                    ivStarIcon.visibility = View.VISIBLE
                }
            }

            index++
        }

        // Indexes a three- or four-entry ratio list, so currentDimensionIndex must fall within it.
        loading_page_progress_bar.setProgress(if (dimensionList.size == 3) progressRatiosThree.get(currentDimensionIndex) else progressRatios.get(currentDimensionIndex))
        tv_unit_name.text = dimensionNames[dimension - 1] + "练习"
        // Estimate scaled by the dimensions left, with a minimum of 1. With 4 dimensions at index
        // 0: 7 × 4 × 0.167 = 4.68, rounded to 5. With 3 dimensions at index 2: 1.17, rounded to 1.
        val time = Math.round(7 * (dimensionList.size - currentDimensionIndex) * 0.167f).run {
            if (this < 1) 1 else this
        }
        tv_time.text = "预计${time}分钟"

        fl_loading_page.visibility = View.VISIBLE
    }

    /**
     * Adds em and records the result. If pages remain, the pager moves forward one page. On the
     * last page, the dimension is marked Finished with timeCost in seconds (95400 ms gives 95) and
     * the record is submitted; the reply comes back through showPracticeRecord.
     */
    private fun saveWordResult(isCorrect: Boolean, em: Long, method: String?) {
        elapsedTime += em

        getCurrentWordItem()?.let { w ->
            recordResult(w.wordId, isCorrect, em, method)

            vp_questions.adapter?.let { adapter: PagerAdapter ->
                if (vp_questions.currentItem < adapter.count - 1) {
                    vp_questions.currentItem = ++vp_questions.currentItem
                } else {
                    record?.let {
                        dictationText?.let {
                            val dimensionInfo = record!!.dimensionProgress.detail[currentDimension]
                            if (dimensionInfo != null) {
                                dimensionInfo.status = Model_DictPractice.UserDictPracticeStatus.UserDictPracticeStatus_Finished.value
                                dimensionInfo.timeCost = (elapsedTime / 1000).toInt()
                            }
                            presenter.submitRecord(record!!, dictationText!!.textId, grade)
                        }
                    }
                }
            }
        }
    }

    /**
     * Item of the fragment on the current page, or null when that page is not a practice fragment.
     */
    private fun getCurrentWordItem(): Model_DictPractice.UserDictPracticeWordItem? {
        val f = (pagerAdapter?.getItem(vp_questions.currentItem) as? ChineseWordsPracticeFragment)
        return f?.item_
    }

    /**
     * Works in three passes over the record: update the dimension's right or wrong count, create
     * the word's entry if it is missing, then set the word's status for this dimension. A missing
     * container at any level skips that pass. It finally logs the submit together with the current
     * progress text.
     */
    private fun recordResult(wordId: Long, isCorrect: Boolean, em: Long, method: String?) {
        record?.let {
            it.dimensionProgress?.let {
                it.detail?.let {
                    val dimensionInfo = it[currentDimension]
                    dimensionInfo?.let {
                        if (isCorrect) {
                            it.rightCount++
                        } else {
                            it.wrongCount++
                        }
                    }
                }
            }
        }

        record?.let {
            it.wordProgress?.let {
                it.detail?.let {
                    if (it[wordId] == null) {
                        it[wordId] = Model_DictPractice.WordProgressDetail()
                    }
                }
            }
        }

        record?.let {
            it.wordProgress?.let {
                it.detail?.let {
                    val d = it[wordId]
                    d?.let {
                        if (it.wordDimensionStatus == null) {
                            it.wordDimensionStatus = LinkedHashMap()
                        }

                        // Stores 1 for correct and 0 otherwise; showWords later counts entries
                        // equal to the Finished value.
                        it.wordDimensionStatus[currentDimension] = if (isCorrect) 1 else 0
                    }
                }
            }
        }

        (pagerAdapter?.getItem(vp_questions.currentItem) as? ChineseWordsPracticeFragment)?.let { fragment ->
            dictationText?.let {
                tracker.logQuestionSubmit(
                    dimensionNameOf(),
                    isCorrect,
                    method,
                    em.toString(),
                    progressTextOf(progress),
                    fragment.item_?.itemId.toString()
                )
            }
        }
    }

    fun playRemindCountdown() {
        audioPlayer.playAudio("play_remind_count_down")
    }

    /**
     * The three right states play their sound, disable the buttons and count a correct answer at
     * once; after 2000 ms they save the result as correct, which moves the pager. For example,
     * progress 5 and startCount 3 become 6 and 4 right away. WRONG and time_out count only an
     * attempt and, after the delay, open the answer dialog without saving. An unknown state does
     * nothing.
     */
    fun onFeedback(completeState: String, em: Long) {
        when (completeState) {
            "right_a" -> {
                audioPlayer.playAudio("play_feedback_a")
                disableButtons()
                HExecutors.main().postDelayed(object : Runnable {
                    override fun run() {
                        if (isFinishing || isDestroyed) return
                        saveWordResult(true, em, null)
                        enablePauseAndAnswerButtons()
                    }
                }, 2000)
                advanceCounters(true)
            }
            "right_b" -> {
                audioPlayer.playAudio("play_feedback_b")
                disableButtons()
                HExecutors.main().postDelayed(object : Runnable {
                    override fun run() {
                        if (isFinishing || isDestroyed) return
                        enablePauseAndAnswerButtons()
                        saveWordResult(true, em, null)
                    }
                }, 2000)
                advanceCounters(true)
            }
            "right_c" -> {
                audioPlayer.playAudio("play_feedback_c")
                disableButtons()
                HExecutors.main().postDelayed(object : Runnable {
                    override fun run() {
                        if (isFinishing || isDestroyed) return
                        enablePauseAndAnswerButtons()
                        saveWordResult(true, em, null)
                    }
                }, 2000)
                advanceCounters(true)
            }
            "WRONG" -> {
                audioPlayer.playAudio("play_feedback_d")
                disableButtons()
                // Opens the dialog only if the activity is not finishing and the current fragment
                // is still added; otherwise it reports through ensureNotReachHere.
                HExecutors.main().postDelayed(object: Runnable{
                    override fun run() {
                        enablePauseAndAnswerButtons()

                        val f = (pagerAdapter?.getItem(vp_questions.currentItem) as? ChineseWordsPracticeFragment)
                        if (!isFinishing && f != null && f.isAdded) {
                            handleAnswer(em, "wrong_answer")
                        } else {
                            EnsureManager.ensureNotReachHere("ChineseWordsPracticeActivity activity or fragment is not active")
                        }
                    }
                }, 2000)
                advanceCounters(false)
            }
            "time_out" -> {
                audioPlayer.playAudio("play_feedback_e")
                disableButtons()
                HExecutors.main().postDelayed(object : Runnable {
                    override fun run() {
                        enablePauseAndAnswerButtons()

                        val f =
                            (pagerAdapter?.getItem(vp_questions.currentItem) as? ChineseWordsPracticeFragment)
                        if (!isFinishing && f != null && f.isAdded) {
                            handleAnswer(em, "timeout")
                        } else {
                            EnsureManager.ensureNotReachHere(
                                "ChineseWordsPracticeActivity activity or fragment is not active"
                            )
                        }
                    }
                }, 2000)
                advanceCounters(false)
            }
        }
    }

    /**
     * The answer button shows only when the item's word exists in the text's word list; the
     * question detail is logged under the current dimension's name.
     */
    fun showRightItem(item: Model_DictPractice.UserDictPracticeWordItem) {
        dictationText?.let {
            val currentWord = it.words.filter { word ->
                 word.wordId == item.wordId
            }
            rtv_answer.visibility = if (currentWord.isEmpty()) View.GONE else View.VISIBLE

            tracker.logQuestionDetail(dimensionNames[currentDimension-1], item.itemId.toString())
        }
    }

    /**
     * Correct answers raise both counters, other answers only progress.
     */
    private fun advanceCounters(isCorrect: Boolean) {
        if (isCorrect) {
            progressBarSetStep(startCount + 1)
        }
        updateProgress(progress + 1)
    }

    /**
     * Saves the current item as not correct together with the method label, which is passed to the
     * tracker log.
     */
    fun onAnswered(em: Long, method: String) {
        saveWordResult(false, em, method)
    }

    /**
     * Re-enables both buttons once feedback ends; enableButtons re-enables only the answer button.
     */
    private fun enablePauseAndAnswerButtons() {
        iv_pause.isClickable = true
        rtv_answer.isClickable = true
    }

    fun enableButtons() {
        rtv_answer.isClickable = true
    }

    /**
     * Publishes the finish event, opens the Flutter result page with the encoded text and the
     * grade, and closes this screen.
     */
    private fun finishPractice() {
        HEventPool.publish(
            HEvent(
                "chinese_word_finish_practice",
                hashMapOf(
                    "textId" to dictationText?.textId
                )
            )
        )
        load(IFlutterService::class.java).toHFlutterPage(
            this, "/chinese_word_practice_result", "", hashMapOf(
                "text" to com.bytedance.rpc.c.e.a(Model_Dictation.Text::class.java).encode(dictationText),
                "grade" to grade
            )
        )
        finish()
    }

    /**
     * Cuts the name at its first dot, so x.mp3 becomes x; the name must contain a dot. The effect
     * view is hidden 2000 ms later whether or not the resource was found.
     */
    fun playAnimation(animationNameMp3: String) {
        val animationName = animationNameMp3.subSequence(0, animationNameMp3.indexOf(".")).toString()
        val resourceUri = load(IResourceService::class.java).getUriFromResource(animationName)
        if (resourceUri != null) {
            sdv_dynamic_effect_practice.post(EffectStarter(resourceUri, this))
        }
        sdv_dynamic_effect_practice.postDelayed(object : Runnable {
            override fun run() {
                if (isFinishing || isDestroyed) return
                sdv_dynamic_effect_practice.visibility = View.GONE
            }
        }, 2000)
    }

    /**
     * Back is ignored while the loading page shows; otherwise it behaves like the pause button.
     */
    override fun onBackPressed() {
        if (fl_loading_page.visibility == View.VISIBLE) return

        showPauseDialog()
    }

    /**
     * Built once from fromPageInfo and then reused.
     */
    override fun getPageInfo(): PageInfo {
        if (curPageInfo == null) {
            curPageInfo = tracker.buildPageInfo(fromPageInfo)
        }

        return curPageInfo!!
    }

    /**
     * Requires currentDimension to be between 1 and 4.
     */
    private fun dimensionNameOf(): String {
        return dimensionNames[currentDimension - 1]
    }

    /**
     * For example, i = 6 and wordCount = 40 give 6/40.
     */
    private fun progressTextOf(i: Int): String {
        return "$i/$wordCount"
    }

    /**
     * Runs directly on the UI thread and otherwise posts, skipping the change if the activity is
     * gone.
     */
    private fun disableButtons() {
        if (UIUtils.isInUIThread()) {
            iv_pause.isClickable = false
            rtv_answer.isClickable = false
        } else {
            HExecutors.main().post(object: Runnable{
                override fun run() {
                    if (isFinishing || isDestroyed) return
                    iv_pause.isClickable = false
                    rtv_answer.isClickable = false
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    companion object {
        /**
         * Normal launch; the restart variant below differs only by adding the restart flag.
         */
        fun startPractice(
                context: Context,
                text: Model_Dictation.Text, record: Model_DictPractice.UserDictPracticeRecord,
                grade: Int,
                dimensionList: List<Int>
        ) {
            val intent = Intent(context, ChineseWordsPracticeActivity::class.java)

            intent.putExtra("extra_text", text)
            intent.putExtra("extra_record", record)
            intent.putExtra("extra_grade", grade)
            intent.putExtra("extra_dimension_list", dimensionList.toIntArray())
            context.startActivity(intent)
        }

        fun startRestartPractice(
                context: Context,
                text: Model_Dictation.Text, record: Model_DictPractice.UserDictPracticeRecord,
                grade: Int,
                dimensionList: List<Int>
        ) {
            val intent = Intent(context, ChineseWordsPracticeActivity::class.java)

            intent.putExtra("extra_text", text)
            intent.putExtra("extra_record", record)
            intent.putExtra("extra_grade", grade)
            intent.putExtra("extra_dimension_list", dimensionList.toIntArray())
            intent.putExtra("extra_if_restart", true)
            context.startActivity(intent)
        }
    }

    /**
     * Posted to the effect view. It makes the view visible and plays the animation at uri with
     * autoplay.
     */
    class EffectStarter internal constructor(private val uri: Uri, private val activity: ChineseWordsPracticeActivity) : Runnable {

        override fun run() {
            activity.sdv_dynamic_effect_practice.visibility = View.VISIBLE

            activity.sdv_dynamic_effect_practice.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build()
        }
    }
}
