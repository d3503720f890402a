/*
 * Checks the image selector's album flow and its cancel callback. A fake media-store provider
 * feeds two pictures to `ImageSelectorActivity`, which is opened from the intent that the
 * `HImageSelector` builder starts. A tap on a row then returns that picture to the `select`
 * callback and finishes the selector. Without the album choice, the builder shows a
 * camera-or-album dialog, and its cancel button calls `onCancel`.
 */
package com.welsato.parent.module.imageselector

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.imageselector.ui.ImageSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The image selector: the album lists the device's pictures and hands the one tapped back, and a
 * cancel in the camera-or-album dialog is reported once.
 */
@RunWith(RobolectricTestRunner::class)
class HImageSelectorTest {

    /** The device's media store, holding two pictures of the camera folder, the newer first. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets the same two rows, whatever the selection, arguments and sort.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The cursor's columns are exactly those the caller asked for, so each row below is
            // filled in that order.
            val cursor = MatrixCursor(projection)
            for (row in listOf(
                mapOf("_data" to "/sdcard/DCIM/b.jpg", "width" to 300, "height" to 200, "_size" to 2048L),
                mapOf("_data" to "/sdcard/DCIM/a.jpg", "width" to 640, "height" to 480, "_size" to 4096L)
            )) {
                // A null projection fails here. The type, mime and bucket columns get fixed
                // values, known columns come from the row, and any other column gets 0.
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        MediaStore.Files.FileColumns.MIME_TYPE -> "image/jpeg"
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> row[column] ?: 0
                    }
                })
            }
            return cursor
        }
        /**
         * Inserts, updates, deletes and type lookups are no-ops, since the selector only reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun albumListsThePicturesAndATapHandsThatPictureBack() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Storage permissions are granted first so the selector goes straight to querying media.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registering under `MediaStore.AUTHORITY` routes media-store queries to the provider
        // above.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: ImageResult? = null

        // The builder is set to album only, single choice and images; the callback only stores
        // what comes back.
        HImageSelector.with(caller).album().single().selectImage().select { picked = it }

        // The builder starts `ImageSelectorActivity` from the caller, and that intent is then
        // built into the real activity.
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(ImageSelectorActivity::class.java.name, intent.component!!.className)
        val selector = Robolectric.buildActivity(ImageSelectorActivity::class.java, intent).setup().get()
        val list = selector.findViewById<RecyclerView>(R.id.rv_image)
        // Loading finishes off the main thread, so the loop idles and sleeps 10 ms, at most 200
        // times, until the adapter has items.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(10)
        }
        assertEquals(2, list.adapter!!.itemCount)

        // Measuring and laying out the list creates the view holders, so position 1 has a view to
        // click.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The provider lists b.jpg first, so position 1 is a.jpg, 640 wide.
        assertEquals("/sdcard/DCIM/a.jpg", picked!!.imageUrl)
        assertEquals(640, picked!!.width)
        assertFalse(picked!!.isVideo)
        // In single mode the image list holds just the chosen picture.
        assertEquals(1, picked!!.imageList.size)
        assertTrue(selector.isFinishing)
    }

    @Test
    fun cancelInTheModeDialogIsReportedOnce() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var cancels = 0

        // Without `album()` the builder shows the mode dialog rather than starting the selector.
        HImageSelector.with(caller).onCancel { cancels++ }.select { }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fb_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call is expected, not one from the button plus one from the dialog closing.
        assertEquals(1, cancels)
    }
}
