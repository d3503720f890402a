/*
 * Forwards media list state to the publish view model. collectState subscribes to the media list
 * view model's uiState flow and sends each emitted state on as an UpdatePart event.
 */
package com.welsato.parent.plugin.publish.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.main.PublishContract

class UiStateListener(private val activity: PublishActivity) {
    // Forwards every media list state to the publish view model
    suspend fun collectState() {
        // When PatchProxy reports the call as supported, the method returns before subscribing.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31636).isSupported) {
            return
        }
        // collect suspends this coroutine while the flow keeps emitting, so launch this call
        // separately.
        PublishActivity.peekMediaListViewModel(activity).uiState.collect { uiState ->
            PublishActivity.peekPublishViewModel(activity).sendEvent(
                PublishContract.PublishEvent.UpdatePart(uiState)
            )
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
