package com.welsato.module.share

import android.app.Activity
import android.content.Context
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.plugin.printpdf.PdfShareHelper

/**
 * The share service's print dialog: the saved file goes to the system share sheet, where the
 * user picks the app that prints or sends it. Track events reaching it go on to its next
 * handler.
 */
class LoadLayout private constructor() : ITrackHandler {

    private var nextHandler: ITrackHandler? = null

    override fun getNextHandler(): ITrackHandler? = nextHandler

    override fun setNextHandler(handler: ITrackHandler?) {
        nextHandler = handler
    }

    override fun handleTrackEvent(event: Event) {
        nextHandler?.handleTrackEvent(event)
    }

    companion object {
        fun show(context: Context, filePath: String, fileName: String): LoadLayout {
            val layout = LoadLayout()
            val activity = context as? Activity ?: return layout
            PdfShareHelper.showShareDialog(activity, filePath, fileName) { }
            return layout
        }
    }
}
