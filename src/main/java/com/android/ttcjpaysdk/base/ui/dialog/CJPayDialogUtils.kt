package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Activity

object CJPayDialogUtils {
    /** Shows the dialog unless its activity is closing. */
    @JvmStatic
    fun show(dialog: CJPayDialog, activity: Activity) {
        if (!activity.isFinishing) dialog.show()
    }
}
