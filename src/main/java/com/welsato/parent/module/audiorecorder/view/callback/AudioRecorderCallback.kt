package com.welsato.parent.module.audiorecorder.view.callback

/**
 * What AudioRecorderView reports while its record button is held: the start, the end (by the
 * time limit, or by a release that may cancel) and a touch while the button is disabled.
 */
interface AudioRecorderCallback {
    fun onRecordStart()

    fun onRecordEnd(isTimeout: Boolean, cancel: Boolean)

    fun onDisabledTouch()
}
