/*
 * Builds an audio Message for a conversation id and a recorded file path, through one shared
 * instance because the constructor is private. The message takes the conversation's own id and
 * type, an empty JSON object as content, and a single attachment holding the path, the optional
 * uri and the length.
 */
package com.welsato.parent.module.im.ui.helper

import android.media.MediaMetadataRetriever
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.bytedance.im.core.model.g
import com.h.edu.android.dali_im_sdk.model.DaliMessageType

/**
 * Makes a voice message of a recording and sends it: the attachment holds the file and its length
 * in seconds. Null when the conversation is not known.
 */
class AudioMessageBuilder private constructor() {
    fun build(conversationId: String, path: String, uri: String?): Message? {
        val conversation = g.a().a(conversationId) ?: return null
        val message = Message()
        message.conversationId = conversation.conversationId
        message.conversationType = conversation.conversationType
        message.msgType = DaliMessageType.MESSAGE_TYPE_AUDIO.value
        message.content = "{}"
        val attachment = Attachment()
        attachment.localPath = path
        attachment.remoteUrl = uri
        // The length is stored as text in whole seconds, truncated; for example, 2,900 ms of
        // metadata becomes "2".
        attachment.ext["s:file_ext_key_audio_duration"] = durationSeconds(path).toString()
        message.attachments = mutableListOf(attachment)
        ad.c(message)
        return message
    }

    /**
     * Gives 0 when the file can't be opened or carries no readable duration.
     */
    private fun durationSeconds(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).div(1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            // Runs on both the success and the failure path, so the retriever is freed either way.
            retriever.release()
        }
    }

    companion object {
        val instance = AudioMessageBuilder()
    }
}
