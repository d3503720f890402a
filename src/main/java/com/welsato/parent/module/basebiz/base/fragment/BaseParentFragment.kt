/*
 * Base fragment that ties a page's view lifecycle to page tracking, login and logout event
 * subscriptions, a load/retry status layer, and loading dialogs and toasts. onViewCreated
 * subscribes to two HEventPool events and reports the page as entered to PageTracker, and
 * onDestroyView undoes both in the same order. initViews sets up the toolbar and wraps the view
 * from obtainLoadTargetView in LoadManager, and that load object drives every showRetry* method.
 * Tracking events are stamped with curPageInfo and a from-page info resolved from the arguments, a
 * stored field or the host activity. Each overridable step first calls PatchProxy.proxy and
 * returns early, or returns the proxy's result, when it reports isSupported.
 */
package com.welsato.parent.module.basebiz.base.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.ExtendedTrackHandler
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageTrackable
import com.welsato.common.track.PageTracker
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.NetworkUtils
import com.welsato.loadretry.listener.ReloadListener
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.LoadManager
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.presenter.LoadResult
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast

/**
 * Subclasses customise behaviour through obtainLoadTargetView, getToolbarTitle,
 * onVisibilityChanged, onLogin and onLogout, and set curPageInfo for tracking.
 */
abstract class BaseParentFragment : BaseFragment(), ExtendedTrackHandler,
        PageTrackable, ReloadListener, BaseParentView {
    /**
     * Next link in the tracking handler chain; it is written only by setNextHandler and read back
     * unchanged by getNextHandler.
     */
    private var nextHandler: ITrackHandler? = null
    /**
     * Fallback from-page info, consulted by getFromPageInfo only when the arguments carry none.
     */
    private var fromPageInfo: PageInfo? = null

    /**
     * Returned as-is by getPageInfo and added to every handled track event, so it stays null
     * unless a subclass assigns it.
     */
    var curPageInfo: PageInfo? = null

    var toolbar: CommonToolbar? = null
    /**
     * Assigned only by registerLoad, and only when obtainLoadTargetView returns a view; while
     * null, every showRetry* call is a no-op because of the safe calls.
     */
    var load: ILoad? = null
        private set

    /**
     * Delegates explicitly to the BaseParentView default implementation rather than to the
     * BaseFragment chain.
     */
    override fun hideLoading() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11136).isSupported) {
            return
        }
        super<BaseParentView>.hideLoading()
    }

    override fun onLoadFail(e: Throwable) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 11151).isSupported) {
            return
        }
        super<BaseParentView>.onLoadFail(e)
    }

    override fun onLoadSuccess(result: LoadResult<*>) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 11161).isSupported) {
            return
        }
        super<BaseParentView>.onLoadSuccess(result)
    }

    /**
     * Routes the generic loading state into the retry layer, using the default message that
     * showRetryLoading declares.
     */
    override fun showLoading() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11139).isSupported) {
            return
        }
        showRetryLoading()
    }

    /**
     * Receives onEnter and onExit from the visibility transitions, which fire from onViewCreated
     * and onDestroyView.
     */
    private val pageTrackManager: PageTracker = PageTracker(this)

    /**
     * Persists across view recreation on the same instance, so only the first onViewCreated
     * reports a first-time visibility.
     */
    private var isFirstTimeVisible = true
    var isViewCreated = false

    /**
     * Runs onLogin on each event and returns false, unless the proxy supplies a result of its own.
     */
    private val loginEventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 11133).takeIf {
                it.isSupported
            }?.let {
                return it.result as Boolean
            }
            onLogin()
            return false
        }
    }

    private val logoutEventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 11134).takeIf {
                it.isSupported
            }?.let {
                return it.result as Boolean
            }
            onLogout()
            return false
        }
    }

    /**
     * super runs first so the base view setup is finished before the event subscriptions and the
     * enter tracking start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false,
                        11156).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        registerLoginEvent()

        // The view now exists, so the page is treated as visible.
        invisibleToVisible()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11165).isSupported) {
            return
        }
        super.onDestroyView()
        isViewCreated = false
        unregisterLoginEvent()

        // The view is gone, so the page is treated as no longer visible.
        visibleToInvisible()
    }

    override fun onReload() {

    }

    /**
     * The toolbar is set up before the load layer, and both look up their views only after the
     * root view exists.
     */
    override fun initViews(rootView: View) {
        if (PatchProxy.proxy(arrayOf(rootView), this, changeQuickRedirect, false, 11157).isSupported) {
            return
        }
        setupToolbar()
        registerLoad()
    }

    /**
     * Example: the first onViewCreated calls onVisibilityChanged(true, true), while a later
     * recreated view calls onVisibilityChanged(true, false).
     */
    private fun invisibleToVisible() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11135).isSupported) {
            return
        }
        pageTrackManager.onEnter()
        onVisibilityChanged(true, isFirstTimeVisible)

        isFirstTimeVisible = false
    }

    /**
     * The second argument is always false when the page is hidden.
     */
    private fun visibleToInvisible() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11150).isSupported) {
            return
        }
        pageTrackManager.onExit()
        onVisibilityChanged(false, false)
    }

    /**
     * No-op hook that subclasses override to react when the page is shown or hidden.
     */
    open fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {

    }

    /**
     * With no attached activity nothing is shown; a BaseParentActivity shows its own dialog, and
     * any other activity falls back to a dialog owned by this fragment.
     */
    override fun showLoadingDialog(title: String) {
        if (PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false,
                        11143).isSupported) {
            return
        }
        activity?.let {
            if (it is BaseParentActivity) {
                it.showLoadingDialog(title)
            } else {
                doShowLoadingDialog(title)
            }
        }
    }

    override fun hideLoadingDialog() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false,
                        11154).isSupported) {
            return
        }
        activity?.let {
            if (it is BaseParentActivity) {
                it.hideLoadingDialog()
            } else {
                doHideLoadingDialog()
            }
        }
    }

    /**
     * Dialog owned by this fragment, used only when the host activity is not a BaseParentActivity.
     */
    private var loadingRequest: AlertRequest? = null

    /**
     * Returns if the dialog is already showing, and builds a new HAlert with the loading layout
     * only when no request is held.
     */
    private fun doShowLoadingDialog(title: String) {
        if (PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false,
                        11144).isSupported) {
            return
        }
        if (loadingRequest?.isShowing == true) {
            return
        }
        if (loadingRequest == null) {
            val request = activity?.let {
                HAlert.show(it) {
                    theme = R.style.common_alert_dialog
                    customLayoutId = R.layout.basebiz_dialog_loading
                }
            }

            loadingRequest = request

        }


    }

    /**
     * Clearing the reference lets the next doShowLoadingDialog build a fresh dialog.
     */
    private fun doHideLoadingDialog() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false,
                        11160).isSupported) {
            return
        }
        loadingRequest?.dismiss()
        loadingRequest = null

    }

    /**
     * Null or empty messages are dropped, so no blank toast is shown.
     */
    override fun showToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 11163).isSupported) {
            return
        }
        if (!msg.isNullOrEmpty()) {
            HToast.show(msg!!)
        }
    }

    override fun showToast(id: Int) {
        if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 11140).isSupported) {
            return
        }
        HToast.show(id)
    }

    override fun showRetryLoading(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 11148).isSupported) {
            return
        }
        load?.showLoading(msg)
    }

    /**
     * When the network is down, the caller's errorMsg is replaced by the fixed cannot-connect
     * string and shown as a network error status instead.
     */
    override fun showRetryError(errorMsg: String) {
        if (PatchProxy.proxy(arrayOf(errorMsg), this, changeQuickRedirect, false, 11159).isSupported) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            showRetryNetError(resources.getString(R.string.basebiz_cannot_connect_net))
        } else {
            load?.showErrorStatus(errorMsg)
        }

    }

    override fun showRetryNetError(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 11152).isSupported) {
            return
        }
        load?.showNetErrorStatus(msg)
    }

    override fun showRetryEmpty(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 11137).isSupported) {
            return
        }
        load?.showEmptyStatus(msg)
    }

    override fun showRetryContent() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11146).isSupported) {
            return
        }
        load?.showContent()
    }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 11141).isSupported) {
            return
        }
        // Stamps the event with both the current page and the from-page info before it goes on
        // through the chain.
        event.addPageInfo(getPageInfo())
        event.addFromPageInfo(getFromPageInfo())
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        if (PatchProxy.proxy(arrayOf(nextHandler), this, changeQuickRedirect, false, 11155).isSupported) {
            return
        }
        this.nextHandler = nextHandler
    }

    override fun setFromPageInfo(fromPageInfo: PageInfo?) {
        this.fromPageInfo = fromPageInfo
    }

    override fun getFromPageInfo(): PageInfo? {
        (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11162)).let {
            if (it.isSupported) {
                return it.result as PageInfo?
            }
        }
        // Page info passed in the arguments wins, then the host activity's one.
        arguments?.run {
            // The safe cast yields null when the key is missing or holds another type, so lookup
            // falls through to the stored field or the activity.
            getSerializable("key_from_page") as? PageInfo
        }?.apply {
            return this
        }
        // A value stored through setFromPageInfo skips the activity lookup; the activity is asked
        // only when that field is null.
        if (fromPageInfo == null && activity is PageTrackable) {
            val pageTrackable = activity as? PageTrackable
            pageTrackable?.let {
                return it.getFromPageInfo()
            }
        }
        return fromPageInfo
    }

    /**
     * Whether to send page enter event automatically.
     */
    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    /**
     * Whether to send page stay event automatically.
     */
    override fun isStayEventAutoSend(): Boolean {
        return true
    }

    /**
     * Event names used by the automatic enter and stay events.
     */
    override fun enterEventName(): String = "page_enter"

    override fun stayEventName(): String = "page_stay"


    override fun getPageInfo(): PageInfo? {
        return curPageInfo
    }

    /**
     * Returning null, the default, leaves load unset, and the retry status methods then do
     * nothing.
     */
    open fun obtainLoadTargetView(): View? {
        return null
    }

    open fun getToolbarTitle(): String {
        return ""
    }


    private fun registerLoad() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false,
                        11158).isSupported) {
            return
        }
        obtainLoadTargetView()?.let {
            load = LoadManager.load(it, this)
        }
    }

    private fun setupToolbar() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11142).isSupported) {
            return
        }
        // rootView comes from BaseFragment; if the layout has no R.id.toolbar, toolbar stays null
        // and the apply block is skipped.
        toolbar = rootView.findViewById(R.id.toolbar)
        toolbar?.apply {
            (activity as AppCompatActivity).setSupportActionBar(this)
            setToolbarTitle(getToolbarTitle())
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            setTitleTextBold()
        }
    }

    private fun registerLoginEvent() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false,
                        11164).isSupported) {
            return
        }
        // These keys must match the ones in unregisterLoginEvent, or the listeners stay registered
        // after the view is destroyed.
        HEventPool.addListener("parent_profile_changed_from_login", loginEventListener)
        HEventPool.addListener("logout_event", logoutEventListener)
    }

    private fun unregisterLoginEvent() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false,
                        11147).isSupported) {
            return
        }
        HEventPool.removeListener("parent_profile_changed_from_login", loginEventListener)
        HEventPool.removeListener("logout_event", logoutEventListener)
    }

    /**
     * By default a login reloads the page data through fetchData.
     */
    open fun onLogin() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11138).isSupported) {
            return
        }
        fetchData()
    }

    open fun onLogout() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11145).isSupported) {
            return
        }
        fetchData()
    }

    companion object {
        /**
         * Shared static passed to every PatchProxy.proxy call in this class.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
