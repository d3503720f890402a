/*
 * Suspends while collecting the publish view model's UI state for the scope's activity, handing
 * each value to UiStateCollector.
 */
package com.welsato.parent.plugin.publish.share

internal class UiStateCollectLambda(val scope: InitListenerScope) {
    suspend fun collectUiState() {
        val uiState = PublishShareActivity.publishViewModelOf(scope.activity)
            .uiState
        uiState.collect(UiStateCollector(this))
    }
}
