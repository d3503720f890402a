package com.welsato.parent.module.im.ui.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.im.core.model.Message
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Where the audio of a voice message is kept on the device, and whether it is there: a message
 * recorded here has its file; a received one is fetched to the cache under its uuid. The files of
 * file messages are fetched the same way (startDownload), their progress told to the
 * AudioPlayListenerCallbacks on the main thread.
 */
object AudioDownloadHelper {
    val instance: AudioDownloadHelper
        get() = this

    private val listeners = CopyOnWriteArrayList<AudioPlayErrorCallback>()
    private val downloadListeners = CopyOnWriteArrayList<AudioPlayListenerCallback>()
    private val running = ConcurrentHashMap<String, Int>()
    private val failed = ConcurrentHashMap.newKeySet<String>()
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "dali-im-download").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: AudioPlayListenerCallback) {
        if (!downloadListeners.contains(listener)) downloadListeners.add(listener)
    }

    fun removeListener(listener: AudioPlayListenerCallback) {
        downloadListeners.remove(listener)
    }

    /** The fetched file of the message, null while it is not on the device. */
    fun getDownloadedFile(context: Context, message: Message): File? =
        getAudioFile(context, message).takeIf { it.exists() }

    /** How much of a running download has come, in percent. */
    fun getDownloadProgress(context: Context, message: Message): Int = running[message.uuid] ?: 0

    /** Fetches the file of the message's first attachment from its address, once at a time. */
    fun startDownload(context: Context, message: Message) {
        val uuid = message.uuid
        val url = message.attachments?.firstOrNull()?.remoteUrl
        if (running.putIfAbsent(uuid, 0) != null) return
        failed.remove(uuid)
        val target = getAudioFile(context, message)
        executor.execute {
            try {
                if (url.isNullOrEmpty()) throw IllegalStateException("no address for $uuid")
                target.parentFile?.mkdirs()
                val part = File(target.path + ".part")
                val connection = URL(url).openConnection()
                val total = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var completed = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            completed += read
                            if (total > 0) running[uuid] = (completed * 100 / total).toInt()
                            val done = completed
                            mainHandler.post { downloadListeners.forEach { it.onProgress(uuid, done, total) } }
                        }
                    }
                }
                if (!part.renameTo(target)) throw IllegalStateException("could not keep $target")
                running.remove(uuid)
                mainHandler.post { downloadListeners.forEach { it.onDownloadSuccess(uuid, target.path) } }
            } catch (e: Exception) {
                running.remove(uuid)
                failed.add(uuid)
                mainHandler.post { downloadListeners.forEach { it.onDownloadFailed(uuid, e) } }
            }
        }
    }

    fun addListener(listener: AudioPlayErrorCallback) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: AudioPlayErrorCallback) {
        listeners.remove(listener)
    }

    /** The local file of the message's audio. */
    fun getAudioFile(context: Context, message: Message): File {
        val local = message.attachments?.firstOrNull()?.localPath
        if (!local.isNullOrEmpty() && File(local).exists()) return File(local)
        return File(File(context.cacheDir, "dali_im_audio"), message.uuid)
    }

    fun getDownloadStatus(context: Context, message: Message): MsgDownloadStatus {
        return when {
            running.containsKey(message.uuid) -> MsgDownloadStatus.DOWNLOADING
            getAudioFile(context, message).exists() -> MsgDownloadStatus.SUCS
            failed.contains(message.uuid) -> MsgDownloadStatus.FAILED
            else -> MsgDownloadStatus.UNSTART
        }
    }

    /** Tells the listeners that the message's audio could not be played. */
    fun notifyFailed(message: Message, e: Exception) {
        listeners.forEach { it.onAudioPlayFailed(message.uuid, e) }
    }
}
