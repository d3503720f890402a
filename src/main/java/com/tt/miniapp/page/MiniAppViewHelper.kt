/*
 * Keeps one launch's state for one activity and routes its events to the app context's services.
 * It times the launch with uptime from startLaunch to the first meaningful paint. It turns
 * failures into text on the view service's loading screen and records milestones on the timeline
 * reporter. It also forwards resume, pause and stop to the app context's lifecycle. The activity
 * is held only weakly, so it is re-registered as current on resume and on a new intent.
 */
package com.tt.miniapp.page

import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.SafeBundle
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AnimationUtils2
import com.welsato.android.h.parent.R
import java.lang.ref.WeakReference

/**
 * The launch's states for the view of one activity: how long the launch took (to its first
 * meaningful paint), the launch config it shows with, the failures it tells the user of on the
 * loading screen, the milestones on the app's timeline, and the activity's lifecycle.
 */
class MiniAppViewHelper(private val appContext: MiniAppContext, activity: FragmentActivity) {
    /**
     * A weak reference lets the activity be collected once destroyed; get() can then return null,
     * and that null goes as is to setCurrentActivity.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Zero in either time means not set yet; getLaunchDuration branches on that.
     */
    private var launchStartTime = 0L
    private var launchEndTime = 0L

    /** The launch config the view shows with: the extras' one, null when the launch has none. */
    var launchConfig: MiniAppLaunchConfig? = null
        private set

    /**
     * With start 1000 and no end, at uptime 1800 this gives 800 (still launching); with end 2500
     * it gives 1500; before startLaunch it gives 0.
     */
    fun getLaunchDuration(): Long = when {
        launchStartTime == 0L -> 0
        launchEndTime == 0L -> SystemClock.uptimeMillis() - launchStartTime
        else -> launchEndTime - launchStartTime
    }

    fun startLaunch(schemaInfo: SchemaInfo, launchExtraBundle: SafeBundle) {
        // Uptime is not moved by wall-clock changes, so the difference stays a true elapsed time.
        launchStartTime = SystemClock.uptimeMillis()
        // Resetting the end lets a relaunch be measured anew and lets onFirstMeaningfulPaint set
        // it again.
        launchEndTime = 0
    }

    fun onStartLaunch(hasConfig: Boolean) {
        // Without a config, any earlier one is cleared.
        launchConfig = if (hasConfig) statusService().miniAppLaunchConfig else null
    }

    fun onUpdateMiniAppLaunchConfig() {
        launchConfig = statusService().miniAppLaunchConfig
    }

    fun onBackPressWhileLoading() {
        statusService().setStopReason("backpress_loading")
    }

    fun onAppInfoSuccess(appInfo: AppInfo) = addPoint("meta_ready")

    /**
     * The error code is added to the message by showFail; msg itself is not shown.
     */
    fun onAppInfoFail(errorCode: ErrorCode, msg: String) = showFail(R.string.microapp_m_launch_fail, errorCode.code)

    fun onOffline() = showFail(R.string.microapp_m_app_offline, null)

    fun onNoPermission() = showFail(R.string.microapp_m_no_permission, null)

    fun onShowNotSupportView() = showFail(R.string.microapp_m_not_support, null)

    fun onMismatchHost() = showFail(R.string.microapp_m_not_support, null)

    fun onMetaExpired() = showFail(R.string.microapp_m_launch_fail, null)

    fun onNotOnline() = showFail(R.string.microapp_m_app_offline, null)

    /**
     * Logs the code and message; this method puts nothing on screen.
     */
    fun onMiniAppDownloadInstallFail(errorCode: ErrorCode, msg: String) =
        AppBrandLogger.e(TAG, "download install fail", errorCode.code, msg)

    fun onPostError(msg: String) {
        // Shows the script's own message as given, with false for canRetry, where showFail passes
        // true.
        appContext.getService(MiniAppViewService::class.java).showFailMessage(msg, false)
    }

    fun onEnvironmentReady() = addPoint("environment_ready")

    fun onDOMReady() = addPoint("dom_ready")

    fun onFirstContentfulPaint(timestamp: Long) = addPoint("first_contentful_paint")

    fun onFirstScreenPaint(timestamp: Long) = addPoint("first_screen_paint")

    fun onFirstMeaningfulPaint() {
        // Only the first meaningful paint after startLaunch ends the timing; later ones still add
        // a timeline point.
        if (launchEndTime == 0L) {
            launchEndTime = SystemClock.uptimeMillis()
        }
        addPoint("first_meaningful_paint")
    }

    fun onNewIntent(intent: Intent?) {
        // A new intent reuses this activity, so it is set again as the app's current activity.
        statusService().setCurrentActivity(activityRef.get())
    }

    /** The pages that start activities and ask for permissions take their results; none is open. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        AppBrandLogger.d(TAG, "onActivityResult", requestCode, resultCode)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        AppBrandLogger.d(TAG, "onRequestPermissionsResult", requestCode)

    /** The container's state is the app context's: its lifecycle-bound work runs while it is started. */
    fun onResume() {
        // The activity is made current before ON_RESUME goes out, so observers of the event
        // already see it.
        statusService().setCurrentActivity(activityRef.get())
        addPoint("container_resume")
        appContext.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun onPause() {
        addPoint("container_pause")
        appContext.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    fun onStop() {
        addPoint("container_stop")
        appContext.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onTrimMemory(level: Int) = AppBrandLogger.i(TAG, "onTrimMemory", level)

    fun onDestroy() {
        // After this, every activityRef.get() returns null.
        activityRef.clear()
    }

    private fun statusService() = appContext.getService(MiniAppStatusService::class.java)

    private fun addPoint(name: String) {
        appContext.getService(MpTimeLineReporterService::class.java).addPoint(name)
    }

    /**
     * The text is the resource string, followed by the code in brackets when there is one; for
     * message M and code C it reads "M (C)".
     */
    private fun showFail(messageRes: Int, code: String?) {
        val message = AnimationUtils2.getString(messageRes)
        appContext.getService(MiniAppViewService::class.java)
            .showFailMessage(if (code == null) message else "$message ($code)", true)
    }

    companion object {
        private const val TAG = "MiniAppViewHelper"
    }
}
