/*
 * Base screen for the parent module that ties Android lifecycle callbacks to page tracking, a page
 * monitor view, login and logout listeners, and a loading layer. onCreate registers the page
 * proxy, builds the loading dialog and the monitor view, and subscribes to login and logout
 * events; onDestroy undoes the proxy and the subscriptions. When initViews runs, it finds the
 * toolbar and navigation bar, applies the status bar style and, if a subclass supplies a target
 * view, creates the retry-capable load. Data loading always ends in load(reload): retries pass
 * true, while fetchData and the login/logout hooks pass false. A commit-safety flag is cleared
 * after state is saved and set again in onPostResume.
 */
package com.welsato.parent.module.basebiz.components.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageInfoProvider
import com.welsato.common.track.PageProxyFactory
import com.welsato.common.track.PageTrackManager
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.NetworkUtils
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.Load
import com.welsato.loadretry.listener.OnReloadListener
import com.welsato.parent.module.basebiz.components.presenter.PresenterResult
import com.welsato.parent.module.basebiz.components.view.BaseParentView
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.launch.LaunchTimer
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.ui.loading.UHDIBlockLoading
import com.welsato.parent.module.basebiz.ui.monitor.PageMonitorView
import com.welsato.parent.module.basebiz.slide.SlideBackActivity
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.navigationbar.NavigationBar
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.layout.HierarchyLayout
import com.welsato.parent.module.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.store.sp.SpSettings
import com.ss.android.common.applog.v

abstract class BaseParentActivity : SlideBackActivity(), ITrackHandler, PageInfoProvider, OnReloadListener, BaseParentView {
    private val TAG = "module-lifecycle"

    /**
     * Chooses the loading style. When true, showLoading and hideLoading use the modal dialog. When
     * false, showLoading uses the retry view and hideLoading does nothing, so the retry view must
     * be cleared with showRetryContent or another showRetry call.
     */
    open var loadingBlock: Boolean = false
    private var loadingDialog: UHDIBlockLoading? = null
    /**
     * Stays null until registerLoad gets a target view from obtainLoadTargetView, and every
     * showRetry method does nothing while it is null.
     */
    var load: ILoad? = null
        private set

    private lateinit var monitorView: PageMonitorView

    private var curPageInfo: PageInfo? = null
    private var fromPageInfo: PageInfo? = null

    /**
     * Built with this activity during construction. onResume and onPause are forwarded to it.
     */
    private val pageTrackManager = PageTrackManager(this)
    private var toolbar: CommonToolbar? = null
    private var navigationBar: NavigationBar? = null
    private var loadingRequest: AlertRequest? = null
    /**
     * Starts true, becomes false once state has been saved, and becomes true again in
     * onPostResume. Callers read it through isSafeCommitTransaction().
     */
    private var isSafeCommitTransaction = true
    /**
     * Read once from SpSettings when the activity object is constructed, not on each access.
     */
    override val useTeaAgent = SpSettings.isUseTeaAgent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch flag is only set once. It is true when this onCreate falls within 200 ms of
        // the recorded launch time, e.g. launch at 1000 and now 1150 gives 150 < 200, so true,
        // while now 1300 gives false.
        if (!LaunchTimer.isLaunchFlagSet()) {
            LaunchTimer.setLaunchFlag(System.currentTimeMillis() - LaunchTimer.getLaunchTime() < 200)
        }

        // Runs before super.onCreate, so any view setup that follows uses the adjusted density.
        if (isDensityEnabled()) {
            DensityHelper.setCustomDensity(this, application, 375.0f)
        }
        loadingDialog = UHDIBlockLoading()
        // Merges restored state into the intent extras, so a restored "key_from_page" value is
        // what setFromPageInfo later reads.
        if (savedInstanceState != null) intent.putExtras(savedInstanceState)
        // Registered before super.onCreate and unregistered in onDestroy.
        PageProxyFactory.register(this)
        super.onCreate(savedInstanceState)
        // monitorView is lateinit, so onResume and onPause rely on onCreate having reached this
        // line.
        monitorView = PageMonitorView(this)
        registerLoginEvent()
        HLogger.tag(TAG).i{"$this onCreate"}
    }

    override fun onResume() {
        // Any throwable from super or the tracking calls is logged and swallowed. Steps after the
        // failing call are skipped for that resume.
        try {
            super.onResume()
            pageTrackManager.onResume()
            monitorView.onResume()
            HLogger.tag(TAG).i{"$this onResume"}
        } catch (e: Throwable) {
            HLogger.tag("onResume error").e(e)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            isSafeCommitTransaction = false
            HLogger.tag(TAG).i{"$this onSaveInstanceState1"}
        } catch (e: Throwable) {
            // The failure is logged with the activity name. It is rethrown only in debug builds,
            // and release builds continue without it.
            log("save_instance_state_exception1", "stack" to e.stackTraceToString(), "act_name" to localClassName)
            if (NCAppContext.getInstance().isDebug()) {
                throw e
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        try {
            super.onSaveInstanceState(outState, outPersistentState)
            isSafeCommitTransaction = false
            HLogger.tag(TAG).i{"$this onSaveInstanceState2"}
        } catch (e: Throwable) {
            log("save_instance_state_exception2", "stack" to e.stackTraceToString(), "act_name" to localClassName)
            if (NCAppContext.getInstance().isDebug()) {
                throw e
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            // Points the bundle at the activity's class loader before super restores state, so
            // custom parcelable or serializable values resolve with that loader.
            if (savedInstanceState.classLoader != javaClass.classLoader) {
                log("on_restore_instance_state", "class_loader" to (savedInstanceState.classLoader?.javaClass?.name ?: "classloader is null"))
                savedInstanceState.classLoader = javaClass.classLoader
            }
        } catch (e: Throwable) {
            log("on_restore_instance_state_error", "trace" to e.stackTraceToString(), "did" to v.a(), "act_name" to localClassName)
            if (NCAppContext.getInstance().isDebug()) {
                throw e
            }
        }

        // Sits outside the try, so state is restored even when the class loader check failed.
        super.onRestoreInstanceState(savedInstanceState)
        HLogger.tag(TAG).i{"$this onRestoreInstanceState1"}
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        try {
            // With a null bundle the comparison is still true, so it logs "classloader is null"
            // and the safe-call assignment is skipped. This variant does not call
            // super.onRestoreInstanceState.
            if (savedInstanceState?.classLoader != javaClass.classLoader) {
                log("on_restore_instance_state", "class_loader" to (savedInstanceState?.classLoader?.javaClass?.name ?: "classloader is null"))
                savedInstanceState?.classLoader = javaClass.classLoader
            }
        } catch (e: Throwable) {
            log("on_restore_instance_state_error", "trace" to e.stackTraceToString(), "did" to v.a(), "act_name" to localClassName)
            HLogger.tag("on_restore_instance_state_error").e(e)
            if (NCAppContext.getInstance().isDebug()) {
                throw e
            }
        }
        HLogger.tag(TAG).i{"$this onRestoreInstanceState2"}
    }

    override fun onPostResume() {
        super.onPostResume()
        isSafeCommitTransaction = true
        // Hierarchy review takes priority. A debug-enabled channel gets the non-review hierarchy,
        // and when neither applies nothing is shown.
        when {
            DebugPanelSharedPs.isHierarchyReview() -> HierarchyLayout.hierarchy(this, true)
            ChannelUtil.isDebugEnable(this) -> HierarchyLayout.hierarchy(this, false)
        }
        HLogger.tag(TAG).i{"$this onPostResume"}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HLogger.tag(TAG).i{"$this onConfigurationChanged"}
    }

    override fun onPause() {
        super.onPause()
        pageTrackManager.onPause()
        monitorView.onPause()
        HLogger.tag(TAG).i{"$this onPause"}
    }

    override fun onDestroy() {
        super.onDestroy()
        PageProxyFactory.unregister(this)
        unregisterLoginEvent()
        HLogger.tag(TAG).i{"$this onDestroy"}
    }

    /**
     * The toolbar and navigation bar must be looked up before setImmerse, which reads both fields.
     * The load is registered last.
     */
    override fun initViews() {
        setupToolbar()
        setupNavigationBar()
        setImmerse()
        registerLoad()
    }

    open fun setImmerse() {
        // Called for each bar even when it is null because the layout lacks it.
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, toolbar)
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, navigationBar)
    }

    open fun isDensityEnabled(): Boolean {
        return isSettingOpenScreenAdaptation()
    }

    /**
     * 子类可复写
     */
    open fun getNavigationBarTitle(): String = ""

    /**
     * Hook run from onCreateOptionsMenu before the default menu handling.
     */
    open fun initMenu() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        initMenu()
        return super.onCreateOptionsMenu(menu)
    }

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun enterEventName(): String = "page_enter"

    override fun stayEventName(): String = "page_stay"

    override fun showLoadingDialog(title: String) {
        loadingDialog?.show(this, title)
    }

    override fun showLoading() {
        // A blocking loading state shows the modal dialog. Otherwise the retry view is used, which
        // needs a registered load.
        if (loadingBlock) {
            showLoadingDialog("")
        } else {
            showRetryLoading("")
        }
    }

    override fun hideLoading() {
        if (loadingBlock) {
            hideLoadingDialog()
        }
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun showRetryLoading(msg: String) {
        load?.showLoading(msg)
    }

    override fun showRetryError(errorMsg: String) {
        // When offline, the caller's message is replaced by the fixed cannot-connect string and
        // the net-error state is shown. errorMsg is used only when the network is available.
        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = resources.getString(R.string.basebiz_components_cannot_connect_net)
            showRetryNetError(msg)
            return
        }
        load?.showErrorStatus(errorMsg)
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

    /**
     * Called by the load's retry action, because registerLoad passes this activity as its
     * OnReloadListener.
     */
    override fun onReload() {
        load(true)
    }

    override fun fetchData() {
        load(false)
    }

    override fun onLoadSuccess(result: PresenterResult<*>) {
        super<BaseParentView>.onLoadSuccess(result)
    }

    override fun onLoadFail(throwable: Throwable) {
        super<BaseParentView>.onLoadFail(throwable)
    }

    /**
     * Subclasses load data here. reload is true for a retry and false for fetchData, login and
     * logout.
     */
    open fun load(reload: Boolean) {

    }

    fun isSafeCommitTransaction() = isSafeCommitTransaction

    override fun handleTrackEvent(event: Event) {
        // Attaches the current and source page info to each event. Either may be null.
        event.addPageInfo(getPageInfo())
        event.addFromPageInfo(fromPageInfo)
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        // A PageInfo in the "key_from_page" intent extra wins. The argument is used only when that
        // extra is missing or is not a PageInfo.
        fromPageInfo = intent.getSerializableExtra("key_from_page") as? PageInfo ?: pageInfo
    }

    override fun getFromPageInfo(): PageInfo? = fromPageInfo
    override fun getPageInfo(): PageInfo? = curPageInfo
    /**
     * This handler does not chain: the next handler is ignored here, and getNextHandler always
     * returns null.
     */
    override fun setNextHandler(nextHandler: ITrackHandler) {

    }

    override fun getNextHandler(): ITrackHandler? = null


    fun setCurPageInfo(curPageInfo: PageInfo?) {
        this.curPageInfo = curPageInfo
    }

    fun getPageTrackManager(): PageTrackManager {
        return pageTrackManager
    }

    @Deprecated("未来统一替换成UI组件化里的导航栏组件后，该方法可删除")
    private fun setupToolbar() {
        this.toolbar = findViewById(R.id.toolbar)
        // Returns early when the layout has no toolbar, leaving the field null.
        val toolbar = this.toolbar ?: return
        setSupportActionBar(toolbar)
        toolbar.setToolbarTitle(getNavigationBarTitle())
        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        toolbar.setTitleTextBold()
    }

    private fun setupNavigationBar() {
        navigationBar = findViewById(R.id.commonui_navigation_bar)
        navigationBar?.setTitle(getNavigationBarTitle())
    }

    @Deprecated("use NavigationBar.class instead.", ReplaceWith("navigationBar"))
    fun getToolbar(): CommonToolbar? = toolbar

    fun getNavigationBar(): NavigationBar? = navigationBar

    private fun registerLoad() {
        // The load exists only if a subclass returns a view. this@BaseParentActivity supplies the
        // reload listener.
        obtainLoadTargetView()?.run {
            load = Load.load(this, this@BaseParentActivity)
        }
    }

    open fun obtainLoadTargetView(): View? {
        return null
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Resets the font scale to 1.0 on each call when it differs, e.g. a system scale of 1.3 is
        // updated to 1.0. When it is already 1.0, no update is made.
        if (res.configuration.fontScale != 1.0f) {
            val newConf = res.configuration
            // 文字大小不跟随系统变化
            newConf.fontScale = 1.0f
            res.updateConfiguration(newConf, res.displayMetrics)
        }
        return res
    }

    private fun isSettingOpenScreenAdaptation(): Boolean {
        val setting = HSettings.commonSetting()
        return setting.openScreenAdaptation
    }

    fun getLoadingDialog(): UHDIBlockLoading? = loadingDialog

    /**
     * Null or empty messages produce no toast.
     */
    override fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) HToast.show(msg)
    }

    override fun showToast(id: Int) {
        HToast.show(id)
    }

    fun getCurPageInfo(): PageInfo? = curPageInfo

    fun setLoadingDialog(loadingDialog: UHDIBlockLoading?) {
        this.loadingDialog = loadingDialog
    }

    fun setSafeCommitTransaction(isSafeCommitTransaction: Boolean) {
        this.isSafeCommitTransaction = isSafeCommitTransaction
    }

    fun setToolbar(toolbar: CommonToolbar?) {
        this.toolbar = toolbar
    }

    fun setNavigationBar(navigationBar: NavigationBar?) {
        this.navigationBar = navigationBar
    }

    /**
     * Both listeners are created during construction, so they exist before onCreate registers
     * them. Each callback only forwards to its hook and returns false.
     */
    private val loginEventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            onLogin()
            return false
        }
    }

    private val logoutEventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            onLogout()
            return false
        }
    }

    /**
     * Uses the same event keys and listener instances that unregisterLoginEvent removes in
     * onDestroy.
     */
    private fun registerLoginEvent() {
        HEventPool.addListener("parent_profile_changed_from_login", loginEventListener)
        HEventPool.addListener("logout_event", logoutEventListener)
    }

    private fun unregisterLoginEvent() {
        HEventPool.removeListener("parent_profile_changed_from_login", loginEventListener)
        HEventPool.removeListener("logout_event", logoutEventListener)
    }

    /**
     * By default both login and logout refetch through fetchData, which calls load(false).
     */
    open fun onLogin() {
        fetchData()
    }

    open fun onLogout() {
        fetchData()
    }
}
