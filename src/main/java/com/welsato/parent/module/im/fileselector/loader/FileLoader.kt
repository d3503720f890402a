/*
 * Lists the PDF files in the media store's external files table as FileModels for the file
 * selector. One query filtered on the PDF MIME type and sorted by modification time fills the
 * list. Each row's uri is the table's content uri with the row id appended, and any file over 100
 * MB is marked not selectable.
 */
package com.welsato.parent.module.im.fileselector.loader

import android.content.ContentUris
import android.provider.MediaStore
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.im.fileselector.filemodel.FileModel

/**
 * Finds the PDF documents on the device's shared storage, newest first. A file larger than the
 * selector's limit is listed but can't be picked.
 */
object FileLoader {
    private const val MIME_PDF = "application/pdf"
    /**
     * The limit is in megabytes; the check below turns it into bytes, 100 × 1024 × 1024 =
     * 104,857,600.
     */
    private const val MAX_SIZE_MB = 100

    fun loadFiles(): List<FileModel> {
        val files = ArrayList<FileModel>()
        val collection = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
        // A null cursor leaves the list empty, and use closes the cursor even if reading throws.
        NCAppContext.getAppContext().contentResolver.query(
            collection,
            projection,
            "${MediaStore.Files.FileColumns.MIME_TYPE} = ?",
            arrayOf(MIME_PDF),
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indices follow the projection: 0 id, 1 name, 2 size, 3 media type, 4 MIME
                // type.
                val size = cursor.getLong(2)
                // A missing name gives an empty title, and a missing MIME type falls back to PDF.
                // A file of exactly 104,857,600 bytes can still be picked, but one byte more
                // cannot.
                files.add(
                    FileModel(
                        uri = ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                        title = cursor.getString(1) ?: "",
                        size = size,
                        fileType = cursor.getInt(3),
                        mimeType = cursor.getString(4) ?: MIME_PDF,
                        isSelectEnable = size <= MAX_SIZE_MB * 1024L * 1024L
                    )
                )
            }
        }
        return files
    }
}
