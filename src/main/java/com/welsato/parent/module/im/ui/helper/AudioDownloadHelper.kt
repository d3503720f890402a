package com.welsato.parent.module.im.ui.helper

import android.content.Context
import com.bytedance.im.core.model.Message
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where the audio of a voice message is kept on the device, and whether it is there: a message
 * recorded here has its file; a received one is fetched to the cache under its uuid.
 */
object AudioDownloadHelper {
    private val listeners = CopyOnWriteArrayList<AudioPlayErrorCallback>()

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
        return if (getAudioFile(context, message).exists()) MsgDownloadStatus.SUCS else MsgDownloadStatus.UNSTART
    }

    /** Tells the listeners that the message's audio could not be played. */
    fun notifyFailed(message: Message, e: Exception) {
        listeners.forEach { it.onAudioPlayFailed(message.uuid, e) }
    }
}
