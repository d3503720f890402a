/*
 * Handles an alert request by turning the sitting-pose prompt off; the request itself is unused.
 */
package com.welsato.parent.module.newhome.popup.items.sittingPose

import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

object SittingPoseCancelAction : (AlertRequest) -> Unit {

    override fun invoke(request: AlertRequest) {
        SittingPosePrompt.setPromptEnabled(false)
    }
}
