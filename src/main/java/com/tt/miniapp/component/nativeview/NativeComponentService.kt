package com.tt.miniapp.component.nativeview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.api.VideoPosition
import com.tt.miniapp.view.webcore.WebCoreContainer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The native components (video and live players, HTML web views, inputs) that the script lays over
 * its pages. Each page's render (its web view, made by the render loader) registers the container
 * that its components are laid in, under its webViewId; a component gets an id of its own (its
 * viewId), which the script names in its later calls. Views are touched on the main thread only.
 */
class NativeComponentService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    private val renders = ConcurrentHashMap<Int, WebCoreContainer>()
    private val components = ConcurrentHashMap<Int, BaseNativeComponent>()
    /** Where the script placed each component; none for the whole render. */
    private val positions = ConcurrentHashMap<Int, VideoPosition>()
    private val nextId = AtomicInteger(1)

    /** A render's container is ready: components for webViewId are laid in it. */
    fun registerRender(webViewId: Int, container: WebCoreContainer) {
        renders[webViewId] = container
    }

    fun getRender(webViewId: Int): WebCoreContainer? = renders[webViewId]

    fun getComponent(componentId: Int): BaseNativeComponent? = components[componentId]

    fun getComponentsByName(webViewId: Int, name: String): List<BaseNativeComponent> =
        components.values.filter { it.webViewId == webViewId && it.componentName == name }

    /**
     * Makes the component's view with the script's properties and lays it in the container of
     * render webViewId, at the position (the whole render without one); its new id, or null
     * without that render.
     */
    fun addComponent(
        webViewId: Int, component: BaseNativeComponent, position: VideoPosition?,
        properties: ComponentProperties = ComponentProperties.EMPTY
    ): Int? {
        val render = renders[webViewId] ?: return null
        component.viewId = nextId.getAndIncrement()
        component.webViewId = webViewId
        components[component.viewId] = component
        position?.let { positions[component.viewId] = it }
        val view = component.createView(render.context, render, properties, null)
        if (view.parent == null) render.addView(view, layoutParams(render, position))
        return component.viewId
    }

    /** Moves the component to the given place on its render. */
    fun updatePosition(component: BaseNativeComponent, position: VideoPosition) {
        positions[component.viewId] = position
        component.view?.let { it.layoutParams = layoutParams(it, position) }
    }

    /** Spreads the component over its whole render, or puts it back in its place. */
    fun setFullScreen(component: BaseNativeComponent, fullScreen: Boolean) {
        component.view?.let { it.layoutParams = layoutParams(it, if (fullScreen) null else positions[component.viewId]) }
    }

    /** Takes the component off its render and releases it; false when there is none with this id. */
    fun removeComponent(componentId: Int): Boolean {
        val component = components.remove(componentId) ?: return false
        positions.remove(componentId)
        component.view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        component.destroy(null)
        return true
    }

    /** The script's place, in dp from the render's top left, in pixels; the whole render without one. */
    private fun layoutParams(view: View, position: VideoPosition?): FrameLayout.LayoutParams {
        if (position == null) {
            return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        val density = view.resources.displayMetrics.density
        return FrameLayout.LayoutParams((position.width * density).toInt(), (position.height * density).toInt()).apply {
            leftMargin = (position.left * density).toInt()
            topMargin = (position.top * density).toInt()
        }
    }
}
