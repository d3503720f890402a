/*
 * Runs the homework camera screen: the parent shoots a page (or picks an album image), the picture
 * goes through a photo search client, and on success the screen opens a correction,
 * single-question or tap-read page. initData reads the submit type and search mode from the intent
 * and uses them to build a SubmitStrategy and a PhotoSearchClient. The client's listeners drive
 * the upload hooks, the scanning UI and the presenter's submit calls, and the presenter answers
 * through the HomeworkSubmitView callbacks such as onSubmitSuccess and onSubmitFailed. Several
 * flags are shared across these steps: presenter.requesting is true while a search is running and
 * is read by onBackPressed, capturedBitmap is kept for a retry, and resultPending lets onResume
 * restore the preview after a result page. Sensor callbacks rotate the shooting tip to the device
 * direction and can switch the torch on.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.services.apm.api.EnsureManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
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
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.DrawableCenterTextView
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.android.photosearch.core.search.SearchResult as PhotoSearchResult
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.basebiz.store.sp.UserGuideSp
import com.welsato.parent.module.basebiz.util.VolumeUtil
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.api.MenuInfo
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworksubmit.HomeworkSubmitView
import com.welsato.parent.module.homeworksubmit.PhotoSearchClientFactory
import com.welsato.parent.module.homeworksubmit.SubmitHomeworkDataV2
import com.welsato.parent.module.homeworksubmit.TapReadPresenter
import com.welsato.parent.module.homeworksubmit.SubmitTapReadData
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.homeworksubmit.center.SubmitGuideHelper
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import com.welsato.parent.module.homeworksubmit.center.SensorEventHelper
import com.welsato.parent.module.homeworksubmit.center.TapReadGuideHelper
import com.welsato.parent.module.homeworksubmit.submit.PhotoSearchSubmitController
import com.welsato.parent.module.homeworksubmit.submit.SubmitStrategy
import com.welsato.parent.module.homeworksubmit.submit.SubmitStrategyFactory
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker
import com.welsato.parent.module.homeworksubmit.widget.CircleProgressView
import com.welsato.parent.module.homeworksubmit.widget.GuideLineView
import com.welsato.parent.module.homeworksubmit.widget.PhotoSearchChooseModeView
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.parent.module.tapread.api.ITapReadService
import com.welsato.uikit.module.alert.AlertRequest
import com.welsato.uikit.module.alert.HAlert
import com.welsato.uikit.widget.listener.AntiShakeClickListener
import java.util.HashMap

/**
 * 拍照上传作业（扫描作业）
 */
class NewHomeworkSubmitActivity : BaseMVPParentActivity<HomeworkSubmitView, TapReadPresenter>(), View.OnClickListener,
    SensorAction, HomeworkSubmitView, PhotoSearchChooseModeView.ModeSelectListener {

    // 提交类型 1：拍照搜题，2：指读
    private var submitType = 1
    // 搜索模式 0：作业批改，1：单题搜索
    private var searchMode = 0

    /**
     * Built when the instance is constructed, so it receives searchMode's initial value 0, before
     * initData reads the intent. The same tracker instance is handed to the presenter and to the
     * submit strategy.
     */
    private val photoTracker = HomeworkSearchTracker(this, searchMode)

    /**
     * Assigned in initData. onResume and onPause call it unconditionally, so initData has to run
     * before the first onResume or the lateinit access throws.
     */
    private lateinit var sensorCenter: SensorEventHelper

    /**
     * Last direction reported by the sensor helper; null means none is known yet. direction()
     * falls back to ERECT_POSITIVE, and onModeSelected re-applies this value to refresh the tip.
     */
    private var direction: SensorAction.Direction? = null
    /**
     * Set by finishSubmitFlow once a result page has been launched. restoreFromPause consumes it a
     * single time in onResume to bring the preview back.
     */
    private var resultPending = false
    /**
     * Set when an album image is chosen so that the next onCameraReady skips the mode guide.
     * onCameraReady clears it at its end.
     */
    private var albumPending = false

    /**
     * Chosen by SubmitStrategyFactory from submitType and searchMode. Nearly every UI path
     * delegates to it, so it must be assigned before initViews calls onInitViews.
     */
    lateinit var submitController: SubmitStrategy
    private lateinit var photoSearchClient: PhotoSearchClient

    /**
     * Holds the album image URL or the search result's imageUri. It is passed to whichever result
     * page opens next.
     */
    private var imageUrl = ""
    /**
     * Taken from SearchResult.savePath and passed only to the item search page.
     */
    private var secondaryId = ""
    /**
     * Kept so that finishSubmitFlow can dismiss the exit dialog if a result arrives while the
     * dialog is open.
     */
    private var exitAlert: AlertRequest? = null
    private var guideView: View? = null
    /**
     * This class owns the bitmap. updateCapturedBitmap recycles the previous one before replacing
     * it, onDestroy recycles the last one, and resumeSearch resubmits it.
     */
    private var capturedBitmap: Bitmap? = null

    /**
     * Stays null until initGuideHelper runs, which is why every use goes through a safe call.
     */
    private var guideController: SubmitGuideHelper? = null
    /**
     * Created only while TapReadSp.isFirstGuideBubble is set. clearTapReadGuide drops it.
     */
    private var takePhotoGuide: TapReadGuideHelper? = null

    override fun onCreatePresenter(): TapReadPresenter {
        return TapReadPresenter(photoTracker)
    }

    /**
     * Permissions are requested again on every start, not only at creation.
     */
    override fun onStart() {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onStart", true)
        super.onStart()
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The denied handler records that the check happened and closes the screen. The block
        // passed to apply records it too and prepares the camera through onCameraReady.
        HPermission.with(this)
            .isCallOnStart()
            .permissions(*permissions)
            .onDenied {
                DefaultSharedPs.hasPermissionChecked = true
                finish()
            }
            .apply {
                DefaultSharedPs.hasPermissionChecked = true
                onCameraReady()
            }
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onStart", false)
    }

    /**
     * Init basic data
     */
    override fun initData() {

        // Missing extras default to photo search (1) and homework correction (0). start() always
        // writes submit type 1.
        submitType = intent.getIntExtra("extra_submit_type", 1)
        searchMode = intent.getIntExtra("extra_search_mode", 0)
        // The activity is passed both as the context and as the SensorAction that receives the
        // direction and near-object callbacks.
        sensorCenter = SensorEventHelper(this, this)
        // Must come before initPhotoSearchClient: the client's listener objects call the lateinit
        // submitController, which throws if it is not yet assigned.
        initSubmitController()

        initPhotoSearchClient()
        showCameraPreviewUi()
    }

    private fun showCameraPreviewUi() {
        // Single-question mode marks the feature as used and swaps the upright tip image for the
        // single-search one.
        if (searchMode == 1) {
            UserGuideSp.hasUseSingleQuestionSearch = true
            val ivTakePhotoTip = findViewById<ImageView>(R.id.iv_take_photo_tip)
            ivTakePhotoTip.setImageResource(R.drawable.homeworksubmit_single_search_erect_tip)
        }
    }

    override fun initViews() {
        super.initViews()

        setSlideable(false)

        bindClickListeners()

        submitController.onInitViews()
    }

    /**
     * 状态栏沉浸式，viewgroup不留出状态栏空间
     */
    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatus(this, findViewById<ConstraintLayout>(R.id.cl_top_bar))
    }

    override fun onBackPressed() {
        // While a search request is running, back goes through the strategy's exit dialog instead
        // of leaving. Otherwise GlobalSwitch is cleared before the normal back handling.
        if (presenter.requesting) {
            submitController.showExitDialog()
        } else {
            //退出时候如果显示的引导的话，清除引导标志
            GlobalSwitch.setEnabled(false)
            super.onBackPressed()
        }
    }

    /**
     * The PageInfo is created lazily with the name camera_launch. The strategy decorates it on
     * every call, not only when it is first created.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("camera_launch")
        }
        submitController.decoratePageInfo(curPageInfo!!)
        return curPageInfo
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onResume", true)
        super.onResume()
        HLogger.tag("module-homeworksubmit").i("NewHomeworkSubmitActivity onResume")
        // Keeping the screen on and listening to the sensor apply only while the screen is
        // resumed; onPause undoes both.
        UIUtils.keepScreenOn(this)
        sensorCenter.startListening()
        // Brings the preview back after returning from a result page.
        restoreFromPause()
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onResume", false)
    }

    override fun onPause() {
        super.onPause()
        UIUtils.clearScreenOn(this)
        sensorCenter.stopListening()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the switch here too, as onBackPressed does, so it is off however the activity
        // ends.
        GlobalSwitch.setEnabled(false)
        guideController?.dismiss()
        // Cancels a capture that delayTakePhoto posted under this same token, so takePhoto cannot
        // run after destruction.
        HExecutors.main().removeCallbacksAndMessages("runnable_delay_take_photo")
        capturedBitmap?.recycle()
        PhotoSearchTracker.reset()
    }

    override fun onClick(view: View) {
        // The click is reported to the APM click agent before it is dispatched by id.
        ClickAgent.onClick(view)
        when (view.id) {
            // This button is wired through an AntiShakeClickListener in bindClickListeners, so
            // repeated taps are filtered before reaching here.
            R.id.iv_album -> {
                selectPhotoFromAlbum()
                logAlbumClick()
            }

            R.id.iv_flashlight -> {
                toggleFlash()
            }

            R.id.iv_close -> {
                onBackPressed()
            }

            R.id.tv_play -> {
                guideController?.dismiss()
                // Passes two lambdas to the strategy. The first locks the album and mode controls
                // through setSubmittingUi; the second re-enables the album button and unlocks the
                // mode view.
                submitController.openCamera(this, { setSubmittingUi() }, {
                    findViewById<ImageView>(R.id.iv_album).isEnabled = true
                    findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).setModeLocked(false)
                })
            }

            // These guide button ids are only wired in inflateGuideView, so this branch is
            // reachable only after the guide stub has been inflated.
            R.id.iv_exit_guide -> {
                GlobalSwitch.setEnabled(false)
                // Renames the current tracked page back from the guide page name to camera_launch.
                PageStack2.peekPage()?.pageInfo?.setPageName("camera_launch")
                guideController?.hideMessageGuideBar()
                showCameraPreview()
                showModeGuide()
            }

            R.id.iv_guide_confirm -> {
                // Simulates a capture during the guide instead of using the camera.
                mockTakePhoto()
            }

        }
    }

    // 引导中模拟拍照用
    private fun mockTakePhoto() {
        // Runs the same tracker and strategy steps as takePhoto but never captures. Only a
        // PhotoSearchSubmitController then submits mock homework; any other strategy gets
        // onPhotoTake alone.
        HLogger.tag("module-homeworksubmit").d("NewHomeworkSubmitActivity mockTakePhoto")
        hideGuideButtons()
        guideController?.dismiss()
        setSubmittingUi()
        playShutterSound()
        photoTracker.startPhotoTrack("photo")
        submitController.onPhotoTake()
        (submitController as? PhotoSearchSubmitController)?.submitMockHomework()
    }

    private fun showModeGuide() {
        // Does nothing while GlobalSwitch is enabled or before guideController exists. Mode 0
        // anchors the first guide on the mode view, mode 1 hides that guide bar, and any other
        // mode does nothing.
        if (GlobalSwitch.isEnabled()) return
        guideController?.also {
            when (searchMode) {
                0 -> {
                    it.checkAndShowFirstGuide(findViewById<PhotoSearchChooseModeView>(R.id.choose_mode))
                }
                1 -> {
                    it.hideFirstGuideBar()
                }
            }
        }
    }

    override fun onModeSelected(index: Int, mode: PhotoSearchChooseModeView.ModeItem) {
        // The chosen mode is stored both in the field and in preferences, and only a
        // PhotoSearchSubmitController is told about it. The play button is shown only for mode 0.
        searchMode = mode.mode
        DefaultSharedPs.selectPhotoSearchMode = mode.mode
        (submitController as? PhotoSearchSubmitController)?.setSearchType(searchMode)
        val tvPlay = findViewById<DrawableCenterTextView>(R.id.tv_play)
        tvPlay.visibility =
            if (searchMode == 0) View.VISIBLE else View.GONE
        showModeGuide()
        photoTracker.logSearchTypeSlide(searchMode)
        // Re-runs the tip logic with the stored direction so the tip image matches the new mode
        // without waiting for a sensor change.
        onDirectionChanged(direction)
    }

    override fun onModeReselected() {
        // Tapping the already-selected mode acts as the shutter. It marks that mode as used,
        // publishes a PhotoTake event, dismisses guides and schedules the delayed capture.
        when (searchMode) {
            0 -> {
                UserGuideSp.hasUsePageSearch = true
            }
            1 -> {
                UserGuideSp.hasUseSingleQuestionSearch = true
            }
        }
        HEventPool.publish(HEvent("PhotoTake", null))
        guideController?.dismiss()
        delayTakePhoto()
    }

    /**
     * 转屏的回调
     */
    override fun onDirectionChanged(newDirection: SensorAction.Direction?) {
        // The direction is stored before the early return, so direction() stays current even while
        // the tip is frozen.
        direction = newDirection
        val modeSelectView = findViewById<PhotoSearchChooseModeView>(R.id.choose_mode)
        //如果modeSelectView是disabled,就意味着要提前出结果了，不要去改rotation 属性了
        if (!modeSelectView.isEnabled) return

        // With no known direction, the text tip is shown instead of the image tip.
        if (newDirection == null) {
            findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.GONE
            findViewById<TextView>(R.id.tv_take_photo_tip).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_take_photo_tip).visibility = View.GONE
            // Logged before the image is made visible, so the first argument tells whether the
            // image tip was hidden just before this update.
            photoTracker.logPhotoTakeStatus(
                (findViewById<ImageView>(R.id.iv_take_photo_tip).visibility == View.GONE),
                newDirection,
                searchMode
            )
            findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.VISIBLE
            // Single-question mode uses the same drawable for all three orientations; only the
            // rotation differs.
            val (imageResId, rotation) = if (searchMode == 1) {
                resolveTipRotation(
                    newDirection,
                    R.drawable.homeworksubmit_new_itemsearch_no_horizontal_tip,
                    R.drawable.homeworksubmit_new_itemsearch_no_horizontal_tip,
                    R.drawable.homeworksubmit_new_itemsearch_no_horizontal_tip
                )
            } else {
                resolveTipRotation(
                    newDirection,
                    R.drawable.homeworksubmit_page_search_erect_tip,
                    R.drawable.homeworksubmit_page_search_crosswise_tip,
                    R.drawable.homeworksubmit_page_search_crosswise_mirror_tip
                )
            }
            findViewById<ImageView>(R.id.iv_take_photo_tip).setImageResource(imageResId)
            findViewById<ImageView>(R.id.iv_take_photo_tip).rotation = rotation
        }
    }

    // 根据方向返回对应图片资源和旋转角度
    private fun resolveTipRotation(
        direction: SensorAction.Direction,
        erectResId: Int,
        crosswiseResId: Int,
        crosswiseMirrorResId: Int
    ): Pair<Int, Float> {
        // The when covers all four Direction values without an else, which the compiler accepts
        // only because it is exhaustive. Examples: ERECT_OPPOSITE gives the erect drawable at
        // 180°, CROSSWISE_POSITIVE gives the mirror drawable at -90°, and CROSSWISE_OPPOSITE gives
        // the crosswise drawable at 0° in mode 0.
        return when (direction) {
            SensorAction.Direction.ERECT_POSITIVE -> Pair(erectResId, 0f)
            SensorAction.Direction.ERECT_OPPOSITE -> Pair(erectResId, 180f)
            SensorAction.Direction.CROSSWISE_POSITIVE -> Pair(crosswiseMirrorResId, -90f)
            SensorAction.Direction.CROSSWISE_OPPOSITE -> {
                // Reads the searchMode field, not a parameter. In mode 1 the crosswise-opposite
                // tip is turned 90° instead of 0°.
                val rotation = if (searchMode == 1) 90f else 0f
                Pair(crosswiseResId, rotation)
            }
        }
    }

    override fun onNearObject() {
        val view = findViewById<CameraView>(R.id.camera_view)
        val modeSelectView = findViewById<PhotoSearchChooseModeView>(R.id.choose_mode)
        // Auto-torch fires only when the flash is off and the mode view is enabled.
        // setSubmittingUi and the album path disable that view, so this is skipped during a
        // submission.
        if (view.getFlash() == Flash.OFF && modeSelectView.isEnabled) {
            turnOnTorch(true)
        }
    }

    override fun showExitConfirmDialog(messageResId: Int) {
        // The returned request is kept so finishSubmitFlow can dismiss the alert.
        exitAlert = HAlert.show(this, ExitConfirmConfigurator(this, messageResId))
    }

    override fun setLoading(show: Boolean) {
        // show=true makes the mode view visible and unlocked; show=false hides and locks it.
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).visibility =
            if (show) View.VISIBLE else View.GONE
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).setModeLocked(!show)
    }

    override fun showScanUI() {
        HLogger.tag("module-homeworksubmit").i("NewHomeworkSubmitActivity showScanUI")
        // Locks the album and mode controls first, then turns the torch off, which is logged as
        // automatic by default.
        setSubmittingUi()
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).visibility = View.GONE
        turnOffTorch()
        findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
        findViewById<Group>(R.id.group_top).visibility = View.GONE
        findViewById<GuideLineView>(R.id.v_guide_line).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.GONE
        findViewById<DrawableCenterTextView>(R.id.tv_play).visibility = View.GONE
        // While GlobalSwitch is enabled, the camera view and the guide view stay visible behind
        // the scan animation.
        if (!GlobalSwitch.isEnabled()) {
            findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
            guideView?.visibility = View.GONE
        }

        findViewById<ScanView>(R.id.scan_view).startAnimation()
        findViewById<TextView>(R.id.tv_tip_text).visibility = View.VISIBLE
    }

    private fun hideGuideButtons() {
        // Uses INVISIBLE so the hidden guide controls keep their layout space, while the sample
        // photo stays visible under the scan.
        val guideView = guideView ?: return
        guideView.findViewById<View>(R.id.iv_guide_confirm)?.visibility = View.INVISIBLE
        guideView.findViewById<View>(R.id.tv_guide)?.visibility = View.INVISIBLE
        guideView.findViewById<View>(R.id.tv_mock_tip)?.visibility = View.INVISIBLE
        guideView.findViewById<View>(R.id.iv_mock_photo)?.visibility = View.VISIBLE
    }

    private fun showGuideButtons() {
        val guideView = guideView ?: return
        guideView.findViewById<View>(R.id.iv_guide_confirm)?.visibility = View.VISIBLE
        guideView.findViewById<View>(R.id.tv_guide)?.visibility = View.VISIBLE
        guideView.findViewById<View>(R.id.tv_mock_tip)?.visibility = View.VISIBLE
        guideView.findViewById<View>(R.id.iv_mock_photo)?.visibility = View.VISIBLE
    }

    // 首次拍照引导弹窗
    private fun inflateGuideView() {
        // A ViewStub can be inflated only once, so callers check that guideView is null before
        // calling this.
        val view = findViewById<ViewStub>(R.id.view_guide).inflate()
        // The guide buttons exist only after inflation, so their clicks are bound here rather than
        // in bindClickListeners.
        clickListeners(this, R.id.iv_exit_guide, R.id.iv_guide_confirm)
        view.findViewById<TextView>(R.id.tv_guide).text = HSettings.homeworkConfigSetting().pageSearchGuideText
        guideView = view
        // guideView 顶部留出状态栏高度
        val statusBarHeight = UIUtils.getStatusBarHeight(this)
        (guideView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = statusBarHeight
            // Reassigning layoutParams makes the new top margin take effect.
            guideView!!.layoutParams = this
        }
    }

    // 首次拍照引导弹窗_订正作业
    override fun showGuideUI() {
        HLogger.tag("module-homeworksubmit").i("NewHomeworkSubmitActivity showGuideUI")
        // Inflates on first use only; later calls reuse the stored view.
        if (guideView == null) inflateGuideView()
        showGuideButtons()
        guideView!!.visibility = View.VISIBLE
        submitController.setLoading(false)

        findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        findViewById<DrawableCenterTextView>(R.id.tv_play).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_photo).visibility = View.GONE
        findViewById<Group>(R.id.group_top).visibility = View.GONE
        // Posting waits until the guide view is laid out, so the confirm button can serve as an
        // anchor. The finishing check covers a runnable that runs after the screen has closed.
        guideView!!.post {
            if (isFinishing || isDestroyed) return@post
            guideController?.showMessageGuideBar(guideView!!.findViewById(R.id.iv_guide_confirm))
        }
        photoTracker.logGuideView()
    }

    override fun hideGuideUI() {
        guideController?.dismiss()
    }

    override fun showPageSample(homeworkV2: Model_Homework.HomeworkV2, logId: String) {
        // 引导中展示样例图片
        val page = homeworkV2.result.pages.firstOrNull()
        // Uses the first page's image, or an empty string when there is no page. An empty value is
        // logged with the logId but still passed to the image view.
        val sampleImg = page?.image ?: ""
        if (sampleImg.isEmpty()) {
            HLogger.tag("module-homeworksubmit").e("page search sample img is empty, logId=$logId")
        }
        guideView?.findViewById<SimpleDraweeView>(R.id.iv_mock_photo)?.setImageURI(sampleImg)
    }

    override fun onSubmitSuccess(data: SubmitHomeworkDataV2) {
        // Results that arrive while finishing are dropped. A search mode other than 0 or 1 opens
        // nothing.
        if (this.isFinishing) return
        when (searchMode) {
            0 -> {
                navigateToCorrection(data)
            }

            1 -> {
                navigateToItemSearch(data)
            }
        }
    }

    private fun navigateToCorrection(data: SubmitHomeworkDataV2) {
        // While GlobalSwitch is enabled, the homework id is not saved, an empty image URL is
        // passed, and the final flag tells the correction page it is in that state.
        if (!GlobalSwitch.isEnabled()) {
            ClaymoreServiceLoader.loadFirst(IHomeworkSubmitService::class.java)
                .saveNewestSubmittedHomeworkId(data.homeworkId)
        }
        ClaymoreServiceLoader.loadFirst(IHomeworkCorrectionService::class.java)
            .startFromSubmitV2(
                this,
                if (GlobalSwitch.isEnabled()) "" else imageUrl,
                data.homeworkId,
                data.homeworkV2, data.bannerAd,
                data.commercialBanner, false, data.videoStyle, GlobalSwitch.isEnabled()
            )
        finishSubmitFlow()
    }

    private fun navigateToItemSearch(data: SubmitHomeworkDataV2) {
        val page = data.homeworkV2?.result?.pages?.firstOrNull()
        // getPageInfo also re-runs the strategy's decoration. The homework id is added to the page
        // extras before the item search page opens.
        getPageInfo()?.extras?.put("homework_id", data.homeworkId.toString())
        // This call uses the IHomeworkCorrectionService from the homeworkcorrection package, named
        // in full, not the imported homeworkdetail one.
        ClaymoreServiceLoader.loadFirst(com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService::class.java)
            .startNewItemSearchPage(this, secondaryId, imageUrl, page, data.bannerAd)
        finishSubmitFlow()
    }

    override fun onTapReadSubmitSuccess(submitTapReadData: SubmitTapReadData) {
        if (this.isFinishing) return

        // With no tapReadId, no page is opened, but the submit flow is still wound down.
        submitTapReadData.tapReadId?.let {
            ClaymoreServiceLoader.loadFirst(ITapReadService::class.java)
                .startTapReadUI(this, it, imageUrl)
        }

        finishSubmitFlow()
    }

    override fun onSubmitFailed(msg: String) {
        // The praise dialog service hears about failures only for photo search (type 1).
        if (1 == submitType) {
            ClaymoreServiceLoader.loadFirst(IPraiseDialogService::class.java).onShootSearchFailed()
        }
        // Stops the scan animation and tip before the failure alert appears.
        hideScanTip()
        showSubmitFailAlert(msg)
    }

    private fun showSubmitFailAlert(errorMessage: String) {
        HAlert.show(this, SubmitFailConfigurator(this, errorMessage))
    }

    override fun closeView() {
        finish()
        // Called after finish so that this exit plays no transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onSingleQuestionSearched(searchResult: PhotoSearchResult, originalHomeworkId: Long) {
        // The Flutter page receives the result's imageUri and the original homework id under
        // search_id.
        openSingleSearchPage(hashMapOf("imageUri" to searchResult.imageUri, "search_id" to originalHomeworkId))
    }

    private fun openSingleSearchPage(params: HashMap<String, Any>) {
        if (this.isFinishing) return

        // Opens the single-question recognition route titled from resources, with one feedback
        // menu entry. The flow is then finished so that returning restores the preview.
        ClaymoreServiceLoader.loadFirst(IFlutterService::class.java)
            .toHFlutterPage(
                this,
                "/single_out_recognize",
                getString(R.string.homeworksubmit_single_search_title),
                params,
                FlutterMenuInfo(
                    arrayListOf(
                        MenuInfo(
                            null,
                            R.drawable.basebiz_icon_menu_feedback_black
                        )
                    ),
                    1
                )
            )

        finishSubmitFlow()
    }

    override fun clearTapReadGuide() {
        // Runs once: it clears the stored flag, hides the bubble and drops the helper, and later
        // calls find the flag already false.
        if (TapReadSp.isFirstGuideBubble) {
            TapReadSp.isFirstGuideBubble = false
            takePhotoGuide?.hideFirstGuideBubble()
            takePhotoGuide = null
        }
    }

    override fun setSubmittingUi() {
        //上传、解析的过程中禁止用户操作相册及模式切换
        findViewById<ImageView>(R.id.iv_album).isEnabled = false
        // Disabling the mode view also makes onDirectionChanged and onNearObject return early
        // until showCameraPreview enables it again.
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).isEnabled = false
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).setModeLocked(true)
    }

    override fun initGuideHelper() {
        guideController = SubmitGuideHelper(this)
    }

    override fun setupModeSelect() {
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).modeSelectListener = this
        // Touches on the camera preview are forwarded to the mode view, so swiping over the
        // preview can switch modes. The forwarded result decides whether the touch is consumed.
        findViewById<CameraView>(R.id.camera_view).setOnTouchListener { _, motionEvent ->
            findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).dispatchTouchEvent(motionEvent)
        }
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).visibility = View.VISIBLE
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).setSearchMode(searchMode)
    }

    override fun setTipText(resId: Int) {
        findViewById<TextView>(R.id.tv_tip_text).setText(resId)
    }

    fun setScanAnimDuration(time: Long) {
        findViewById<ScanView>(R.id.scan_view).setAnimDuration(time)
    }

    override fun hideModeSelect() {
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).visibility = View.GONE
    }

    override fun showPermissionHint() {
        // Mode 1 gets the single-entrance wording; every other mode gets the general hint.
        findViewById<TextView>(R.id.tv_permission_hint).text = when (searchMode) {
            1 -> NCAppContext.getAppContext()
                .getString(R.string.homeworksubmit_permission_hint_single_entrance)
            else -> NCAppContext.getAppContext()
                .getString(R.string.homeworksubmit_permission_hint)
        }
    }

    override fun onCameraPermissionGranted() {
        // Replaces whatever hint showPermissionHint set with the tap-read text.
        findViewById<TextView>(R.id.tv_permission_hint).setText(R.string.homeworksubmit_permission_hint_tapread)
        if (TapReadSp.isFirstGuideBubble) {
            takePhotoGuide = TapReadGuideHelper(this)
            // The bubble is only prepared here, anchored to the take-photo button; onCameraReady
            // shows it.
            takePhotoGuide?.setAnchorView(findViewById<CircleProgressView>(R.id.take_photo))
        }
        if (TapReadSp.isFirstGuide) {
            // Suspends sensor updates during the first tap-read guide. The dismiss listener set up
            // in onCameraReady resumes them.
            sensorCenter.setSuspended(true)
        }
    }

    private fun resumeSearch() {
        findViewById<ScanView>(R.id.scan_view).startAnimation()
        // Restarts the scan and resubmits the last captured bitmap. Without one, only the
        // animation restarts.
        capturedBitmap?.let { searchBitmap(it) }
    }

    private fun onSubmitFailConfirmed() {
        // Reached through the companion's showCameraPreview after a failure alert. It returns to
        // the live preview and re-checks the mode guide.
        showCameraPreview()
        showModeGuide()
    }

    private fun exitPage() {
        finish()
    }

    private fun onBlurredConfirmed() {
        // Reached through restoreCameraPreview. It does the same steps as onSubmitFailConfirmed,
        // for the blurred-image path.
        showCameraPreview()
        showModeGuide()
    }

    private fun updateCapturedBitmap(bitmap: Bitmap) {
        // Frees the previous bitmap's pixels before keeping the new one, so only one captured
        // bitmap is held at a time.
        capturedBitmap?.recycle()
        capturedBitmap = bitmap
    }

    private fun hideScanTip() {
        findViewById<TextView>(R.id.tv_tip_text).visibility = View.GONE
        // Hides the tip and resets the scan view, ending the animation that showScanUI started.
        findViewById<ScanView>(R.id.scan_view).resetScan()
    }

    /**
     * Runs from onStart's permission block, so it runs again on each start.
     */
    private fun onCameraReady() {
        findViewById<TextView>(R.id.tv_permission_hint).visibility = View.GONE
        // 从相册选图后不再展示模式引导
        if (!albumPending) {
            showModeGuide()
        }
        bindCameraListener()
        if (TapReadSp.isFirstGuideBubble) {
            takePhotoGuide?.showFirstGuideBubble()
        }
        // The tap-read welcome dialog shows only for submit type 2, and only once, because the
        // flag is cleared before the dialog opens. Dismissing the dialog resumes the sensor
        // suspended in onCameraPermissionGranted.
        if (TapReadSp.isFirstGuide && submitType == 2) {
            //指读第一次进入页面的弹窗引导
            TapReadSp.isFirstGuide = false
            ClaymoreServiceLoader.loadFirst(ITapReadService::class.java)
                .showGuideDialog(this@NewHomeworkSubmitActivity)
                .setOnDismissListener {
                    sensorCenter.setSuspended(false)
                }
        }
        albumPending = false
    }

    private fun initSubmitController() {
        submitController =
            SubmitStrategyFactory.createStrategy(submitType, searchMode, this, photoTracker)
    }

    private fun initPhotoSearchClient() {

        // Wires the client's callbacks into this screen. Payload events drive the strategy's
        // upload start and completion, and upload failures are only logged. Search events set
        // requesting and show the scan on clear, submit the result to the presenter by submit
        // type, and on failure reset requesting and show an alert. Blur events do the same reset
        // and alert only when blurred is true.
        photoSearchClient = PhotoSearchClientFactory.createClient(
            submitType,
            object : PayloadListener {
                override fun onPayload(payload: SearchPayload) {
                    submitController.onUploadComplete(payload)
                }

                override fun onFailure(msg: String, throwable: Throwable) {
                    photoTracker.logUploadFailure(throwable)
                }

                override fun onCleared() {
                    submitController.onUploadStart()
                }

            },
            object : SearchListener {
                override fun onCleared() {
                    presenter.requesting = true
                    showScanUI()
                }

                override fun onResult(searchResult: SearchResult) {
                    // Both values are stored before the presenter submits, because the success
                    // handlers read them when opening the result page.
                    imageUrl = searchResult.imageUri
                    secondaryId = searchResult.savePath
                    // Type 1 submits a page search and type 2 submits the image URI for tap
                    // reading; any other type submits nothing.
                    if (1 == submitType) {
                        presenter.submitPageSearch(searchResult)
                    } else if (2 == submitType) {
                        presenter.submitTapReadPhoto(searchResult.imageUri)
                    }
                }

                override fun onFailure(msg: String, throwable: Throwable) {
                    // A failure after finishing is reported as unexpected and otherwise ignored,
                    // so no alert is shown on a closing screen.
                    if (isFinishing) {
                        EnsureManager.ensureNotReachHere("IClientListener call onFail when activity is finishing")
                        return
                    }
                    presenter.requesting = false
                    onSubmitFailed(msg)
                }
            },
            this,
            object : BlurListener {
                override fun onBlurred(blurred: Boolean) {
                    if (isFinishing) {
                        EnsureManager.ensureNotReachHere("IBlurredDetectListener call detected when activity is finishing")
                        return
                    }
                    if (blurred) {
                        presenter.requesting = false
                        hideScanTip()
                        showBlurredAlert()
                    }
                }

            }
        )
        photoSearchClient.startPreHotUpload()
    }

    private fun showBlurredAlert() {
        HAlert.show(this, BlurredAlertConfigurator(this))
    }

    /**
     * Wraps the bitmap in a SearchPayload and lets the strategy decide how to send it through the
     * client.
     */
    private fun searchBitmap(bitmap: Bitmap) {
        val request = SearchPayload.newBuilder()
            .withBitmap(bitmap)
            .build()
        submitController.submitPayload(request, photoSearchClient)
    }

    private fun showCameraPreview() {
        // Undoes showScanUI and setSubmittingUi: the preview, guide line and top group return, the
        // album button and mode view are re-enabled, and the play button returns in mode 0 only.
        findViewById<ImageView>(R.id.iv_photo).visibility = View.GONE
        guideView?.visibility = View.GONE
        findViewById<GuideLineView>(R.id.v_guide_line).visibility = View.VISIBLE
        findViewById<CameraView>(R.id.camera_view).visibility = View.VISIBLE
        findViewById<Group>(R.id.group_top).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_album).isEnabled = true
        submitController.setLoading(true)
        findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        findViewById<DrawableCenterTextView>(R.id.tv_play).visibility =
            if (searchMode == 0) View.VISIBLE else View.GONE
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).isEnabled = true
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).visibility = View.VISIBLE
    }

    private fun bindClickListeners() {
        val listener: View.OnClickListener = this
        // Only the album button is wrapped in the global anti-shake listener; flashlight, close
        // and play use the activity directly.
        clickListeners(
            AntiShakeClickListener(listener, isGlobal = true),
            findViewById<ImageView>(R.id.iv_album)
        )
        clickListeners(
            listener,
            findViewById<ImageView>(R.id.iv_flashlight),
            findViewById<ImageView>(R.id.iv_close),
            findViewById<DrawableCenterTextView>(R.id.tv_play)
        )
    }

    private fun bindCameraListener() {
        findViewById<CameraView>(R.id.camera_view).setLifecycleOwner(this)
        // The listener routes onPictureTaken into applyPictureResult and reports camera errors.
        findViewById<CameraView>(R.id.camera_view).addCameraListener(cameraListener)
    }

    private fun delayTakePhoto() {
        // Runs takePhoto 300 ms after now on the uptime clock (uptime 10000 runs at 10300), under
        // a token that onDestroy cancels. The controls are locked immediately, so the mode and
        // album can't change during the wait.
        HExecutors.main().postAtTime(
            { takePhoto() },
            "runnable_delay_take_photo",
            SystemClock.uptimeMillis() + 300L
        )
        setSubmittingUi()
    }

    private fun takePhoto() {
        HLogger.tag("module-homeworksubmit")
            .i("NewHomeworkSubmitActivity takePhoto, camera view width is ${findViewById<CameraView>(R.id.camera_view).width}, height is ${findViewById<CameraView>(R.id.camera_view).height}")
        playShutterSound()
        // A snapshot result arrives later through cameraListener.onPictureTaken, which hands it to
        // applyPictureResult.
        findViewById<CameraView>(R.id.camera_view).takePictureSnapshot()
        photoTracker.startPhotoTrack("photo")
        submitController.onPhotoTake()
    }

    private fun applyPictureResult(result: PictureResult) {

        HLogger.tag("module-homeworksubmit")
            .i("NewHomeworkSubmitActivity onPictureTaken, result size width is ${result.size.width}, height is ${result.size.height}")
        // The conversion to a bitmap is asynchronous. The photo-take timing ends when it returns;
        // a null bitmap ends tracking but nothing is shown or searched.
        submitController.onOrientationChanged()
        result.toBitmap(object : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                PhotoSearchTracker.finishPhotoTake()
                if (bitmap != null) {
                    updateCapturedBitmap(bitmap)
                    findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_photo).setImageBitmap(bitmap)
                    searchBitmap(bitmap)
                }
            }
        })
    }

    private fun onPhotoSelectedFromAlbum(result: ImageResult) {
        // Marks the album path so that onCameraReady skips the mode guide. It disables the mode
        // view and swaps the camera for the still image.
        albumPending = true
        guideController?.dismiss()
        imageUrl = result.imageUrl
        findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).isEnabled = false
        findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_take_photo_tip).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
        HLogger.tag("module-homeworksubmit").i {
            "NewHomeworkSubmitActivity onPhotoSelect, iv_photo width is ${findViewById<ImageView>(
                R.id.iv_photo).width}"
        }
        // Decodes at iv_photo's current size. The tracker and strategy calls below run right away,
        // without waiting for this load.
        FrescoHelper.loadImage(imageUrl, findViewById<ImageView>(R.id.iv_photo),
            findViewById<ImageView>(R.id.iv_photo).width,
            findViewById<ImageView>(R.id.iv_photo).height,
            object : ImageResultCallback {
                // A failed load is ignored: no bitmap is stored and no search starts.
                override fun onLoadFailed(message: String?) {}
                override fun onBitmapReady(bitmap: Bitmap?) {
                    PhotoSearchTracker.finishPhotoTake()
                    if (bitmap != null) {
                        updateCapturedBitmap(bitmap)
                        searchBitmap(bitmap)
                    }

                }
            }
        )
        photoTracker.startPhotoTrack("album")
        submitController.onAlbumPick()
        ClaymoreServiceLoader.loadFirst(IPraiseDialogService::class.java).onShootSearch(searchMode)
    }

    /**
     * play a shutter sound with device is not silent and is not setting sound off
     */
    private fun playShutterSound() {

        // The match is exact and case-sensitive, so only a Build.BRAND of exactly samsung skips
        // the sound.
        if ("samsung".contentEquals(Build.BRAND)) {
            return
        }

        val isSilentMode = VolumeUtil.isRingerSilent()
        val isVoiceZero = VolumeUtil.isVolumeZero(false)
        HLogger.tag("module-homeworksubmit")
            .d("NewHomeworkSubmitActivity playShutterSound isSilentMode = $isSilentMode and isVoiceZero = $isVoiceZero")
        // Plays only when the ringer is not silent and the volume is above zero.
        if (!isSilentMode && !isVoiceZero) {
            findViewById<CameraView>(R.id.camera_view).playShutterSound()
        }
    }

    private fun toggleFlash() {
        val view = findViewById<CameraView>(R.id.camera_view)

        // Only TORCH counts as on. Any other flash state is switched to TORCH, and a manual
        // switch-off is logged with autoTurn false.
        if (view.getFlash() == Flash.TORCH) {
            turnOffTorch(false)
        } else {
            turnOnTorch()
        }
    }

    /**
     * An automatic torch shows a tip that is dismissed 3000 ms later unless the activity is
     * finishing. The toggle is logged in every case.
     */
    private fun turnOnTorch(autoTurn: Boolean = false) {
        findViewById<CameraView>(R.id.camera_view).setFlash(Flash.TORCH)
        findViewById<ImageView>(R.id.iv_flashlight).setImageDrawable(resources.getDrawable(R.drawable.homeworksubmit_ab_flashlight_on))
        if (autoTurn){
            showFlashTip()
            findViewById<ImageView>(R.id.iv_flashlight).postDelayed({
                if (isFinishing || isDestroyed) {
                    return@postDelayed
                }
                guideController?.dismissFlashTip()
            },3000L)
        }
        photoTracker.logFlashToggle(true, autoTurn,submitType)
    }

    private fun showFlashTip(){
        guideController?.showFlashTip(findViewById<ImageView>(R.id.iv_flashlight))
    }

    /**
     * Defaults to an automatic switch-off, which is how showScanUI and finishSubmitFlow call it.
     * The log is written only if the flash was not already OFF.
     */
    private fun turnOffTorch(autoTurn: Boolean = true) {
        val previousFlashStatus = findViewById<CameraView>(R.id.camera_view).getFlash()
        guideController?.dismissFlashTip()
        findViewById<CameraView>(R.id.camera_view).setFlash(Flash.OFF)
        findViewById<ImageView>(R.id.iv_flashlight).setImageDrawable(resources.getDrawable(R.drawable.homeworksubmit_ab_flashlight_off))
        //如果之前是关着的，turnOff 是默认状态的恢复，不需要记录日志
        if (previousFlashStatus != Flash.OFF){
            photoTracker.logFlashToggle(false,autoTurn,submitType)
        }
    }

    private fun selectPhotoFromAlbum() {
        // Opens the album for a single image; the pick continues in onPhotoSelectedFromAlbum.
        HImageSelector.with(this)
            .album()
            .single()
            .selectImage()
            .select { onPhotoSelectedFromAlbum(it) }
    }

    private fun finishSubmitFlow() {
        //解析到搜题结果后，结束相机界面流程

        turnOffTorch()
        findViewById<ScanView>(R.id.scan_view).resetScan()
        findViewById<TextView>(R.id.tv_tip_text).visibility = View.GONE
        // resultPending makes the next onResume restore the preview. Clearing requesting lets back
        // leave without the exit dialog.
        resultPending = true
        presenter.requesting = false
        exitAlert?.dismiss()
        guideController?.dismiss()
    }

    private fun restoreFromPause() {
        // 从结果页返回时恢复相机预览
        if (resultPending) {
            resultPending = false
            showCameraPreview()
            // Also clears the captured image from iv_photo.
            findViewById<ImageView>(R.id.iv_photo).setImageDrawable(null)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The tracked page name is chosen again on restart from the current GlobalSwitch state.
        getPageInfo()?.pageName =
            if (GlobalSwitch.isEnabled()) "camera_launch_guide" else "camera_launch"
    }

    /**
     * Property initializers run at construction, so this listener exists before any lifecycle call
     * reaches bindCameraListener.
     */
    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            applyPictureResult(result)
        }

        override fun onCameraError(exception: CameraException) {

            HLogger.tag("module-homeworksubmit").e(exception, "NewHomeworkSubmitActivity onCameraError")

            // The error is reported with both permission states as strings; the UI does not
            // change.
            val hasCameraPermission =
                PermissionUtils.hasPermission(this@NewHomeworkSubmitActivity,
                    Manifest.permission.CAMERA)
            val hasSDCardPermission = PermissionUtils.hasPermission(this@NewHomeworkSubmitActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val extras = HashMap<String, String>()
            extras["hasCameraPermission"] = hasCameraPermission.toString()
            extras["hasSDCardPermission"] = hasSDCardPermission.toString()
            ExceptionMonitor.ensureNotReachHere(
                "NewHomeworkSubmitActivity 相机打开失败 e:$exception",
                extras
            )
        }
    }

    private fun logAlbumClick() {
        log("click_photo_album", this)
    }

    override fun getLayoutId(): Int {
        return com.welsato.android.h.parent.R.layout.homeworksubmit_activity_new_homework_submit
    }

    /**
     * Gives code outside the class access to the private recovery and exit steps.
     */
    companion object {
        fun restoreCameraPreview(activity: NewHomeworkSubmitActivity) {
            activity.onBlurredConfirmed()
        }

        fun closeActivity(activity: NewHomeworkSubmitActivity) {
            activity.exitPage()
        }

        fun showCameraPreview(activity: NewHomeworkSubmitActivity) {
            activity.onSubmitFailConfirmed()
        }

        fun resumeScanWithBitmap(activity: NewHomeworkSubmitActivity) {
            activity.resumeSearch()
        }

        /**
         * Always uses submit type 1 (photo search). A non-null flag replaces the intent's flags
         * entirely instead of adding to them.
         */
        fun start(context: Context, searchMode: Int, flag: Int? = null) {
            val intent = Intent(context, NewHomeworkSubmitActivity::class.java)
            if (flag != null) {
                intent.flags = flag
            }
            intent.putExtra("extra_submit_type", 1)
            intent.putExtra("extra_search_mode", searchMode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onCreate", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.welsato.parent.module.homeworksubmit.newmode.NewHomeworkSubmitActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun hideCameraView() {
        findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
    }

    override fun onGuideBubbleDismissed() {
        guideController?.hideFirstGuideBar()
    }

    /**
     * Reports ERECT_POSITIVE until the sensor has supplied a direction.
     */
    override fun direction(): SensorAction.Direction = direction ?: SensorAction.Direction.ERECT_POSITIVE

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

}
