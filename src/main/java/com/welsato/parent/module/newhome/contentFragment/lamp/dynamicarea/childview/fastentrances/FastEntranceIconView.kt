/*
 * Gives an icon container a springy press feedback: pressDown springs the view's X and Y scale
 * toward 0.9, and pressUp springs them back to 1. Each call cancels any running springs.
 * animateScale then builds a fresh pair aimed at the new target and stores it in the two fields,
 * and the caller starts that pair. The two fields are the only state, and they are replaced on
 * every press or release.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FastEntranceIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy guard below; when a guard
     * reports isSupported, the method returns before running its own body.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The current spring for each axis; null until the first press, then replaced on each call to
     * animateScale.
     */
    private var scaleXAnimation: SpringAnimation? = null
    private var scaleYAnimation: SpringAnimation? = null

    fun pressDown() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                24833
            ).isSupported
        ) return
        // Cancel before animateScale overwrites the fields, otherwise the old springs would keep
        // driving the scale with no reference left to stop them.
        scaleXAnimation?.takeIf { it.isRunning }?.cancel()
        scaleYAnimation?.takeIf { it.isRunning }?.cancel()
        animateScale(0.9f)
        // The springs were just created, so neither is running and both start here.
        scaleXAnimation?.takeIf { !it.isRunning }?.start()
        scaleYAnimation?.takeIf { !it.isRunning }?.start()
    }

    fun pressUp() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                24832
            ).isSupported
        ) return
        scaleXAnimation?.takeIf { it.isRunning }?.cancel()
        scaleYAnimation?.takeIf { it.isRunning }?.cancel()
        animateScale(1f)
        scaleXAnimation?.takeIf { !it.isRunning }?.start()
        scaleYAnimation?.takeIf { !it.isRunning }?.start()
    }

    private fun animateScale(scale: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any>(java.lang.Float.valueOf(scale)),
                this,
                quickRedirect,
                false,
                24834
            ).isSupported
        ) return
        // Sets the same target scale on the matrix returned by the view's matrix getter; it runs
        // only from the X end listener below.
        val updateMatrix = {
            val matrix = matrix
            matrix.setScale(scale, scale)
        }
        // No start value is set, so each spring starts from the view's current scale, e.g. 0.95
        // when released mid-press.
        scaleXAnimation = SpringAnimation(this, DynamicAnimation.SCALE_X, scale)
        scaleYAnimation = SpringAnimation(this, DynamicAnimation.SCALE_Y, scale)

        scaleXAnimation?.let {
            val springForce = it.spring
            // A damping ratio of 0.53 is below 1, so the spring overshoots the target and bounces
            // before settling; the stiffness of 350 sets how fast it moves.
            springForce.stiffness = 350f
            springForce.dampingRatio = 0.53f
            it.setStartVelocity(0f)
        }

        scaleYAnimation?.let {
            val springForce = it.spring
            springForce.stiffness = 350f
            springForce.dampingRatio = 0.53f
            it.setStartVelocity(0f)
        }

        // Only the X spring gets an end listener, and it runs on completion and on cancel alike,
        // because canceled is not checked.
        scaleXAnimation?.addEndListener(object : DynamicAnimation.OnAnimationEndListener {
            override fun onAnimationEnd(
                animation: DynamicAnimation<*>?,
                canceled: Boolean,
                value: Float,
                velocity: Float
            ) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            animation,
                            java.lang.Boolean.valueOf(canceled),
                            java.lang.Float.valueOf(value),
                            java.lang.Float.valueOf(velocity)
                        ), this, quickRedirect, false, 24829
                    ).isSupported
                ) return
                updateMatrix.invoke()
            }
        })
    }
}
