package com.welsato.parent.plugin.printpdf

import android.app.Activity
import android.content.Intent
import com.welsato.common.ui.utils.PathUtils
import java.io.File

/**
 * Hands a saved PDF to the system share sheet, where the user picks the app that prints or sends
 * it. onChannel gets the channel name once the sheet is opened.
 */
object PdfShareHelper {
    const val CHANNEL_SYSTEM = "system"

    fun showShareDialog(activity: Activity, pdfPath: String, fileName: String, onChannel: (String) -> Unit) {
        val uri = PathUtils.getUriForFile(activity, File(pdfPath))
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TITLE, fileName)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(send, fileName))
        onChannel(CHANNEL_SYSTEM)
    }
}
