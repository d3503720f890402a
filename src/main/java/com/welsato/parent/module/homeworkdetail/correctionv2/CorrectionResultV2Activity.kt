/*
 * Shows the corrected result of a homework photo as a swipeable pager of
 * HomeworkCorrectionFragment pages, with bottom buttons for retaking, checking, practice and
 * downloading, and logs tracking events along the way. The base activity drives the order:
 * initData reads the intent extras, initViews wires the pager and click handlers, and fetchData
 * either renders a homework passed in the intent or asks CorrectionResultV2Presenter to load one
 * by id. The presenter answers through CorrectionResultView callbacks such as showHomework and
 * showLoadError, and showCorrectResult asks it to build the page fragments. The homework, the
 * fragment list and the pager's current item are shared state read by most click handlers, logging
 * helpers and getPageInfo.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bytedance.apm.ApmAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.FrescoHelper
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.module.praisedialog.api.callback.onFailure
import com.welsato.module.share.HShare
import com.welsato.parent.module.api.privacy.IPrivacyService
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.bytedance.retroapplog.RetroAppLog
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.basebiz.widget.TaskGuideView
import com.welsato.parent.module.applog.CannotCheckLogger
import com.welsato.parent.module.applog.GuideLogger
import com.welsato.parent.module.commonui.button.FlatButton as CommonFlatButton
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworkdetail.DetailActionListener
import com.welsato.parent.module.homeworkdetail.common.correction.hasAutoCorrection
import com.welsato.parent.module.homeworkdetail.common.correction.hasMathWrongItem
import com.welsato.parent.module.homeworkdetail.common.correction.inDoubtCount
import com.welsato.parent.module.homeworkdetail.common.correction.isAllRight
import com.welsato.parent.module.homeworkdetail.common.correction.rightCount
import com.welsato.module.share.IShareService
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.uikit.widget.view.FlatButton
import com.ss.android.common.ui.view.SSViewPager

import org.json.JSONObject

/**
 * Acts as its own click listener, page change listener, presenter view and fragment callback
 * target, so every callback below runs on this one instance and shares its fields.
 */
class CorrectionResultV2Activity : BaseMVPParentActivity<CorrectionResultView, CorrectionResultV2Presenter>(),
    View.OnClickListener,
    ViewPager.OnPageChangeListener,
    DetailActionListener,
    CorrectionResultView, HomeworkCorrectionFragment.OnFullScreenMarginListener {

    /**
     * Id passed to the presenter for loading, refreshing and practice generation; stays 0 when the
     * extra is missing.
     */
    private var homeworkId = 0L
    /**
     * fetchData replaces it with the homework's creatorId when that is non-zero; otherwise it
     * keeps the intent value.
     */
    private var createUserId: Long = 0L
    private lateinit var correctionPagerAdapter: CommonPagerAdapter
    /**
     * Backing list shared with correctionPagerAdapter; it is changed in place and then
     * notifyDataSetChanged is called, so the adapter must keep this same list instance.
     */
    private val correctionFragments = ArrayList<HomeworkCorrectionFragment>()
    /**
     * Local photo path, empty when started from the log; passed into page building and used in
     * onDestroy to stop cache use for that key.
     */
    private var singlePhotoPath: String = ""
    /**
     * Null until supplied by the intent or by showHomework; several handlers below dereference it
     * with !!, so they assume a homework has already been shown.
     */
    private var homework: Model_Homework.HomeworkV2? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    private var commercialBannerAd: Model_Ops.BannerAd? = null
    private var videoStyle = 0
    private var cardScene = ""

    private var logData = HomeworkLogData("2", "1") // 默认是拍照搜题的批改结果页
    /**
     * Value 1 makes onResume set RESULT_OK; startFromLog passes 2.
     */
    private var homeworkSource = 1 // 默认批改结果页来源是拍照搜题

    /**
     * Set in initData; onDestroy subtracts it to report how long the page stayed open.
     */
    private var startTime = 0L
    private var fromSample = false

    private var userGuideBar: NewUserGuideBar? = null

    /**
     * Set by onAnswerResult and cleared by logAnswerIgnore, so an ignore event is only logged when
     * no answer arrived since the previous ignore call.
     */
    private var answered = false
    /**
     * Starts true, is cleared on each page swipe and is set again when logAnswerCheck receives
     * "2".
     */
    private var previousMoveBack = true // 上一步动作是否为回退

    /**
     * Once a login or logout has happened, every later refresh uses checkLoadError instead of
     * loadHomework; nothing here resets it.
     */
    private var loginChanged = false
    private var shareEnabled = false

    /**
     * Null when the pager has no fragments or its current item is past the end of the list,
     * because getOrNull is used.
     */
    private val currentFragment: HomeworkCorrectionFragment?
        get() = correctionFragments.getOrNull(findViewById<SSViewPager>(R.id.vp_correction).currentItem)

    /**
     * Falls back to page 0 if the pager view is not found.
     */
    private val currentPageIndex: Int
        get() = findViewById<SSViewPager>(R.id.vp_correction)?.currentItem ?: 0

    companion object {

        /**
         * Opens the result page with an already fetched homework; homework may be null, in which
         * case fetchData loads it by id. The launch is marked as coming from submit, which allows
         * the auto-add toast in showCorrectResult.
         */
        fun startWithPhoto(
            activity: Activity,
            singleLocalPhotoPath: String,
            homeworkId: Long,
            homework: Model_Homework.HomeworkV2?,
            bannerAd: Model_Ops.BannerAd?,
            commercialBannerAd: Model_Ops.BannerAd?,
            isSingleMode: Boolean,
            videoStyle: Int,
            isFromSample: Boolean
        ) {
            val intent =
                Intent(activity, CorrectionResultV2Activity::class.java)
            intent.putExtra("extra_homework_model", homework)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_single_photo_path", singleLocalPhotoPath)
            intent.putExtra("extra_homework_log_data", HomeworkLogData("2", "1"))
            intent.putExtra("extra_card_scene", "search")
            intent.putExtra("extra_banner_ad", bannerAd)
            intent.putExtra("extra_commercial_banner_ad", commercialBannerAd)
            intent.putExtra("extra_is_from_submit", true)
            // Not read in initData; onRetakeClicked reads it back from the intent when reopening
            // the camera.
            intent.putExtra("extra_is_single_mode", isSingleMode)
            intent.putExtra("extra_video_style", videoStyle)
            intent.putExtra("extra_is_from_sample", isFromSample)
            activity.startActivity(intent)
        }

        /**
         * Opens the page from the homework list for a result: no homework model or photo path is
         * passed, so fetchData always loads by id, and source 2 keeps onResume from setting
         * RESULT_OK.
         */
        fun startFromLog(
            homeworkLogData: HomeworkLogData,
            activity: Activity,
            homeworkId: Long,
            requestCode: Int
        ) {
            val intent =
                Intent(activity, CorrectionResultV2Activity::class.java)
            intent.putExtra("extra_homework_log_data", homeworkLogData)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_homework_source", 2)
            intent.putExtra("extra_card_scene", "homework_list")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Only stores the flag; isShareEnabled is its single reader here.
     */
    fun setShareEnabled(enabled: Boolean) {
        shareEnabled = enabled
    }

    fun isShareEnabled(): Boolean {
        return shareEnabled
    }

    override fun onCreatePresenter(): CorrectionResultV2Presenter {
        return CorrectionResultV2Presenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_activity_result_correction
    }

    /**
     * Reads every launch extra into fields; it must run before initViews and fetchData, since both
     * read fromSample, homework and the ids. Missing extras keep the defaults given in the field
     * declarations.
     */
    override fun initData() {
        startTime = System.currentTimeMillis()

        val intent = intent
        homeworkId =
            intent.getLongExtra("extra_homework_id", 0)

        homeworkSource =
            intent.getIntExtra("extra_homework_source", 1)
        createUserId =
            intent.getLongExtra(
                "extra_create_user_id",
                0
            )
        // A missing or wrongly typed extra keeps the default log data.
        logData =
            intent.getSerializableExtra("extra_homework_log_data") as?
                    HomeworkLogData ?: logData
        singlePhotoPath =
            intent.getStringExtra("extra_single_photo_path")
                ?: ""
        homework =
            intent.getSerializableExtra("extra_homework_model") as?
                    Model_Homework.HomeworkV2

        bannerAd =
            intent.getSerializableExtra("extra_banner_ad") as? Model_Ops.BannerAd
        commercialBannerAd =
            intent.getSerializableExtra("extra_commercial_banner_ad") as? Model_Ops.BannerAd
        videoStyle = intent.getIntExtra("extra_video_style", 0)
        // Only overwrites cardScene when the extra exists; otherwise it stays empty.
        intent.getStringExtra("extra_card_scene")?.let {
            cardScene = it
        }
        fromSample = intent.getBooleanExtra(
            "extra_is_from_sample",
            fromSample
        )
    }

    /**
     * Sets up the pager with the shared fragment list before any data arrives, so
     * showCorrectResult later only has to fill the list and notify the adapter.
     */
    override fun initViews() {
        super.initViews()
        hideSystemUi()
        setSlideable(false)

        correctionPagerAdapter =
            CommonPagerAdapter(supportFragmentManager, correctionFragments, 1)
        findViewById<SSViewPager>(R.id.vp_correction).adapter = correctionPagerAdapter

        // Sample launches hide the download icon and swap the normal button bar for the alternate
        // container.
        if (fromSample) {
            findViewById<ImageView>(R.id.iv_download_fullscreen)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.new_cl_button_container)?.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_button_container)?.visibility = View.GONE
        }

        bindClickListeners()
        // Warms web views for question cards before pages are built; onDestroy clears this cache
        // again.
        QuestionCardContainerFragment.preloadWebViews(this)
        QuestionCardTracker.setScene("page_search")
    }

    override fun obtainLoadTargetView(): View? {
        return findViewById<FrameLayout>(R.id.fl_result_container)
    }

    /**
     * Closes the photo search route phase and opens the result load phase, then picks a path from
     * the homework handed in: status 1 or 2 reloads through the presenter, -1 shows a retry error,
     * any other status renders at once. With no homework it always loads by id.
     */
    override fun fetchData() {
        PhotoSearchTracker.finishPageRoute()
        PhotoSearchTracker.startResultLoad()
        homework?.let { homeworkOld ->
            if (homeworkOld.result.creatorId != 0L) {
                createUserId = homework!!.result.creatorId
            }
            when (homework!!.result.status) {
                1, 2 -> {
                    (presenter as CorrectionResultV2Presenter).loadHomework(homeworkId)
                }
                -1 -> {
                    showRetryError(getString(R.string.homeworkdetail_homeeork_correction_fail))
                }
                else -> {
                    showCorrectResult(homework!!, singlePhotoPath, bannerAd, commercialBannerAd, videoStyle)
                    // Switches the load target back to content, since no async load will do it on
                    // this path.
                    showRetryContent()
                }
            }
        } ?: run {
            (presenter as CorrectionResultV2Presenter).loadHomework(homeworkId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the default photo search source reports success back; list launches with source 2
        // leave the result untouched here.
        if (homeworkSource == 1) {
            setResult(Activity.RESULT_OK)
        }
        // In guide mode every resume logs the check result again.
        if (GlobalSwitch.isEnabled()) {
            RetroAppLog.create(GuideLogger::class.java).logCheckResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Time on page in milliseconds; for example, opened at 10000 and destroyed at 25000
        // reports "15000".
        val uniqueValue = System.currentTimeMillis() - startTime
        RetroAppLog.create(CannotCheckLogger::class.java).logHomeworkCheckExit(
            logData.origin, logData.source, uniqueValue.toString()
        )
        QuestionCardContainerFragment.clearWebViewCache()
        FrescoHelper.forbidUseCacheByUrl(singlePhotoPath)

        // The adapter is detached before the shared list is cleared, so the pager no longer points
        // at the emptied list.
        this@CorrectionResultV2Activity.findViewById<SSViewPager>(R.id.vp_correction)?.adapter =
            null
        correctionFragments.clear()
        QuestionCardTracker.reset()
    }

    /**
     * Routes all bottom and fullscreen buttons to onClick; the pager also reports swipes to this
     * activity so onPageSelected can update logging state.
     */
    private fun bindClickListeners() {
        val listener: View.OnClickListener = this
        val views = arrayOf<View>(
            findViewById<FlatButton>(R.id.fb_retake_photo),
            findViewById<CommonFlatButton>(R.id.fb_check),
            findViewById<CommonFlatButton>(R.id.new_fb_check),
            findViewById<FlatButton>(R.id.fb_practice_entrance),
            findViewById<CommonFlatButton>(R.id.fb_no_result),
            findViewById<ImageView>(R.id.iv_back_fullscreen),
            findViewById<ImageView>(R.id.iv_download_fullscreen)
        )
        clickListeners(listener, *views)
        findViewById<SSViewPager>(R.id.vp_correction).addOnPageChangeListener(this)
    }

    /**
     * Marks the login change so this and every later refresh go through checkLoadError.
     */
    override fun onLogin() {
        loginChanged = true
        refreshData()
    }

    override fun onLogout() {
        loginChanged = true
        refreshData()
    }

    /**
     * Three buttons (retake, new check and no result) all lead to onRetakeClicked; only fb_check
     * goes to onCheckClicked.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fb_retake_photo -> {
                onRetakeClicked()
            }
            R.id.fb_check -> {
                onCheckClicked()
            }
            R.id.new_fb_check -> {
                onRetakeClicked()
            }
            R.id.fb_practice_entrance -> {
                onPracticeEntranceClicked()
            }
            R.id.fb_no_result -> {
                onRetakeClicked()
            }
            R.id.iv_back_fullscreen -> {
                onBackPressed()
            }
            R.id.iv_download_fullscreen -> {
                onDownloadMenuSelected()
            }
        }
    }

    override fun onReload() {
        refreshData()
    }

    /**
     * After any login change, the presenter's checkLoadError is used with the same id; otherwise
     * it is a plain reload.
     */
    private fun refreshData() {
        if (loginChanged) {
            (presenter as CorrectionResultV2Presenter).checkLoadError(homeworkId)
        } else {
            (presenter as CorrectionResultV2Presenter).loadHomework(homeworkId)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * A swipe counts as a forward move for answer logging and updates the subject kept in the page
     * info extras.
     */
    override fun onPageSelected(position: Int) {
        previousMoveBack = false
        reportSubject(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Reads the subject of the first item on the given page; ids 1, 2 and 3 map to three subject
     * names, and anything else, including a missing page or item, maps to the fallback name.
     * Example: index 5 on a 3-page homework finds no page and so gives the fallback.
     */
    private fun reportSubject(index: Int) {
        val subjectId = homework?.result?.pages?.getOrNull(index)?.items?.getOrNull(0)?.subject
        val subject = when (subjectId) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> {
                "其他"
            }
        }
        pageInfo?.extras?.put("subject", subject)
    }

    /**
     * Presenter callback after a load: it stores the homework, writes it back into the intent so
     * later reads of the intent find the model, then renders and reports the first page's subject.
     */
    override fun showHomework(
        homeworkV2: Model_Homework.HomeworkV2,
        bannerAd: Model_Ops.BannerAd?,
        commercialBannerAd: Model_Ops.BannerAd?,
        videoStyle: Int
    ) {
        this.bannerAd = bannerAd
        this.homework = homeworkV2
        intent.putExtra("extra_homework_model", homeworkV2)
        showCorrectResult(homework!!, singlePhotoPath, bannerAd, commercialBannerAd, videoStyle)
        reportSubject(0)
    }

    /**
     * Sample launches stay open on a load error; any other launch closes the page.
     */
    override fun showLoadError() {
        if (fromSample) {
            return
        }
        finish()
    }

    override fun showNewUserTaskDialog() {
        findViewById<TaskGuideView>(R.id.new_user_task_guide).let {
            val layoutParams = it.layoutParams as? RelativeLayout.LayoutParams
            // The guide sits higher in sample mode (100dp instead of 84dp), where the alternate
            // button container is shown.
            layoutParams?.bottomMargin =
                UIUtils.dp2px(this, if (fromSample) 100F else 84F)
        }
        // A tap on the guide opens the stored new user task link through the deep link service.
        findViewById<TaskGuideView>(R.id.new_user_task_guide).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                IDeepLinkService::class.java.load().jump(
                    this@CorrectionResultV2Activity,
                    NewUserTaskSp.newUserTaskH5Link
                )
            }
        })
        findViewById<TaskGuideView>(R.id.new_user_task_guide).visibility =
            View.VISIBLE
    }

    /**
     * Presenter callback after saveCorrectionImage: hands the saved path to the share service for
     * the full score page.
     */
    override fun showCorrectionImage(homeworkPath: String) {
        HLogger.tag("module-homeworkcorre").i("CorrectionResultActivity toFullScoreSharePage")
        IShareService::class.java.load().shareFullScore(this, homeworkPath)
    }

    /**
     * Assumes homework is loaded. When every item is right, it captures the current page as a
     * bitmap and asks the presenter to save it, which leads back to showCorrectionImage; otherwise
     * it narrows the current page to its first displayed item.
     */
    private fun onCheckClicked() {
        if (homework!!.isAllRight()) {
            logShareClick()
            currentFragment?.let { fragment ->
                fragment.captureBitmap()?.let { image ->
                    (presenter as CorrectionResultV2Presenter).saveCorrectionImage(image)
                }
            }
        } else {
            currentFragment?.let {
                it.showFirstDisplayItemOnly()
            }
        }
    }

    /**
     * Guide bubble pointing up at the practice button, offset 24dp above it; updateButtons creates
     * it lazily and then reuses it.
     */
    private fun createGuideBar(): NewUserGuideBar {
        return NewUserGuideBar.newBuilder()
            .anchorView(findViewById<FlatButton>(R.id.fb_practice_entrance))
            .content(getString(R.string.homeworkdetail_practise_entrance_guide_text))
            .direction(NewUserGuideBar.Direction.UP)
            .offsetY(-UIUtils.dp2px(this, 24F))
            .textSize(13F)
            .backgroundResource(R.drawable.homeworkdetail_practice_new_user_guide_bg)
            .enableAnim(false)
            .build()
    }

    /**
     * Starts practice generation for this homework id, then turns off the guide preference so the
     * bubble is not shown again, and hides the current one.
     */
    private fun onPracticeEntranceClicked() {
        pageInfo?.extras?.put("homework_id", homework?.homeworkId?.toString())
        IPracticeRecommendService::class.java.load().generatePracticeByHomework(
            this,
            homeworkId
        )
        logPracticeClick()
        DefaultSharedPs.isPracticeEntranceGuideVisible = false
        userGuideBar?.hide()
    }

    /**
     * Only the current page fragment gets the full score mark toggled; other pages keep whatever
     * state they had.
     */
    private fun updateShareVisibility(homey: Model_Homework.HomeworkV2) {
        if (homey.isAllRight()) {
            currentFragment?.let {
                it.setFullScoreMarkVisible(true)
            }
            logShareShow()
        } else {
            currentFragment?.let {
                it.setFullScoreMarkVisible(false)
            }
        }
    }

    /**
     * Downloads the image of the page shown now; nothing happens and nothing is logged when there
     * is no homework or the index has no page. The download click is logged right away, and the
     * result is logged later in the callback.
     */
    private fun onDownloadMenuSelected() {
        homework?.result?.pages?.getOrNull(
            currentPageIndex
        )?.image?.let { imageUrl ->
            HShare.saveFileByUrl(this, imageUrl) { success -> logDownloadResult(success) }
            logHomeworkDownload()
        }
    }

    /**
     * Lets the layout draw behind the status bar with dark status icons; the deprecated flags API
     * is used, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /**
     * Builds the bottom bar. A settings switch can hide the whole bar, and a homework with zero
     * summed items shows only the no-result button. Otherwise the normal group is shown, the
     * practice button is shown or hidden, and the check button is styled for all right or not.
     */
    private fun updateButtons(homey: Model_Homework.HomeworkV2) {

        if (!HSettings.homeworkSearchAliveSetting().showReviewBottomBar) {
            findViewById<ConstraintLayout>(R.id.cl_button_container).visibility =
                View.GONE
            return
        } else {
            findViewById<ConstraintLayout>(R.id.cl_button_container).visibility =
                View.VISIBLE
        }

        val items = homey.result.sumItems
        if (items == 0) {
            findViewById<CommonFlatButton>(R.id.fb_no_result).visibility =
                View.VISIBLE
            return
        }

        findViewById<Group>(R.id.gp_normal).visibility = View.VISIBLE
        // All three must hold: the global switch is off, hashWrongTestEntrance is true, and the
        // privacy service allows feed recommendation.
        if (!GlobalSwitch.isEnabled() && hashWrongTestEntrance(homey) && IPrivacyService::class.java.load().enableFeedRecommend()) {
            findViewById<FlatButton>(R.id.fb_practice_entrance).visibility =
                View.VISIBLE
            findViewById<FlatButton>(R.id.fb_practice_entrance).text =
                HSettings.photoSearchSetting().wrongBookEntranceText
            // The bubble appears only while the stored preference is true;
            // onPracticeEntranceClicked sets it to false.
            if (DefaultSharedPs.isPracticeEntranceGuideVisible) {
                if (userGuideBar == null) {
                    userGuideBar = createGuideBar()
                }
                userGuideBar?.show()
            }
            logPracticeShow()
        } else {
            findViewById<FlatButton>(R.id.fb_practice_entrance).visibility =
                View.GONE
            userGuideBar?.hide()
        }

        if (homey.isAllRight()) {
            findViewById<CommonFlatButton>(R.id.fb_check)
                .setBackgroundResource(R.drawable.homeworkdetail_shape_check_full_score)
            val allRightStr =
                NCAppContext.getAppContext()
                    .getString(R.string.homeworkdetail_check_entrance_all_right_text)
            // The thumbs up icon is placed over the first four characters of the all-right string.
            buildThumbsUpText(allRightStr, 0).let {
                findViewById<CommonFlatButton>(R.id.fb_check).text = it
            }
            findViewById<CommonFlatButton>(R.id.fb_check)
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.homeworkdetail_check_button_dark
                    )
                )
        } else {
            findViewById<CommonFlatButton>(R.id.fb_check).text =
                getString(R.string.homeworkdetail_new_check_entrance_text)
            findViewById<CommonFlatButton>(R.id.fb_check)
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.homeworkdetail_check_button
                    )
                )
            val color = getColor(R.color.color_1984ff)
            findViewById<CommonFlatButton>(R.id.fb_check)
                .setBackground(color, color, strokeColor = -1)
        }

    }

    /**
     * Replaces the characters from selectionStart to selectionStart + 4 with the icon, drawn at
     * its minimum size inside a MarginImageSpan given 10 and 10. The text must have at least
     * selectionStart + 4 characters, or setSpan throws IndexOutOfBoundsException.
     */
    private fun buildThumbsUpText(text: String, selectionStart: Int): SpannableString {
        val spanAllRight = SpannableString(text)

        // The getDrawable2 result is forced non-null, so a missing drawable throws here.
        val imageDrawable =
            getDrawable2(R.drawable.homeworkdetail_thumbs_up_icon)!!.apply {
                this.setBounds(
                    0,
                    0,
                    this.minimumWidth,
                    this.minimumHeight
                )
            }
        spanAllRight.setSpan(
            MarginImageSpan(imageDrawable, 10, 10),
            selectionStart, selectionStart + 4, 1
        )
        return spanAllRight
    }

    /**
     * Decides whether the practice entrance is offered. With closePracticeEntrance on, it counts
     * items with correctResult 2 across all pages, and how many of those have correctType 7, and
     * needs that share to exceed half; otherwise it defers to hasMathWrongItem. Example: 3 of 5
     * gives 0.6, so true; 1 of 2 gives 0.5, so false; 0 of 0 gives NaN, and NaN > 0.5 is false.
     */
    private fun hashWrongTestEntrance(homework: Model_Homework.HomeworkV2): Boolean {
        return if (HSettings.homeworkConfigSetting().closePracticeEntrance) {
            var mathOralWrongCount = 0
            var totalWrongCount = 0
            homework.result.pages.forEach { page ->
                page.items.forEach { item ->
                    if (2 == item.correctResult) {
                        totalWrongCount++

                        if (7 == item.correctType) {
                            mathOralWrongCount++
                        }
                    }
                }
            }
            HLogger.tag("module-homeworkcorre").i {
                "hashWrongTestEntrance" +
                        " mathOralWrongCount=${mathOralWrongCount}" +
                        ", totalWrongCount=${totalWrongCount}"
            }
            (mathOralWrongCount * 1F) / totalWrongCount > 0.5f
        } else {
            homework.hasMathWrongItem()
        }
    }

    /**
     * Blocked with a toast while the presenter reports the camera busy. Otherwise it logs, closes
     * this page, turns the global switch off and opens the camera page with
     * FLAG_ACTIVITY_CLEAR_TOP and the single mode flag read back from this intent.
     */
    private fun onRetakeClicked() {
        if (!(presenter as CorrectionResultV2Presenter).isRtcCameraFree()) {
            showToast(resources.getString(R.string.basebiz_cannot_enter))
            return
        }
        if (GlobalSwitch.isEnabled()) {
            RetroAppLog.create(GuideLogger::class.java).logPhotoRetry()
        }
        logPhotoTakeClick()
        finish()
        // Turned off only after the guide retry log above, which checks that the switch is still
        // on.
        GlobalSwitch.setEnabled(false)
        IHomeworkSubmitService::class.java.load().startTakePhotoUIForPageSearch(
            this, Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getBooleanExtra(
                "extra_is_single_mode", false
            )
        )
    }

    /**
     * Renders a homework into pager pages. It may show the auto-add toast, moves the tracker from
     * the load phase to the render phase, starts the timer that logCheckResultLoad ends, runs the
     * empty result monitor and then rebuilds the fragment list.
     */
    private fun showCorrectResult(
        homework: Model_Homework.HomeworkV2,
        singlePhotoPath: String,
        bannerAd: Model_Ops.BannerAd?,
        commercialBannerAd: Model_Ops.BannerAd?,
        videoStyle: Int
    ) {

        HLogger.tag("module-homeworkcorre").i {
            "CorrectionResultActivity.showCorrectResult: ${homework.homeworkId}" +
                    ", page: ${homework.result.pages.size}" +
                    ", autoAddWrongItem: ${homework.autoAddWrongItem}"
        }
        // The toast appears only for submit launches outside guide mode when the homework reports
        // that items were added automatically.
        if (!GlobalSwitch.isEnabled() && intent.getBooleanExtra(
                "extra_is_from_submit",
                false
            ) && homework.autoAddWrongItem
        ) {
            showToast(R.string.homeworkdetail_auto_add_wrong_item_text)
        }
        PhotoSearchTracker.finishResultLoad()
        PhotoSearchTracker.startResultRender()
        TimeTracker.startTrack("homework_check_result_load")
        monitorCorrectEmptyEvent(homework)

        correctionFragments.clear()
        // Fragments that the fragment manager already holds under the pager tags are reused; only
        // when none are found does the presenter build new ones, which get this activity as their
        // display listener.
        if (!tryRestoreFragment(
                correctionFragments,
                homework.result.pages.size
            )
        ) {
            val ret = (presenter as CorrectionResultV2Presenter).buildPageItems(
                homework,
                singlePhotoPath,
                logData,
                bannerAd,
                commercialBannerAd,
                videoStyle,
                fromSample
            )
            correctionFragments.clear()
            correctionFragments.addAll(ret)
            ret.forEach {
                it.setOnQuestionCardDisplayListener(this)
            }
        }
        // Required after the list contents are replaced, so the pager redraws its pages.
        correctionPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Looks up fragments by the tag form android:switcher:<pager id>:<position>, the form used by
     * FragmentPagerAdapter, for positions 0 until pageSize, and appends each hit in order. Returns
     * true if at least one is found, so a partial restore still counts; pageSize 0 returns false.
     */
    private fun tryRestoreFragment(
        list: ArrayList<HomeworkCorrectionFragment>,
        pageSize: Int
    ): Boolean {
        var restoreSuccess = false
        val fm = supportFragmentManager
        val FRAGMENT_TAG = "android:switcher:${R.id.vp_correction}:"
        for (i in 0 until pageSize) {
            val fragment =
                fm.findFragmentByTag(FRAGMENT_TAG + i) as? HomeworkCorrectionFragment
            fragment?.let {
                list.add(it)
                restoreSuccess = true
            }
        }
        HLogger.tag("module-homeworkcorre").i { "CorrectionResultActivity.tryRestoreFragment: $restoreSuccess" }
        return restoreSuccess
    }

    private fun monitorCorrectEmptyEvent(homey: Model_Homework.HomeworkV2) {
        // 批改结果为空时上报监控
        if (homey.result.sumItems == 0) {
            HLogger.tag("module-homeworkcorre").i {
                "CorrectionResultActivity monitorCorrectEmptyEvent"
            }
            // Sends an APM event with the status as metric and the homework id as extra, so empty
            // results can be grouped by status.
            val category = JSONObject().apply {
                put("type", "normal")
            }
            val metric = JSONObject().apply {
                put("status", homey.result.status)
            }
            val logExtra = JSONObject().apply {
                put("homework_id", homey.homeworkId)
            }
            ApmAgent.monitorEvent("homework_check_result_empty", category, metric, logExtra)
        }
    }

    /**
     * Needs a uu_id in the previous page's extras; without one nothing is reported. The timer
     * keyed by that id is ended here. Statuses -1 and 4 are reported as a missed result with the
     * status attached, and every other status as a hit.
     */
    private fun reportResultEvent(status: Int) {
        val uuId =
            fromPageInfo?.extras?.get("uu_id")?.toString() ?: return
        val duration = TimeTracker.endTrack(uuId)
        // Read from the previous page's params; if fromPageInfo is null, the Int? becomes the text
        // "null" in the event.
        val isRotate = fromPageInfo?.params?.getInt("is_rotate")
        val event = Event.create("homework_check_result")
            .addParams("is_rotate", isRotate.toString())
            .addParams("duration", duration.toString())
            .addParams("growth_deepevent", "1")
            .addParams("uu_id", uuId)
        if (status == -1 || status == 4) {
            event.addParams("response_status", status)
            event.addParams("check_result", "missed_result")
        } else {
            event.addParams("check_result", "hit_result")
        }
        event.log(this)
    }

    /**
     * Runs post-render work and assumes homework is set. It sets the share mark for the current
     * page and posts the button bar update to the main thread after a relayout request. It then
     * sends the result, video, load time and photo search reports, and skips the new user task
     * check in sample mode.
     */
    override fun onConfirm() {
        val homey = this.homework!!
        val status = homey.result.status
        updateShareVisibility(homey)
        // Posting defers the button update to a later main thread pass instead of running it
        // inline with the reports below.
        HExecutors.main().post(object : Runnable {
            override fun run() {
                findViewById<ConstraintLayout>(R.id.cl_button_container).requestLayout()
                updateButtons(homey)
            }
        })
        reportResultEvent(status)
        logVideoTeaching(homey)
        logCheckResultLoad()
        reportPhotoSearchResult(status)

        if (!fromSample) {
            (presenter as CorrectionResultV2Presenter).checkNewUserTask()
        }
    }

    private fun reportPhotoSearchResult(status: Int) {
        // Statuses -1 and 4 pass false as the first argument; every other status passes true.
        val fast = status == -1 || status == 4
        PhotoSearchTracker.finishResultRender(!fast, HSettings.photoSearchSetting().enableAlgConcurrent)
    }

    /**
     * Re-runs the button and share mark updates; homework must already be set.
     */
    override fun onDismiss() {
        updateButtons(homework!!)
        updateShareVisibility(homework!!)
    }

    /**
     * Only request code 1001 with RESULT_OK is handled: it logs, returns status 6 in
     * extra_homework_new_status to the caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            logPhotoSend()
            val intent = Intent().apply {
                this.putExtra(
                    "extra_homework_new_status",
                    6
                )
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Back is handed to the praise dialog service. The real back navigation and the switch reset
     * only run in its onFailure callback, so if that callback never fires, the page is not closed
     * here.
     */
    override fun onBackPressed() {
        val doBack = {
            super.onBackPressed()
            GlobalSwitch.setEnabled(false)
        }
        IPraiseDialogService::class.java.load().tryShowDialog(
            this,
            pageInfo?.pageName,
            {
                onFailure { doBack() }
            }
        )
    }

    /**
     * Builds the page info once, with scene, id, type and the photo_from value from the previous
     * page. Every call then refreshes the homework params from the current homework and the
     * pager's current page, so the values follow swipes and reloads.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            val pageName =
                if (GlobalSwitch.isEnabled()) "homework_detail_guide" else "homework_detail"
            val pageInfo = PageInfo.create(pageName)
            pageInfo.addParams("card_scene", cardScene)
            pageInfo.addParams("homework_id", homeworkId.toString())
            pageInfo.addParams("homework_type", "phone")
            this.fromPageInfo?.let {
                it.extras?.get("photo_from")?.let { value ->
                    pageInfo.addParams("photo_from", value.toString())
                }
            }

            curPageInfo = pageInfo
            curPageInfo?.let {
                it.extras?.put("homework_id", homeworkId.toString())
                it.extras?.put("card_scene", cardScene)
            }
        }
        curPageInfo?.let { pageInfo ->
            homework?.let {
                pageInfo.addOrReplaceParams(
                    "homework_status",
                    if (1 == it.sendStatus) "checked" else "no_checked"
                )

                // The same classification of the current page is written as homework_result, as
                // card_type and into the extras.
                val type = (presenter as CorrectionResultV2Presenter).classifyPage(
                    it.result.pages.getOrNull(findViewById<SSViewPager>(
                        R.id.vp_correction).currentItem))
                pageInfo.addOrReplaceParams("homework_result", type)

                pageInfo.addOrReplaceParams("card_type", type)
                pageInfo.addOrReplaceParams(
                    "auto_correct",
                    if (it.hasAutoCorrection()) "yes" else "no"
                )
                pageInfo.addOrReplaceParams("right_num", it.rightCount().toString())

                pageInfo.addOrReplaceParams("doubt_num", it.inDoubtCount().toString())
                pageInfo.extras.put("card_type", type)
            }
            pageInfo.extras.put("source", "homework")
        }
        return curPageInfo
    }

    private fun logShareClick() {
        log("homework_share_click", this)
    }

    private fun logShareShow() {
        log("homework_share_show", this)
    }

    /**
     * Counts items with correctResult 2 on the current page only, splitting those with correctType
     * 7 from the rest. Example: 3 with type 7 and 1 other gives a percent of 75.0; no such items
     * gives the integer 0, which avoids a division by zero.
     */
    private fun logPracticeClick() {
        var wrongNum = 0
        var noCalculateNum = 0
        val currentPage = homework?.result?.pages?.getOrNull(
            findViewById<SSViewPager>(
                R.id.vp_correction
            ).currentItem
        )
        currentPage?.items?.forEach { item ->
            if (2 == item.correctResult) {
                if (7 == item.correctType) {
                    wrongNum++
                } else {
                    noCalculateNum++
                }
            }
        }
        val totalNum = wrongNum + noCalculateNum
        val precent: Number = if (totalNum == 0) 0 else wrongNum * 100F / totalNum
        log(
            "homework_practice_click", this, "calculate_percent" to precent,
            "calculate_num" to wrongNum, "not_calculate_num" to noCalculateNum
        )

        // The same three values are also stored in the page info extras.
        pageInfo?.extras?.put("calculate_percent", precent)?.put(
            "calculate_num",
            wrongNum
        )
            ?.put("not_calculate_num", noCalculateNum)
    }

    private fun logPracticeShow() {
        val event = Event.create("homework_practice_show")
        EventLogger.log(this, event)
    }

    /**
     * A previousMove of "2" marks the last action as going back; the events then report "2" until
     * the next page swipe.
     */
    fun logAnswerCheck(previousMove: String) {
        if (previousMove == "2") {
            previousMoveBack = true
        }
        log(
            "answer_check", this, "origin" to origin(),
            "source" to matrixBookId, "previousmove" to getPreviousMove(),
            "frontpage" to logData.frontPage
        )
    }

    /**
     * Logs an ignore only when onAnswerResult has not run since the previous call, then resets
     * answered for the next question.
     */
    fun logAnswerIgnore() {
        if (!answered) {
            log(
                "answer_ignore", this, "origin" to origin(),
                "source" to matrixBookId, "previousmove" to getPreviousMove(),
                "frontpage" to logData.frontPage
            )
        }
        answered = false
    }

    /**
     * matrixBookId of the current page as text; empty when the homework, page or page info is
     * missing.
     */
    private val matrixBookId: String
        get() = homework?.result?.pages?.getOrNull(
            findViewById<SSViewPager>(
                R.id.vp_correction
            ).currentItem
        )?.pageInfo?.matrixBookId?.toString() ?: ""


    private fun logAnswerWrong() {
        log(
            "answer_wrong", this, "origin" to origin(),
            "source" to matrixBookId, "previousmove" to getPreviousMove(),
            "frontpage" to logData.frontPage
        )
    }

    private fun logAnswerRight() {
        log(
            "answer_right", this, "origin" to origin(),
            "source" to matrixBookId, "previousmove" to getPreviousMove(),
            "frontpage" to logData.frontPage
        )
    }

    private fun getPreviousMove(): String {
        return if (previousMoveBack) {
            "2"
        } else {
            "1"
        }
    }

    /**
     * Marks an answer as given, so the next logAnswerIgnore is skipped, then logs right or wrong.
     */
    fun onAnswerResult(correct: Boolean) {
        answered = true
        if (correct) {
            logAnswerRight()
        } else {
            logAnswerWrong()
        }
    }

    private fun logVideoTeaching(homework: Model_Homework.HomeworkV2) {
        // 统计批改结果中的讲解视频数量
        val vids: MutableSet<String> = mutableSetOf<String>()
        // Walks every page, item and sub-item; the video ids go into a set, so a video repeated on
        // several questions counts once. Example: vids a, b, a give video_num "2".
        homework.result.pages.forEach { page ->
            page.items.forEach { item ->
                item.items.forEach {
                    it.itemVideos.forEach { video ->
                        vids.add(video.vid)
                    }
                }
            }
        }

        log(
            "homework_photo_detail", this, "has_video_teaching" to
                    (if (vids.isNotEmpty()) "yes" else "no"), "video_num" to vids.size.toString()
        )
    }

    private fun logCheckResultLoad() {
        val event = Event.create("homework_check_result_load")
        // Ends the timer that showCorrectResult started and reports its duration.
        val duration = TimeTracker.endTrack("homework_check_result_load")
        event.addParams("duration", duration.toString())
        EventLogger.log(this, event)
    }

    private fun logPhotoSend() {
        val event = Event.create("homework_photo_send")
        EventLogger.log(this, event)
    }

    private fun logPhotoTakeClick() {
        val event = Event.create("photo_take_click")
        EventLogger.log(this, event)
    }

    private fun logHomeworkDownload() {
        log("hardware_homework_download", this, "material_type" to "photo", "type" to "homework")
    }

    private fun logDownloadResult(isSuccess: Boolean) {
        log(
            "hardware_download_result",
            this,
            "material_type" to "photo",
            "result" to (if (isSuccess) "success" else "failed"),
            "type" to "homework"
        )
    }

    /**
     * Every answer event reports this fixed origin.
     */
    private fun origin() : String {
        return "2"
    }

    /**
     * Margin changes from the fragments are accepted but ignored.
     */
    override fun onMarginChanged(margin: Int) {
    }
}
