/*
 * Either generates a new practice from a serialized generator or loads an existing practice by id,
 * shows a loading or generating view while the presenter works, then sends the user to a matching
 * practice screen and closes itself. The Launcher functions pack the choice into Intent extras.
 * initData reads them into fields, initViews inflates one of two view stubs based on
 * isNewPractice, and fetchData asks the presenter to generate or fetch. The presenter reports back
 * through showPractice, showEmpty, showError and the showRetry hooks. The stored practice then
 * drives routing in showRetryContent and the result set in finish, while tracking data collects in
 * the page info built by getPageInfo.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.h.model_practice.proto.Model_Practice.Practice
import com.welsato.h.practice.proto.PB_Practice.GenPracticeReq
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.practicerecommend.GenerateCountListener
import com.welsato.parent.module.practicerecommend.isCustomizedPractice
import com.welsato.parent.module.practicerecommend.isFinished
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.oralcalculation.NewOralCalculationResultActivity
import com.welsato.parent.module.practicerecommend.oralcalculation.OralCalculationPracticeActivity
import com.welsato.parent.module.practicerecommend.practicelist.PracticeListNewActivity
import com.welsato.parent.module.practicerecommend.practicelist.generator.HomeworkPracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.PracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.SyncPracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.WeekReportPracticeGenerator
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordListFragment

import io.reactivex.Emitter

import java.io.Serializable

/**
 * 根据生成参数生成练习，或根据id加载已有练习
 */
class LoadPracticeActivity :
    BaseMVPParentActivity<LoadPracticeView, LoadPracticePresenter>(),
    View.OnClickListener, LoadPracticeView {
    /**
     * True means the practice is built by the generator, false means it is fetched by practiceId;
     * initData defaults it to true when the extra is absent.
     */
    private var isNewPractice = false
    private var isOnlinePractice = false
    /**
     * Must be non-null whenever isNewPractice is true, because fetchData dereferences it with !!;
     * openPracticeById does not set it.
     */
    private var generator: PracticeGenerator? = null
    /**
     * Stays 0 when the extra is absent, which only matters in the load-by-id path.
     */
    private var practiceId: Long = 0
    /**
     * Comes from a binder extra, and none of the Launcher functions put that binder, so it is null
     * for launches made through them.
     */
    private var generateCountListener: GenerateCountListener? = null
    /**
     * Only assigned in the load-by-id branch of initViews; the generate branch uses the
     * cl_generate_practice layout instead.
     */
    private var loadingView: View? = null
    /**
     * Set in showPractice; while it stays null, showRetryContent opens nothing and finish sets no
     * result.
     */
    private var practice: Practice? = null
    private var isHomeworkGenerate = false //是否是作业跳转过来的
    private var isSyncPractice = false
    /**
     * When null or empty, getPageInfo adds no source fields and logGenerateClick logs nothing.
     */
    private var trackSource: String? = null

    companion object Launcher {
        private const val EXTRA_TRACK_SOURCE = "extra_track_source"
        private const val EXTRA_NEW_PRACTICE = "extra_new_practice"
        private const val EXTRA_ONLINE_PRACTICE = "extra_online_practice"
        private const val EXTRA_GENERATE_PARAMETER = "extra_generate_parameter"
        private const val EXTRA_PRACTICE_ID = "extra_practice_id"
        private const val EXTRA_GENERATE_COUNT_INTERFACE = "extra_generate_count_interface"
        private const val EXTRA_HOMEWORK_GENERATE = "extra_homework_generate"
        private const val EXTRA_NEW_SYNC_PRACTICE = "extra_nwe_sync_practice"
        private const val EXTRA_NEW_SYNC_PRACTICE_TITLE = "extra_nwe_sync_practice_title"
        private const val EXTRA_GRADE = "extra_grade"
        private const val KEY_EXERCISE_TYPE = "exercise_type"
        private const val KEY_EXERCISE_ID = "exercise_id"

        /**
         * 根据id加载练习
         */
        fun openPracticeById(activity: Activity, practiceId: Long, requestCode: Int) {
            // Started for a result, so the caller receives the "updatedPractice" extra that finish
            // attaches once a practice has loaded.
            val intent = Intent(activity, LoadPracticeActivity::class.java).apply {
                putExtra(EXTRA_NEW_PRACTICE, false)
                putExtra(EXTRA_PRACTICE_ID, practiceId)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * 生成同步练习
         */
        fun openSyncPractice(activity: Activity, genPracticeReq: GenPracticeReq, online: Boolean, title: String?, grade: Int, trackSource: String = "") {
            // Uses startActivity, so the result set in finish is not delivered back to the caller.
            val intent = Intent(activity, LoadPracticeActivity::class.java).apply {
                putExtra(EXTRA_NEW_PRACTICE, true)
                // The cast selects the Serializable overload of putExtra; initData reads it back
                // with a safe cast to PracticeGenerator.
                putExtra(EXTRA_GENERATE_PARAMETER, SyncPracticeGenerator(genPracticeReq) as Serializable)
                putExtra(EXTRA_ONLINE_PRACTICE, online)
                putExtra(EXTRA_NEW_SYNC_PRACTICE, true)
                putExtra(EXTRA_NEW_SYNC_PRACTICE_TITLE, title)
                putExtra(EXTRA_TRACK_SOURCE, trackSource)
                // Read back with a default of -1 wherever the grade is passed on.
                putExtra(EXTRA_GRADE, grade)
            }
            activity.startActivity(intent)
        }

        /**
         * 生成周报练习
         */
        fun openWeekReport(activity: Activity, id: Long, requestCode: Int = -1) {
            // With the default requestCode of -1, startActivityForResult delivers no result, which
            // behaves like a plain start.
            val intent = Intent(activity, LoadPracticeActivity::class.java).apply {
                putExtra(EXTRA_NEW_PRACTICE, true)
                putExtra(EXTRA_GENERATE_PARAMETER, WeekReportPracticeGenerator(id) as Serializable)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Marks the launch as homework-generated and fixes the track source to "homework_check",
         * which turns on the homework branch in showRetryContent.
         */
        fun openHomeworkGenerate(activity: Activity, id: Long) {
            val intent = Intent(activity, LoadPracticeActivity::class.java).apply {
                putExtra(EXTRA_NEW_PRACTICE, true)
                putExtra(EXTRA_GENERATE_PARAMETER, HomeworkPracticeGenerator(id) as Serializable)
                putExtra(EXTRA_HOMEWORK_GENERATE, true) //作业跳转过来
                putExtra(EXTRA_TRACK_SOURCE, "homework_check")
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreatePresenter() = newPresenter()

    fun newPresenter(): LoadPracticePresenter {
        return LoadPracticePresenter()
    }

    override fun initData() {
        trackSource = intent.getStringExtra(EXTRA_TRACK_SOURCE)
        isNewPractice = intent.getBooleanExtra(EXTRA_NEW_PRACTICE, true)
        isOnlinePractice = intent.getBooleanExtra(EXTRA_ONLINE_PRACTICE, false)
        // Yields null when the extra is missing or of another type, and for a new practice that
        // makes fetchData throw at the !!.
        generator = intent.getSerializableExtra(EXTRA_GENERATE_PARAMETER) as? PracticeGenerator
        practiceId = intent.getLongExtra(EXTRA_PRACTICE_ID, 0)
        // The binder is turned into a GenerateCountListener proxy through its AIDL Stub.
        intent.extras?.getBinder(EXTRA_GENERATE_COUNT_INTERFACE)?.let {
            generateCountListener = GenerateCountListener.Stub.asInterface(it)
        }

        isHomeworkGenerate = intent.getBooleanExtra(EXTRA_HOMEWORK_GENERATE, false)
        isSyncPractice = intent.getBooleanExtra(EXTRA_NEW_SYNC_PRACTICE, false)
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Each path inflates only its own stub, so only the views from that stub can be looked up
        // later.
        if (isNewPractice) {
            // 进度 gif
            findViewById<ViewStub>(R.id.view_stub_generate_practice_gif_load).inflate()
            // Both buttons reach onClick through this wrapper rather than through this activity
            // directly.
            val clickListener = AntiShakeClickListener(this)
            clickListeners(clickListener,
                    findViewById<FlatButton>(R.id.fb_start_correct),
                    findViewById<FlatButton>(R.id.fb_start_selected_practice))
        } else {
            findViewById<ViewStub>(R.id.view_stub_loading_load).inflate()
            loadingView = findViewById(R.id.fl_loading)
        }
    }

    override fun fetchData() {
        // The loading state is shown before the request starts, so the presenter callbacks always
        // replace it.
        showRetryLoading()
        if (isNewPractice) {
            presenter.generateNewPractice(generator!!)
        } else {
            presenter.getPractice(practiceId)
        }
    }

    override fun getLayoutId() = R.layout.practicerecommend_activity_load_practice

    override fun obtainLoadTargetView(): View? {
        return findViewById<LinearLayout>(R.id.ll_practice_container_load)
    }

    override fun onReload() {
        // The toolbar is hidden while retrying; the error and empty hooks make it visible again.
        toolbar?.visibility = View.GONE
        fetchData()
    }

    override fun showRetryContent() {
        super.showRetryContent()
        // Routing: sync and online opens OnlinePracticeActivity by id; sync and offline opens the
        // calculation page with the passed title; other online practices open the online list;
        // homework launches branch on mode; everything else opens the offline list.
        practice?.let { it ->
            if (isSyncPractice) {
                if (isOnlinePractice) {
                    OnlinePracticeActivity.startWithId(this, it.id, lmGrade = intent.getIntExtra(EXTRA_GRADE, -1))
                } else {
                    openPracticePage(it, intent.getStringExtra(EXTRA_NEW_SYNC_PRACTICE_TITLE), intent.getIntExtra(EXTRA_GRADE, -1), true)
                }
            } else {
                if (isOnlinePractice) {
                    PracticeListNewActivity.startOnlinePractice(this, it, generator, isNewPractice, gradeId = intent.getIntExtra(EXTRA_GRADE, -1))
                } else if (isHomeworkGenerate) {
                    val curPageInfo: PageInfo?
                    var exerciseType: String
                    // The existing comment marks mode 1 as calculation questions, which open the
                    // calculation page instead of the offline list.
                    if (it.mode == 1) {
                        //打开计算题
                        openPracticePage(it, null, -1, false)
                        exerciseType = "homework_check_calculate"
                    } else {
                        PracticeListNewActivity.startOfflinePractice(this, it, generator, isNewPractice)
                        exerciseType = "homework_check_exercise"
                    }
                    // The exercise type is written into both extras and params before
                    // logLoadingTrack, so that event carries it.
                    curPageInfo = this.curPageInfo
                    if (curPageInfo != null) {
                        curPageInfo.extras.put(KEY_EXERCISE_TYPE, exerciseType)
                        curPageInfo.params.put(KEY_EXERCISE_TYPE, exerciseType)
                    }
                    logLoadingTrack(it)
                } else {
                    PracticeListNewActivity.startOfflinePractice(this, it, generator, isNewPractice)
                }
            }
            // Logged for every routed practice, but logGenerateClick returns early unless a track
            // source was passed.
            logGenerateClick(it.id.toString(), it.name, it.grade)
        }
        // Runs even when no practice was stored, so this screen always closes here.
        finish()
    }

    private fun logLoadingTrack(practice: Practice) {
        // True only for an offline homework practice in mode 1, e.g. mode 1 and finished gives
        // "result_page", mode 1 and unfinished gives "practice_start", and any other mode gives
        // "other".
        val calculate = !isOnlinePractice && (isHomeworkGenerate && practice.mode == 1)
        val targetPage = if (calculate) {
            if (practice.isFinished()) "result_page" else "practice_start"
        } else {
            "other"
        }
        // homework_id is read from the previous page's extras and may be null.
        log("homework_practice_loading", this,
                "is_calculate_online_answer" to if (calculate) "yes" else "no",
                "to_which_page" to targetPage,
                "homework_id" to fromPageInfo?.extras?.get("homework_id")?.toString()
        )
    }

    private fun openPracticePage(practice: Practice, practiceTitle: String?, grade: Int, isSyncPractice: Boolean) {
        //埋点
        curPageInfo?.extras?.put(KEY_EXERCISE_ID, practice.id.toString())

        // A passed title wins over the practice name; the homework path passes null, so it always
        // uses the name.
        val title = practiceTitle ?: practice.name

        // A finished practice goes straight to the result screen with its evaluation; an
        // unfinished one opens the answering screen.
        if (practice.isFinished()) {
            NewOralCalculationResultActivity.startFromPracticeItems(this, practice.spendTime, practice.id, practice.items, practice.recommendInfo,
                    practice.evaluate, title, grade, isSyncPractice)
        } else {
            OralCalculationPracticeActivity.launch(this, practice.spendTime, practice.id, practice.items, title, grade, isSyncPractice)
        }
    }


    /**
     * 显示加载中状态
     */
    override fun showRetryLoading(msg: String) {
        // Puts the base layout in its content state, then swaps the practice container for this
        // activity's own loading view.
        super.showRetryContent()
        // INVISIBLE hides the container but still keeps its space in the layout, unlike GONE.
        setLoadingVisibility(View.INVISIBLE, View.VISIBLE)
        if (isNewPractice) {
            showGeneratingGif()
        }
    }

    override fun showRetryError(errorMsg: String) {
        // The container is restored and the loading view removed before the base class shows its
        // error state.
        setLoadingVisibility(View.VISIBLE, View.GONE)
        super.showRetryError(errorMsg)
        toolbar?.visibility = View.VISIBLE
        // Passing a null reason makes logQuestionStatus report "other" as the cause.
        logQuestionStatus(false, null)
    }

    override fun showRetryNetError(errorMsg: String) {
        setLoadingVisibility(View.VISIBLE, View.GONE)
        super.showRetryNetError(errorMsg)
        toolbar?.visibility = View.VISIBLE
        logQuestionStatus(false, null)
    }

    override fun showRetryEmpty(msg: String) {
        super.showRetryEmpty(msg)
        toolbar?.visibility = View.VISIBLE
    }

    /**
     * 设置进度条可见性
     */
    private fun setLoadingVisibility(contentVisibility: Int, loadingVisibility: Int) {
        if (isNewPractice) {
            // Looked up as nullable because this layout exists only after the generate stub has
            // been inflated.
            findViewById<ConstraintLayout?>(R.id.cl_generate_practice)?.visibility = loadingVisibility
        } else {
            loadingView?.visibility = loadingVisibility
        }
        // This is the same container returned by obtainLoadTargetView.
        findViewById<LinearLayout>(R.id.ll_practice_container_load).visibility = contentVisibility
    }

    /**
     * 显示生成中的进度动画
     */
    private fun showGeneratingGif() {
        // Passing the old controller lets Fresco reuse it when the view is assigned again.
        findViewById<SimpleDraweeView>(R.id.sdv_gif).controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(R.drawable.practicerecommend_gif_generating))
                .setOldController(findViewById<SimpleDraweeView>(R.id.sdv_gif).controller)
                .setAutoPlayAnimations(true)
                .build()

        // Priority is sync practice first, then generation from wrong questions, then the default
        // selection hint.
        val hintText = if (isSyncPractice) {
            R.string.practicerecommend_generate_practices
        } else if (generator?.isGenerateByWrong == true) {
            R.string.practicerecommend_analyzing_wrong_question
        } else {
            R.string.practicerecommend_analyzing_generating_selection_practice
        }
        findViewById<TextView>(R.id.tv_loading_hint).setText(hintText)
    }

    /**
     * 试卷加载完成后调用
     */
    override fun showPractice(practice: Practice, emitter: Emitter<Int>) {
        // Stored before the emitter is signalled, so anything reacting to completion already sees
        // this practice.
        this.practice = practice
        // Emits a single value and completes; the subscriber on the presenter side decides what
        // happens next.
        emitter.onNext(1)
        emitter.onComplete()

        // A practice with an empty item list is logged as having no questions, with reason
        // "other".
        logQuestionStatus(practice.items.isNotEmpty(), null)
    }

    /**
     * 没有题目了
     */
    override fun showEmpty() {
        // Only the hint text changes; the generating view stays on screen and the activity does
        // not finish.
        val hintText = if (isSyncPractice) {
            R.string.practicerecommend_no_more_practice
        } else {
            R.string.practicerecommend_no_similar_mistake
        }
        findViewById<TextView>(R.id.tv_loading_hint).setText(hintText)
        logQuestionStatus(false, "lack_question")
    }

    /**
     * 生成的题目达到上限
     */
    override fun showError() {
        findViewById<TextView>(R.id.tv_loading_hint).setText(R.string.practicerecommend_cannot_generate_selected_practice)
        // Shows group_fb after switching the hint to the over-limit message.
        findViewById<Group>(R.id.group_fb).visibility = View.VISIBLE
        logQuestionStatus(false, "exceed_limit")
    }

    /**
     * 关闭当前页面并打开同步练习页面
     */
    override fun openSyncPracticePage() {
        // Guards against calling finish twice; finish still attaches the practice result if one is
        // stored.
        if (!isFinishing) {
            finish()
        }
        load(IFlutterService::class.java).toNewMathSyncPracticePage(this)
    }

    override fun hidePracticeLoading() {
        setLoadingVisibility(View.VISIBLE, View.GONE)
    }

    override fun setSlideBackEnabled(enabled: Boolean) {
        setSlideable(enabled)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_start_correct -> {
                // The next screen is started and the listener notified before this activity
                // finishes.
                openRecordList()
                generateCountListener?.onClose()
                finish()
            }
            R.id.fb_start_selected_practice -> {
                load(IFlutterService::class.java).toNewMathSyncPracticePage(this)
                generateCountListener?.onClose()
                finish()
            }
        }
    }

    private fun openRecordList() {
        if (practice != null) {
            // isCustomizedPractice picks between the custom and selection record lists; with no
            // practice the list opens with its default type.
            val recordType = if (practice!!.isCustomizedPractice()) {
                RecordListFragment.RecordType.CUSTOM
            } else {
                RecordListFragment.RecordType.SELECTION
            }
            RecordActivity.start(this, recordType)
        } else {
            RecordActivity.start(this)
        }
    }

    override fun finish() {
        // Without a stored practice no result is set, so the caller gets the default cancelled
        // result.
        practice?.let {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("updatedPractice", it as Serializable)
            })
        }
        super.finish()
    }

    /**
     * 记录题目列表的生成状态埋点
     *
     * @param hasQuestion 是否有题目
     * @param reason 没有题目的原因
     */
    private fun logQuestionStatus(hasQuestion: Boolean, reason: String?) {
        // "has_question" appears twice with opposite null values; e.g. hasQuestion false and
        // reason null gives has_question "no" and no_question_reason "other".
        log("question_list_status", this,
                "has_question" to if (hasQuestion) "yes" else null,
                "no_question_reason" to if (!hasQuestion) (reason ?: "other") else null,
                "has_question" to if (!hasQuestion) "no" else null
        )
    }

    override fun getPageInfo(): PageInfo? {
        // Built only once; later calls reuse the same instance, and other methods write tracking
        // fields into it.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("practice_test_loading")
            pageInfo.extras.putAllWithReplace(fromPageInfo?.extras)
            // Params are filled from the previous page's extras, the same source used for extras.
            pageInfo.params.putAllWithReplace(fromPageInfo?.extras)
            // When the previous page had no homework id, both maps get "0".
            if (fromPageInfo?.extras?.get("homework_id") == null) {
                pageInfo.addParams("homework_id", "0")
                pageInfo.extras.put("homework_id", "0") //没有作业id时默认为0
            }
            curPageInfo = pageInfo
        }
        // The source is written again on every call, not only when the page info is first created.
        if (!trackSource.isNullOrEmpty()) {
            curPageInfo?.run {
                extras.put("source", trackSource)
                params.put("source", trackSource)
            }
        }
        return curPageInfo
    }

    /**
     * 点击了生成
     */
    private fun logGenerateClick(exerciseId: String, section: String, grade: Int) {
        if (trackSource.isNullOrEmpty()) {
            return
        }
        //填充一遍年级
        curPageInfo?.let {
            val g = GradeUtil.getGradeName(grade)
            // Grade is filled only when absent, so a value inherited from the previous page is
            // kept.
            if (!it.params.has("grade")) {
                it.params.put("grade", g)
            }
            if (!it.extras.has("grade")) {
                it.extras.put("grade", g)
            }
        }

        log("practice_generate_click", this, "exercise_id" to exerciseId, "section" to section)
    }

}
