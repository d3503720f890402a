/*
 * Declares three notifications, each given the recording's Uri: saved, discarded or failed.
 */
package com.welsato.parent.module.audiorecorder

import android.net.Uri

interface AudioRecordCallback {
    fun onRecordSaved(audioUri: Uri)
    fun onRecordDiscarded(audioUri: Uri)
    fun onRecordFailed(audioUri: Uri)
}
