package com.tt.miniapp.popup

import android.app.Dialog

/** A dialog queued in the popup service: it shows and hides as the queue's head, and its dismissal lets the next popup show. */
class DialogPopupTask(private val dialog: Dialog, taskId: Int) : PopupTask(taskId) {
    init {
        dialog.setOnDismissListener { onDismiss() }
    }

    override fun show() = dialog.show()

    override fun hide() = dialog.hide()

    override fun isShowing(): Boolean = dialog.isShowing
}
