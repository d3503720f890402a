package com.welsato.parent.module.im.ui.helper

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The uri that a message carries for a local file.
 */
class FileUriHelper private constructor() {
    /** A file uri of the path; null without a path. */
    fun getUri(context: Context?, path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return Uri.fromFile(File(path)).toString()
    }

    companion object {
        val instance = FileUriHelper()
    }
}
