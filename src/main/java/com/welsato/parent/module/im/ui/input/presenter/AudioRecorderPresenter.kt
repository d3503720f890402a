/*
 * Holds at most one MediaRecorder at a time. start writes AAC in ADTS form to a cache file named
 * by the current millis. stop hands back that file only when it is kept. release drops the
 * recorder and deletes an unfinished file.
 */
package com.welsato.parent.module.im.ui.input.presenter

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/**
 * Records a voice message into the cache. A recording shorter than a second, or a cancelled one,
 * gives no file.
 */
class AudioRecorderPresenter {
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    fun start(context: Context) {
        // A second start throws away the earlier unfinished recording and its file.
        release()
        val dir = File(context.cacheDir, "dali_im_record").apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}.aac")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.path)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            // A failed setup leaves recorder null, so a later stop returns null.
            return
        }
        recorder = r
        file = out
        startTime = System.currentTimeMillis()
    }

    fun stop(context: Context, cancel: Boolean): File? {
        val r = recorder ?: return null
        val out = file
        // For example, a start at 10,000 ms and a stop at 10,800 ms give 800 < 1000, so the file
        // is deleted and null is returned.
        val tooShort = System.currentTimeMillis() - startTime < MIN_DURATION_MS
        try {
            r.stop()
        } catch (e: Exception) {
            // stopped before any audio was taken
        }
        r.release()
        recorder = null
        // Cleared before returning, so a later release can't delete the file handed back.
        file = null
        if (cancel || tooShort || out == null) {
            out?.delete()
            return null
        }
        return out
    }

    fun release() {
        recorder?.release()
        recorder = null
        file?.delete()
        file = null
    }

    companion object {
        private const val MIN_DURATION_MS = 1000L
    }
}
