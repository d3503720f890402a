/*
 * Implements a drawable that spins its wrapped drawable by animating its own level with an
 * ObjectAnimator. RotateDrawable maps level 0 to 10000 onto the range fromDegrees to toDegrees. So
 * animating the level over that span sweeps the full angle range once per cycle.
 */
package com.bytedance.bdp.appbase.titlebar

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.view.animation.LinearInterpolator

/**
 * A [RotateDrawable] whose rotation is driven by an [ObjectAnimator] animating its level,
 * so the rotation can be started and stopped programmatically.
 */
class AnimatedRotateDrawable(callback: Callback?, actualDrawable: Drawable) : RotateDrawable() {
    private val mAnimator: ObjectAnimator

    val isRunning: Boolean
        get() = mAnimator.isRunning


    /**
     * The callback is set first so that level changes made by the animator invalidate the host
     * view. The linear interpolator keeps the angular speed constant.
     */
    init {
        setCallback(callback)
        mAnimator = ObjectAnimator.ofInt(this, "level", 0, MAX_LEVEL)
        mAnimator.interpolator = LinearInterpolator()
        drawable = actualDrawable
    }

    /**
     * Reuses whatever fromDegrees and toDegrees are currently set.
     */
    fun startRotate(duration: Long, repeatMode: Int, repeatCount: Int) {
        startRotate(fromDegrees, toDegrees, duration, repeatMode, repeatCount)
    }

    /**
     * Cancelling first stops any running cycle before duration and repeat settings change. For
     * example, 0 to 360 degrees over 1000 ms makes level 5000 draw at 180 degrees after 500 ms.
     */
    fun startRotate(fromDegrees: Float, toDegrees: Float, duration: Long, repeatMode: Int, repeatCount: Int) {
        mAnimator.cancel()
        this.fromDegrees = fromDegrees
        this.toDegrees = toDegrees
        mAnimator.duration = duration
        mAnimator.repeatMode = repeatMode
        mAnimator.repeatCount = repeatCount
        mAnimator.start()
    }

    fun stop() {
        mAnimator.cancel()
    }

    /**
     * Draws nothing while no drawable is wrapped.
     */
    override fun draw(canvas: Canvas) {
        if (drawable != null) {
            super.draw(canvas)
        }
    }


    override fun setDrawable(dr: Drawable) {
        super.setDrawable(dr)
    }

    companion object {
        private const val MAX_LEVEL = 10000
    }
}
