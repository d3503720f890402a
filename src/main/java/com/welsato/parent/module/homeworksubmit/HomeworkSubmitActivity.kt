/*
 * Runs a camera screen that captures a homework photo (or takes one from the album), sends it
 * through a photo-search client and opens the matching result screen. The path is: onStart gets
 * permissions and opens the camera, the shutter goes through delayTakePhoto, takePhoto and
 * cameraListener to processPictureResult, and searchBitmap passes the bitmap to the submit
 * strategy together with photoSearchClient. The client's listeners switch on the scan UI and
 * forward results to TapReadPresenter, which calls back into onSubmitSuccess,
 * onSingleQuestionSearched or onSubmitFailed. finishSubmit then sets needRestoreUi, which onResume
 * uses to bring the preview back. Orientation callbacks rotate the controls relative to the last
 * direction that was applied, and the presenter's requesting flag decides what the back key does.
 */
package com.welsato.parent.module.homeworksubmit

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.services.apm.api.EnsureManager
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.listener.BlurListener
import com.welsato.android.photosearch.core.listener.PayloadListener
import com.welsato.android.photosearch.core.listener.SearchListener
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.android.photosearch.core.search.PhotoSearchClient
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.camera.sdk.BitmapCallback
import com.welsato.common.camera.sdk.CameraCapabilities
import com.welsato.common.camera.sdk.CameraException
import com.welsato.common.camera.sdk.CameraListener
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.PictureResult
import com.welsato.common.camera.sdk.option.Flash
import com.welsato.common.homework.device.widget.ScanView
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.ImageResultCallback
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.PackageTimes
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.setting.abtest.AbSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.basebiz.store.sp.UserGuideSp
import com.welsato.parent.module.basebiz.util.VolumeUtil
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.homeworksubmit.camera.CameraPreviewHelper
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import com.welsato.parent.module.homeworksubmit.center.SensorAction.Direction
import com.welsato.parent.module.homeworksubmit.center.SensorEventHelper
import com.welsato.parent.module.homeworksubmit.center.SubmitGuideHelper
import com.welsato.parent.module.homeworksubmit.center.TapReadGuideHelper
import com.welsato.parent.module.homeworksubmit.crop.page.SubmitCropActivity
import com.welsato.parent.module.homeworksubmit.submit.PhotoSearchSubmitController
import com.welsato.parent.module.homeworksubmit.submit.SubmitStrategy
import com.welsato.parent.module.homeworksubmit.submit.SubmitStrategyFactory
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker
import com.welsato.parent.module.homeworksubmit.widget.ChooseSearchModeView
import com.welsato.parent.module.homeworksubmit.widget.CircleProgressView
import com.welsato.parent.module.homeworksubmit.widget.GuideLineView
import com.welsato.parent.module.homeworksubmit.widget.PhotoSearchErrorActivity
import com.welsato.parent.module.homeworksubmit.widget.PhotoSearchTips
import com.welsato.parent.module.homeworksubmit.widget.RollLayout
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.parent.module.tapread.api.ITapReadService
import com.welsato.uikit.module.toast.HToast
import com.welsato.uikit.widget.layout.RoundTextView

/**
 * Serves as the MVP view for TapReadPresenter, as the click handler for every button, as the
 * target for orientation callbacks and as the listener for the mode picker, so all of these meet
 * in the one shared set of fields below.
 */
class HomeworkSubmitActivity : BaseMVPParentActivity<HomeworkSubmitView, TapReadPresenter>(), View.OnClickListener, SensorAction, HomeworkSubmitView, ChooseSearchModeView.ModeSelectListener {

    /**
     * Chosen in initData from submitType and searchMode; it must be assigned before initViews,
     * getPageInfo or onBackPressed read it, because it is lateinit.
     */
    private lateinit var submitController: SubmitStrategy
    private lateinit var sensorCenter: SensorEventHelper
    /**
     * Built in initPhotoSearchClient with listeners that capture this activity; searchBitmap
     * passes it to submitController for each submission.
     */
    private lateinit var photoSearchClient: PhotoSearchClient
    /**
     * Handle of the exit confirmation dialog, so that finishSubmit can dismiss it when a result
     * arrives while the dialog is open.
     */
    private var alertRequest: AlertRequest? = null
    /**
     * Drives the shutter ring's progress during a scan; created in showScanUI and stopped by
     * cancelStartProgressAnim.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Latest photo from the camera or the album, kept so resetAndRetry can submit it again;
     * replaceCapturedBitmap recycles the old one before storing a new one.
     */
    private var capturedBitmap: Bitmap? = null
    private var guideAnimator: SubmitGuideHelper? = null
    private var guideBubbleHelper: TapReadGuideHelper? = null
    /**
     * Last non-null direction that updateDirection applied; doSampleAnim, updateTipTextRotation's
     * caller path and the crop page read it.
     */
    private var currentDirection = Direction.ERECT_POSITIVE
    /**
     * Raw last sensor reading, including null, stored even when it is not applied; onRestart and
     * onCancelErrorTry replay it once the screen can take rotations again.
     */
    private var lastDirection: Direction? = null
    /**
     * Orientation that the example views and bottom controls currently show; doABElementsRotation
     * measures each rotation delta from it. It is only ever set to ERECT_POSITIVE,
     * CROSSWISE_POSITIVE or CROSSWISE_OPPOSITE.
     */
    private var lastExampleDirection: Direction = Direction.ERECT_POSITIVE
    /**
     * One animator slot per example-view tag, so that a new rotation cancels the one still in
     * flight on the same view instead of stacking relative offsets.
     */
    private var playAnimator: ViewPropertyAnimator? = null
    private var newPlayAnimator: ViewPropertyAnimator? = null
    private var rollAnimator: ViewPropertyAnimator? = null
    /**
     * Orientation the take-photo tip was last rotated to; it is reset to null when a null
     * direction hides the tip.
     */
    private var takePhotoTipDirection: Direction? = null

    /**
     * 1 is photo search and 2 is tap-read (see the companion constants); it is read from the
     * intent in initData.
     */
    var submitType = SUBMIT_TYPE_SEARCH
    /**
     * Holds an image location rather than an id: the album URL, then the search result's imageUri,
     * or the server save path from onSubmitSuccess. It is passed on to the next screen.
     */
    var searchResultId = ""
    /**
     * When true, buildModeItems offers only the current mode, so the user cannot switch.
     */
    private var singleModeOnly = false
    /**
     * Set by finishSubmit and consumed by restoreUiIfNeeded in onResume, so that coming back from
     * a result screen shows the live preview again.
     */
    private var needRestoreUi = false
    /**
     * Set in onRestart; it stops showPhotoSearchTips from popping up again after the screen
     * returns from the background.
     */
    private var restartedFromBackground = false
    /**
     * PAGE_SEARCH is 0 and ITEM_SEARCH is 1; onModeSelected changes it, and it picks the presenter
     * call in SearchListener.onResult.
     */
    private var searchMode = 0
    private var guideShowing = false

    /**
     * Built during field initialisation, so the mode it receives here is the initial 0; calls such
     * as logPhotoTakeStatus and logSearchTypeSlide pass the current mode as an argument.
     */
    internal val trackHelper = HomeworkSearchTracker(this, searchMode)
    /**
     * Makes doSampleAnim run at most once per activity instance, and lets setRollLayoutVisibility
     * show the roll layout only after that run.
     */
    private var sampleAnimPlayed = false
    /**
     * Read once when the activity is constructed; together with autoShowGuide it gates the
     * automatic tap on the example button and the skipping of photo tips.
     */
    private var hasSeenGuide = AbSettings.isNewUserDirectShowSample()
    /**
     * Starts from the stored first-search flag and is cleared by any tap on the shutter, album or
     * example views; onDestroy writes it back, so the automatic sample keeps appearing until the
     * user first interacts.
     */
    var autoShowGuide = UserGuideSp.isFirstSearch

    /**
     * Registered on the camera view in initCamera; it connects camera events to the rest of the
     * flow.
     */
    private val cameraListener: CameraListener = object : CameraListener() {

        override fun onCameraOpened(options: CameraCapabilities) {
            super.onCameraOpened(options)
            // May play the example straight away once the preview is live; canAutoClickNewPlay
            // decides.
            autoClickNewPlay()
        }

        override fun onPictureTaken(result: PictureResult) {
            processPictureResult(result)
        }

        // Logs the failure and reports it together with the current camera and storage permission
        // states; the screen stays open.
        override fun onCameraError(exception: CameraException) {
            HLogger.tag(TAG).e(exception, "HomeworkSubmitActivity onCameraError")
            val cameraPermissionOk = PermissionUtils.hasPermission(this@HomeworkSubmitActivity, "android.permission.CAMERA")
            val writePermissionOk = PermissionUtils.hasPermission(this@HomeworkSubmitActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
            val args = HashMap<String, String>().apply {
                set("hasCameraPermission", cameraPermissionOk.toString())
                set("hasSDCardPermission", writePermissionOk.toString())
            }
            ExceptionMonitor.ensureNotReachHere("HomeworkSubmitActivity 相机打开失败 e:${exception}", args)
        }
    }

    /**
     * The presenter shares trackHelper with the activity, so both report to the same tracker.
     */
    override fun onCreatePresenter(): TapReadPresenter {
        return TapReadPresenter(trackHelper)
    }

    /**
     * Runs on every start, including a return from the background, so the permission request and
     * camera setup are repeated each time.
     */
    override fun onStart() {
        super.onStart()
        val requiredPermissions = arrayOf(
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
        )
        // If permission is denied, the check is recorded and the screen closes; if granted, the
        // hint is hidden, the camera starts and then either the one-time photo tips or the guide
        // bubble chain follows.
        HPermission.with(this).isCallOnStart().permissions(*requiredPermissions)
            .onDenied {
                DefaultSharedPs.hasPermissionChecked = true
                finish()
            }
            .apply {
                DefaultSharedPs.hasPermissionChecked = true
                hideHintAndInitCamera()

                // Tips appear only when the AB value is 1, they were never shown before, and the
                // first install time equals the last update time, meaning the app has not been
                // updated since install.
                if (AbSettings.getHomeworkPhotoOptimize() == 1 &&
                    !UserGuideSp.ifHasShowPhotoTipsAlert &&
                    PackageTimes.getFirstInstallTime(NCAppContext.getAppContext()) == PackageTimes.getLastUpdateTime(NCAppContext.getAppContext())
                ) {
                    showPhotoSearchTips()
                } else {
                    onGuideBubbleShow()
                }
            }
    }

    /**
     * Relies on initData having assigned sensorCenter during super.onCreate; if it has not, the
     * lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sensorCenter.startListening()
    }

    /**
     * Order matters: submitType and searchMode must be read before createSubmitController and
     * initPhotoSearchClient, because both use them.
     */
    override fun initData() {
        singleModeOnly = intent.getBooleanExtra(EXTRA_ONLY_SINGLE_MODE, false)
        submitType = intent.getIntExtra(EXTRA_SUBMIT_TYPE, SUBMIT_TYPE_SEARCH)
        searchMode = intent.getIntExtra(EXTRA_SEARCH_MODE, PAGE_SEARCH)
        sensorCenter = SensorEventHelper(this, this)
        // Entering straight into item mode counts as having used it, which marks the item tab as
        // used in buildModeItems.
        if (searchMode == ITEM_SEARCH) {
            UserGuideSp.hasUseSingleQuestionSearch = true
        }
        createSubmitController()
        initPhotoSearchClient()
    }

    /**
     * Listeners and layout changes are applied before submitController.onInitViews, so the
     * strategy sees the views in their final setup.
     */
    override fun initViews() {
        super.initViews()
        setSlideable(false)
        bindClickListeners()
        setupBottomConstraints()
        adjustTopMargins()
        submitController.onInitViews()
    }

    /**
     * Called again on every focus change, so the bar settings are reapplied whenever the window
     * gains or loses focus.
     */
    override fun setImmerse() {
        StatusBarUtils.setBarHide(this, false)
        StatusBarUtils.setNavigationDarkColor(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setImmerse()
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworksubmit_ab_activity_homework_submit
    }

    /**
     * While the presenter is requesting, back asks the strategy for an exit dialog instead of
     * leaving; otherwise it clears GlobalSwitch before the normal back handling.
     */
    override fun onBackPressed() {
        if ((presenter as TapReadPresenter).requesting) {
            submitController.showExitDialog()
        } else {
            GlobalSwitch.setEnabled(false)
            super.onBackPressed()
        }
    }

    /**
     * Creates the page info lazily, but lets the strategy decorate it on every call; onRestart
     * renames the returned object in place.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create(PAGE_NAME)
        }
        val pageInfo = curPageInfo!!
        submitController.decoratePageInfo(pageInfo)
        return curPageInfo
    }

    /**
     * Keeps the screen awake only while resumed, and brings back the preview if a submission
     * finished while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        HLogger.tag(TAG).i("HomeworkSubmitActivity onResume")
        UIUtils.keepScreenOn(this)
        restoreUiIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        UIUtils.clearScreenOn(this)
    }

    /**
     * Stops the sensor and stores autoShowGuide first, then clears the rest: it removes the
     * pending delayed shutter by its token so takePhoto cannot run after destroy, cancels
     * animations and recycles the last bitmap.
     */
    override fun onDestroy() {
        sensorCenter.stopListening()
        UserGuideSp.isFirstSearch = autoShowGuide
        super.onDestroy()
        GlobalSwitch.setEnabled(false)
        cancelStartProgressAnim()
        cancelViewAnimations()
        HExecutors.main().removeCallbacksAndMessages(DELAY_TAKE_PHOTO_TOKEN)
        capturedBitmap?.recycle()
        PhotoSearchTracker.reset()
    }

    /**
     * Cancels ViewPropertyAnimators on every view that the rotation code animates, so that none
     * keeps running past destroy.
     */
    private fun cancelViewAnimations() {
        cancelViewAnimation(findViewById<ImageView>(R.id.iv_take_photo_tip))
        cancelViewAnimation(findViewById<LinearLayout>(R.id.ll_flashlight_group))
        cancelViewAnimation(findViewById<LinearLayout>(R.id.ll_album_group))
        cancelViewAnimation(findViewById<CircleProgressView>(R.id.take_photo))
        cancelViewAnimation(findViewById<ImageView>(R.id.iv_close))
        cancelViewAnimation(findViewById<RoundTextView>(R.id.tv_new_play))
        cancelViewAnimation(findViewById<RollLayout>(R.id.guide_roll_layout))
    }

    /**
     * Takes a nullable view so that a missing view is skipped instead of throwing.
     */
    private fun cancelViewAnimation(view: View?) {
        view?.animate()?.cancel()
    }

    /**
     * The shutter and album both clear autoShowGuide, which also stops the delayed sample
     * animation from doSampleAnimFlag from starting.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.take_photo -> {
                autoShowGuide = false
                delayTakePhoto()
            }
            R.id.iv_album -> {
                autoShowGuide = false
                selectPhotoFromAlbum()
                logClickAlbum()
            }
            R.id.iv_flashlight -> toggleFlash()
            R.id.iv_close -> onBackPressed()
            // The example button and the roll layout share one path. The shutter rotation is reset
            // to 0, and openCamera gets two lambdas: the first disables the album, shutter, mode
            // switch and both example views, and the second enables exactly the same set again.
            R.id.tv_new_play, R.id.guide_roll_layout -> {
                autoShowGuide = false
                val takePhotoView = findViewById<CircleProgressView>(R.id.take_photo)
                takePhotoView.rotation = 0f
                submitController.openCamera(this, {
                    findViewById<SimpleDraweeView>(R.id.iv_album).isEnabled = false
                    findViewById<CircleProgressView>(R.id.take_photo).isEnabled = false
                    findViewById<ChooseSearchModeView>(R.id.choose_mode).setModeLocked(true)

                    findViewById<RoundTextView>(R.id.tv_new_play).isEnabled = false
                    findViewById<RollLayout>(R.id.guide_roll_layout).isEnabled = false
                }, {
                    findViewById<SimpleDraweeView>(R.id.iv_album).isEnabled = true
                    findViewById<CircleProgressView>(R.id.take_photo).isEnabled = true
                    findViewById<ChooseSearchModeView>(R.id.choose_mode).setModeLocked(false)

                    findViewById<RoundTextView>(R.id.tv_new_play).isEnabled = true
                    findViewById<RollLayout>(R.id.guide_roll_layout).isEnabled = true
                })
            }
            // Leaving the guide clears GlobalSwitch and renames the top tracked page, then returns
            // to the normal preview and guide flow.
            R.id.new_iv_exit_guide -> {
                GlobalSwitch.setEnabled(false)
                PageStack2.peekPage()?.pageInfo?.pageName = PAGE_NAME
                showPreviewUI()
                guideAnimator?.hideMessageGuideBar()
                doSampleAnimFlag()
            }
        }
    }

    /**
     * Does nothing without camera permission. In page mode it shows the first guide anchored on
     * the mode picker, and if autoShowGuide is true it schedules doSampleAnim 1000 ms later.
     */
    private fun doSampleAnimFlag() {
        if (PermissionUtils.hasPermission(this, "android.permission.CAMERA")) {
            guideAnimator?.hideFirstGuideBar()
            if (searchMode == PAGE_SEARCH) {
                guideAnimator?.checkAndShowFirstGuide(findViewById<ChooseSearchModeView>(R.id.choose_mode))
                if (autoShowGuide) {
                    // Both conditions are checked again when the callback runs, because the user
                    // may tap something or switch to item mode within that second.
                    HExecutors.main().postDelayed({
                        if (autoShowGuide && searchMode == PAGE_SEARCH) {
                            doSampleAnim()
                        }
                    }, 1000L)
                }
            }
        }
    }

    /**
     * Exits if the activity is going away or the sample already ran. Otherwise it fades out the
     * example button over 200 ms, aligns the roll layout for currentDirection, fades the roll in
     * and starts rolling 100 ms later.
     */
    private fun doSampleAnim() {
        if (isFinishing || isDestroyed) {
            return
        }
        HLogger.tag(TAG).d("doSampleAnim")
        if (sampleAnimPlayed) {
            return
        }
        val y =
            ObjectAnimator.ofFloat(findViewById<RoundTextView>(R.id.tv_new_play), "alpha", 1f, 0f);
        y.duration = 200;
        y.start();

        HLogger.tag(TAG).d("Direction   " + currentDirection)
        // ERECT_POSITIVE, ERECT_OPPOSITE and CROSSWISE_POSITIVE align the roll layout to the
        // right; only CROSSWISE_OPPOSITE aligns it to the left.
        if (currentDirection == Direction.ERECT_POSITIVE || currentDirection == Direction.ERECT_OPPOSITE) {
            HLogger.tag(TAG).d("update  rtl")
            findViewById<RollLayout>(R.id.guide_roll_layout)?.alignRight()?.refresh()
        }

        if (currentDirection == Direction.CROSSWISE_OPPOSITE) {
            HLogger.tag(TAG).d("update  ltr")
            findViewById<RollLayout>(R.id.guide_roll_layout)?.alignLeft()?.refresh()
        }

        if (currentDirection == Direction.CROSSWISE_POSITIVE) {
            HLogger.tag(TAG).d("update  rtl")
            findViewById<RollLayout>(R.id.guide_roll_layout)?.alignRight()?.refresh()
        }

        findViewById<RollLayout>(R.id.guide_roll_layout)?.visibility = View.VISIBLE
        val t = ObjectAnimator.ofFloat(findViewById<RollLayout>(R.id.guide_roll_layout), "alpha", 0f, 1f);
        t.duration = 200;
        t.start();
        HExecutors.main().postDelayed({
            findViewById<RollLayout>(R.id.guide_roll_layout)?.startRoll()
        }, 100)
        // Set after the animations are started; setRollLayoutVisibility then lets the roll layout
        // follow the requested visibility.
        sampleAnimPlayed = true
    }


    /**
     * Disables both example views while a touch is down; onTouchUp turns them back on.
     */
    override fun onTouchDown() {
        findViewById<RoundTextView>(R.id.tv_new_play).isEnabled = false
        findViewById<RollLayout>(R.id.guide_roll_layout).isEnabled = false
    }

    override fun onTouchUp() {
        findViewById<RoundTextView>(R.id.tv_new_play).isEnabled = true
        findViewById<RollLayout>(R.id.guide_roll_layout).isEnabled = true
    }

    /**
     * Updates searchMode and tells the strategy about it only when the strategy is a
     * PhotoSearchSubmitController; other strategies are not informed.
     */
    override fun onModeSelected(index: Int, item: ChooseSearchModeView.SearchModeItem) {
        HLogger.tag(TAG).d("onModeSelect")
        this.searchMode = item.mode
        (submitController as? PhotoSearchSubmitController)?.setSearchType(searchMode)

        // Switching to item mode while the guide is on first simulates the exit-guide tap, then
        // hides both example views and starts the guide chain for that mode.
        if (item.mode == ITEM_SEARCH) {
            if (GlobalSwitch.isEnabled()) {
                findViewById<ImageView>(R.id.new_iv_exit_guide).performClick()
            }
            findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.GONE
            setRollLayoutVisibility(View.GONE)
            HLogger.tag(GUIDE_TAG).d("onModeSelect  ITEM_SEARCH")
            doSampleAnimFlag()
            UserGuideSp.hasUseSingleQuestionSearch = true
        } else {
            findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.VISIBLE
            setRollLayoutVisibility(View.VISIBLE)
            // In page mode the automatic example tap is tried only when hasSeenGuide is true;
            // autoClickNewPlay still checks the other conditions.
            if (hasSeenGuide) {
                autoClickNewPlay()
            }
            HLogger.tag(GUIDE_TAG).d("onModeSelect  PAGE_SEARCH")
            doSampleAnimFlag()
        }
        trackHelper.logSearchTypeSlide(searchMode)
    }

    /**
     * Always records the reading, but applies it only when resumed and while the shutter is
     * enabled. This freezes orientation during scanning and submission until the last reading is
     * replayed.
     */
    override fun onDirectionChanged(direction: Direction?) {
        HLogger.tag(TAG).d("onSensorHorizontal take_photo.isEnabled:${findViewById<CircleProgressView>(R.id.take_photo).isEnabled}, lifecycle.currentState:${lifecycle.currentState}, direction:$direction")
        lastDirection = direction
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            && findViewById<CircleProgressView>(R.id.take_photo).isEnabled) {
            updateDirection(direction)
        }
    }

    /**
     * A null direction hides the tip and clears takePhotoTipDirection, so the next reading rotates
     * the tip absolutely and shows it again. A non-null one updates the tip and the controls.
     */
    private fun updateDirection(direction: Direction?) {
        if (direction == null) {
            findViewById<ImageView>(R.id.iv_take_photo_tip).animate().cancel()
            findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.GONE
            takePhotoTipDirection = null
        } else {
            currentDirection = direction
            doTakePhotoTipViewRotation(direction)
            doABElementsRotation(direction)
        }
    }

    /**
     * Turns the change from lastExampleDirection to direction into a relative rotation when
     * resumed, or sets absolute rotations when not. ERECT_OPPOSITE is ignored completely and
     * leaves the baseline unchanged.
     */
    private fun doABElementsRotation(direction: Direction) {
        if (direction == lastExampleDirection) {
            return
        }
        // Because of this return, lastExampleDirection never becomes ERECT_OPPOSITE, so the three
        // branches below cover every pair of distinct directions that can reach them.
        if (Direction.ERECT_OPPOSITE == direction) {
            return
        }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val rotationBy: Float
            // Example: from ERECT_POSITIVE to CROSSWISE_OPPOSITE gives +90, and the reverse gives
            // -90; the example views also move, as computed in rotateExampleView.
            if ((lastExampleDirection == Direction.ERECT_POSITIVE && direction == Direction.CROSSWISE_OPPOSITE) ||
                (direction == Direction.ERECT_POSITIVE && lastExampleDirection == Direction.CROSSWISE_OPPOSITE)) {
                rotationBy =
                    if (lastExampleDirection == Direction.ERECT_POSITIVE) 90f else -90f
                val tvNewPlay = findViewById<RoundTextView>(R.id.tv_new_play)
                rotateExampleView(tvNewPlay, direction, rotationBy)
                val rollGuideLayout = findViewById<RollLayout>(R.id.guide_roll_layout)
                rotateExampleView(rollGuideLayout, direction, rotationBy)
            } else if ((lastExampleDirection == Direction.ERECT_POSITIVE && direction == Direction.CROSSWISE_POSITIVE) ||
                (direction == Direction.ERECT_POSITIVE && lastExampleDirection == Direction.CROSSWISE_POSITIVE)) {
                rotationBy =
                    if (lastExampleDirection == Direction.ERECT_POSITIVE) -90f else 90f
                val tvNewPlay = findViewById<RoundTextView>(R.id.tv_new_play)
                rotateExampleView(tvNewPlay, direction, rotationBy)
                val rollGuideLayout = findViewById<RollLayout>(R.id.guide_roll_layout)
                rotateExampleView(rollGuideLayout, direction, rotationBy)
            } else if ((lastExampleDirection == Direction.CROSSWISE_OPPOSITE && direction == Direction.CROSSWISE_POSITIVE) ||
                (direction == Direction.CROSSWISE_OPPOSITE && lastExampleDirection == Direction.CROSSWISE_POSITIVE)) {
                // Between the two crosswise directions the example views turn 180 without any
                // translation, because their offset keeps the same sign.
                val tvNewPlay = findViewById<RoundTextView>(R.id.tv_new_play)
                animateExampleView(tvNewPlay, direction, 180f, null, null)
                val rollGuideLayout = findViewById<RollLayout>(R.id.guide_roll_layout)
                animateExampleView(rollGuideLayout, direction, 180f, null, null)
                rotationBy = 180f
            } else {
                // Logs and returns without touching lastExampleDirection, so the next reading is
                // measured from the old baseline.
                HLogger.tag(TAG).e {
                    "doABElementsRotation: direction:$direction, lastExampletDirection:$lastExampleDirection, can not deal this case"
                }
                return
            }
            // The bottom controls and the close button turn by the same delta as the example
            // views.
            rotateControls(direction, rotationBy)
        } else {
            // Not resumed: no animation; each view gets the absolute angle from
            // getRotationForDirection, and the example views get the matching offset.
            val rotation = getRotationForDirection(direction)
            findViewById<LinearLayout>(R.id.ll_flashlight_group).rotation = rotation
            findViewById<LinearLayout>(R.id.ll_album_group).rotation = rotation
            findViewById<CircleProgressView>(R.id.take_photo).rotation = rotation
            findViewById<ImageView>(R.id.iv_close).rotation = rotation
            setViewRotationForDirection(direction, findViewById<RoundTextView>(R.id.tv_new_play))
            setViewRotationForDirection(direction, findViewById<RollLayout>(R.id.guide_roll_layout))
        }
        // Reached from both the animated and the absolute branch, so the baseline always matches
        // what was applied.
        lastExampleDirection = direction
    }

    /**
     * Turns a view in place and moves it by (width - height) / 2 on both axes. Example: width 200
     * px and height 40 px give an 80 px shift. Erect directions reset rotation and translation to
     * 0.
     */
    private fun setViewRotationForDirection(direction: Direction, view: View) {
        when (direction) {
            Direction.CROSSWISE_POSITIVE -> {
                val offset = view.width / 2f - view.height / 2f
                view.rotation = 270f
                view.translationX = offset
                view.translationY = offset
            }
            Direction.CROSSWISE_OPPOSITE -> {
                val offset = view.width / 2f - view.height / 2f
                view.rotation = 90f
                view.translationX = offset
                view.translationY = offset
            }
            else -> {
                view.rotation = 0f
                view.translationX = 0f
                view.translationY = 0f
            }
        }
    }

    /**
     * The four controls use animateRotation, which cancels each view's running animation before
     * starting the new delta.
     */
    private fun rotateControls(direction: Direction, rotationBy: Float) {
        val flashlightGroup = findViewById<LinearLayout>(R.id.ll_flashlight_group)
        animateRotation(flashlightGroup, direction, rotationBy)

        val albumGroup = findViewById<LinearLayout>(R.id.ll_album_group)
        animateRotation(albumGroup, direction, rotationBy)

        val takePhoto = findViewById<CircleProgressView>(R.id.take_photo)
        animateRotation(takePhoto, direction, rotationBy)

        val close = findViewById<ImageView>(R.id.iv_close)
        animateRotation(close, direction, rotationBy)
    }

    /**
     * The shift depends on the view's tag: the roll layout moves 104 - 18 = 86 dp and the play
     * buttons move 40 - 18 = 22 dp. Untagged views move (width - height) / 2. The sign is positive
     * when leaving ERECT_POSITIVE and negative when returning to it.
     */
    private fun rotateExampleView(view: View, direction: Direction, rotationBy: Float) {
        HLogger.tag(TAG).d("doExampleViewAnimateWithErectPositive  ${view.tag}")
        val diffGap = dp2px(18f)
        val diffRec = dp2px(104f)
        val diffValue = dp2px(40f)
        val translationBy = when (view.tag?.toString()) {
            NCAppContext.getAppContext().getString(R.string.homeworksubmit_tag_roll) -> (diffRec - diffGap).toFloat()
            NCAppContext.getAppContext().getString(R.string.homeworksubmit_tag_tv_new_play) -> (diffValue - diffGap).toFloat()
            NCAppContext.getAppContext().getString(R.string.homeworksubmit_tag_tv_play) -> (diffValue - diffGap).toFloat()
            else -> ((view.width - view.height) / 2f)
        }.run { if (lastExampleDirection == Direction.ERECT_POSITIVE) this else -this }
        HLogger.tag(TAG).d("rotationBy:$rotationBy  translationBy:$translationBy")
        // Example: tv_new_play going from ERECT_POSITIVE to CROSSWISE_OPPOSITE rotates by +90 and
        // moves 22 dp on both x and y.
        animateExampleView(view, direction, rotationBy, translationBy, translationBy)
    }

    /**
     * The view is picked by comparing its tag with string resources. A null tag becomes the text
     * "null" and matches no branch, so such a view is not animated.
     */
    private fun animateExampleView(view: View, direction: Direction, rotationBy: Float, translateXBy: Float?, translateYBy: Float?) {
        when (view.tag.toString()) {
            NCAppContext.getAppContext().getString(R.string.homeworksubmit_tag_tv_play) -> {
                playAnimator?.cancel()
                playAnimator = createRotationAnimator(view, direction, rotationBy, translateXBy, translateYBy)
            }
            NCAppContext.getAppContext().getString(R.string.homeworksubmit_tag_tv_new_play) -> {
                newPlayAnimator?.cancel()
                newPlayAnimator = createRotationAnimator(view, direction, rotationBy, translateXBy, translateYBy)
            }
            NCAppContext.getAppContext().getString(R.string.homeworksubmit_tag_roll) -> {
                rollAnimator?.cancel()
                rollAnimator = createRotationAnimator(view, direction, rotationBy, translateXBy, translateYBy)
            }
        }
    }

    /**
     * Relative rotation and translation over 200 ms are added to the view's current values, so
     * cancelling the previous animator first keeps the total on target. The animator starts on its
     * own.
     */
    private fun createRotationAnimator(view: View, direction: Direction, rotationBy: Float, translateXBy: Float?, translateYBy: Float?) = view.animate().apply {
        duration = 200L
        setListener(DirectionResetAnimator(direction, view))
        this.rotationBy(rotationBy)
        translateXBy?.let { translationXBy(it) }
        translateYBy?.let { translationYBy(it) }
    }

    /**
     * Cancelling first stops a half-finished turn, and the new relative turn starts from the
     * view's current angle.
     */
    private fun animateRotation(view: View, direction: Direction, rotationBy: Float) {
        view.animate().apply {
            cancel()
            setListener(RotationAnimatorListener(direction, view))
            duration = 200L
            this.rotationBy(rotationBy)
        }
    }

    /**
     * Gives the sensor side read access to the last applied direction.
     */
    override fun direction(): Direction = currentDirection

    /**
     * Records whether the tip was hidden. A visible tip in the resumed state is turned by a
     * relative delta, and any other case sets the absolute angle and may show the tip.
     */
    private fun doTakePhotoTipViewRotation(direction: Direction) {
        val shouldAnimate = findViewById<ImageView>(R.id.iv_take_photo_tip).visibility == View.VISIBLE
        trackHelper.logPhotoTakeStatus(!shouldAnimate, direction, searchMode)
        if (shouldAnimate) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // 如果相等，不拨动动画
                if (direction == takePhotoTipDirection) {
                    return
                }

                // Example: tip at ERECT_OPPOSITE with direction CROSSWISE_POSITIVE matches the
                // fourth case and gives +90; the two erect directions, or the two crosswise ones,
                // differ by 180.
                val rotationBy: Float
                when {
                    (takePhotoTipDirection == Direction.ERECT_POSITIVE && direction == Direction.CROSSWISE_OPPOSITE) ||
                    (direction == Direction.ERECT_POSITIVE && takePhotoTipDirection == Direction.CROSSWISE_OPPOSITE) -> {
                        rotationBy = if (takePhotoTipDirection == Direction.ERECT_POSITIVE) {
                            90f
                        } else {
                            -90f
                        }
                    }
                    (takePhotoTipDirection == Direction.ERECT_POSITIVE && direction == Direction.CROSSWISE_POSITIVE) ||
                    (direction == Direction.ERECT_POSITIVE && takePhotoTipDirection == Direction.CROSSWISE_POSITIVE) -> {
                        rotationBy = if (takePhotoTipDirection == Direction.ERECT_POSITIVE) {
                            -90f
                        } else {
                            90f
                        }
                    }
                    (takePhotoTipDirection == Direction.ERECT_OPPOSITE && direction == Direction.CROSSWISE_OPPOSITE) ||
                    (direction == Direction.ERECT_OPPOSITE && takePhotoTipDirection == Direction.CROSSWISE_OPPOSITE) -> {
                        rotationBy = if (takePhotoTipDirection == Direction.ERECT_OPPOSITE) {
                            -90f
                        } else {
                            90f
                        }
                    }
                    (takePhotoTipDirection == Direction.ERECT_OPPOSITE && direction == Direction.CROSSWISE_POSITIVE) ||
                    (direction == Direction.ERECT_OPPOSITE && takePhotoTipDirection == Direction.CROSSWISE_POSITIVE) -> {
                        rotationBy = if (takePhotoTipDirection == Direction.ERECT_OPPOSITE) {
                            90f
                        } else {
                            -90f
                        }
                    }
                    (takePhotoTipDirection == Direction.CROSSWISE_OPPOSITE && direction == Direction.CROSSWISE_POSITIVE) ||
                    (direction == Direction.CROSSWISE_OPPOSITE && takePhotoTipDirection == Direction.CROSSWISE_POSITIVE) ||
                    (takePhotoTipDirection == Direction.ERECT_POSITIVE && direction == Direction.ERECT_OPPOSITE) ||
                    (direction == Direction.ERECT_POSITIVE && takePhotoTipDirection == Direction.ERECT_OPPOSITE) -> {
                        rotationBy = 180f
                    }
                    else -> {
                        // Reached when the tip is visible but takePhotoTipDirection is null; it
                        // returns before the direction is recorded.
                        HLogger.tag(TAG).e {
                            "onTakePhotoTipViewRotation: direction:$direction, lastTakePhotoTipDirection:$takePhotoTipDirection, can not deal this case"
                        }
                        return
                    }
                }
                val view = findViewById<ImageView>(R.id.iv_take_photo_tip)
                animateRotation(view, direction, rotationBy)
            } else {
                setTakePhotoTipRotation(direction)
            }
        } else {
            setTakePhotoTipRotation(direction)
        }
        // Records the applied direction so that the next call can compute a delta.
        takePhotoTipDirection = direction
    }

    /**
     * Absolute placement; the tip becomes visible only if there is no scan view or its scan is not
     * animating.
     */
    private fun setTakePhotoTipRotation(direction: Direction) {
        findViewById<ImageView>(R.id.iv_take_photo_tip).rotation = getRotationForDirection(direction)
        val scanView = findViewById<ScanView>(R.id.scan_view)
        // 如果正在扫描，不要展示拍照提示
        if (scanView == null || !scanView.isAnimating()) {
            findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.VISIBLE
        }
    }

    /**
     * Absolute angles shared by the tip and the controls: crosswise positive is 270 and crosswise
     * opposite is 90.
     */
    private fun getRotationForDirection(direction: Direction): Float {
        return when (direction) {
            Direction.ERECT_POSITIVE -> 0f
            Direction.ERECT_OPPOSITE -> 180f
            Direction.CROSSWISE_POSITIVE -> 270f
            Direction.CROSSWISE_OPPOSITE -> 90f
        }
    }

    /**
     * Fills the picker, then forwards every touch on the camera preview to it and returns its
     * result as the consumed flag, so gestures on the preview reach the picker.
     */
    override fun setupModeSelect() {
        findViewById<ChooseSearchModeView>(R.id.choose_mode).setData(buildModeItems())
        findViewById<ChooseSearchModeView>(R.id.choose_mode).modeSelectListener = this
        findViewById<CameraView>(R.id.camera_view).setOnTouchListener { _, motionEvent ->
            findViewById<ChooseSearchModeView>(R.id.choose_mode).forwardTouchEvent(motionEvent)
        }
        findViewById<ChooseSearchModeView>(R.id.choose_mode).visibility = View.VISIBLE
        findViewById<ChooseSearchModeView>(R.id.choose_mode).setSearchMode(searchMode)
    }

    /**
     * In single mode only the current mode's item is built, and any mode value other than 0 or 1
     * gives an empty list. Otherwise both tabs are built, with item mode flagged by whether it was
     * already used.
     */
    private fun buildModeItems(): List<ChooseSearchModeView.SearchModeItem> {
        return when {
            singleModeOnly -> when (searchMode) {
                PAGE_SEARCH -> listOf(ChooseSearchModeView.SearchModeItem(PAGE_SEARCH, HSettings.homeworkSearchAliveSetting().pageReviewTabTitle, true))
                ITEM_SEARCH -> listOf(ChooseSearchModeView.SearchModeItem(ITEM_SEARCH, HSettings.homeworkSearchAliveSetting().singleQuestionTabTitle, UserGuideSp.hasUseSingleQuestionSearch))
                else -> emptyList()
            }
            else -> arrayListOf(
                ChooseSearchModeView.SearchModeItem(PAGE_SEARCH, HSettings.homeworkSearchAliveSetting().pageReviewTabTitle, true),
                ChooseSearchModeView.SearchModeItem(ITEM_SEARCH, HSettings.homeworkSearchAliveSetting().singleQuestionTabTitle, UserGuideSp.hasUseSingleQuestionSearch),
            )
        }
    }

    override fun setTipText(textRes: Int) {
        findViewById<TextView>(R.id.tv_tip_text).setText(textRes)
    }

    override fun hideModeSelect() {
        findViewById<ChooseSearchModeView>(R.id.choose_mode).visibility = View.GONE
    }

    /**
     * On first use the guide bubble is anchored on the shutter. On the first tap-read guide the
     * sensor is suspended until onGuideBubbleShow's dialog is dismissed.
     */
    override fun onCameraPermissionGranted() {
        findViewById<TextView>(R.id.tv_permission_hint)
            .setText(R.string.homeworksubmit_permission_hint_tapread)
        if (TapReadSp.isFirstGuideBubble) {
            guideBubbleHelper = TapReadGuideHelper(this)
            guideBubbleHelper?.setAnchorView(findViewById<CircleProgressView>(R.id.take_photo))
        }
        if (TapReadSp.isFirstGuide) {
            sensorCenter.setSuspended(true)
        }
    }

    override fun showPermissionHint() {
        findViewById<TextView>(R.id.tv_permission_hint).text = NCAppContext.getAppContext().getString(R.string.homeworksubmit_permission_hint)
    }

    /**
     * Shutter and album clicks go through AntiShakeClickListener; the remaining buttons call
     * onClick directly.
     */
    private fun bindClickListeners() {
        clickListeners(AntiShakeClickListener(this, isGlobal = true),
            findViewById<CircleProgressView>(R.id.take_photo), findViewById<SimpleDraweeView>(R.id.iv_album))
        clickListeners(this,
            findViewById<ImageView>(R.id.iv_flashlight), findViewById<ImageView>(R.id.iv_close),
            findViewById<RoundTextView>(R.id.tv_new_play), findViewById<RollLayout>(R.id.guide_roll_layout),
            findViewById<ImageView>(R.id.new_iv_exit_guide))
    }

    /**
     * A fresh ConstraintSet holding only cl_bottom's constraints pins it to the parent's bottom,
     * left and right, with full width and a height of 157 dp.
     */
    private fun setupBottomConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.connect(findViewById<ConstraintLayout>(R.id.cl_bottom).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(findViewById<ConstraintLayout>(R.id.cl_bottom).id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(findViewById<ConstraintLayout>(R.id.cl_bottom).id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintSet.constrainWidth(findViewById<ConstraintLayout>(R.id.cl_bottom).id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(findViewById<ConstraintLayout>(R.id.cl_bottom).id, dp2px(157f))
        constraintSet.applyTo(findViewById(R.id.cl_container))
    }

    /**
     * Adds status bar height plus 8 dp to the guide bar's padding and to three top margins.
     * Example: a 24 dp status bar gives 32 dp. Running it twice would add the margins twice, so it
     * is called only from initViews.
     */
    private fun adjustTopMargins() {
        val marginTop = UIUtils.getStatusBarHeight(this) + UIUtils.dp2px(this, 8f)
        findViewById<RelativeLayout>(R.id.new_rl_guide_top).setPadding(0, marginTop, 0, UIUtils.dp2px(this, 8f))
        (findViewById<RoundTextView>(R.id.tv_new_play).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Assigning the params back is what makes the view lay out again with the larger
            // margin.
            topMargin += marginTop
        }?.also {
            findViewById<RoundTextView>(R.id.tv_new_play).layoutParams = it
        }
        (findViewById<RollLayout>(R.id.guide_roll_layout).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin += marginTop
        }?.also {
            findViewById<RollLayout>(R.id.guide_roll_layout).layoutParams = it
        }
        (findViewById<ImageView>(R.id.iv_close).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin += marginTop
        }?.also {
            findViewById<ImageView>(R.id.iv_close).layoutParams = it
        }
    }

    /**
     * The preview setup waits for doOnPreDraw so that the camera view has a measured size when
     * CameraPreviewHelper runs.
     */
    private fun initCamera() {
        findViewById<CameraView>(R.id.camera_view).setLifecycleOwner(this)
        findViewById<CameraView>(R.id.camera_view).addCameraListener(cameraListener)
        val previewHelper = CameraPreviewHelper()
        val cameraView = findViewById<CameraView>(R.id.camera_view)
        cameraView.doOnPreDraw {
            previewHelper.setupPreview(cameraView, this)
        }
    }

    /**
     * Posts takePhoto 300 ms ahead under a token that onDestroy removes. setSubmittingUi disables
     * the shutter at once, so a second tap inside that window cannot queue another shot.
     */
    private fun delayTakePhoto() {
        HExecutors.main().postAtTime({
            takePhoto()
        }, DELAY_TAKE_PHOTO_TOKEN, SystemClock.uptimeMillis() + DELAY_TAKE_PHOTO_DURATION)
        setSubmittingUi()
    }

    private fun takePhoto() {
        HLogger.tag(TAG).i("HomeworkSubmitActivity takePhoto, camera view width is ${findViewById<CameraView>(R.id.camera_view).width}, height is ${findViewById<CameraView>(R.id.camera_view).height}")
        playShutterSoundIfAllowed()
        // A snapshot of the preview; the picture comes back through cameraListener.onPictureTaken.
        findViewById<CameraView>(R.id.camera_view).takePictureSnapshot()
        trackHelper.startPhotoTrack("photo")
        submitController.onPhotoTake()
    }

    /**
     * The strategy is told about orientation before conversion. When the bitmap is null only the
     * tracker is updated and the screen stays in its submitting state.
     */
    private fun processPictureResult(result: PictureResult) {
        HLogger.tag(TAG).i("HomeworkSubmitActivity onPictureTaken, result size width is ${result.size.width}, height is ${result.size.height}")
        submitController.onOrientationChanged()
        result.toBitmap(object : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                PhotoSearchTracker.finishPhotoTake()
                bitmap?.run {
                    replaceCapturedBitmap(this)
                    findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_photo).setImageBitmap(this)
                    searchBitmap(this)
                }
            }
        })
    }

    /**
     * Single-image album pick; the chosen result goes to onPhotoSelect.
     */
    private fun selectPhotoFromAlbum() {
        HImageSelector.with(this).album().single().selectImage().select {
            onPhotoSelect(it)
        }
    }

    /**
     * Stores the URL first so that it becomes the image path passed on later. It then disables the
     * shutter, hides the preview and tip, and loads the image at the photo view's size before
     * searching.
     */
    private fun onPhotoSelect(result: ImageResult) {
        searchResultId = result.imageUrl
        findViewById<CircleProgressView>(R.id.take_photo).isEnabled = false
        findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
        guideAnimator?.hideFirstGuideBar()
        HLogger.tag(TAG).i { "HomeworkSubmitActivity onPhotoSelect, iv_photo width is ${findViewById<ImageView>(R.id.iv_photo).width}" }
        FrescoHelper.loadImage(searchResultId, findViewById(R.id.iv_photo), findViewById<ImageView>(R.id.iv_photo).width, findViewById<ImageView>(R.id.iv_photo).height, object : ImageResultCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                PhotoSearchTracker.finishPhotoTake()
                bitmap?.run {
                    replaceCapturedBitmap(this)
                    searchBitmap(this)
                }
            }

            override fun onLoadFailed(message: String?) {
            }
        })
        // Tracking starts with "album", where the camera path uses "photo", and the strategy is
        // told an album pick happened.
        trackHelper.startPhotoTrack("album")
        submitController.onAlbumPick()
    }

    /**
     * Skips the sound on one device brand, and otherwise plays it only when the ringer is not
     * silent and the volume is not zero.
     */
    private fun playShutterSoundIfAllowed() {
        if ("samsung".contentEquals(Build.BRAND)) {
            return
        }
        val isSilentMode = VolumeUtil.isRingerSilent()
        val isVoiceZero = VolumeUtil.isVolumeZero(false)
        HLogger.tag(TAG).d("HomeworkSubmitActivity playShutterSound isSilentMode = $isSilentMode and isVoiceZero = $isVoiceZero")
        if (!isSilentMode && !isVoiceZero) {
            findViewById<CameraView>(R.id.camera_view).playShutterSound()
        }
    }

    /**
     * Only TORCH counts as on, so any other flash mode switches the torch on. Manual taps log
     * isDark as false in both directions.
     */
    private fun toggleFlash() {
        if (findViewById<CameraView>(R.id.camera_view).getFlash() === Flash.TORCH) {
            turnOffFlash(false)
        } else {
            turnOnFlash()
        }
    }

    /**
     * isDark is false for manual taps and true only for the automatic trigger in onNearObject.
     */
    private fun turnOnFlash(isDark: Boolean = false) {
        findViewById<CameraView>(R.id.camera_view).setFlash(Flash.TORCH)
        findViewById<ImageView>(R.id.iv_flashlight).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.homeworksubmit_ab_flashlight_on))
        trackHelper.logFlashToggle(true, isDark, submitType)
    }

    /**
     * The default isDark of true is what showScanUI and finishSubmit use. A toggle is logged only
     * if the flash was not already OFF, so repeated calls log once.
     */
    private fun turnOffFlash(isDark: Boolean = true) {
        val currentFlash = findViewById<CameraView>(R.id.camera_view).getFlash()
        findViewById<CameraView>(R.id.camera_view).setFlash(Flash.OFF)
        findViewById<ImageView>(R.id.iv_flashlight).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.homeworksubmit_ab_flashlight_off))
        if (currentFlash != Flash.OFF) {
            trackHelper.logFlashToggle(false, isDark, submitType)
        }
    }

    /**
     * Automatic torch: only when the flash is OFF and the shutter is enabled, meaning no capture
     * or scan is in progress.
     */
    override fun onNearObject() {
        if (findViewById<CameraView>(R.id.camera_view).getFlash() === Flash.OFF && findViewById<CircleProgressView>(R.id.take_photo).isEnabled) {
            turnOnFlash(true)
        }
    }

    /**
     * The handle is kept so finishSubmit can close this dialog.
     */
    override fun showExitConfirmDialog(type: Int) {
        alertRequest = HAlert.show(this, ExitDialogBuilder(this, type))
    }

    /**
     * True shows and unlocks the picker, and false hides it as INVISIBLE and locks it;
     * showPreviewUI passes true and showGuideUI passes false.
     */
    override fun setLoading(isLoading: Boolean) {
        findViewById<ChooseSearchModeView>(R.id.choose_mode).visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        findViewById<ChooseSearchModeView>(R.id.choose_mode).setModeLocked(!isLoading)
    }

    /**
     * Switches to the guide layout by hiding the camera controls and example views and showing the
     * guide bar and mock photo. The message bar is posted so that the shutter already has its
     * layout when it is used as the anchor.
     */
    override fun showGuideUI() {
        guideShowing = true
        HLogger.tag(TAG).i("HomeworkSubmitActivity showGuideUI")
        submitController.setLoading(false)

        findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.GONE
        setRollLayoutVisibility(View.GONE)
        findViewById<ImageView>(R.id.iv_photo).visibility = View.GONE
        findViewById<Group>(R.id.group_bottom).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.new_rl_guide_top).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.new_iv_mock_photo).visibility = View.VISIBLE
        findViewById<CircleProgressView>(R.id.take_photo).post {
            guideAnimator?.showMessageGuideBar(findViewById<CircleProgressView>(R.id.take_photo))
        }
        trackHelper.logGuideView()
    }

    override fun hideGuideUI() {
        guideShowing = false
        findViewById<RelativeLayout>(R.id.new_rl_guide_top).visibility = View.GONE
        guideAnimator?.hideMessageGuideBar()
    }

    override fun hideCameraView() {
        findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
    }

    /**
     * Uses the first page's image or an empty string. A blank value is logged but still passed to
     * both image views.
     */
    override fun showPageSample(homeworkV2: Model_Homework.HomeworkV2, logId: String) {
        val img = homeworkV2.result.pages.firstOrNull()?.image.orEmpty()
        if (img.isBlank()) {
            HLogger.tag(TAG).e("page search sample img is blank, logId=$logId")
        }
        findViewById<SimpleDraweeView>(R.id.new_iv_mock_photo).setImageURI(img)
        FrescoHelper.loadImage(img, findViewById(R.id.iv_photo), findViewById<ImageView>(R.id.iv_photo).width, findViewById<ImageView>(R.id.iv_photo).height)
    }

    /**
     * Ignored while finishing. The server save path replaces the local path when present, and the
     * homework id is saved only outside guide mode.
     */
    override fun onSubmitSuccess(data: SubmitHomeworkDataV2) {
        if (isFinishing) {
            return
        }
        if (data.imageSavePath.isNotEmpty()) {
            this.searchResultId = data.imageSavePath
        }
        if (!GlobalSwitch.isEnabled()) {
            load(IHomeworkSubmitService::class.java).saveNewestSubmittedHomeworkId(data.homeworkId)
        }
        val homework = data.homeworkV2
        if (homework != null) {
            logCheckResult(homework.result.status)
        }
        // With AB value 1, any non-null status other than 3 opens the error page and ends the
        // submission here.
        if (AbSettings.getHomeworkPhotoOptimize() == 1) {
            val status = data.homeworkV2?.result?.status
            if (status != null && status != 3) {
                PhotoSearchErrorActivity.launch(this)
                finishSubmit()
                return
            }
        }
        // In guide mode an empty image path is sent, and GlobalSwitch's state is passed as the
        // last flag.
        load(IHomeworkCorrectionService::class.java).startFromSubmitV2(
            this,
            if (GlobalSwitch.isEnabled()) "" else searchResultId,
            data.homeworkId,
            data.homeworkV2,
            data.bannerAd,
            data.commercialBanner,
            singleModeOnly,
            data.videoStyle,
            GlobalSwitch.isEnabled(),
        )
        // The activity stays alive; finishSubmit only resets scanning and marks the preview for
        // restore on the next onResume.
        finishSubmit()
    }

    /**
     * Opens tap-read only when an id is present, but the submission state is cleared either way.
     */
    override fun onTapReadSubmitSuccess(submitTapReadData: SubmitTapReadData) {
        if (isFinishing) {
            return
        }
        submitTapReadData.tapReadId?.also {
            load(ITapReadService::class.java).startTapReadUI(this, it, searchResultId)
        }
        finishSubmit()
    }

    /**
     * Stops the scan visuals before the alert. The companion's resetAndRetryFromActivity and
     * onSubmitFailAlertEventFromActivity lead back to a retry or to the preview.
     */
    override fun onSubmitFailed(msg: String) {
        resetScanState()
        showSubmitFailAlert(msg)
    }

    private fun showSubmitFailAlert(msg: String) {
        HAlert.show(this, SubmitFailAlertBuilder(this, msg))
    }

    /**
     * Closes with no transition animation.
     */
    override fun closeView() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onSingleQuestionSearched(searchResult: SearchResult, originalHomeworkId: Long) {
        if (isFinishing) {
            return
        }
        HLogger.tag(TAG).d("enterSingleQuestionSearchActivity, curDirectionForCropPage:$currentDirection")
        // The crop page gets the orientation that was applied when the search finished, together
        // with the rectify AB flag and the presenter's V4 flag.
        val direction = currentDirection
        SubmitCropActivity.startAction(
            this,
            searchResult.savePath,
            searchResult.imageUri,
            originalHomeworkId,
            direction,
            AbSettings.getRectifyAbSetting().getEnableRectify(),
            (presenter as TapReadPresenter).homeworkV4Enabled,
        )
        finishSubmit()
    }

    override fun onGuideBubbleDismissed() {
        guideAnimator?.hideFirstGuideBar()
    }

    /**
     * One-time step: the flag is cleared and the bubble released, so later calls do nothing.
     */
    override fun clearTapReadGuide() {
        if (TapReadSp.isFirstGuideBubble) {
            TapReadSp.isFirstGuideBubble = false
            guideBubbleHelper?.hideFirstGuideBubble()
            guideBubbleHelper = null
        }
    }

    /**
     * Blocks new captures, album picks and mode changes; showPreviewUI and the openCamera callback
     * enable them again.
     */
    override fun setSubmittingUi() {
        findViewById<SimpleDraweeView>(R.id.iv_album).isEnabled = false
        findViewById<CircleProgressView>(R.id.take_photo).isEnabled = false
        findViewById<ChooseSearchModeView>(R.id.choose_mode).setModeLocked(true)
    }

    override fun initGuideHelper() {
        guideAnimator = SubmitGuideHelper(this)
    }

    /**
     * Called when the search client starts. It turns off the torch, hides the preview and guide
     * controls, sets up the scan view and runs the shutter ring from 0 to 100 over 20 s.
     */
    override fun showScanUI() {
        HLogger.tag(TAG).i("HomeworkSubmitActivity showScanUI")
        setSubmittingUi()
        turnOffFlash()
        findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
        findViewById<Group>(R.id.group_bottom).visibility = View.GONE
        findViewById<GuideLineView>(R.id.v_guide_line).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.GONE
        findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.GONE
        setRollLayoutVisibility(View.GONE)
        findViewById<RelativeLayout>(R.id.new_rl_guide_top).visibility = View.INVISIBLE
        updateScanView()
        if (searchMode == PAGE_SEARCH) {
            findViewById<TextView>(R.id.tv_tip_text).visibility = View.VISIBLE
        }
        findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            // A factor of 4 gives 1 - (1 - t)^8. Example: after 5 s, t = 0.25 and the ring shows
            // about 89, so most of the progress happens early.
            interpolator = DecelerateInterpolator(4f)
            duration = 20000
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue = animation.animatedValue as Int
                    findViewById<CircleProgressView>(R.id.take_photo).progress = animatedValue
                }
            })
            start()
        }
    }

    private fun updateScanView() {
        updateTipTextRotation()
    }

    /**
     * Guide mode always scans upright and vertically from the bottom. Otherwise the baseline
     * direction picks the angle: CROSSWISE_POSITIVE gives 270 horizontally from the bottom,
     * CROSSWISE_OPPOSITE gives 90 from the top, and anything else gives 0 vertically from the
     * bottom.
     */
    private fun updateTipTextRotation() {
        if (GlobalSwitch.isEnabled()) {
            findViewById<TextView>(R.id.tv_tip_text).rotation = 0F
            findViewById<CircleProgressView>(R.id.take_photo).rotation = 0F
            findViewById<ScanView>(R.id.scan_view).setStartFromBootom(true)
            findViewById<ScanView>(R.id.scan_view).setVertical(true)
        } else {
            var rotationValue = 0F
            var isStartFromBottom = true
            var isScanViewVertical = false
            when (lastExampleDirection) {
                Direction.CROSSWISE_POSITIVE -> rotationValue = 270F
                Direction.CROSSWISE_OPPOSITE -> {
                    rotationValue = 90F
                    isStartFromBottom = false
                }
                else -> isScanViewVertical = true
            }
            findViewById<TextView>(R.id.tv_tip_text).rotation = rotationValue
            findViewById<CircleProgressView>(R.id.take_photo).rotation = rotationValue
            findViewById<ScanView>(R.id.scan_view).setStartFromBootom(isStartFromBottom)
            findViewById<ScanView>(R.id.scan_view).setVertical(isScanViewVertical)
        }
        // Starting the scan here means resetAndRetry also restarts it via updateScanView.
        findViewById<ScanView>(R.id.scan_view).startAnimation()
    }

    private fun showBlurredAlert() {
        HAlert.show(this, BlurredAlertBuilder(this))
    }

    /**
     * Wires three listeners into the client. The upload listener forwards payload events to the
     * strategy, the search listener drives the scan UI and the presenter, and the blur listener
     * handles blurred photos.
     */
    private fun initPhotoSearchClient() {
        photoSearchClient = PhotoSearchClientFactory.createClient(
            submitType,
            object : PayloadListener {
                override fun onPayload(payload: SearchPayload) {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IUploadListener: onComplete")
                    submitController.onUploadComplete(payload)
                }

                // An upload failure is only tracked here; the UI state is not changed.
                override fun onFailure(msg: String, throwable: Throwable) {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IUploadListener: onFail")
                    trackHelper.logUploadFailure(throwable)
                }

                // The start of an upload is reported through onCleared, which tells the strategy
                // that uploading began.
                override fun onCleared() {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IUploadListener: onStart")
                    submitController.onUploadStart()
                }
            },
            object : SearchListener {
                // Marks the presenter as requesting, so back shows the exit dialog, and switches
                // to the scan UI.
                override fun onCleared() {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IClientListener onStart")
                    (presenter as TapReadPresenter).requesting = true
                    showScanUI()
                }

                // Stores the result URI, then routes by type and mode; any mode other than 0 or 1
                // is not submitted.
                override fun onResult(searchResult: SearchResult) {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IClientListener onComplete")
                    searchResultId = searchResult.imageUri
                    if (SUBMIT_TYPE_SEARCH == submitType) {
                        when (searchMode) {
                            PAGE_SEARCH -> (presenter as TapReadPresenter).submitPageSearch(searchResult)
                            ITEM_SEARCH -> (presenter as TapReadPresenter).submitItemSearch(searchResult)
                        }
                    } else if (SUBMIT_TYPE_TAP_READ == submitType) { // 点读搜索
                        (presenter as TapReadPresenter).submitTapReadPhoto(searchResult.imageUri)
                    }
                }

                // Ignored while finishing, apart from a report; otherwise requesting is cleared,
                // so back works again, and the failure alert is shown.
                override fun onFailure(msg: String, throwable: Throwable) {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IClientListener onFail: $msg")
                    if (isFinishing) {
                        EnsureManager.ensureNotReachHere("IClientListener call onFail when activity is finishing")
                        return
                    }
                    (presenter as TapReadPresenter).requesting = false
                    onSubmitFailed(msg)
                }
            },
            this,
            object : BlurListener {
                // A result that is not blurred changes nothing. A blurred one stops the request
                // and the scan, then AB value 0 shows an alert and 1 opens the error page and
                // restores the preview.
                override fun onBlurred(isBlurred: Boolean) {
                    HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("IBlurredDetectListener detected:$isBlurred")
                    if (isFinishing) {
                        EnsureManager.ensureNotReachHere("IBlurredDetectListener call detected when activity is finishing")
                        return
                    }
                    if (isBlurred) {
                        (presenter as TapReadPresenter).requesting = false
                        resetScanState()
                        when (AbSettings.getHomeworkPhotoOptimize()) {
                            0 -> {
                                showBlurredAlert()
                            }
                            1 -> {
                                PhotoSearchErrorActivity.launch(this@HomeworkSubmitActivity)
                                onBlurredDialogDismiss()
                            }
                        }
                    }
                }
            }
        )
        // Runs last, after every listener is attached.
        HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("上传预热")
        photoSearchClient.startPreHotUpload()
    }

    private fun createSubmitController() {
        submitController = SubmitStrategyFactory.createStrategy(submitType, searchMode, this, trackHelper)
    }

    /**
     * Wraps the bitmap in a payload; the strategy decides how to use the client with it.
     */
    private fun searchBitmap(bitmap: Bitmap) {
        val payload = SearchPayload.newBuilder().withBitmap(bitmap).build()
        HLogger.tag("PhotoSearch_HomeworkSubmitActivity").i("开始拍搜")
        submitController.submitPayload(payload, photoSearchClient)
    }

    /**
     * Resets the ring, restarts the scan view and submits the stored bitmap again. Without a
     * stored bitmap nothing is submitted.
     */
    private fun resetAndRetry() {
        resetProgress()
        updateScanView()
        capturedBitmap?.run { searchBitmap(this) }
    }

    /**
     * Returns to the preview and replays the last sensor reading, which was blocked while the
     * shutter was disabled.
     */
    private fun onCancelErrorTry() {
        showPreviewUI()
        HLogger.tag(GUIDE_TAG).d("onModeSelect  onCancelErrorTry")
        doSampleAnimFlag()
        updateDirection(lastDirection)
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * The blur path's way back to the live preview, without replaying the direction.
     */
    private fun onBlurredDialogDismiss() {
        showPreviewUI()
        HLogger.tag(GUIDE_TAG).d("onModeSelect  onBlurredDialogClick")
        doSampleAnimFlag()
    }

    /**
     * Recycles the previous bitmap before storing the new one, so only one captured bitmap is held
     * at a time.
     */
    private fun replaceCapturedBitmap(bitmap: Bitmap) {
        capturedBitmap?.recycle()
        capturedBitmap = bitmap
    }

    /**
     * Clears the scan visuals but leaves the preview hidden; showPreviewUI or a retry decides what
     * comes next.
     */
    private fun resetScanState() {
        findViewById<TextView>(R.id.tv_tip_text).visibility = View.GONE
        cancelStartProgressAnim()
        findViewById<ScanView>(R.id.scan_view).resetScan()
        findViewById<CircleProgressView>(R.id.take_photo).progress = 0
    }

    /**
     * Skipped in page mode once the guide was seen, or after a restart. When it returns early,
     * onGuideBubbleShow is not called from here.
     */
    private fun showPhotoSearchTips() {
        if (searchMode == PAGE_SEARCH && hasSeenGuide) {
            return
        }

        if (restartedFromBackground) {
            return
        }
        // Marked as shown before display, so the tips are not repeated even if they are closed
        // early.
        UserGuideSp.ifHasShowPhotoTipsAlert = true
        // Both variants log show and hide, and when hidden they continue into onGuideBubbleShow.
        if (AbSettings.shouldUseFlutterDialog()) {
            val routineName = if (searchMode == PAGE_SEARCH) "homeWorkSubmitPageSearch" else "homeWorkSubmitItemSearch"
            load(IFlutterService::class.java).showPhotoSearchTips(
                this,
                routineName,
                { logPhotoTakeGuideShow() },
                {
                    logPhotoTakeGuideLeft()
                    onGuideBubbleShow()
                }
            )
        } else {
            PhotoSearchTips.newBuilder().setActivity(this).setSearchMode(searchMode).setShowListener {
                logPhotoTakeGuideShow()
            }.setHideListener {
                logPhotoTakeGuideLeft()
                onGuideBubbleShow()
            }.show()
        }
    }

    private fun hideHintAndInitCamera() {
        findViewById<TextView>(R.id.tv_permission_hint).visibility = View.GONE
        initCamera()
    }

    /**
     * Goes through performClick so that the same onClick branch as a real tap runs.
     */
    private fun autoClickNewPlay() {
        if (canAutoClickNewPlay()) {
            findViewById<RoundTextView>(R.id.tv_new_play).performClick()
        }
    }

    /**
     * All four must hold: camera permission, hasSeenGuide, autoShowGuide and page mode.
     */
    private fun canAutoClickNewPlay(): Boolean {
        return PermissionUtils.hasPermission(this, "android.permission.CAMERA") && hasSeenGuide && autoShowGuide && searchMode == PAGE_SEARCH
    }

    /**
     * Starts the sample guide chain, shows the first guide bubble if it is still pending, and
     * handles the one-time tap-read guide dialog.
     */
    private fun onGuideBubbleShow() {
        HLogger.tag(GUIDE_TAG).d(" onGuideBubbleShow")
        doSampleAnimFlag()
        if (TapReadSp.isFirstGuideBubble) {
            guideBubbleHelper?.showFirstGuideBubble()
        }

        if (TapReadSp.isFirstGuide && submitType == SUBMIT_TYPE_TAP_READ) {
            // Cleared before the dialog opens, so it is shown once; dismissing it resumes the
            // sensor that onCameraPermissionGranted suspended.
            TapReadSp.isFirstGuide = false
            load(ITapReadService::class.java).showGuideDialog(this).setOnDismissListener {
                sensorCenter.setSuspended(false)
            }
        }
    }

    private fun resetProgress() {
        findViewById<CircleProgressView>(R.id.take_photo).progress = 0
    }

    /**
     * Stops scanning and the torch but does not bring back the preview; needRestoreUi lets
     * onResume do that once the user returns.
     */
    private fun finishSubmit() {
        turnOffFlash()
        cancelStartProgressAnim()
        findViewById<ScanView>(R.id.scan_view).resetScan()
        findViewById<CircleProgressView>(R.id.take_photo).progress = 0
        findViewById<TextView>(R.id.tv_tip_text).visibility = View.GONE

        needRestoreUi = true

        (presenter as TapReadPresenter).requesting = false
        // Clears requesting first so back works again, then dismisses an open exit dialog.
        alertRequest?.dismiss()
    }

    /**
     * Does nothing if the animator is absent or has ended; otherwise it detaches the listener
     * before cancelling, so the ring is not updated again.
     */
    private fun cancelStartProgressAnim() {
        val animator = progressAnimator
        if (animator != null && animator.isRunning) {
            HLogger.tag(TAG).i("HomeworkSubmitActivity cancelStartProgressAnim")
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
    }

    /**
     * Runs once per finished submission and also clears the old photo.
     */
    private fun restoreUiIfNeeded() {
        if (needRestoreUi) {
            needRestoreUi = false
            showPreviewUI()
            findViewById<ImageView>(R.id.iv_photo).setImageDrawable(null)
        }
    }

    /**
     * Returns to the live camera with inputs enabled. The example button and roll layout are
     * offered only in page mode, and setRollLayoutVisibility adds its own conditions for the roll.
     */
    private fun showPreviewUI() {
        HLogger.tag(TAG).d("showPreviewUI")
        findViewById<ImageView>(R.id.iv_photo).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.new_rl_guide_top).visibility = View.GONE
        findViewById<SimpleDraweeView>(R.id.iv_mock_photo).visibility = View.GONE
        findViewById<SimpleDraweeView>(R.id.new_iv_mock_photo).visibility = View.GONE
        findViewById<GuideLineView>(R.id.v_guide_line).visibility = View.VISIBLE
        guideAnimator?.hideFirstGuideBar()
        findViewById<CameraView>(R.id.camera_view).visibility = View.VISIBLE
        findViewById<Group>(R.id.group_bottom).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_album).isEnabled = true
        findViewById<RoundTextView>(R.id.tv_new_play).isEnabled = true
        findViewById<RollLayout>(R.id.guide_roll_layout).isEnabled = true
        submitController.setLoading(true)
        findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        if (searchMode == PAGE_SEARCH) {
            findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.VISIBLE
        } else {
            findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.GONE
        }
        if (searchMode == PAGE_SEARCH) {
            setRollLayoutVisibility(View.VISIBLE)
        } else {
            setRollLayoutVisibility(View.GONE)
        }
        findViewById<CircleProgressView>(R.id.take_photo).isEnabled = true
    }

    /**
     * Marks the restart, names the page by guide state, replays the last sensor reading and, in
     * page mode outside the guide, shows the example views again.
     */
    override fun onRestart() {
        super.onRestart()
        restartedFromBackground = true
        getPageInfo()?.pageName = if (GlobalSwitch.isEnabled()) PAGE_NAME_GUIDE else PAGE_NAME
        updateDirection(lastDirection)

        if (!guideShowing && searchMode == PAGE_SEARCH) {
            findViewById<RoundTextView>(R.id.tv_new_play).visibility = View.VISIBLE
            setRollLayoutVisibility(View.VISIBLE)
        }
    }

    private fun logClickAlbum() {
        log("click_photo_album", this)
    }

    private fun logPhotoTakeGuideShow() {
        log("photo_take_guide_show", this, "search_type" to if (searchMode == PAGE_SEARCH) "page" else "item")
    }

    private fun logPhotoTakeGuideLeft() {
        log("photo_take_guide_left", this, "search_type" to if (searchMode == PAGE_SEARCH) "page" else "item")
    }

    /**
     * Status -1 or 4 is logged as a miss and every other value as a hit; for example, 3 is logged
     * as a hit.
     */
    private fun logCheckResult(status: Int) {
        val targetStr = when (status) {
            -1, 4 -> "missed_result"
            else -> "hit_result"
        }
        log("homework_check_result_returned", this, "check_result" to targetStr)
    }

    /**
     * Once autoShowGuide is false the roll layout always hides and the example button's alpha is
     * reset to 1, undoing the fade from doSampleAnim. Before the sample has played the roll stays
     * hidden.
     */
    private fun setRollLayoutVisibility(visibility: Int) {
        if (!autoShowGuide) {
            findViewById<RollLayout>(R.id.guide_roll_layout).visibility = View.GONE
            findViewById<RoundTextView>(R.id.tv_new_play).alpha = 1f
            return
        }
        if (sampleAnimPlayed) {
            findViewById<RollLayout>(R.id.guide_roll_layout).visibility = visibility
        } else {
            findViewById<RollLayout>(R.id.guide_roll_layout).visibility = View.GONE
        }
    }

    /**
     * The mode and type values must match what launch and startWithSubmitType put into the intent
     * and what initData reads back.
     */
    companion object {
        private const val TAG = "module-homeworksubmit"
        private const val GUIDE_TAG = "Guide_TAG"
        private const val PAGE_NAME = "camera_launch"
        private const val PAGE_NAME_GUIDE = "camera_launch_guide"
        private const val EXTRA_ONLY_SINGLE_MODE = "extra_only_single_mode"
        private const val EXTRA_SUBMIT_TYPE = "extra_submit_type"
        private const val EXTRA_SEARCH_MODE = "extra_search_mode"
        private const val SUBMIT_TYPE_SEARCH = 1
        private const val SUBMIT_TYPE_TAP_READ = 2
        private const val PAGE_SEARCH = 0
        private const val ITEM_SEARCH = 1
        /**
         * Gap between the shutter tap and the capture, used with the token by delayTakePhoto and
         * onDestroy.
         */
        private const val DELAY_TAKE_PHOTO_DURATION = 300L
        private const val DELAY_TAKE_PHOTO_TOKEN = "runnable_delay_take_photo"

        /**
         * Public entry points that let dialog builders in other classes reach private methods of
         * the activity.
         */
        fun onBlurredDialogDismissFromActivity(activity: HomeworkSubmitActivity) {
            activity.onBlurredDialogDismiss()
        }

        fun closeActivity(activity: HomeworkSubmitActivity) {
            activity.finishActivity()
        }

        fun onSubmitFailAlertEventFromActivity(activity: HomeworkSubmitActivity) {
            activity.onCancelErrorTry()
        }

        fun resetAndRetryFromActivity(activity: HomeworkSubmitActivity) {
            activity.resetAndRetry()
        }

        /**
         * Refuses with a toast when both tab titles are empty, or when single mode asks for a tab
         * without a title. A missing title then forces the other mode in single mode; for example,
         * an empty page title with PAGE_SEARCH opens ITEM_SEARCH alone.
         */
        fun launch(context: Context, searchMode: Int = 0, singleModeOnly: Boolean = false, flags: Int = 0) {
            if (HSettings.homeworkSearchAliveSetting().pageReviewTabTitle.isEmpty() &&
                HSettings.homeworkSearchAliveSetting().singleQuestionTabTitle.isEmpty()
            ) {
                HToast.show(R.string.homeworksubmit_no_no_no_you_cant_open_it)
                return
            }
            if (singleModeOnly) {
                if (searchMode == PAGE_SEARCH && HSettings.homeworkSearchAliveSetting().pageReviewTabTitle.isEmpty()) {
                    HToast.show(R.string.homeworksubmit_no_no_no_you_cant_open_it)
                    return
                }
                if (searchMode == ITEM_SEARCH && HSettings.homeworkSearchAliveSetting().singleQuestionTabTitle.isEmpty()) {
                    HToast.show(R.string.homeworksubmit_no_no_no_you_cant_open_it)
                    return
                }
            }
            // 对于缺少的类型，直接打开可用的类型且不可切换模式
            var curSearchMode = searchMode
            var onlySingleMode = singleModeOnly
            if (HSettings.homeworkSearchAliveSetting().pageReviewTabTitle.isEmpty()) {
                curSearchMode = ITEM_SEARCH
                onlySingleMode = true
            }
            if (HSettings.homeworkSearchAliveSetting().singleQuestionTabTitle.isEmpty()) {
                curSearchMode = PAGE_SEARCH
                onlySingleMode = true
            }
            val intent = Intent(context, HomeworkSubmitActivity::class.java).apply {
                setFlags(flags)
                putExtra(EXTRA_SUBMIT_TYPE, SUBMIT_TYPE_SEARCH)
                putExtra(EXTRA_SEARCH_MODE, curSearchMode)
                putExtra(EXTRA_ONLY_SINGLE_MODE, onlySingleMode)
            }
            context.startActivity(intent)
        }

        /**
         * Starts tap-read. A flags value of -1 leaves the intent's flags untouched, and no mode is
         * passed, so initData falls back to PAGE_SEARCH.
         */
        fun startWithSubmitType(context: Context, flags: Int) {
            val intent = Intent(context, HomeworkSubmitActivity::class.java).apply {
                putExtra(EXTRA_SUBMIT_TYPE, SUBMIT_TYPE_TAP_READ)
                if (flags != -1) {
                    setFlags(flags)
                }
            }
            context.startActivity(intent)
        }
    }
}
