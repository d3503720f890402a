/*
 * Drives one AudioRecorder per service through RecorderService. operateRecorder maps a command
 * code to start, pause, resume or stop. registerRecorderCallback wraps the caller's callback in
 * RecorderCallbackAdapter before handing it to the recorder.
 */
package com.tt.miniapp.business.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.media.RecorderService
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRecorderConfig
import com.tt.miniapp.audio.AudioRecorder
import com.tt.miniapphost.util.AppBrandLogger2

class RecorderServiceImpl(context: BdpAppContext): RecorderService(context) {

    private val tag = RecorderServiceImpl::class.java.simpleName
    private val audioRecorder = AudioRecorder(context)

    override fun operateRecorder(command: Int, config: AudioRecorderConfig?) {
        when (command) {
            COMMAND_START -> {
                // Start needs a config; without one the command is dropped silently, with no
                // callback and no log.
                if (config == null) return
                audioRecorder.start(config)
            }
            COMMAND_PAUSE -> {
                audioRecorder.pause()
            }
            COMMAND_RESUME -> {
                audioRecorder.resume()
            }
            COMMAND_STOP -> {
                audioRecorder.stop()
            }
            else -> {
                // Unrecognized command codes are only logged, and nothing is reported back to the
                // caller.
                AppBrandLogger2.logError(tag, "Unknown operate recorder command: ", command)
            }
        }
    }

    override fun registerRecorderCallback(callback: Callback) {
        audioRecorder.setRecorderListener(RecorderCallbackAdapter(callback))
    }

    override fun onDestroy() {
    }
}
