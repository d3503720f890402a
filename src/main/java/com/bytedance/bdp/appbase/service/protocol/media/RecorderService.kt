package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRecorderConfig

/**
 * The app's audio recorder: start (with its config), pause, resume and stop, and one callback told
 * of its state changes and recorded frames.
 */
abstract class RecorderService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface Callback {
        /** extra: the recorded file's path on stop, the reason on error, else empty. */
        fun onRecorderStateChange(state: String, extra: String)

        fun onFrameRecorded(frame: ByteArray?, isLast: Boolean)
    }

    abstract fun operateRecorder(command: Int, config: AudioRecorderConfig?)

    abstract fun registerRecorderCallback(callback: Callback)

    companion object {
        const val COMMAND_START = 0
        const val COMMAND_PAUSE = 1
        const val COMMAND_RESUME = 2
        const val COMMAND_STOP = 3
    }
}
