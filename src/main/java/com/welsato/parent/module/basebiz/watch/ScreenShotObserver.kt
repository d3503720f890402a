/*
 * Watches the external images collection and turns matching inserts into ScreenShotData events.
 * onChange keeps only single-item image URIs and queries that row through the ContentResolver. It
 * then keeps the row only when the path is under a screenshots directory and the name starts with
 * screenshot. A match is posted through HExecutors.main() to the listener. Query failures are
 * swallowed, and the cursor is closed on both paths.
 */
package com.welsato.parent.module.basebiz.watch

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors

import java.util.Locale

class ScreenShotObserver(
    handler: Handler,
    private val contentResolver: ContentResolver,
    @JvmField val listener: ScreenShotWatcher.ScreenShotListener
) : ContentObserver(handler) {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Only these three columns are read back, matching what readScreenShot looks up by name.
         */
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )

        private val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
    }

    /**
     * Runs on the looper of the Handler given to the constructor, so the query below happens on
     * that thread.
     */
    override fun onChange(selfChange: Boolean, uri: Uri) {
        val res = PatchProxy.proxy(
            arrayOf(if (selfChange) 1.toByte() else 0.toByte(), uri), this, changeQuickRedirect, false, 12687
        )
        if (res.isSupported) return
        super.onChange(selfChange, uri)
        HLogger.tag("module-biz").i("ScreenShotObserver onChange")
        if (isScreenShotUri(uri)) {
            queryScreenShot(uri)
        }
    }

    // Accepts only single image entries under the external images collection
    private fun isScreenShotUri(uri: Uri): Boolean {
        val res = PatchProxy.proxy(
            arrayOf(uri), this, changeQuickRedirect, false, 12684
        )
        if (res.isSupported) return res.result as Boolean

        val uriStr = uri.toString()
        val regex = "$imagesUri/[0-9]+"
        // matches requires the whole string to fit, so trailing query parameters or path parts
        // reject the URI.
        return uriStr.matches(regex.toRegex())
    }

    private fun queryScreenShot(uri: Uri) {
        if (PatchProxy.proxy(
                arrayOf(uri), this, changeQuickRedirect, false, 12683
            ).isSupported
        ) {
            return
        }
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, PROJECTION, null, null, null)
            // Only the first row is read; a single-item URI yields at most one.
            if (cursor != null && cursor.moveToFirst()) {
                readScreenShot(cursor)?.let { screenShot ->
                    HExecutors.main().post {
                        if (PatchProxy.proxy(
                                arrayOf(), this, changeQuickRedirect, false, 12682
                            ).isSupported
                        ) {
                            return@post
                        }
                        listener.onScreenShotTaken(screenShot)
                    }
                }
            }
        } catch (e: Throwable) {
            cursor?.close()
            return
        }
        cursor?.close()
    }

    private fun readScreenShot(cursor: Cursor): ScreenShotData? {
        val res = PatchProxy.proxy(
            arrayOf(cursor), this, changeQuickRedirect, false, 12688
        )
        if (res.isSupported) return res.result as ScreenShotData?

        val mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
        val fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
        // Both checks must pass. Example:
        // /storage/emulated/0/Pictures/Screenshots/Screenshot_01.png passes, and the same name in
        // a DCIM/Camera folder is rejected.
        return if (isInScreenShotsDir(path) && isScreenShotName(fileName)) {
            ScreenShotData(mediaId, fileName, path)
        } else {
            null
        }
    }

    private fun isScreenShotName(fileName: String): Boolean {
        val res = PatchProxy.proxy(
            arrayOf(fileName), this, changeQuickRedirect, false, 12685
        )
        if (res.isSupported) return res.result as Boolean

        // Lowercasing makes the prefix check case-insensitive, so Screenshot_1.png and
        // SCREENSHOT.png both pass.
        return fileName.lowercase(Locale.getDefault()).startsWith("screenshot")
    }

    private fun isInScreenShotsDir(filePath: String): Boolean {
        val res = PatchProxy.proxy(
            arrayOf(filePath), this, changeQuickRedirect, false, 12686
        )
        if (res.isSupported) return res.result as Boolean

        // The trailing slash requires screenshots to be a directory name in the path, not just
        // part of the file name.
        return filePath.lowercase(Locale.getDefault()).contains("screenshots/")
    }

}
