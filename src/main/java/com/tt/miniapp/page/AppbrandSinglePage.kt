package com.tt.miniapp.page

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.bdp.app.miniapp.bdpservice.bottom.bar.BdpBottomBar
import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.app.miniapp.business.render.page.AbsSinglePageBaseRenderView
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar
import com.tt.miniapp.WebViewManager
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.welsato.android.h.parent.R

/**
 * One page of a mini-app shown in a window of the page stack, under its title bar: its render
 * view id, its path and its query, and the host's bar under it (the interaction bar), if the host
 * made one for the page.
 */
class AppbrandSinglePage(
    context: Context,
    val pageId: Int = 0,
    val pagePath: String = "",
    val pageQuery: String = "",
    val bottomBar: BdpBottomBar? = null,
    /** The lifecycle the page follows (its app container's), for what it holds to pause and resume with. */
    val lifecycle: Lifecycle? = null
) : FrameLayout(context) {
    val titleBar: BdpTitleBar = BdpTitleBar.create(context) {
        BdpTitleBar.TitleBarConfig(onRightViewVisibilityChanged = { it to it })
    }

    init {
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bottomBar?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)) }
    }

    /** The page's render view, set by whoever renders the page (null until then). */
    var renderView: android.view.View? = null

    /**
     * The page is shown by the render view (its id is the page's): the view goes under the title
     * bar with the layer of the page's native components over it, and is the page's web view; the
     * title is the app config's window title.
     */
    fun setupRender(appContext: MiniAppContext, render: AbsSinglePageBaseRenderView) {
        val components = WebCoreContainer(context)
        listOf(render, components).forEachIndexed { index, view ->
            addView(view, index, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.microapp_m_titlebar_height)
            })
        }
        render.setPageRender(this)
        renderView = render
        appContext.getService(WebViewManager::class.java).addRenderView(render)
        appContext.getService(NativeComponentService::class.java).registerRender(render.renderViewId, components)
        appContext.getService(AppConfigManager::class.java).appConfig?.window?.let { titleBar.setTitle(it.navigationBarTitleText, false) }
    }

    fun isInteractionBarShown(): Boolean = bottomBar?.visibility == VISIBLE

    fun isInteractionBarHidden(): Boolean = bottomBar?.visibility != VISIBLE

    fun showInteractionBar() {
        bottomBar?.visibility = VISIBLE
    }

    fun hideInteractionBar() {
        bottomBar?.visibility = GONE
    }

    /** The page's window changed size: the page lays itself out again. */
    fun onWindowResized() {
        requestLayout()
    }
}
