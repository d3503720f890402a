/*
 * Flutter fragment that joins the common tracking system: it gives each instance an id, keeps its
 * own page stack for page and source-page info, and reports visibility to CommonAbility. onCreate
 * stores a generated id in the arguments and registers the fragment in the module's page stack.
 * onViewCreated reads that id back into uniqueId, and onDestroy unregisters the fragment. onResume
 * and onPause drive the visibility reports, while setUserVisibleHint drives onShow and onHide.
 * Most methods first consult PatchProxy.proxy with changeQuickRedirect and return early when it
 * reports isSupported.
 */
package com.welsato.parent.module.flutter.core

import android.os.Bundle
import android.view.View
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterFragment
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterViewBuilder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ExtendedTrackHandler
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack
import com.welsato.common.track.PageStack2
import com.welsato.common.track.PageTrackable
import com.welsato.parent.module.flutter.commonability.CommonAbility
import com.welsato.parent.module.flutter.core.PageStack as FlutterPageStack
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry

/**
 * Flutter fragment that takes part in the common track system
 */
internal class TrackableFlutterFragment : DynamicFlutterFragment(), ExtendedTrackHandler, FlutterPage {
    companion object {
        /**
         * Read by the PatchProxy.proxy calls in this class; null until assigned.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stored and returned as-is by the handler accessors.
     */
    private var nextHandler: ITrackHandler? = null

    /**
     * Stays empty until onViewCreated copies in the id generated in onCreate; only this class can
     * set it.
     */
    override var uniqueId: String = ""
        private set

    /**
     * Created per fragment, so each instance has its own page stack, separate from the module-wide
     * FlutterPageStack.
     */
    private val pageProxy: PageStack = PageStack2.createPageStackAccessor()

    override val pageStack: PageStack
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18478)
            if(proxyResult.isSupported){
                return proxyResult.result as PageStack;
            }
            return pageProxy
        }

    override val route: String?
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18467)
            if(proxyResult.isSupported){
                return proxyResult.result as String?;
            }
            // Prefers mRoute and falls back to the "route" argument; null when neither exists,
            // which keeps getPageInfo from entering a page.
            return mRoute ?: arguments?.getString("route")
        }

    private var firstTimeVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 18475).isSupported){
            return;
        }
        super.onViewCreated(view, savedInstanceState)
        // Reads the nested map written in onCreate, arguments["params"]["params"]["uniqueId"]; a
        // missing level or a wrong type leaves the id empty.
        val params = arguments?.getSerializable("params") as? HashMap<String, Any>
        uniqueId = (params?.get("params") as? HashMap<String, Any>)?.get("uniqueId") as? String ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if(PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 18470).isSupported){
            return;
        }
        // Rewrites the "params" argument before super.onCreate, so any read of the arguments there
        // already sees the wrapped form.
        arguments?.apply {
            val newParams = HashMap<String, Any>(2)
            val oriParams = getSerializable("params")
            val args = HashMap<String, Any>()
            // A non-map original value is dropped; only map entries are copied.
            if (oriParams is Map<*, *>) {
                args.putAll(oriParams as Map<String, Any>)
            }
            // Millisecond time string plus the route argument: 123 and "/home" give "123/home",
            // and a missing route appends "null".
            val instanceId =
                System.currentTimeMillis().toString() + get("route")
            args["uniqueId"] = instanceId
            // Gives {"params": {original entries, "uniqueId": id}}, the shape that onViewCreated
            // unwraps.
            newParams["params"] = args
            putSerializable("params", newParams)
        }
        super.onCreate(savedInstanceState)
        // Pushed after super.onCreate while uniqueId is still empty; removed again in onDestroy.
        FlutterPageStack.pushPage(this)
    }

    override fun onRegisterPlugins(flutterEngine: FlutterEngine, pluginRegistry: PluginRegistry) {
        if(PatchProxy.proxy(arrayOf(flutterEngine, pluginRegistry), this, changeQuickRedirect, false, 18477).isSupported){
            return;
        }
        // Binds this module's channels to the engine when the container asks for plugins.
        FlutterChannelBinder.attach(flutterEngine, pluginRegistry)
    }

    override fun onDestroy() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18486).isSupported){
            return;
        }
        super.onDestroy()
        FlutterPageStack.removePage(this)
    }

    override fun onResume() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18479).isSupported){
            return;
        }
        super.onResume()
        // Each resume reports visible, and only the first resume carries the first-time flag,
        // because dispatchVisibleChanged clears it.
        dispatchVisibleChanged()
    }

    override fun onPause() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18487).isSupported){
            return;
        }
        super.onPause()
        // Each pause reports hidden and is never marked first-time.
        dispatchHidden()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if(PatchProxy.proxy(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 18488).isSupported){
            return;
        }
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility hint changes go to onShow or onHide rather than to onVisibilityChanged.
        if (isVisibleToUser) {
            onShow()
        } else {
            onHide()
        }
    }

    override fun isShowing(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18480)
        if(proxyResult.isSupported){
            return proxyResult.result as Boolean;
        }
        // The showing state follows only the user-visible hint, not whether the fragment is
        // resumed.
        return userVisibleHint
    }

    override fun createFlutterViewBuilder(): DynamicFlutterViewBuilder {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18471)
        if(proxyResult.isSupported){
            return proxyResult.result as DynamicFlutterViewBuilder;
        }
        // Flutter content is rendered in texture mode.
        return DynamicFlutterViewBuilder(context).setRenderMode(FlutterView.RenderMode.texture)
    }

    /**
     * With no event names and auto-send off, this fragment emits no automatic enter or stay
     * events.
     */
    override fun enterEventName(): String? = null

    override fun stayEventName(): String? = null

    override fun isEnterEventAutoSend(): Boolean = false

    override fun isStayEventAutoSend(): Boolean = false

    private fun dispatchVisibleChanged() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18468).isSupported){
            return;
        }
        onVisibilityChanged(true, firstTimeVisible)
        firstTimeVisible = false
    }

    private fun dispatchHidden() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18483).isSupported){
            return;
        }
        onVisibilityChanged(false, false)
    }

    fun onVisibilityChanged(
        visible: Boolean,
        isFirstTimeVisible: Boolean
    ) {
        if(PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte(), (if (isFirstTimeVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 18489).isSupported){
            return;
        }
        HLogger.tag("module-flutter")
            .i("$this onVisibilityChanged, visible is $visible, isFirstTimeVisible is $isFirstTimeVisible")
        // Lifecycle state goes to CommonAbility keyed by uniqueId, the same id placed in the
        // Flutter params.
        CommonAbility.updateLifecycle(uniqueId, visible)
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        if(PatchProxy.proxy(arrayOf(nextHandler), this, changeQuickRedirect, false, 18472).isSupported){
            return;
        }
        this.nextHandler = nextHandler
    }

    override fun handleTrackEvent(event: Event) {
        if(PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 18474).isSupported){
            return;
        }
        // getPageInfo may enter this page into its stack as a side effect, so the event carries
        // page info once a route is known.
        event.addPageInfo(pageInfo)
        event.addFromPageInfo(fromPageInfo)
    }

    override fun getPageInfo(): PageInfo? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18473)
        if(proxyResult.isSupported){
            return proxyResult.result as PageInfo?;
        }
        // On first access, an empty stack gets one entry under uniqueId, named from route. Until a
        // route is known the stack stays empty and there is no page info.
        val route = route
        if (pageStack.getPageCount() == 0 && route != null) {
            pageStack.enterPage(uniqueId, PageInfo.create(RouteRegistry.toRouteName(route)), "")
        }
        return pageStack.getTopPageInfo()
    }

    override fun getFromPageInfo(): PageInfo? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18481)
        if(proxyResult.isSupported){
            return proxyResult.result as PageInfo?;
        }
        // Lookup order is this stack, then the "key_from_page" argument, then the hosting activity
        // if it is PageTrackable; a found value is passed to setFromPageInfo, and otherwise the
        // result is null.
        return pageStack.getTopFromPageInfo() ?: run {
            var fromPageInfo = arguments?.getSerializable("key_from_page") as? PageInfo
            if (fromPageInfo == null && activity is PageTrackable) {
                fromPageInfo = (activity as PageTrackable).fromPageInfo
            }
            if (fromPageInfo != null) {
                setFromPageInfo(fromPageInfo)
            }
            fromPageInfo
        }
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        if(PatchProxy.proxy(arrayOf(pageInfo), this, changeQuickRedirect, false, 18476).isSupported){
            return;
        }
        // Stored as the stack's default source page.
        pageStack.setDefaultFromPageInfo(pageInfo)
    }

    override fun updateLogParams(params: Map<String, Any?>, extras: Map<String, Any?>) {
        if(PatchProxy.proxy(arrayOf(params, extras), this, changeQuickRedirect, false, 18484).isSupported){
            return;
        }
        // Writes into the current info from getPageInfo; nothing happens when that is null.
        updatePageLogParams(params, extras)
    }

    override fun closePage() {

    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18485)
        if(proxyResult.isSupported){
            return proxyResult.result as String;
        }
        // Appears in the visibility log line.
        return "HFlutterFragment(id: $uniqueId, route: $route)"
    }

    override fun onDestroyView() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18490).isSupported){
            return;
        }
        super.onDestroyView()
    }

    override fun showScreenShotWhenHide(): Boolean = true
}
