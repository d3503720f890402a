package com.bytedance.em.lib.answer.keyboard.handwrite.config

import android.graphics.Color

/** The ink of the handwriting board. */
object InkColors {
    fun strokeColor(): Int = Color.BLACK
}
