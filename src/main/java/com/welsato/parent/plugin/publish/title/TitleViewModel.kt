/*
 * Holds the publish title text as state and turns title events into state updates. When the text
 * comes from outside the input, it also emits a SetTitleText effect.
 */
package com.welsato.parent.plugin.publish.title

import com.welsato.common.base.log.HLogger
import com.welsato.parent.plugin.publish.base.BasePublishViewModel

class TitleViewModel: BasePublishViewModel<TitleContract.TitleState, TitleContract.TitleEvent, TitleContract.TitleEffect>() {
    override fun createInitialState(): TitleContract.TitleState = defaultState()

    /**
     * Every event goes through dispatchEvent, which logs it before branching.
     */
    override fun handleEvent(uiEvent: TitleContract.TitleEvent) {
        dispatchEvent(uiEvent)
    }

    fun defaultState(): TitleContract.TitleState = TitleContract.TitleState()

    fun dispatchEvent(event: TitleContract.TitleEvent) {
        val logger = HLogger.tag("TitleViewModel")
        logger.d("handle event: $event")

        when (event) {
            is TitleContract.TitleEvent.TextChanged -> {
                // Replaces the state with a new TitleState built only from the event text; nothing
                // from the previous state is copied.
                setState {
                    TitleContract.TitleState(
                        text = event.text
                    )
                }
            }

            is TitleContract.TitleEvent.TitleInputEvent -> {
                setState {
                    TitleContract.TitleState(
                        text = event.text
                    )
                }
                // This effect makes TitleFragment write the text into the input, which then
                // reports it back as a trimmed TextChanged.
                setEffect {
                    TitleContract.TitleEffect.SetTitleText(
                        text = event.text
                    )
                }
            }
        }
    }

    companion object
}
