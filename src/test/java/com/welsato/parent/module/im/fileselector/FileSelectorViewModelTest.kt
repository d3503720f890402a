/*
 * Feeds the file selector view model from a content provider registered at the media store
 * authority, then loads, picks nine files and drops one. The test keeps the file list from the
 * first state and reads each file's isSelectEnable after later events. It therefore expects the
 * view model to change the flags on those same file objects.
 */
package com.welsato.parent.module.im.fileselector

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat's file selector: the device's PDF files load, one over 100 MB can't be picked, picking
 * the ninth file locks the rest and dropping one unlocks those within the size limit again.
 */
@RunWith(RobolectricTestRunner::class)
class FileSelectorViewModelTest {

    /** The device's media store: ten small PDFs and one of 200 MB, asked for by their type. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Only a query whose first selection argument is the PDF type gets rows; any other
            // gets an empty cursor with the columns it asked for.
            if (args?.firstOrNull() != "application/pdf") return cursor
            for (i in 1..11) {
                // Row i is i MB, so row 3 is 3,145,728 bytes; row 11 is 200 MB, or 209,715,200
                // bytes.
                val size = if (i == 11) 200L * 1024 * 1024 else i * 1024L * 1024
                // Values follow the order of the asked projection; a column not listed here gets
                // 0.
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.Files.FileColumns._ID -> i.toLong()
                        MediaStore.Files.FileColumns.DISPLAY_NAME -> "doc$i.pdf"
                        MediaStore.Files.FileColumns.SIZE -> size
                        MediaStore.Files.FileColumns.MIME_TYPE -> "application/pdf"
                        else -> 0
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Runs the view model's work posted to the main looper after each call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theNinthPickLocksTheRestAndDroppingOneUnlocksThemWithinTheLimit() {
        // Registered before the view model is made and loads.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val viewModel = FileSelectorViewModel()

        viewModel.loadAllFiles()
        idle()
        val state = viewModel.currentState
        assertEquals(LoadState.SUCCESS, state.loadState)
        assertEquals(11, state.files.size)
        // The uri is built from the row's _ID of 1.
        assertEquals("content://media/external/file/1", state.files[0].uri)
        assertFalse(state.files[10].isSelectEnable)

        for (file in state.files.take(9)) {
            viewModel.sendEvent(FileSelectorContract.Event2.SelectFile(file))
            idle()
        }
        assertEquals(9, viewModel.currentState.selectedFiles.size)
        // doc10 is 10 MB, far under the 200 MB row, yet it is locked once nine files are picked.
        assertFalse(state.files[9].isSelectEnable)

        viewModel.sendEvent(FileSelectorContract.Event2.DeselectFile(state.files[0]))
        idle()
        assertEquals(8, viewModel.currentState.selectedFiles.size)
        assertTrue(state.files[9].isSelectEnable)
        // The 200 MB file stays locked even with a free slot.
        assertFalse(state.files[10].isSelectEnable)
    }
}
