/*
 * Models the publish page's title section: the state holds the input's text as the TITLE part, the
 * events carry typed text or text brought in from outside, and the effect writes text into the
 * input.
 */
package com.welsato.parent.plugin.publish.title

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.plugin.publish.base.BasePublishState

/**
 * 标题模块：输入框的文字是状态；TextChanged 来自输入框，TitleInputEvent 由外部带入文字并回写到输入框
 */
interface TitleContract {

    /**
     * The text is null until some text arrives, which differs from an empty title.
     */
    data class TitleState(val text: String? = null) : BasePublishState() {
        override val part: BasePublishState.Part = BasePublishState.Part.TITLE
    }

    sealed class TitleEvent : UiEvent {
        data class TextChanged(val text: String) : TitleEvent()
        data class TitleInputEvent(val text: String) : TitleEvent()
    }

    sealed class TitleEffect : UiEffect {
        class SetTitleText(val text: String) : TitleEffect()
    }
}
