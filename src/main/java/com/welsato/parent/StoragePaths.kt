package com.welsato.parent

import android.os.Environment
import com.welsato.common.base.NCAppContext
import java.io.File

/** Folders that the app keeps its files in. */
object StoragePaths {
    /** Where pictures shared from an activity page are saved. */
    @JvmStatic
    fun getActivityShareSaveFolder(): String {
        val context = NCAppContext.getAppContext()
        val pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File(pictures, "activity_share").apply { mkdirs() }.absolutePath
    }
}
