package com.tt.miniapp.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment of the mini-app whose owner hears when it goes (its custom dismiss listener,
 * after the fragment's own dismissal).
 */
open class BdpDialogFragment : DialogFragment() {
    private var customDismissListener: DialogInterface.OnDismissListener? = null

    fun setCustomDismissListener(listener: DialogInterface.OnDismissListener?) {
        customDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        customDismissListener?.onDismiss(dialog)
    }

    /** Closes the fragment where it could not be shown: one that was added is removed. */
    protected fun callDismissInternal() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
