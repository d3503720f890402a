package com.welsato.parent.plugin.publish.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.main.PublishContract

class TitleStateListener(private val activity: PublishShareActivity) {
    // Forwards every title state to the publish view model
    suspend fun collectState() {
        // When the proxy reports the call as supported, nothing is collected and the function
        // returns at once.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31644)
                .isSupported
        ) {
            return
        }
        // collect does not return until the flow completes or the caller is cancelled.
        activity.getTitleViewModelOf().uiState.collect { titleState ->
            activity.publishViewModelOf().sendEvent(
                PublishContract.PublishEvent.UpdatePart(titleState)
            )
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
