/*
 * Base class for native components placed in a mini app page: it binds a component to a host
 * WebView, creates its view, tracks its lifecycle and sends events to the page and the JS core. A
 * subclass supplies createNativeView and updateNativeView. Callers go through createView,
 * updateView, dispatchAction and destroy, which wrap those hooks with property bookkeeping and the
 * ON_CREATE and ON_DESTROY lifecycle events. Page events and JS messages are addressed by
 * webViewId.
 */
package com.tt.miniapp.component.nativeview

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.WebViewManager
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.msg.JsMessage
import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.miniapphost.util.AppBrandLogger2
import com.tt.option.component.ComponentOptions
import org.json.JSONException

/**
 * 原生组件基类，整合生命周期和页面
 */
abstract class BaseNativeComponent(miniAppContext: MiniAppContext) : LifecycleOwner {

    val appContext: MiniAppContext = miniAppContext

    /**
     * 关联的WebView实例
     */
    protected var hostWebView: WebViewManager.HostWebView? = null
        private set

    /**
     * Built on first use, by either getLifecycle or createView.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * 当前组件的外观
     */
    var view: View? = null
        private set

    /**
     * 当前组件属性
     */
    private var currentProperties: ComponentProperties = ComponentProperties.EMPTY

    /**
     * 原生组件唯一id
     */
    var viewId: Int = -1

    /**
     * 宿主WebView的唯一id
     */
    var webViewId: Int = -1

    /**
     * 组件名
     */
    var componentName: String? = null

    /**
     * 绑定到宿主webView实例
     */
    fun attachWebView(hostWebView: WebViewManager.HostWebView) {
        // The first WebView attached stays; later attach calls are only logged and ignored.
        if (this.hostWebView == null) {
            this.hostWebView = hostWebView
        } else {
            AppBrandLogger2.w(
                "MiniAppSchemaParseHelper",
                "already attached to webView with id: ${this.hostWebView!!.webViewId}," + " can't reattach to webView with id: ${hostWebView.webViewId}"
            )
        }
    }

    /**
     * 在所在的页面
     */
    val page: AppbrandSinglePage?
        get() = hostWebView?.page

    /**
     * view创建完成后调用
     */
    protected open fun onViewReady() {

    }

    final override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry()
    }

    protected abstract fun createNativeView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View

    fun createView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View {
        currentProperties = properties
        // The view's Android id is set to viewId, so viewId must be assigned before createView is
        // called.
        view = createNativeView(context, container, properties, options).apply { id = viewId }
        // ON_CREATE fires only after the view exists, and onViewReady runs after that event.
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        onViewReady()

        return view!!

    }

    protected fun lifecycleRegistry(): LifecycleRegistry {
        return lifecycleRegistry
    }

    /**
     * 更新属性
     */
    protected abstract fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?)

    fun updateView(updateProperties: ComponentProperties, options: ComponentOptions?) {
        // The subclass sees only the changed properties; they are merged into currentProperties
        // afterwards.
        updateNativeView(updateProperties, options)
        currentProperties.update(updateProperties)
    }

    /**
     * 处理方法调用
     *
     * @param action 方法名
     * @param params 参数
     * @return 是否处理完成
     */
    protected open fun onAction(action: String, params: ComponentProperties, options: ComponentOptions?): Boolean {
        return false
    }

    /**
     * Returns false when no subclass handles the action, as the default onAction does.
     */
    fun dispatchAction(action: String, params: ComponentProperties, options: ComponentOptions?): Boolean {
        return onAction(action, params, options)
    }

    protected open fun onDestroyNative(options: ComponentOptions?) {

    }

    fun destroy(options: ComponentOptions?) {
        // Subclass teardown runs before observers receive ON_DESTROY.
        this.onDestroyNative(options)
        lifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    open fun publishEvent(event: String, args: String) {
        appContext.getService(WebViewManager::class.java).publish(webViewId, event, args)
    }

    open fun sendToJsCore(event: String, args: String) {
        // Does nothing when the JS runtime has no bridge.
        appContext.getService(JsRuntimeManager::class.java).jsBridge?.sendMsgToJsCore(event, args, webViewId)
    }

    fun sendArrayBufferToJsCore(event: String, data: JsMessage, callback: JsBridge.ArrayBufferCallback) {
        // Unlike sendToJsCore, this call passes no webViewId.
        appContext.getService(JsRuntimeManager::class.java).jsBridge?.sendArrayBufferDataToJsCore(
            event, data, callback
        )
    }

    @Throws(JSONException::class)
    open fun checkValid(): Boolean {
        // A component counts as invalid unless a subclass overrides this.
        return false
    }
}
