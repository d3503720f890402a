/*
 * Builds a float ValueAnimator from startValue to endValue over the given duration and starts it
 * before returning it.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.animation.ValueAnimator

internal class AnimatorHelper {
    companion object {

        fun createAnimator(duration: Long, startValue: Float, endValue: Float): ValueAnimator {
            return ValueAnimator.ofFloat(startValue, endValue).apply {
                setDuration(duration)
                start()
            }
        }
    }
}
