package com.tt.miniapp.audio

/**
 * Told of the recorder's state changes (with the file's path on stop, the reason on error) and of
 * the frames it records.
 */
interface AudioRecorderListener {
    fun onStateChange(state: String?, extra: String?)

    fun onFrameRecorded(frame: ByteArray?, isLast: Boolean)
}
