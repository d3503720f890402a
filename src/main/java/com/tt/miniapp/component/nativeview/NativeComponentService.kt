package com.tt.miniapp.component.nativeview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.api.VideoPosition
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The native components (video and live players, HTML web views) that the script lays over its
 * pages. Each page's render (its web view, made by the render loader) registers the container
 * that its components are laid in, under its webViewId; a component gets an id of its own, which
 * the script names in its later calls. Views are touched on the main thread only.
 */
class NativeComponentService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    /** A component on a render: its kind, its view, and what it does when operated or removed. */
    abstract class Component(val name: String) {
        var id: Int = -1
            internal set
        var webViewId: Int = -1
            internal set

        /** Where the script placed it; null for the whole render. */
        var position: VideoPosition? = null
            internal set

        abstract val view: View

        /** Carries out one of the script's operations; false when the component has no such one. */
        open fun onAction(type: String, data: Any?): Boolean = false

        open fun onDestroy() = Unit
    }

    private val renders = ConcurrentHashMap<Int, ViewGroup>()
    private val components = ConcurrentHashMap<Int, Component>()
    private val nextId = AtomicInteger(1)

    /** A render's container is ready: components for webViewId are laid in it. */
    fun registerRender(webViewId: Int, container: ViewGroup) {
        renders[webViewId] = container
    }

    fun getRender(webViewId: Int): ViewGroup? = renders[webViewId]

    fun getComponent(componentId: Int): Component? = components[componentId]

    fun getComponentsByName(webViewId: Int, name: String): List<Component> =
        components.values.filter { it.webViewId == webViewId && it.name == name }

    /** Lays the component in the container of render webViewId; its new id, or null without that render. */
    fun addComponent(webViewId: Int, component: Component, position: VideoPosition?): Int? {
        val render = renders[webViewId] ?: return null
        component.id = nextId.getAndIncrement()
        component.webViewId = webViewId
        component.position = position
        components[component.id] = component
        render.addView(component.view, layoutParams(render, position))
        return component.id
    }

    /** Moves the component to the given place on its render. */
    fun updatePosition(component: Component, position: VideoPosition) {
        component.position = position
        component.view.layoutParams = layoutParams(component.view, position)
    }

    /** Spreads the component over its whole render, or puts it back in its place. */
    fun setFullScreen(component: Component, fullScreen: Boolean) {
        component.view.layoutParams = layoutParams(component.view, if (fullScreen) null else component.position)
    }

    /** Takes the component off its render and releases it; false when there is none with this id. */
    fun removeComponent(componentId: Int): Boolean {
        val component = components.remove(componentId) ?: return false
        (component.view.parent as? ViewGroup)?.removeView(component.view)
        component.onDestroy()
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
