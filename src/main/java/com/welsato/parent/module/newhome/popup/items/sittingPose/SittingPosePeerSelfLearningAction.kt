/*
 * A function object that ignores the given alert request and asks the PopupManager singleton to
 * show the peer self-learning popup.
 */
package com.welsato.parent.module.newhome.popup.items.sittingPose

import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.newhome.popup.PopupManager
import com.welsato.parent.module.newhome.popup.state.PopupState

object SittingPosePeerSelfLearningAction : (AlertRequest) -> Unit {

    override fun invoke(request: AlertRequest) {
        PopupManager.get().show(PopupState.PEER_SELF_LEARNING)
    }
}
