package com.welsato.parent.module.resource

import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.PathUtils
import com.welsato.parent.module.chinesewords.ChineseWordPaths
import java.io.File

/**
 * Copies the practice sounds bundled under assets/audio (chineseWord*.mp3) to ChineseWordPaths.dir,
 * where PracticeAudioController plays them; a sound already copied is kept.
 */
object ChineseWordAudioHelper {

    fun copyAudioToSDCard() {
        val context = NCAppContext.getAppContext()
        File(ChineseWordPaths.dir).mkdirs()
        for (name in context.assets.list("audio").orEmpty()) {
            val target = File(ChineseWordPaths.dir, name)
            if (name.startsWith("chineseWord") && !target.exists()) {
                PathUtils.copyFileFormAssets(context, "audio/$name", target.absolutePath)
            }
        }
    }
}
