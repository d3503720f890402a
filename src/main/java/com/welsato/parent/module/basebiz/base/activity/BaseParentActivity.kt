/*
 * Base activity for parent-app screens that ties the Android lifecycle to page tracking, a
 * performance monitor, a page stack, login and logout events, and load/retry status views.
 * onCreate records launch timing, optionally adjusts density, merges saved state into the intent
 * extras, pushes the page onto PageStack2, builds the monitor and registers the event listeners;
 * onDestroy undoes the stack push and the listeners. onResume and onPause open and close the
 * tracker and the monitor as a pair. After initViews, showLoading and the retry methods act on
 * either a blocking dialog or the ILoad view, depending on loadingBlock.
 */
package com.welsato.parent.module.basebiz.base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.View

import androidx.core.content.ContextCompat

import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.track.PageTrackable
import com.welsato.common.track.PageTracker
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.NetworkUtils
import com.welsato.loadretry.listener.ReloadListener
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.LoadManager
import com.welsato.parent.module.basebiz.base.presenter.LoadResult
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.init.LaunchTimer
import com.welsato.parent.module.basebiz.monitor.ScenePerfMonitor
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.slide.SlideBackActivity
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.uikit.widget.layout.LayoutDebug
import com.welsato.uikit.widget.view.NavigationBar
import com.welsato.android.h.parent.R

/**
 * Subclasses plug in by overriding load(reload), obtainLoadTargetView and the title getters;
 * everything else is shared behaviour.
 */
abstract class BaseParentActivity : SlideBackActivity(), ITrackHandler, PageTrackable, ReloadListener, BaseParentView {

    /**
     * Read once when the instance is constructed, so a later change to isPrivacyDialogShown does
     * not affect an activity that already exists.
     */
    override val useTeaAgent: Boolean = DefaultSharedPs.isPrivacyDialogShown

    private val TAG = "module-lifecycle"

    /**
     * Assigned in onCreate right after super.onCreate; onResume and onPause both rely on it being
     * initialised by then.
     */
    private lateinit var monitorView : ScenePerfMonitor
    /**
     * Non-null while a loading dialog request exists; showLoadingDialog checks it so that a dialog
     * already showing is not stacked.
     */
    private var loadingRequest: AlertRequest? = null
    private var fromPageInfo: PageInfo? = null
    var curPageInfo: PageInfo? = null
    /**
     * Set only in registerLoad, and only when obtainLoadTargetView returns a view; while it is
     * null, every retry method below does nothing.
     */
    var load: ILoad? = null
        private set
    /**
     * When true, showLoading and hideLoading use the modal dialog; when false, showLoading uses
     * the in-place retry view.
     */
    open var loadingBlock = false

    var pageTrackManager: PageTracker =
        PageTracker(this)
        private set

    var toolbar: CommonToolbar? = null
    var navigationBar: NavigationBar? = null
    /**
     * False from onSaveInstanceState until onPostResume; callers can check it before committing
     * fragment transactions, since a commit after state is saved throws an IllegalStateException.
     */
    var isSafeCommitTransaction = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the first activity created in the process records the launch; for example, a start
        // at 1000 ms and now at 1150 ms gives 150 < 200, so true is recorded.
        if (!LaunchTimer.instance.isLaunchRecorded()) {
            LaunchTimer.instance.recordLaunch(
                System.currentTimeMillis() - LaunchTimer.instance.launchStartTime() < 200
            )
        }
        // Runs before super.onCreate so the custom density is already set before any view is
        // created.
        if (isDensityEnabled()) {
            DensityHelper.setCustomDensity(this, application, 375f)
        }
        // Saved extras go back into the intent, so code that reads intent extras after recreation
        // sees the same values; onSaveInstanceState copies them out.
        savedInstanceState?.also {
            intent.putExtras(it)
        }
        // Pushed before super.onCreate and popped in onDestroy, so the stack holds every activity
        // between those two calls.
        PageStack2.pushPage(this)
        super.onCreate(savedInstanceState)
        monitorView = ScenePerfMonitor(this)
        registerLoginEvent()
        HLogger.tag(TAG).i { "$this onCreate" }
    }

    override fun onResume() {
        super.onResume()
        // Enter here and exit in onPause bracket each visible period for the page tracker.
        pageTrackManager.onEnter()
        monitorView.start()
        HLogger.tag(TAG).i { "$this onResume" }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the current extras into outState lets them survive process death and return
        // through onCreate.
        intent.extras?.also {
            outState.putAll(it)
        }
        isSafeCommitTransaction = false
        HLogger.tag(TAG).i { "$this onSaveInstanceState" }
    }

    /**
     * This persistable variant only clears the flag; it does not copy intent extras the way the
     * single-bundle overload does.
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        isSafeCommitTransaction = false
        HLogger.tag(TAG).i { "$this onSaveInstanceState" }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        HLogger.tag(TAG).i { "$this onRestoreInstanceState" }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        HLogger.tag(TAG).i { "$this onRestoreInstanceState" }
    }

    override fun onPostResume() {
        super.onPostResume()
        // The activity is fully resumed here, so transactions are allowed again.
        isSafeCommitTransaction = true
        // The hierarchy-review setting takes precedence; the debug channel only shows the
        // inspector, with false, when that setting is off.
        if (DebugPanelSharedPs.isHierarchyReview) {
            LayoutDebug.Inspector.show(this, true)
        } else if (ChannelUtil.isDebugEnable(this)) {
            LayoutDebug.Inspector.show(this, false)
        }
        HLogger.tag(TAG).i { "$this onPostResume" }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HLogger.tag(TAG).i { "$this onConfigurationChanged" }
    }

    override fun onPause() {
        super.onPause()
        pageTrackManager.onExit()
        monitorView.stop()
        HLogger.tag(TAG).i { "$this onPause" }
    }

    override fun onDestroy() {
        super.onDestroy()
        PageStack2.popPage(this)
        unregisterLoginEvent()
        HLogger.tag(TAG).i { "$this onDestroy" }
    }

    /**
     * Order matters: setImmerse uses the toolbar and navigationBar found by the first two calls,
     * and registerLoad runs last.
     */
    override fun initViews() {
        setupToolbar()
        setupNavigationBar()
        setImmerse()
        registerLoad()
    }

    /**
     * Either view may be null if the layout lacks it; each call gets whatever was found.
     */
    open fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, navigationBar)
    }

    open fun isDensityEnabled(): Boolean {
        return isSettingOpenScreenAdaptation()
    }

    open fun initMenu() {
    }

    /**
     * initMenu runs every time the options menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        initMenu()
        return super.onCreateOptionsMenu(menu)
    }

    open fun load(reload: Boolean) {

    }

    /**
     * The first fetch passes false; onReload passes true, so subclasses can tell a retry from the
     * initial load.
     */
    override fun fetchData() {
        load(false)
    }

    open fun obtainLoadTargetView(): View? {
        return null
    }

    /**
     * The title is not used; a non-null request that is no longer showing is replaced without
     * being dismissed.
     */
    override fun showLoadingDialog(title: String) {
        var isShowing = false
        loadingRequest?.also {
            isShowing = it.isShowing
        }
        if (loadingRequest == null || !isShowing) {
            loadingRequest = HAlert.show(this) {
                theme = R.style.common_alert_dialog
                customLayoutId = R.layout.basebiz_dialog_loading
            }
        }
    }

    /**
     * Both branches get an empty message.
     */
    override fun showLoading() {
        if (loadingBlock)
            showLoadingDialog("")
        else
            showRetryLoading("")
    }

    /**
     * In non-blocking mode nothing is hidden here; the retry view stays until a content, error or
     * empty state replaces it.
     */
    override fun hideLoading() {
        if (loadingBlock)
            hideLoadingDialog()
    }

    override fun hideLoadingDialog() {
        loadingRequest?.dismiss()
        loadingRequest = null
    }

    override fun showRetryLoading(msg: String) {
        load?.showLoading(msg)
    }

    /**
     * Without a network the caller's errorMsg is dropped and the localized no-connection text is
     * shown instead.
     */
    override fun showRetryError(errorMsg: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            val networkMsg = resources.getString(R.string.basebiz_cannot_connect_net)
            showRetryNetError(networkMsg)
        } else {
            load?.showErrorStatus(errorMsg)
        }
    }

    override fun showRetryNetError(msg: String) {
        load?.showNetErrorStatus(msg)
    }

    override fun showRetryEmpty(msg: String) {
        load?.showEmptyStatus(msg)
    }

    override fun showRetryContent() {
        load?.showContent()
    }

    override fun onReload() {
        load(true)
    }

    /**
     * Qualified super call selects BaseParentView's default implementation among the supertypes.
     */
    override fun onLoadSuccess(result: LoadResult<*>) {
        super<BaseParentView>.onLoadSuccess(result)
    }

    override fun onLoadFail(throwable: Throwable) {
        super<BaseParentView>.onLoadFail(throwable)
    }

    /**
     * Every event passing through this handler gets both the current page and the page it came
     * from.
     */
    override fun handleTrackEvent(event: Event) {
        event.addPageInfo(pageInfo)
        event.addFromPageInfo(fromPageInfo)
    }

    /**
     * A PageInfo stored under "key_from_page" in the intent wins; the argument is used only when
     * that extra is missing or has another type.
     */
    override fun setFromPageInfo(pageInfo: PageInfo?) {
        val fromPage = intent.getSerializableExtra("key_from_page") as? PageInfo
        fromPageInfo = fromPage ?: pageInfo
    }

    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfo
    }

    override fun getPageInfo(): PageInfo? {
        return curPageInfo
    }

    @Deprecated("未来统一替换成UI组件化里的导航栏组件后，该方法可删除")
    private fun setupToolbar() {
        // If the layout has no R.id.toolbar, this is null and the rest of the setup is skipped.
        toolbar = findViewById(R.id.toolbar)
        toolbar?.run {
            setSupportActionBar(this)
            setToolbarTitle(getToolbarTitle())
            setBackgroundColor(ContextCompat.getColor(this@BaseParentActivity, android.R.color.white))
            setTitleTextBold()
        }
    }

    open fun getNavigationBarTitle(): String {
        return ""
    }

    /**
     * Defaults to the navigation bar title, so one override sets both.
     */
    open fun getToolbarTitle(): String = getNavigationBarTitle()

    private fun setupNavigationBar() {
        navigationBar = findViewById(R.id.uikit_navigation_bar)
        navigationBar?.setTitle(getNavigationBarTitle())
    }

    /**
     * This activity is passed as the ReloadListener, so onReload is the retry entry point for the
     * created ILoad.
     */
    private fun registerLoad() {
        val loadTarget = obtainLoadTargetView()
        loadTarget?.also {
            load = LoadManager.load(it, this)
        }
    }

    /**
     * Every call checks the scale but only rewrites it when it differs; for example, a system
     * scale of 1.3 is reset to 1.0 in place via updateConfiguration.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        // keep text size independent of the system font scale
        if (resources.configuration.fontScale != 1.0f) {
            val config = resources.configuration
            config.fontScale = 1.0f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }

    private fun isSettingOpenScreenAdaptation(): Boolean {
        return HSettings.commonSetting().openScreenAdaptation
    }

    /**
     * Null or empty messages produce no toast.
     */
    override fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        HToast.show(msg)
    }

    override fun showToast(id: Int) {
        HToast.show(id)
    }

    /**
     * The listener properties are declared below, but they are initialised during construction, so
     * they exist by the time onCreate calls this.
     */
    private fun registerLoginEvent() {
        HEventPool.addListener("parent_profile_changed_from_login", this.loginEventListener)
        HEventPool.addListener("logout_event", this.logoutEventListener)
    }

    private fun unregisterLoginEvent() {
        HEventPool.removeListener("parent_profile_changed_from_login", this.loginEventListener)
        HEventPool.removeListener("logout_event", this.logoutEventListener)
    }

    /**
     * Default reaction to both login and logout is a fresh load(false) through fetchData.
     */
    open fun onLogin() {
        fetchData()
    }

    open fun onLogout() {
        fetchData()
    }

    override fun enterEventName(): String {
        return "page_enter"
    }

    /**
     * Returns null and ignores setNextHandler, so this activity ends the handler chain.
     */
    override fun getNextHandler(): ITrackHandler? {
        return null
    }

    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    override fun isStayEventAutoSend(): Boolean {
        return true
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
    }

    override fun stayEventName(): String {
        return "page_stay"
    }

    /**
     * Calls onLogin for every event it receives, whatever the event carries.
     */
    private val loginEventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            onLogin()
            return false
        }
    }

    /**
     * Same shape as loginEventListener, but calls onLogout.
     */
    private val logoutEventListener  = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            onLogout()
            return false
        }
    }
}
