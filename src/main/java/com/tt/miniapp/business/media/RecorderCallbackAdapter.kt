/*
 * Bridges audio recorder events to a RecorderService.Callback, passing frames through unchanged
 * and replacing a null state or extra with an empty string.
 */
package com.tt.miniapp.business.media

import com.bytedance.bdp.appbase.service.protocol.media.RecorderService
import com.tt.miniapp.audio.AudioRecorderListener

class RecorderCallbackAdapter(private val callback: RecorderService.Callback): AudioRecorderListener {

    override fun onStateChange(state: String?, extra: String?) {
        callback.onRecorderStateChange(state ?: "", extra ?: "")
    }

    override fun onFrameRecorded(frame: ByteArray?, isLast: Boolean) {
        callback.onFrameRecorded(frame, isLast)
    }
}
