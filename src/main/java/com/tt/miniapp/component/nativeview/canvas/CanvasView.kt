package com.tt.miniapp.component.nativeview.canvas

import android.content.Context
import android.view.View
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * The canvas element's view, drawn by the Helium engine. The engine is not in this build, so its
 * setup fails and the view draws nothing.
 */
class CanvasView(context: Context, private var appContext: BdpAppContext?) : View(context) {
    private var listener: CanvasViewListener? = null

    interface SetupListener {
        fun onSetupSuccess(ptr: Long)
        fun onSetupFailure(reason: Exception)
    }

    /** Told whether the engine removed the view. */
    interface CanvasViewListener {
        fun onRemoveSuccess()
        fun onRemoveFailed()
    }

    fun setAppContext(appContext: BdpAppContext?) {
        this.appContext = appContext
    }

    fun setup(listener: SetupListener) {
        listener.onSetupFailure(IllegalStateException("the Helium engine is not in this build"))
    }

    fun setListener(listener: CanvasViewListener) {
        this.listener = listener
    }
}
