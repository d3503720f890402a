/*
 * Replaces the dialog that BottomSheetDialogFragment would create with an HBottomSheetDialog built
 * from the fragment's theme, and hands it the fragment's onCallCanel. The callback is copied when
 * the dialog is created, so it must be set before onCreateDialog runs. Later writes to the field
 * do not reach a dialog that already exists.
 */
package com.welsato.parent.module.basebiz.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class HBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var onCallCanel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            13313
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Dialog
        }
        // context!! throws if the fragment is not attached when the dialog is created.
        val dialog = HBottomSheetDialog(
            context!!,
            theme
        )
        dialog.onCallCanel = onCallCanel
        return dialog
    }
    /**
     * Apart from the PatchProxy check, this only defers to the superclass.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13314
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
