/*
 * A function object for an alert request that ignores the request and asks the PopupManager
 * singleton to show the push popup.
 */
package com.welsato.parent.module.newhome.popup.items.commonStudyRoomDialog

import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.newhome.popup.PopupManager
import com.welsato.parent.module.newhome.popup.state.PopupState

object CommonStudyRoomPushAction : (AlertRequest) -> Unit {

    override fun invoke(request: AlertRequest) {
        PopupManager.get().show(PopupState.PUSH)
    }
}
