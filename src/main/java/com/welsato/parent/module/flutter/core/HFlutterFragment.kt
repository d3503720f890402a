/*
 * Hosts a Flutter page in a fragment and also acts as a page-tracking node. onCreate wraps the
 * caller's "params" argument inside a new map and adds a generated uniqueId, which onViewCreated
 * reads back into a field. That id keys visibility updates, sent to CommonAbility on every resume
 * and pause, and it also keys the page entered on this fragment's own page stack. Tracking events
 * get page and from-page info from that stack. The fragment is registered with PageProxyFactory
 * from onCreate until onDestroy.
 */
package com.welsato.parent.module.flutter.core

import android.os.Bundle
import android.view.View
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterFragment
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterViewBuilder
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.IPageEventConfig
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageInfoProvider
import com.welsato.common.track.PageProxyFactory
import com.welsato.common.track.PageStack
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.flutter.commonability.CommonAbility
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry

class HFlutterFragment: DynamicFlutterFragment(),
        IPageEventConfig, FlutterPageHost {
    /**
     * The next handler in the tracking chain, stored by setNextHandler and returned by
     * getNextHandler; no code in this class calls it.
     */
    private var nextHandler: ITrackHandler? = null
    private var uniqueId: String = ""
    private var isFirstTimeVisible = true
    /**
     * Each fragment instance gets its own page stack accessor, which getPageInfo and
     * getFromPageInfo read and fill.
     */
    private val pageProxyImpl = PageStack2.createPageStackAccessor()

    override fun stayEventName(): String? {
        return null
    }

    override fun enterEventName(): String? {
        return null
    }

    override fun isEnterEventAutoSend(): Boolean {
        return false
    }

    override fun isStayEventAutoSend(): Boolean {
        return false
    }

    override fun finishSelf() {
    }

    override fun getPageProxy(): PageStack {
        return pageProxyImpl
    }

    override fun getRootId(): String? {
        return uniqueId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the nested structure written in onCreate: the "params" argument is a map whose own
        // "params" entry holds uniqueId, so this depends on onCreate having rewritten the
        // arguments first.
        val data = arguments?.getSerializable("params") as? HashMap<*, *>
        val params = data?.get("params") as HashMap<*, *>?

        uniqueId = params?.get("uniqueId") as? String ?:  ""
    }


    /**
     * If there are no arguments, nothing is rewritten and uniqueId keeps its initial value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            val params = HashMap<String, Any>(2)
            val data = it.getSerializable("params")
            val paramsData = HashMap<String, Any>()
            if (data != null && data is Map<*, *>) {
                paramsData.putAll(data as Map<String, Any>)
            }
            // The id is the current time in milliseconds followed by the route argument, e.g. time
            // 12345 with route "home" gives "12345home".
            paramsData["uniqueId"] = System.currentTimeMillis().toString() + it["route"]
            params["params"] = paramsData

            // The rewrite happens before super.onCreate, so the arguments are already in the
            // wrapped form when the base class runs.
            it.putSerializable("params", params)
        }

        super.onCreate(savedInstanceState)

        // Paired with the unregister call in onDestroy.
        PageProxyFactory.register(this)
    }

    override fun onRegisterPlugins(flutterEngine: FlutterEngine, pluginRegistry: PluginRegistry) {
        FlutterChannelBinder.attach(flutterEngine, pluginRegistry)
    }

    override fun onDestroy() {
        super.onDestroy()

        PageProxyFactory.unregister(this)
    }

    override fun getRouteName(): String? {
        return mRoute ?: arguments?.getString("route")
    }

    override fun onResume() {
        super.onResume()

        invisibleToVisible()
    }

    override fun onPause() {
        super.onPause()

        visibleToInvisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            onShow()
        } else {
            onHide()
        }
    }

    /**
     * [Fragment.getUserVisibleHint] 是 deprecated，
     * 这里继续使用
     */
    override fun isShowing(): Boolean {
        return userVisibleHint
    }

    override fun createFlutterViewBuilder(): DynamicFlutterViewBuilder {
        return DynamicFlutterViewBuilder(context).setRenderMode(FlutterView.RenderMode.texture)
    }

    /**
     * Only the first resume reports isFirstTimeVisible as true; clearing the flag makes every
     * later resume report false.
     */
    private fun invisibleToVisible() {
        onVisibilityChanged(true, isFirstTimeVisible)
        isFirstTimeVisible = false
    }

    private fun visibleToInvisible() {
        onVisibilityChanged(false, false)
    }

    /**
     * Reports each visibility change to CommonAbility under uniqueId.
     */
    open fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
        HLogger.tag("module-flutter").i("$this onVisibilityChanged, visible is $visible, isFirstTimeVisible is $isFirstTimeVisible")
        CommonAbility.updateLifecycle(uniqueId, visible)
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    override fun handleTrackEvent(event: Event) {
        // Getting pageInfo may enter the page on the stack as a side effect, so the first event
        // also creates the stack entry.
        event.addPageInfo(pageInfo)
        event.addFromPageInfo(fromPageInfo)
    }

    override fun getPageInfo(): PageInfo? {
        // An empty page stack means the page is not yet entered, so it is entered once with uniqueId and
        // the page name for the route name, once a route name is known.
        val route = routeName
        if (pageProxy.getPageCount() == 0 && route != null) {
            pageProxy.enterPage(
                    uniqueId,
                    PageInfo.create(RouteRegistry.toRouteName(route)),
                    "")
        }

        return pageProxy.getTopPageInfo()
    }

    override fun getFromPageInfo(): PageInfo? {
        // Lookup order is the stack's top from-page info, then the "key_from_page" argument, then
        // the hosting activity if it is a PageInfoProvider. A value found by a fallback is stored
        // as the stack's default from-page info.
        var pageInfo = pageProxy.getTopFromPageInfo()

        if (pageInfo == null) {
            pageInfo = arguments?.getSerializable("key_from_page") as? PageInfo

            val activity = activity
            if (pageInfo == null && activity is PageInfoProvider) {
                pageInfo = activity.fromPageInfo
            }

            pageInfo?.let {
                setFromPageInfo(it)
            }
        }
        return pageInfo
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        pageProxy.setDefaultFromPageInfo(pageInfo)
    }

    override fun updatePageInfo(params: Map<String, Any>, extras: Map<String, Any>) {
        // Both maps are passed unchanged to updatePageLogParams.
        updatePageLogParams(params, extras)
    }

    override fun toString(): String {
        return "HFlutterFragment(id: $uniqueId, route: $routeName)"
    }

    fun setResult(bundle: Map<String, String>) {
    }

    override fun showScreenShotWhenHide(): Boolean {
        return true
    }
}
