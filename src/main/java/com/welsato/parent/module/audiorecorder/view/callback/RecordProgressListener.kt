package com.welsato.parent.module.audiorecorder.view.callback

import java.io.File

/**
 * What AudioRecordDialogFragment tells its caller: recording started, then the recorded file and
 * its duration in milliseconds (both null when nothing usable was recorded).
 */
interface RecordProgressListener {
    fun onStart()

    fun onFinish(file: File?, duration: Int?)
}
