/*
 * Owns one AudioRecorder, created on first use and bound to the app context. startRecording points
 * it at an "audio" folder under the app cache and starts it. prepareAudio stops it, optionally
 * deletes the take, and measures the kept file with a MediaPlayer, returning the file and its
 * duration or null. One finished flag, set by markFinished, makes both calls return early.
 */
package com.welsato.parent.module.audiorecorder.view.popup.viewmodel

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.audiorecorder.AudioRecorder
import com.welsato.parent.module.commonui.toast.HToast
import java.io.File

class AudioRecordDialogViewModel : ViewModel() {

    /**
     * Nothing sets this back to false, so marking is permanent for this instance.
     */
    private var finished = false

    fun getFinished() = finished

    fun markFinished() {
        finished = true
    }

    fun startRecording() {
        if (finished) return
        val audioFile = getAudioDir()
        getAudioRecorder().setOutputDir(audioFile.absolutePath)
        getAudioRecorder().startRecording()
    }

    private fun getAudioDir(): File {
        // A directory, not a file: the recorder chooses the file inside it, read back later
        // through outputPath.
        val defaultAudioDir = NCAppContext.getAppContext().cacheDir.toString() + File.separator + "audio"
        val audioDir = File(defaultAudioDir)
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        return audioDir
    }

    // 生成音频File和duration
    fun prepareAudio(discard: Boolean): Pair<File, Int>? {
        // Once markFinished has been called, this and startRecording do nothing.
        if (finished) return null

        // A false stop result is treated as a too-short take, so a toast is shown and no path goes
        // on.
        val audioFilePath = if (getAudioRecorder().stopRecording()) {
            getAudioRecorder().outputPath
        } else {
            HToast.show(NCAppContext.getAppContext().getString(R.string.audiorecorder_view_audio_toshort))
            null
        }

        // 丢弃录音
        val discardFilePath = when {
            // Discarding deletes the file and nulls the path, so the method then returns null.
            discard && audioFilePath != null -> {
                getAudioRecorder().deleteFile(File(audioFilePath))
                null
            }
            else -> audioFilePath
        }

        val file = discardFilePath?.let(::File)
        if (file == null || !file.exists()) {
            return null
        }

        val duration = try {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.apply {
                    setDataSource(file.path)
                    prepare()
                }
                mediaPlayer.duration
            } finally {
                // Runs even when setDataSource or prepare throws, before the outer catch deletes
                // the file.
                mediaPlayer.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            return null
        }
        // Duration is in milliseconds; a file that prepares but reports 0 is deleted rather than
        // returned.
        if (duration == 0) {
            file.delete()
            return null
        }

        return Pair(file, duration)
    }

    private val audioRecorderLazy: AudioRecorder by lazy {
        AudioRecorder().apply {
            attachContext(NCAppContext.getAppContext())
        }
    }

    private fun getAudioRecorder() = audioRecorderLazy
}
