package com.welsato.parent.plugin.publish.effect

import com.welsato.common.base.NCAppContext
import java.io.File

/**
 * Where the image editor keeps its text resources: the fonts and the bubbles that its text panel
 * offers, one file each, named by their id.
 */
object FontResourceHelper {
    private const val DEFAULT_FONT_ID = "default"

    fun getFontResDir(): String = resDir("font")

    fun getBubbleResDir(): String = resDir("bubble")

    /** The system font, which needs no file. */
    fun defaultFontId(): String = DEFAULT_FONT_ID

    private fun resDir(name: String): String =
        File(NCAppContext.getAppContext().filesDir, "publish_effect" + File.separator + name).apply { mkdirs() }.absolutePath
}
