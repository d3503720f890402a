/*
 * Forwards each UI state from the content view model to the publish view model as an UpdatePart
 * event, suspending while it collects.
 */
package com.welsato.parent.plugin.publish.main

import kotlinx.coroutines.flow.collect

/** 收集正文输入区的 UI 状态 */
suspend fun collectContentState(activity: PublishActivity) {
    PublishActivity.peekContentViewModel(activity).uiState.collect {
        PublishActivity.peekPublishViewModel(activity).sendEvent(PublishContract.PublishEvent.UpdatePart(it))
    }
}
