/*
 * Wraps a platform AlertDialog.Builder in chainable calls. Each call sets one part and returns
 * this same builder, so a chain ends with show(), which builds and displays the dialog in one
 * step.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes

/**
 * A confirmation dialog: a title, a message and the confirming button, whose action is handed the
 * dialog.
 */
class ConfirmDialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun title(@StringRes titleId: Int): ConfirmDialogBuilder = apply { builder.setTitle(titleId) }

    fun message(message: CharSequence): ConfirmDialogBuilder = apply { builder.setMessage(message) }

    fun positiveButton(@StringRes textId: Int, action: (Dialog) -> Unit): ConfirmDialogBuilder = apply {
        // The click hands over a DialogInterface, which for an AlertDialog is the dialog itself,
        // so the cast to Dialog holds.
        builder.setPositiveButton(textId) { dialog, _ -> action(dialog as Dialog) }
    }

    fun cancelable(cancelable: Boolean): ConfirmDialogBuilder = apply { builder.setCancelable(cancelable) }

    fun show(): Dialog = builder.show()
}
