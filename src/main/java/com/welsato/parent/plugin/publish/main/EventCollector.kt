/*
 * Routes each publish event collected from a flow to one action on the owning activity: a dialog
 * event sets the scroll state, a submit result is logged, and back, reload and finish events each
 * call one activity method.
 */
package com.welsato.parent.plugin.publish.main

import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val activity: PublishActivity) : FlowCollector<PublishContract.PublishEvent> {


    override suspend fun emit(value: PublishContract.PublishEvent) {
        val event = value
        when (event) {
            is PublishContract.PublishEvent.ShowDialog -> activity.setScrollState(event.scrollBack)
            is PublishContract.PublishEvent.SubmitRequest -> {
                // Every submit result is logged, including failed ones, with its article, tag and
                // media counts.
                activity.peekTrackViewModel().logPublishResult(
                    event.success,
                    event.articleId,
                    event.articleTitle,
                    event.tagId,
                    event.tagName,
                    event.isReEdit,
                    event.imageNum,
                    event.videoNum
                )
                // Only a successful submit saves the draft and closes the page. A failed one
                // leaves the page open.
                if (event.success) {
                    activity.invokeSaveDraftAndFinish()
                }
            }

            is PublishContract.PublishEvent.BackPressed -> activity.invokeShowBackDialog()

            is PublishContract.PublishEvent.ReloadPage -> activity.invokeShowSetUserInfo()

            is PublishContract.PublishEvent.FinishPage -> {
                activity.invokeFinishDelayed()
            }
        }
    }
}
