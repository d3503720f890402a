/*
 * Builds a loading dialog request with the common alert theme and a layout chosen by the caller.
 * It also sets the given tip text once the dialog's view exists. The layout id and tip are fixed
 * when the object is constructed. The text is applied inside viewCallback because the tip's
 * TextView is only available after the dialog view has been inflated.
 */
package com.welsato.parent.plugin.publish.main

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.viewCallback

class PublishActivityShowLoadingDialogWithTip1(
    private val layoutId: Int,
    private val tip: String
) :
    Function1<AlertRequest, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest): Unit {
        if (PatchProxy.proxy(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                30868
            ).isSupported
        ) {
            return
        }
        request.theme = R.style.common_alert_dialog
        // The layout passed in decides which views exist; only the tv_loading_tip view is touched
        // below.
        request.customLayoutId = layoutId
        request.viewCallback { dialogRequest, view ->
            if (PatchProxy.proxy(
                    arrayOf(dialogRequest, view),
                    this,
                    changeQuickRedirect,
                    false,
                    30867
                ).isSupported
            ) {
                return@viewCallback
            }
            // findViewById returns null when the layout has no tv_loading_tip, and the safe call
            // then skips setText, so such a layout still shows, just without the tip.
            view.findViewById<TextView>(R.id.tv_loading_tip)?.setText(tip)
        }
    }
}
