/*
 * Fills a toast request with the plugin_rtc_net_tx_poor message and a y offset of dp2px(152f), as
 * the resolution toast uses.
 */
package com.welsato.parent.module.rtc.fragment

import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.parent.module.commonui.toast.ToastRequest

object NetTxPoorRemind : (ToastRequest) -> Unit {
    override fun invoke(request: ToastRequest) {
        request.apply {
            msgId = R.string.plugin_rtc_net_tx_poor
            yOffset = dp2px(152f)
        }
    }
}
