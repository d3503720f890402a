/*
 * Passes each tag input UI state on to the publish view model wrapped in an UpdatePart event,
 * suspending while it collects.
 */
package com.welsato.parent.plugin.publish.main

import kotlinx.coroutines.flow.collect

/** 收集标签输入区的 UI 状态 */
suspend fun collectTagState(activity: PublishActivity) {
    PublishActivity.peekTagViewModel(activity).uiState.collect {
        PublishActivity.peekPublishViewModel(activity).sendEvent(PublishContract.PublishEvent.UpdatePart(it))
    }
}
