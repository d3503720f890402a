/*
 * Shows the corrected-homework result screen. Launch extras, or the ViewModel's copies after
 * recreation, fill the fields. A LampHomeWorkResult is taken from HomeworkResultCache or fetched
 * through the presenter, and each of its pages becomes a PageResultFragment in the vp_correction
 * pager. The drawing, audio, image-sticker and text-sticker tools call back into the activity,
 * which sends most actions to the fragment of the selected page through getCurrentPageFragment.
 * The header, toolbar, answer-setting and bottom controllers are built in initData around one
 * shared ViewModel. Later steps reach them through null-safe calls, so nothing happens if they are
 * missing. onDestroy releases the caches, the audio player, the subscription and the shared guide
 * queue.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.retroapplog.RetroAppLog
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchPerformanceReport
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.FrescoHelper
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.applog.HomeworkDetailLogService
import com.welsato.parent.module.audiorecorder.AudioRecorder
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.hutils.trace.HTracker
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.widget.CustomTabLayout
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.device.HomeworkDevicePage
import com.welsato.parent.module.homeworkdetail.device.HomeworkResultCache
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.bean.ScrollBounds
import com.welsato.parent.module.homeworkdetail.device.callback.BackInterceptor
import com.welsato.parent.module.homeworkdetail.device.callback.ResumeCallback
import com.welsato.parent.module.homeworkdetail.device.callback.SendResultCallback
import com.welsato.parent.module.homeworkdetail.device.correction.CorrectionStateHelper
import com.welsato.parent.module.homeworkdetail.device.correction.PageResultFragment
import com.welsato.parent.module.homeworkdetail.device.correctionv3.controller.AnswerSettingController
import com.welsato.parent.module.homeworkdetail.device.correctionv3.controller.CorrectionBottomController
import com.welsato.parent.module.homeworkdetail.device.correctionv3.controller.CorrectionHeaderController
import com.welsato.parent.module.homeworkdetail.device.correctionv3.controller.CorrectionToolbarController
import com.welsato.parent.module.homeworkdetail.device.correctionv3.guide.DemoGuideLayout
import com.welsato.parent.module.homeworkdetail.device.correctionv3.guide.GuideConfig
import com.welsato.parent.module.homeworkdetail.device.correctionv3.guide.GuideHelper
import com.welsato.parent.module.homeworkdetail.device.correctionv3.guide.SampleGuideTask
import com.welsato.parent.module.homeworkdetail.device.correctionv3.share.ShareFragment
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceRepository
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceV3ViewModel
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceViewModelFactory
import com.welsato.parent.module.homeworkdetail.device.helper.AudioPlayHelper
import com.welsato.parent.module.homeworkdetail.device.helper.DeviceResourceHelper
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.operation.HomeworkAudioFragment
import com.welsato.parent.module.homeworkdetail.device.operation.HomeworkDrawFragment
import com.welsato.parent.module.homeworkdetail.device.operation.HomeworkImageStickerFragment
import com.welsato.parent.module.homeworkdetail.device.operation.HomeworkTextStickerFragment
import com.welsato.parent.module.homeworkdetail.device.share.ShareCallback
import com.welsato.parent.module.homeworkdetail.device.guide.TaskQueue
import com.welsato.parent.module.homeworkdetail.device.tools.FastBlur
import com.welsato.parent.module.homeworkdetail.device.tools.HomeworkResultTools
import com.welsato.parent.module.homeworkdetail.device.util.HomeworkDeviceUtil
import com.welsato.parent.module.homeworkdetail.device.viewmodel.UserCreateTimeViewModel
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionSSViewPager
import com.welsato.parent.module.homeworkdetail.device.widget.SpreadPageView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerData
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.myhomework.api.MyHomeworkService
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerFragment
import io.reactivex.disposables.Disposable
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity implements the page, pager, background, fragment and sticker listener interfaces
 * itself, so every tool fragment and sticker panel reports straight to this one object instead of
 * through separate adapters.
 */
class CorrectionResultV3Activity : BaseMVPParentActivity<HomeworkDevicePage, CorrectionResultPresenter>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener, HomeworkDevicePage,
    PageResultFragment.AudioRecordListener, PageResultFragment.GraffitiListener, PageResultFragment.QuestionCardListener,
    ImageEditContract, HomeworkAudioFragment.HomeworkCallback, HomeworkDrawFragment.OnDrawBoardListener,
    HomeworkImageStickerFragment.ImageStickerCallBack, HomeworkTextStickerFragment.StickerTextCallBack, ShareCallback,
    StickerPanelView.StickerPanelListener, TextStickerPanelView.CardContainerListener {

    /**
     * Holds only the last value computed by getDisplayMode; nothing else writes it, so read it
     * through that method rather than directly.
     */
    private var displayMode: Int = 0
    /**
     * Set true by onAnswerJudged and reset to false by onAnswerIgnored; while true, the next
     * onAnswerIgnored call skips its answer_ignore log once, so a judged answer is not also
     * reported as ignored.
     */
    private var answerPending: Boolean = false
    /**
     * Set in initData and subtracted from the current time in onDestroy to get the stay duration
     * that is reported.
     */
    private var startTime: Long = 0
    /**
     * Once a login or logout has happened this stays true for the rest of the activity's life, so
     * every later reload goes through refetchHomework instead of fetchHomework.
     */
    private var loginChanged: Boolean = false
    private var popupWindow: PopupWindow? = null
    /**
     * Makes onGraffitiLoaded refresh the draw button state only on its first call, however many
     * pages report their graffiti afterwards.
     */
    private var hasRefreshedDraw: Boolean = false
    /**
     * Supplied by the presenter through onSubscribe and disposed in onDestroy; each new
     * subscription overwrites the reference, so only the latest one is disposed there.
     */
    private var disposable: Disposable? = null
    /**
     * Written only by setDrawMode; while true, onBackPressed cancels the edit instead of leaving
     * the screen.
     */
    private var photoDrawnMode = false

    /**
     * Gets the first chance at every back press; when its intercept() returns true, the activity
     * does nothing else for that press.
     */
    private var backInterceptor: BackInterceptor? = null

    /**
     * Makes the toolbar and guide setup in onPageResultShown run only once per activity instance,
     * even though that callback can fire many times.
     */
    private var shownGuide: Boolean = false
    /**
     * Obtained through ViewModelProvider in initData, or earlier in onCreate when state is being
     * restored, so the same retained instance is used in both places.
     */
    private var viewModel: HomeWorkDeviceV3ViewModel? = null
    private var headerController: CorrectionHeaderController? = null
    private var toolbarController: CorrectionToolbarController? = null
    private var answerSettingController: AnswerSettingController? = null
    private var bottomController: CorrectionBottomController? = null


    override fun onCreatePresenter(): CorrectionResultPresenter {
        return CorrectionResultPresenter()
    }

    /**
     * Assigned in initHomeworkPage; loadResult calls notifyDataSetChanged on it, and reading a
     * lateinit property before it is assigned throws, so results must not be loaded before
     * initViews has run.
     */
    lateinit var correctionPagerAdapter: CommonPagerAdapter

    lateinit var homeworkDrawAudioAdapter: CommonPagerAdapter

    /**
     * The ("2", "1") default is kept when HomeworkResultCache has no log data; its origin, source
     * and frontPage feed the stay-duration report and the answer logs.
     */
    private var logData: HomeworkLogData = HomeworkLogData("2", "1")
    private var selectedUris: List<String> = ArrayList()
    private var questionTitle: String = ""
    /**
     * Stays null until onHomeworkLoaded runs or the cache supplies a result; fetchData uses its
     * nullness to choose between a network fetch and rendering at once.
     */
    private var lampResult: LampHomeWorkResult? = null

    fun getLampResult(): LampHomeWorkResult? {
        return lampResult
    }

    /**
     * Read from the extra_video_style extra (0 when absent) and passed through loadResult to the
     * presenter when page fragments are created.
     */
    private var videoStyle: Int = 0
    /**
     * Set from outside through setMPanelBubble; shareResult removes this view from
     * fl_root_container before it opens the share dialog.
     */
    private var panelBubble: View? = null

    fun getMPanelBubble(): View? {
        return panelBubble
    }

    fun setMPanelBubble(panel: View?) {
        panelBubble = panel
    }

    /**
     * 0 when the extra is missing; it is used for every fetch, tracking call and share dialog on
     * this screen.
     */
    private var homeworkId: Long = 0L
    fun getHomeworkId(): Long {
        return homeworkId
    }

    /**
     * Read from the launch extra, but onHomeworkLoaded resets it to 0 when canLoadAsCreator
     * accepts the creator id, so the energy-history fetch after it receives 0.
     */
    private var createUserId: Long = 0L
    /**
     * Copied from searchResult.creatorId in onHomeworkLoaded and passed to the result-detail
     * tracking.
     */
    private var creatorId: Long = 0L

    fun getMCreateUserId(): Long {
        return createUserId
    }

    private var homeworkSample: Boolean = false
    /**
     * Built by OR-ing across pages in loadResult and never set back to false there, so once any
     * loaded page has items it stays true, even across reloads.
     */
    private var hasItemsOnPages = false
    private var cardScene: String = ""
    private var singlePhotoPath: String = ""

    fun getPageFragmentList(): ArrayList<PageResultFragment> {
        return pageFragments
    }

    /**
     * Handed to the pager adapter in initHomeworkPage; loadResult clears and refills this same
     * list and then notifies the adapter, and onDestroy clears it after detaching the adapter.
     */
    private val pageFragments: ArrayList<PageResultFragment> = ArrayList<PageResultFragment>()
    /**
     * Created once together with the activity; the getters below return this same instance to
     * controllers and helpers.
     */
    private val drawFragment: HomeworkDrawFragment = HomeworkDrawFragment()

    fun getDrawFragment(): HomeworkDrawFragment {
        return drawFragment
    }

    private val audioFragment: HomeworkAudioFragment = HomeworkAudioFragment()

    fun getAudioFragment(): HomeworkAudioFragment {
        return audioFragment
    }

    private val imageStickerFragment: HomeworkImageStickerFragment = HomeworkImageStickerFragment()

    fun getImageStickerFragment(): HomeworkImageStickerFragment {
        return imageStickerFragment
    }

    private val textStickerFragment: HomeworkTextStickerFragment = HomeworkTextStickerFragment()

    fun getTextStickerFragment(): HomeworkTextStickerFragment {
        return textStickerFragment
    }
    /**
     * Built lazily, and the four container views are looked up on first access, so it must not be
     * read before the layout is in place.
     */
    val mDemoGuideLayout: DemoGuideLayout by lazy {
        DemoGuideLayout(this, listOf<View>(
            findViewById(R.id.ll_send_result_container),
            findViewById(R.id.encourage_container),
            findViewById(R.id.mark_byhand_container),
            findViewById(R.id.callvideo_container)
        ), this)
    }
    fun getHomeworkSample(): Boolean {
        return homeworkSample
    }



    fun getQuestionTitle(): String {
        return questionTitle
    }

    fun setQuestionTitle(questionTitle: String) {
        this.questionTitle = questionTitle
    }

    /**
     * Written only by applyScale with the current index and created values from onHomeworkLoaded;
     * for sample homework it keeps its initial (0, 0).
     */
    private val scrollBounds: ScrollBounds = ScrollBounds(0, 0)
    private var energyHistory: EnergyHistoryData = EnergyHistoryData()
    /**
     * Constructed directly rather than through ViewModelProvider, so it is not retained when the
     * activity is recreated.
     */
    private val userCreateTimeVm: UserCreateTimeViewModel = UserCreateTimeViewModel()

    companion object {
        // Lives in the companion object, so every instance of this activity shares one value.
        var pageScale: Float = 0.0f

        private var firstLaunch = true

        // Static, so queued guide tasks outlive a single activity instance; onDestroy calls
        // cancelAll so a destroyed screen's tasks do not run later.
        private val taskQueue: TaskQueue = TaskQueue()

        // Opens the screen for a result. extra_single_photo_path and extra_video_style are not set
        // here, so onCreate falls back to an empty path and style 0.
        fun start(
            homeworkLogData: HomeworkLogData,
            activity: Activity,
            homeworkId: Long,
            createUserId: Long,
            homeworkSample: Boolean,
            reqCode: Int
        ) {
            val intent = Intent(activity, CorrectionResultV3Activity::class.java)
            // The log data is put into the intent, but onCreate takes log data from
            // HomeworkResultCache and never reads this extra.
            intent.putExtra("extra_homework_log_data", homeworkLogData as Serializable)
            intent.putExtra("extra_homework_id", homeworkId)
            // The card scene is always "home_notice" when the screen is opened through this
            // method.
            intent.putExtra("extra_card_scene", "home_notice")
            intent.putExtra("extra_create_user_id", createUserId)
            intent.putExtra("extra_homework_sample", homeworkSample)
            activity.startActivityForResult(intent, reqCode)
        }
    }

    fun getEnergyHistory(): EnergyHistoryData {
        return energyHistory
    }

    val hasItems: Boolean
        get() {
            return hasItemsOnPages
        }

    private var autoCorrectionVisible: Boolean = true

    fun getAutoCorrectionVisible(): Boolean {
        return autoCorrectionVisible
    }

    fun setAutoCorrectionVisible(visible: Boolean) {
        this.autoCorrectionVisible = visible
    }

    private var autoCorrectState = ""

    fun getAutoCorrectState(): String {
        // Recomputed on every call. With no items on any page the result is "", otherwise "open"
        // or "close". For example, hasItemsOnPages = true and autoCorrectionVisible = false gives
        // "close".
        autoCorrectState = if (!hasItemsOnPages) {
            ""
        } else {
            if (autoCorrectionVisible) "open" else "close"
        }
        return autoCorrectState
    }

    private var answerSettingVisible: Boolean = true

    /**
     * Starts true, is cleared by every onPageSelected, and is set true again by
     * onAnswerCheck("2"); getPreviousMoveParam turns it into "2" or "1" for the logs.
     */
    private var previousMove: Boolean = true
    fun getAnswerSettingVisible(): Boolean {
        return answerSettingVisible
    }

    fun setAnswerSettingVisible(visible: Boolean) {
        this.answerSettingVisible = visible
    }

    fun getDisplayMode(): Int {
        // Hidden auto-correction wins over the answer setting. autoCorrectionVisible = false gives
        // 4 whatever answerSettingVisible is; visible auto-correction with hidden answer setting
        // gives 3; both visible gives 0.
        displayMode = if (!autoCorrectionVisible) 4 else if (!answerSettingVisible) 3 else 0
        return displayMode
    }

    /**
     * Returns null when the pager's current index is past the end of pageFragments, for example
     * before any result has loaded, which is why callers use ?. on it.
     */
    fun getCurrentPageFragment() = pageFragments.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)

    /**
     * Falls back to page 0 when the pager view cannot be found.
     */
    fun getCurrentPageIndex(): Int = findViewById<CorrectionSSViewPager>(R.id.vp_correction)?.currentItem ?: 0

    fun getPopup(): PopupWindow? {
        return this.popupWindow
    }

    fun setPopup(popup: PopupWindow?) {
        this.popupWindow = popup
    }

    fun getDisposable(): Disposable? =
        this.disposable

    public fun isPhotoDrawnMode(): Boolean {
        return this.photoDrawnMode
    }

    fun getSelectedUris(): List<String> {
        return this.selectedUris
    }

    public fun setBackInterceptor(backInterceptor: BackInterceptor?) {
        this.backInterceptor = backInterceptor
    }

    fun getUserCreateTimeViewModel(): UserCreateTimeViewModel {
        return this.userCreateTimeVm
    }

    public fun getViewModel() = viewModel

    public fun getHeaderController() = this.headerController

    public fun getToolbarController() = this.toolbarController

    /**
     * The fields are filled before super.onCreate, so anything the base class starts from inside
     * that call already sees the restored homework id, result and extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // On a fresh launch the values come from the intent; missing extras default to false, 0 or
        // an empty string.
        if (savedInstanceState == null) {
            intent.let {
                homeworkSample = it.getBooleanExtra("extra_homework_sample", false)
                homeworkId = it.getLongExtra("extra_homework_id", 0L)
                createUserId = it.getLongExtra("extra_create_user_id", 0L)
                // The log data and the lamp result come from the process-wide HomeworkResultCache
                // rather than from the intent.
                logData = HomeworkResultCache.getLogData()
                    ?: HomeworkLogData("2", "1")
                singlePhotoPath = it.getStringExtra("extra_single_photo_path").orEmpty()
                lampResult = HomeworkResultCache.getLampResult()
                videoStyle = it.getIntExtra("extra_video_style", 0)
                cardScene = it.getStringExtra("extra_card_scene").orEmpty()
            }
        } else {
            // On recreation, the ViewModel retained for this activity holds the values copied in
            // onSaveInstanceState; if that ViewModel is new, the fields get whatever it currently
            // holds.
            viewModel = ViewModelProvider(this, HomeWorkDeviceViewModelFactory(HomeWorkDeviceRepository())).get(HomeWorkDeviceV3ViewModel::class.java)
            viewModel?.let {
                homeworkSample = it.homeworkSample
                homeworkId = it.homeworkId
                createUserId = it.createUserId
                logData = it.logData
                singlePhotoPath = it.singlePhotoPath
                lampResult = it.lampResult
                videoStyle = it.videoStyle
                cardScene = it.cardScene
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The state is copied into the ViewModel, not into the Bundle. If initData has not created the
     * ViewModel yet, the null-safe calls save nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel?.homeworkSample = homeworkSample
        viewModel?.homeworkId = homeworkId
        viewModel?.createUserId = createUserId
        viewModel?.logData = logData
        viewModel?.singlePhotoPath = singlePhotoPath
        viewModel?.lampResult = lampResult
        viewModel?.videoStyle = videoStyle
        viewModel?.cardScene = cardScene
    }

    override fun initData() {
        startTime = System.currentTimeMillis()
        // Uses createUserId as read in onCreate, before onHomeworkLoaded may reset it to 0.
        presenter.loadCreateUserInfo(createUserId)
        val factory = HomeWorkDeviceViewModelFactory(HomeWorkDeviceRepository())
        viewModel = ViewModelProvider(this, factory).get(HomeWorkDeviceV3ViewModel::class.java)
        // All four controllers share one ViewModel instance, so state one of them writes there is
        // visible to the others.
        headerController = CorrectionHeaderController(this, viewModel!!)
        toolbarController = CorrectionToolbarController(this, viewModel!!)
        answerSettingController = AnswerSettingController(this, viewModel!!)
        bottomController = CorrectionBottomController(this, viewModel!!)
    }

    /**
     * initHomeworkPage installs the adapter before the controllers build their views and before
     * initListeners adds the page-change listener, so those steps find the pager already wired.
     */
    override fun initViews() {
        super.initViews()
        HTracker.startTrack("page_search")
        ActivityManager.getInstance().addAppBackGroundListener(this)
        setSlideable(false)
        initHomeworkPage()
        toolbarController?.initViews()
        bottomController?.initViews()
        initListeners()
        // The card-container web view is preloaded while the screen is still building; onDestroy
        // calls preloadWebViews for the same helper.
        CardContainerFragment.preloadWebViewToCache(this)
    }

    override fun obtainLoadTargetView(): View {
        return findViewById<FrameLayout>(R.id.fl_result_container)
    }

    /**
     * Without a cached result, the presenter fetches the homework and onHomeworkLoaded renders it
     * later. With a cached result, the pages are built at once and onHomeworkLoaded is not called,
     * so its send-status, creator, page-count and energy-history steps are skipped.
     */
    override fun fetchData() {
        PhotoSearchPerformanceReport.onFetchStart()
        PhotoSearchPerformanceReport.onRequestStart()
        if (lampResult == null) {
            presenter.fetchHomework(homeworkId)
            viewModel?.loadEncourageMetedata(homeworkId)
        } else {
            loadResult(lampResult!!, singlePhotoPath, videoStyle)
            showRetryContent()
        }
    }

    /**
     * Uses the subject of the first item on the given page. Codes 1 to 3 map to fixed subject
     * names; any other value, or no page, no items or no subject, maps to the catch-all name,
     * which is then stored under "subject" in the page-info extras.
     */
    private fun updateSubject(pageIndex: Int) {
        val search = lampResult?.searchResult
        val subject = search?.pages?.getOrNull(pageIndex)?.itemV2S?.getOrNull(0)?.subject
        val name = when (subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        }
        pageInfo?.extras?.put("subject", name)
    }

    /**
     * resumeCallback is used once: it is invoked on the next resume and then cleared.
     */
    override fun onResume() {
        super.onResume()
        resumeCallback?.onResume()
        resumeCallback = null
    }

    /**
     * The reported duration is the current time minus startTime; a 12 000 ms visit is sent as
     * "12000". The adapter is detached before the fragment list is cleared, and
     * HomeworkResultCache is cleared so a later launch does not pick up this result.
     */
    override fun onDestroy() {
        super.onDestroy()
        firstLaunch = true
        val duration = System.currentTimeMillis() - startTime
        RetroAppLog.create(HomeworkDetailLogService::class.java)
                .reportStayDuration(logData.origin, logData.source, duration.toString())
        CardContainerFragment.preloadWebViews()
        FrescoHelper.forbidUseCacheByUrl(singlePhotoPath)

        toolbarController?.hideMenuItem(R.id.homeworkdetail_device_menu_invite)
        findViewById<CorrectionSSViewPager>(R.id.vp_correction)?.apply {
            adapter = null
        }
        pageFragments.clear()
        HTracker.stopTrack()
        AudioPlayHelper.release()
        disposable?.dispose()
        DeviceResourceHelper.getInstance().release()
        HomeworkResultCache.clear()
        headerController?.release()
        toolbarController?.release()
        taskQueue.cancelAll()
    }

    /**
     * Login and logout both set loginChanged first, so reloadHomework chooses refetchHomework.
     */
    override fun onLogin() {
        loginChanged = true
        reloadHomework()
    }

    override fun onLogout() {
        loginChanged = true
        reloadHomework()
    }

    /**
     * Only the views bound in initListeners reach this handler; any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_send_result_container -> {
                sendResult()
            }
            R.id.homeworkdetail_device_option_cancel -> {
                bottomController?.cancelEdit()
            }
            R.id.homeworkdetail_device_option_confirm -> {
                bottomController?.confirmEdit()
            }
            R.id.iv_toolbar_navi_back -> {
                onBackPressed()
            }
            R.id.iv_toolbar_share -> {
                shareResult()
            }
            R.id.iv_toolbar_more -> {
                toolbarController?.showMoreMenu()
            }
            R.id.ll_ans_setting -> {
                answerSettingController?.showAnswerSetting()
            }
        }
    }

    /**
     * Hides the answer-setting entry while the current page is being edited, and shows it only
     * when some page has items. With no current fragment, or with no items and no editing, the
     * visibility is left unchanged.
     */
    fun refreshAnswerSetting() {
        val fragment = getCurrentPageFragment()
        if (fragment != null) {
            if (fragment.isEditing) {
                findViewById<LinearLayout>(R.id.ll_ans_setting).visibility = View.GONE
            } else if (hasItemsOnPages) {
                findViewById<LinearLayout>(R.id.ll_ans_setting).visibility = View.VISIBLE
            }
        }
    }

    override fun onReload() {
        reloadHomework()
    }
    /**
     * position is 0-based, while the toolbar shows a 1-based index, so selecting position 2 shows
     * page 3. Each selection also clears previousMove and updates the subject recorded in the page
     * info.
     */
    override fun onPageSelected(position: Int) {
        findViewById<SpreadPageView>(R.id.spv_vp_correction).selectPage(position)
        toolbarController?.updatePageIndex(position + 1)
        HomeworkDeviceUtil.refreshPanelState(this)
        if(drawFragment.isAdded) {
            drawFragment.refreshDrawButtonState()
        }
        getCurrentPageFragment()?.updateDisplayAudioCount()
        previousMove = false
        updateSubject(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * The result is cached before rendering so that fetchData can reuse it if it runs again. Its
     * send status is applied, the subject is set for page 0, and the energy history is fetched
     * only after createUserId may have been reset to 0.
     */
    override fun onHomeworkLoaded(homeworkV2: LampHomeWorkResult, currentIndex: Int, created: Int) {
        lampResult = homeworkV2
        HomeworkResultCache.saveLampResult(homeworkV2)
        creatorId = homeworkV2.searchResult.creatorId
        loadResult(lampResult!!, singlePhotoPath, videoStyle)
        updateSendStatus(lampResult!!.homework.sendStatus)
        updateSubject(0)
        // When the result's creator is a real user other than the logged-in one, createUserId is
        // cleared and the invite menu item is shown.
        if (canLoadAsCreator(creatorId)) {
            createUserId = 0
            toolbarController?.showMenuItem(R.id.homeworkdetail_device_menu_invite)
        }
        (findViewById<SpreadPageView>(R.id.spv_vp_correction)).setPageCount(homeworkV2.searchResult.pages.size)
        findViewById<LinearLayout>(R.id.ll_homework_toolbar).run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        toolbarController?.updatePageIndex(getCurrentPageIndex() + 1)
        toolbarController?.onResultLoaded()
        presenter.fetchEnergyHistory(homeworkId, createUserId)
        // currentIndex and created become the start and end of scrollBounds.
        applyScale(currentIndex, created)
    }

    /**
     * The toast dismissal, the tracking and the performance report run on every call; only a call
     * with processPage == 0 can show the toolbar icons, update the menus and start the guides, and
     * only the first time.
     */
    override fun onPageResultShown(processPage: Int) {
        lampResult?.let { lampResult ->
            val resultState = CorrectionStateHelper.getResultState(lampResult.searchResult)
            // The toast is dismissed through a post to the main executor rather than directly.
            HExecutors.main().post {
                HToast.dismiss()
            }
            CorrectionV3Tracker.trackResultShow(this, resultState, fromPageInfo)
            CorrectionV3Tracker.trackResultDetail(this, lampResult, creatorId, getAutoCorrectState(), getQuestionTitle(), findViewById<TextView>(R.id.tv_toolbar_main_title)?.text.toString())
            CorrectionV3Tracker.trackPageEnter(this)
            reportResultState(resultState)
            if(processPage == 0 && !shownGuide) {
                shownGuide = true
                findViewById<ImageView>(R.id.iv_toolbar_more).run {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
                // Sample homework never shows the share icon.
                if (!homeworkSample) {
                    findViewById<ImageView>(R.id.iv_toolbar_share).run {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                }
                toolbarController?.updateShareMenu()
                toolbarController?.updateMoreMenu()
                // Sample homework queues its guide task; runNext then runs for both kinds, so a
                // sample's guide starts right here.
                if (homeworkSample) {
                    taskQueue.enqueue(SampleGuideTask(this))
                } else {
                    if (!GuideConfig.isGuideShown()) {
                        GuideHelper.showSendResultGuide(this)
                    } else {
                        GuideHelper.showSendResultGuide(this)
                    }
                }
                taskQueue.runNext()
            }
        }
    }

    override fun onAppForeground() {

    }

    /**
     * Recording is stopped as soon as the app goes to the background, not when this activity
     * pauses.
     */
    override fun onAppBackground() {
        if (AudioRecorder.isRecording()) AudioRecorder.stop()
    }

    /**
     * Sample homework leaves scrollBounds untouched.
     */
    fun applyScale(first: Int, last: Int) {
        if (homeworkSample) {
            return
        }
        scrollBounds.start = first
        scrollBounds.end = last
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
    }

    override fun onEnergyHistoryLoaded(energyHistoryData: EnergyHistoryData) {
        energyHistory = energyHistoryData
    }

    override fun onShareChannelClick(channel: String, success: Boolean) {
        CorrectionV3Tracker.trackShareChannel(this, channel, success, homeworkId, HomeworkDeviceUtil.getFromSource())
        if (channel == "save_image") {
            CorrectionV3Tracker.trackSaveImage(this, true, homeworkId, HomeworkDeviceUtil.getFromSource())
        }
    }

    /**
     * Fragments restored by the FragmentManager after recreation are reused when found; otherwise
     * the presenter creates fresh ones. Listeners are attached again in both cases, because
     * restored fragments lose references to the old activity.
     */
    private fun loadResult(result: LampHomeWorkResult, imagePath: String, videoStyle: Int) {
        PhotoSearchPerformanceReport.onResultReceived()
        PhotoSearchPerformanceReport.onRenderStart()
        TimeTracker.startTrack("homework_check_result_load")
        pageFragments.clear()
        // tryRestoreFragment returns true if it found at least one fragment, so pageFragments may
        // then hold fewer fragments than there are pages.
        if (!tryRestoreFragment(pageFragments, result.searchResult.pages.size)) {
            val fragments = presenter.createPageFragments(result, imagePath, logData, videoStyle)
            pageFragments.clear()
            pageFragments.addAll(fragments)
        }
        for (fragment in pageFragments) {
            fragment.setGraffitiListener(this)
            fragment.setVoiceRecordListener(this)
            fragment.setQuestionCardClickLisener(this)
        }

        for (page in result.searchResult.pages) {
            // OR with the previous value: pages with 0, 3 and 0 items give true, and the value
            // stays true on later loads even if the new pages are empty.
            hasItemsOnPages = page.itemV2S.isNotEmpty() or hasItemsOnPages
        }

        correctionPagerAdapter.notifyDataSetChanged()
        // A limit equal to the page count keeps every page alive while swiping; for 4 pages the
        // limit becomes 4, replacing the 3 set in initHomeworkPage.
        findViewById<CorrectionSSViewPager>(R.id.vp_correction).offscreenPageLimit = pageFragments.size
    }

    /**
     * Ids -1 and 0, and the id of the logged-in user, give false; any other id gives true. For
     * example, creator 42 with logged-in user 7 gives true.
     */
    private fun canLoadAsCreator(switchUid: Long): Boolean {
        return if (switchUid == -1L || switchUid == 0L || switchUid == load(ILoginService::class.java).getUserId(this)) {
            false
        } else {
            true
        }
    }

    /**
     * Looks up each page index under the tag "android:switcher:<pager id>:<index>" and adds the
     * matching PageResultFragment instances in index order. Indexes with no fragment under their
     * tag are skipped without a placeholder.
     */
    private fun tryRestoreFragment(results: ArrayList<PageResultFragment>, pageCount: Int): Boolean {
        var result = false
        val fm = supportFragmentManager
        val prefix = "android:switcher:" + R.id.vp_correction + ":"
        for (index in 0 until pageCount) {
            (fm.findFragmentByTag(prefix + index) as? PageResultFragment)?.apply {
                results.add(this)
                result = true
            }
        }
        HLogger.tag("module-homeworkcorre-device").i {
            "tryRestoreFragment: $result"
        }
        return result
    }

    public override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_activity_result_correction_v3
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Audio playback is paused whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayHelper.pause()
    }

    /**
     * Both undo and clear report false when there is no current page fragment.
     */
    override fun canClear(): Boolean {
        return getCurrentPageFragment()?.isClearAble ?: false
    }

    override fun canUndo(): Boolean {
        return getCurrentPageFragment()?.isUndoable ?: false
    }

    override fun onDrawModeChanged() { }

    /**
     * Code 0 undoes, code 1 clears, and code 2 applies a line style only when lineConfig is not
     * null; any other code does nothing.
     */
    override fun onDrawAction(actionCode: Int, lineConfig: LineConfig?) {
        when (actionCode) {
            0 -> getCurrentPageFragment()?.undoDrawBoard()
            1 -> getCurrentPageFragment()?.clearDrawBoard()
            2 -> lineConfig?.let { getCurrentPageFragment()?.setDrawBoardLineStyle(it) }
        }
    }

    public override fun resetAudioTip() {
        audioFragment.resetTip()
    }

    override fun onGraffitiChanged() {
        drawFragment.refreshDrawButtonState()
    }

    public override fun onPanelShown() { }

    /**
     * Shows the edit tab layout again; onRecordStart hid it while recording was running.
     */
    override fun onRecordStateChanged(stop: Boolean) {
        getCurrentPageFragment()?.stopRecord(stop)
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)?.visibility = View.VISIBLE
    }

    override fun onPanelHidden() { }

    public override fun onRecordStart() {
        getCurrentPageFragment()?.startRecord()
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)?.visibility = View.GONE
    }

    /**
     * The count is ignored; only the first callback refreshes the draw button state.
     */
    override fun onGraffitiLoaded(count: Int) {
        if (!hasRefreshedDraw) {
            drawFragment.refreshDrawButtonState()
            hasRefreshedDraw = true
        }
    }

    public override fun onMarkCountChanged(count: Int) {
        HomeworkDeviceUtil.refreshPanelState(this)
        toolbarController?.refreshSendState()
    }

    /**
     * Marks the result as sent locally and has each page save its boards as already sent. The
     * unsent count is set to 0 without recounting, and sendCallback is invoked at most once before
     * it is cleared.
     */
    public override fun onSendCheckResultSuccess() {
        lampResult?.homework?.sendStatus = 1
        pageFragments.forEach {
            it.saveAlreadySendAllBoardsData()
        }
        HomeworkDeviceUtil.onSendSuccess(this)
        CorrectionV3Tracker.trackSendResult(this)
        HToast.show(R.string.mcs_send_result_success)
        toolbarController?.updateUnsentCount(0)
        toolbarController?.refreshSendState()
        sendCallback?.onSendSuccess()
        sendCallback = null
    }

    /**
     * Only state 4 is reported as not shown; every other state counts as shown.
     */
    private fun reportResultState(resultState: Int) {
        val hidden = resultState == 4
        PhotoSearchPerformanceReport.onResultShown(!hidden, HSettings.photoSearchSetting().monitorConfig)
    }

    /**
     * The initial offscreen limit of 3 is raised to the page count once loadResult runs.
     */
    private fun initHomeworkPage() {
        correctionPagerAdapter = CommonPagerAdapter(supportFragmentManager, pageFragments, 1)
        findViewById<CorrectionSSViewPager>(R.id.vp_correction).adapter = correctionPagerAdapter
        findViewById<CorrectionSSViewPager>(R.id.vp_correction).offscreenPageLimit = 3

        // When the draw fragment reports that outer scrolling is not allowed, the option_switch
        // pager stops scrolling, so drawing gestures are not taken as swipes.
        drawFragment.outerViewGroupScrollable = {
            findViewById<NoScrollViewPager>(R.id.option_switch).noScroll = !it
        }
    }

    private fun initListeners() {
        ViewClickBinder.bind(
            this,
            this as View.OnClickListener,
            findViewById<LinearLayout>(R.id.ll_send_result_container),
            findViewById<TextView>(R.id.homeworkdetail_device_option_cancel),
            findViewById<FlatButton>(R.id.homeworkdetail_device_option_confirm),
            findViewById<LinearLayout>(R.id.ll_ans_setting),
            findViewById<ImageView>(R.id.iv_toolbar_navi_back),
            findViewById<ImageView>(R.id.iv_toolbar_share),
            findViewById<ImageView>(R.id.iv_toolbar_more)
        )
        findViewById<CorrectionSSViewPager>(R.id.vp_correction).addOnPageChangeListener(this)

        headerController?.initListeners()
        toolbarController?.initListeners()
    }

    /**
     * Entering photo-drawn mode resets the draw board and turns off single and double taps on the
     * current page's photo; leaving the mode turns them back on.
     */
    fun setDrawMode(photoDrawn: Boolean) {
        this.photoDrawnMode = photoDrawn
        if (photoDrawn) drawFragment.resetDrawBoardState()
        getCurrentPageFragment()?.setPhotoDrawnViewSingleAndDoubleTapEnable(!photoDrawn)
    }

    /**
     * Uses refetchHomework after any login change, otherwise fetchHomework with the same homework
     * id.
     */
    private fun reloadHomework() {
        if (loginChanged) {
            presenter.refetchHomework(homeworkId)
        } else {
            presenter.fetchHomework(homeworkId)
        }
    }

    fun sendResult() {
        // HomeworkDeviceUtil can block sending, and then the presenter is never called.
        if (HomeworkDeviceUtil.isSendBlocked(this)) return
        presenter.sendCheckResult(this)
    }

    /**
     * Combines the selected child's nickname with the current toolbar title; it is used as the
     * default title of the share dialog.
     */
    fun buildTitle(): String {
        return "${load(IEHAccountService::class.java).getSelectedChildProfile()?.userInfo?.nickName}的${findViewById<TextView>(R.id.tv_toolbar_main_title).text}"
    }

    private fun shareResult() {
        CorrectionV3Tracker.trackShareClick((this), homeworkId, HomeworkDeviceUtil.getFromSource())
        // The panel bubble is removed before the share dialog is built, so it does not stay over
        // the screen behind the dialog.
        findViewById<FrameLayout>(R.id.fl_root_container).removeView(panelBubble)
        ShareFragment.ShareDialogBuilder()
            .setOriginImageUris(HomeworkDeviceUtil.getOriginImageUris(this))
            .setCommentedImageUris(HomeworkDeviceUtil.getCommentedImageUris(this))
            .setDefaultTitle(buildTitle())
            .setHomeworkId(homeworkId)
            .show(this)
    }

    /**
     * The back interceptor goes first. While photo-drawn mode or editing is on, back only cancels
     * the edit; the activity closes only when neither is on.
     */
    override fun onBackPressed() {
        backInterceptor?.takeIf {
            it.intercept()
        }?.let {
            return
        }
        if (isPhotoDrawnMode() || HomeworkDeviceUtil.isEditing((this))) {
            bottomController?.cancelEdit()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The PageInfo is created once with the fixed scene, id and type parameters. The
     * result-dependent values are written again on every call with addOrReplaceParams, so they
     * follow the current page and send status without being added twice.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("homework_detail").apply {
                addParams("card_scene", cardScene)
                addParams("homework_id", homeworkId.toString())
                addParams("homework_type", "lamp")
                fromPageInfo?.extras?.get("photo_from")?.let {
                    addParams("photo_from", it.toString())
                }
            }
            curPageInfo?.extras?.apply {
                put("homework_id", homeworkId.toString())
                put("card_scene", cardScene)
            }
        }
        curPageInfo?.let {
            lampResult?.let { result ->
                it.addOrReplaceParams("homework_status", if (1 == result.homework.sendStatus) "checked" else "no_checked")
                // The card type comes from the page at the pager's current index, and is null-safe
                // when that index has no page.
                val type = presenter.getCardType(result.searchResult.pages.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem))
                it.addOrReplaceParams("homework_result", type)
                it.addOrReplaceParams("card_type", type)
                it.addOrReplaceParams("auto_correct", if (HomeworkResultTools.isAutoCorrect(result)) "yes" else "no")
                it.addOrReplaceParams("right_num", HomeworkResultTools.getRightCount(result).toString())
                it.addOrReplaceParams("doubt_num", HomeworkResultTools.getDoubtCount(result).toString())
                it.extras.put("card_type", type)
            }
            it.extras.put("source", "homework")
        }
        return curPageInfo
    }

    /**
     * The screen is finished first; the delete tracking and the homework-delete notice then run
     * only if a result was loaded.
     */
    public override fun onDeleteHomeworkSuccess() {
        finish()
        lampResult?.let { r ->
            CorrectionV3Tracker.trackDeleteHomework(this, r.homework.homeworkId, HomeworkDeviceUtil.getFromSource())
            load(MyHomeworkService::class.java).notifyHomeworkDelete(r.homework.homeworkId)
        }
    }

    /**
     * At most 5 text stickers per page: 4 existing stickers allow another, 5 do not.
     */
    override fun canAddText(): Boolean {
        val panelView = getCurrentPageFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)!!
        return panelView.getStickerSize() < 5
    }

    /**
     * An ignore that comes right after a judgment is not logged; either way the pending flag is
     * reset, so the next ignore is logged.
     */
    fun onAnswerIgnored() {
        if (!answerPending) {
            log("answer_ignore", this, "origin" to getOriginParam(), "source" to getSourceBookId(),
                "previousmove" to getPreviousMoveParam(), "frontpage" to logData.frontPage)
        }
        answerPending = false
    }

    /**
     * Only the "2" value sets previousMove; other values leave it unchanged before the
     * answer_check log is written.
     */
    fun onAnswerCheck(previousMove: String) {
        if (previousMove == "2") {
            this.previousMove = true
        }
        log("answer_check", this, "origin" to getOriginParam(), "source" to getSourceBookId(),
            "previousmove" to getPreviousMoveParam(), "frontpage" to logData.frontPage)
    }

    fun onAnswerJudged(right: Boolean) {
        answerPending = true
        if (right) {
            logAnswerRight()
        } else {
            logAnswerWrong()
        }
    }

    private fun logAnswerWrong() {
        log("answer_wrong", this, "origin" to getOriginParam(), "source" to getSourceBookId(),
            "previousmove" to getPreviousMoveParam(), "frontpage" to logData.frontPage)
    }

    private fun logAnswerRight() {
        log("answer_right", this, "origin" to getOriginParam(), "source" to getSourceBookId(),
            "previousmove" to getPreviousMoveParam(), "frontpage" to logData.frontPage)
    }

    // Book id of the page currently shown, used as the "source" log param
    private fun getSourceBookId(): String? {
        // Gives null when there is no result, when the pager index has no page, or when that page
        // has no page info; otherwise the book id is converted to text.
        val pages = lampResult?.searchResult?.pages ?: return null
        val pageInfo = pages.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
            ?.pageResult?.pageInfo ?: return null
        return pageInfo.bookId.toString()
    }

    /**
     * true maps to "2" and false to "1", matching the value onAnswerCheck compares against.
     */
    private fun getPreviousMoveParam(): String {
        return if (previousMove) "2" else "1"
    }

    private fun getOriginParam(): String {
        return "1"
    }

    /**
     * The 5-sticker cap is checked before anything is added. The sticker is placed at the page's
     * bitmap offset, or at (0, 0) when there is no current fragment, its editor is opened, and a
     * mark-update event is published on the main thread.
     */
    override fun onTextChanged(style: TextStickerData?) {
        val panelView = getCurrentPageFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)!!
        if (panelView.getStickerSize() >= 5) {
            showToast(R.string.homeworkdetail_device_text_sticker_overflow_tip)
            return
        }
        val point = getCurrentPageFragment()?.getBitmapOffset() ?: PointF(0F, 0F)

        val sticker = getCurrentPageFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.addTextSticker(style!!, point)

        sticker!!.showEditor()
        HEventPool.asyncPublishInMain(
            HEvent(
                "homework_device_mark_update", null, false, false
            )
        )
    }

    override fun onTargetColorChanged(color: Int, bg: Drawable) {
        getCurrentPageFragment()?.let {
            it.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.applyBackground(color, bg)
        }
    }

    /**
     * Selected stickers are deselected before ll_root is captured, so the blurred snapshot used as
     * the mask background shows no selection.
     */
    override fun showBlurMask() {
        getCurrentPageFragment()?.let {
            it.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.deselectAll()
        }
        findViewById<FrameLayout>(R.id.fl_blur_mask).run {
            if(visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }

        findViewById<FrameLayout>(R.id.fl_blur_mask).background =
            BitmapDrawable(FastBlur.blur(this, UIUtils.viewToBitmap(findViewById<LinearLayout>(R.id.ll_root))))
    }

    override fun onDialogShown() {
        showBlurMask()
    }

    /**
     * Only the visibility changes; the last blurred background stays set until showBlurMask
     * replaces it.
     */
    override fun hideBlurMask() {
        findViewById<FrameLayout>(R.id.fl_blur_mask).run {
            if(visibility != View.GONE) {
                visibility = View.GONE
            }
        }
    }

    override fun onDialogDismissed() {
        hideBlurMask()
    }

    /**
     * For a picture that does not come from the album, the photo scale is reset before the sticker
     * is placed and all boards are saved after it. The same 5-sticker cap as for text stickers
     * applies.
     */
    override fun onImageClicked(url: String, fromAlbum: Boolean) {
        if(!fromAlbum) {
            getCurrentPageFragment()?.resetPhotoDraweeViewScale()
        }
        val panelView = getCurrentPageFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)!!
        if(panelView.getStickerSize() >= 5) {
            showToast(R.string.homeworkdetail_device_image_sticker_overflow_tip)
            return
        }

        val point = getCurrentPageFragment()?.getBitmapOffset() ?: PointF(0F, 0F)

        getCurrentPageFragment()?.let { fragment ->
            fragment.view
                ?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)?.addImageSticker(url, fromAlbum, point)
        }
        CorrectionV3Tracker.trackAddImageSticker((this), url)

        if(!fromAlbum) {
            getCurrentPageFragment()?.saveAllBoardsData()
        }

        HEventPool.asyncPublishInMain(
            HEvent(
                "homework_device_mark_update", null, false, false
            )
        )
    }

    override fun onStickerUpdated(sticker: Sticker?) {}

    /**
     * Selection is ignored when the current page exists and is not being edited; with no current
     * page it goes ahead. A text sticker switches the option pager to tab 2 and an image sticker
     * to tab 1, and the other kind of panel is deselected.
     */
    override fun onStickerSelected(sticker: Sticker?) {
        val fragment = getCurrentPageFragment()
        if (fragment != null && !fragment.isEditing) return
        if (sticker is TextStickerView) {
            findViewById<NoScrollViewPager>(R.id.option_switch).currentItem = 2
            textStickerFragment.setForeSticker(sticker)
            getCurrentPageFragment()?.let {
                it.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)?.deselectAll()
            }
        } else if (sticker is ImageStickerView) {
            findViewById<NoScrollViewPager>(R.id.option_switch).currentItem = 1
            getCurrentPageFragment()?.let {
                it.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.deselectAll()
            }
        }
        sticker?.select()
    }

    /**
     * Only a send status of 1 sets a result, RESULT_OK with new status 6, for the calling screen;
     * any other status leaves the result as it was.
     */
    private fun updateSendStatus(sendStatus: Int) {
        if (1 == sendStatus) {
            val resultData = Intent()
            resultData.putExtra("extra_homework_new_status", 6)
            setResult(Activity.RESULT_OK, resultData)
        }
    }

    /**
     * Invoked once by onSendCheckResultSuccess and then cleared.
     */
    private var sendCallback: SendResultCallback? = null

    private var resumeCallback: ResumeCallback? = null

    /**
     * Recounts unsent marks from the loaded result; nothing happens before a result exists.
     */
    fun refreshUnsentCount() {
        lampResult?.let {
            toolbarController?.updateUnsentCount(HomeworkResultTools.getUnsentMarkCount(it))
        }
    }

    /**
     * Applies the same local changes as a real send success without calling the presenter. The
     * demo guide layout is hidden and shown again after 3.5 s; because lifecycleScope is used,
     * that delayed step is cancelled if the activity is destroyed first.
     */
    fun fakeSampleSendResultSuccess() {
        mDemoGuideLayout.visibility = View.GONE
        lampResult?.homework?.sendStatus = 1
        toolbarController?.updateUnsentCount(0)
        pageFragments.forEach {
            it.saveAlreadySendAllBoardsData()
        }
        HToast.show(R.string.mcs_send_result_success)
        lifecycleScope.launch {
            delay(3500L)
            mDemoGuideLayout.visibility = View.VISIBLE
            GuideHelper.showFeatureGuide(this@CorrectionResultV3Activity)
        }
    }

    /**
     * Nothing happens when the value does not change; otherwise every page fragment receives the
     * new visibility.
     */
    fun updateAutoCorrectionVisible(visible: Boolean) {
        if (autoCorrectionVisible == visible) return
        autoCorrectionVisible = visible
        pageFragments.forEach {
            it.setAutoCorrectionVisible(autoCorrectionVisible)
        }
    }

    override fun onShareResult(channel: String, success: Boolean, saved: Boolean) {
    }

    override fun finishPage() {
        finish()
    }

    /**
     * Returns -1 when no result is loaded; otherwise the count depends on whether the screen is
     * currently editing.
     */
    fun displayCount(): Int {
        return lampResult?.let {
            HomeworkResultTools.getDisplayCount(it, HomeworkDeviceUtil.isEditing(this))
        } ?: -1
    }
}
