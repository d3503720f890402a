/*
 * Records audio with MediaRecorder into a timestamped .aac file under the context's temp
 * directory, one recording at a time, and reports each step to the listener as a state string.
 * start builds, prepares and starts the recorder, then posts an auto stop on the main thread after
 * the config's duration. pause and resume toggle the paused flag. stop, whether called directly or
 * posted, cancels the auto stop, clears the recorder and reports the file as a scheme path.
 */
package com.tt.miniapp.audio

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRecorderConfig
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import java.io.File

/**
 * One recording at a time, on the system's media recorder, into the app's temp directory (AAC).
 * It stops by itself after the config's duration; on stop the listener gets the file's scheme
 * path.
 */
class AudioRecorder(private val context: BdpAppContext) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: AudioRecorderListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var paused = false
    private val autoStop = Runnable { stop() }

    fun setRecorderListener(listener: AudioRecorderListener?) {
        this.listener = listener
    }

    fun start(config: AudioRecorderConfig) {
        // A second start while recording reports an error and leaves the running recording alone.
        if (recorder != null) {
            listener?.onStateChange("error", "recorder is recording")
            return
        }
        val dir = context.getService(PathService::class.java).currentContextTempDir
        val output = File(dir, "record_${System.currentTimeMillis()}.aac")
        // Held outside the try so that a failure after construction still releases the recorder.
        var created: MediaRecorder? = null
        try {
            dir.mkdirs()
            @Suppress("DEPRECATION")
            val mediaRecorder = MediaRecorder()
            created = mediaRecorder
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(config.sampleRate)
            mediaRecorder.setAudioChannels(config.numberOfChannels)
            mediaRecorder.setAudioEncodingBitRate(config.encodeBitRate)
            mediaRecorder.setOutputFile(output.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            // Assigned only once start succeeds, so a failed start leaves recorder null and start
            // can be tried again.
            recorder = mediaRecorder
        } catch (e: Exception) {
            created?.release()
            listener?.onStateChange("error", e.message ?: "start fail")
            return
        }
        file = output
        paused = false
        // postDelayed takes milliseconds, so a duration of 60000 stops the recording after a
        // minute unless stop comes first.
        handler.postDelayed(autoStop, config.duration.toLong())
        listener?.onStateChange("start", "")
    }

    fun pause() {
        val mediaRecorder = recorder ?: return
        // A second pause, or a resume when not paused, does nothing and reports nothing.
        if (paused) return
        mediaRecorder.pause()
        paused = true
        listener?.onStateChange("pause", "")
    }

    fun resume() {
        val mediaRecorder = recorder ?: return
        if (!paused) return
        mediaRecorder.resume()
        paused = false
        listener?.onStateChange("resume", "")
    }

    fun stop() {
        val mediaRecorder = recorder ?: return
        handler.removeCallbacks(autoStop)
        // Cleared before stopping, so a later stop or the posted auto stop returns at once.
        recorder = null
        try {
            // The finally releases the recorder on both paths; the error path reports no stop
            // state and no file path.
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // stopped before any audio was taken
            listener?.onStateChange("error", e.message ?: "stop fail")
            return
        } finally {
            mediaRecorder.release()
        }
        // The path is empty when no file was set.
        val path = file?.let { context.getService(PathService::class.java).toSchemePath(it.absolutePath) } ?: ""
        listener?.onStateChange("stop", path)
    }
}
