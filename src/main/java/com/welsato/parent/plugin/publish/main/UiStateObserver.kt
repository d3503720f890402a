/*
 * Collects the publish view model's UI state and applies each emitted state to the activity,
 * setting the publish button and showing or dismissing the loading tip.
 */
package com.welsato.parent.plugin.publish.main

import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.widget.AlwaysClickableButton
import kotlinx.coroutines.flow.FlowCollector

class UiStateObserver(private val activity: PublishActivity) {

    suspend fun collectUiState () {
        val viewModel = activity.peekPublishViewModel()
        viewModel.uiState.collect (UiStateCollector(activity))
    }

    class UiStateCollector(private val activity: PublishActivity) : FlowCollector<PublishContract.UiState2> {

        override suspend fun emit(value: PublishContract.UiState2) {
            val state = value

            // The button is looked up on each emission, so every state sets its enabled flag
            // afresh.
            activity.findViewById<AlwaysClickableButton>(R.id.publish_btn).isEnabled = state.publishBtnEnable

            // ShowMessage shows loading with its text and ExitPage dismisses it. Any other value
            // leaves the loading view unchanged.
            when (val effect = state.loadStatus) {
                is PublishContract.UiEffect2.ShowMessage -> activity.showLoadingWithTip(effect.message)
                is PublishContract.UiEffect2.ExitPage -> activity.invokeDismissLoading()
            }
        }
    }

}
