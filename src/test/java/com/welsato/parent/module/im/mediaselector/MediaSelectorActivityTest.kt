/*
 * Drives the chat's album tool end to end under Robolectric. A fake media-store provider serves
 * one picture row per temp file. The chat's album tool must start the selector with request code
 * 100. The selector's grid, title, check box and operation button are then exercised until it
 * finishes with a result. The provider's companion list is read on every query, so it is filled
 * before the provider is registered. The grid and the finish are not in place right after setup,
 * so idleUntil alternates main-looper idling with short sleeps until a condition holds.
 */
package com.welsato.parent.module.im.mediaselector

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.model.Conversation
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.input.tools.ToolsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat's "Photos" tool opens the media selector, which lists the device's pictures in its album
 * and hands back the one chosen, for the chat's media request (100).
 */
@RunWith(RobolectricTestRunner::class)
class MediaSelectorActivityTest {
    /**
     * The rule sits on the getter for JUnit, and the folder and its files are removed after each
     * test, so the picture paths only exist for one test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The device's media store: the pictures of [paths], newest first, in the camera folder. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        // Ignores the uri, selection, arguments and sort, so every query gets one row per path in
        // list order. Each requested column gets a value by its name, and any other column gets 0.
        // The projection must be non-null because of the !!. For example, a projection of DATA and
        // MEDIA_TYPE over paths new and old gives two rows: (new path, image type) and (old path,
        // image type).
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            for (path in paths) {
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.Files.FileColumns.DATA -> path
                        MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        // Every row reports the same bucket id and display name.
                        MediaStore.Files.FileColumns.BUCKET_ID -> "camera"
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME -> "Camera"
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

        companion object {
            /**
             * Kept in the companion so the provider instance Robolectric builds reads what the
             * test assigns; the value stays set after the test.
             */
            var paths = emptyList<String>()
        }
    }

    /**
     * Runs at most 200 rounds of idle, check, then a 10 ms sleep, about two seconds in all. It
     * returns quietly on timeout, so the next assertion is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theAlbumListsThePicturesAndTheChoiceComesBack() {
        val app = RuntimeEnvironment.getApplication()
        // Both storage permissions are granted before the selector starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // new.jpg is index 0 and old.jpg index 1, in the provider's newest-first order; the last
        // assertion expects index 1.
        MediaStoreProvider.paths = listOf("new.jpg", "old.jpg").map { folder.newFile(it).path }
        // Registering under MediaStore.AUTHORITY routes media-store queries to the fake provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        // Built but not created: the chat activity only serves as the context and the starter for
        // the tool's click.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).get()
        // The tool is found by its displayed title rather than by its position in the list.
        val photos = ToolsProvider.get(chat, Conversation("c1", 1)).first { it.getTitle(chat) == app.getString(R.string.dali_im_tool_album) }
        photos.onClick(chat, Conversation("c1", 1))
        // The tool must have used startActivityForResult; its recorded intent then launches the
        // selector below.
        val request = shadowOf(chat).nextStartedActivityForResult
        assertEquals(100, request.requestCode)
        val activity = Robolectric.buildActivity(MediaSelectorActivity::class.java, request.intent).setup().get()
        // The ?. chain with ?: 0 lets the poll run before the layout or the adapter exists.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.dali_im_rv_image)?.adapter?.itemCount ?: 0) > 0 }
        val grid = activity.findViewById<RecyclerView>(R.id.dali_im_rv_image)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(app.getString(R.string.dali_im_media_selector_all), activity.findViewById<TextView>(R.id.dali_im_tv_title).text)

        // Without a measure and layout no view holders are bound, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        // Position 1 is old.jpg; the click goes to the check area, not the whole cell.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.dali_im_fl_check).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val send = activity.findViewById<TextView>(R.id.dali_im_rtv_operation)
        // Once one picture is checked the operation button must be enabled.
        assertTrue(send.isEnabled)

        send.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("media_select_result") as List<MediaModel>
        // Each returned uri is the provider's DATA path, so it compares directly with the temp
        // file path.
        assertEquals(listOf(MediaStoreProvider.paths[1]), chosen.map { it.uri })
    }
}
