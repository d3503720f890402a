/*
 * Reads images, or images and videos, from the media store's external files and groups them into
 * albums for the chat media selector. query reads one cursor on the IO dispatcher and makes a
 * MediaModel for each row. It files each model in a flat list and also under its bucket id, and
 * buckets keep the order in which their first, newest, item was seen. The result starts with an
 * "all" album over the flat list, then one album per bucket, and each album's cover is its first
 * item.
 */
package com.welsato.parent.module.im.mediaselector.loader

import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.Video.VideoColumns
import android.provider.MediaStore
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chat selector's albums from the media store, newest first, read on the IO dispatcher: the
 * first album holds every item, then one per store bucket. Nothing found gives an empty list.
 */
class MediaFolderLoader {

    suspend fun loadAll(): List<MediaFolderModel> = query(MediaTypes.IMAGE, MediaTypes.VIDEO)

    suspend fun loadImages(): List<MediaFolderModel> = query(MediaTypes.IMAGE)

    private suspend fun query(vararg types: Int): List<MediaFolderModel> = withContext(Dispatchers.IO) {
        val context = NCAppContext.getAppContext()
        val columns = arrayOf(
            FileColumns.DATA, FileColumns.WIDTH, FileColumns.HEIGHT, FileColumns.SIZE,
            FileColumns.MEDIA_TYPE, FileColumns.MIME_TYPE, VideoColumns.DURATION,
            VideoColumns.BUCKET_ID, VideoColumns.BUCKET_DISPLAY_NAME
        )
        // Gives one MEDIA_TYPE=? term per type, joined by OR. For example, IMAGE and VIDEO give
        // "media_type=? OR media_type=?", and the two type numbers fill the arguments.
        val selection = types.joinToString(" OR ") { "${FileColumns.MEDIA_TYPE}=?" }
        val medias = mutableListOf<MediaModel>()
        val byBucket = LinkedHashMap<String, MutableList<MediaModel>>()
        val bucketNames = HashMap<String, String>()
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), columns, selection,
            types.map { it.toString() }.toTypedArray(), "${FileColumns.DATE_MODIFIED} DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                // A row with no file path is skipped, so it appears in no album.
                val media = MediaModel(
                    uri = c.getString(0) ?: continue, width = c.getInt(1), height = c.getInt(2),
                    size = c.getLong(3), mediaType = c.getInt(4), mimeType = c.getString(5) ?: "",
                    duration = c.getLong(6)
                )
                medias += media
                val bucket = c.getString(7) ?: ""
                // Each row of a bucket writes the name again, so the last row read sets it. Rows
                // with no bucket id all share the empty-string bucket.
                bucketNames[bucket] = c.getString(8) ?: ""
                byBucket.getOrPut(bucket) { mutableListOf() } += media
            }
        }
        // Returning early here keeps medias[0] from being read on an empty result.
        if (medias.isEmpty()) return@withContext emptyList()
        // The "all" album has an empty id and a localized title.
        listOf(MediaFolderModel("", context.getString(R.string.dali_im_media_selector_all), medias[0].uri, medias)) +
            byBucket.map { (id, list) -> MediaFolderModel(id, bucketNames[id] ?: "", list[0].uri, list) }
    }
}
