/*
 * Stacks three children in one frame: the page window root at the bottom, the full-screen loading
 * layer over it and the anchor button on top of both, since later children draw over earlier ones.
 * The loading layer becomes visible through bindActivity or onStartLaunch and is hidden only by
 * onEnvironmentReady. While it shows, showFailMessage swaps the dots and progress bar for the
 * message text. Each launch config update resizes the window root so that a floating launch takes
 * a lower share of the screen.
 */
package com.tt.miniapp.page

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.core.AppInfo
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.view.loading.NewLoadingView
import com.tt.miniapphost.util.AnimationUtils2
import com.welsato.android.h.parent.R

/**
 * The view of a running mini-app: its window stack of pages, the launch's loading screen (the app's
 * name, the loading dots and the progress; a failure's message replaces them) and the host's anchor
 * button at the bottom.
 */
class MiniAppView(private val appContext: MiniAppContext) : FrameLayout(appContext.applicationContext) {
    /**
     * Added first in init, so the loading layer and anchor cover it; onUpdateMiniAppLaunchConfig
     * later casts its layout params to this frame's LayoutParams.
     */
    val viewWindowRoot = AppbrandViewWindowRoot(appContext)

    /**
     * Built and given the app context at construction, so onAppInfoSuccess can refresh it straight
     * away.
     */
    val anchorView: MiniAnchorView? = MiniAnchorView(context).apply { setAppContext(appContext) }

    private val loadingLayer = LinearLayout(context)
    private val loadingNameView = TextView(context)
    private val loadingDots = NewLoadingView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val failMessageView = TextView(context)

    /**
     * The order of the addView calls sets the drawing order from the window root up to the anchor,
     * and failMessageView comes last inside the loading column.
     */
    init {
        addView(viewWindowRoot, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        loadingLayer.orientation = LinearLayout.VERTICAL
        loadingLayer.gravity = Gravity.CENTER
        loadingLayer.setBackgroundColor(Color.WHITE)
        loadingNameView.setTextColor(Color.BLACK)
        loadingNameView.textSize = 17f
        failMessageView.setTextColor(Color.DKGRAY)
        failMessageView.visibility = View.GONE
        // 48dp in pixels; at a density of 3 this is 144 px, which makes the progress bar below it
        // 432 px wide.
        val dotsSize = AnimationUtils2.dip2Px(context, 48f).toInt()
        loadingLayer.addView(loadingNameView)
        loadingLayer.addView(loadingDots, LinearLayout.LayoutParams(dotsSize, dotsSize))
        loadingLayer.addView(progressBar, LinearLayout.LayoutParams(dotsSize * 3, LinearLayout.LayoutParams.WRAP_CONTENT))
        loadingLayer.addView(failMessageView)
        // Hidden until a screen is bound or a launch starts, so a view that is never bound shows
        // no loading screen.
        loadingLayer.visibility = View.GONE
        addView(loadingLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added last so the anchor stays above the loading layer and can be used while the app
        // loads.
        addView(anchorView, LayoutParams(LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelSize(R.dimen.microapp_m_anchor_height), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    /**
     * True from bindActivity or onStartLaunch until onEnvironmentReady.
     */
    fun isLaunchLoadingShowing(): Boolean = loadingLayer.visibility == View.VISIBLE

    /** The loading screen shows from when the view is bound to a screen until the app is ready. */
    fun bindActivity(activity: FragmentActivity) {
        loadingLayer.visibility = View.VISIBLE
        loadingDots.startLoading()
    }

    fun onStartLaunch(hasConfig: Boolean, launchConfig: MiniAppLaunchConfig?) {
        // Clears what an earlier failed attempt left (message shown, bar hidden or part filled)
        // before the new attempt shows the screen again.
        failMessageView.visibility = View.GONE
        progressBar.progress = 0
        progressBar.visibility = View.VISIBLE
        loadingLayer.visibility = View.VISIBLE
        loadingDots.startLoading()
        onUpdateMiniAppLaunchConfig(launchConfig)
    }

    fun onAppInfoSuccess(appInfo: AppInfo) {
        loadingNameView.text = appInfo.appName
        anchorView?.updateAnchor()
    }

    /**
     * ProgressBar's max defaults to 100, so the value reads as a percentage.
     */
    fun updateLoadProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun showFailMessage(message: String, canRetry: Boolean) {
        // The name stays, while the dots and bar give way to the message; the layer's own
        // visibility is not changed here.
        loadingDots.stopLoading()
        progressBar.visibility = View.GONE
        failMessageView.text = message
        failMessageView.visibility = View.VISIBLE
    }

    fun onMiniAppDownloadInstallFail() {
        showFailMessage(AnimationUtils2.getString(R.string.microapp_m_launch_fail), true)
    }

    fun onEnvironmentReady() {
        loadingDots.stopLoading()
        // Hides the whole layer, and with it any failure message.
        loadingLayer.visibility = View.GONE
    }

    fun onUpdateMiniAppLaunchConfig() {
        onUpdateMiniAppLaunchConfig(appContext.getService(MiniAppStatusService::class.java).miniAppLaunchConfig)
    }

    /** A floating launch shows the app in the lower part of the screen, at the config's height. */
    private fun onUpdateMiniAppLaunchConfig(launchConfig: MiniAppLaunchConfig?) {
        // A null config gives rate 0, which falls to the full-height branch.
        val rate = launchConfig?.containerViewInitHeightRate ?: 0f
        val lp = viewWindowRoot.layoutParams as LayoutParams
        // Only a float launch with a rate strictly between 0 and 1 applies; for example, rate 0.6
        // on a 2400 px tall display gives a 1440 px window pinned to the bottom.
        if (launchConfig != null && launchConfig.isLaunchWithFloatStyle && rate > 0f && rate < 1f) {
            lp.height = (resources.displayMetrics.heightPixels * rate).toInt()
            lp.gravity = Gravity.BOTTOM
        } else {
            lp.height = LayoutParams.MATCH_PARENT
        }
        // Setting the params back makes the view lay out again with the new height.
        viewWindowRoot.layoutParams = lp
    }

    fun onBackPress(): Boolean = viewWindowRoot.onBackPress()
}
