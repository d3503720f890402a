/*
 * Sends each title input UI state to the publish view model as an UpdatePart event, suspending for
 * as long as collection runs.
 */
package com.welsato.parent.plugin.publish.main

import kotlinx.coroutines.flow.collect

/** 收集标题输入区的 UI 状态 */
suspend fun collectTitleState(activity: PublishActivity) {
    PublishActivity.peekTitleViewModel(activity).uiState.collect {
        PublishActivity.peekPublishViewModel(activity).sendEvent(PublishContract.PublishEvent.UpdatePart(it))
    }
}
