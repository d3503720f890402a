/*
 * Shows the correction result of one homework as a swipeable pager of per-page CorrectionFragment
 * instances, with bottom actions for retaking a photo, sharing or checking, opening practice and,
 * in lamp mode, stepping through pages and sending the result. The Launcher functions build the
 * intent. initData reads its extras, initViews wires the pager and click listeners, and fetchData
 * either renders a model passed in the intent or asks the presenter to load one. A loaded model
 * comes back through onHomeworkLoaded, and the presenter's updateView and onDataRefreshed
 * callbacks then refresh the buttons and logging. The homework model, source, sample flag and
 * createUserId are state shared by most handlers, and several of them dereference the model with
 * !!, so they must run only after it is set. Most methods first let PatchProxy take the call and
 * return its result when isSupported is true.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bytedance.apm.ApmAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.e.a.c_2
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchMonitor
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.FrescoHelper
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.adapter.CorrectionPagerAdapter
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.module.share.HShare
import com.welsato.module.share.ShareUtils
import com.welsato.module.web.api.WebService
import com.welsato.parent.module.applog.AppLogAccountService
import com.welsato.parent.module.applog.AppLogEventService
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.guide.AccountHelper
import com.welsato.parent.module.basebiz.setting.SettingCenter
import com.welsato.parent.module.basebiz.setting.abtest.ABTestSettings
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.webview.cache.WebCacheManager
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.feedback.api.FROM
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.homeworkcorrection.CorrectionPage
import com.welsato.parent.module.homeworkcorrection.complete.CorrectionCompleteActivity
import com.welsato.parent.module.homeworkcorrection.correction.CorrectionLoadListener
import com.welsato.parent.module.homeworkcorrection.fullscore.ShareFullScoreActivity
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import com.welsato.uikit.module.alert.HAlert
import com.welsato.uikit.widget.drawable.RoundedRectDrawable
import com.welsato.uikit.widget.layout.RoundTextView
import com.welsato.uikit.widget.view.FlatButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.ui.view.SSViewPager

import java.io.Serializable

import org.json.JSONObject

/**
 * Acts as its own click listener, page-change listener and CorrectionResultView, so the presenter,
 * the pager and the bottom buttons all call straight back into this activity.
 */
class CorrectionResultV2Activity : BaseMVPParentActivity<CorrectionResultPresenter>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, CorrectionPage, CorrectionLoadListener, CorrectionResultView {

    /**
     * Built in initNewUserGuide during initViews and anchored to the R.id.ke button; being
     * lateinit, any hide or show before initViews would throw.
     */
    lateinit var practiceEntranceNewUserGuide: NewUserGuideBar
    /**
     * Comes from the intent extra or is replaced by onHomeworkLoaded; it is only forwarded to the
     * presenter when fragments are built.
     */
    private var bannerAd: Model_Ops.BannerAd? = null
    /**
     * Null until the intent carries a model or the presenter delivers one; updateView,
     * onDataRefreshed, setNextButtonToSubmit, onShareOrCheck and checkCorrectResult dereference it
     * with !!.
     */
    private var homework: Model_Homework.HomeworkV2? = null
    /**
     * Read from the intent with a default of 0 and used for loading, refreshing and the page-info
     * parameters.
     */
    private var homeworkId: Long = 0L
    /**
     * Starts from the intent extra and is overwritten by the model's creatorId when that is
     * nonzero (fetchData) or when the viewer is a share viewer (onHomeworkLoaded); -1 and 0 are
     * treated as no user by isShareViewer and isBabyUser.
     */
    private var createUserId: Long = 0L
    private lateinit var correctionPagerAdapter: CorrectionPagerAdapter
    /**
     * When true, initMenu leaves out the R.id.nj menu item and checkCorrectResult only shows an
     * empty alert instead of sending.
     */
    private var sample = false
    /**
     * Set by onAnswerResult and cleared by onAnswerIgnored, so an ignore is logged only when no
     * answer result arrived since the previous ignore.
     */
    private var answered = false
    /**
     * Wall-clock start in milliseconds, set in initData; onDestroy subtracts it to get the exit
     * duration.
     */
    private var startTime: Long = 0L
    /**
     * Set by onLogin and onLogout; once true, reloadHomework calls refreshHomework instead of
     * loadHomework, and nothing in this class clears it.
     */
    private var needRefresh = false
    var guideDismissed = false
    /**
     * Created lazily by showInviteTip and set back to null by dismissInviteTipInternal, so a
     * non-null value means a tip may currently be showing.
     */
    private var invitePopup: PopupWindow? = null
    /**
     * Defaults to 1 (launchFromSubmit sets no source); launchFromHomeworkList passes 2 and
     * launchFromHomeNotice passes 3, which isLampMode checks. onResume sets RESULT_OK only when
     * this is 1.
     */
    private var source = 1
    /**
     * Local photo path from the submit flow, empty otherwise; it is passed to the built fragments
     * and onDestroy hands it to FrescoHelper.
     */
    private var singlePhotoPath = ""
    /**
     * The list given to CorrectionPagerAdapter; showCorrectResult refills it in place and then
     * calls notifyDataSetChanged, and getCurrentFragment indexes it by pager position.
     */
    private val fragments = ArrayList<CorrectionFragment>()
    /**
     * True until the first page change; getPreviousMove turns it into "2" while true and "1"
     * afterwards, and onPreviousMove("2") sets it back.
     */
    private var firstMove = true
    /**
     * Defaults to origin "2" and source "1" unless the intent carries one; origin and source go
     * into the exit and correct-result logs, frontPage into the answer logs.
     */
    private var logData = HomeworkLogData("2", "1")
    /**
     * Empty unless the intent sets it; the Launcher passes "search", "homework_list" or
     * "home_notice", and getPageInfo copies it into params and extras.
     */
    private var cardScene = ""

    /**
     * Returns the fragment at the pager's current item, or null when the list is still empty or
     * shorter than that index, since getOrNull does not throw.
     */
    private fun getCurrentFragment(): CorrectionFragment? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9061)
        if (proxyResult.isSupported) {
            return proxyResult.result as CorrectionFragment?
        }
        return fragments.getOrNull(findViewById<SSViewPager>(R.id.adj).currentItem)
    }

    /**
     * Reads the pager through a nullable lookup, so it yields 0 when the view is not found instead
     * of throwing.
     */
    private fun getCurrentPageIndex(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9062)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        val pager: SSViewPager? = findViewById(R.id.adj)
        return pager?.currentItem ?: 0
    }

    override fun onCreatePresenter(): CorrectionResultPresenter {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9063)
        if (proxyResult.isSupported) {
            return proxyResult.result as CorrectionResultPresenter
        }
        return CorrectionResultPresenter()
    }

    /**
     * In lamp mode the title stays empty here because updateToolbarTitle posts a "page/count"
     * title instead.
     */
    override fun getToolbarTitle(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9064)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return if (isLampMode()) "" else getString(R.string.x_)
    }

    /**
     * Adds the toolbar items before showInviteTip runs, because showInviteTip finds its anchor by
     * the menu item id. R.id.nj is added only for non-sample homework and stays hidden unless
     * createUserId already marks a share viewer; onHomeworkLoaded can reveal it later.
     */
    override fun initMenu() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9065).isSupported) {
            return
        }
        super.initMenu()
        val isShareViewer = isShareViewer(createUserId)
        if (!sample) {
            toolbar?.addMenuItem(R.id.nj, "", R.drawable.kr)
        }
        toolbar?.addMenuItem(R.id.ni, getString(R.string.xx), R.drawable.je)
        if (isShareViewer) {
            showInviteTip(R.id.nj)
        } else {
            toolbar?.showMenu(R.id.nj, false)
        }
        toolbar?.addMenuItem(R.id.nh, getString(R.string.xn), R.drawable.jd)
    }

    /**
     * The R.id.nj item closes any invite tip first and then opens the "/invite_other_parent"
     * Flutter page with the creator id and whether it is the logged-in user's baby device. Every
     * branch still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 9066)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val itemId = item.itemId
        if (itemId == R.id.ni) {
            onFeedbackClicked()
        } else if (itemId == R.id.nj) {
            if (invitePopup != null) {
                dismissInviteTipInternal(R.id.nj)
            }
            val params = HashMap<String, Any>()
            params["device_user_id"] = createUserId
            params["is_belong"] = isBabyUser(createUserId)
            ClaymoreServiceLoader.loadFirst(IFlutterService::class.java)
                .toHFlutterPage(this, "/invite_other_parent", ResUtils.string(R.string.x6), params)
        } else if (itemId == R.id.nh) {
            onDownloadMenuSelected()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the launch extras into fields; each missing extra keeps its default, so a list or
     * notice launch without a model leaves homework null and fetchData loads it.
     */
    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9067).isSupported) {
            return
        }
        startTime = System.currentTimeMillis()
        val intent = getIntent()
        sample = intent.getBooleanExtra("extra_homework_sample", false)
        homeworkId = intent.getLongExtra("extra_homework_id", 0L)
        source = intent.getIntExtra("extra_homework_source", 1)
        createUserId = intent.getLongExtra("extra_create_user_id", 0L)
        // The safe cast leaves the default log data when the extra is absent or of another type.
        val homeworkLogData = intent.getSerializableExtra("extra_homework_log_data") as? HomeworkLogData
        if (homeworkLogData != null) {
            logData = homeworkLogData
        }
        singlePhotoPath = intent.getStringExtra("extra_single_photo_path") ?: ""
        homework = intent.getSerializableExtra("extra_homework_model") as? Model_Homework.HomeworkV2
        bannerAd = intent.getSerializableExtra("extra_banner_ad") as? Model_Ops.BannerAd
        val scene = intent.getStringExtra("extra_card_scene")
        if (scene != null) {
            cardScene = scene
        }
    }

    /**
     * Creates correctionPagerAdapter here, so showCorrectResult, which calls notifyDataSetChanged
     * on it, may only run after this method. The custom back arrow routes through onBackPressed,
     * so guide mode is cleared just as with the system back key.
     */
    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9068).isSupported) {
            return
        }
        super.initViews()
        setSlideable(false)
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 9161).isSupported) {
                    return
                }
                onBackPressed()
            }
        })
        findViewById<FlatButton>(R.id.ke).text = SettingCenter.get().practiceEntranceText()
        initNewUserGuide()
        correctionPagerAdapter = CorrectionPagerAdapter(supportFragmentManager, fragments, 1)
        findViewById<SSViewPager>(R.id.adj).adapter = correctionPagerAdapter
        findViewById<RoundTextView>(R.id.a7t).text = SettingCenter.config().guideText()
        bindListeners()
    }

    override fun obtainLoadTargetView(): View? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9069)
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        return findViewById<FrameLayout>(R.id.mb)
    }

    /**
     * With no model in the intent, it always loads by id. With a model, status 1 or 2 still
     * triggers a server load, -1 shows the retry error, and any other status renders the passed
     * model at once; a model with status 2, for example, ends in loadHomework(homeworkId).
     */
    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9070).isSupported) {
            return
        }
        PhotoSearchMonitor.onDataStart()
        PhotoSearchMonitor.onDataEnd()
        val homeworkV2 = homework
        if (homeworkV2 == null) {
            presenter.loadHomework(homeworkId)
            return
        }
        // A zero creatorId keeps the id taken from the intent.
        if (homeworkV2.result.creatorId != 0L) {
            createUserId = homeworkV2.result.creatorId
        }
        val status = homeworkV2.result.status
        if (status == 1 || status == 2) {
            presenter.loadHomework(homeworkId)
        } else if (status == -1) {
            showRetryError(getString(R.string.y4))
        } else {
            showCorrectResult(homeworkV2, singlePhotoPath, bannerAd)
            showRetryContent()
        }
    }

    /**
     * Only source 1 reports RESULT_OK on each resume; the other sources set results in
     * setResultStatus or onActivityResult.
     */
    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9071).isSupported) {
            return
        }
        super.onResume()
        if (source == 1) {
            setResult(Activity.RESULT_OK)
        }
        if (AccountHelper.isGuideMode()) {
            c_2.a(AppLogAccountService::class.java).onResume()
        }
    }

    /**
     * Logs the time on screen, e.g. startTime 1000 and now 6500 gives "5500", then releases the
     * web cache entry, tells Fresco to stop caching the local photo and closes any invite tip.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9072).isSupported) {
            return
        }
        super.onDestroy()
        val duration = System.currentTimeMillis() - startTime
        c_2.a(AppLogEventService::class.java).logExit(logData.origin, logData.source, duration.toString())
        WebCacheManager.clear(R.id.x3).release()
        FrescoHelper.forbidUseCacheByUrl(singlePhotoPath)
        dismissInviteTipInternal(R.id.nj)
    }

    /**
     * Registers this activity for eight views; both R.id.fb_retake_photo and R.id.k_ lead to
     * onRetakePhoto, and both R.id.fl_check and R.id.ju lead to onShareOrCheck.
     */
    private fun bindListeners() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9073).isSupported) {
            return
        }
        clickListeners(
            this,
            findViewById<FlatButton>(R.id.fb_retake_photo),
            findViewById<FlatButton>(R.id.kf),
            findViewById<FlatButton>(R.id.k8),
            findViewById<RoundTextView>(R.id.a7t),
            findViewById<FrameLayout>(R.id.fl_check),
            findViewById<FlatButton>(R.id.ju),
            findViewById<FlatButton>(R.id.ke),
            findViewById<FlatButton>(R.id.k_)
        )
        findViewById<SSViewPager>(R.id.adj).addOnPageChangeListener(this)
    }

    /**
     * Switching accounts forces refreshHomework from now on through needRefresh.
     */
    override fun onLogin() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9074).isSupported) {
            return
        }
        needRefresh = true
        reloadHomework()
    }

    override fun onLogout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9075).isSupported) {
            return
        }
        needRefresh = true
        reloadHomework()
    }

    /**
     * Reports each click to ClickAgent before dispatching on the view id.
     */
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 9076).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        val id = view.id
        if (id == R.id.fb_retake_photo) {
            onRetakePhoto()
        } else if (id == R.id.kf) {
            onPrevClicked()
        } else if (id == R.id.k8) {
            onNextClicked()
        } else if (id == R.id.a7t) {
            onGuideClicked()
        } else if (id == R.id.fl_check || id == R.id.ju) {
            onShareOrCheck()
        } else if (id == R.id.ke) {
            onPracticeEntranceClicked()
        } else if (id == R.id.k_) {
            onRetakePhoto()
        }
    }

    /**
     * Retry entry point of the loading view; it honours needRefresh through reloadHomework.
     */
    override fun onReload() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9077).isSupported) {
            return
        }
        reloadHomework()
    }

    private fun reloadHomework() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9078).isSupported) {
            return
        }
        if (needRefresh) {
            presenter.refreshHomework(homeworkId)
        } else {
            presenter.loadHomework(homeworkId)
        }
    }

    /**
     * Button state is updated first, then firstMove is cleared so later answer logs report "1",
     * then the subject of the new page goes into the page info.
     */
    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 9079).isSupported) {
            return
        }
        updateButtonsForPosition(position)
        firstMove = false
        trackSubject(position)
    }

    /**
     * Uses the subject of the first item on the page at position; codes 1, 2 and 3 map to their
     * own labels, and any other code or a missing page or item gets the fallback label. Position 1
     * whose first item has subject 2, for instance, stores the second label.
     */
    private fun trackSubject(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 9080).isSupported) {
            return
        }
        val subject = homework?.result?.pages?.getOrNull(position)?.items?.getOrNull(0)?.subject
        val subjectName = when (subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        }
        getPageInfo()?.extras?.put("subject", subjectName)
    }

    /**
     * Stores the model and writes it back into the intent, so a recreated activity gets it in
     * initData and fetchData can render it without a request unless its status is 1 or 2. A share
     * viewer gets the invite item revealed and the tip shown once the model is known.
     */
    override fun onHomeworkLoaded(homeworkV2: Model_Homework.HomeworkV2, bannerAd: Model_Ops.BannerAd?) {
        if (PatchProxy.proxy(arrayOf<Any?>(homeworkV2, bannerAd), this, changeQuickRedirect, false, 9081).isSupported) {
            return
        }
        this.bannerAd = bannerAd
        homework = homeworkV2
        getIntent().putExtra("extra_homework_model", homeworkV2 as Serializable)
        val creatorId = homeworkV2.result.creatorId
        showCorrectResult(homework!!, singlePhotoPath, bannerAd)
        setResultStatus(homework!!.sendStatus)
        trackSubject(0)
        if (isShareViewer(creatorId)) {
            createUserId = creatorId
            toolbar?.showMenu(R.id.nj, true)
            showInviteTip(R.id.nj)
        }
    }

    override fun closePage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9083).isSupported) {
            return
        }
        finish()
    }

    /**
     * Logs and opens the full-score share page for the given path.
     */
    override fun openFullScoreShare(homeworkPath: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(homeworkPath), this, changeQuickRedirect, false, 9084).isSupported) {
            return
        }
        HLogger.tag("module-homeworkcorre").i("CorrectionResultActivity toFullScoreSharePage")
        ShareFullScoreActivity.launch(this, homeworkPath)
    }

    /**
     * Forwards to the visible page fragment only; other pages are not notified.
     */
    override fun notifyCurrentPage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9085).isSupported) {
            return
        }
        getCurrentFragment()?.notifyPage()
    }

    /**
     * When the homework is shareable, the click is logged and the current page is captured into a
     * bitmap for the presenter to share; a null capture shares nothing. Otherwise the current page
     * shows its unchecked tip.
     */
    private fun onShareOrCheck() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9086).isSupported) {
            return
        }
        if (HomeworkCheckUtils.isShareable(homework!!)) {
            logHomeworkShareClick()
            val captureBitmap = getCurrentFragment()?.captureBitmap()
            if (captureBitmap != null) {
                presenter.shareBitmap(captureBitmap)
            }
        } else {
            getCurrentFragment()?.showUncheckedTip()
        }
    }

    /**
     * Applies only in lamp mode: a sendStatus of 1 returns RESULT_OK with the same new-status
     * extra 6 that onActivityResult sets after a send.
     */
    private fun setResultStatus(sendStatus: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(sendStatus), this, changeQuickRedirect, false, 9087).isSupported) {
            return
        }
        if (!isLampMode()) {
            return
        }
        if (1 == sendStatus) {
            val intent = Intent()
            intent.putExtra("extra_homework_new_status", 6)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Builds the bar above the practice button, lifted 24 dp and without animation; it is only
     * shown later by updateBottomButtons when the stored flag allows it.
     */
    private fun initNewUserGuide() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9088).isSupported) {
            return
        }
        practiceEntranceNewUserGuide = NewUserGuideBar.newBuilder()
            .anchorView(findViewById<FlatButton>(R.id.ke))
            .content(getString(R.string.ye))
            .direction(NewUserGuideBar.Direction.UP)
            .offsetY(-UIUtils.dp2px(this, 24.0f))
            .textSize(13.0f)
            .backgroundResource(R.drawable.u5)
            .enableAnim(false)
            .build()
    }

    /**
     * Stores the homework id in the page info before starting practice generation, then clears the
     * stored flag so the guide will not be shown again, and hides the bar 300 ms later on the main
     * thread.
     */
    private fun onPracticeEntranceClicked() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9089).isSupported) {
            return
        }
        getPageInfo()?.extras?.put("homework_id", homework?.homeworkId?.toString())
        ClaymoreServiceLoader.loadFirst(IPracticeRecommendService::class.java).generatePracticeByHomework(this, homeworkId)
        logPracticeClick()
        DefaultSharedPs.isPracticeEntranceGuideVisible = false
        HExecutors.main().postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9165).isSupported) {
                    return
                }
                practiceEntranceNewUserGuide.hide()
            }
        }, 300L)
    }

    /**
     * The share guide on the current page is visible only outside lamp mode for shareable
     * homework, and the show event is logged each time it is set visible.
     */
    private fun updateShareState(homeworkV2: Model_Homework.HomeworkV2) {
        if (PatchProxy.proxy(arrayOf<Any?>(homeworkV2), this, changeQuickRedirect, false, 9090).isSupported) {
            return
        }
        if (!isLampMode() && HomeworkCheckUtils.isShareable(homeworkV2)) {
            getCurrentFragment()?.setShareGuideVisible(true)
            logHomeworkShareShow()
        } else {
            getCurrentFragment()?.setShareGuideVisible(false)
        }
    }

    /**
     * Opens feedback tagged with the homework-check origin and logs the click.
     */
    private fun onFeedbackClicked() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9091).isSupported) {
            return
        }
        ClaymoreServiceLoader.loadFirst(FeedbackService::class.java).openFeedback(this, FROM.HOMEWORK_CHECK)
        logFeedbackClick()
    }

    /**
     * Saves the image of the page currently shown; it quietly returns when no model is loaded or
     * the page index has no entry. The file name comes from a key derived from the image URL, and
     * the save result arrives through logDownloadResult.
     */
    private fun onDownloadMenuSelected() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9092).isSupported) {
            return
        }
        val image = homework?.result?.pages?.getOrNull(getCurrentPageIndex())?.image ?: return
        val fileName = ShareUtils.fileName(ShareUtils.fileKey(image))
        HShare.saveFileByUrl(this, image, fileName, this::logDownloadResult)
        logDownloadStart()
    }

    /**
     * The container R.id.fr is always made visible; lamp mode stops there. With zero items only
     * R.id.k_ (retake) appears. Otherwise the group is shown, the guide bar is hidden first, and
     * the practice button with its guide is shown only outside guide mode when practice is
     * available.
     */
    private fun updateBottomButtons(homeworkV2: Model_Homework.HomeworkV2) {
        if (PatchProxy.proxy(arrayOf<Any?>(homeworkV2), this, changeQuickRedirect, false, 9093).isSupported) {
            return
        }
        findViewById<ConstraintLayout>(R.id.fr).visibility = View.VISIBLE
        if (isLampMode()) {
            return
        }
        if (homeworkV2.result.sumItems == 0) {
            findViewById<FlatButton>(R.id.k_).visibility = View.VISIBLE
            return
        }
        findViewById<Group>(R.id.n4).visibility = View.VISIBLE
        practiceEntranceNewUserGuide.hide()
        if (!AccountHelper.isGuideMode() && HomeworkCheckUtils.isPracticeAvailable(homeworkV2)) {
            findViewById<FlatButton>(R.id.ke).visibility = View.VISIBLE
            if (DefaultSharedPs.isPracticeEntranceGuideVisible) {
                practiceEntranceNewUserGuide.show()
            }
            logPracticeShow()
        } else {
            findViewById<FlatButton>(R.id.ke).visibility = View.GONE
        }
        // Shareable homework gets the share style; otherwise the button text is formatted with the
        // right and doubt counts, e.g. 5 right and 2 doubtful fills R.string.xb with 5 and 2.
        if (HomeworkCheckUtils.isShareable(homeworkV2)) {
            findViewById<FrameLayout>(R.id.fl_check).setBackgroundResource(R.drawable.dq)
            val checkButton = findViewById<FlatButton>(R.id.ju)
            checkButton.text = getString(R.string.xa)
            checkButton.setTextColor(ContextCompat.getColor(this, R.color.gq))
            checkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.u_, 0, R.drawable.tr, 0)
        } else {
            findViewById<FrameLayout>(R.id.fl_check).setBackgroundResource(R.drawable.dr)
            val checkButton = findViewById<FlatButton>(R.id.ju)
            checkButton.text = getString(
                R.string.xb,
                HomeworkCheckUtils.countRight(homeworkV2),
                HomeworkCheckUtils.countDoubt(homeworkV2)
            )
            checkButton.setTextColor(ContextCompat.getColor(this, R.color.gp))
            checkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ts, 0)
        }
    }

    /**
     * The presenter can refuse a retake, which only shows a toast. finish() only schedules the
     * close, so this activity is still usable as the context for starting the photo screen, and
     * guide mode is turned off before that screen opens.
     */
    private fun onRetakePhoto() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9094).isSupported) {
            return
        }
        if (!presenter.canRetake()) {
            showToast(resources.getString(R.string.c))
            return
        }
        if (AccountHelper.isGuideMode()) {
            c_2.a(AppLogAccountService::class.java).logRetakeClick()
        }
        logPhotoTakeClick()
        finish()
        AccountHelper.setGuideMode(false)
        ClaymoreServiceLoader.loadFirst(IHomeworkSubmitService::class.java).startTakePhotoUIForPageSearch(this, 67108864)
    }

    /**
     * Opens the guide URL with request code 1002; onActivityResult hides the guide entry when that
     * returns RESULT_OK.
     */
    private fun onGuideClicked() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9095).isSupported) {
            return
        }
        val guideUrl = SettingCenter.config().guideUrl()
        ClaymoreServiceLoader.loadFirst(WebService::class.java).open(this, guideUrl, 1002)
        trackGuideClick()
    }

    private fun trackGuideClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9096).isSupported) {
            return
        }
        log("homework_check_guide", this)
    }

    /**
     * The toast appears only for a fresh submit outside guide mode when autoAddWrongItem is set.
     * The "homework_check_result_load" timer started here is ended by logCheckResultLoad, and
     * empty results are reported before the fragments are rebuilt.
     */
    private fun showCorrectResult(homeworkV2: Model_Homework.HomeworkV2, photoPath: String, bannerAd: Model_Ops.BannerAd?) {
        if (PatchProxy.proxy(arrayOf<Any?>(homeworkV2, photoPath, bannerAd), this, changeQuickRedirect, false, 9097).isSupported) {
            return
        }
        HLogger.tag("module-homeworkcorre").i { "showCorrectResult homeworkV2:$homeworkV2" }
        if (!AccountHelper.isGuideMode() && getIntent().getBooleanExtra("extra_is_from_submit", false)
            && homeworkV2.autoAddWrongItem) {
            showToast(R.string.x4)
        }
        PhotoSearchMonitor.onResultStart()
        PhotoSearchMonitor.onResultEnd()
        TimeTracker.startTrack("homework_check_result_load")
        monitorCorrectEmptyEvent(homeworkV2)
        // Pages restored by the FragmentManager are reused; when any page is missing, new
        // fragments are built from the model.
        fragments.clear()
        if (!tryRestoreFragment(fragments, homeworkV2.result.pages.size)) {
            val builtFragments = presenter.buildFragments(homeworkV2, photoPath, logData, bannerAd)
            fragments.clear()
            fragments.addAll(builtFragments)
        }
        correctionPagerAdapter.notifyDataSetChanged()
    }

    // Reuses the page fragments the FragmentManager restored after the activity was recreated.
    private fun tryRestoreFragment(list: ArrayList<CorrectionFragment>, pageCount: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(list, pageCount), this, changeQuickRedirect, false, 9098)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Starting from pageCount > 0 makes zero pages always fall back to the presenter. With
        // pageCount 3 and tags for positions 0 and 2 found but 1 missing, two fragments are added
        // to list and false is returned.
        var restored = pageCount > 0
        val fragmentManager = supportFragmentManager
        // Matches the tag FragmentPagerAdapter gives each page fragment, its container id plus the
        // position. The loop only looks at positions 0 until pageCount. The result is true only if
        // every page was found; otherwise the caller builds fresh fragments.
        val tagPrefix = "android:switcher:${R.id.adj}:"
        for (index in 0 until pageCount) {
            val fragment = fragmentManager.findFragmentByTag(tagPrefix + index) as? CorrectionFragment
            if (fragment != null) {
                list.add(fragment)
            } else {
                restored = false
            }
        }
        HLogger.tag("module-homeworkcorre").i { "tryRestoreFragment result:$restored" }
        return restored
    }

    /**
     * Sends an APM event only when the result has zero items, carrying the status and homework id,
     * so empty results can be counted.
     */
    private fun monitorCorrectEmptyEvent(homeworkV2: Model_Homework.HomeworkV2) {
        if (PatchProxy.proxy(arrayOf<Any?>(homeworkV2), this, changeQuickRedirect, false, 9099).isSupported) {
            return
        }
        if (homeworkV2.result.sumItems == 0) {
            HLogger.tag("module-homeworkcorre").i { "monitorCorrectEmptyEvent empty result" }
            val category = JSONObject()
            category.put("type", "normal")
            val metric = JSONObject()
            metric.put("status", homeworkV2.result.status)
            val extra = JSONObject()
            extra.put("homework_id", homeworkV2.homeworkId)
            ApmAgent.monitorEvent("homework_check_result_empty", category, metric, extra)
        }
    }

    /**
     * Only ever shows the guide entry, when some page has items outside guide mode; hiding happens
     * in onActivityResult.
     */
    private fun showCorrectGuideIfAny(homework: Model_Homework.HomeworkV2) {
        if (PatchProxy.proxy(arrayOf<Any?>(homework), this, changeQuickRedirect, false, 9100).isSupported) {
            return
        }
        if (AccountHelper.isGuideMode()) {
            return
        }
        val hasItems = homework.result.pages.any { page -> !page.items.isNullOrEmpty() }
        if (hasItems) {
            findViewById<RoundTextView>(R.id.a7t).visibility = View.VISIBLE
        }
    }

    /**
     * Logs nothing unless the previous page's info has a "uu_id" extra; that id also keys the
     * TimeTracker entry whose elapsed time becomes the duration. Status -1 or 4 is logged as
     * missed with its status, any other status as hit.
     */
    private fun trackCheckResultEvent(status: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(status), this, changeQuickRedirect, false, 9101).isSupported) {
            return
        }
        val fromInfo = fromPageInfo ?: return
        val uuId = fromInfo.extras?.get("uu_id")?.toString() ?: return
        val duration = TimeTracker.endTrack(uuId)
        val isRotate = fromInfo.params?.getInt("is_rotate")
        val event = Event.create("homework_check_result")
            .addParams("is_rotate", isRotate.toString())
            .addParams("duration", duration.toString())
            .addParams("growth_deepevent", "1")
            .addParams("uu_id", uuId)
        if (status != -1 && status != 4) {
            event.addParams("check_result", "hit_result")
        } else {
            event.addParams("response_status", status)
            event.addParams("check_result", "missed_result")
        }
        event.log(this)
    }

    /**
     * Expects homework to be set. UI updates run first; the requestLayout of R.id.fr is posted so
     * it runs after the current visibility changes, and the result, video, load-time, monitor and
     * praise logs follow. Status -1 or 4 counts as failure in the three status checks.
     */
    override fun updateView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9102).isSupported) {
            return
        }
        val homeworkV2 = homework!!
        val size = homeworkV2.result.pages.size
        val status = homeworkV2.result.status
        updateToolbarTitle(getCurrentPageIndex(), size)
        updateNextButton(size)
        showCorrectGuideIfAny(homeworkV2)
        updateBottomButtons(homeworkV2)
        updateShareState(homeworkV2)
        HExecutors.main().post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9164).isSupported) {
                    return
                }
                findViewById<ConstraintLayout>(R.id.fr).requestLayout()
            }
        })
        trackCheckResultEvent(status)
        logPhotoDetailVideo(homeworkV2)
        logCheckResultLoad()
        trackPhotoSearchMonitor(status)
        showPraiseHint(status)
    }

    /**
     * Reports success unless status is -1 or 4, together with the configured search scene.
     */
    private fun trackPhotoSearchMonitor(status: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(status), this, changeQuickRedirect, false, 9103).isSupported) {
            return
        }
        val failed = status == -1 || status == 4
        PhotoSearchMonitor.reportResult(!failed, SettingCenter.get().searchScene())
    }

    /**
     * Asks the praise service for its hint only for statuses other than -1 and 4.
     */
    private fun showPraiseHint(status: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(status), this, changeQuickRedirect, false, 9104).isSupported) {
            return
        }
        if (-1 != status && 4 != status) {
            ClaymoreServiceLoader.loadFirst(IPraiseDialogService::class.java).onPageSearchHint()
        }
    }

    /**
     * Confirming the dialog reports the result with isRight false; the dialog display is logged
     * with the wrong-item count.
     */
    private fun showSendCheckResultDialog(wrongCount: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(wrongCount), this, changeQuickRedirect, false, 9105).isSupported) {
            return
        }
        val remindText = buildRemindText(wrongCount.toString())
        HAlert.show(this) {
            content = remindText
            onConfirm = { reportCorrectCount(false) }
        }
        c_2.a(AppLogEventService::class.java).logSendCheckDialog(wrongCount.toString())
    }

    /**
     * Colours and bolds the first occurrence of count in the formatted text; with count "3" found
     * at index 5, the span covers 5 to 6. If the same digits also appear earlier in the text, that
     * earlier spot is highlighted.
     */
    private fun buildRemindText(count: String): SpannableString {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(count), this, changeQuickRedirect, false, 9106)
        if (proxyResult.isSupported) {
            return proxyResult.result as SpannableString
        }
        val remindContent = resources.getString(R.string.z5, count)
        val spannableString = SpannableString(remindContent)
        val start = remindContent.indexOf(count)
        val end = count.length + start
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.ap)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Lamp mode only. With a single page no page change ever happens, so the next button is
     * switched to submit here rather than in updateButtonsForPosition.
     */
    private fun updateNextButton(pageCount: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageCount), this, changeQuickRedirect, false, 9107).isSupported) {
            return
        }
        if (!isLampMode()) {
            return
        }
        findViewById<FlatButton>(R.id.k8).visibility = View.VISIBLE
        if (pageCount == 1) {
            setNextButtonToSubmit()
        }
    }

    /**
     * Lamp mode only. With 3 pages: position 0 hides prev and shows "next", position 2 shows
     * submit and prev, position 1 shows both with "next". With 1 page, position 0 takes the first
     * branch and leaves the submit state set by updateNextButton.
     */
    private fun updateButtonsForPosition(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 9108).isSupported) {
            return
        }
        if (isLampMode()) {
            val count = correctionPagerAdapter.count
            if (position == 0) {
                findViewById<FlatButton>(R.id.kf).visibility = View.GONE
                if (count > 1) {
                    findViewById<FlatButton>(R.id.k8).visibility = View.VISIBLE
                    setNextButtonToNext()
                }
            } else if (position == count - 1) {
                findViewById<FlatButton>(R.id.k8).visibility = View.VISIBLE
                setNextButtonToSubmit()
                if (count > 1) {
                    findViewById<FlatButton>(R.id.kf).visibility = View.VISIBLE
                }
            } else {
                findViewById<FlatButton>(R.id.kf).visibility = View.VISIBLE
                findViewById<FlatButton>(R.id.k8).visibility = View.VISIBLE
                setNextButtonToNext()
            }
            updateToolbarTitle(position, count)
        }
    }

    /**
     * Sets the R.string.y9 text that onNextClicked matches to move forward, so the text and that
     * match must stay in step.
     */
    private fun setNextButtonToNext() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9109).isSupported) {
            return
        }
        findViewById<FlatButton>(R.id.k8).text = resources.getString(R.string.y9)
        findViewById<FlatButton>(R.id.k8).updateColors(
            normalTextColor = ContextCompat.getColor(this, R.color.pf),
            normalBgColor = ContextCompat.getColor(this, R.color.tb),
            pressedTextColor = ContextCompat.getColor(this, R.color.ev),
            pressedBgColor = ContextCompat.getColor(this, R.color.`as`),
            pressedStrokeColor = ContextCompat.getColor(this, R.color.ev)
        )
    }

    /**
     * An already sent homework gets the R.string.x3 text, which onNextClicked ignores; otherwise
     * the R.string.yv text leads to checkCorrectResult, and sample homework also gets solid
     * colours.
     */
    private fun setNextButtonToSubmit() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9110).isSupported) {
            return
        }
        val color = ContextCompat.getColor(this, R.color.fe)
        if (1 == homework!!.sendStatus) {
            findViewById<FlatButton>(R.id.k8).text = resources.getString(R.string.x3)
            val sentColor = ContextCompat.getColor(this, R.color.fe)
            findViewById<FlatButton>(R.id.k8).updateSolidColors(-1, sentColor, sentColor, sentColor)
        } else {
            findViewById<FlatButton>(R.id.k8).text = resources.getString(R.string.yv)
            if (sample) {
                findViewById<FlatButton>(R.id.k8).updateSolidColors(-1, color, color, color)
            }
        }
    }

    /**
     * Lamp mode only; shows a one-based counter, so position 0 of 4 becomes "1/4", posted to run
     * on a later pass of the main looper.
     */
    private fun updateToolbarTitle(position: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, count), this, changeQuickRedirect, false, 9111).isSupported) {
            return
        }
        if (isLampMode()) {
            HExecutors.main().post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9173).isSupported) {
                        return
                    }
                    toolbar?.setToolbarTitle("${position + 1}/$count")
                }
            })
        }
    }

    /**
     * Shows the tip only for R.id.nj and only while the stored inviteTipForHomework flag is false,
     * which is set right after showing, so it appears once per install. The popup is reused if it
     * still exists, and a missing anchor view skips everything.
     */
    private fun showInviteTip(menuId: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(menuId), this, changeQuickRedirect, false, 9112).isSupported) {
            return
        }
        if (menuId != R.id.nj || BabyCenterPs.inviteTipForHomework) {
            return
        }
        val anchor = toolbar?.findViewById<View>(menuId) ?: return
        val popup: PopupWindow
        if (invitePopup == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.ff, null)
            contentView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 9166).isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    dismissInviteTipInternal(menuId)
                }
            })
            val safePopup = SafePopupWindow(this)
            popup = safePopup
            invitePopup = popup
            safePopup.contentView = contentView
            safePopup.setBackgroundDrawable(
                RoundedRectDrawable(ResUtils.color(R.color.bm), cornerRadius = ResUtils.dip2px(10.0f))
            )
        } else {
            popup = invitePopup!!
        }
        popup.showAsDropDown(anchor, 0, ResUtils.dip2px(10.0f))
        BabyCenterPs.inviteTipForHomework = true
        // Hides the tip automatically after five seconds; the menu id is the message token.
        HExecutors.main().postAtTime(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9167).isSupported) {
                    return
                }
                dismissInviteTipInternal(R.id.nj, true)
            }
        }, menuId, SystemClock.uptimeMillis() + 5000L)
    }

    /**
     * Always closes and drops the popup; only when removeCallbacks is true are pending main-thread
     * messages tokened with menuId removed as well.
     */
    private fun dismissInviteTipInternal(menuId: Int, removeCallbacks: Boolean = false) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(menuId, (if (removeCallbacks) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 9113
            ).isSupported) {
            return
        }
        invitePopup?.dismiss()
        invitePopup = null
        if (removeCallbacks) {
            HExecutors.main().removeCallbacksAndMessages(menuId)
        }
    }

    /**
     * Moves one page back and logs "-1"; in lamp mode the button is hidden on the first page.
     */
    private fun onPrevClicked() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9115).isSupported) {
            return
        }
        val currentItem = findViewById<SSViewPager>(R.id.adj).currentItem
        findViewById<SSViewPager>(R.id.adj).currentItem = currentItem - 1
        c_2.a(AppLogEventService::class.java).logPhotoSwitch("-1")
    }

    /**
     * Chooses the action by the button's current text: R.string.y9 advances one page and logs "1",
     * R.string.yv sends, and R.string.x3 does nothing.
     */
    private fun onNextClicked() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9116).isSupported) {
            return
        }
        val text = findViewById<FlatButton>(R.id.k8).text
        when (text) {
            resources.getString(R.string.y9) -> {
                val currentItem = findViewById<SSViewPager>(R.id.adj).currentItem
                findViewById<SSViewPager>(R.id.adj).currentItem = currentItem + 1
                c_2.a(AppLogEventService::class.java).logPhotoSwitch("1")
            }
            resources.getString(R.string.yv) -> checkCorrectResult()
            resources.getString(R.string.x3) -> {
            }
        }
    }

    /**
     * Does nothing in lamp mode once sent. Sample homework only shows an empty alert and logs the
     * guide send. Otherwise any wrong item asks for confirmation first, and zero wrong items
     * report directly as right.
     */
    private fun checkCorrectResult() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9117).isSupported) {
            return
        }
        if (isLampMode() && 1 == homework!!.sendStatus) {
            return
        }
        if (sample) {
            HAlert.show(this) { }
            logNewUserGuideSend()
            return
        }
        val wrongCount = countWrongItems()
        if (wrongCount > 0) {
            showSendCheckResultDialog(wrongCount)
        } else {
            reportCorrectCount(true)
        }
    }

    /**
     * Counts items whose correctResult is 0 across all pages; pages with results [0,1,0] and [0]
     * give 3, and no model gives 0.
     */
    private fun countWrongItems(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9118)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var wrongCount = 0
        val pages = homework?.result?.pages
        if (pages != null) {
            for (page in pages) {
                wrongCount += page.items.count { item -> item.correctResult == 0 }
            }
        }
        return wrongCount
    }

    // Source 3 means the homework was submitted from the desk lamp.
    private fun isLampMode(): Boolean {
        return source == 3
    }

    /**
     * Sums all items and those with correctResult 1; two pages of 3 and 2 items with 4 right give
     * total 5 and right 4.
     */
    private fun reportCorrectCount(isRight: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isRight) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 9119
            ).isSupported) {
            return
        }
        var totalCount = 0
        var rightCount = 0
        val pages = homework?.result?.pages
        if (pages != null) {
            for (page in pages) {
                totalCount += page.items.size
                rightCount += page.items.count { item -> item.correctResult == 1 }
            }
        }
        reportCompleteEvent(totalCount, rightCount, isRight)
    }

    /**
     * Presenter callback after a refresh; it re-applies the bottom buttons and share state, which
     * require homework to be set.
     */
    override fun onDataRefreshed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9120).isSupported) {
            return
        }
        updateBottomButtons(homework!!)
        updateShareState(homework!!)
    }

    /**
     * Opens the completion page with request code 1001 and logs the rate with two decimals, e.g. 4
     * of 5 right gives "0.80"; a total of 0 logs 0 instead of dividing.
     */
    private fun reportCompleteEvent(totalCount: Int, rightCount: Int, isRight: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(totalCount, rightCount, (if (isRight) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 9121
            ).isSupported) {
            return
        }
        val homeworkV2 = homework ?: return
        CorrectionCompleteActivity.launch(this, homeworkV2.homeworkId, totalCount, rightCount, 1001, createUserId)
        val rightRate = if (totalCount == 0) 0.0f else rightCount.toFloat() / totalCount
        c_2.a(AppLogEventService::class.java).logCorrectResult(
            logData.origin,
            logData.source,
            rightCount.toString(),
            totalCount.toString(),
            String.format("%.2f", rightRate)
        )
        c_2.a(AppLogEventService::class.java).logCheckResult(if (isRight) "1" else "-1")
    }

    /**
     * Request 1001 with RESULT_OK logs the send, returns new status 6 and closes; request 1002
     * with RESULT_OK hides the guide entry. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 9122).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                logPhotoSend()
                val intent = Intent()
                intent.putExtra("extra_homework_new_status", 6)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (requestCode == 1002) {
                findViewById<RoundTextView>(R.id.a7t).visibility = View.GONE
            }
        }
    }

    /**
     * Guide mode is cleared after the default back handling, including for the toolbar back arrow.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9123).isSupported) {
            return
        }
        super.onBackPressed()
        AccountHelper.setGuideMode(false)
    }

    private fun logHomeworkShareClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9124).isSupported) {
            return
        }
        val event = Event.create("homework_share_click")
        EventLogger.log(this, event)
    }

    private fun logHomeworkShareShow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9125).isSupported) {
            return
        }
        val event = Event.create("homework_share_show")
        EventLogger.log(this, event)
    }

    /**
     * Counts items on the current page with correctResult 2, split by calculation type; 3
     * calculation and 1 other give 75.0 percent, and none gives 0. The values go into the event
     * and into the page-info extras.
     */
    private fun logPracticeClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9126).isSupported) {
            return
        }
        var calculateNum = 0
        var notCalculateNum = 0
        val items = homework?.result?.pages?.getOrNull(findViewById<SSViewPager>(R.id.adj).currentItem)?.items
        if (items != null) {
            for (item in items) {
                if (item.correctResult == 2) {
                    if (item.correctType == CorrectTypes.calculateType()) {
                        calculateNum++
                    } else {
                        notCalculateNum++
                    }
                }
            }
        }
        val total = calculateNum + notCalculateNum
        val calculatePercent: Number = if (total == 0) 0 else calculateNum * 100.0f / total
        log(
            "homework_practice_click", this,
            "calculate_percent" to calculatePercent,
            "calculate_num" to calculateNum,
            "not_calculate_num" to notCalculateNum
        )
        getPageInfo()?.extras
            ?.put("calculate_percent", calculatePercent)
            ?.put("calculate_num", calculateNum)
            ?.put("not_calculate_num", notCalculateNum)
    }

    private fun logPracticeShow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9127).isSupported) {
            return
        }
        val event = Event.create("homework_practice_show")
        EventLogger.log(this, event)
    }

    /**
     * A previousMove of "2" resets firstMove before logging, so this event and later answer events
     * report "2".
     */
    fun onPreviousMove(previousMove: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(previousMove), this, changeQuickRedirect, false, 9128).isSupported) {
            return
        }
        if (previousMove == "2") {
            firstMove = true
        }
        log(
            "answer_check", this,
            "origin" to getOriginTag(),
            "source" to getMatrixBookId(),
            "previousmove" to getPreviousMove(),
            "frontpage" to logData.frontPage
        )
    }

    /**
     * Logs an ignore only if no answer result was reported since the last ignore, then clears
     * answered for the next round.
     */
    fun onAnswerIgnored() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9129).isSupported) {
            return
        }
        if (!answered) {
            log(
                "answer_ignore", this,
                "origin" to getOriginTag(),
                "source" to getMatrixBookId(),
                "previousmove" to getPreviousMove(),
                "frontpage" to logData.frontPage
            )
        }
        answered = false
    }

    /**
     * Returns the matrix book id of the current page, or an empty string when the model, page or
     * page info is missing.
     */
    private fun getMatrixBookId(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9130)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        val matrixPageInfo = homework?.result?.pages
            ?.getOrNull(findViewById<SSViewPager>(R.id.adj).currentItem)?.pageInfo
        return matrixPageInfo?.matrixBookId?.toString() ?: ""
    }

    private fun logAnswerWrong() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9131).isSupported) {
            return
        }
        log(
            "answer_wrong", this,
            "origin" to getOriginTag(),
            "source" to getMatrixBookId(),
            "previousmove" to getPreviousMove(),
            "frontpage" to logData.frontPage
        )
    }

    private fun logAnswerRight() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9132).isSupported) {
            return
        }
        log(
            "answer_right", this,
            "origin" to getOriginTag(),
            "source" to getMatrixBookId(),
            "previousmove" to getPreviousMove(),
            "frontpage" to logData.frontPage
        )
    }

    /**
     * "1" in lamp mode, "2" otherwise.
     */
    private fun getOriginTag(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9133)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return if (isLampMode()) "1" else "2"
    }

    private fun getPreviousMove(): String {
        return if (firstMove) "2" else "1"
    }

    /**
     * Marks that an answer was given so the next onAnswerIgnored stays silent, then logs right or
     * wrong.
     */
    fun onAnswerResult(isRight: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (isRight) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 9134
            ).isSupported) {
            return
        }
        answered = true
        if (isRight) {
            logAnswerRight()
        } else {
            logAnswerWrong()
        }
    }

    /**
     * True only when userId is neither -1 nor 0, a model is loaded with showType 2, and userId
     * differs from the logged-in user; with no model loaded it is always false.
     */
    private fun isShareViewer(userId: Long): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(userId), this, changeQuickRedirect, false, 9135)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (userId != -1L && userId != 0L) {
            val homeworkV2 = homework
            if (homeworkV2 != null && homeworkV2.showType == 2
                && userId != ClaymoreServiceLoader.loadFirst(ILoginService::class.java).userData.userId) {
                return true
            }
        }
        return false
    }

    /**
     * Looks up the device user for userId and takes the first related user with relationType 2;
     * true only when that user is the logged-in user.
     */
    private fun isBabyUser(userId: Long): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(userId), this, changeQuickRedirect, false, 9136)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (userId != -1L && userId != 0L) {
            val deviceUserInfo = ClaymoreServiceLoader.loadFirst(IBabyService::class.java).findBabyDeviceUser(userId, "")
            val relatedUserId = deviceUserInfo?.relatedUserInfos
                ?.firstOrNull { info -> 2 == info.relationType }
                ?.userInfo?.userId
            val loginUserId = ClaymoreServiceLoader.loadFirst(ILoginService::class.java).userData.userId
            if (relatedUserId != null && relatedUserId == loginUserId) {
                return true
            }
        }
        return false
    }

    /**
     * Collects video ids from every question of every item on every page into a set, so a video
     * shared by two questions counts once in video_num.
     */
    private fun logPhotoDetailVideo(homework: Model_Homework.HomeworkV2) {
        if (PatchProxy.proxy(arrayOf<Any?>(homework), this, changeQuickRedirect, false, 9137).isSupported) {
            return
        }
        val videoIds = LinkedHashSet<String>()
        for (page in homework.result.pages) {
            for (item in page.items) {
                for (questionItem in item.items) {
                    for (video in questionItem.itemVideos) {
                        videoIds.add(video.vid)
                    }
                }
            }
        }
        val hasVideo = videoIds.isNotEmpty()
        log(
            "homework_photo_detail", this,
            "has_video_teaching" to (if (hasVideo) "yes" else "no"),
            "video_num" to videoIds.size.toString()
        )
    }

    /**
     * Ends the timer started in showCorrectResult and logs its result as the load duration.
     */
    private fun logCheckResultLoad() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9138).isSupported) {
            return
        }
        val event = Event.create("homework_check_result_load")
        event.addParams("duration", TimeTracker.endTrack("homework_check_result_load").toString())
        EventLogger.log(this, event)
    }

    private fun logFeedbackClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9139).isSupported) {
            return
        }
        val event = Event.create("homework_feedback_click")
        EventLogger.log(this, event)
    }

    private fun logPhotoSend() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9140).isSupported) {
            return
        }
        val event = Event.create("homework_photo_send")
        EventLogger.log(this, event)
    }

    private fun logPhotoTakeClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9141).isSupported) {
            return
        }
        val event = Event.create("photo_take_click")
        EventLogger.log(this, event)
    }

    private fun logDownloadStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9142).isSupported) {
            return
        }
        log("hardware_homework_download", this, "material_type" to "photo", "type" to "homework")
    }

    /**
     * Callback given to HShare.saveFileByUrl; it logs whether the save succeeded.
     */
    private fun logDownloadResult(success: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (success) 1 else 0).toByte()),
                this, changeQuickRedirect, false, 9143
            ).isSupported) {
            return
        }
        log(
            "hardware_download_result", this,
            "material_type" to "photo",
            "result" to (if (success) "success" else "failed"),
            "type" to "homework"
        )
    }

    private fun logNewUserGuideSend() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9144).isSupported) {
            return
        }
        log("hardware_new_user_guide_homework_complete_send", this)
    }

    /**
     * Creates curPageInfo once, choosing the page name by guide mode first, then the AB test, then
     * the default, with fixed params added only then. Each call afterwards replaces the
     * homework-dependent params from the page currently shown, so the values follow the pager
     * position.
     */
    override fun getPageInfo(): PageInfo? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9145)
        if (proxyResult.isSupported) {
            return proxyResult.result as PageInfo?
        }
        if (curPageInfo == null) {
            val info = PageInfo.create(
                if (AccountHelper.isGuideMode()) "homework_detail_guide"
                else if (ABTestSettings.isHomeworkCheckDetail()) "homework_check_detail"
                else "homework_detail"
            )
            info.addParams("card_scene", cardScene)
            info.addParams("homework_id", homeworkId.toString())
            info.addParams("homework_type", if (isLampMode()) "lamp" else "phone")
            val photoFrom = fromPageInfo?.extras?.get("photo_from")
            if (photoFrom != null) {
                info.addParams("photo_from", photoFrom.toString())
            }
            curPageInfo = info
            val extras = curPageInfo?.extras
            if (extras != null) {
                extras.put("homework_id", homeworkId.toString())
                extras.put("card_scene", cardScene)
            }
        }
        val currentInfo = curPageInfo
        if (currentInfo != null) {
            val homeworkV2 = homework
            if (homeworkV2 != null) {
                currentInfo.addOrReplaceParams("homework_status", if (1 == homeworkV2.sendStatus) "checked" else "no_checked")
                val resultType = presenter.resultTypeOf(
                    homeworkV2.result.pages.getOrNull(findViewById<SSViewPager>(R.id.adj).currentItem)
                )
                currentInfo.addOrReplaceParams("homework_result", resultType)
                currentInfo.addOrReplaceParams("card_type", resultType)
                currentInfo.addOrReplaceParams("auto_correct", if (HomeworkCheckUtils.isAutoCorrect(homeworkV2)) "yes" else "no")
                currentInfo.addOrReplaceParams("right_num", HomeworkCheckUtils.countRight(homeworkV2).toString())
                currentInfo.addOrReplaceParams("doubt_num", HomeworkCheckUtils.countDoubt(homeworkV2).toString())
                currentInfo.extras.put("card_type", resultType)
            }
            currentInfo.extras.put("source", "homework")
        }
        return curPageInfo
    }

    override fun onProgress(myCost: Long, firstPaintUiCost: Long, dataSourceCost: Long, success: Boolean) {
    }

    override fun onProgressDone(myCost: Long, firstPaintUiCost: Long, dataSourceCost: Long, success: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.f6
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * changeQuickRedirect is the field every PatchProxy call in this class reads.
     */
    companion object Launcher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Sets no source, so the activity runs with source 1, and marks the launch as from submit,
         * which enables the auto-added wrong-item toast. It uses startActivity, so no result comes
         * back to the caller.
         */
        fun launchFromSubmit(
            activity: Activity,
            singleLocalPhotoPath: String,
            homeworkId: Long,
            homeworkV2: Model_Homework.HomeworkV2?,
            bannerAd: Model_Ops.BannerAd?
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(activity, singleLocalPhotoPath, homeworkId, homeworkV2, bannerAd),
                    this, changeQuickRedirect, false, 9154
                ).isSupported) {
                return
            }
            val intent = Intent(activity, CorrectionResultV2Activity::class.java)
            intent.putExtra("extra_homework_model", homeworkV2 as Serializable?)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_single_photo_path", singleLocalPhotoPath)
            intent.putExtra("extra_homework_log_data", HomeworkLogData("2", "1") as Serializable)
            intent.putExtra("extra_card_scene", "search")
            intent.putExtra("extra_banner_ad", bannerAd as Serializable?)
            intent.putExtra("extra_is_from_submit", true)
            activity.startActivity(intent)
        }

        /**
         * Launches with source 2 for a result under the caller's request code.
         */
        fun launchFromHomeworkList(homeworkLogData: HomeworkLogData, activity: Activity, homeworkId: Long, requestCode: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(homeworkLogData, activity, homeworkId, requestCode),
                    this, changeQuickRedirect, false, 9155
                ).isSupported) {
                return
            }
            val intent = buildLaunchIntent(homeworkLogData, activity, homeworkId, 2)
            intent.putExtra("extra_card_scene", "homework_list")
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Launches with source 3, which isLampMode treats as lamp mode, plus the creator id and
         * sample flag.
         */
        fun launchFromHomeNotice(
            homeworkLogData: HomeworkLogData,
            activity: Activity,
            homeworkId: Long,
            createUserId: Long,
            isSample: Boolean,
            requestCode: Int
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(homeworkLogData, activity, homeworkId, createUserId,
                        (if (isSample) 1 else 0).toByte(), requestCode),
                    this, changeQuickRedirect, false, 9157
                ).isSupported) {
                return
            }
            val intent = buildLaunchIntent(homeworkLogData, activity, homeworkId, 3)
            intent.putExtra("extra_card_scene", "home_notice")
            intent.putExtra("extra_create_user_id", createUserId)
            intent.putExtra("extra_homework_sample", isSample)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Sets only the log data, homework id and source; callers add the card scene and any other
         * extras.
         */
        private fun buildLaunchIntent(homeworkLogData: HomeworkLogData, context: Context, homeworkId: Long, source: Int): Intent {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(homeworkLogData, context, homeworkId, source),
                this, changeQuickRedirect, false, 9159
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Intent
            }
            val intent = Intent(context, CorrectionResultV2Activity::class.java)
            intent.putExtra("extra_homework_log_data", homeworkLogData as Serializable)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_homework_source", source)
            return intent
        }
    }
}
