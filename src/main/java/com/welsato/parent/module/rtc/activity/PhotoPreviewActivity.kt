/*
 * Shows a full-screen preview of a photo taken during an RTC call. The screenshot path from the
 * launch intent is shown first. The presenter is then asked for a sharper photo by room id and
 * task id, and either onPhotoReady swaps that photo in or onLoadError keeps the screenshot. While
 * the page is open it watches call-state events and closes itself when a CallAnswered event
 * arrives. photoUrl is the shared state that ties the flow together: once set, it unlocks the save
 * button and makes saving possible, and it tags the analytics events.
 */
package com.welsato.parent.module.rtc.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.homework.photodraweeview.OnPhotoTapListener
import com.welsato.common.homework.photodraweeview.OnScaleChangeListener
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.FileUtils
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.components.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.common.ui.widget.roundview.RoundLinearLayout
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.rtc.core.RtcEvent
import com.welsato.parent.module.rtc.core.RtcManager
import com.welsato.parent.module.basebiz.store.HPath
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 全屏照片预览页面
 */
public class PhotoPreviewActivity : BaseMVPParentActivity<PhotoPreviewView, PhotoPreviewPresenter>(), View.OnClickListener, PhotoPreviewView {

    /**
     * The three extra keys written here must match the ones read back in initData and fetchData. A
     * caller that leaves out room_id, or the task id, gets the screenshot only and no request for
     * a sharper photo.
     */
    companion object Launcher {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun start(context: Context, screenShot: String, taskId: Long, roomId: String) {
            // When the proxy reports the call as supported, the method returns without running its
            // own body. Most methods here start with this check, and those that return a value
            // return the proxy's result cast to their type.
            if (PatchProxy.proxy(arrayOf(context, screenShot, taskId, roomId), this, changeQuickRedirect, false, 27691).isSupported) {
                return
            }

            context.startActivity(
                Intent(context, PhotoPreviewActivity::class.java)
                    .putExtra("extra_screenshot", screenShot)
                    .putExtra("extra_task_id", taskId)
                    .putExtra("room_id", roomId)
            )
        }
    }

    /**
     * This is lateinit and is set only in initData. initViews and onDestroy read it, so initData
     * must run before either of them or the read throws.
     */
    private lateinit var screenshotPath: String
    /**
     * Stays null until onPhotoReady. While it is null or blank, saving stops early and the
     * analytics events report "fail" or "vague".
     */
    private var photoUrl: String? = null
    /**
     * Taken from elapsedRealtime in onCreate, so the exit duration in reportExit counts from
     * before super.onCreate builds the page.
     */
    private var startTime: Long = 0L
    private var subscription: Disposable? = null
    /**
     * Starts true, so the first tap hides the status bar placeholder and the title bar.
     */
    private var controlsVisible = true

    // RTC related
    private val callSession = RtcManager.currentCall
    /**
     * Both values are read once, when the activity object is constructed. Later changes to
     * RtcManager are not picked up by updateDuration or getPageInfo.
     */
    private val rtcAccount = RtcManager.remoteUser

    /**
     * Builds the presenter. onCreatePresenter only forwards here.
     */
    fun createPresenter(): PhotoPreviewPresenter {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27714)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as PhotoPreviewPresenter
        }

        return PhotoPreviewPresenter()
    }

    /**
     * The base class asks for the presenter here and attaches this page to it as its view.
     */
    override fun onCreatePresenter(): PhotoPreviewPresenter {
        return createPresenter()
    }

    override fun setImmerse() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27707).isSupported) {
            return
        }

        // Makes the status bar translucent, then sizes the placeholder view to the real status bar
        // height so the title bar starts below it.
        StatusBarUtils.adaptBandImmerse(this)
        StatusBarUtils.quickTranslucentStatus(this, null)

        val statusBarView: View = findViewById(R.id.translucent_status_bar)
        val layoutParams = statusBarView.layoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.translucent_status_bar).layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 27700).isSupported) {
            return
        }
        // The paired onTrace calls with true and false bracket the base onCreate, so its time is
        // measured on its own.
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onCreate", true)
        startTime = SystemClock.elapsedRealtime()
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onCreate", false)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27724).isSupported) {
            return
        }

        // Normalises the screenshot extra through urlTransform before it is parsed as a Uri in
        // initViews.
        screenshotPath = HImageUtils.urlTransform(intent.getStringExtra("extra_screenshot"))

        // The events are delivered on the main thread, so endCall can touch views directly. The
        // subscription is disposed in onDestroy.
        subscription = RtcManager.observeCallState(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 27694).isSupported) {
                    return@subscribe
                }

                if (event is RtcEvent.CallAnswered) {
                    endCall()
                }
            }
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27703).isSupported) {
            return
        }

        super.initViews()

        // Shows the screenshot straight away, while the sharper photo is still loading.
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setPhotoUri(Uri.parse(screenshotPath))

        // The loading tip stays visible until onPhotoReady or onLoadError hides it.
        findViewById<RoundLinearLayout>(R.id.tip_loading).visibility = View.VISIBLE

        val clickListener = AntiShakeClickListener(this)
        ViewClickBinder.bind(
            this, clickListener,
            findViewById<ImageView>(R.id.iv_back),
            findViewById<TextView>(R.id.tv_save),
            findViewById<RoundLinearLayout>(R.id.ll_in_video)
        )
        // The save button starts dimmed. onPhotoReady turns it white once there is a photo to
        // save.
        findViewById<TextView>(R.id.tv_save)
            .setTextColor(this.getResources().getColor(R.color.white_50_percent))

        // Zoom and pan stay off until a load result arrives, and both result callbacks turn them
        // back on.
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setGestureEnable(false)

        // 初次加载超分图，未加载完成时加载 Loading 动画
        presenter.loadPhoto()
    }

    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27704).isSupported) {
            return
        }

        val roomId = intent.getStringExtra("room_id")
        val taskId = intent.getLongExtra("extra_task_id", -1)
        // A task id of -1 stands for a missing extra. Both a non-empty room id and a real task id
        // are needed before the presenter is asked for the photo.
        if (!roomId.isNullOrEmpty() && taskId != -1L) {
            presenter.requestPhoto(roomId, taskId)
        }
    }

    override fun updateDuration() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27730).isSupported) {
            return
        }

        // With no active call the timer shows zero. The value is divided by 1000 and treated as
        // seconds, so 125000 becomes 125 and shows as "02:05".
        val duration = callSession?.duration() ?: 0L
        val tvTime: TextView = findViewById(R.id.tv_time)
        tvTime.text = DateUtils.formatElapsedTime(duration / 1000)
    }

    private fun endCall() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27705).isSupported) {
            return
        }

        // Hides the in-call animation and timer and shows the call-ended text before the page
        // finishes.
        findViewById<LottieAnimationView>(R.id.lottie_in_video).visibility = View.GONE
        findViewById<TextView>(R.id.tv_time).visibility = View.GONE
        val statusText: TextView = findViewById(R.id.tv_video_status)
        statusText.setText(R.string.plugin_rtc_call_ended)
        finish()
    }

    override fun onPhotoReady(photoUrl: String) {
        if (PatchProxy.proxy(arrayOf(photoUrl), this, changeQuickRedirect, false, 27731).isSupported) {
            return
        }

        // Storing the url first makes it available to the save flow, getPageInfo and reportExit.
        this.photoUrl = photoUrl
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setPhotoUri(Uri.parse(photoUrl))
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setOnBitmapGetListener(object : PhotoDraweeView.BitmapGetListener {
            override fun onBitmapGet(bitmap: Bitmap?, sampleSize: Int) {
                if (PatchProxy.proxy(arrayOf(bitmap, sampleSize), this, changeQuickRedirect, false, 27696).isSupported) {
                    return
                }
                // Once the decoded bitmap arrives, the view is zoomed so the photo fills the
                // screen height. A null bitmap leaves the default scale.
                if (bitmap != null) {
                    findViewById<PhotoDraweeView>(R.id.pdv_photo).scale = computeFitScale(bitmap)
                }
            }

            override fun onBitmapFail() {

            }
        })

        findViewById<TextView>(R.id.tv_save).apply {
            this.isClickable = true
        }

        // Tap and zoom listeners are installed only after a load result, so they never act on the
        // half-loaded state.
        setupPhotoListeners()

        findViewById<TextView>(R.id.tv_save).setTextColor(getResources().getColor(R.color.white))

        findViewById<RoundLinearLayout>(R.id.tip_loading).visibility = View.GONE
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setGestureEnable(true)
        // Ends the capture_hd_photo timer and logs how long the sharper photo took to arrive.
        reportCaptureComplete()
    }

    override fun onLoadError(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 27706).isSupported) {
            return
        }

        // On error the screenshot stays on screen, with taps and zoom working. photoUrl stays null
        // and the save button stays dimmed, so saving stops early.
        setupPhotoListeners()
        showToast(msg)
        findViewById<RoundLinearLayout>(R.id.tip_loading).visibility = View.GONE
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setGestureEnable(true)
    }

    private fun computeFitScale(bitmap: Bitmap): Float {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(bitmap), this, changeQuickRedirect, false, 27733)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Float
        }
        val h = bitmap.height
        val w = bitmap.width
        // This is the scale that stretches the width-fitted image to the full screen height,
        // screenHeight*w/(windowWidth*h). For example, a 1080x1920 bitmap with a 1080-pixel window
        // and a 2340-pixel screen gives 2340*1080/(1080*1920) = 1.21875.
        return UIUtils.getAppScreenHeight(this).toFloat() * w / (UIUtils.getWindowWidth(this) * h)
    }

    private fun setupPhotoListeners() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27710).isSupported) {
            return
        }

        // A tap on the photo shows or hides the title bar.
        findViewById<PhotoDraweeView>(R.id.pdv_photo).setOnPhotoTapListener(object : OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                if (PatchProxy.proxy(arrayOf(view, x, y), this, changeQuickRedirect, false, 27698).isSupported) {
                    return
                }

                toggleControls()
            }
        })

        findViewById<PhotoDraweeView>(R.id.pdv_photo).setOnScaleChangeListener(object : OnScaleChangeListener {
            override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
            }

            override fun onScaleEnd(preScale: Float, currentScale: Float) {
                if (PatchProxy.proxy(arrayOf(preScale, currentScale), this, changeQuickRedirect, false, 27699).isSupported) {
                    return
                }

                // Logs a zoom event only when the gesture actually changed the scale, so a pinch
                // that ends at the same scale is not counted.
                if (preScale != currentScale) {
                    log("call_hardware_camera_photo_zoom", this@PhotoPreviewActivity)
                }
            }
        })

    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 27722).isSupported) {
            return
        }
        // Click analytics are recorded before the page acts on the click.
        ClickAgent.onClick(v)

        when (v.id) {
            R.id.iv_back -> onBackPressed()
            // Tapping the in-video pill goes back the same way as the back arrow, which also
            // triggers reportExit.
            R.id.ll_in_video -> onBackPressed()
            R.id.tv_save -> saveToGalleryClick()
            R.id.pdv_photo -> toggleControls()
        }
    }

    private fun toggleControls() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27717).isSupported) {
            return
        }

        findViewById<View>(R.id.translucent_status_bar).visibility =
            if (controlsVisible) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.titleBar).visibility =
            if (controlsVisible) View.GONE else View.VISIBLE
        // The flag is flipped only after both views are set, so each call reverses the one before
        // it.
        controlsVisible = !controlsVisible
    }

    private fun saveToGalleryClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27728).isSupported) {
            return
        }

        // The click is logged even when there is nothing to save, and btn_status records whether a
        // photo url was there.
        log("call_hardware_camera_photo_save_click", this,
            "resource_id" to (photoUrl ?: ""),
            "btn_status" to if (photoUrl.isNullOrBlank()) "fail" else "success"
        )
        // With a null or blank url the method stops here, after logging.
        val url = photoUrl?.takeIf { it.isNotBlank() } ?: return
        HPermission.with(this)
            .permissions(
                arrayListOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            .apply {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27695).isSupported) {
                    return@apply
                }

                // Runs within the permission builder's apply block and goes straight on to saving
                // with the captured url.
                saveToGallery(url)
            }
    }

    // 指定媒体库路径
    private fun saveToGallery(url: String) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 27725).isSupported) {
            return
        }

        val fileName = PathUtils.getImageName()
        // The file goes into the camera folder under the name from getImageName.
        val savePath = HPath.dcimCamera() + File.separator + fileName
        // The photo shown by the view is normally already in the disk cache. When it is, the file
        // is copied on the io pool instead of downloaded again.
        val cacheFile: File? = FrescoHelper.getCachedImageOnDisk(Uri.parse(url))
        if (cacheFile != null) {
            HExecutors.io().execute("save_file") {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27697).isSupported) {
                    return@execute
                }

                try {
                    // A failed copy shows the fail toast and skips the success steps.
                    FileUtils.copyFile(cacheFile.absolutePath, savePath)
                    onSaveSuccess(savePath)
                } catch (e: Exception) {
                    HToast.show(R.string.plugin_rtc_save_fail)
                }
            }
        } else {
            try {
                // The download path is used only when the disk cache has no copy of the url.
                downloadToFile(url, savePath)
            } catch (e: Throwable) {
                HToast.show(R.string.plugin_rtc_save_fail)
            }
        }
    }

    private fun downloadToFile(url: String, savePath: String) {
        if (PatchProxy.proxy(arrayOf(url, savePath), this, changeQuickRedirect, false, 27716).isSupported) {
            return
        }

        // An empty path is refused up front with the same fail toast.
        if (savePath.isEmpty()) {
            HToast.show(R.string.plugin_rtc_save_fail)
            return
        }

        try {
            // Splits the path at the last separator into the folder and the file name that the
            // downloader wants. A path with no separator makes substring throw, and the catch
            // below turns that into the fail toast.
            val sepIndex = savePath.lastIndexOf(File.separatorChar)
            val dir = savePath.substring(0, sepIndex)
            val name = savePath.substring(sepIndex + 1)
            // Downloads with up to three retries. The listener runs on the main thread, so the
            // toasts and the gallery update run there.
            Downloader.with(NCAppContext.getAppContext())
                .url(url)
                .name(name)
                .savePath(dir)
                .monitorScene("video_image")
                .retryCount(3)
                .mainThreadListener(object : AbsDownloadListener() {
                    override fun onSuccessed(downloadInfo: DownloadInfo) {
                        if (PatchProxy.proxy(arrayOf<Any?>(downloadInfo), this, changeQuickRedirect, false, 27692).isSupported) {
                            return
                        }

                        // Uses the path built in saveToGallery, so the gallery is told about the
                        // same file the downloader wrote.
                        onSaveSuccess(savePath)
                    }

                    override fun onFailed(downloadInfo: DownloadInfo, e: BaseException) {
                        if (PatchProxy.proxy(arrayOf<Any?>(downloadInfo, e), this, changeQuickRedirect, false, 27693).isSupported) {
                            return
                        }

                        HToast.show(R.string.plugin_rtc_save_fail)
                    }
                })
                .download()
        } catch (e: Throwable) {
            HToast.show(R.string.plugin_rtc_save_fail)
        }
    }

    // 保存成功回调，通知系统文件更新
    private fun onSaveSuccess(path: String) {
        if (PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 27720).isSupported) {
            return
        }

        // Shows the success toast, then tells the gallery about the new file at the path so it
        // shows up there, then logs completion.
        HToast.show(R.string.plugin_rtc_save_success)
        PathUtils.updateGallery(NCAppContext.getAppContext(), path)
        log("call_hardware_camera_photo_save_complete", this)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27713).isSupported) {
            return
        }
        // The base back handling runs first, then the exit event is logged with the time since
        // onCreate.
        super.onBackPressed()
        reportExit()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27715).isSupported) {
            return
        }

        super.onDestroy()
        // Disposing stops CallAnswered events from reaching a page that is already destroyed.
        subscription?.dispose()
        // Stops the cache from being used for the screenshot url once the page is gone.
        FrescoHelper.forbidUseCacheByUrl(screenshotPath)
    }

    private fun reportCaptureComplete() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27708).isSupported) {
            return
        }

        // The logged duration is the string form of whatever endTrack returns for this key.
        val track = TimeTracker.endTrack("capture_hd_photo")
        val trackData = track.toString()
        log("call_hardware_camera_photo_complete", this, "duration" to trackData)
    }

    private fun reportExit() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27719).isSupported) {
            return
        }

        // photo_status is "hd" only when a sharper photo was received, and "vague" otherwise.
        val duration = SystemClock.elapsedRealtime() - startTime
        log("call_hardware_camera_photo_exit", this,
            "duration" to duration.toString(),
            "photo_status" to if (photoUrl.isNullOrBlank()) "vague" else "hd"
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.plugin_rtc_activity_photo_preview
    }

    override fun getPageInfo(): PageInfo? {
        val infoPatch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27723)
        if (infoPatch.isSupported) {
            return infoPatch.result as PageInfo
        }
        // The base page info is built only once, with the device code and call id from the values
        // captured when the activity was constructed.
        if (getCurPageInfo() == null) {
            setCurPageInfo(
                PageInfo.create("call_camera_photo")
                    .addParams("device_unique_code", rtcAccount?.deviceUniqCode)
                    .addParams("call_id", callSession?.callId())
            )
        }
        // resource_id is set again on every call, so it holds the current photoUrl, which is null
        // before the photo is ready.
        getCurPageInfo()?.apply {
            addParams("resource_id", photoUrl)
        }

        return getCurPageInfo()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27729).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onResume", false)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27701).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf(hasFocus), this, changeQuickRedirect, false, 27727).isSupported) {
            return
        }
        // Only the start marker is written here, with no closing trace after the super call.
        ActivityAgent.onTrace("com.welsato.parent.module.rtc.activity.PhotoPreviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
