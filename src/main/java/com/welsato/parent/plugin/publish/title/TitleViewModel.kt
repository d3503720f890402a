package com.welsato.parent.plugin.publish.title

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.plugin.publish.base.BasePublishViewModel

class TitleViewModel: BasePublishViewModel() {
    override fun createInitialState(): UiState = defaultState()

    override fun handleEvent(uiEvent: UiEvent) {
        // Any event other than TitleEvent fails this cast with ClassCastException.
        dispatchEvent(uiEvent as TitleContract.TitleEvent)
    }

    fun defaultState(): TitleContract.TitleState = TitleContract.TitleState()

    fun dispatchEvent(event: TitleContract.TitleEvent) {
        val logger = HLogger.tag("TitleViewModel")
        logger.d("handle event: $event")

        when (event) {
            is TitleContract.TitleEvent.TextChanged -> {
                // The state is rebuilt with only text set, so other TitleState fields return to
                // their defaults.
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
                // Only this event pushes text into the input; TextChanged already came from it, so
                // it sets no effect and cannot loop.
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
