/*
 * Button handler for the logout alert: id 4 logs out via the builder's listener and bridge
 * context, id 1 reports a false logout result to the page.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

class LogoutActionHandler(private val builder: LogoutDialogBuilder) :
    Function2<AlertRequest, Int, Boolean> {
    override fun invoke(request: AlertRequest, id: Int): Boolean {
        // 4 is the right (positive) button, 1 the left (negative) one
        when (id) {
            4 -> {
                ResultActionListener.logoutFromContext(
                    builder.listener,
                    builder.bridgeContext
                )
            }
            1 -> {
                ResultActionListener.sendLogoutResultFrom(
                    builder.listener,
                    builder.bridgeContext,
                    false
                )
            }
        }
        // Returns false for every button id; ids other than 4 and 1 do nothing.
        return false
    }
}
