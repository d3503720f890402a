/*
 * Runs the media selector's album page against a fake media store to check listing and choosing. A
 * ContentProvider registered under the MediaStore authority answers queries with three camera
 * items. A host activity builds the selector view model with a limit of nine, collects its preview
 * effect, and adds the album page. The test waits for the grid to fill, taps two pictures and the
 * next button, then reads the reported uris.
 */
package com.welsato.parent.plugin.publish.mediaselector.album

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Effect2
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorViewModel
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The media selector's album page lists the device's media and reports the chosen ones. */
@RunWith(RobolectricTestRunner::class)
class AlbumFragmentTest {

    /** The device's media store: two pictures and a clip of the camera folder, newest first. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * The selection text is ignored; only the selection args filter rows.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            for ((path, type) in listOf(
                "/sdcard/DCIM/c.jpg" to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                "/sdcard/DCIM/b.mp4" to MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                "/sdcard/DCIM/a.jpg" to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            )) {
                // When args are given, a row is kept only if its media type number appears among
                // them as text, so image-only queries drop the clip.
                if (args != null && type.toString() !in args) continue
                // Values follow the requested projection column by column; any column not named
                // gets 0.
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.Files.FileColumns.DATA -> path
                        MediaStore.Files.FileColumns.MEDIA_TYPE -> type
                        MediaStore.Files.FileColumns.BUCKET_ID -> "camera"
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        MediaStore.Video.VideoColumns.DURATION -> 10_000L
                        else -> 0
                    }
                })
            }
            return cursor
        }
        /**
         * Only query is used by the page; the other operations return null or zero.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Hosts the album page as the selector activity does: its view model built from the config first. */
    class Host : FragmentActivity() {
        /**
         * Uris of the media passed in each ShowPreview effect, appended in effect order.
         */
        val chosen = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The factory's config is set before the page is added, so the view model exists with
            // a limit of nine when the page starts.
            val viewModel = ViewModelProvider(this, MediaSelectorViewModel.ViewModeFactory(Config(imageSelectLimit = 9)))
                .get(MediaSelectorViewModel::class.java)
            // Collection runs for the activity's lifecycle and picks up effects emitted after the
            // tap.
            lifecycleScope.launch {
                viewModel.effect.collect { if (it is Effect2.ShowPreview) it.mediaList.mapTo(chosen) { media -> media.uri } }
            }
            // commitNow creates the page inside onCreate, so its views exist once setup() returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, AlbumFragment()).commitNow()
        }
    }

    /**
     * Up to 200 rounds of draining the looper and sleeping 10 ms, about 2 s in total. It returns
     * early once done and does not fail on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun albumListsTheMediaAndReportsTheChosenOnes() {
        // Content queries for the MediaStore authority now reach the provider above.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val grid = host.findViewById<RecyclerView>(R.id.publish_rv_image)
        // Media loads asynchronously, so the test waits until the grid has items.
        idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }

        // the first album holds every item, newest first
        assertEquals(3, grid.adapter!!.itemCount)
        // The first album is titled with the all-media string.
        assertEquals(host.getString(R.string.publish_media_selector_all), host.findViewById<TextView>(R.id.publish_tv_title).text)

        // Plain ints passed as measure specs carry mode UNSPECIFIED with those sizes. Layout then
        // places the cells so their view holders can be found.
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        // choose the oldest picture, then the newest: the clip can't join them
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.publish_fl_check).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is c.jpg, the newest picture.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.publish_fl_check).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = host.findViewById<TextView>(R.id.publish_rtv_operation)
        // With pictures chosen, the next button is enabled.
        assertTrue(next.isEnabled)

        next.performClick()
        idleUntil { host.chosen.isNotEmpty() }
        // The reported order is the choosing order: a.jpg was picked before c.jpg.
        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/c.jpg"), host.chosen)
    }
}
