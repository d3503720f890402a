/*
 * Shows a need-download mark, a spinning downloading mark or neither, picked by calling
 * showNeedDownload, showDownloading or hideIcons. The spinner runs on a single endless
 * ValueAnimator that turns iv_text_downloading through a full circle each second. Detaching from
 * the window stops the animator and records whether it was running. Reattaching restarts it only
 * if it was running and the spinner is still visible.
 */
package com.welsato.parent.plugin.publish.imageedit.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.welsato.android.h.parent.R

class TextItemDownloadIcon @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Values run from 0 to 360 and are applied as the spinner's rotation in degrees.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f ,360f)

    private var resumeSpinOnAttach = false

    init {
        // 1000 ms per turn, linear and restarting at 0 on each repeat, gives a steady spin of one
        // revolution per second with no easing at the wrap.
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.addUpdateListener {
            val rotate = it.animatedValue as Float
            // The view is looked up on every frame; the layout inflated below is already in place,
            // since the animator only starts through the public methods or on attach.
            findViewById<ImageView>(R.id.iv_text_downloading).rotation = rotate
        }
        LayoutInflater.from(context).inflate(R.layout.publish_image_edit_text_download_icon, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The visibility check means that if hideIcons or showNeedDownload ran while the view was
        // detached, the spinner is not restarted behind an invisible icon.
        if (resumeSpinOnAttach && findViewById<ImageView>(R.id.iv_text_downloading).visibility == View.VISIBLE) {
            animator.start()
        }
        // Cleared on every attach, so a single detach leads to at most one resume.
        resumeSpinOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // Recorded before cancel, because cancelling makes isStarted false.
        resumeSpinOnAttach = animator.isStarted
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Shows the spinner and hides the need-download mark with INVISIBLE, which keeps its layout
     * space.
     */
    fun showDownloading() {
        animator.start()
        findViewById<ImageView>(R.id.iv_text_downloading).apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.iv_text_need_download).apply {
            if (visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }
    }

    fun showNeedDownload() {
        // Cancels the spinner; hideIcons does the same.
        animator.cancel()
        findViewById<ImageView>(R.id.iv_text_downloading).apply {
            if (visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }
        findViewById<ImageView>(R.id.iv_text_need_download).apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops the spinner and hides both child icons, but leaves this container's own visibility
     * untouched.
     */
    fun hideIcons() {
        animator.cancel()
        findViewById<ImageView>(R.id.iv_text_downloading).apply {
            if (visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }
        findViewById<ImageView>(R.id.iv_text_need_download).apply {
            if (visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }
    }
}
