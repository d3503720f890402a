/*
 * Relays each media list UI state to the publish view model as an UpdatePart event; the call
 * suspends for as long as collection runs.
 */
package com.welsato.parent.plugin.publish.main

import kotlinx.coroutines.flow.collect

/** 收集媒体列表的 UI 状态 */
suspend fun collectMediaListState(activity: PublishActivity) {
    PublishActivity.peekMediaListViewModel(activity).uiState.collect {
        PublishActivity.peekPublishViewModel(activity).sendEvent(PublishContract.PublishEvent.UpdatePart(it))
    }
}
