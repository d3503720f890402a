/*
 * Acts as a FlowCollector for tag UI state items, so it can be passed straight to a collect call.
 * Each emitted item is wrapped in an UpdatePart event and sent to the activity's publish view
 * model.
 */
package com.welsato.parent.plugin.publish.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.main.PublishContract
import com.welsato.parent.plugin.publish.tag.PublishTagUiState
import kotlinx.coroutines.flow.FlowCollector

class TagStateCollector(private val activity: PublishActivity) :
    FlowCollector<PublishTagUiState.PublishTagUiStateItem> {
    override suspend fun emit(value: PublishTagUiState.PublishTagUiStateItem) {
        // The item is packed into the argument array for PatchProxy, and when the proxy reports
        // the call as supported the item is not forwarded.
        if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 31647)
                .isSupported
        ) {
            return
        }
        PublishActivity.peekPublishViewModel(activity).sendEvent(PublishContract.PublishEvent.UpdatePart(value))
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
