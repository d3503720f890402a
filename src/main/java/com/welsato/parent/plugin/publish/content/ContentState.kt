/*
 * Holds the content part's state, events and effects: ContentReady carries the current text and
 * always reports Part CONTENT, ContentInputEvent supplies text to push into the input, and
 * ContentTextChanged reports the text the user typed.
 */
package com.welsato.parent.plugin.publish.content

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.plugin.publish.base.BasePublishState

sealed class ContentState : BasePublishState() {

    class ContentReady(
        val text: String? = null,
    ) : ContentState() {
        override val part: BasePublishState.Part
            get() = BasePublishState.Part.CONTENT
    }

    sealed class ContentEffect : UiEffect {
        class SetTextEffect(val text: String) : ContentEffect()
    }

    sealed class ContentEvent : UiEvent {
        class ContentInputEvent(val text: String) : ContentEvent()
        class ContentTextChanged(val text: String?) : ContentEvent()
    }
}
