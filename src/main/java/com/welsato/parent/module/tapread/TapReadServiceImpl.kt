/*
 * Implements the tap-read service. It opens the reading screen for a reading id and save path,
 * opens the books record screen, and creates and shows the guide dialog.
 */
package com.welsato.parent.module.tapread

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.tapread.api.ITapReadService
import com.welsato.parent.module.tapread.books.BooksRecordActivity
import com.welsato.parent.module.tapread.dialog.GuideDialog

@ClaymoreImpl
class TapReadServiceImpl : ITapReadService {
    override fun startTapReadUI(activity: Activity, readingId: Long, savePath: String) {
        TapReadActivity.launch(activity, readingId, savePath)
    }

    override fun startTapReadRecordUI(activity: Activity) {
        BooksRecordActivity.launch(activity)
    }

    override fun showGuideDialog(activity: Activity): CustomerDialog {
        // The dialog is shown before it is returned, so the caller receives a CustomerDialog that
        // is already visible.
        val dialog = GuideDialog(activity)
        dialog.show()
        return (dialog as CustomerDialog)
    }


}
