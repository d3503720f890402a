/*
 * Forwards title state to the publish view model. collectState subscribes to the title view
 * model's uiState flow and sends each emitted state on as an UpdatePart event.
 */
package com.welsato.parent.plugin.publish.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.main.PublishContract

class TitleStateListener(private val activity: PublishActivity) {
    // Forwards every title state to the publish view model
    suspend fun collectState() {
        // When PatchProxy reports the call as supported, the method returns before subscribing.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31644)
                .isSupported
        ) {
            return
        }
        // collect suspends for as long as the flow emits, so this call should run in its own
        // launched coroutine.
        PublishActivity.peekTitleViewModel(activity).uiState.collect { titleState ->
            PublishActivity.peekPublishViewModel(activity).sendEvent(
                PublishContract.PublishEvent.UpdatePart(titleState)
            )
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
