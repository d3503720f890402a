/*
 * Base fragment that combines page tracking, reactions to login and logout events, loading
 * dialogs, toasts and load-retry status views. Visibility follows the view lifecycle.
 * onViewCreated registers the event listeners and reports the page visible, and onDestroyView
 * undoes both in the same order. initViews binds the toolbar and navigation bar from rootView,
 * then creates the load controller if a subclass supplies a target view. Tracking events are
 * tagged with this page's info and with the page it was opened from.
 */
package com.welsato.parent.module.basebiz.components.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.IPage
import com.welsato.common.track.IPageEventConfig
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageTrackManager
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.NetworkUtils
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.Load
import com.welsato.loadretry.listener.OnReloadListener
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.components.view.BaseParentView
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.loadingview.HLoadingView
import com.welsato.parent.module.commonui.navigationbar.NavigationBar
import com.welsato.parent.module.commonui.toast.HToast

abstract class BaseParentFragment : BaseFragment(), IPageEventConfig, IPage, OnReloadListener,
    BaseParentView {
    /**
     * Public and settable; getPageInfo returns it unchanged, so tracking sees null until a
     * subclass assigns it.
     */
    var curPageInfo: PageInfo? = null
    private var fromPageInfo: PageInfo? = null
    private var nextHandler: ITrackHandler? = null
    /**
     * Built with this fragment, so it reads the enter and stay event settings overridden below.
     */
    private val pageTrackManager: PageTrackManager =
        PageTrackManager(this)

    /**
     * Stays null when obtainLoadTargetView returns null, and then every showRetry method does
     * nothing.
     */
    private var load: ILoad? = null

    /**
     * Cleared after the first invisibleToVisible call, so only the first onViewCreated reports a
     * first-time visibility; later view recreations pass false.
     */
    private var isFirstTimeVisible: Boolean = true
    private var loadingRequest: AlertRequest? = null

    /**
     * Lives only between onViewCreated and onDestroyView, when registerLoginEvent and
     * unregisterLoginEvent add and remove it.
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

    @Deprecated("use NavigationBar.class instead.", replaceWith = ReplaceWith("navigationBar"))
    var toolbar: CommonToolbar ?= null
    var navigationBar: NavigationBar?= null

    var isViewCreated: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before registering listeners and reporting visibility, so subclass callbacks fired
        // from here already see the view as created.
        isViewCreated = true
        registerLoginEvent()
        invisibleToVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Errors while saving state are logged with the stack and class name, then swallowed in
        // release builds; debug builds rethrow them so they surface.
        try {
            super.onSaveInstanceState(outState)
        } catch (e: Throwable) {
            log(
                "fragment_save_instance_state_exception1",
                "stack" to e.stackTraceToString(),
                "fragment_name" to (javaClass.canonicalName ?: "null")
            )
            if (NCAppContext.getInstance().isDebug) {
                throw e
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Unregistering here pairs with the registration in onViewCreated, so a recreated view
        // never adds the same listener twice.
        unregisterLoginEvent()

        visibleToInvisible()
    }

    override fun initViews(view: View) {
        // Order matters: the title from getNavigationBarTitle is applied to both bars before the
        // load controller wraps its target view.
        setupToolbar()
        setupNavigationBar()
        registerLoad()
    }

    fun getLoad(): ILoad? = load

    private fun invisibleToVisible() {
        pageTrackManager.onPageVisible()
        onVisibilityChanged(true, isFirstTimeVisible)
        isFirstTimeVisible = false
    }

    private fun visibleToInvisible() {
        pageTrackManager.onPageInvisible()
        onVisibilityChanged(false, false)
    }

    override fun showLoadingDialog(title: String) {
        // Does nothing when detached. A BaseParentActivity host shows its own dialog; any other
        // host gets an HLoadingView shown here.
        activity?.let {
            if (it is BaseParentActivity) {
                it.showLoadingDialog(title)
            } else {
                doShowLoadingDialog(title)
            }
        }
    }

    override fun hideLoadingDialog() {
        activity?.let {
            if (it is BaseParentActivity) {
                it.hideLoadingDialog()
            } else {
                doHideLoadingDialog()
            }
        }
    }

    private fun doShowLoadingDialog(title: String) {
        activity?.let { activity ->
            if (!HLoadingView.isShowing(activity)) {
                HLoadingView.show(activity) {
                    theme = R.style.common_alert_dialog
                    customLayoutId = R.layout.basebiz_dialog_loading
                }
            }
        }
    }

    private fun doHideLoadingDialog() {
        activity?.let {
            HLoadingView.dismiss(it)
        }
    }

    override fun showToast(msg: String?) {
        // Null or empty messages are dropped silently instead of showing an empty toast.
        if (!msg.isNullOrEmpty()) {
            HToast.show(msg)
        }
    }

    override fun showToast(id: Int) {
        HToast.show(id)
    }

    override fun showRetryLoading(msg: String) {
        this.load?.showLoading(msg)
    }

    override fun showRetryError(errorMsg: String) {
        // When the network is unavailable, the net-error state is shown with a fixed string and
        // errorMsg is ignored.
        if (!NetworkUtils.isNetworkAvailable()) {
            showRetryNetError(resources.getString(R.string.basebiz_components_cannot_connect_net))
        } else {
            this.load?.showErrorStatus(errorMsg)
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

    override fun handleTrackEvent(event: Event) {
        // Tags every tracked event with this page's info and its source page, using the lookup
        // order in getFromPageInfo.
        event.addPageInfo(getPageInfo())
        event.addFromPageInfo(getFromPageInfo())
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        fromPageInfo = pageInfo
    }

    override fun getFromPageInfo(): PageInfo? {
        // Lookup order: a PageInfo under "key_from_page" in arguments wins. Next comes the field
        // set by setFromPageInfo. Only when that field is null is the host activity asked, if it
        // is an IPage.
        val fragment = arguments
        if (fragment != null) {
            // The safe cast gives null for a missing or non-PageInfo value, so the lookup falls
            // through to the later sources.
            val extraPageInfo = fragment.getSerializable("key_from_page") as? PageInfo
            if (extraPageInfo != null) return extraPageInfo
        }
        if (fromPageInfo == null && activity is IPage) {
            return (activity as IPage).getFromPageInfo()
        }
        return fromPageInfo
    }

    override fun getPageInfo(): PageInfo? {
        return curPageInfo
    }

    /**
     * Creates the load-state controller on the view returned by [obtainLoadTargetView]
     */
    private fun registerLoad() {
        // An early return leaves load null, which turns off all retry states.
        val loadTargetView = obtainLoadTargetView() ?: return
        load = Load.load(loadTargetView, this)
    }

    /***
     * Returns the view in which load states are shown; null disables them
     */
    open fun obtainLoadTargetView(): View? {
        return null
    }

    /**
     * Called when the page becomes visible or invisible
     */
    open fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
    }

    override fun onReload() {
    }

    /**
     * 未来统一替换成UI组件化里的导航栏组件后，该方法可删除
     */
    @Deprecated("未来统一替换成UI组件化里的导航栏组件后，该方法可删除")
    private fun setupToolbar() {
        // custom toolbar
        toolbar = rootView.findViewById(R.id.toolbar)
        toolbar?.let {
            (activity as AppCompatActivity).setSupportActionBar(it)
            it.setToolbarTitle(getNavigationBarTitle())
            it.setBackgroundColor(ContextCompat.getColor(it.context, android.R.color.white))
            it.setTitleTextBold()
        }
    }

    private fun setupNavigationBar() {
        // A layout without R.id.commonui_navigation_bar leaves navigationBar null, and setting the
        // title is skipped.
        navigationBar = rootView.findViewById(R.id.commonui_navigation_bar)
        navigationBar?.let {
            it.setTitle(getNavigationBarTitle())
        }
    }

    private fun registerLoginEvent() {
        HEventPool.addListener("parent_profile_changed_from_login", loginEventListener)
        HEventPool.addListener("logout_event", logoutEventListener)
    }

    private fun unregisterLoginEvent() {
        HEventPool.removeListener("parent_profile_changed_from_login", loginEventListener)
        HEventPool.removeListener("logout_event", logoutEventListener)
    }

    open fun onLogin() {
        // By default both login and logout simply reload through fetchData; subclasses override to
        // react differently.
        fetchData()
    }

    open fun onLogout() {
        fetchData()
    }

    override fun enterEventName(): String {
        return "page_enter"
    }

    override fun stayEventName(): String {
        return "page_stay"
    }

    /**
     * Both enter and stay events are marked for automatic sending, under the names "page_enter"
     * and "page_stay".
     */
    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    override fun isStayEventAutoSend(): Boolean {
        return true
    }

    /**
     * The empty default gives both bars a blank title unless a subclass overrides it.
     */
    open fun getNavigationBarTitle(): String {
        return ""
    }

    companion object

}
