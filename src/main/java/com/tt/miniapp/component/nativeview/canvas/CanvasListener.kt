/*
 * Turns the canvas view's removal outcome into a removeCanvas result for the script's call: ok on
 * success, a failure with code 2101 otherwise. Nothing is sent when options is null.
 */
package com.tt.miniapp.component.nativeview.canvas

import com.tt.frontendapiinterface.ApiCallResult
import com.tt.option.component.ComponentOptions

/** Tells the script's call whether the engine removed the canvas. */
class CanvasListener(private val options: ComponentOptions?) : CanvasView.CanvasViewListener {
    override fun onRemoveSuccess() {
        options?.onResult(ApiCallResult.Builder.createOk("removeCanvas").build().toString())
    }

    override fun onRemoveFailed() {
        options?.onResult(ApiCallResult.Builder.createFail("removeCanvas", "remove failed", 2101).build().toString())
    }
}
