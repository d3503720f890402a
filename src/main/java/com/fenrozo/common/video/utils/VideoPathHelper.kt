package com.fenrozo.common.video.utils

import com.welsato.common.base.NCAppContext
import java.io.File

/** Where the player keeps its files. */
object VideoPathHelper {
    /** The folder of the progress records' cover frames, ending with a separator. */
    fun getCoverDir(): String {
        val dir = File(NCAppContext.getAppContext().cacheDir, "video_cover")
        dir.mkdirs()
        return dir.path + File.separator
    }
}
