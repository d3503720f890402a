/*
 * Applies each emitted publish view state to the activity, toggling the publish button and showing
 * or hiding the loading dialog.
 */
package com.welsato.parent.plugin.publish.share

import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.main.PublishContract
import com.welsato.parent.plugin.publish.widget.AlwaysClickableButton
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(private val owner: UiStateCollectLambda) : FlowCollector<PublishContract.PublishViewState> {
    override suspend fun emit(value: PublishContract.PublishViewState) {
        val viewState = value
        // The button is found by id again on every emission rather than cached.
        owner.scope.activity.findViewById<AlwaysClickableButton>(R.id.publish_btn).isEnabled =
            viewState.publishBtnEnable
        val status = viewState.loadStatus
        // Error shows the loading dialog with the status tip, Idle dismisses it, and any other
        // status leaves the dialog as it is.
        if (status is PublishContract.PublishLoadStatus.Error) {
            PublishShareActivity.showLoadingDialogWithTip(owner.scope.activity, status.tip)
        } else if (status is PublishContract.PublishLoadStatus.Idle) {
            PublishShareActivity.dismissLoadingDialog(owner.scope.activity)
        }
    }
}
