/*
 * Shows one practice as a list rendered in an embedded web page, with a bottom bar whose actions
 * depend on whether the screen was opened for online or offline use. The Launcher methods put the
 * practice, mode flags, optional generator and grade into the Intent. initData reads them into
 * fields that initViews then uses to bind the web view, inflate one of two bottom bars and push
 * the practice to the page over the JS bridge. Taps on list items come back through onResult and
 * open the detail card with request code 1023. An OK result from that card is merged into the item
 * statuses and the list is re-rendered. The practice id and finished flag are saved in PracticeSp
 * and read back to choose between the report and starting the online practice.
 */
package com.welsato.parent.module.practicerecommend.practicelist

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.RadioButton

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.PracticeSp
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewEnv
import com.welsato.parent.module.basebiz.webview.WebViewSync
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.basebiz.webview.bridge.H5Page
import com.welsato.parent.module.basebiz.webview.bridge.JsBridgeCallback
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.practicerecommend.GenerateCountListener
import com.welsato.parent.module.practicerecommend.generateJsBridgeModel
import com.welsato.parent.module.practicerecommend.isCustomizedPractice
import com.welsato.parent.module.practicerecommend.isFinished
import com.welsato.parent.module.practicerecommend.isRightOrWrongStatus
import com.welsato.parent.module.practicerecommend.isSelectedPractice
import com.welsato.parent.module.practicerecommend.putPractice
import com.welsato.parent.module.practicerecommend.putPracticeItem
import com.welsato.parent.module.practicerecommend.detailcard.PracticeDetailCardActivity
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.onlinereport.NewOnlinePracticeReportActivity
import com.welsato.parent.module.practicerecommend.practicelist.generator.PracticeGenerator
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordListFragment
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService

import java.util.HashMap

import org.json.JSONArray

/**
 * 练习列表
 */
class PracticeListNewActivity : BaseParentActivity(), View.OnClickListener, WebViewClientListener, JsBridgeCallback {

    /**
     * Read from the Intent with a default of true; in this class it only decides whether the
     * record menu opens the record list or simply goes back.
     */
    private var newPractice = false

    /**
     * Selects which bottom bar is inflated, and when true makes onResult ignore every page event.
     */
    private var onlinePractice = false

    /**
     * Optional; its scene is passed into the bridge model, and when there is no practice, its
     * isGenerateByWrong flag picks the exercise_type for page tracking.
     */
    private var generator: PracticeGenerator? = null

    /**
     * The practice being shown; applyMarkStatus changes its item statuses in place before
     * re-rendering.
     */
    private var practice: Model_Practice.Practice? = null

    /**
     * Assigned in bindWebView, which must run before showPractice or applyMarkStatus touch it.
     */
    private lateinit var webView: HWebView

    /**
     * Built from a binder in the extras under extra_generate_count_interface; stays null when that
     * binder is absent.
     */
    private var countInterface: GenerateCountListener? = null

    /**
     * Starts empty and is filled by showPractice; getNavigationBarTitle returns it and updateTitle
     * pushes it to the toolbar.
     */
    private var navigationTitle = ""

    /**
     * These overrides only forward to the interfaces' default implementations, naming the
     * interface explicitly in each super call.
     */
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        super<WebViewClientListener>.onReceivedHttpError(view, request, response)
    }

    override fun onArrayResult(checkKey: String, elements: JSONArray) {
        super<JsBridgeCallback>.onArrayResult(checkKey, elements)
    }

    override fun onPageLoaded() {
        super<JsBridgeCallback>.onPageLoaded()
    }

    override fun onPageLoadError() {
        super<JsBridgeCallback>.onPageLoadError()
    }

    override fun getNavigationBarTitle() = navigationTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is suppressed only when both flags are false; the check runs after
        // super.onCreate, so it sees whatever initData has stored by then.
        if (!newPractice && !onlinePractice) {
            overridePendingTransition(0, 0)
        }
    }

    override fun initData() {
        newPractice = intent.getBooleanExtra("extra_new_practice", true)
        onlinePractice = intent.getBooleanExtra("extra_online_practice", false)
        generator = intent.getSerializableExtra("extra_generate_parameter") as? PracticeGenerator
        intent.extras?.apply {
            getBinder("extra_generate_count_interface")?.let {
                countInterface = GenerateCountListener.Stub.asInterface(it)
            }
        }

        // This is a plain cast, so a missing or differently typed extra throws here; both Launcher
        // methods always set EXTRA_PRACTICE.
        practice = intent.getSerializableExtra("EXTRA_PRACTICE") as Model_Practice.Practice
        // Stores this practice's id and finished flag, which isOnlineSubmitted later compares
        // against.
        practice?.let { persistPractice(it) }
    }
    override fun initViews() {
        super.initViews()

        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // Must come before showPractice, which posts through the lateinit webView.
        bindWebView()

        // Only one stub is inflated, so the button ids are looked up after inflation and exist
        // only for the chosen mode.
        if (onlinePractice) {
            findViewById<ViewStub>(R.id.view_stub_online_bottom).inflate()
            clickListeners(AntiShakeClickListener(this),
                    findViewById<FlatButton>(R.id.fb_begin_online),
                    findViewById<RadioButton>(R.id.rb_print_online))
        } else {
            findViewById<ViewStub>(R.id.view_stub_offline_bottom).inflate()
            clickListeners(AntiShakeClickListener(this),
                    findViewById<RadioButton>(R.id.rb_print),
                    findViewById<RadioButton>(R.id.rb_online),
                    findViewById<RadioButton>(R.id.rb_correct))
        }

        practice?.let { showPractice(it) }
        // Runs after showPractice because that call is what sets navigationTitle.
        updateTitle()
    }

    override fun initMenu() {
        toolbar?.addMenuItem(R.id.practicerecommend_menu_record, R.drawable.practicerecommend_menu_record_black)
        toolbar?.showMenu(R.id.practicerecommend_menu_record, true)
    }

    private fun updateTitle() {
        toolbar?.setToolbarTitle(navigationTitle)
    }

    private fun bindWebView() {
        // Throws if the holder has no web view, since every later bridge call depends on it.
        webView = findViewById<HScrollWebViewHolder>(R.id.web_holder_practice_list).webView ?: throw NullPointerException()
        // Registers this activity so that page events reach onResult.
        webView.bridgeMethod.setJsBridgeCallback(this)
    }

    private fun showPractice(practice: Model_Practice.Practice) {
        this.practice = practice
        // Sends the practice, converted with the generator's scene, to the ExerciseList page under
        // "card.render"; applyMarkStatus repeats this exact call to refresh the list.
        webView.bridgeMethod.postData(H5Page.ExerciseList, practice.generateJsBridgeModel(generator?.scene()), true, "card.render", false)
        // A blank name such as "  " becomes null through ifBlank, so the custom-practice string is
        // used instead.
        navigationTitle = practice.name.ifBlank { null } ?: getString(R.string.practicerecommend_custom_practice)
        // No reason is passed here, so a practice without items is logged with the reason "other".
        logQuestionStatus(practice.items.isNotEmpty())
        logQuestionList()
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        when (v.id) {
            // Both detail-card buttons use request code 1023 and start at index 0; their results
            // come back to onActivityResult.
            R.id.rb_online -> practice?.let { PracticeDetailCardActivity.launch(this, true, it, 1023, 0) }
            R.id.rb_correct -> practice?.let { PracticeDetailCardActivity.launch(this, false, it, 1023, 0) }
            R.id.rb_print, R.id.rb_print_online -> practice?.let {
                load(IPrintPdfService::class.java).startPracticePrintUI(this, it.id)
            }
            R.id.fb_begin_online -> {
                practice?.let {
                    // A practice counts as submitted only if PracticeSp holds its id and the
                    // finished flag; that case opens the report, and any other case starts the
                    // online practice. The grade falls back to -1 when it was never passed.
                    if (it.isOnlineSubmitted) {
                        NewOnlinePracticeReportActivity.startById(
                            this, it.id, it.spendTime,
                            intent.getIntExtra("extra_grade", -1)
                        )
                    } else {
                        OnlinePracticeActivity.startWithId(
                            this, it.id,
                            lmGrade = intent.getIntExtra("extra_grade", -1)
                        )
                    }
                }
                // Closes this screen after the tap even when there is no practice and nothing was
                // launched.
                onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.practicerecommend_menu_record) {
            onRecordMenuClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onRecordMenuClick() {
        if (newPractice) {
            openRecordList()
        } else {
            onBackPressed()
        }
    }

    private fun openRecordList() {
        practice?.let {
            // Customized practices open the CUSTOM record list and others open SELECTION; with no
            // practice, the list opens without a type.
            RecordActivity.start(this, if (it.isCustomizedPractice()) RecordListFragment.RecordType.CUSTOM else RecordListFragment.RecordType.SELECTION)
        } ?: RecordActivity.start(this)
    }

    override fun onResult(type: String, data: String) {
        if (onlinePractice) return

        when (type) {
            "click_exercise_list_item" -> {
                // Drops the tap when AntiShakeClickListener.isValidClick() returns false.
                if (!AntiShakeClickListener.isValidClick()) return
                // The page sends the item index as text. For example, "2" opens item 2, while
                // non-numeric or out-of-range values are ignored through toIntOrNull and
                // getOrNull.
                data?.toIntOrNull()?.let { index ->
                    practice?.items?.getOrNull(index)?.apply {
                        logQuestionClick(this)
                        // Inside apply, this is the item, so the activity is referenced as
                        // this@PracticeListNewActivity. Items already marked right or wrong open
                        // with false, like the correct button, and others open with true.
                        if (isRightOrWrongStatus()) {
                            PracticeDetailCardActivity.launch(this@PracticeListNewActivity, false, practice
                                ?: throw NullPointerException(), 1023, defaultIndex = index )
                        } else {
                            PracticeDetailCardActivity.launch(this@PracticeListNewActivity, true, practice
                                ?: throw NullPointerException(), 1023, defaultIndex = index )
                        }
                    }
                }
            }
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Ignores the flag and resyncs WebViewSync with the current WebViewEnv.
        WebViewSync.sync(WebViewEnv.current())
    }

    /**
     * Both error callbacks show the same load-failed-and-retry toast.
     */
    override fun onReceivedRequestError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        showToast(NCAppContext.getAppContext().getString(R.string.practicerecommend_load_failed_and_retry))
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        showToast(NCAppContext.getAppContext().getString(R.string.practicerecommend_load_failed_and_retry))
    }

    private fun persistPractice(practice: Model_Practice.Practice) {
        // Overwrites the previously stored code, so only one practice's id and flag are remembered
        // at a time.
        PracticeSp.setPracticeCode(practice.id)
        PracticeSp.setPracticeEnabled(practice.isFinished())
    }

    private val Model_Practice.Practice.isOnlineSubmitted: Boolean
        get() {
            // Because initData stores the displayed practice, the id check matches it unless
            // PracticeSp is changed after launch. In that case the result follows the finished
            // flag saved when the screen opened.
            return (PracticeSp.getPracticeCode() == id) && (PracticeSp.isPracticeEnabled())
        }

    /**
     * With hasQuestion true, has_question is "yes" and no reason is sent. With it false, the
     * reason defaults to "other" and has_question is "no".
     */
    private fun logQuestionStatus(hasQuestion: Boolean, noQuestionReason: String? = null) {
        "question_list_status".log(this,
            "has_question" to if (hasQuestion)"yes" else null,
            "no_question_reason" to if (hasQuestion)null else noQuestionReason ?: "other",
            "has_question" to if (hasQuestion)null else "no"
        )
    }

    /**
     * Both values are null when no practice is set.
     */
    private fun logQuestionList() {
        "question_list".log(this,
            "knowledge" to practice?.name,
            "exercise_id" to practice?.id
        )
    }

    private fun logQuestionClick(item: Model_Practice.PracticeItem) {
        Event.create("question_click")
            .apply {
                params.putPracticeItem(item)
            }
            .let { EventLogger.log(this, it) }
    }

    override fun getPageInfo(): PageInfo? {
        // Built once and cached in curPageInfo, so later changes to practice do not alter it.
        // Extras come from fromPageInfo through putAllIfNotExit.
        if (curPageInfo == null) {
            PageInfo.create("question_list")
                .apply {
                    extras.putAllIfNotExit(fromPageInfo?.extras)
                    curPageInfo = this
                }

            practice?.also {
                curPageInfo!!.params.putPractice(it)
            } ?: run {
                // Without a practice, a generator built from wrong answers gives
                // "custom_practice"; a null generator or any other case gives
                // "selected_general_exercise".
                curPageInfo!!.addParams(
                    "exercise_type",
                    if (generator?.isGenerateByWrong == true) "custom_practice" else "selected_general_exercise"
                )
            }
        }

        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Every event tracked on this page gets recommend_type "no_type" when the practice is a
        // selected practice.
        if (practice?.isSelectedPractice() == true) {
            event.params.put("recommend_type", "no_type")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 1023, a current practice and non-null data update
        // statuses.
        if (resultCode != Activity.RESULT_OK) return

        practice?.let { currentPractice ->
            if (requestCode == 1023) {
                data?.let { applyMarkStatus(it, practice = currentPractice) }
            }
        }
    }

    private fun applyMarkStatus(intent: Intent, practice: Model_Practice.Practice) {
        // The extra maps item id to status. Returns early when the extra is absent or not a
        // HashMap.
        val statusMap = intent.getSerializableExtra("extra_mark_status") as? HashMap<Long, Int>
            ?: return

        var isStatusChanged = false
        // Items missing from the map keep their status. For example, with the map {11 to 2}, item
        // 11 at status 1 becomes 2 and triggers a re-render, but if it is already 2 nothing is
        // posted.
        practice.items?.forEach { practiceItem ->
            statusMap[practiceItem.id]?.let {
                if (it != practiceItem.status) {
                    practiceItem.status = it
                    isStatusChanged = true
                }
            }
        }

        if (isStatusChanged) {
            webView.bridgeMethod.postData(H5Page.ExerciseList, practice.generateJsBridgeModel(generator?.scene()), true, "card.render", false)
        }
    }

    /**
     * Page start and finish events are not used.
     */
    override fun onPageFinished(view: WebView?, url: String?) = Unit
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = Unit

    override fun getLayoutId() = R.layout.practicerecommend_activity_exercise_list_new

    companion object Launcher {
        /**
         * Both starters use startActivityForResult. The default requestCode of -1 is negative, so
         * Android returns no result to the caller.
         */
        fun startOfflinePractice(
            activity: Activity,
            practice: Model_Practice.Practice,
            generator: PracticeGenerator? = null,
            newPractice: Boolean = true,
            requestCode: Int = -1
        ) {
            Intent(activity, PracticeListNewActivity::class.java)
                .putExtra("extra_new_practice", newPractice)
                .putExtra("extra_online_practice", false)
                .putExtra("EXTRA_PRACTICE", practice)
                .putExtra("extra_generate_parameter", generator)
                .apply { activity.startActivityForResult(this, requestCode) }
        }

        fun startOnlinePractice(
            activity: Activity,
            practice: Model_Practice.Practice,
            generator: PracticeGenerator? = null,
            newPractice: Boolean = true,
            requestCode: Int = -1,
            gradeId: Int
        ) {
            // Differs from the offline starter only by the online flag and the grade, which
            // fb_begin_online passes on.
            Intent(activity, PracticeListNewActivity::class.java)
                .putExtra("extra_new_practice", newPractice)
                .putExtra("extra_online_practice", true)
                .putExtra("EXTRA_PRACTICE", practice)
                .putExtra("extra_generate_parameter", generator)
                .putExtra("extra_grade", gradeId)
                .apply { activity.startActivityForResult(this, requestCode) }
        }
    }
}
