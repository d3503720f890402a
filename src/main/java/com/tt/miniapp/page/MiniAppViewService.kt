/*
 * Attaches a mini app's root view to a host activity and relays host lifecycle and launch events
 * to that view and to a per-activity helper. The service lazily builds one MiniAppView.
 * bindActivity hands it an activity, creates the MiniAppViewHelper and registers
 * LaunchViewListener with LaunchScheduler, so helper calls made before binding do nothing.
 * BdpAppViewCallback turns host callbacks such as new intents, results, permissions, pause,
 * resume, back and drag events into calls on the helper, LaunchScheduler, GameAdManagerService or
 * DragEventReporter. LaunchViewListener gets launch stages from LaunchScheduler, logs each one to
 * TimeLogger and forwards it to the view, the helper or both. destroyHelper clears the helper, so
 * later callbacks skip it until the next bind.
 */
package com.tt.miniapp.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.container.IBdpAppView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomLaunchViewConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig
import com.tt.SafeBundle
import com.tt.miniapp.ad.GameAdManagerService
import com.tt.miniapp.ad.manager.GameAdListeners
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.launch.MiniAppLaunchListener
import com.tt.miniapp.keyboarddetect.KeyBoardHeightService
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapphost.AppBrandLogger

/**
 * Context-scoped service that owns the mini app's view and the helper for the currently bound
 * activity.
 */
class MiniAppViewService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    companion object {
        private const val TAG = "MiniAppViewService"
        /**
         * Passed as the duration to viewWindowRoot.exitWithAnimation when a non-game app is
         * destroyed.
         */
        private const val EXIT_ANIMATION_DURATION: Long = 350
    }

    /**
     * Created once on first access. Reading viewWindowRoot or anchorView, or calling
     * addMiniAppViewToContainer or bindActivity, forces it to be built.
     */
    val miniAppView: MiniAppView by lazy { MiniAppView(context) }

    val viewWindowRoot: AppbrandViewWindowRoot
        get() = miniAppView.viewWindowRoot

    /**
     * Read once from miniAppView and then cached, so a later change to the view's anchorView,
     * including from or to null, is not seen here.
     */
    val anchorView: MiniAnchorView? by lazy { miniAppView.anchorView }

    /**
     * Falls back to 0 when no helper is bound, that is before bindActivity or after destroyHelper.
     */
    val launchDuration: Long
        get() = mMiniAppViewHelper?.getLaunchDuration() ?: 0

    /**
     * Acts only when the top view is not the home page. It then flags every non-home view window
     * (ignore full screen, lift enabled, state -4) and leaves the home page as it is. A null top
     * view or an empty window list is logged and nothing changes.
     */
    fun onRestartXScreenViewState() {
        val viewWindowRoot = viewWindowRoot
        val topPageView = viewWindowRoot.topView
        if (topPageView == null) {
            AppBrandLogger.e(TAG, "restartOnNewIntent topView is null")
            return
        }
        // With the home page on top there are no stacked windows to reset, so the whole pass is
        // skipped.
        if (topPageView != viewWindowRoot.appbrandHomePage) {
            val viewWindowList = viewWindowRoot.viewList
            if (viewWindowList.isNullOrEmpty()) {
                AppBrandLogger.e(TAG, "restartOnNewIntent viewWindowList is null")
                return
            }
            for (view in viewWindowList) {
                if (view == viewWindowRoot.appbrandHomePage) {
                    continue
                }
                view.mForceIgnoreFullScreen = true
                view.isEnableLift = true
                view.currentState = -4
            }
        }
    }

    /**
     * Games return before both the exit animation and destroyHelper, so for them the helper is not
     * destroyed and GameAdManagerService.onDestroyActivity is not called here.
     */
    override fun onDestroy() {
        if (appContext.appInfo.isGame()) {
            return
        }
        viewWindowRoot.exitWithAnimation(EXIT_ANIMATION_DURATION)
        destroyHelper()
    }

    /**
     * bdpAppView is the IBdpAppView the host drives. ttAppbrandView is the listener registered
     * with LaunchScheduler in bindActivity.
     */
    val bdpAppView: BdpAppViewCallback by lazy { BdpAppViewCallback() }
    val ttAppbrandView: LaunchViewListener by lazy { LaunchViewListener() }

    /**
     * Removes the view from any current parent first, because Android throws when a view that
     * already has a parent is added again. Calling this a second time therefore moves the single
     * view to the new container. By default the view fills the container.
     */
    fun addMiniAppViewToContainer(
        container: ViewGroup,
        lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    ): MiniAppView {
        val parent = miniAppView.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(miniAppView as View?)
        }
        container.addView(miniAppView as View?, lp)
        return miniAppView
    }

    /**
     * While the launch loading screen shows, back goes to the helper and false is returned,
     * meaning not consumed. Otherwise miniAppView decides.
     */
    fun onBackPress(): Boolean {
        if (miniAppView.isLaunchLoadingShowing()) {
            mMiniAppViewHelper?.onBackPressWhileLoading()
            return false
        }
        return miniAppView.onBackPress()
    }

    /**
     * Whenever back is not consumed, including during launch loading, LaunchScheduler is asked to
     * finish the app with an argument of 100.
     */
    fun goBackOrFinish() {
        appContext.getService(TimeLogger::class.java)
            .logTimeDuration("MiniAppViewService_goBack")
        if (!onBackPress()) {
            appContext.getService(LaunchScheduler::class.java).tryFinishApp(100)
        }
    }

    /**
     * Acts only while the launch loading screen is showing. It shows the message in the view,
     * tells the host's custom LaunchLoadingListener if the host config provides one, and returns
     * true. Otherwise it returns false and nothing is shown.
     */
    fun showFailMessage(str: String, canRetry: Boolean): Boolean {
        appContext.getService(TimeLogger::class.java)
            .logTimeDuration("MiniAppViewService_showFailMessage", str)
        if (miniAppView.isLaunchLoadingShowing()) {
            miniAppView.showFailMessage(str, canRetry)
            val launchConfig: BdpCustomUiConfig? =
                (BdpManager.getInst().getService(BdpHostBaseUIService::class.java) as BdpHostBaseUIService)
                    .getHostCustomUiConfig()
            if (launchConfig != null && launchConfig.getBdpCustomLaunchViewConfig() != null) {
                val bdpCustomLaunchViewConfig: BdpCustomLaunchViewConfig =
                    launchConfig.getBdpCustomLaunchViewConfig()
                val loadingListener: BdpCustomLaunchViewConfig.LaunchLoadingListener? =
                    bdpCustomLaunchViewConfig.getLaunchLoadingListener()
                loadingListener?.onLoadingFail(str)
            }
            return true
        }
        return false
    }

    /**
     * Order matters. The status service gets the activity and the keyboard service binds before
     * the view. The helper is created before LaunchScheduler.bindView, so launch callbacks
     * delivered from registration on can reach it.
     */
    fun bindActivity(activity: FragmentActivity, bdpAppStatusListener: BdpAppStatusListener?) {
        appContext.getService(TimeLogger::class.java)
            .logTimeDuration("MiniAppViewService_bind", activity.toString())
        appContext.getService(AutoTestManager::class.java)
            .addEvent("beforeBindMiniAppView")
        appContext.getService(MiniAppStatusService::class.java)
            .setCurrentActivity(activity)
        appContext.getService(KeyBoardHeightService::class.java).bind(activity)
        miniAppView.bindActivity(activity)
        mMiniAppViewHelper = MiniAppViewHelper(appContext, activity)
        // The listener object overrides nothing, so only the interface's default behaviour applies
        // to game ad events.
        appContext.getService(GameAdManagerService::class.java).bindManager(object :
            GameAdListeners.GameAdEventListener {})
        appContext.getService(LaunchScheduler::class.java)
            .bindView(ttAppbrandView, bdpAppStatusListener)
        appContext.getService(GameAdManagerService::class.java).onCreateActivity()
        appContext.getService(AutoTestManager::class.java)
            .addEvent("afterBindMiniAppView")
    }

    /**
     * The scheduler starts under the "miniAppView" tag first, then the helper is told. Without a
     * bound activity the helper is null and only the scheduler starts.
     */
    fun startLaunch(schemaEntity: SchemaInfo, launchExtraBundle: SafeBundle) {
        appContext.getService(AutoTestManager::class.java)
            .addEvent("beforeLaunchMiniAppView")
        appContext.getService(TimeLogger::class.java)
            .logTimeDuration("MiniAppViewService_startLaunch", schemaEntity.toString())
        appContext.getService(LaunchScheduler::class.java)
            .startLaunch(schemaEntity, launchExtraBundle, "miniAppView")
        mMiniAppViewHelper?.startLaunch(schemaEntity, launchExtraBundle)
        appContext.getService(AutoTestManager::class.java)
            .addEvent("afterLaunchMiniAppView")
    }

    /**
     * Nulling the helper makes every later helper call in the callbacks below a no-op until
     * bindActivity runs again.
     */
    private fun destroyHelper() {
        appContext.getService(TimeLogger::class.java)
            .logTimeDuration("MiniAppViewService_onDestroy")
        appContext.getService(GameAdManagerService::class.java).onDestroyActivity()
        mMiniAppViewHelper?.onDestroy()
        mMiniAppViewHelper = null
    }

    /**
     * Exposed as a plain field to Java callers. It is set in bindActivity and cleared in
     * destroyHelper.
     */
    @JvmField
    var mMiniAppViewHelper: MiniAppViewHelper? = null

    /**
     * Adapter the host calls with activity events. Each event is logged, then forwarded mostly to
     * the current helper.
     */
    inner class BdpAppViewCallback : IBdpAppView {
        /**
         * The helper and the fore/background manager are notified before parsing. A restart
         * happens only when the intent carries a "schema_entity" Uri, parsed without validation.
         * Otherwise the intent is logged and the running app continues.
         */
        override fun onNewIntent(intent: Intent?) {
            mMiniAppViewHelper?.onNewIntent(intent)
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onNewIntent")
            val manager =
                appContext.getService(MiniAppStatusService::class.java)
                    .getForeBackgroundManager()
            manager.onNewIntent()
            val rawSchemeEntityData: Uri? = intent?.getParcelableExtra("schema_entity")
            val schemeEntity: SchemaInfo? =
                rawSchemeEntityData?.let { SchemaInfo.parseFromUriWithoutCheck(it) }
            // The "mp_launch_extra" bundle is wrapped even when absent and is passed with the
            // schema to restartOnNewIntent.
            val rawExtraData: Bundle? = intent?.getParcelableExtra("mp_launch_extra")
            val extra = SafeBundle(rawExtraData)
            when (schemeEntity) {
                null -> AppBrandLogger.e(TAG, "onNewIntent fail, intent == ", intent)
                else -> appContext.getService(LaunchScheduler::class.java)
                    .restartOnNewIntent(schemeEntity, extra)
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onActivityResult")
            mMiniAppViewHelper?.onActivityResult(requestCode, resultCode, data)
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onRequestPermissionsResult")
            mMiniAppViewHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        override fun onStart() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onStart")
        }

        /**
         * The ad service always hears of the pause. While a video ad is showing, the helper is not
         * paused.
         */
        override fun onPause() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onPause")
            appContext.getService(GameAdManagerService::class.java).onPauseActivity()
            if (appContext.getService(GameAdManagerService::class.java).isShowingVideoAd) {
                return
            }
            mMiniAppViewHelper?.onPause()
        }

        /**
         * Mirrors onPause: the ad service always resumes, but the helper is skipped while a video
         * ad is showing.
         */
        override fun onResume() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onResume")
            appContext.getService(GameAdManagerService::class.java).onResumeActivity()
            if (appContext.getService(GameAdManagerService::class.java).isShowingVideoAd) {
                return
            }
            mMiniAppViewHelper?.onResume()
        }

        override fun onStop() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onStop")
            mMiniAppViewHelper?.onStop()
        }

        /**
         * Delegates to the outer service, so back during launch loading is never consumed.
         */
        override fun onBackPress(): Boolean {
            return this@MiniAppViewService.onBackPress()
        }

        override fun onTrimMemory(level: Int) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onTrimMemory")
            mMiniAppViewHelper?.onTrimMemory(level)
        }

        /**
         * Unlike the service's own onDestroy, this kills the whole app context through
         * MiniAppContextManager.
         */
        override fun onDestroy() {
            MiniAppContextManager.killApp(appContext)
        }

        /**
         * Since name is a non-null String, the guard only rejects the empty name. Unknown names
         * are logged and otherwise ignored.
         */
        override fun sendCustomEvent(name: String, extraValue: Bundle?) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onCustomEvent", name)
            if (name.isNullOrEmpty()) return
            when(name) {
                "drag_start" -> {
                    DragEventReporter.onDragStart(appContext)
                }
                "resume" -> {
                    DragEventReporter.onDragResume(appContext)
                }
                "pause" -> {
                    DragEventReporter.onDragPause(appContext)
                }
                "drag_result" -> {
                    // A missing bundle counts as a false result.
                    DragEventReporter.onDragResult(appContext, extraValue?.getBoolean("result") ?: false)
                }
            }
        }
    }

    /**
     * Registered with LaunchScheduler in bindActivity. It forwards each launch stage, and the
     * order of calls to the view and the helper differs per stage.
     */
    inner class LaunchViewListener : MiniAppLaunchListener {
        /**
         * The helper handles the event first, then the view gets the helper's launchConfig as read
         * afterwards. With no helper bound, the view gets a null config.
         */
        override fun onStartLaunch(hasConfig: Boolean) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onStartLaunch")
            mMiniAppViewHelper?.onStartLaunch(hasConfig)
            miniAppView.onStartLaunch(hasConfig, mMiniAppViewHelper?.launchConfig)
        }

        /**
         * The view updates before the helper sees the app info.
         */
        override fun onAppInfoSuccess(appInfo: AppInfo) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration(
                    "MiniAppViewService_requestAppInfoSuccess",
                    "getFrom:",
                    appInfo.metaInfo?.getFromType.toString()
                )
            miniAppView.onAppInfoSuccess(appInfo)
            mMiniAppViewHelper?.onAppInfoSuccess(appInfo)
        }

        /**
         * This failure and the stages below it reach only the helper, so the view changes only if
         * the helper acts on it.
         */
        override fun onAppInfoFail(errcode: ErrorCode, msg: String) {
            appContext.getService(TimeLogger::class.java).logTimeDuration(
                "MiniAppViewService_requestAppInfoFail",
                errcode.code,
                msg
            )
            mMiniAppViewHelper?.onAppInfoFail(errcode, msg)
        }

        override fun onOffline() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_offline")
            mMiniAppViewHelper?.onOffline()
        }

        override fun onNoPermission() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_noPermission")
            mMiniAppViewHelper?.onNoPermission()
        }

        override fun onShowNotSupportView() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_showNotSupportView")
            mMiniAppViewHelper?.onShowNotSupportView()
        }

        override fun onMismatchHost() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_mismatchHost")
            mMiniAppViewHelper?.onMismatchHost()
        }

        override fun onMetaExpired() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_metaExpired")
            mMiniAppViewHelper?.onMetaExpired()
        }

        override fun onNotOnline() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_notOnline")
            mMiniAppViewHelper?.onNotOnline()
        }

        /**
         * Left empty: loading progress reaches the view through onLoadProgress instead.
         */
        override fun onProgressChanged(newProgress: Int) {
        }

        override fun onMiniAppInstallSuccess() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_miniAppInstallSuccess")
        }

        /**
         * The view is told before the helper, and the view call runs even when no helper is bound.
         */
        override fun onMiniAppDownloadInstallFail(errorCode: ErrorCode, msg: String) {
            appContext.getService(TimeLogger::class.java).logTimeDuration(
                "MiniAppViewService_miniAppDownloadInstallFail",
                errorCode.code,
                msg
            )
            miniAppView.onMiniAppDownloadInstallFail()
            mMiniAppViewHelper?.onMiniAppDownloadInstallFail(errorCode, msg)
        }

        override fun onRemoteDebugOpen(url: String?) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onRemoteDebugOpen")
        }

        override fun onEnvironmentReady() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onEnvironmentReady")
            miniAppView.onEnvironmentReady()
            mMiniAppViewHelper?.onEnvironmentReady()
        }

        /**
         * If the launch bundle exists, the time since its "bdp_open_start_time" is logged against
         * SystemClock.uptimeMillis, so that start time must come from the same clock. For example,
         * a start of 1000 and a current uptime of 1800 log 800.
         */
        override fun onDOMReady() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onDOMReady")
            mMiniAppViewHelper?.onDOMReady()
            val launchBundle: SafeBundle? =
                appContext.getService(LaunchScheduler::class.java).launchExtraBundle
            launchBundle?.run {
                val enterStartTime = launchBundle.getLong("bdp_open_start_time")
                BdpLogger.i(TAG, "domready cost:", SystemClock.uptimeMillis() - enterStartTime)
            }
        }

        /**
         * The timestamp is logged as a string and passed unchanged to the helper.
         * onFirstScreenPaint below works the same way.
         */
        override fun onFirstContentfulPaint(firstContentfulPaintTs: Long) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration(
                    "MiniAppViewService_onFirstContentfulPaint",
                    java.lang.Long.toString(firstContentfulPaintTs)
                )
            mMiniAppViewHelper?.onFirstContentfulPaint(firstContentfulPaintTs)
        }

        override fun onFirstScreenPaint(firstScreenPaintTs: Long) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration(
                    "MiniAppViewService_onFirstScreenPaint",
                    java.lang.Long.toString(firstScreenPaintTs)
                )
            mMiniAppViewHelper?.onFirstScreenPaint(firstScreenPaintTs)
        }

        override fun onFirstMeaningfulPaint() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onFirstMeaningfulPaint")
            mMiniAppViewHelper?.onFirstMeaningfulPaint()
        }

        /**
         * The only path that updates the view's progress. It skips TimeLogger, unlike the other
         * stages.
         */
        override fun onLoadProgress(newProgress: Int) {
            miniAppView.updateLoadProgress(newProgress)
        }

        /**
         * The helper refreshes first, then the view updates from the new launch config.
         */
        override fun onUpdateMiniAppLaunchConfig() {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_onUpdateMiniAppLaunchConfig")
            mMiniAppViewHelper?.onUpdateMiniAppLaunchConfig()
            miniAppView.onUpdateMiniAppLaunchConfig()
        }

        /**
         * The error message is both logged and passed to the helper. Without a bound helper it is
         * only logged.
         */
        override fun onPostError(msg: String) {
            appContext.getService(TimeLogger::class.java)
                .logTimeDuration("MiniAppViewService_postError", msg)
            mMiniAppViewHelper?.onPostError(msg)
        }

    }
}
