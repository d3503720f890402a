package com.tt.miniapp.media.util

import android.media.MediaMetadataRetriever

/**
 * Reads a media file's length.
 */
object MediaDurationUtils {
    /** The file's duration in ms, or 0 when it can't be read. */
    @JvmStatic
    fun getDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }
}
