/*
 * Configures the LaTeX platform. Images load through LatexImageLoader, rendering uses a
 * transparent background, resources are preloaded with the app context, and image host checking is
 * turned off.
 */
package com.welsato.parent.module.practicerecommend.latex

import android.graphics.Color
import com.welsato.common.base.NCAppContext
import com.edu.ev.latex.common.platform.LatexPlatform

object LatexInitializer {
    fun initLatex() {
        LatexPlatform.setRenderer(LatexImageLoader())
        LatexPlatform.setBackgroundColor(Color.TRANSPARENT)
        LatexPlatform.preload(NCAppContext.getAppContext())
        LatexPlatform.setCheckImageHost(false)
    }
}
