/*
 * Queries the media store's external files table for image and video rows, or image rows alone,
 * sorted by modification date, and groups them into folder models. Both public loaders only differ
 * in the selection they pass to load, which reads each row into a media model and adds that one
 * object both to the "all" list and to its bucket's list. The result is built only after the
 * cursor is read and closed.
 */
package com.welsato.parent.plugin.publish.mediaselector.loader

import android.provider.MediaStore
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's images (and videos) from the media store, newest first, on the IO
 * dispatcher. The first folder holds every item; the others are the store's buckets in the order
 * their newest item appears. An empty list means nothing was found.
 */
class MediaLoader2 {

    /**
     * The two MEDIA_TYPE matches are joined by OR, so images and videos come in one shared date
     * order rather than as two blocks.
     */
    suspend fun loadAllMedias(): List<MediaFolderModel> = withContext(Dispatchers.IO) {
        load(
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            )
        )
    }

    /**
     * The same query with a single MEDIA_TYPE argument, so no folder it returns holds a video.
     */
    suspend fun loadAllImages(): List<MediaFolderModel> = withContext(Dispatchers.IO) {
        load(
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?",
            arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
        )
    }

    private fun load(selection: String, args: Array<String>): List<MediaFolderModel> {
        val context = NCAppContext.getAppContext()
        // The order of this array is the cursor index read below: 0 path, 1 width, 2 height, 3
        // size, 4 media type, 5 mime type, 6 duration, 7 bucket id, 8 bucket name; reordering it
        // breaks every getX(i) call in the loop.
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME
        )
        val all = mutableListOf<MediaModel>()
        // LinkedHashMap keeps buckets in the order first met, so with the DESC sort the bucket
        // holding the newest item comes first; each pair is the bucket's name and its items.
        val buckets = LinkedHashMap<String, Pair<String, MutableList<MediaModel>>>()
        // ContentResolver.query can return null, and then nothing is read and the result is empty;
        // use closes the cursor even if a read throws.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            args,
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A row with no path is skipped before anything is built, so it joins neither the
                // all list nor any bucket.
                val path = cursor.getString(0) ?: continue
                val media = MediaModel(
                    uri = path,
                    width = cursor.getInt(1),
                    height = cursor.getInt(2),
                    size = cursor.getLong(3),
                    mediaType = cursor.getInt(4),
                    mimeType = cursor.getString(5) ?: "",
                    duration = cursor.getLong(6)
                )
                all.add(media)
                // Rows with no bucket id all share one bucket key.
                val bucketId = cursor.getString(7) ?: ""
                val bucketName = cursor.getString(8) ?: ""
                // getOrPut keeps the name from the first row of each bucket; later rows with the
                // same id only add their media.
                buckets.getOrPut(bucketId) { bucketName to mutableListOf() }.second.add(media)
            }
        }
        // The early return keeps all.first() below from throwing on an empty list.
        if (all.isEmpty()) {
            return emptyList()
        }
        val folders = mutableListOf(
            MediaFolderModel("", context.getString(R.string.publish_media_selector_all), all.first().uri, all)
        )
        // Each bucket got an item right when it was created, so first() gives its newest item as
        // the cover.
        buckets.forEach { (id, bucket) ->
            folders.add(MediaFolderModel(id, bucket.first, bucket.second.first().uri, bucket.second))
        }
        return folders
    }
}
