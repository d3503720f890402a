/*
 * Sets up an alert as a loading dialog with the given custom layout, and fills in its tip text
 * once the layout's view is passed back.
 */
package com.welsato.parent.plugin.publish.share

import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.viewCallback

class ShareLoadingTipConfigurer(
        private val layoutId: Int,
        private val tip: String
) : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.theme = R.style.common_alert_dialog
        request.customLayoutId = layoutId

        request.viewCallback(object : (AlertRequest, View) -> Unit {
            override fun invoke(request: AlertRequest, view: View) {
                // The safe call skips setting the text when the layout has no tv_loading_tip view,
                // so it does not crash.
                view.findViewById<TextView>(R.id.tv_loading_tip)?.text = tip
            }
        })
    }
}
