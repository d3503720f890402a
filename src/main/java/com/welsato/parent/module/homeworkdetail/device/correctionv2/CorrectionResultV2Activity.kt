/*
 * Shows a homework's correction result one photographed page at a time and lets the parent
 * annotate the current page with image stickers, text stickers, drawing and voice before sending
 * the check result. The homework comes from the intent or from the presenter's load by id. It
 * reaches showHomeworkResult, which builds or restores one CorrectionFragment per page through
 * loadCorrectionResults, and the first onIndexChanged for page 0 then reveals the toolbar, header
 * and guide tasks. A second pager of four tool fragments drives edit mode: enterEditMode locks the
 * page and opens a tool, and resetEditMode unlocks it and snapshots the stickers. Sending walks
 * correctionFragments by the same index as the search pages, builds a manual-correction request
 * for the presenter, and the presenter answers through showEmpty, showGrade and showEnergyPoints.
 * The homework result, the fragment list and the auto-correction flag are shared by nearly every
 * path, so the list and the pager must stay in step.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.em.drawingboard.bean.RGBA
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.retroapplog.RetroAppLog
import com.google.android.material.tabs.TabLayout
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.rx.ioMain
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.common.utils.DateUtil
import com.welsato.common.utils.ResUtils
import com.welsato.h.assigment.proto.PB_Assignment
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.c.homework.HomeworkApi
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.module.share.HShare
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.applog.CannotCheckLogger
import com.welsato.parent.module.audiorecorder.AudioPlayer
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.widget.CustomTabLayout
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.iconfont.IconFontUtils
import com.welsato.parent.module.commonui.iconfont.iconfontMore1
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.brush.BrushState
import com.welsato.parent.module.homeworkdetail.device.correction.getAllItemAnnotation
import com.welsato.parent.module.homeworkdetail.device.correction.getById
import com.welsato.parent.module.homeworkdetail.device.correction.status
import com.welsato.parent.module.homeworkdetail.device.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ConditionCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.FinishCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.ProgressCallback
import com.welsato.parent.module.homeworkdetail.device.correctionv2.callback.StepCallback
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyData
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.guide.TaskQueue
import com.welsato.parent.module.homeworkdetail.device.guide_task.EditGuideTask
import com.welsato.parent.module.homeworkdetail.device.guide_task.EnergyGuideTask
import com.welsato.parent.module.homeworkdetail.device.guide_task.EnergyHintTask
import com.welsato.parent.module.homeworkdetail.device.guide_task.ScanGuidePresenter
import com.welsato.parent.module.homeworkdetail.device.guide_task.SendResultGuidePresenter
import com.welsato.parent.module.homeworkdetail.device.helper.AnnotationDetailHelper
import com.welsato.parent.module.homeworkdetail.device.helper.AudioPlayerBridge
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ImageShareActivity
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.span.DrawableSpanFactory
import com.welsato.parent.module.homeworkdetail.device.textanno.AnsSettingController
import com.welsato.parent.module.homeworkdetail.device.textanno.AnsSettingDialog
import com.welsato.parent.module.homeworkdetail.device.tools.checkState
import com.welsato.parent.module.homeworkdetail.device.tools.hasAlreadyCheck
import com.welsato.parent.module.homeworkdetail.device.tools.hasManualCorrection
import com.welsato.parent.module.homeworkdetail.device.tools.inDoubtCount
import com.welsato.parent.module.homeworkdetail.device.tools.isStudentCheck
import com.welsato.parent.module.homeworkdetail.device.tools.isThisYear
import com.welsato.parent.module.homeworkdetail.device.tools.isToday
import com.welsato.parent.module.homeworkdetail.device.tools.isYesterday
import com.welsato.parent.module.homeworkdetail.device.tools.rightCount
import com.welsato.parent.module.homeworkdetail.device.tools.submitTimeInMillis
import com.welsato.parent.module.homeworkdetail.device.tools.StickerConverter
import com.welsato.parent.module.homeworkdetail.device.track.GuideTracker
import com.welsato.parent.module.homeworkdetail.device.viewmodel.UserCreateTimeViewModel
import com.welsato.parent.module.homeworkdetail.device.widget.SpreadPageView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerData
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerView
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.myhomework.api.MyHomeworkService
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import com.welsato.uikit.widget.drawable.RoundRectDrawable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.android.synthetic.main.homeworkdetail_device_activity_correction_result_v2.*

class CorrectionResultV2Activity : BaseMVPParentActivity<CorrectionV2View, CorrectionV2Presenter2>(),
    DeviceCallback,
    CorrectionV2View,
    View.OnClickListener,
    ViewPager.OnPageChangeListener,
    ActivityManager.OnAppBackGroundListener,
    HomeworkAudioFragment.AudioRecordListener,
    HomeworkDrawFragment.DrawBoardListener,
    PatchImageFragment.PatchImageListener,
    TextStickerFragment.TextStickerCallback,
    CorrectionFragment.CorrectionCallback,
    ShareListener,
    StickerPanelView.StickerPanelListener,
    TextStickerPanelView.DialogCallback, CorrectionFragment.GraffitiChangeListener, CorrectionFragment.StickerChangeListener {

    // Fields here belong to the class rather than to one screen, so their values are shared by
    // every instance in the process and outlive a single activity.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Keys written by start; initData reads the same strings as literals, so renaming a key
         * here also means changing the literal there, or the value is silently read as its
         * default.
         */
        private const val EXTRA_HOMEWORK_ID = "extra_homework_id"
        private const val EXTRA_HOMEWORK_LOG_DATA = "extra_homework_log_data"
        private const val EXTRA_CARD_SCENE = "extra_card_scene"
        private const val EXTRA_CREATE_USER_ID = "extra_create_user_id"
        private const val EXTRA_HOMEWORK_SAMPLE = "extra_homework_sample"

        /**
         * Returned by getCardVersion and sent as the "origin" parameter of the answer events.
         */
        internal const val CARD_VERSION = "1"

        private var pageScale = 0f
        @JvmField
        var currentPageIndex = 0
        @JvmField
        var lastPageIndex = 0
        private var sDestroyed = true

        private var editPanelHeight = 0f
        private var isFirstEnter = true

        @JvmField
        var enterCount = 0

        @JvmField
        var exitCount = 0

        var contentWidth = 0
        var contentHeight = 0

        /**
         * The top bar's place on screen, measured once it is laid out; the text-sticker dialog
         * lines its own top bar up with it.
         */
        var topBarY = 0
        /**
         * Set together with topBarY by the runnable posted in initEditPager, once the tool bar has
         * its measured size.
         */
        var topBarHeight = 0

        /**
         * Always writes "home_notice" as the card scene and never puts a homework model, so on
         * this path fetchData finds homeworkResult null and asks the presenter to load the
         * homework by id; isSample becomes isReadOnly in initData.
         */
        fun start(homeworkLogData: HomeworkLogData, activity: Activity, homeworkId: Long, createUserId: Long,
                  isSample: Boolean, requestCode: Int) {
            val intent = Intent(activity, CorrectionResultV2Activity::class.java)
            // The cast picks the Serializable overload of putExtra, matching the
            // getSerializableExtra read in initData.
            intent.putExtra(EXTRA_HOMEWORK_LOG_DATA, homeworkLogData as Serializable)
            intent.putExtra(EXTRA_HOMEWORK_ID, homeworkId)
            intent.putExtra(EXTRA_CARD_SCENE, "home_notice")
            intent.putExtra(EXTRA_CREATE_USER_ID, createUserId)
            intent.putExtra(EXTRA_HOMEWORK_SAMPLE, isSample)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // Written by setTutorEntrance from the presenter and read by updateTutorEntrance; the entrance
    // stays hidden until this is true.
    private var canShowTutorEntrance = false
    private var hasClickTutorEntrance = false//用户是否点击过辅导入口

    /**
     * 是否显示答题设置
     */
    private var answerSettingEnabled = false
    private var isAnswerLogPending = false

    // Set when initData runs; onDestroy subtracts it from the current time to log how long the
    // screen stayed open.
    private var startTime = 0L
    // Selects the loader in loadHomework: true uses loadHomeworkV2, false uses loadLampHomework.
    private var isReloadMode = false
    // Lets onGraffitiCountChanged refresh the draw board buttons only on its first call.
    private var contentLoaded = false
    // Set by setResultCallback and fired once by showEmpty after a send succeeds, then cleared so
    // a later send cannot fire it again.
    private var resultCallback: FinishCallback? = null
    // Set by showCorrectionData and fired once by showGrade with the points given, then cleared.
    private var progressCallback: ProgressCallback? = null
    // Run once by the next onResume and then dropped, so a step can wait until the user comes back
    // to this screen.
    private var pendingTask: StepCallback? = null
    // Checked first in onBackPressed: when it reports isAllowed() as true, the back press is
    // swallowed entirely.
    private var backPressInterceptor: ConditionCallback? = null
    // Guards the one-time reveal in onIndexChanged so the toolbar actions, header and first guide
    // task run only once per screen.
    private var isAutoCorrectionInit = false
    @JvmField
    var homeworkResult: LampHomeWorkResult? = null
    @JvmField
    var homeworkId = 0L
    @JvmField
    var createUserId = 0L
    @JvmField
    var pageIndex = 0
    @JvmField
    var popupWindow: PopupWindow? = null
    @JvmField
    var disposable: Disposable? = null
    // Mirrors the edit lock from setInteractionLocked; while true, back asks to discard the edits
    // through the cancel alert instead of leaving.
    @JvmField
    var autoCorrectShown = false
    private var bannerAd: Model_Ops.BannerAd? = null
    private var bottomBannerAd: Model_Ops.BannerAd? = null
    // Taken from the "extra_video_style" extra; passed as showMode to loadCorrectionResults and to
    // submitManualCorrection.
    private var activeFragmentIndex = 0

    private var createTime = 0L
    // Taken from the "extra_single_photo_path" extra and passed to the presenter as the tag when
    // the page fragments are built.
    private var channel: String = ""
    private lateinit var correctionPagerAdapter: CommonPagerAdapter
    private var pagerAdapter: CommonPagerAdapter? = null

    // True for a sample homework: sending and energy only change local state, and the share
    // button, tutor request and energy values are skipped.
    private var isReadOnly = false
    private var tutorEntranceUrl = ""
    // The energy state drawn on the energy button; getEnergyData hands out this same object, so
    // whatever a caller changes shows up at the next setEnergy.
    private val energy = EnergyData(0, 0)
    private var energyHistory = EnergyHistoryData()
    @JvmField
    var isAutoCorrectionOn = true // 默认开启自动批改
    private var hintText = ""
    // Toggled by the guide row of the answer setting dialog and reported as state 3 by
    // getViewState when false.
    @JvmField
    var canShowGuide = true
    private var isFirstPageShown = true
    // Used as is when the intent carries no log data.
    private var homeworkLogData: HomeworkLogData =
        HomeworkLogData("2", "1")
    private var cardScene = ""
    // initData fills it with five guide tasks, and runNextGuideTask advances it; enterEditMode and
    // refreshEnergyButton cancel the energy hint when it is the current task.
    private val guideTaskQueue = TaskQueue()
    // Labels of the bottom "more" sheet; showMenuSheet hands its listener a copy, so labels added
    // later do not change a sheet that is already open.
    private var menuItems = mutableListOf<String>()
    private val  createTimeViewModel= UserCreateTimeViewModel()

    /**
     * One fragment per page, and the capturing state is pushed to each of them.
     */
    // The pager adapter is built on this same list, so a pager index is also an index into it.
    @JvmField
    val correctionFragments = ArrayList<CorrectionFragment>()
    // Not a page of the edit pager: only its width-change callback, which blocks swiping of
    // option_switch, and its refreshButtons are used.
    private val annotationHelper2 = HomeworkDrawFragment()
    /**
     * 音频统计(数量)Fragment
     */
    private val audioCountTracker = HomeworkAudioFragment()
    /**
     * 配图Fragment
     */
    private val imageHelper = PatchImageFragment()
    /**
     * 字体Fragment
     */
    private val stickerEditor = TextStickerFragment()

    /**
     * 画笔Fragment
     */
    private val drawFragment = HomeworkDrawFragment()
    // The audio page of the edit pager; onSaveRequest resets its recorder state.
    private val audioFragment = HomeworkAudioFragment()
    // A separate instance from audioFragment, used only by updateAudioCount to reset the recorder
    // state to the current page's audio length.
    private val audioCount = HomeworkAudioFragment()

    private var hasReportedShow = false
    private var enterTime = 0L
    private var isLoginChanged = false
    private var isPaused = false
    private var stepCallback: StepCallback? = null
    private var finishCallback: FinishCallback? = null
    private var conditionCallback: ConditionCallback? = null
    private var isShareShown = false

    @JvmField
    var deviceUserId = 0L

    @JvmField
    var isEditMode = false

    private var correctionIndex = 0
    private lateinit var homeworkDrawAudioAdapter: CommonPagerAdapter
    private var isGuestMode = false
    private var imageUrl = ""

    // Pages 2, 0 and 1 of the edit pager; the order of the list in initEditPager decides the index
    // of each.
    private val drawBoardFragment = HomeworkDrawFragment()
    private val imageStickerFragment = PatchImageFragment()
    private val textStickerFragment = TextStickerFragment()
    // Its color sets the initial pen of the current page in initEditPager.
    private val brushState = BrushState(0, 0)

    @JvmField
    var isFirstLoad = true

    private var isFirstResume = true
    // Cancelled in onDestroy.
    private val taskQueue = TaskQueue()

    private var timestamp = 0L
    private var isLoaded = false
    private var isChanged = false
    private var tagList: List<String> = ArrayList()

    private val statusTracker = TaskQueue()

    private var isAutoAnswerSetting = true

    private var showGuide = false

    private val energyData = EnergyData(0, 0)

    private var source: String = ""

    @JvmField
    var isSample = false

    override fun onCreatePresenter(): CorrectionV2Presenter2 {
        return createPresenter()
    }

    // Returns the field itself, not a copy.
    fun getEnergyData(): EnergyData {
        return energy
    }

    // Caches its answer in hintText. With answerSettingEnabled false it gives an empty string
    // whatever the switch says; enabled and on gives "open", enabled and off gives "close".
    private fun getSwitchState(): String {
        if (!answerSettingEnabled) {
            hintText = ""
        } else if (isAutoCorrectionOn) {
            hintText = "open"
        } else {
            hintText = "close"
        }

        return hintText
    }


    // 4: auto correction off, 3: guide not shown, 0: otherwise
    private fun getViewState(): Int {
        // Writes pageIndex as a side effect. Auto correction off wins over the guide flag: off
        // with the guide hidden still gives 4.
        pageIndex = if (!isAutoCorrectionOn) {
            4
        } else if (!canShowGuide) {
            3
        } else {
            0
        }
        return pageIndex
    }

    // The pager's current position doubles as an index into correctionFragments; getOrNull gives
    // null before the pages are loaded or after onDestroy clears the list, so callers use safe
    // calls.
    fun getCurrentFragment(): CorrectionFragment? {

        val currentItem = findViewById<CorrectionSSViewPager>(R.id.vp_correction)
        return correctionFragments.getOrNull(currentItem.currentItem)
    }

    private fun getCurrentIndex(): Int {
        val currentItem = findViewById<CorrectionSSViewPager>(R.id.vp_correction)
        // Falls back to page 0 when the pager view is not found.
        return currentItem?.currentItem ?: 0
    }

    fun createPresenter(): CorrectionV2Presenter2 {
        return CorrectionV2Presenter2()
    }

    /**
     * Sets the current page's pen: [color] at the draw panel's default width (stop 1 of its bar).
     */
    private fun onBrushChanged(widthIndex: Int, color: Int) {
        getCurrentFragment()?.setLineStyle(LineConfig(RGBA.build(color), HomeworkDrawFragment.defaultPaintWidth))
    }

    // Intentionally empty callback of the sticker panel listener.
    override fun onStickerUpdated(sticker: Sticker?) {
    }

    // The callback runs at most once, on the next onResume.
    fun setPendingTask(callback: StepCallback?) {
        pendingTask = callback
    }

    fun setBackPressInterceptor(interceptor: ConditionCallback?) {
        backPressInterceptor = interceptor

    }

    // Reads the launch extras and starts the presenter requests that do not need the homework. The
    // tutor entrance is requested only outside read-only mode, and the point history is requested
    // in both modes.
    override fun initData() {
        startTime = System.currentTimeMillis()
        val intent = intent
        this.isReadOnly = intent.getBooleanExtra("extra_homework_sample", false)

        this.homeworkId = intent.getLongExtra("extra_homework_id", 0L)
        this.createUserId = intent.getLongExtra("extra_create_user_id", 0L)
        (intent.getSerializableExtra("extra_homework_log_data") as? HomeworkLogData)?.let {
            this.homeworkLogData = it
        }
        this.channel = intent.getStringExtra("extra_single_photo_path") ?: ""
        this.homeworkResult =
            intent.getSerializableExtra("extra_homework_model") as? LampHomeWorkResult
        this.bannerAd = intent.getSerializableExtra("extra_banner_ad") as? Model_Ops.BannerAd
        this.bottomBannerAd =
            intent.getSerializableExtra("extra_commercial_banner_ad") as? Model_Ops.BannerAd
        this.activeFragmentIndex = intent.getIntExtra("extra_video_style", 0)
        // Keeps the previous card scene when the extra is absent.
        this.cardScene = intent.getStringExtra("extra_card_scene") ?: cardScene
        if (!this.isReadOnly) {
            presenter.fetchH5Entrance(this.createUserId)
        }
        presenter.fetchPointHistory(this.createUserId)
        // Remembers across launches whether the tutor entrance was ever clicked; openTutorEntrance
        // writes the same key.
        hasClickTutorEntrance = HSharedPreferences("tutor_entrance_sp").getValue(
            "has_click_tutor_entrance",
            false
        )
        // Guide tasks are enqueued in this order, and runNextGuideTask starts the next one from
        // the first onIndexChanged for page 0.
        guideTaskQueue.enqueue(ScanGuidePresenter(this))
        guideTaskQueue.enqueue(SendResultGuidePresenter(this))
        guideTaskQueue.enqueue(EnergyGuideTask(this))
        guideTaskQueue.enqueue(EditGuideTask(this))
        guideTaskQueue.enqueue(EnergyHintTask(this))
    }

    // Builds the result pager before the edit tabs and the edit pager; bindClickListeners runs
    // last, so the page listener is added to a pager that already has its adapter.
    override fun initViews() {
        super.initViews()
        QuestionCardTracker.setScene("page_search")
        ActivityManager.getInstance().addAppBackGroundListener(this)
        this.setSlideable(false)
        initHomeworkPage()
        initToolbar()
        initMenuItems()
        initEditTabs()
        initEditPager()
        bindClickListeners()
        QuestionCardContainerFragment.preloadWebViews(this)
    }

    private fun initHomeworkPage() {
        // The trailing argument is passed through to CommonPagerAdapter unchanged.
        correctionPagerAdapter = CommonPagerAdapter(supportFragmentManager, correctionFragments, 1)
        vp_correction.adapter = correctionPagerAdapter
        // Only a starting value: loadCorrectionResults raises the limit to the number of pages so
        // that no page fragment is destroyed while off screen.
        vp_correction.offscreenPageLimit = 3

        // When the draw helper reports that flipping is not allowed, the edit pager stops
        // responding to swipes.
        annotationHelper2.setWidthChangeCallback { canFlip ->
            option_switch.noScroll = !canFlip
        }
        tv_ans_more.text = IconFontUtils.iconfontMore1(tv_ans_more)
    }

    // Pushes the toolbar below the status bar by its height. Read-only mode shows the sample tag
    // and the creation time and hides sharing; otherwise the homework toolbar stays hidden until
    // showHomeworkResult makes it visible.
    private fun initToolbar() {
        val topMargin = UIUtils.getStatusBarHeight(this)
        val topParam = ll_toolbar.layoutParams as RelativeLayout.LayoutParams
        topParam.topMargin = topMargin
        if (isReadOnly) {
            tv_sample.visibility = View.VISIBLE
            iv_toolbar_share.visibility = View.GONE
            observeTimeTitle()
        } else {
            ll_homework_toolbar.visibility = View.GONE
        }
    }

    private fun observeTimeTitle() {

        // The observer is tied to this activity's lifecycle, so updates stop once the screen is
        // destroyed; the time is formatted with the not-this-year pattern.
        createTimeViewModel.getCreateTimeLiveData().observe(this, Observer {
            tv_toolbar_sub_title.text = DateUtil.formatTime(
                it, NCAppContext.getAppContext().getString(
                    R.string.homeworkdetail_device_format_date_not_this_year
                )
            )
        })
        createTimeViewModel.loadCreateTime()
    }

    // Adds the download, check energy and feedback labels in that order, then the invite label
    // when a device user is known and the delete label, both only outside guest mode.
    private fun initMenuItems() {
        // This PatchProxy check returns early when the proxy reports the call as supported, and
        // the rest of the body runs only otherwise; the same pattern guards many methods below.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19852).isSupported) {
            return
        }
        menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_download_photo_text))
        menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_check_energy_hint))
        menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_feedback_text))
        // The invite bubble is offered only when the logged-in user is the child's related user of
        // relation type 2.
        if (isBoundGuardian(deviceUserId)) {
            showInviteTip(R.id.homeworkdetail_device_menu_invite)
        }
        // showHomeworkResult adds the same label only when it is absent, so that path does not add
        // it a second time.
        if (!isGuestMode && deviceUserId != 0L) {
            menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_bind_invite))
        }
        if (!isGuestMode) {
            menuItems.add(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_delete))
        }
    }

    // Builds four tabs that match the edit pager pages in order: image sticker, text sticker, pen
    // and audio. The selected state of each tab's ImageView picks the right image from the
    // selector drawables.
    private fun initEditTabs() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19975).isSupported) {
            return
        }
        val context: Context = this
        // 143 dp in pixels, for example 429 at a density of 3.
        editPanelHeight = UIUtils.dp2px(context, 143f).toFloat()
        val drawables = ArrayList<Drawable>()
        val tabViews = ArrayList<View>()
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_imagesticker_selector))
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_text_selector))
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_pen_selector))
        drawables.add(getDrawable(R.drawable.homeworkdetail_device_icon_audio_selector))
        for (drawable in drawables) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.homeworkdetail_device_view_correction_edit_tab, null)!!
            val imageView: ImageView = view.findViewById(R.id.iv_select)
            imageView.background = drawable
            tabViews.add(view)
        }
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout).addViewTabs(tabViews)
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)
            .setupWithViewPager(findViewById<NoScrollViewPager>(R.id.option_switch))
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_select)?.isSelected = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<ImageView>(R.id.iv_select)?.isSelected = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        // getTabAt gives null for an index that has no tab, and that index is skipped; index 0
        // starts out selected.
        drawables.forEachIndexed { index, drawable ->
            val tab = findViewById<CustomTabLayout>(R.id.correction_edit_tablayout).getTabAt(index)
            if (tab != null) {
                tab.setCustomView(R.layout.homeworkdetail_device_view_correction_edit_tab)
                val imageView: ImageView = tab.customView!!.findViewById(R.id.iv_select)
                imageView.background = drawable
                imageView.isSelected = index == 0
            }
        }
        // A color of 0 is fully transparent, so the tab layout draws no indicator.
        findViewById<CustomTabLayout>(R.id.correction_edit_tablayout).setIndicatorColor(0)
    }

    private fun initEditPager() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19861).isSupported) {
            return
        }
        // Swiping is off, so the tool page changes only through the tabs or code; keeping four
        // pages offscreen keeps every tool fragment alive.
        findViewById<NoScrollViewPager>(R.id.option_switch).noScroll = true
        findViewById<NoScrollViewPager>(R.id.option_switch).offscreenPageLimit = 4
        // Page order: image sticker, text sticker, drawboard, audio
        homeworkDrawAudioAdapter = CommonPagerAdapter(
            supportFragmentManager,
            arrayListOf<BaseParentFragment>(imageStickerFragment, textStickerFragment, drawBoardFragment, audioFragment),
            1
        )
        findViewById<NoScrollViewPager>(R.id.option_switch).adapter = homeworkDrawAudioAdapter
        findViewById<NoScrollViewPager>(R.id.option_switch).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            // Tells the current result page which tool is active and logs the click; the
            // position-to-action mapping matches enterEditMode.
            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 19808).isSupported) {
                    return
                }
                when (position) {
                    0 -> {
                        getCurrentFragment()?.onSelectionChanged("homework_image_sticker_enable")
                        logCommentClick("sticker")
                    }
                    1 -> {
                        getCurrentFragment()?.onSelectionChanged("homework_text_sticker_enable")
                        logCommentClick("text")
                    }
                    2 -> {
                        getCurrentFragment()?.onSelectionChanged("homework_drawboard_enable")
                        logCommentClick("write")
                    }
                    3 -> {
                        getCurrentFragment()?.onSelectionChanged("homework_audio_enable")
                        logCommentClick("voice")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // Posted so it runs after layout, when the tool bar's height and y are measured; read
        // earlier, both would still be 0.
        findViewById<NoScrollViewPager>(R.id.option_switch).post(object : Runnable {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19809).isSupported) {
                    return
                }
                CorrectionResultV2Activity.topBarHeight =
                    findViewById<FrameLayout>(R.id.homeworkdetail_device_audio_draw_toolbar).height
                CorrectionResultV2Activity.topBarY =
                    findViewById<FrameLayout>(R.id.homeworkdetail_device_audio_draw_toolbar).y.toInt()
            }
        })
        // Sets the current page's pen to the brush color; when no page fragment exists yet,
        // getCurrentFragment gives null and nothing is set.
        onBrushChanged(1, brushState.color)
    }

    override fun obtainLoadTargetView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19955)
        if (result.isSupported) {
            return result.result as View
        }
        // fl_result_container is the view handed to the base class as the load target.
        return findViewById<FrameLayout>(R.id.fl_result_container)
    }

    // With a homework already in the intent, the pages are rendered at once and the retry content
    // is shown; otherwise the presenter is asked to load the homework by id.
    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19837).isSupported) {
            return
        }
        PhotoSearchTracker.startResultLoad()
        PhotoSearchTracker.startResultRender()
        val result = homeworkResult
        if (result == null) {
            presenter.loadLampHomework(homeworkId)
        } else {
            // imageUrl and correctionIndex still hold their defaults here, an empty string and 0,
            // and are passed as the tag and the show mode.
            loadCorrectionResults(result, imageUrl, correctionIndex)
            showRetryContent()
        }
    }

    // Also resets the class-level isFirstEnter flag, since class fields outlive this instance.
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19878).isSupported) {
            return
        }
        super.onDestroy()
        isFirstEnter = true
        // Stay time in milliseconds since startTime; for example, entering at 10 000 and leaving
        // at 70 000 logs "60000".
        val duration = System.currentTimeMillis() - startTime
        RetroAppLog.create(CannotCheckLogger::class.java)
            .logHomeworkCheckExit(homeworkLogData.origin, homeworkLogData.source, duration.toString())
        QuestionCardContainerFragment.clearWebViewCache()
        // Stops image cache use for imageUrl, the same value passed as the tag in fetchData.
        FrescoHelper.forbidUseCacheByUrl(imageUrl)
        dismissBubble(R.id.homeworkdetail_device_menu_invite)
        // The adapter is detached before the fragment list is cleared, because the adapter is
        // built on that same list.
        findViewById<CorrectionSSViewPager>(R.id.vp_correction)?.adapter = null
        correctionFragments.clear()
        QuestionCardTracker.reset()
        AudioPlayerBridge.release()
        // Drops a device-version request that is still running, so its observer cannot act on the
        // destroyed screen.
        disposable?.dispose()
        taskQueue.cancelAll()
    }

    // Every listed view sends its clicks to onClick; result page changes go to this activity's
    // onPageSelected.
    private fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19917).isSupported) {
            return
        }
        val listener: View.OnClickListener = this
        clickListeners(
            listener,
            findViewById<FlatButton>(R.id.fb_send_result),
            findViewById<LinearLayout>(R.id.fl_energy_button),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_paint_container),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_voice_container),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_image_sticker_container),
            findViewById<ConstraintLayout>(R.id.homeworkdetail_device_text_sticker_container),
            findViewById<TextView>(R.id.homeworkdetail_device_option_cancel),
            findViewById<FlatButton>(R.id.homeworkdetail_device_option_confirm),
            findViewById<LinearLayout>(R.id.ll_ans_setting),
            findViewById<ImageView>(R.id.iv_toolbar_navi_back),
            findViewById<ImageView>(R.id.iv_toolbar_share),
            findViewById<ImageView>(R.id.iv_toolbar_more),
            findViewById<LinearLayout>(R.id.ll_tutor_entrance)
        )
        findViewById<CorrectionSSViewPager>(R.id.vp_correction).addOnPageChangeListener(this)
    }

    // A login change reloads the homework; loadCorrectionResults clears the fragment list first,
    // so the pages are rebuilt rather than appended.
    override fun onLogin() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19949).isSupported) {
            return
        }
        isLoginChanged = true
        loadHomework()
    }

    override fun onLogout() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19961).isSupported) {
            return
        }
        isLoginChanged = true
        loadHomework()
    }

    // Routes each bound view. The confirm button keeps the edits through resetEditMode, while
    // cancel and back go through an alert before anything is discarded.
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 19890).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        when (view.id) {
            R.id.fb_send_result -> handleSendCheck()
            R.id.fl_energy_button -> openEnergyPage()
            R.id.ll_tutor_entrance -> openTutorEntrance()
            R.id.homeworkdetail_device_paint_container -> enterEditMode("homework_drawboard_enable")
            R.id.homeworkdetail_device_voice_container -> enterEditMode("homework_audio_enable")
            R.id.homeworkdetail_device_image_sticker_container -> enterEditMode("homework_image_sticker_enable")
            R.id.homeworkdetail_device_text_sticker_container -> enterEditMode("homework_text_sticker_enable")
            R.id.homeworkdetail_device_option_cancel -> onCancelClick()
            R.id.homeworkdetail_device_option_confirm -> resetEditMode()
            R.id.ll_ans_setting -> onAutoCorrectionSwtichClick()
            R.id.iv_toolbar_navi_back -> onBackPressed()
            R.id.iv_toolbar_share -> openShareActivity()
            R.id.iv_toolbar_more -> showMenuSheet()
        }
    }

    // Converts dp to pixels with the display metrics and sets the height on the view's own params,
    // for example 169 dp at a density of 2 gives 338 px. Callers assign the result back to the
    // view so the change is laid out.
    fun applyHeightDp(view: View, heightDp: Int): ViewGroup.LayoutParams {
        val layoutParams = view.layoutParams
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), resources.displayMetrics
        ).toInt()
        return layoutParams
    }

    // Cancels a running energy hint, locks the page so back asks before leaving, opens the tool
    // page for the action, switches the chrome into edit mode, and wires this activity to the
    // sticker panels of the current page.
    private fun enterEditMode(action: String) {
        guideTaskQueue.currentTask?.let {
            if (it is EnergyHintTask) {
                it.cancel()
            }
        }
        setInteractionLocked(true)
        annotationHelper2.refreshButtons()
        // Action to tool page: image sticker 0, text sticker 1, drawboard 2, audio 3, the same
        // order as initEditPager.
        when (action) {
            "homework_text_sticker_enable" -> {
                option_switch.currentItem = 1
                logCommentClick("text")
                logCommentEdit("text")
            }
            "homework_drawboard_enable" -> {
                option_switch.currentItem = 2
                logCommentClick("write")
                logCommentEdit("write")
            }
            "homework_image_sticker_enable" -> {
                option_switch.currentItem = 0
                logCommentClick("sticker")
                logCommentEdit("sticker")
            }
            "homework_audio_enable" -> {
                option_switch.currentItem = 3
                logCommentClick("voice")
                logCommentEdit("voice")
            }
        }
        option_switch.visibility = View.VISIBLE
        homeworkdetail_device_audio_draw_toolbar.visibility = View.VISIBLE
        ll_toolbar.visibility = View.INVISIBLE
        switch_page.visibility = View.GONE
        getCurrentFragment()?.onSelectionChanged(action)
        correction_edit_tablayout.visibility = View.VISIBLE
        updateAnsSettingVisibility()
        // Gives the bottom area 169 dp so the tool pages fit.
        button_page.layoutParams = applyHeightDp(
            button_page, 169
        )
        getCurrentFragment()?.refreshDrawBoardOnLayout()
        // Only the current page's panels are wired, so each entry into edit mode wires whichever
        // page is showing at the time.
        getCurrentFragment()?.let { fragment ->
            fragment.getView()?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.let { view ->
                view.setStickerPanelListener(this)
            }
        }
        getCurrentFragment()?.let { fragment ->
            fragment.getView()?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.let { view ->
                view.setDialogDisplayCallback(this)
            }
        }
        getCurrentFragment()?.let { fragment ->
            fragment.getView()?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)?.let { v ->
                v.setStickerPanelListener(this)
            }
        }
    }

    // Keeps the edits and leaves edit mode. Stops playing audio, unlocks the page, restores the
    // normal chrome, takes a sticker snapshot and refreshes the header, whose send button reads
    // the pending changes again.
    private fun resetEditMode() {
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop()
        }
        setInteractionLocked(false)
        homeworkdetail_device_audio_draw_toolbar.visibility = View.GONE
        option_switch.visibility = View.GONE
        switch_page.visibility = View.VISIBLE
        correction_edit_tablayout.visibility = View.GONE
        ll_toolbar.visibility = View.VISIBLE
        getCurrentFragment()?.onSelectionChanged("homework_edit_disable")
        getCurrentFragment()?.resetMarkBoardView()
        getCurrentFragment()?.snapshotStickers()
        getCurrentFragment()?.pauseAudio()
        button_page.layoutParams =
            applyHeightDp(button_page, 169)
        getCurrentFragment()?.refreshDrawBoardOnLayout()
        updateAudioCount()
        updateAnsSettingVisibility()
        updateHeader()
        logCommentComplete()
    }


    fun onDeleteClick() {
        HAlert.show(
            this@CorrectionResultV2Activity, DeleteClickAlert(this)
        )
    }

    private fun onCancelClick() {
        HAlert.show(
            this@CorrectionResultV2Activity, CancelClickAlert(this)
        )
    }


    // Persists the click before jumping, so updateTutorEntrance shows the collapsed entrance from
    // then on, in later launches too.
    private fun openTutorEntrance() {
        logTutorPopClick()
        HSharedPreferences("tutor_entrance_sp").putValue("has_click_tutor_entrance", true)
        hasClickTutorEntrance = true
        load<IDeepLinkService>().jump(this, tutorEntranceUrl)
    }

    // Read-only mode only marks the homework sent locally. A homework already checked by the
    // parent or by the child stops here unless something is pending; for example, a checked
    // homework with one edited annotation has a pending change and goes on to startSendCheck.
    private fun handleSendCheck() {

        homeworkResult ?: return

        if (isReadOnly) {
            submitHomework()
            logPhotoInteraction(
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result), false
            )
            logNewUserGuideComplete()
            return
        }

        if (homeworkResult!!.hasAlreadyCheck() || homeworkResult!!.isStudentCheck()) {
            if (!hasPendingChanges()) {
                val checkedText = if (homeworkResult!!.isStudentCheck()) {
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_child_already_checked)
                } else {
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_already_checked)
                }
                logPhotoInteraction(checkedText, false)
                return
            }
        }
        logPhotoInteraction(
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result), true
        )

        startSendCheck()
    }

    private fun startSendCheck() {
        requestDeviceVersion()
    }

    // 1: can send, 2: checked by the child, otherwise: already checked
    private fun setCurrentPage(currentItem: Int) {
        fb_send_result.gravity = Gravity.CENTER
        when (currentItem) {
            1 -> {
                fb_send_result.text =
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result)
                // Enabled when auto correction is on or something is pending; for example, auto
                // correction off with nothing edited leaves the button disabled.
                fb_send_result.isEnabled = isAutoCorrectionOn || hasPendingChanges()
            }
            2 -> {
                fb_send_result.text =
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_child_already_checked)
                fb_send_result.isEnabled = false
            }
            else -> {
                fb_send_result.text =
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_already_checked)
                fb_send_result.isEnabled = false
            }
        }
    }

    // Read-only mode shows the already-sent label dimmed to 0.4 and stops. Otherwise, points
    // already in this homework only produce a toast, and the other case asks the presenter to send
    // points, which showGrade reports back.
    private fun refreshEnergyButton() {
        if (homeworkResult == null) return

        if (isReadOnly) {
            tv_energy_button.text =
                DrawableSpanFactory.createIconSpan(
                    NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_already_send_no_point),
                    3,
                    R.drawable.homeworkdetail_device_homework_energy
                )
            fl_energy_button.alpha = 0.4f
            return
        }

        guideTaskQueue.currentTask?.let {
            if (it is EnergyHintTask) {
                it.cancel()
            }
        }

        if (energy.hasEnergyPoints()) {
            logPhotoInteraction(
                NCAppContext.getAppContext().getString(
                    R.string.homeworkdetail_device_homework_energy_button_for_log_already_send,
                    energy.energyPointsContain
                ), false
            )
            HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_already_send_hint))
        } else {
            logPhotoInteraction(
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_for_log_can_send), true
            )
            presenter.sendHomeworkPoint(homeworkId, createUserId)
        }
    }

    // count is not read here; only energyStatus decides the label and whether the button is
    // dimmed.
    private fun setEnergy(energyStatus: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf(energyStatus, count), this, changeQuickRedirect, false, 19871).isSupported) {
            return
        }
        when (energyStatus) {
            0 -> {
                //本次作业已经赠送，无法再赠送
                findViewById<TextView>(R.id.tv_energy_button)
                    .text = createEnergyLabel(
                        NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_homework_energy_button_already_send_no_point
                        ), 3
                    )
                findViewById<LinearLayout>(R.id.fl_energy_button).alpha = 0.4f
            }
            //有可用能量球，可赠送
            1 -> {
                findViewById<TextView>(R.id.tv_energy_button)
                    .text = createEnergyLabel(
                        NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_homework_energy_button_can_send
                        ), 4
                    )
            }
            //不可赠送
            else -> {
                findViewById<TextView>(R.id.tv_energy_button)
                    .text = createEnergyLabel(
                        NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_homework_energy_button_can_send
                        ), 4
                    )
                findViewById<LinearLayout>(R.id.fl_energy_button).alpha = 0.4f
            }
        }
    }

    private fun createEnergyLabel(text: String, energyState: Int): SpannableString {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(
                text,
                energyState
            ), this, changeQuickRedirect, false, 19963
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as SpannableString
        } else DrawableSpanFactory.createIconSpan(
            text,
            energyState,
            R.drawable.homeworkdetail_device_homework_energy
        )
    }

    // Does nothing when the flag already has the requested value; otherwise every page fragment
    // gets the new capturing flag.
    fun setAutoCorrectionOn(enable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (enable) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 19843).isSupported) {
            return
        }
        if (isAutoCorrectionOn == enable) {
            return
        }
        isAutoCorrectionOn = enable

        correctionFragments.forEach {
            it.setCapturingFlag(isAutoCorrectionOn)
        }
    }

    // Flips unconditionally, unlike setAutoCorrectionOn, and pushes the new value to every page
    // fragment.
    fun toggleAutoCorrectionOn() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19924).isSupported) {
            return
        }
        isAutoCorrectionOn = !isAutoCorrectionOn
        correctionFragments.forEach {
            it.setCapturingFlag(isAutoCorrectionOn)
        }
    }

    // Without annotations, or when auto correction is off, the switch flips at once and
    // onSwitchConfirm runs. With annotations while it is on, it logs the popup and leaves the flag
    // unchanged until the alert decides.
    internal fun doOnAutoCorrectionSwtichClick(onSwitchConfirm: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(onSwitchConfirm), this, changeQuickRedirect, false, 19918).isSupported) {
            return
        }
        if (!hasCorrectionAnnotations()) {
            toggleAutoCorrectionOn()
            onSwitchConfirm()
            return
        }
        if (!isAutoCorrectionOn) {
            toggleAutoCorrectionOn()
            onSwitchConfirm()
            return
        }
        logAutoCorrectPopupShow()
        // Annotations exist while auto correction is on: ask before switching
        HAlert.show(this, AutoCorrectSwitchAlert(this, onSwitchConfirm))
    }

    private fun onAutoCorrectionSwtichClick() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19970).isSupported) {
            return
        }
        logAutoCorrectClick()

        // Declared before show so both lambdas can reach the controller; they run after show has
        // returned and the variable is assigned.
        var dialogController: AnsSettingController? = null
        dialogController = AnsSettingDialog.show(
            this,
            isAutoCorrectionOn,
            canShowGuide,
            {
                doOnAutoCorrectionSwtichClick {
                    dialogController?.apply(isAutoCorrectionOn, canShowGuide)
                }
            },
            {
                // return@show leaves only this lambda, not onAutoCorrectionSwtichClick.
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19817).isSupported) {
                    return@show
                }
                // Computed before the flip at the end: a shown guide is logged as "close".
                val option = if (canShowGuide) "close" else "open"

                GuideTracker.trackStatusClick(
                    this, homeworkResult?.homework?.homeworkId.toString(), NCAppContext.getAppContext().getString(
                        R.string.homeworkdetail_device_ans_setting_item_correct_title
                    ), option
                )

                // Changing the guide turns auto correction on first when it is off.
                if (!isAutoCorrectionOn) {
                    setAutoCorrectionOn(true)

                    GuideTracker.trackStatusConfirm(
                        this, homeworkResult?.homework?.homeworkId.toString(), NCAppContext.getAppContext().getString(
                            R.string.homeworkdetail_device_ans_setting_item_anno_title
                        ), option
                    )
                }

                GuideTracker.trackStatusConfirm(
                    this, homeworkResult?.homework?.homeworkId.toString(), NCAppContext.getAppContext().getString(
                        R.string.homeworkdetail_device_ans_setting_item_correct_title
                    ), option
                )
                canShowGuide = !canShowGuide

                dialogController?.apply(isAutoCorrectionOn, canShowGuide)
            })
    }

    // Opens the sheet on the current foreground activity and does nothing when there is none or it
    // is finishing.
    private fun showMenuSheet() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19872).isSupported) {
            return
        }
        logMoreActionsClick()

        // The copy freezes the labels given to the listener, so their positions match the sheets
        // added below.
        val menus = menuItems.toList()
        val activity = ActivityManager.getInstance().currentActivity
            ?.takeIf { !it.isFinishing } ?: return

        val builder = BottomActionSheetBuilder(activity)
        for (menu in menuItems) {
            builder.addSheet(ActionSheetTitle(menu))
        }
        builder.addClickListener(MenuClickListener(activity, this, menus)).create()
            .show()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19943).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity",
            "onResume", true
        )
        super.onResume()
        // Runs after super.onResume and is cleared, so the step fires at most once.
        pendingTask?.onStepDone()
        pendingTask = null
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity",
            "onResume", false
        )
    }

    // Lock and autoCorrectShown move together; locking also resets drawFragment's line config, and
    // the current page's annotations are enabled only while unlocked.
    fun setInteractionLocked(isLock: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isLock) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 19938).isSupported) {
            return
        }
        autoCorrectShown = isLock
        if (isLock) {
            drawFragment.resetLineConfig()
        }
        getCurrentFragment()?.setAnnotationsEnabled(!isLock)
    }

    override fun onReload() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19923).isSupported) {
            return
        }
        loadHomework()
    }

    private fun loadHomework() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19881).isSupported) {
            return
        }
        if (isReloadMode) {
            presenter.loadHomeworkV2(homeworkId)
        } else {
            presenter.loadLampHomework(homeworkId)
        }
    }

    // The title shows a 1-based number, so position 1 reads as page 2.
    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 19907).isSupported) {
            return
        }
        findViewById<SpreadPageView>(R.id.spv_vp_correction).selectPage(position)
        setPageCount(position + 1)
        updateAudioCount()
        // drawBoardFragment is only notified once it is attached.
        if (drawBoardFragment.isAdded) {
            drawBoardFragment.refreshButtons()
        }
        getCurrentFragment()?.queryAudioProgress()
        isFirstPageShown = false
        trackSubject(position)
    }

    /**
     * 展示作业结果
     */
    override fun showHomeworkResult(
        homeworkV2: LampHomeWorkResult,
        pointsContain: Int,
        pointsCanSend: Int
    ) {
        // Stores the loaded homework, builds the pages, reports the send status to the caller,
        // fixes the user-dependent menu and header state, marks the child's homework read and
        // draws the energy points.
        if (PatchProxy.proxy(
                arrayOf(
                    homeworkV2,
                    pointsContain,
                    pointsCanSend
                ), this, changeQuickRedirect, false, 19964
            ).isSupported
        ) {
            return
        }

        this.bannerAd = bannerAd
        this.bottomBannerAd = bottomBannerAd
        this.homeworkResult = homeworkV2
        // Writes the result into this activity's own intent under "extra_homework_model", the key
        // initData reads.
        intent.putExtra("extra_homework_model", homeworkV2 as Parcelable)

        createTime = homeworkV2.searchResult.submitTimeInMillis()
        loadCorrectionResults(this.homeworkResult!!, channel, activeFragmentIndex)
        // Only sendStatus 1 changes the activity result; see setHomeworkStatusResult.
        setHomeworkStatusResult(this.homeworkResult!!.homework.sendStatus)

        trackSubject(0)

        // When the creator is someone other than the logged-in user, createUserId becomes 0, which
        // keeps the invite label out of the menu below and is the id passed to
        // markChildrenHomeworkRead.
        if (isOtherUser(homeworkV2.searchResult.creatorId)) {
            createUserId = 0
            showInviteTip(R.id.homeworkdetail_device_menu_invite)
        }

        if (!isReadOnly && 0L != createUserId &&
            !menuItems.contains(getString(R.string.homeworkdetail_device_bind_invite))
        ) {
            menuItems.add(getString(R.string.homeworkdetail_device_bind_invite))
        }

        findViewById<SpreadPageView>(R.id.spv_vp_correction).setPageCount(homeworkV2.searchResult.pages.size)

        findViewById<LinearLayout>(R.id.ll_homework_toolbar).visibility = View.VISIBLE

        setPageCount(getCurrentIndex() + 1)
        updateSubTitle()

        presenter.markChildrenHomeworkRead(homeworkId, createUserId)

        showEnergyPoints(pointsContain, pointsCanSend)
    }

    // Reads the subject of the page's first item: 1, 2 and 3 give the Chinese, maths and English
    // labels, and a missing page or item, or any other value, gives the "other" label.
    private fun trackSubject(pageNum: Int) {
        if (PatchProxy.proxy(arrayOf(pageNum), this, changeQuickRedirect, false, 19967).isSupported) {
            return
        }
        val subject = homeworkResult?.searchResult?.pages?.getOrNull(pageNum)?.itemV2S?.getOrNull(0)?.subject

        pageInfo?.extras?.put("subject", when (subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        })
    }

    /**
     * Runs the next queued task in guideTaskQueue.
     */
    private fun runNextGuideTask() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19988).isSupported) {
            return
        }
        guideTaskQueue.runNext()
    }

    // Device self-check homework gets the fixed self-check title; more than one page gives the
    // formatted title, for example page 2 of 3; a single page shows the plain homework title.
    private fun setPageCount(pageNum: Int) {
        if (PatchProxy.proxy(arrayOf(pageNum), this, changeQuickRedirect, false, 19952).isSupported) {
            return
        }
        // Nothing happens until a homework is loaded and the pager has at least one page.
        if (homeworkResult == null || correctionPagerAdapter.count <= 0) {
            return
        }

        val txtBarTitle = findViewById<TextView>(R.id.tv_toolbar_main_title)

        val barTitle = if (homeworkResult!!.homework.deviceCorrect) {
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_toolbar_main_title_selfcheck)
        } else if (correctionPagerAdapter.count > 1) {
            NCAppContext.getAppContext().getString(
                R.string.homeworkdetail_device_homework_toolbar_main_title,
                homeworkResult!!.homework.title,
                if (correctionPagerAdapter.count <= 0) 0 else pageNum,
                correctionPagerAdapter.count
            )
        } else {
            homeworkResult!!.homework.title
        }
        txtBarTitle.text = barTitle
    }

    /**
     * 更新页面副标题栏信息
     */
    private fun updateSubTitle() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19901).isSupported) return
        // Read-only mode keeps the creation time set by observeTimeTitle.
        if (!isReadOnly) {
            homeworkResult?.let {
                val subTitle = when {
                    it.isToday() ->
                        NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_today)
                    it.isYesterday() ->
                        NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_yesterday)
                    it.isThisYear() ->
                        DateUtil.formatTime(
                            it.searchResult.submitTimeInMillis(),
                            NCAppContext.getAppContext().getString(
                                R.string.homeworkdetail_device_format_date_this_year
                            )
                        )
                    else ->
                        DateUtil.formatTime(
                            it.searchResult.submitTimeInMillis(),
                            NCAppContext.getAppContext()
                                .getString(R.string.homeworkdetail_device_format_date_not_this_year)
                        )
                }
                val subTitleBuilder = StringBuilder()
                subTitleBuilder.append(subTitle)
                subTitleBuilder.append(" ")
                subTitleBuilder.append(
                    DateUtil.formatTime(
                        it.searchResult.submitTimeInMillis(),
                        NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_format_date_hours)
                    )
                )
                // homeworkDuration is in seconds, hence the factor of 1000; only positive
                // durations are shown.
                it.homework.homeworkDuration.takeIf { it > 0 }?.let {
                    subTitleBuilder.append(" | 用时")
                    val hms = DateUtil.getDurationHMS(it * 1000L)
                    // 秒数满 30 或时长不足一分钟时按一分钟进位
                    val minutes = if (hms[2] >= 30 || hms[0] == 0L && hms[1] == 0L && hms[2] > 0) hms[1] + 1 else hms[1]
                    // Carries whole hours out of the minutes and keeps hours below 24; zero parts
                    // are left out of the text.
                    val hours = (hms[0] + minutes / 60) % 24
                    hours.takeIf { it > 0 }?.let { subTitleBuilder.append("${it}小时") }
                    (minutes % 60).takeIf { it > 0 }?.let { subTitleBuilder.append("${it}分钟") }
                }
                tv_toolbar_sub_title.text = subTitleBuilder
            }
        }
    }

    /**
     * 更新答题设置按钮可见性
     */
    private fun updateAnsSettingVisibility() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19962).isSupported) return
        // While editing, the answer setting is hidden; otherwise it is shown only when enabled and
        // left as it is when not.
        getCurrentFragment()?.let {
            if (it.isEditing()) {
                ll_ans_setting.visibility = View.GONE
            } else {
                if (answerSettingEnabled) ll_ans_setting.visibility = View.VISIBLE
            }
        }
    }



    /**
     * 更新按钮状态
     */
    private fun updateHomeworkButtons() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19920).isSupported) return
        val result = homeworkResult ?: return
        // Boolean.or evaluates both sides; the buttons show when the homework supports manual
        // correction or the screen is read-only.
        val showInCorrectMode = result.homework.supportMC. or(isReadOnly)
        if (showInCorrectMode) {
            cl_homework_button.visibility = View.VISIBLE
        } else {
            cl_homework_button.visibility = View.GONE
            option_switch.visibility = View.GONE
            correction_edit_tablayout.visibility = View.GONE
            // Without manual correction the tool UI is hidden and the bottom area shrinks to 80
            // dp.
            val layoutParams = button_page.layoutParams
            layoutParams.height = 80f.dp2px()
            button_page.layoutParams = layoutParams
        }
    }

    /**
     * 刷新页面头部信息
     */
    private fun updateHeader() {
        // The avatar is set only for a non-null URL, and the send button state comes from
        // checkState with the current pending changes; energy is drawn only outside read-only
        // mode.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20003).isSupported) return
        homeworkResult?.let {
            getAvatarUrl()?. let {
                sdv_child_avatar.setImageURI(it)
            }
            setCurrentPage(it.checkState(hasPendingChanges()))
            if (!isReadOnly) {
                setEnergy(energy.getSendStatus(), energy.energyPointsContain)
            }
        }
    }

    override fun showEnergyPoints(pointsContain: Int, pointsCanSend: Int) {

        if (PatchProxy.proxy(arrayOf(pointsContain, pointsCanSend), this, changeQuickRedirect, false, 19994).isSupported) return
        // In read-only mode the energy values are neither stored nor drawn.
        if (isReadOnly) return
        energy.energyPointsContain = pointsContain
        energy.energyPointsCanSend = pointsCanSend
        setEnergy(energy.getSendStatus(), energy.energyPointsContain)
    }

    // Zeroes the stored points without redrawing the button.
    override fun resetEnergyPoints() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20000).isSupported) return
        energy.energyPointsContain = 0
        energy.energyPointsCanSend = 0
    }



    override fun setEnergyHistory(energyHistoryData: EnergyHistoryData) {
        if (PatchProxy.proxy(arrayOf(energyHistoryData), this, changeQuickRedirect, false, 19834).isSupported) return
        energyHistory = energyHistoryData
    }

    override fun closePage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19846).isSupported) return
        finish()
    }

    // Takes effect at the next updateTutorEntrance, which onIndexChanged calls.
    override fun setTutorEntrance(show: Boolean, url: String) {
        if (PatchProxy.proxy(arrayOf(show, url), this, changeQuickRedirect, false, 19854).isSupported) return
        canShowTutorEntrance = show
        this.tutorEntranceUrl = url
    }

    // One URI per page image in page order, or an empty list when no homework is loaded.
    private fun getPageImageUris(): ArrayList<Uri> {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19856)
        if (proxyResult.isSupported) return proxyResult.result as ArrayList<Uri>
        return ArrayList(homeworkResult?.searchResult?.pages?.map { HImageUtils.uriTransform(it.image) }
            ?: emptyList())
    }

    // Empty unless the homework has auto or manual correction; fragments that produce no image are
    // skipped, so the list can be shorter than the page count.
    private fun getAnswerImageUris(): ArrayList<Uri> {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19845)
        if (proxyResult.isSupported) return proxyResult.result as ArrayList<Uri>
        val uris = ArrayList<Uri>()
        if (isResultReady()) {
            correctionFragments.forEach {
                it.shareCommentedImage()?.let{uri->uris.add(uri)}
            }
        }
        return uris
    }

    //回传作业的新状态
    private fun setHomeworkStatusResult(currentPage: Int) {
        if (PatchProxy.proxy(arrayOf(currentPage), this, changeQuickRedirect, false, 19875).isSupported) return
        // Only status 1 sets RESULT_OK with the new status 6; other values leave the activity
        // result unchanged.
        if (1 == currentPage) {
            val intent = Intent().apply {
                putExtra("extra_homework_new_status", 6)
            }
            setResult(Activity.RESULT_OK, intent)
        }
    }

    // True when a homework is loaded and has either auto or manual correction.
    private fun isResultReady(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19857)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        val result = homeworkResult
        return (result != null && result.hasAutoCorrection()) ||
                (result != null && result.hasManualCorrection())
    }

    // hasEnv(1) picks the test host over the production host, then appends the history counts; for
    // example 12 homeworks and 30 energy give homeworkCount=12 and energyCount=30, with the bar
    // hidden.
    fun openEnergyPage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19865).isSupported) return
        val energyUri = if (BoeInterceptor.hasEnv(1)) {
            Uri.parse("http://h5-boe.app.example/fe_page/parent_view_energy")
        } else {
            Uri.parse("https://h5.app.example/fe_page/parent_view_energy")
        }.buildUpon()
            .appendQueryParameter("homeworkCount", energyHistory.homeworkCount.toString())
            .appendQueryParameter("energyCount", energyHistory.energyCount.toString())
            .appendQueryParameter("hide_bar", "true")
            .build()

        load(IDeepLinkService::class.java).jump(this, energyUri)
    }

    fun openFeedback() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19953).isSupported) return
        load(FeedbackService::class.java).openSubmitFeedbackPage(
            this,
            QrID.HOMEWORK_CHECK,
            "stu_homework_check"
        )
        logFeedbackClick()
    }

    // Saves the image of the page currently shown and does nothing when no page exists at that
    // index; the result of the save is logged in the callback.
    fun saveImage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20005).isSupported) return
        val url = homeworkResult?.searchResult?.pages?.getOrNull(getCurrentIndex())?.image ?: return
        HShare.saveFileByUrl(this, url) { isSaved ->
            if (PatchProxy.proxy(arrayOf(isSaved), this, changeQuickRedirect, false, 19823).isSupported) return@saveFileByUrl
            logPhotoDownloadResult(isSaved)
        }
        logHardwareDownload()
    }

    private fun showButtonContainer() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20006).isSupported) return
        cl_button_container.visibility = View.VISIBLE
    }

    // Ends the load timer and starts the render timer, then fills correctionFragments by restoring
    // existing fragments or asking the presenter to build them; tag and showMode only reach
    // buildPageItems.
    private fun loadCorrectionResults(
        result: LampHomeWorkResult,
        tag: String,
        showMode: Int
    ) {
        if (PatchProxy.proxy(arrayOf(result, tag, showMode), this, changeQuickRedirect, false, 19931).isSupported) return
        PhotoSearchTracker.finishResultLoad()
        PhotoSearchTracker.startResultRender()
        TimeTracker.startTrack("homework_check_result_load")
        bindResult(result)
        // When any fragment is restored, the presenter build is skipped. The list is emptied first,
        // so a reload (a login change refetches) restores each page once.
        correctionFragments.clear()
        val isRestored = tryRestoreFragment(correctionFragments, result.searchResult.pages.size)
        if (!isRestored) {
            val ls =
                presenter.buildPageItems(result, tag, homeworkLogData, showMode)
            correctionFragments.clear()
            correctionFragments.addAll(ls)
        }
        // Every page reports graffiti, index and sticker changes back to this activity.
        correctionFragments.forEach {
            it.setGraffitiChangeListener(this)
            it.setCallbackListener(this)
            it.setStickerChangeListener(this)
        }
        result.searchResult.pages.forEach {
            // Once any page has an item, the answer setting stays enabled; pages with 0 and 3
            // items give true.
            answerSettingEnabled = answerSettingEnabled or it.itemV2S.isNotEmpty()
        }
        correctionPagerAdapter.notifyDataSetChanged()
        // One offscreen slot per page keeps every page fragment alive, and several methods walk
        // correctionFragments by page index.
        vp_correction.offscreenPageLimit = correctionFragments.size
    }

    // Looks up fragments under the tag form "android:switcher:<view id>:<position>" for positions
    // 0 to selected - 1, for example 0, 1 and 2 for three pages. Only the found ones are added, so
    // a partial restore gives a list shorter than the page count and still returns true.
    private fun tryRestoreFragment(list: ArrayList<CorrectionFragment>, selected: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(list, selected), this, changeQuickRedirect, false, 19927)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        var isRestored = false
        val header =
            "android:switcher:${R.id.vp_correction}:" //resource id just same with the view id
        for (i in 0 until selected) {
            val tag = "${header}$i"
            val fragment = supportFragmentManager.findFragmentByTag(tag) as? CorrectionFragment
            if (fragment != null) {
                list.add(fragment)
                isRestored = true
            }
        }
        HLogger.tag("module-homeworkcorre-device").i { "restore fragment $isRestored" }
        return isRestored
    }

    // Logs only when the previous page info carries a uu_id, which also names the timer ended
    // here; status 4 counts as a missed result and any other status as a hit.
    private fun trackResult(responseStatus: Int) {
        val pageInfo = fromPageInfo
        pageInfo?.extras?.get("uu_id")?.toString()?.let { uuId ->
            val duration = TimeTracker.endTrack(uuId)
            val isRotate = pageInfo?.params?.getInt("is_rotate")
            Event.create("homework_check_result")
                    .addParams("is_rotate", "${isRotate}")
                    .addParams("duration", "$duration")
                    .addParams("growth_deepevent", "1")
                    .addParams("uu_id", uuId)
                    .apply {
                        if (responseStatus == 4) {
                            addParams("response_status", responseStatus)
                            addParams("check_result", "missed_result")
                        } else {
                            addParams("check_result", "hit_result")
                        }
                    }
                    .log(this)
        }
    }

    // Each call refreshes the tutor entrance, shows the buttons, requests a relayout and logs the
    // load events; the first call for page 0 also reveals the toolbar actions and starts the first
    // guide task.
    override fun onIndexChanged(index: Int) {
        homeworkResult?.let { result ->
            val searchStatus = result.searchResult.status

            updateTutorEntrance()
            showButtonContainer()
            // Posted to the main thread so the relayout happens after the current work finishes.
            HExecutors.main().post(object : Runnable {
                override fun run() {
                    findViewById<LinearLayout>(R.id.switch_page).requestLayout()
                }
            })
            trackResult(searchStatus)
            logHomeworkPhotoDetail(result)
            logCheckResultLoad()
            reportPhotoSearch(searchStatus)
            // first time the first page is shown: reveal the toolbar actions
            if (index == 0 && !isAutoCorrectionInit) {
                isAutoCorrectionInit = true
                findViewById<ImageView>(R.id.iv_toolbar_more).visibility = View.VISIBLE
                if (!isReadOnly) {
                    findViewById<ImageView>(R.id.iv_toolbar_share).visibility = View.VISIBLE
                }
                if (answerSettingEnabled) {
                    findViewById<LinearLayout>(R.id.ll_ans_setting).visibility = View.VISIBLE
                }
                updateHeader()
                updateHomeworkButtons()
                updateHeader()
                runNextGuideTask()
            }
        }

    }


    private fun reportPhotoSearch(searchStatus: Int) {
        // Status 4 marks the result as unusable; any other status counts as usable.
        val isResultUsable: Boolean =
                !(searchStatus == 4)

        PhotoSearchTracker.finishResultRender(
                isResultUsable,
                HSettings.photoSearchSetting().enableAlgConcurrent
        )

    }

    private fun updateTutorEntrance() {
        // The entrance stays hidden until canShowTutorEntrance is set.
        if (canShowTutorEntrance) {
            findViewById<LinearLayout>(R.id.ll_tutor_entrance).visibility = View.VISIBLE
            // After an earlier click the entrance collapses to a wrap-content icon background with
            // a 16 dp top margin, and its text and icon are hidden.
            if (hasClickTutorEntrance) {
                findViewById<TextView>(R.id.tv_text_tutor_entrance).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon_tutor_entrance).visibility = View.GONE
                val lp = (findViewById<LinearLayout>(R.id.ll_tutor_entrance).layoutParams as FrameLayout.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setMargins(0, 16f.dp2px(), 0, 0)
                }
                findViewById<LinearLayout>(R.id.ll_tutor_entrance).layoutParams = lp
                findViewById<LinearLayout>(R.id.ll_tutor_entrance).background = getDrawable2(R.drawable.homeworkdetail_device_ic_hide_tutor_entrance)
            }
        }
    }

    // Gives an empty string in read-only mode, the icon of the child account matching the creator
    // otherwise, and null when no homework or child info is found.
    fun getAvatarUrl() : String? {
        if (isReadOnly) {
            return ""
        }
        homeworkResult?.let { result ->
            result.searchResult?.creatorId?.let { creator ->
                val avatarUrl = load(IEHAccountService::class.java).findChildInfoByChildUserId(creator.toString())?.userInfo?.icon
                return avatarUrl
            }
        }
        return null
    }

    // Shows the invite bubble once: only for the invite menu id, only while the stored flag is
    // unset, and only when the toolbar has that view; the flag is set only after the bubble is
    // actually shown.
    private fun showInviteTip(id: Int) {
        if (id != R.id.homeworkdetail_device_menu_invite || BabyCenterPs.inviteTipForHomework) {
            return
        }
        val parentView: View? = toolbar?.findViewById<View>(id)
        if (parentView != null) {
            // Reuses an existing popup; dismissBubble clears it, so the next call builds a new
            // one.
            val pw = popupWindow ?: run {
                val view: View =
                        LayoutInflater.from(this).inflate(R.layout.homeworkdetail_device_layout_bubble_tips, null)
                view.setOnClickListener {
                    dismissBubble(id)
                }
                val popupWindow: PopupWindow = SafePopupWindow(this)
                this.popupWindow = popupWindow
                popupWindow.contentView = view
                popupWindow.setBackgroundDrawable(
                        RoundRectDrawable(
                                ResUtils.color(R.color.black_transparent_60),
                                radius = ResUtils.dip2px(10f)
                        )
                )
                popupWindow
            }

            pw.showAsDropDown(parentView, 0, ResUtils.dip2px(10f))
            BabyCenterPs.inviteTipForHomework = true

            // the tip dismisses itself after 5 seconds
            HExecutors.main().postAtTime(object : Runnable {
                override fun run() {
                    dismissBubble(id, cancelPending = true)
                }
            }, id, SystemClock.uptimeMillis() + 5000)
        }
    }

    // Dismisses and drops the popup; with cancelPending it also removes callbacks posted with id
    // as their token.
    fun dismissBubble(id: Int, cancelPending: Boolean = false) {
        popupWindow?.dismiss()
        popupWindow = null
        if (cancelPending) {
            HExecutors.main().removeCallbacksAndMessages(id)
        }
    }

    private fun openShareActivity() {
        logShareClick()

        ImageShareActivity.launch(
                this,
                getPageImageUris(),
                getAnswerImageUris(),
                this,
                createUserId
        )
        overridePendingTransition(R.anim.basebiz_slide_bottom_in, R.anim.basebiz_slide_bottom_out)
    }

    // True when any homework item has its auto correction hidden, or any page's annotation list is
    // non-empty. The edited list from the page fragment wins over the stored items, and once true
    // the remaining pages are skipped.
    fun hasAnnotations(): Boolean {
        var hasAnno = false
        homeworkResult?.let { r ->
            r.searchResult?.let { s ->
                s.pages?.forEachIndexed { index, searchPage ->
                    val homeworkPage: Model_Lamp_Homework.LampHomeworkPage? = homeworkResult!!.homework.pages.firstOrNull { it.searchPageId == searchPage.searchPageId }
                    if (hasAnno) {
                        return@forEachIndexed
                    }
                    // Pages are matched to fragments by index, so this relies on
                    // correctionFragments having one entry per search page.
                    val canvasView = correctionFragments[index].getEditAnnos() ?: homeworkPage?.items?.map {
                        ItemAnnotationV2Wrapper(
                                it.isAutoCorrectionShown, it.itemAnnotation
                        )
                    } ?: mutableListOf()
                    homeworkPage?.items?.forEachIndexed loop2@{ index2, item ->
                        if (!item.isAutoCorrectionShown) {
                            hasAnno = true
                        }
                    }
                    run loop@{
                        canvasView.forEach { item ->
                            if (item.itemAnnotation.annotations.isNotEmpty()) {
                                hasAnno = true
                                return@loop
                            }
                            if (hasAnno) return@loop
                        }
                    }
                }
            }
        }
        return hasAnno
    }

    // Collects the manual corrections of every page and sends them to the server.
    fun sendCheckResult() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19990).isSupported) {
            return
        }
        if (homeworkResult == null) {
            return
        }
        // The request is built on the Default dispatcher; any exception while building or
        // submitting hides the loading dialog, and nothing further is sent.
        presenter.showLoadingDialog("正在发送检查结果")
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val result = homeworkResult ?: return@launch
                val manualPages = ArrayList<Model_Lamp_Homework.LampHomeworkManualCorrectionPage>()
                result.searchResult.pages?.forEachIndexed { index, searchPage ->
                    val manualPage = Model_Lamp_Homework.LampHomeworkManualCorrectionPage()
                    val fragment = correctionFragments[index]
                    // When a search page has no homework page with the same searchPageId, this
                    // throws, and the catch below ends the send.
                    val homeworkPage = homeworkResult!!.homework.pages.find {
                        it.searchPageId == searchPage.searchPageId
                    }!!
                    val pageInfo = Model_Lamp_Homework.ManualPageCorrectionInfo()
                    pageInfo.strokeInfo = PB_Stroke.StrokeInfo()
                    pageInfo.strokeInfo.graffiti = fragment.getGraffitiPbList()
                    pageInfo.strokeInfo.text = fragment.getTextStickerPbList()
                    pageInfo.strokeInfo.patchImg = fragment.getImageStickerPbList()
                    pageInfo.audios = fragment.loadAudios()
                    pageInfo.pageId = fragment.getSearchPageId()
                    pageInfo.homeworkId = homeworkId
                    // Edited annotations have their local audios uploaded first; an unedited page
                    // falls back to the annotations stored on the homework page.
                    var annotations: List<ItemAnnotationV2Wrapper>? = fragment.getEditAnnos()
                    if (annotations != null) {
                        annotations = AnnotationDetailHelper.uploadLocalAudios(annotations)
                    }
                    if (annotations == null) {
                        annotations = homeworkPage.getAllItemAnnotation()
                    }
                    homeworkPage.manualCorrectionPageInfo = pageInfo
                    manualPage.mcItems = ArrayList()
                    // Items are matched by searchItemId together with searchCorrectId; matched
                    // items are also updated in the local model, and items without a match are
                    // left out of the request.
                    for (item in homeworkPage.items) {
                        val wrapper = annotations.toMutableList().getById(
                            item.itemAnnotation.searchItemId,
                            item.itemAnnotation.searchCorrectId
                        )
                        if (wrapper != null) {
                            item.itemAnnotation = wrapper.itemAnnotation
                            item.isAutoCorrectionShown = wrapper.show
                            val manualItem = Model_Lamp_Homework.LampHomeworkManualCorrectionItem()
                            manualItem.searchId = result.searchResult.searchId
                            manualItem.searchCorrectId = item.itemAnnotation.searchCorrectId
                            manualItem.searchPageId = fragment.getSearchPageId()
                            manualItem.isAutoCorrectionShown = wrapper.show
                            manualItem.searchItemId = item.searchItemId
                            manualItem.itemAnnotation = wrapper.itemAnnotation
                            manualItem.itemAnnotation.searchCorrectId = item.itemAnnotation.searchCorrectId
                            manualItem.itemAnnotation.searchItemId = item.searchItemId
                            manualPage.mcItems.add(manualItem)
                        }
                    }
                    manualPage.manualCorrectionPageInfo = pageInfo
                    manualPage.searchPageId = fragment.getSearchPageId()
                    manualPage.searchId = result.searchResult.searchId
                    manualPages.add(manualPage)
                }
                val correctionInfo = Model_Lamp_Homework.LampHomeworkManualCorrectionInfo()
                correctionInfo.homeworkId = homeworkId
                correctionInfo.mcPages = manualPages
                presenter.submitManualCorrection(
                    homeworkId,
                    mutableListOf(correctionInfo),
                    createUserId,
                    activeFragmentIndex
                )
                // The flags are read after the submit call is made, across every page, only for
                // the log.
                val hasGraffiti = correctionFragments.any { it.hasGraffitiChanges() }
                val hasAudio = correctionFragments.any { it.hasAudioItems() }
                val hasTextSticker = correctionFragments.any { it.hasTextStickerChanges() }
                val hasPatchImage = correctionFragments.any { it.hasImageStickerChanges() }
                logCompleteSend(hasGraffiti, hasAudio, hasTextSticker, hasPatchImage, answerSettingEnabled)
            } catch (e: Exception) {
                presenter.hideLoadingDialog()
            }
        }
    }

    // Without annotations the result is sent directly. Otherwise the device version of
    // createUserId is fetched first; a previous request is disposed so only one is running, and an
    // error just hides the loading view.
    private fun requestDeviceVersion() {
        if (!hasAnnotations()) {
            sendCheckResult()
            return
        }
        showLoading()
        disposable?.dispose()
        val homeworkResp = PB_Assignment.GetDeviceVersionByDuidInAssignmentReq()
        homeworkResp.deviceUserId = createUserId
        val homework = HomeworkApi.getDeviceVersionByDuidInAssignment(homeworkResp)
        homework.ioMain().subscribe(object : io.reactivex.Observer<PB_Assignment.GetDeviceVersionByDuidInAssignmentResp> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(homeworkResponse: PB_Assignment.GetDeviceVersionByDuidInAssignmentResp) {
                // The response goes to DeviceVersionObserver, which receives this activity.
                DeviceVersionObserver(this@CorrectionResultV2Activity).handleVersionResponse(homeworkResponse)
            }

            override fun onError(e: Throwable) {
                hideLoading()
            }

            override fun onComplete() {
            }
        })
    }

    override fun onClose() {
        showButtonContainer()
    }

    override fun onShareChannelSelected(channel: String, isSuccess: Boolean) {
        logShareConfirm(channel, isSuccess)
        if (channel == "save_image") {
            logPhotoDownloadResult(true)
        }
    }

    // The interceptor goes first and can swallow back; in edit mode or with pending changes, back
    // opens the cancel alert; otherwise the screen closes normally.
    override fun onBackPressed() {
        if (backPressInterceptor?.isAllowed() == true) {
            return
        }
        if (autoCorrectShown || hasPendingChanges()) {
            onCancelClick()
        } else {
            super.onBackPressed()
        }
    }

    // <-----------------------------------  日志统计 start -------------------------------------->



    /**
     * 获取公用的日志参数
     */
    override fun getPageInfo(): PageInfo? {
        // Built once: the card scene, homework id and type, and photo_from copied from the
        // previous page's extras.
        if (curPageInfo == null) {
            val info = PageInfo.create("homework_detail")
            info.addParams("card_scene", cardScene)
            info.addParams("homework_id", homeworkId.toString())
            info.addParams("homework_type", "lamp")

            val lastPageInfo = getFromPageInfo()
            if(null!=lastPageInfo && null!=lastPageInfo.extras){
                if(null!=lastPageInfo.extras.get("photo_from")){
                    info.addParams("photo_from" ,lastPageInfo.extras.get("photo_from").toString())
                }
            }
            curPageInfo = info
            curPageInfo?.extras?.put("homework_id", homeworkId.toString())
            curPageInfo?.extras?.put("card_scene", cardScene)
        }
        // The homework-dependent parameters are replaced on every call, so they follow the current
        // page and send status; sendStatus 1 is logged as "checked".
        curPageInfo?.let { pageInfo ->
            homeworkResult?.let {
                pageInfo.addOrReplaceParams(
                    "homework_status",
                    if (1 == it.homework.sendStatus) "checked" else "no_checked"
                )
                val presenter = presenter as CorrectionV2Presenter2
                val cardType =
                    presenter.classifyPage(
                        it.searchResult.pages.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
                    )
                pageInfo.addOrReplaceParams("homework_result", cardType)
                pageInfo.addOrReplaceParams("card_type", cardType)
                pageInfo.addOrReplaceParams(
                    "auto_correct",
                    if (it.hasAutoCorrection()) "yes" else "no"
                )
                pageInfo.addOrReplaceParams(
                    "right_num",
                    it.rightCount().toString()
                )
                pageInfo.addOrReplaceParams(
                    "doubt_num",
                    it.inDoubtCount().toString()
                )
                pageInfo.extras.put("card_type", cardType)
            }
            pageInfo.extras.put("source", "homework")
        }
        return curPageInfo
    }

    /**
     * 检查当前页面是否有未保存的修改内容
     *
     * @return true表示有未保存的修改，false表示没有未保存的修改
     */
    private fun hasPendingChanges(): Boolean {
        for (f in correctionFragments) {
            if (f.hasUnsavedChanges()) {
                return true
            }
        }
        return hasSearchPageMismatch()
    }

    override fun canClear(): Boolean {
        return this.getCurrentFragment()?.hasDrawBoardChanges() ?: false
    }

    override fun canUndo(): Boolean {
        return this.getCurrentFragment()?.hasGraffitiChanges() ?: false
    }

    // Index 0 undoes, 1 clears, and 2 applies the line style when a config is given.
    override fun onPaintConfigChanged(index: Int, param: LineConfig?) {
        when (index) {
            0 -> getCurrentFragment()?.undoDrawBoard()

            1 -> getCurrentFragment()?.clearDrawBoard()

            2 -> param?.let { getCurrentFragment()?.setLineStyle(it) }
        }
    }

    // The badge shows the current page's audio progress and is hidden when that is 0.
    private fun updateAudioCount() {
        audioCount.resetRecorderStateDelayed((getCurrentFragment()?.getAudioDuration() ?: 0))
        val progress = getCurrentFragment()?.getAudioProgress() ?: 0
        if (progress > 0) {
            findViewById<TextView>(R.id.homeworkdetail_device_audio_count).text = progress.toString()
            findViewById<TextView>(R.id.homeworkdetail_device_audio_count).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.homeworkdetail_device_audio_count).visibility = View.GONE
        }
    }

    // Callers must have a loaded homework; is_stu_check reads it without a null check.
    private fun logPhotoInteraction(buttonName: String, isBoundUser: Boolean) {
        log("homework_photo_interaction_click", this,
            "btn_name" to buttonName,
            "is_valid" to if (isBoundUser) "1" else "0",
            "homework_id" to homeworkId.toString(),
            "auto_check_status" to getSwitchState(),
            "is_stu_check" to if (homeworkResult!!.isStudentCheck()) "1" else "0")
    }

    fun logAnswerCheck(previousMove: String) {
        if(previousMove == "2"){
            // The value "2" sets isAutoAnswerSetting to true before the event is logged.
            isAutoAnswerSetting = true
        }
        log(
            "answer_check", this,
            "origin" to getCardVersion(),
            "source" to getCurrentBookId(),
            "previousmove" to (if(isAutoAnswerSetting) "2" else "1"),
            "frontpage" to homeworkLogData.frontPage
        )
    }

    // Set by logAnswerResult and cleared by logAnswerIgnore: a right or wrong answer followed by
    // an ignore logs no ignore event, while an ignore on its own logs one.
    var isDoAnswerCheck = false

    fun logAnswerIgnore() {
        if(isDoAnswerCheck == false) {
            log(
                "answer_ignore", this,
                "origin" to getCardVersion(),
                "source" to getCurrentBookId(),
                "previousmove" to (if (isAutoAnswerSetting) "2" else "1"),
                "frontpage" to homeworkLogData.frontPage
            )
        }
        isDoAnswerCheck = false
    }

    /**
     * 判断批改后页面是否存在标注
     */
    private fun hasCorrectionAnnotations(): Boolean {
        homeworkResult?.let { result ->
            if (result.searchResult.pages == null) {
                return false
            }
            result.homework.pages?.let {
                for ((index, page) in it.withIndex()) {
                    var annotationList: List<ItemAnnotationV2Wrapper>? = page.getAllItemAnnotation()
                    val fragment = correctionFragments[index]
                    val editingAnnotationList = fragment.getEditAnnos()

                    if (null != editingAnnotationList) {
                        annotationList = editingAnnotationList
                    }
                    if (!AnnotationDetailHelper.isAnnotationListEmpty(annotationList)) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * 检查 searchResult 中的每一页标注是否与 editAnnos 中的一致
     * 使用 areAnnotationListsEqual 检查每个标注项
     *
     * @return true表示存在不一致或不匹配，false表示所有标注都一致
     */
    private fun hasSearchPageMismatch(): Boolean {
        val result = homeworkResult ?: return false
        result.searchResult.pages ?: return false

        // Pages that were never edited are skipped; a page with no stored annotations counts as a
        // mismatch only when its edits are not empty.
        result.searchResult.pages?.let { searchPages ->
            for ((index, searchPage) in searchPages.withIndex()) {
                val fragment = correctionFragments[index]
                val editAnnos = fragment.getEditAnnos()

                // 如果没有 editAnnos，说明没有被编辑过，跳过
                if (editAnnos == null) {
                    continue
                }

                // 根据 searchPageId 找到对应的 homework page
                val homeworkPage = result.homework.pages.find {
                    it.searchPageId == searchPage.searchPageId
                }

                val pageAnnotations = homeworkPage?.getAllItemAnnotation()

                if (pageAnnotations == null || pageAnnotations.isEmpty()) {
                    // 如果 homework page 不存在或没有标注，但 editAnnos 不为空，说明不匹配
                    if (!AnnotationDetailHelper.isAnnotationListEmpty(editAnnos)) {
                        return true
                    }
                    continue
                }

                // 使用 areAnnotationListsEqual 比较两个列表
                if (!AnnotationDetailHelper.areAnnotationListsEqual(
                        pageAnnotations,
                        editAnnos
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }

    // Recomputes the send button from the card state and the current pending changes.
    fun refreshCardState() {
        homeworkResult?.let {
            setCurrentPage(it.checkState(hasPendingChanges()))
        }
    }

    private fun getCurrentBookId(): String? {
        return homeworkResult?.searchResult?.pages
            ?.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
            ?.pageResult?.pageInfo?.bookId?.toString()
    }

    // Gives -1 when no homework is loaded.
    fun getCardState(): Int {
        return homeworkResult?.let {
            it.checkState(hasPendingChanges())
        } ?: -1
    }

    fun getLampHomeWorkResult(): LampHomeWorkResult? {
        return homeworkResult
    }

    private fun logAnswerWrong() {
        log(
            "answer_wrong", this,
            "origin" to getCardVersion(),
            "source" to getCurrentBookId(),
            "previousmove" to getPreviousMoveCode(),
            "frontpage" to homeworkLogData.frontPage
        )
    }

    private fun logAnswerRight() {
        log(
            "answer_right", this,
            "origin" to getCardVersion(),
            "source" to getCurrentBookId(),
            "previousmove" to getPreviousMoveCode(),
            "frontpage" to homeworkLogData.frontPage
        )
    }

    private fun getPreviousMoveCode(): String {
        return if(isAutoAnswerSetting) "2" else "1"
    }

    fun logAnswerResult(isRight: Boolean) {
        isDoAnswerCheck = true
        if (isRight) {
            logAnswerRight()
        } else {
            logAnswerWrong()
        }
    }

    // -1 and 0 count as no user, so neither is ever treated as another user.
    private fun isOtherUser(userId: Long): Boolean {
        return userId != -1L && userId != 0L && userId != load(ILoginService::class.java).userData.userId
    }

    // True only when the child's related user of relation type 2 is the logged-in user; -1 and 0
    // give false without a lookup.
    fun isBoundGuardian(userId: Long): Boolean {
        if (userId != -1L && userId != 0L) {
            // Related user of relation type 2 on the child's account, compared with the logged-in user
            val relatedUserId = load(IEHAccountService::class.java)
                .findChildInfoByChildUserId(userId.toString())
                ?.relatedUserInfos
                ?.find { 2 == it.relationType }
                ?.userInfo
                ?.userId
            val currentUserId = load(ILoginService::class.java).userData.userId
            if (relatedUserId != null && relatedUserId == currentUserId) {
                return true
            }
        }
        return false
    }

    // Collects the video ids of every sub-item; the set counts a video once even when it appears
    // in several items.
    private fun logHomeworkPhotoDetail(result: LampHomeWorkResult) {
        val videoIds = LinkedHashSet<String>()
        result.searchResult.pages.forEach {
            it.itemV2S.forEach { item ->
                item.subItems.forEach { subItem ->
                    subItem.matrixItem?.itemVideos?.forEach { video ->
                        videoIds.add(video.vid)
                    }
                }
            }
        }

        val hasVideoTeaching = videoIds.isNotEmpty()
        val isToday = DateUtil.isToday(createTime)
        val isTeacherCheck = result.isStudentCheck()
        val isAutoCheckString = getSwitchState()
        log(
            "homework_photo_detail",
            this,
            "has_video_teaching" to if (hasVideoTeaching) "yes" else "no",
            "video_num" to videoIds.size.toString(),
            "is_today" to if (isToday) "1" else "0",
            "is_stu_check" to if (isTeacherCheck) "1" else "0",
            "auto_check_status" to isAutoCheckString
        )
    }

    // Ends the timer started in loadCorrectionResults and logs its duration.
    private fun logCheckResultLoad() {
        val event = Event.create("homework_check_result_load")
        val duration = TimeTracker.endTrack("homework_check_result_load")
        event.addParams("duration", "$duration")
        EventLogger.log(this, event)
    }

    private fun logFeedbackClick() {
        val event = Event.create("homework_feedback_click")
        EventLogger.log(this, event)
    }

    private fun logPhotoSend() {
        val event = Event.create("homework_photo_send")
        EventLogger.log(this, event)
    }

    private fun logHardwareDownload() {
        log(
            "hardware_homework_download",
            this,
            "material_type" to "photo",
            "type" to "homework"
        )
    }

    private fun logPhotoDownloadResult(isSuccess: Boolean) {
        log(
            "photo_download_result",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType(),
            "result" to if (isSuccess) "success" else "failed"
        )
    }

    private fun logNewUserGuideComplete() {
        log("hardware_new_user_guide_homework_complete_send", this)
    }

    private fun logTutorPopClick() {
        val result = homeworkResult
        if (result == null) {
            return
        }
        val isStudentCheck = 1 == result.homework.sendStatus
        val presenter: CorrectionV2Presenter2 = this.presenter
        val page = result.searchResult.pages.getOrNull(findViewById<CorrectionSSViewPager>(R.id.vp_correction).currentItem)
        val classifyPage = presenter.classifyPage(page)
        val isAutoCheck = result.hasAutoCorrection()
        log(
            "tutor_pop_click",
            this,
            "homework_id" to homeworkId,
            "homework_status" to if (isStudentCheck) "checked" else "no_checked",
            "homework_result" to classifyPage,
            "auto_correct" to if (isAutoCheck) "yes" else "no"
        )
    }

    private fun logCommentClick(type: String) {
        log(
            "hardware_homework_comment_click",
            this,
            "type" to type,
            "page_id" to getCurrentFragment()?.getSearchPageId()
        )
    }

    private fun logAutoCorrectPopupShow() {
        log("homework_photo_auto_correct_popup_show", this, "homework_id" to homeworkId)
    }

    fun logAutoCorrectPopupClick(btnName: String) {
        log(
            "homework_photo_auto_correct_popup_click",
            this,
            "homework_id" to homeworkId,
            "btn_name" to btnName
        )
    }

    private fun logCommentEdit(type: String) {
        log(
            "hardware_homework_comment_edit",
            this,
            "type" to type,
            "page_id" to getCurrentFragment()?.getSearchPageId()
        )
    }

    private fun logCommentComplete() {
        log(
            "hardware_homework_comment_complete",
            this,
            "writing" to if (canClear()) 1 else 0,
            "voice" to if (getCurrentFragment()?.hasAudioItems() == true) 1 else 0,
            "text" to if (getCurrentFragment()?.hasTextStickerChanges() == true) 1 else 0,
            "sticker" to if (getCurrentFragment()?.hasImageStickerChanges() == true) 1 else 0,
            "page_id" to getCurrentFragment()?.getSearchPageId()
        )
    }

    private fun logMoreActionsClick() {
        log(
            "homework_photo_more_actions_click",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType()
        )
    }

    private fun logShareClick() {
        log(
            "homework_photo_share_click",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType()
        )
    }

    private fun logShareConfirm(channel: String, hasComment: Boolean) {
        log(
            "homework_photo_share_confirm",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType(),
            "has_comment" to if (hasComment) 1 else 0,
            "channel" to channel
        )
    }

    private fun logCompleteSend(
        writing: Boolean,
        voice: Boolean,
        text: Boolean,
        sticker: Boolean,
        hasParentInput: Boolean
    ) {
        // check_show_status is the state from getViewState, for example 4 when auto correction is
        // off.
        val currentState = getViewState()
        log(
            "complete_send",
            this,
            "writing" to if (writing) 1 else 0,
            "voice" to if (voice) 1 else 0,
            "text" to if (text) "1" else "0",
            "sticker" to if (sticker) "1" else "0",
            "check_show_status" to "$currentState",
            "is_stu_check" to if (homeworkResult!!.isStudentCheck()) "1" else "0",
            "has_parent_input" to if (hasParentInput) "1" else "0",
        )
    }

    private fun logPhotoDeleteComplete(homeworkId: Long) {
        log(
            "homework_photo_delete_complete",
            this,
            "homework_id" to homeworkId,
            "homework_type" to getLampType()
        )
    }

    private fun logStickerClick(stickerUrl: String) {
        log(
            "hardware_homework_sticker_click",
            this,
            "sticker_url" to stickerUrl,
        )
    }

    // is_stu_check is added only when a homework is loaded.
    private fun logAutoCorrectClick() {
        val list = ArrayList<Pair<String, Any?>>()
        list.add("homework_id" to homeworkId.toString())
        list.add("to_auto_check_status" to getSwitchState())
        val result = homeworkResult
        if (result != null) {
            val isTeacherCheck = result.isStudentCheck()
            list.add("is_stu_check" to if (isTeacherCheck) "1" else "0")
        }

        log(
            "homework_photo_auto_correct_click",
            this,
            *list.toTypedArray()
        )
    }

    private fun logEnergyNewUserShow(isShow: Boolean) {
        log(
            "energy_new_user_page_show",
            this,
            "is_from_popup" to if (isShow) "1" else "0"
        )
    }

    // is_stu_check and auto_check_status are added only when a homework is loaded.
    private  fun logEnergySend(homeworkId: Long) {
        val list = ArrayList<Pair<String, Any?>>()
        list.add("homework_id" to homeworkId.toString())
        val result = homeworkResult
        if (result != null) {
            val isTeacherCheck = result.isStudentCheck()
            list.add("is_stu_check" to if (isTeacherCheck) "1" else "0")
            list.add("auto_check_status" to getSwitchState())
        }

        log(
            "homework_photo_energy_send",
            this,
            *list.toTypedArray()
        )
    }

    override fun onSaveRequest() {
        audioFragment?.resetRecorderState()
    }

    // Runs after a successful send: marks the homework sent, restores the page snapshots, merges
    // the edited annotations into the model, and sets the button to state 0, the disabled
    // already-checked label. The result callback then fires once.
    override fun showEmpty() {
        homeworkResult?.let {
            it.homework.sendStatus = 1
        }
        correctionFragments.forEach {
            it.restoreSnapshot()
        }
        mergeAnnotations()
        logPhotoSend()
        HToast.show(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result_hint))
        setCurrentPage(0)

        resultCallback?.onFinish()
        resultCallback = null
    }

    // For each edited page, adds the edited annotations of each matching item to its stored list
    // without duplicates; for example, stored A with edited A and B gives A and B.
    private fun mergeAnnotations() {
        val result = homeworkResult ?: return
        val searchPages = result.searchResult.pages ?: return

        searchPages.forEachIndexed { index, s ->
            val currentAnnos = correctionFragments[index].getEditAnnos() ?: return@forEachIndexed
            val lampPage = result.homework.pages.find { it.searchPageId == s.searchPageId }
            lampPage?.let {
                it.items.forEachIndexed { _, item ->
                    // 找到所有与当前 item 相同的 annotation
                    val marked = currentAnnos.filter {
                        it.itemAnnotation.searchItemId == item.itemAnnotation.searchItemId && it.itemAnnotation.searchCorrectId == item.itemAnnotation.searchCorrectId
                    }
                    marked.forEachIndexed { _, colorAnnoV2 ->
                        // 添加 annotation
                        val annotations = item.itemAnnotation.annotations ?: arrayListOf<Model_Lamp_Homework.AnnotationDetailV2>()
                        colorAnnoV2.itemAnnotation.annotations.forEach { addedAnnotation ->
                            if (!annotations.containsAnnotation(addedAnnotation)) {
                                annotations.add(addedAnnotation)
                            }
                        }
                        item.itemAnnotation.annotations = annotations
                    }
                }
            }
        }
    }

    // Linear scan that compares with areAnnotationDetailsEqual, not with equals.
    private fun List<Model_Lamp_Homework.AnnotationDetailV2>.containsAnnotation(annotation: Model_Lamp_Homework.AnnotationDetailV2): Boolean {
        this.forEach {
            if (AnnotationDetailHelper.areAnnotationDetailsEqual(it, annotation)) {
                return true
            }
        }
        return false
    }

    // The grade becomes the points this homework holds, and the button switches to the
    // already-sent state 0; the progress callback fires once with the grade.
    override fun showGrade(grade: Int) {
        logEnergySend(homeworkId)
        energy.energyPointsContain = grade
        setEnergy(0, grade)
        progressCallback?.onProgress(grade)
        progressCallback = null
    }

    // Stops playback when the app goes to the background, so no voice keeps playing.
    override fun onAppBackground() {
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop()
        }
    }

    // Closes the screen and, when a homework is loaded, logs and announces the deletion of its
    // homework id.
    override fun showRetry() {
        finish()
        homeworkResult?.let {
            logPhotoDeleteComplete(it.homework.homeworkId)
            load(MyHomeworkService::class.java).notifyHomeworkDelete(it.homework.homeworkId)
        }
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerBridge.stopPlayback()
    }

    override fun onGraffitiEditEnd() {
        drawBoardFragment?.refreshButtons()
    }

    // Only the first count change refreshes the draw board buttons.
    override fun onGraffitiCountChanged(count: Int) {
        if (!contentLoaded) {
            drawBoardFragment?.refreshButtons()
            contentLoaded = true
        }
    }


    override fun onSaveImageAction(channel: String, isShared: Boolean, isSaveOnly: Boolean) {

    }


    override fun onAudioCountUpdated(count: Int) {
        updateAudioCount()
    }

    // The tab bar comes back when the voice button is released and hides while it is pressed.
    override fun onVoiceButtonToggled(flag: Boolean) {
        getCurrentFragment()?.setAudioRecordingPaused(flag)
        correction_edit_tablayout.visibility = View.VISIBLE
    }


    override fun onVoiceButtonPressed() {
        getCurrentFragment()?.resumeAudio()
        correction_edit_tablayout.visibility = View.GONE
    }

    // A page holds at most 5 text stickers; at 5 a toast is shown and nothing is added. The new
    // sticker is placed at the page's coordinate offset and opens its editor.
    override fun onTextDataApplied(sticker: TextStickerData?) {
        getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)!!.apply {
            if (stickerSize >= 5) {
                showToast(R.string.homeworkdetail_device_text_sticker_overflow_tip)
                return
            }
        }
        val trans = (getCurrentFragment()?.getCoordinateOffset() ?: PointF(0f, 0f))
        val view: TextStickerView? = getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.addTextSticker(sticker!!, trans)
        view!!.showEditor()

    }

    // Same limit of 5 for image stickers; stickers not from the camera reset the mark board first
    // and are snapshotted after they are added.
    override fun onImageClicked(url: String, fromCamera: Boolean) {
        if (!fromCamera) {
            getCurrentFragment()?.resetMarkBoardView()

        }
        getCurrentFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)!!
                .apply {
                    if (stickerSize >= 5) {
                        showToast(R.string.homeworkdetail_device_image_sticker_overflow_tip)
                        return
                    }
                }
        val trans = (getCurrentFragment()?.getCoordinateOffset() ?: PointF(0f, 0f))
        getCurrentFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)
                ?.addImageSticker(url, fromCamera, trans)
        logStickerClick(url)
        if (!fromCamera) {
            getCurrentFragment()?.snapshotStickers()
        }
    }


    override fun onStickerColorChanged(color: Int, bgDrawable: Drawable) {
        getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.apply {
            applyBackground(color, bgDrawable)
        }
    }


    // True while the current page has fewer than 5 text stickers.
    override fun canAddText(): Boolean {
        return getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)!!.stickerSize < 5
    }

    override fun onDialogShown() {
        onTextStickerDialogShown()
    }

    override fun onDialogDismissed() {
        onTextStickerDialogDismissed()
    }

    // Deselects the text stickers and covers the screen with a blurred capture of ll_root while
    // the text dialog is open.
    override fun onTextStickerDialogShown() {
        getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.deselectAll()
        fl_blur_mask.visibility = View.VISIBLE
        fl_blur_mask.background = BitmapDrawable(StickerConverter.blurBitmap(this, UIUtils.viewToBitmap(ll_root)))

    }

    override fun onTextStickerDialogDismissed() {
        fl_blur_mask.visibility = View.GONE
    }

    // Ignored unless the current page is being edited; the return inside let leaves this whole
    // method. The tool page follows the sticker type, and the other panel's selection is cleared.
    override fun onStickerSelected(sticker: Sticker?) {
        getCurrentFragment()?.let {
            val isEditing = it.isEditing()
            if (!isEditing) {
                return
            }
        }
        if (sticker is TextStickerView) {
            //切换至字体
            option_switch.currentItem = 1
            stickerEditor.syncColorFromSticker(sticker)
            getCurrentFragment()?.view?.findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view)?.deselectAll()
        } else if (sticker is ImageStickerView) {
            option_switch.currentItem = 0
            getCurrentFragment()?.view?.findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view)?.deselectAll()
        }
        sticker?.select()
    }


    // Local only: marks the homework sent, shows the disabled already-checked label and restores
    // the page snapshots, with no request.
    private fun submitHomework() {
        homeworkResult?.homework?.sendStatus = 1
        setCurrentPage(0)
        correctionFragments.forEach {
            it.restoreSnapshot()
        }
    }

    // Read-only mode finishes at once after the local submit; otherwise the callback waits for
    // showEmpty after sendCheckResult.
    fun setResultCallback(callback: FinishCallback) {
        if (isReadOnly) {
            submitHomework()
            callback.onFinish()
            return
        }
        resultCallback = callback
        sendCheckResult()

    }

    // Read-only mode shows the already-sent label dimmed and reports 0 points at once; otherwise
    // the callback waits for showGrade.
    fun showCorrectionData(callback: ProgressCallback) {
        if (isReadOnly) {
            tv_energy_button.setText(DrawableSpanFactory.createIconSpan(NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_homework_energy_button_already_send_no_point), 3, R.drawable.homeworkdetail_device_homework_energy))
            fl_energy_button.setAlpha(0.4f)
            callback.onProgress(0)
            return
        }
        progressCallback = callback
        refreshEnergyButton()
    }

    override fun getLayoutId(): Int = R.layout.homeworkdetail_device_activity_correction_result_v2

    override fun onCancel() {

    }


    override fun onAppForeground() {

    }



    private fun bindResult(result: LampHomeWorkResult) {

    }

    private fun getLampType(): String {
        return "lamp"
    }



    private fun getCardVersion(): String {
        return CARD_VERSION
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace is opened before super.onCreate and closed after it, so the measurement covers
        // the base class work.
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onCreate", true)
        super.onCreate(savedInstanceState)

        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onCreate", false);
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onStart", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStickerReset() {

    }

    /**
     * After the edits are discarded: the recording count and the answer setting shown as out of
     * edit mode.
     */
    fun resetEditState() {
        updateAudioCount()
        updateAnsSettingVisibility()
    }

    /**
     * The header and the status page read the pending changes again.
     */
    fun refreshPages() {
        updateHeader()
    }

    override fun showPointNums(pointNum: Int) {
        // The sent points now sit in this homework, so the button shows them as already sent.
        energy.energyPointsContain = pointNum
        setEnergy(energy.getSendStatus(), pointNum)
    }
}
