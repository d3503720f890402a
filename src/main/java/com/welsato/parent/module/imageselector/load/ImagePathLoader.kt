/*
 * Queries the MediaStore for images, videos or both, and turns the rows into a flat media list
 * plus albums grouped by folder name. Constructing the object starts the query through
 * LoaderManager, which calls onCreateLoader to build a CursorLoader from the Config-driven
 * selection, arguments and sort order. The cursor then reaches onLoadFinished. There, parseImage
 * builds the models, prepends an all-media album and sorts the albums. The listener hears
 * onLoadStart when the loader is created and loadComplete after parsing.
 */
package com.welsato.parent.module.imageselector.load

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.imageselector.Config
import com.welsato.parent.module.imageselector.SelectMediaType
import com.welsato.parent.module.imageselector.model.ImageAlbum
import com.welsato.parent.module.imageselector.model.ImageModel

class ImagePathLoader(private val activity: FragmentActivity,
                      private val config: Config,
                      private val imageLoadListener: ImageLoadListener?) : LoaderManager.LoaderCallbacks<Cursor> {

    companion object

    interface ImageLoadListener {
        fun onLoadStart()
        fun loadComplete(images: List<ImageModel>, albums: List<ImageAlbum>)
    }

    /**
     * Other code in this class reads these columns by index, so their order must not change: 3 is
     * size, 4 media type, 5 MIME type, 6 modified time, 7 duration, 8 folder name.
     */
    private val MEDIA_PROJECTION = arrayOf(
        MediaStore.Files.FileColumns.DATA, // 文件地址
        MediaStore.Files.FileColumns.WIDTH, // 宽度
        MediaStore.Files.FileColumns.HEIGHT, // 高度
        MediaStore.Files.FileColumns.SIZE, // 文件大小
        MediaStore.Files.FileColumns.MEDIA_TYPE, // 文件类型
        MediaStore.Files.FileColumns.MIME_TYPE, // 文件类型
        MediaStore.Files.FileColumns.DATE_MODIFIED, // 修改时间
        MediaStore.Files.FileColumns.DURATION, // 视频时长
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME // 文件夹名称
    )

    init {
        val loaderManager = LoaderManager.getInstance(activity)
        // If a loader with id 0 already exists for this activity, LoaderManager reuses it, and
        // onCreateLoader, with its onLoadStart call, is skipped.
        loaderManager.initLoader(0, null, this)
    }

    override fun onCreateLoader(id: Int, bundle: Bundle?): Loader<Cursor> {
        imageLoadListener?.onLoadStart()
        return CursorLoader(
            activity,
            MediaStore.Files.getContentUri("external"),
            MEDIA_PROJECTION, getSelection(), getSelectionArgs(),
            getSortOrder()
        )
    }

    /**
     * A closed cursor ends the row loop quietly instead of calling moveToNext on it.
     */
    private fun hasNext(cursor: Cursor): Boolean {
        if (cursor.isClosed) {
            return false
        }
        return cursor.moveToNext()
    }

    /**
     * The LIMIT clause rides on the sort order string, for example loadLimit 100 gives the
     * modified-time column followed by DESC LIMIT 100; -1 means no limit, and results are newest
     * first either way.
     */
    private fun getSortOrder(): String? {
        val limit = config.loadLimit
        return if (limit != -1) {
            MEDIA_PROJECTION[6] + " DESC LIMIT $limit"
        } else {
            MEDIA_PROJECTION[6] + " DESC"
        }
    }

    /**
     * 获取查询选择语句占位符赋值列表
     */
    private fun getSelectionArgs(): Array<String>? {
        // Values fill the ? placeholders in order, so TYPE_ALL supplies image first and video
        // second to match getAllSelection.
        return when (config.selectMediaType) {
            SelectMediaType.TYPE_IMAGE -> arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
            SelectMediaType.TYPE_VIDEO -> arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            )
            SelectMediaType.TYPE_ALL -> arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            )
        }
    }

    private fun getSelection(): String? {
        return when (config.selectMediaType) {
            SelectMediaType.TYPE_IMAGE -> getImageSelection()
            SelectMediaType.TYPE_VIDEO -> getVideoSelection()
            SelectMediaType.TYPE_ALL -> getAllSelection()
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Parsing runs inside this callback, and the logged duration covers both parsing and the
        // listener's loadComplete.
        val (dataList, albumsList) = parseImage(cursor)
        imageLoadListener?.loadComplete(dataList, albumsList)
        val currentTimeMillis1 = System.currentTimeMillis()
        HLogger.tag("MediaPathLoader").i {
            "MediaPathLoader onLoadFinished duration:${currentTimeMillis1 - currentTimeMillis}"
        }
    }

    /**
     * Returns the media list and the album list; both are empty when the cursor is null or yields
     * no readable rows.
     */
    private fun parseImage(cursor: Cursor?): Pair<MutableList<ImageModel>, MutableList<ImageAlbum>> {
        val albumList = mutableListOf<ImageAlbum>()
        val dataList = mutableListOf<ImageModel>()
        if (cursor != null) {
            albumList.clear()
            dataList.clear()
            // Set only after a row's columns are read, so a failure while reading them reports the
            // previous row's path.
            var previousPath = ""
            while (hasNext(cursor)) {
                try {
                    val url = cursor.getString(cursor.getColumnIndex(MEDIA_PROJECTION[0]))
                    val width = cursor.getInt(cursor.getColumnIndex(MEDIA_PROJECTION[1]))
                    val height = cursor.getInt(cursor.getColumnIndex(MEDIA_PROJECTION[2]))
                    val size = cursor.getLong(cursor.getColumnIndex(MEDIA_PROJECTION[3]))
                    val mediaType = cursor.getInt(cursor.getColumnIndex(MEDIA_PROJECTION[4]))
                    val mimeType = cursor.getString(cursor.getColumnIndex(MEDIA_PROJECTION[5]))
                    //文件可能存在文件夹名为null的情况，处理这种文件相册名为0
                    var albumName = cursor.getString(cursor.getColumnIndex(MEDIA_PROJECTION[8]))
                    if (albumName.isNullOrBlank()){
                        albumName = "0"
                    }
                    val duration = cursor.getLong(cursor.getColumnIndex(MEDIA_PROJECTION[7]))
                    previousPath = url
                    //生成独立 相册 方便后续相册界面显示
                    var selectAlbum: ImageAlbum? = null
                    // A linear, case-insensitive name match, so Camera and camera share one album
                    // that keeps the first spelling seen; since rows arrive newest first, each
                    // album's cover is its newest item.
                    for (itemAlbum in albumList) {
                        if (itemAlbum.albumName.equals(albumName, true)) {
                            selectAlbum = itemAlbum
                            break
                        }
                    }
                    if (selectAlbum != null) {
                        val imageModel = ImageModel(url, width, height, size, mediaType, mimeType, duration)
                        selectAlbum.images.add(imageModel)
                        dataList.add(imageModel)
                    } else { // 如果没有相册
                        val medias = mutableListOf<ImageModel>()
                        val imageModel = ImageModel(url, width, height, size, mediaType, mimeType, duration)
                        medias.add(imageModel)
                        albumList.add(ImageAlbum(albumName, url, medias))
                        dataList.add(imageModel)
                    }
                } catch (e: Exception) {
                    val map = HashMap<String, String>()
                    map["path"] = previousPath
                    ExceptionMonitor.ensureNotReachHere("MediaPathLoader 文件不存在，忽略不存在图片", map)
                }
            }
        }
        // The recent album shares the dataList instance itself and uses the newest item as its
        // cover.
        if (dataList.isNotEmpty()) {
            albumList.add(
                0, ImageAlbum(
                activity.getString(R.string.imageselector_recent_image),
                dataList[0].url, dataList
            ))
            // The recent album holds every item, so no album can outsize it, and the stable sort
            // keeps it at index 0 even on a tie while the others fall into descending count order.
            if (albumList.size > 1) {
                albumList.sortWith(ImageAlbumDescendingComparator())
            }
        }

        return Pair(dataList, albumList)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        HLogger.tag("MediaPathLoader").i {
            "MediaPathLoader onLoaderReset "
        }
    }


    /**
     * 获取查询条件
     */
    private fun getAllSelection(): String? {
        // The first placeholder matches image type with GIFs excluded; the second matches video
        // type with no MIME filter; zero-byte files are dropped in both cases.
        return "((${MEDIA_PROJECTION[4]}=? " +
                " AND ${MEDIA_PROJECTION[5]}!='image/gif') " +
                "OR ${MEDIA_PROJECTION[4]}=? ) AND ${MEDIA_PROJECTION[3]}>0"
    }

    /**
     * 获取查询图片
     */
    private fun getImageSelection(): String? {
        return "${MEDIA_PROJECTION[4]}=? " +
                " AND ${MEDIA_PROJECTION[5]}!='image/gif' " +
                "AND ${MEDIA_PROJECTION[3]}>0"
    }

    /**
     * 获取查询视频
     */
    private fun getVideoSelection(): String? {
        return "${MEDIA_PROJECTION[4]}=? " +
                " AND ${MEDIA_PROJECTION[3]}>0"
    }

}
