/*
 * Turns content events into state and effects: each event is logged, and ContentTextChanged
 * replaces the state with a new ContentReady holding its text. ContentInputEvent does the same and
 * also emits SetTextEffect, so the fragment writes that text into the input.
 */
package com.welsato.parent.plugin.publish.content

import com.welsato.common.base.log.HLogger
import com.welsato.parent.plugin.publish.base.BasePublishViewModel
import com.welsato.parent.plugin.publish.content.ContentState.ContentEffect
import com.welsato.parent.plugin.publish.content.ContentState.ContentEvent
import com.welsato.parent.plugin.publish.content.ContentState.ContentReady

class ContentViewModel : BasePublishViewModel<ContentReady, ContentEvent, ContentEffect>() {

    /**
     * The initial state has null text until the first event arrives.
     */
    override fun createInitialState(): ContentReady = createDefaultState()

    override fun handleEvent(event: ContentEvent) {
        processEvent(event)
    }

    fun createDefaultState(): ContentReady {
        return ContentReady()
    }

    fun processEvent(event: ContentEvent) {
        HLogger.tag("ContentViewModel").d("handle event: $event")
        when (event) {
            is ContentEvent.ContentTextChanged -> {
                setState { ContentReady(event.text) }
            }
            is ContentEvent.ContentInputEvent -> {
                setState { ContentState.ContentReady(event.text) }
                setEffect { ContentEffect.SetTextEffect(event.text) }
            }
        }
    }

    companion object
}
