/*
 * Records mono AAC audio from the microphone into a timestamped file, holding transient audio
 * focus while it records. Calls must come in order: attachContext sets the context, audio manager
 * and focus listener; setOutputDir and startRecording then rely on them through non-null
 * assertions. stopRecording ends the session and deletes files shorter than one second. The
 * companion keeps the one recorder now running, so isRecording and stop can act from anywhere.
 * Most methods first ask PatchProxy and, when it reports isSupported, return early with its
 * result.
 */
package com.welsato.parent.module.audiorecorder

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.net.Uri
import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.File

class AudioRecorder {

    private var recorder: MediaRecorder? = null
    private var outputUri: Uri? = null
    /**
     * Set just before prepare() and compared against the stop time in isShortRecording.
     */
    private var startTimeMillis: Long = 0

    private var context: Context? = null
    var audioManager: AudioManager? = null
    var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Directory for new files, assigned only by setOutputDir.
     */
    private var outputDir = ""

    fun attachContext(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 10673).isSupported) {
            return
        }
        this.context = context
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A listener left by an earlier attach gives up its focus before it is replaced, so no
        // stale focus request lingers.
        if (null != audioFocusListener) {
            audioManager!!.abandonAudioFocus(audioFocusListener)
            audioFocusListener = null
        }
        audioFocusListener = object : AudioManager.OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange: Int) {
                if (PatchProxy.proxy(arrayOf(focusChange), this, changeQuickRedirect, false, 10668).isSupported) {
                    return
                }
                // On permanent loss the focus is given up and the listener cleared; the recording
                // itself keeps running.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    audioManager!!.abandonAudioFocus(audioFocusListener)
                    audioFocusListener = null
                }
            }

        }
    }

    fun startRecording(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10678)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Throws if attachContext was never called, because audioManager is still null.
        setAudioFocus(audioManager!!, true)
        audioManager!!.mode = AudioManager.MODE_NORMAL
        recorder = MediaRecorder()
        // Marked active before configuration; the catch block clears it again if anything fails.
        active = this
        var success = false
        val recorder = this.recorder ?: return false
        try {
            // Sample rate and bit rate come first; source, output format and encoder follow in the
            // order MediaRecorder requires, and the output file is set before prepare().
            recorder.setAudioSamplingRate(44100)
            recorder.setAudioEncodingBitRate(51200)
            recorder.setAudioChannels(1)
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            // The file name is the current millisecond count plus the suffix, e.g. 12345 gives
            // "12345temp.voice".
            outputUri = Uri.fromFile(File(outputDir, buildOutputName(System.currentTimeMillis().toString())))
            recorder.setOutputFile(outputUri?.path)
            // The start time is taken before prepare(), so the measured length includes
            // preparation time.
            startTimeMillis = System.currentTimeMillis()
            recorder.prepare()
            recorder.start()
            success = true
        } catch (ex: Exception) {
            // Any configuration or start failure is logged, the recorder is released and focus is
            // given back, and the caller sees false.
            ex.printStackTrace()
            recorder.release()
            this.recorder = null
            active = null
            audioManager?.abandonAudioFocus(audioFocusListener)
        }
        return success
    }

    /**
     * Short means under 1000 ms: started at 5000 and stopped at 5800 gives 800, which counts as
     * short.
     */
    private fun isShortRecording(currentTime: Long): Boolean {
        return currentTime - startTimeMillis < 1000
    }

    /**
     * Path of the most recent output file; null before the first start, and it still holds after a
     * stop.
     */
    val outputPath: String?
        get() {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10679)
            if (proxy.isSupported) {
                return proxy.result as String?
            }
            return outputUri?.path
        }

    fun stopRecording(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10675)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        var success = false
        val recorder = this.recorder ?: return false
        // Active state and focus are dropped before stop() runs, so they are reset even if stop()
        // throws.
        active = null
        audioManager?.abandonAudioFocus(audioFocusListener)
        // Captured before stop() so the time stop() itself takes is not counted toward the length.
        val currentTimeMillis = System.currentTimeMillis()
        try {
            recorder.setOnErrorListener(null)
            recorder.setOnInfoListener(null)
            recorder.setPreviewDisplay(null)
            recorder.stop()
            recorder.release()
            // A short recording is deleted and reported as false; a longer one is kept and
            // reported as true.
            success = if (isShortRecording(currentTimeMillis)) {
                deleteFile(File(outputUri?.path))
                false
            } else {
                true
            }
        } catch (ex: Exception) {
            // If stop() throws, a short file is still deleted, a longer one stays on disk, and the
            // result is false.
            if (isShortRecording(currentTimeMillis)) {
                deleteFile(File(outputUri?.path))
            }
            recorder.release()
        }
        return success
    }

    /**
     * Deletes only an existing file and ignores whether the delete succeeded.
     */
    fun deleteFile(file: File) {
        if (PatchProxy.proxy(arrayOf(file), this, changeQuickRedirect, false, 10676).isSupported) {
            return
        }
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * true requests transient focus on the music stream; false gives it up and clears the
     * listener.
     */
    private fun setAudioFocus(am: AudioManager, focus: Boolean) {
        if (PatchProxy.proxy(arrayOf(am, (if (focus) 1 else 0).toByte()), this, changeQuickRedirect, false, 10669).isSupported) {
            return
        }
        if (focus) {
            am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        } else {
            am.abandonAudioFocus(audioFocusListener)
            audioFocusListener = null
        }
    }

    private fun buildOutputName(name: String): String {
        val proxy = PatchProxy.proxy(arrayOf(name), this, changeQuickRedirect, false, 10671)
        return if (proxy.isSupported) {
            proxy.result as String
        } else name + "temp.voice"
    }

    // 路径为空时使用 context 的缓存目录
    fun setOutputDir(newOutputDir: String) {
        if (PatchProxy.proxy(arrayOf(newOutputDir), this, changeQuickRedirect, false, 10670).isSupported) {
            return
        }
        // Needs attachContext first, because an empty path falls back to context's cache
        // directory.
        outputDir = if (TextUtils.isEmpty(newOutputDir)) {
            context!!.cacheDir.absolutePath
        } else {
            newOutputDir
        }
    }

    /**
     * State here is shared by every AudioRecorder instance.
     */
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** The recorder that is recording now, if any. */
        private var active: AudioRecorder? = null

        /**
         * True from the start of startRecording until stopRecording or a failed start clears it.
         */
        fun isRecording(): Boolean = active != null

        /** Stops the recording in progress, wherever it was started. */
        fun stop() {
            // Does nothing when no recorder is active.
            active?.stopRecording()
        }
    }
}
