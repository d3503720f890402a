/*
 * Flips a card in two stages: the outgoing view turns about its Y axis from 0 to 90 degrees, and
 * when that animator ends the incoming view is shown and turned from -90 back to 0 with an
 * overshoot. Both animators live in fields so that cancelAnimations can stop whichever one is
 * running, which means it has nothing to stop until flip has been called. Each method first asks
 * PatchProxy with the static redirect and returns early when the proxy reports the call as
 * supported.
 */
package com.welsato.parent.module.dictationtool.dictation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CardFlipAnimator {
    companion object {

        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    private var oppositeAnimator: ObjectAnimator? = null
    var positiveAnimator: ObjectAnimator? = null

    // Rotates the opposite view out to 90 degrees, then the positive view in from -90 degrees.
    fun flip(
        oppositeView: View,
        positiveView: View,
        duration: Long = 200
    ) {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                oppositeView, positiveView, duration
            ), this,
            redirect, false, 16109
        )
        if (redirectTarget.isSupported) {
            return
        }

        oppositeAnimator = ObjectAnimator.ofFloat(oppositeView, "rotationY", 0.0f, 90.0f)
        positiveAnimator = ObjectAnimator.ofFloat(positiveView, "rotationY", -90.0f,0f)
        // Scaling by density keeps the camera at the same physical distance on every screen, so at
        // density 2.0 the distance is 32000 pixels; a large distance keeps the perspective mild
        // while the card is edge-on.
        val distance = 16000f * oppositeView.context.resources.displayMetrics.density
        oppositeView.cameraDistance = distance
        positiveView.cameraDistance = distance
        // A tension of 2.0 turns the incoming view slightly past 0 degrees and then settles it
        // back.
        positiveAnimator?.interpolator = OvershootInterpolator(2.0f)
        oppositeAnimator?.run {
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    val redirectTarget = PatchProxy.proxy(
                        arrayOf(
                            animation
                        ), this,
                        redirect, false, 16105
                    )
                    if (redirectTarget.isSupported) {
                        return
                    }
                    // Disabling the outgoing view makes it ignore clicks while it turns away.
                    oppositeView.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    val redirectTarget = PatchProxy.proxy(
                        arrayOf(
                            animation
                        ), this,
                        redirect, false, 16106
                    )
                    if (redirectTarget.isSupported) {
                        return
                    }
                    oppositeView.visibility = View.INVISIBLE
                    // The second stage reuses the first stage's duration, so the whole flip takes
                    // twice that long, 400 ms with the default 200.
                    positiveAnimator?.setDuration(this@run.duration)?.start()
                    // The incoming view is shown and enabled only now, starting edge-on at -90 degrees.
                    positiveView.visibility = View.VISIBLE
                    positiveView.isEnabled = true
                }
            })
            this.duration = duration
            this.start()
        }
    }

    fun cancelAnimations() {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(), this,
            redirect, false, 16108
        )
        if (redirectTarget.isSupported) {
            return
        }

        // Listeners are removed before cancel because cancelling still calls onAnimationEnd, which
        // would otherwise start the incoming stage; animators that are not running are left alone.
        oppositeAnimator?.takeIf { it.isRunning }?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }

        positiveAnimator?.takeIf { it.isRunning }?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }
}
