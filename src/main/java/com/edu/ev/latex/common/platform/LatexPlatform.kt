package com.edu.ev.latex.common.platform

import android.content.Context
import android.graphics.Color

/**
 * What the LaTeX views share: the application context, set by LaTeXtView when it is created, and
 * the colour that image placeholders are filled with.
 */
object LatexPlatform {
    lateinit var context: Context
        private set

    var backgroundColor: Int = Color.WHITE

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
