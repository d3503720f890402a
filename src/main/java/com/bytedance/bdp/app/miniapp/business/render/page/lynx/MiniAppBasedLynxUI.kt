/*
 * Base class for Lynx UI elements inside a mini app page that ties each element to the current
 * page's lifecycle and forwards events to the JS core. Call onViewCreated first: it looks up the
 * top view's current page, stores that page's Lifecycle and registers this object, so the pause
 * and resume hooks can fire. destroy later unregisters it and releases the hybrid component keyed
 * by componentId. Each send method fetches the JS bridge on every call and drops the message when
 * no bridge exists.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.component.hybridview.HybridComponentService
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.msg.JsMessage
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.webbridge.V8PortIdGenerator

open class MiniAppBasedLynxUI<T : View> constructor(
    val appContext: BdpAppContext,
    context: LynxContext,
    val renderViewId: Int
) : LynxUI<T>(context), LifecycleObserver {

    /**
     * Drawn once per instance at construction; destroy passes the same id to
     * HybridComponentService.
     */
    val componentId = V8PortIdGenerator.generateId()

    /**
     * Stays null when no top view or current page exists, and then the lifecycle hooks never fire.
     */
    private var pageLifecycle: Lifecycle? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPagePause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onPageResume() {

    }

    open fun onKeyboardShow() {}

    open fun onKeyboardHide() {

    }

    /**
     * Subclasses override this to claim the back press; the base returns false.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    fun onViewCreated() {
        val windowRoot = appContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView
        pageLifecycle = windowRoot?.currentPage?.lifecycle
        pageLifecycle?.addObserver(this)
    }

    fun publishEventToJsc(event: String, args: String) {
        val jsBridge = appContext.getService(JsRuntimeManager::class.java).jsBridge
        jsBridge?.sendMsgToJsCore(event, args)
    }

    fun publishEventToJscWithPageId(event: String, args: String) {
        val jsBridge = appContext.getService(JsRuntimeManager::class.java).jsBridge
        // Like publishEventToJsc, but also passes renderViewId so the message is tied to this
        // element's render view.
        jsBridge?.sendMsgToJsCore(event, args, renderViewId)
    }

    fun sendArrayBufferDataToJsCore(event: String, data: JsMessage, callback: JsBridge.ArrayBufferCallback) {
        val jsBridge = appContext.getService(JsRuntimeManager::class.java).jsBridge
        jsBridge?.sendArrayBufferDataToJsCore(event, data, callback)
    }

    override fun destroy() {
        appContext.getService(HybridComponentService::class.java).destroyComponent(componentId)
        pageLifecycle?.removeObserver(this)
    }
}
