package com.tt.miniapp.view

import android.app.Activity
import android.widget.FrameLayout

/**
 * The float container of a mini-app's screen: it holds the app's view, slides it up from the
 * bottom when the app comes back, and down and out before the screen finishes.
 */
class MiniAppContainerViewImpl(activity: Activity) : FrameLayout(activity), MiniAppContainerView {
    private var callback: MiniAppContainerView.MiniAppContainerViewCallback? = null
    private var entering = false

    fun setCallback(callback: MiniAppContainerView.MiniAppContainerViewCallback?) {
        this.callback = callback
    }

    override fun getViewWidth(): Int = width

    override fun getViewHeight(): Int = height

    private fun outOfSight(): Float = (if (height > 0) height else resources.displayMetrics.heightPixels).toFloat()

    fun playEnterAnimation() {
        entering = true
        translationY = outOfSight()
        animate().translationY(0f).setDuration(ANIMATION_DURATION).withEndAction { entering = false }
    }

    /** Slides the view out (when animated), then asks the screen to finish with the exit type. */
    fun exitWithAnimation(animate: Boolean, exitType: Int) {
        if (!animate) {
            callback?.finish(exitType, exitType)
            return
        }
        animate().translationY(outOfSight()).setDuration(ANIMATION_DURATION)
            .withEndAction { callback?.finish(exitType, exitType) }
    }

    /** Back in front without an enter animation: the view sits where it belongs again. */
    fun onActivityResume() {
        if (!entering) {
            translationY = 0f
        }
    }

    private companion object {
        const val ANIMATION_DURATION = 300L
    }
}
