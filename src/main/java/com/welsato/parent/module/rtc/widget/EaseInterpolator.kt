package com.welsato.parent.module.rtc.widget

import android.view.animation.Interpolator
import kotlin.math.pow

/** Eases out: fast at first, slowing to the end; a larger factor slows the end more. */
class EaseInterpolator(private val factor: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input).pow(2f * factor)
}
