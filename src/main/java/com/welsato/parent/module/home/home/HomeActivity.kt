/*
 * Hosts the Flutter main page of the parent app and connects it to native services. Startup writes
 * the /main route arguments into the intent (selected tab, lamp visibility, home tab string) and
 * registers event pool listeners. It also starts the web socket and begins presenter loads, and
 * the presenter calls back through the HomeActivityView overrides to show guides, popups and
 * agreements. Tab changes come from Flutter over FlutterEventBus and update selectedTab, which
 * gates guides and supplies default log parameters. The resumed flag, set in onPostResume and
 * cleared in onStop, stops tab-visibility messages and the launch login guide while the page is
 * not in front.
 */
package com.welsato.parent.module.home.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.lego.init.f
import com.bytedance.lego.init.model.InitPeriod
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_agreement.proto.Model_Agreement
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.monitor.ScenePerfMonitor
import com.welsato.parent.module.basebiz.BizLifecycleHooks
import com.welsato.parent.module.basebiz.setting.abtest.AbSettings
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import com.welsato.parent.module.basebiz.store.sp.HomePagePrefs
import com.welsato.parent.module.basebiz.util.DayTimeUtil
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.deeplink.api.SkipGuide
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.event2.FlutterEventBus
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.flutter.core.putLogParams
import com.welsato.parent.module.home.device.ChildDeviceChecker
import com.welsato.parent.module.home.model.GradeUpdatePopup
import com.welsato.parent.module.home.model.OperationDialogManager
import com.welsato.parent.module.home.model.PopupAdData
import com.welsato.parent.module.home.model.ProtocolUpgradeAction
import com.welsato.parent.module.home.wifi.WifiStatusReporter
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.ws.api.IWSService
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask

class HomeActivity : HFlutterActivity(), HomeActivityView {

    private var flutterEventDisposable: Disposable? = null
    /**
     * The presenter is attached to this view in onCreate and detached in onDestroy, and its
     * results come back through the HomeActivityView overrides below.
     */
    private val presenter = HomeActivityPresenter(PopupLogger(this))
    private val profileChangedListener = ProfileChangedListener()
    private val logoutListener = LogoutListener()
    private val userGuideFinishListener = UserGuideFinishListener()
    private val studentChangedListener = StudentChangedListener()
    private lateinit var monitorView: ScenePerfMonitor
    /**
     * True only between onPostResume and onStop; showSearchGuide, showSellLampTabGuide and
     * showLaunchLoginGuide do nothing while it is false.
     */
    private var resumed = false
    /**
     * Starts true, and every path through showLaunchLoginGuide sets it false, so the launch login
     * guide is attempted at most once per activity instance.
     */
    private var loginGuideAvailable = true
    /**
     * Armed by the first back press in handleBackExit and cleared by a delayed task 2000 ms later.
     */
    var backPressedOnce = false
    /**
     * Tab currently shown by Flutter, such as "home", "lamp" or "mine"; empty until onCreate or
     * the first tab_selected_changed event sets it.
     */
    var selectedTab: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onCreate", true)
        // Runs before super.onCreate so that, when no route was given, the intent already carries
        // the /main Flutter arguments at the point the base activity is created.
        handleRouteIntent(intent, savedInstanceState)

        f.a(this)

        f.a(InitPeriod.MAIN_ONCREATE2SUPER)
        f.b(InitPeriod.MAIN_ONCREATE2SUPER)

        super.onCreate(savedInstanceState)

        // Listeners are added right after super.onCreate; onDestroy removes the same four under
        // the same event names.
        registerEventListeners()

        f.a(InitPeriod.MAIN_SUPER2ONCREATEEND)
        f.b(InitPeriod.MAIN_SUPER2ONCREATEEND)

        presenter.attachView(this)
        presenter.loadStartupData()
        monitorView = ScenePerfMonitor(this)

        // Every FlutterEventBus pair goes to handleTabSelectedChanged; a second value that is not
        // a Bundle is replaced by Bundle.EMPTY, so its lookups fall back to their defaults.
        flutterEventDisposable = FlutterEventBus.subject.subscribe { pair ->
            handleTabSelectedChanged(pair.first, pair.second as? Bundle ?: Bundle.EMPTY)
        }

        //初始化
        load(IEHAccountService::class.java).init(load(ILoginService::class.java).isLogin(this))
        // The Flutter subscription may already have set a tab; otherwise the tab comes from the
        // extra written by ensureFlutterArgument, falling back to "home".
        if (selectedTab.isEmpty()) {
            selectedTab = intent?.getStringExtra("selected_tab") ?: "home"
        }
        postShowWritingEvent()
        handleSuspendedDeepLink()


        // The account update check waits 1000 ms on the main thread instead of running inside
        // onCreate.
        HExecutors.main().postDelayed({
            load(IEHAccountService::class.java).apply {
                this.checkAndShowAccountUpdate(this@HomeActivity)
            }
        }, 1000L)

        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onCreate", false)
    }

    private fun handleRouteIntent(intent: Intent, bundle: Bundle?) {
        // The intent extra takes priority, and the saved state is consulted only when the intent
        // has no route.
        var route: String? = intent.getStringExtra("route")
        if (route.isNullOrEmpty() && bundle != null) {
            route = bundle.getString("route")
        }
        // 没有 route 时补齐 Flutter 参数
        if (route.isNullOrEmpty()) {
            // An empty selectedTab lets ensureFlutterArgument choose "lamp" or "home" from the
            // child device check.
            ensureFlutterArgument(this, intent, "")
        }
    }

    private fun registerEventListeners() {
        // The same four listeners are registered again on every onCreate, paired with the removals
        // in onDestroy.
        HEventPool.addListener("ON_USER_GUIDE_FINISH", userGuideFinishListener)
        HEventPool.addListener("selected_student_changed", studentChangedListener)
        HEventPool.addListener("parent_profile_changed_from_login", profileChangedListener)
        HEventPool.addListener("logout_event", logoutListener)
        initWebSocket()
        initPagePresenters()
    }

    /**
     * Also run by the profile-changed and logout listeners, so these loads are repeated whenever
     * the account state changes.
     */
    private fun initPagePresenters() {
        presenter.fetchUgcSetting()
        presenter.checkAppUpdate(this)
        presenter.loadGuideTasks(this)
        presenter.cacheOpenScreenBanner()
    }

    /**
     * Runs on every onResume; clearing the stored URL after scheduling the jump keeps a later
     * resume from jumping to it again.
     */
    private fun handleDeepLinkGuide() {
        val deepLinkService = load(IDeepLinkService::class.java)
        val urlBeforeCheckGuide = deepLinkService.urlBeforeCheckGuide()
        if (TextUtils.isEmpty(urlBeforeCheckGuide)) {
            // With no pending URL, the zlink check is posted 1000 ms later and ZLinkTask then
            // moves the work to the io executor.
            HExecutors.main().postDelayed(
                ZLinkTask(
                    deepLinkService
                ), 1000L
            )
        } else {
            val skipGuide = deepLinkService.skipGuide
            // When the guide is skipped, the jump happens at once and the toast follows 2000 ms
            // later; otherwise the jump itself waits 1000 ms.
            if (skipGuide != null && skipGuide.skip) { //跳过引导
                deepLinkService.jump(this, urlBeforeCheckGuide)
                HExecutors.main().postDelayed({
                    showSkipGuideToast(skipGuide) /* 展示Toast */
                }, 2000L)
            } else {
                HExecutors.main().postDelayed({
                    deepLinkService.jump(this, urlBeforeCheckGuide)
                }, 1000L)
            }
            deepLinkService.clearUrlBeforeCheckGuide()
        }
    }

    private fun showSkipGuideToast(skipGuide: SkipGuide) {
        // The three listed source values get the watch tip, and any other source, including null,
        // gets the lamp tip.
        if ("watch_xtc_homepage" == skipGuide.source
            || "watch_xtc_help" == skipGuide.source
            || "watch_xtc_mine" == skipGuide.source
        ) { //手表
            HToast.show(R.string.home_watch_xtc_user_tip)
        } else HToast.show(R.string.home_lamp_user_tip) //学习灯
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onResume", true)

        f.a(InitPeriod.MAIN_ONRESUME2SUPER)
        f.b(InitPeriod.MAIN_ONRESUME2SUPER)

        super.onResume()

        f.a(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        // The deep link check sits between the two MAIN_SUPER2ONRESUMEEND calls.
        handleDeepLinkGuide()
        f.b(InitPeriod.MAIN_SUPER2ONRESUMEEND)

        presenter.onActivityVisible(this)
        presenter.showHomeGuide()
        monitorView.start()
        // Reapplies the custom density on each resume, using a 375 width, whenever
        // isCustomDensity() is true.
        if (isCustomDensity()) {
            DensityHelper.setCustomDensity(this, application, 375F)
            HLogger.tag("module-flutter")
                .i { "HomeActivity.onResume: setCustomDensity" }
        }
        WifiStatusReporter.reportWifiStatus(this, this)
        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onResume", false)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Set before showSearchGuide so that call is not dropped by its resumed check.
        resumed = true
        val isLamp: Boolean = ChildDeviceChecker.isChildDeviceSupported()
        showSearchGuide(isLamp)
        presenter.observeChildList()
        // One-shot flag: the popup is built once and the flag is cleared so later resumes skip it.
        if (DefaultSharedPs.showAutoUpgradePopup) {
            val gradeUpdatePopup = GradeUpdatePopup(this, presenter.getTracker())
            gradeUpdatePopup.loadChildInfo()
            DefaultSharedPs.showAutoUpgradePopup = false
        }
        // Posted 1000 ms later; if the activity has stopped or is finishing by then,
        // showLaunchLoginGuide only disables itself.
        HExecutors.main().postDelayed({
            showLaunchLoginGuide()
        }, 1000L)

        load(IUserCenterService::class.java).loadUserCounter()
    }

    override fun onPause() {
        super.onPause()
        monitorView.stop()
    }

    override fun onStop() {
        super.onStop()
        // Cleared in onStop rather than onPause, so a paused but still visible page keeps resumed
        // true.
        resumed = false
    }

    override fun onDestroy() {
        // Ends the FlutterEventBus subscription so no tab events reach this activity after it is
        // destroyed.
        flutterEventDisposable?.dispose()
        flutterEventDisposable = null
        presenter.detachView()
        HEventPool.removeListener("parent_profile_changed_from_login", profileChangedListener)
        HEventPool.removeListener("logout_event", logoutListener)
        HEventPool.removeListener("ON_USER_GUIDE_FINISH", userGuideFinishListener)
        HEventPool.removeListener("selected_student_changed", studentChangedListener)
        BizLifecycleHooks.onAppBackground()
        super.onDestroy()
    }

    /**
     * Both this and LogoutListener re-run initPagePresenters and return false from callback.
     */
    private inner class ProfileChangedListener : HEventListener(0) {
        override fun callback(hEvent: HEvent): Boolean {
            initPagePresenters()
            return false
        }
    }

    private inner class LogoutListener : HEventListener(0) {
        override fun callback(hEvent: HEvent): Boolean {
            initPagePresenters()
            return false
        }
    }

    private fun initWebSocket() {
        val loginService = load(ILoginService::class.java)
        val sessionId = loginService.getSessionId(this)
        val wsService = load(IWSService::class.java)
        // A null session id is passed on as an empty string before the socket is initialised.
        wsService.setSessionId(sessionId ?: "")
        wsService.initWs()
    }


    private fun postShowWritingEvent() {
        // Posting to the decor view publishes shouldShowWriting after the current main-thread work
        // instead of inside onCreate.
        window.decorView.post(ShouldShowWritingTask)
    }

    private fun handleTabSelectedChanged(eventName: String, payload: Bundle) {
        if ("tab_selected_changed" == eventName) {
            val selectedTab = payload.getString("selected_tab") ?: ""
            val previousSelectedTab = payload.getString("previous_selected_tab") ?: ""
            val currentPageName = payload.getString("current_page_name") ?: ""
            // A missing clicked flag counts as a click, so the home guide can still show for such
            // events.
            val clicked = payload.getBoolean("clicked", true)
            // Switching to the same tab records no page change; selectedTab is still updated.
            if (selectedTab != previousSelectedTab) {
                trackPageSwitch(selectedTab, previousSelectedTab, currentPageName)
            }
            this.selectedTab = selectedTab
            if ("mine" == selectedTab) {
                load(ILoginService::class.java).refreshLocalPhoneCache()
            } else {
                if (clicked && ("home" == selectedTab || "lamp" == selectedTab)) {
                    presenter.showHomeGuide()
                }
            }
        }
    }

    private fun trackPageSwitch(selectedTab: String, previousSelectedTab: String, pageName: String) {
        // A tab seen for the first time is entered with the previous tab's page name as its
        // source, for example "home" then "mine" enters "mine" from the home page's name; a known
        // tab is only brought to the front.
        if (pageStack.findByPageId(selectedTab) == null) {
            pageStack.enterPage(
                selectedTab,
                PageInfo.create(pageName),
                pageStack.findByPageId(previousSelectedTab)?.pageInfo?.pageName ?: ""
            )
        } else {
            pageStack.bringPageToFront(selectedTab, true)
        }
    }

    override fun updatePageLogParams(params: Map<String, Any>, extras: Map<String, Any>) {
        // params wins over extras, and selectedTab is the fallback: with params empty, extras
        // {from_tab=home} and selectedTab "mine", parentFromTab is "home" and fromPage is "mine".
        val parentFromTab = (params["from_tab"] ?: extras["from_tab"])?.toString() ?: selectedTab
        val fromPage = (params["from_page"] ?: extras["from_page"])?.toString() ?: selectedTab
        // Each map is merged into the page info only when it has entries, so empty maps create
        // nothing in pageStack.
        if (params.isNotEmpty()) {
            putLogParams(
                pageStack.getOrCreatePageInfo(parentFromTab, fromPage).params,
                params
            )
        }
        if (extras.isNotEmpty()) {
            putLogParams(
                pageStack.getOrCreatePageInfo(parentFromTab, fromPage).extras,
                extras
            )
        }
    }

    override fun onBackPressed() {
        // When isCameraFree() is true, back uses the double-press exit; otherwise it sends the app
        // to the launcher and leaves this activity alive.
        if (presenter.isCameraFree()) {
            handleBackExit()
            return
        }
        //回到桌面
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        startActivity(homeIntent)
    }

    /**
     * Sends two update_main_tab messages so exactly one of the lamp and home tabs is visible:
     * isLamp true shows lamp and hides home.
     */
    override fun showSearchGuide(isLamp: Boolean) {
        if (!resumed) return
        val mapLamp = java.util.HashMap<String, Any>()
        mapLamp["tab"] = "lamp"
        mapLamp["visible"] = isLamp
        load(IFlutterService::class.java).notifyFlutter("update_main_tab", mapLamp)

        val mapHome = java.util.HashMap<String, Any>()
        mapHome["tab"] = "home"
        mapHome["visible"] = !isLamp
        load(IFlutterService::class.java).notifyFlutter("update_main_tab", mapHome)
    }

    override fun showSellLampTabGuide(sellLamp: Boolean) {
        if (!resumed) return
        val map = java.util.HashMap<String, Any>()
        map["tab"] = "parents_community"
        map["visible"] = sellLamp
        load(IFlutterService::class.java).notifyFlutter("update_main_tab", map)
    }

    override fun showGuide(popupInfo: PopupAdData, logId: String) {
        // A popup with null or blank content is dropped before any dialog manager is created.
        if (popupInfo.content.isNullOrBlank()) return
        HLogger.tag("module-home").i { "HomeActivity showOperationDialog" }
        //显示运营弹窗
        val dialogManager =
            OperationDialogManager(
                popupInfo,
                logId,
                presenter.getTracker()
            )
        dialogManager.enqueueDialog(this@HomeActivity)
    }

    override fun showAgreements(agreements: List<Model_Agreement.Agreement>) {
        HLogger.tag("module-home").i { "HomeActivity showProtocolUpgradeDialog" }
        // Each agreement gets its own upgrade task, and its predicate limits display to the home
        // or lamp tab while this activity is the current one.
        agreements.forEachIndexed { _, agreement ->
            ProtocolUpgradeAction(agreement).enqueueGuideTask(this) {
                (selectedTab == "home" || selectedTab == "lamp") &&
                        ActivityManager.getInstance().currentActivity == this
            }
        }
    }

    private fun showLoginGuide() {
        // Adds not-logged-in to the tab and foreground conditions used by showAgreements.
        load(ILoginService::class.java).enqueueLoginGuideTask(this) {
            (selectedTab == "home" || selectedTab == "lamp") &&
                    ActivityManager.getInstance().currentActivity == this &&
                    !load(ILoginService::class.java).isLogin(this@HomeActivity)
        }
    }

    /**
     * Called back by the presenter once guide loading finishes, which is what queues the login
     * guide.
     */
    override fun finishGuideLoading() {
        showLoginGuide()
    }

    override fun getGuideTag(): String {
        return selectedTab
    }

    private fun handleBackExit() {
        // A second back press within 2000 ms exits. The flag is reset on the main thread.
        if (!backPressedOnce) {
            backPressedOnce = true
            HToast.show(R.string.home_exit_tips) //第一次点击：弹Toast
            HExecutors.main().postDelayed({
                backPressedOnce = false
            }, 2000L)
        } else { //双击退出应用
            // The web socket is unregistered before finishing, since this exit path ends the home
            // page.
            load(IWSService::class.java).unregisterWs()
            finish()
        }
    }

    private fun showLaunchLoginGuide() {
        // Disabling here means a guide missed while stopped or finishing is never retried in this
        // instance.
        if (!resumed || isFinishing) {
            loginGuideAvailable = false
            return
        }
        val loginService = load(ILoginService::class.java)
        // Runs only for a logged-out user with no alert showing or pending, and only on the first
        // attempt.
        if (!loginService.isLogin(this)
            && !HAlert.isShowing(this) && HAlert.isPendingAlertEmpty() && loginGuideAvailable
        ) {
            loginGuideAvailable = false
            val abFlag = AbSettings.getLoginGuideStartUpAbSetting().getLoginGuideStartUpGroup()
            // Group 0 and any group other than 1 or 2 show nothing; group 1 shows at most once per
            // day; group 2 shows at most once, stored in DefaultSharedPs.
            when (abFlag) {
                0 -> {
                }
                1 -> {
                    val currentTime = DayTimeUtil.getDayStartMillis()
                    // Compares day-start times, so a first launch on a new day passes and later
                    // launches on the same day fail because lastStartLoginGuideTime equals today's
                    // start.
                    if (currentTime > DefaultSharedPs.lastStartLoginGuideTime) {
                        load(ILoginService::class.java).login(this, "launch_app")
                        DefaultSharedPs.lastStartLoginGuideTime = currentTime
                    }
                }
                2 -> {
                    if (!DefaultSharedPs.isStartLoginGuide) {
                        load(ILoginService::class.java).login(this, "launch_app")
                        DefaultSharedPs.isStartLoginGuide = true
                    }
                }
            }
        } else {
            loginGuideAvailable = false
        }
    }


    private fun handleSuspendedDeepLink() {
        load(IDeepLinkService::class.java).invokeSuspendedLink(this)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.welsato.parent.module.home.home.HomeActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * Stateless, so one shared object serves as the posted runnable.
     */
    private object ShouldShowWritingTask : Runnable {
        override fun run() {
            HEventPool.publish(HEvent("shouldShowWriting", null, false))
        }

    }

    /**
     * Posted on the main executor, then hands handleZLink to the io executor so it stays off the
     * main thread.
     */
    private class ZLinkTask internal constructor(private val service: IDeepLinkService) :
        Runnable {
        override fun run() {
            HExecutors.io().execute {
                service.handleZLink()
            }
        }


    }


    private class UserGuideFinishListener : HEventListener() {
        override fun callback(hEvent: HEvent): Boolean {
            // Returns true only for an ON_USER_GUIDE_FINISH event that came from Flutter.
            return hEvent.fromFlutter && "ON_USER_GUIDE_FINISH" == hEvent.name
        }
    }

    private inner class StudentChangedListener : HEventListener() {
        override fun callback(hEvent: HEvent): Boolean {
            if ("selected_student_changed" == hEvent.name) {
                // Recomputes lamp support for the new student and updates tab visibility, which
                // only takes effect while resumed.
                showSearchGuide(ChildDeviceChecker.isChildDeviceSupported())
            }
            return false
        }
    }

    companion object {
        /**
         * 进入首页
         */
        @JvmStatic
        fun start(activity: Activity, requiredTab: String) {
            val intent = Intent(activity, HomeActivity::class.java)
            // Fills the intent with the /main arguments and FLAG_ACTIVITY_CLEAR_TOP before
            // starting it.
            ensureFlutterArgument(activity, intent, requiredTab)
            activity.startActivity(intent)
        }

        private fun ensureFlutterArgument(
            activity: Activity,
            intent: Intent,
            selectedTab: String
        ) {
            saveHeadBarHeight(activity)
            var currentSelectedTab = selectedTab
            val isLamp: Boolean = ChildDeviceChecker.isChildDeviceSupported()
            val isNewHomePage = HomePagePrefs.instance.isCourseNewHome
            val showCallTooltip = BabyCenterPs.showCallTooltip
            // Read and then cleared, so the call tooltip flag is handed to Flutter only once.
            BabyCenterPs.showCallTooltip = false
            // Empty or "lamp" is resolved from the device check: "lamp" with no supported device
            // becomes "home", while "mine" stays as given.
            if (currentSelectedTab.isEmpty() || "lamp" == currentSelectedTab) {
                currentSelectedTab = if (isLamp) "lamp" else "home"
            }
            // Assigning flags replaces any flags already on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("selected_tab", currentSelectedTab)
            val homeTabString = FlutterSharedPrefs.instance.homeTabArrayString
            HLogger.tag("module-home").i("ensureFlutterArgument homeTabString: $homeTabString")
            HFlutterActivity.fillIntent(
                intent, "/main", hashMapOf(
                    "selected_tab" to currentSelectedTab,
                    "lamp_visible" to isLamp,
                    "new_home_page" to isNewHomePage,
                    "show_call_tooltip" to showCallTooltip,
                    "home_tab" to homeTabString
                )
            )
        }

        private fun saveHeadBarHeight(activity: Activity) {
            // Status bar height plus the theme's actionBarSize, in pixels; for example 72 px plus
            // 168 px gives 240 px, which is then stored in dp.
            var headHeight = StatusBarUtils.getStatusBarHeight(activity).toFloat()
            val a =
                activity.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            if (null != a) {
                // The attribute array is recycled right after reading; if the theme is null, only
                // the status bar height is stored.
                headHeight += a.getDimension(0, 0f)
                a.recycle()
            }
            DefaultSharedPs.setHeadBarHeight(UIUtils.px2dp(activity, headHeight))
        }

    }
}
