/*
 * Fills an AlertRequest for the logout confirmation: resource-based title and message with their
 * own styles, negative left and positive right buttons, and no close icon.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.alert.alertbase.titleStyle

/**
 * listener and bridgeContext are public so LogoutActionHandler can read them back from this
 * builder.
 */
class LogoutDialogBuilder(val listener: ResultActionListener, val bridgeContext: IBridgeContext) :
    Function1<AlertRequest, Unit> {
    override fun invoke(request: AlertRequest) {
        request.setTitleId(R.string.basebiz_logout_dialog_title_text)
        request.titleStyle(LogoutTitleStyle())
        request.setMessageId(R.string.basebiz_logout_dialog_content_text)
        request.contentStyle(LogoutContentStyle())
        request.setButtonLeftId(R.string.basebiz_logout_dialog_negative_text)
        request.setButtonRightId(R.string.basebiz_logout_dialog_positive_text)
        request.setCloseIconShown(false)
        // Passes itself so button taps reach the same listener and bridge context this builder was
        // given.
        request.action(LogoutActionHandler(this))
    }
}
