package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.content.res.Configuration

/** The sizes the formula keyboard is drawn at, taken from the screen it is set up on. */
class KeyboardConfig private constructor() {
    private var screenWidth = 0
    private var screenHeight = 0
    private var density = 1f
    private var scaledDensity = 1f

    fun setup(configuration: Configuration, context: Context) {
        val metrics = context.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        density = metrics.density
        scaledDensity = metrics.scaledDensity
    }

    fun getKeyboardWidth(): Int = screenWidth

    /** Four rows of keys, each 52dp high. */
    fun getKeyboardHeight(): Int = (ROW_HEIGHT_DP * ROWS * density).toInt()

    /** The key label size in pixels; shifted labels are smaller. */
    fun getKeyTextSize(shifted: Boolean): Int =
        ((if (shifted) SHIFTED_TEXT_SIZE_SP else TEXT_SIZE_SP) * scaledDensity).toInt()

    companion object {
        private const val ROW_HEIGHT_DP = 52
        private const val ROWS = 4
        private const val TEXT_SIZE_SP = 22f
        private const val SHIFTED_TEXT_SIZE_SP = 16f
        private val instance = KeyboardConfig()

        @JvmStatic
        fun getInstance(): KeyboardConfig = instance

        @JvmStatic
        fun getFontPath(): String = "fonts/jlm_cmr_all_o.ttf"
    }
}
