package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.commonui.iconfont.IconFontUtils
import com.welsato.parent.module.commonui.iconfont.iconfontMore1
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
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
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.viewmodel.UserCreateTimeViewModel
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.panel.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerFragment
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.homeworkdetail_device_activity_correction_result_v2.*

class CorrectionResultV2Activity : BaseMVPParentActivity(),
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

    // Companion fields are shared by every instance of this activity, so values written by one
    // screen are still there when the next one opens. sDestroyed starts true before any instance
    // has been created.
    companion object {
        private var pageScale = 0f
        var currentPageIndex: Int = 0
        var lastPageIndex: Int = 0
        private var sDestroyed = true
    }

    private var hasCheckShown = false
    private var hasClickTutorEntrance = false//用户是否点击过辅导入口

    private var answerSettingEnabled = false
    private var isAnswerLogPending = false

    private var startTime = 0L
    private var isReloadMode = false
    private var contentLoaded = false
    private var resultCallback: FinishCallback? = null
    private var progressCallback: ProgressCallback? = null
    private var pendingTask: StepCallback? = null
    private var backPressInterceptor: ConditionCallback? = null
    private var isAutoCorrectionInit = false
    var homeworkResult: LampHomeWorkResult? = null
    var homeworkId = 0L
    var createUserId = 0L
    var pageIndex = 0
    var popupWindow: PopupWindow? = null
    var disposable: Disposable? = null
    var autoCorrectShown = false
    private var bannerAd: Model_Ops.BannerAd? = null
    private var bottomBannerAd: Model_Ops.BannerAd? = null
    private var activeFragmentIndex = 0

    private var createTime = 0L
    private var channel: String = ""
    private lateinit var correctionPagerAdapter: CommonPagerAdapter
    private var pagerAdapter: CommonPagerAdapter? = null

    private var isReadOnly = false
    private var sourceTag = ""
    // This is a val, so getEnergyData always hands out this same instance.
    private val canvasSize = EnergyData(0, 0)
    private var canvasSize2 = EnergyHistoryData()
    var isAutoCorrectionOn = true
    private var hintText = ""
    var canShowGuide = true
    private var isFirstPageShown = true
    // This default is used when the intent carries no HomeworkLogData.
    private var homeworkLogData: HomeworkLogData =
        HomeworkLogData("2", "1")
    private var cardScene = ""
    private val correctionTracker = TaskQueue()
    private var menuItems = mutableListOf<String>()
    private val  annotationHelper= UserCreateTimeViewModel()

    // The pager adapter is built on this same list, so a pager index is also an index into it.
    val correctionFragments = ArrayList<CorrectionFragment>()
    private val annotationHelper2 = HomeworkDrawFragment()
    private val audioCountTracker = HomeworkAudioFragment()
    private val imageHelper = PatchImageFragment()
    private val stickerEditor = TextStickerFragment()

    override fun onCreatePresenter(): BaseParentPresenter {
        return createPresenter()
    }

    fun getEnergyData(): EnergyData {
        return canvasSize
    }

    private fun getSwitchState(): String {
        // An empty string means the answer setting is disabled, whatever isAutoCorrectionOn holds.
        // The result is also kept in hintText.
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
        // Turning auto correction off takes priority over the guide flag. The result is also
        // stored in pageIndex as a side effect.
        pageIndex = if (!isAutoCorrectionOn) {
            4
        } else if (!canShowGuide) {
            3
        } else {
            0
        }
        return pageIndex
    }

    private fun getCurrentFragment(): CorrectionFragment? {

        val currentItem = findViewById<CorrectionSSViewPager>(R.id.vp_correction)
        // Returns null when the pager's current item has no matching fragment, for example while
        // the list is still empty.
        return correctionFragments.getOrNull(currentItem.currentItem)
    }

    private fun getCurrentIndex(): Int {
        val currentItem = findViewById<CorrectionSSViewPager>(R.id.vp_correction)
        // Falls back to page 0 when the pager view is absent.
        return currentItem?.currentItem ?: 0
    }

    fun createPresenter(): CorrectionV2Presenter2 {
        return CorrectionV2Presenter2()
    }

    fun setPendingTask(callback: StepCallback?) {
        pendingTask = callback
    }

    fun setBackPressInterceptor(interceptor: ConditionCallback?) {
        backPressInterceptor = interceptor

    }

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
        // When the extra is absent, the initial cardScene value is kept.
        this.cardScene = intent.getStringExtra("extra_card_scene") ?: cardScene
        // The H5 entrance is fetched only for editable homework, while point history is fetched in
        // both modes.
        if (!this.isReadOnly) {
            (getPresenter() as CorrectionV2Presenter2).fetchH5Entrance(this.createUserId)
        }
        (getPresenter() as CorrectionV2Presenter2).fetchPointHistory(this.createUserId)
        // Defaults to false when the key has never been written.
        hasClickTutorEntrance = HSharedPreferences("tutor_entrance_sp").getValue(
            "has_click_tutor_entrance",
            false
        )
        // The guides are queued in a fixed order here, and reordering these calls changes their
        // queue positions.
        correctionTracker.enqueue(ScanGuidePresenter(this))
        correctionTracker.enqueue(SendResultGuidePresenter(this))
        correctionTracker.enqueue(EnergyGuideTask(this))
        correctionTracker.enqueue(EditGuideTask(this))
        correctionTracker.enqueue(EnergyHintTask(this))
    }

    override fun initViews() {
        super.initViews()
        QuestionCardTracker.instance.setScene("page_search")
        ActivityManager.getInstance().addAppBackGroundListener(this)
        this.setSlideable(false)
        // The pager adapter is set up here, before the tab and pager setup that follows. The
        // toolbar depends on isReadOnly, which initData has already read.
        initHomeworkPage()
        initToolbar()
        buildMenuItems()
        initTabs()
        initViewPager()
        bindClickListeners()
        CardContainerFragment.warmUp(this)
    }

    private fun initHomeworkPage() {
        correctionPagerAdapter = CommonPagerAdapter(supportFragmentManager, correctionFragments, 1)
        vp_correction.adapter = correctionPagerAdapter
        // ViewPager keeps up to 3 pages on each side of the current one alive, so their fragment
        // state is retained while swiping.
        vp_correction.offscreenPageLimit = 3

        // While the draw fragment reports that flipping is not allowed, swiping on option_switch
        // is blocked.
        annotationHelper2.setWidthChangeCallback { canFlip ->
            option_switch.setNoScroll(!canFlip)
        }
        tv_ans_more.text = IconFontUtils.iconfontMore1(tv_ans_more)
    }

    private fun initToolbar() {
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        val topMargin = UIUtils.getStatusBarHeight(this)
        val topParam = ll_toolbar.layoutParams as RelativeLayout.LayoutParams
        topParam.topMargin = topMargin
        // Read-only sample mode shows the sample label, hides share and shows the creation time
        // subtitle. The editable mode hides the homework toolbar instead.
        if (isReadOnly) {
            tv_sample.visibility = View.VISIBLE
            iv_toolbar_share.visibility = View.GONE
            observeTimeTitle()
        } else {
            ll_homework_toolbar.visibility = View.GONE
        }
    }

    private fun observeTimeTitle() {

        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        annotationHelper.getCreateTimeLiveData().observe(this, Observer {
            tv_toolbar_sub_title.text = DateUtil.formatTime(
                it, NCAppContext.getAppContext().getString(
                    R.string.homeworkdetail_device_format_date_not_this_year
                )
            )
        })
        annotationHelper.loadCreateTime()
    }


}
