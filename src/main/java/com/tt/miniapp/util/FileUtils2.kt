package com.tt.miniapp.util

import android.webkit.MimeTypeMap
import java.io.File

/**
 * File helpers of the mini-app framework.
 */
object FileUtils2 {
    /**
     * The MIME type that the file's extension names, or a plain byte stream when it names none.
     */
    @JvmStatic
    fun getMimeType(file: File): String {
        val extension = file.name.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }
}
