/*
 * Shows each item of a practice as one page of a pager, building one fragment per item, in online
 * or offline form depending on the mode flag passed in through the intent. Fragments report a mark
 * through updateItemStatus, which forwards it to the presenter; the presenter answers through
 * showMarkResult, which schedules a delayed move to the next page on pageHandler. Any page change
 * or scroll-state change cancels that pending move. When the activity finishes, every item's
 * status goes back to the caller as an id-to-status map. From the last page, goNextOrSubmit opens
 * another instance in non-practice mode, and its returned statuses are merged in here before this
 * one finishes too.
 */
package com.welsato.parent.module.practicerecommend.detailcard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_practice.proto.Model_Practice.Practice
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.basebiz.widget.ProgressImageView
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.practicerecommend.feedback.FeedbackDialog
import com.welsato.parent.module.practicerecommend.uploading.UploadingLoadStatus
import com.welsato.parent.module.practicerecommend.getStatus as getItemStatus
import com.welsato.parent.module.practicerecommend.isSelectedPractice
import com.welsato.parent.module.practicerecommend.putPractice
import com.welsato.parent.module.practicerecommend.putPracticeItem
import com.welsato.parent.module.practicerecommend.updateRightWrongCount
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.widget.roundview.RoundConstraintLayout
import com.ss.android.common.ui.view.SSViewPager

/**
 * 真实习题展示大图
 */
class PracticeDetailCardActivity: BaseMVPParentActivity<PracticeItemView, MarkPresenter>(), View.OnClickListener, ViewPager.OnPageChangeListener, ProgressImageView.ProgressEndListener, PracticeItemView {
    /**
     * Non-null only while a dialog is open, so showFeedbackDialog opens at most one at a time; the
     * dismiss listener sets it back to null.
     */
    private var feedbackDialog: FeedbackDialog? = null

    /**
     * Starts at the intent's index and is updated in onPageSelected; the title, tracking
     * parameters and the feedback dialog's target fragment all read it.
     */
    private var currentIndex = 0
    private lateinit var practice: Practice
    private lateinit var practiceAdapter: CommonPagerAdapter
    private val fragments: MutableList<BaseParentFragment> = mutableListOf()

    /**
     * When true, online fragments, the first-page prompt and the "question_practice" page name are
     * used; when false, offline fragments, the uploading load status and "question_correct" are
     * used.
     */
    private var isPracticeMode = true
    /**
     * Only a default; initData replaces it with the real item count, and the pages, title and
     * tracking order all depend on it.
     */
    private var practiceCount = 10

    // 上报日志 question_status
    private var questionStatus: String = "no_correct"

    /**
     * Created on the main thread, so its delayed page-down runs there and may touch views;
     * onDestroy removes all of its messages.
     */
    private val pageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_DELAY_PAGE_DOWN -> {
                    val viewPager = findViewById<SSViewPager>(R.id.viewpager)
                    viewPager?.let {
                        val totalCount = practiceAdapter.count
                        // Stops at the last page: with 5 pages and the current item at 4, nothing
                        // moves.
                        if (it.currentItem < totalCount - 1) {
                            viewPager.setCurrentItem(it.currentItem + 1, true)
                        }
                    }
                }
            }
        }
    }

    override fun onCreatePresenter() = createPresenter()
    private fun createPresenter(): MarkPresenter {
        return MarkPresenter()
    }

    /**
     * Uses a one-based position, so currentIndex 2 with 5 items gives "3 / 5".
     */
    override fun getNavigationBarTitle(): String {
        return "${currentIndex + 1} / $practiceCount"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A nonzero start index gets logged through onPageSelected when the pager moves below.
        // Index 0 is logged here because moving to the page already shown is not expected to fire
        // that callback.
        if (currentIndex == 0) {
            // practice is lateinit, so initData must already have run inside super.onCreate before
            // this access.
            practice.items.getOrNull(currentIndex)?.let {
                questionStatus = it.getItemStatus()
            }

            logDetailEvent()
        }

        findViewById<SSViewPager>(R.id.viewpager).setCurrentItem(currentIndex)
    }

    override fun initData() {
        super.initData()

        // These extra keys must match the ones written by launch; the cast below throws if the
        // practice extra is missing.
        isPracticeMode = intent.getBooleanExtra("extra_type", true)
        currentIndex = intent.getIntExtra("extra_index", 0)
        practice = intent.getSerializableExtra("extra_practice") as Practice
        practiceCount = practice.items.size
    }

    override fun initViews() {
        super.initViews()

        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        setSlideable(false)

        (0 until practiceCount).forEach { index ->
            val isLast = index == practiceCount - 1
            val practiceItem = practice.items[index]
            val practiceFragment = if (isPracticeMode) {
                ExerciseDetailCardFragment.newOnlineInstance(practiceItem, index, isLast)
            } else {
                ExerciseDetailCardFragment.newOfflineInstance(practiceItem, index, isLast)
            }
            fragments.add(practiceFragment)
        }

        for (fragment in fragments) {
            fragment.setNextHandler(this)
        }

        practiceAdapter = CommonPagerAdapter(supportFragmentManager, fragments)
        findViewById<SSViewPager>(R.id.viewpager).adapter = practiceAdapter

        // viewpager的预加载cache=1
        findViewById<SSViewPager>(R.id.viewpager).offscreenPageLimit = 1

        findViewById<SSViewPager>(R.id.viewpager).addOnPageChangeListener(this)
        findViewById<FrameLayout>(R.id.fl_close).setOnClickListener(AntiShakeClickListener(this))

        // The prompt appears only when opening on the first page in practice mode and the user has
        // never closed it.
        if (shouldShowPrompt(currentIndex)) {
            findViewById<RoundConstraintLayout>(R.id.cl_do_practice_prompt).visibility = View.VISIBLE
        }

        if (!isPracticeMode) {
            // Registers the status that showResultState later asks the load view to show; in
            // practice mode it is not registered.
            load?.addLoadStatus(UploadingLoadStatus(this))
        }

    }

    override fun obtainLoadTargetView(): View {
        return findViewById<SSViewPager>(R.id.viewpager)
    }

    override fun initMenu() {
        val menu = toolbar
        menu?.addMenuItem(R.id.practicerecommend_menu_feedback, getString(R.string.practicerecommend_record_feedback))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.practicerecommend_menu_feedback) {
            // Reads the pager's live position rather than currentIndex to choose which item the
            // feedback is about.
            showFeedbackDialog(practice.items[findViewById<SSViewPager>(R.id.viewpager).currentItem].id)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every finish, including back navigation, and always reports RESULT_OK. Items with
     * the same id keep the status of the last one.
     */
    override fun finish() {
        val markMap: HashMap<Long, Int> = hashMapOf()
        for (item in practice.items) {
            markMap[item.id] = item.status
        }
        val data = Intent()
        data.putExtra("extra_mark_status", markMap)
        setResult(Activity.RESULT_OK, data)

        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending auto page-down so the handler does not reach the pager after
        // destruction.
        pageHandler.removeCallbacksAndMessages(null)
        WebViewCache.getOrCreate(R.id.exercise_cache_id).clear()

        findViewById<SSViewPager>(R.id.viewpager).removeOnPageChangeListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the nested instance started by goNextOrSubmit is handled: its
        // statuses are copied in, then this instance finishes and passes the merged map on to its
        // own caller.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_RETAIL) {
            updateDataOnActivityResult(data)
            finish()
        }
    }

    private fun updateDataOnActivityResult(data: Intent?) {
        // An absent or wrongly typed extra makes this return without changes; items whose id is
        // missing from the map keep their current status.
        val practiceMap = data?.getSerializableExtra("extra_mark_status") as? HashMap<Long, Int> ?: return
        if (!this::practice.isInitialized) {
            return
        }
        practice.items.forEach { item->
            practiceMap[item.id]?.let {
                item.status = it
            }
        }
    }

    fun goNextOrSubmit() {
        val viewPager = findViewById<SSViewPager>(R.id.viewpager)
        val currentItem = viewPager.currentItem
        // With 5 pages, position 3 moves to 4; at position 4 a new instance is opened in
        // non-practice mode at index 0.
        if (currentItem < practiceAdapter.count - 1) {
            findViewById<SSViewPager>(R.id.viewpager).setCurrentItem(currentItem + 1, true)
        } else {
            // 最后一页，进入大图
            launch(this, false, practice, REQUEST_CODE_RETAIL, 0)
        }
    }

    /************************** FeedbackDialog ****************************/

    private fun showFeedbackDialog(itemId: Long) {
        if (feedbackDialog != null) return
        feedbackDialog = FeedbackDialog(this, itemId, practice.id, 1)
        // The open dialog is chained to the fragment at currentIndex, not to the pager's live
        // position.
        feedbackDialog?.setNextHandler(fragments[currentIndex])
        feedbackDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface?) {
                feedbackDialog = null
            }

        })
        feedbackDialog?.show()
    }

    /**
     * An out-of-range index skips the status update and the presenter call, but if it is past the
     * end it can still switch to the result state.
     */
    fun updateItemStatus(index: Int, status: Int, shouldShowFeedback: Boolean) {
        practice.items.getOrNull(index)?.let {
            it.status = status
            (presenter as MarkPresenter).markPracticeItem(practice.id, it, shouldShowFeedback)
        }
        // Switches to the result state once the last item gets any status other than 3.
        if (index >= practiceCount - 1 && status != 3) {
            showResultState()
        }
    }

    /**
     * The presenter's reply to a mark: it updates the practice's right/wrong totals, logs the
     * event and then queues the move to the next page.
     */
    override fun showMarkResult(isCorrect: Boolean, isAlreadyCorrect: Boolean) {
        practice.updateRightWrongCount(isCorrect)

        logQuestionCorrect()

        scheduleAutoPage()
    }

    private fun scheduleAutoPage(delayMillis: Long = 800L) {
        // Removing the earlier message first leaves at most one pending page-down, so repeated
        // marks restart the 800 ms wait instead of skipping several pages.
        pageHandler.removeMessages(MSG_DELAY_PAGE_DOWN)
        pageHandler.sendEmptyMessageDelayed(MSG_DELAY_PAGE_DOWN, delayMillis)
    }

    fun getPracticeId(): Long = practice.id

    /************************** MARK PRACTICE RELATED ****************************/

    fun showResultState() {
        // The result state hides back navigation, the feedback menu, the title and the divider,
        // and shows the uploading entry in the load view.
        toolbar?.hideNavigationBack()
        toolbar?.showMenu(R.id.practicerecommend_menu_feedback, false)
        toolbar?.showTitle(false)
        findViewById<View>(R.id.v_divide_line).visibility = View.GONE
        load?.showEntry(UploadingLoadStatus::class.java, "")
    }

    /**
     * Ending the progress finishes the activity, which returns the status map through finish.
     */
    override fun onProgressEnd() {
        finish()
    }

    /************************** CLICK ****************************/

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_close -> {
                closePrompt()
            }
        }
    }

    private fun closePrompt() {
        findViewById<RoundConstraintLayout>(R.id.cl_do_practice_prompt).visibility = View.GONE
        // The flag is stored in shared preferences, so shouldShowPrompt stays false on later
        // launches.
        DefaultSharedPs.isPracticePromptClosed = true
    }

    private fun shouldShowPrompt(position: Int): Boolean {
        return position == 0 && isPracticeMode && !DefaultSharedPs.isPracticePromptClosed
    }

    /************************** ViewPager.OnPageChangeListener ****************************/

    override fun onPageScrollStateChanged(state: Int) {
        // Any drag or settle cancels a pending auto page-down, so a page the user turns by hand is
        // not advanced a second time.
        pageHandler.removeMessages(MSG_DELAY_PAGE_DOWN)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The title changes only near rest: position 2 at offset 0.02 shows "3 / n", and at offset
        // 0.97 it shows "4 / n". Offsets between 0.05 and 0.95 leave it unchanged.
        if (positionOffset >= 0 && positionOffset < 0.05) {
            toolbar?.setToolbarTitle("${position + 1} / $practiceCount")
        } else if (positionOffset > 0.95) {
            toolbar?.setToolbarTitle("${position + 2} / $practiceCount")
        }
    }

    override fun onPageSelected(position: Int) {
        currentIndex = position

        // 切换到下一题时，清除自动下一题的事件
        pageHandler.removeMessages(MSG_DELAY_PAGE_DOWN)

        // questionStatus is captured when a page is selected, so later tracking events report the
        // status the item had on arrival.
        practice.items.getOrNull(currentIndex)?.let {
            questionStatus = it.getItemStatus()
        }

        // 关闭提示
        findViewById<RoundConstraintLayout>(R.id.cl_do_practice_prompt).visibility = View.GONE

        logDetailEvent()
    }

    override fun getPageInfo(): PageInfo? {
        // Built once and cached, so isPracticeMode and practice must be set before the first call.
        if (curPageInfo == null) {
            val pageName = if (isPracticeMode) {
                "question_practice"
            } else {
                "question_correct"
            }
            val pageInfo = PageInfo.create(pageName)
            val params = pageInfo.params
            params.putPractice(practice)
            params.put("question_scene", getQuestionScene())
            curPageInfo = pageInfo
        }
        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Adds the current item's fields to every tracked event. correct_result is read when the
        // event is sent, while question_status keeps the value from page selection, so the two can
        // differ after a mark.
        val item = practice.items.getOrNull(currentIndex)
        item?.let {
            event.params.putPracticeItem(it)
            event.params.put("correct_result", it.getItemStatus())
        }
        event.params.put("question_order", "${currentIndex + 1}/$practiceCount")
        event.params.put("question_status", questionStatus)

        if (practice.isSelectedPractice()) {
            event.params.put("recommend_type", "no_type")
        }
    }

    private fun logQuestionCorrect() {
        EventLogger.log(this, Event.create("question_correct"))
    }

    private fun getQuestionScene(): String {
        return if (isPracticeMode) {
            "practice"
        } else {
            "correct"
        }
    }

    private fun logDetailEvent() {
        log("question_detail", this, "homework_id" to getFromPageInfo()?.extras?.get("homework_id")?.toString())
    }

    // 详情
    override fun getLayoutId(): Int = R.layout.practicerecommend_activity_exercise_detail_card

    companion object {
        /**
         * Only a message code for pageHandler; it matters only that it is unique among the
         * messages this handler receives.
         */
        private const val MSG_DELAY_PAGE_DOWN = 96

        /**
         * Used only for the nested instance from goNextOrSubmit, and onActivityResult matches
         * results against it.
         */
        private const val REQUEST_CODE_RETAIL = 1023

        // 大图入口
        fun launch(activity: Activity, isPracticeMode: Boolean, practice: Practice, requestCode: Int, defaultIndex: Int) {
            // Writes the three extras that initData reads; the caller receives the status map in
            // onActivityResult under the given request code.
            val intent = Intent(activity, PracticeDetailCardActivity::class.java)
            intent.putExtra("extra_type", isPracticeMode)
            intent.putExtra("extra_index", defaultIndex)
            intent.putExtra("extra_practice", practice)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
