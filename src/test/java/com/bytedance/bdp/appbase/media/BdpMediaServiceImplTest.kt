/*
 * Drives BdpMediaServiceImpl's chooseImage under Robolectric, from the call through the activity
 * it starts to the callback. Photos backs the media store with a fixed two-row cursor; the first
 * test builds the picker from the intent chooseImage started, taps the second row and the single
 * button, then hands the picker's result back to the host activity so the service's callback
 * fires. The second test registers a camera app for the image-capture action, starts a capture and
 * returns a cancelled result. chosen and cancelled record what the callback heard, and they are
 * what the tests check.
 */
package com.bytedance.bdp.appbase.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.media.chooser.BdpMediaPickActivity
import com.welsato.parent.FreshProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The platform's media service: choosing photos opens the media picker over the device's photos,
 * and the chosen ones come back to the script's callback; taking a photo that is cancelled
 * answers a cancel.
 */
@RunWith(RobolectricTestRunner::class)
class BdpMediaServiceImplTest {

    /** The device's media store with two photos. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns the same two rows whatever the uri, selection or sort; MatrixCursor rejects a
         * row whose length differs from the projection, so these five values have to match the
         * projection's columns in order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // The test clicks position 1 and expects a.jpg, which holds as long as the picker
                // lists rows in cursor order, b.jpg first.
                addRow(arrayOf<Any>(2, "/sdcard/DCIM/b.jpg", "b.jpg", 200L, 2048L))
                addRow(arrayOf<Any>(1, "/sdcard/DCIM/a.jpg", "a.jpg", 100L, 1024L))
            }

        /**
         * The other operations return null or report zero rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * A fully set-up activity, so that activities started from it are recorded by its shadow and
     * results can be fed back to it.
     */
    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val service = BdpMediaServiceImpl()
    private var chosen: List<BdpMediaEntity>? = null
    private var cancelled = false
    /**
     * onSuccess and onCancel record their outcome; onFail does nothing, so a failure leaves chosen
     * null and cancelled false.
     */
    private val callback = object : BdpChooseImageCallback {
        override fun onSuccess(medias: List<BdpMediaEntity>) {
            chosen = medias
        }

        override fun onFail(message: String) {}

        override fun onCancel() {
            cancelled = true
        }
    }

    /**
     * Depth-first search of the view tree for every view of type, in child order; a ViewGroup that
     * itself matches is returned without searching inside it.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun theChosenPhotoComesBackToTheScript() {
        // Registers Photos under the media store's authority so that queries for the device's
        // media reach it.
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        // With these flags the request opens the picker; the second test's swapped flags open the
        // camera instead.
        service.chooseImage(host, 2, true, false, callback)
        // The service has to have started an activity for result from host; its intent is both
        // checked and reused to build the picker.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(BdpMediaPickActivity::class.java.name, request.intent.component!!.className)

        val picker = Robolectric.buildActivity(BdpMediaPickActivity::class.java, request.intent).setup().get()
        val root = picker.window.decorView
        // single() fails the test unless the picker shows exactly one list, and below, exactly one
        // button.
        val list = find(root, ListView::class.java).single()
        assertEquals(2, list.count)
        // Clicks position 1, the second row; getChildAt may return null if the list has not laid
        // out its rows, and then the list itself is passed as the clicked view.
        list.performItemClick(list.getChildAt(1) ?: list, 1, 1)
        // The single button confirms the choice, after which the picker has to be finishing.
        find(root, Button::class.java).single().performClick()
        assertTrue(picker.isFinishing)

        val result = shadowOf(picker).resultIntent
        // Robolectric does not route the picker's result to host on its own, so it is handed over
        // here with the picker's result code and intent, letting the service read it and call the
        // callback.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, result)
        assertEquals(listOf("/sdcard/DCIM/a.jpg"), chosen!!.map { it.path })
    }

    @Test
    fun aPhotoNotTakenIsACancel() {
        // Registers the image-capture filter for another package, so the capture intent the
        // service starts has an activity to resolve to.
        FreshProcess.otherAppTakes("com.android.camera", IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE))
        service.chooseImage(host, 1, false, true, callback)
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)

        // A cancelled result with no data has to reach onCancel rather than onFail.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled)
    }
}
