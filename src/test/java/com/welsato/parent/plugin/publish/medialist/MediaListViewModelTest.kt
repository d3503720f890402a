/*
 * Drives MediaListViewModel directly with list-change events. One test checks that chosen pictures
 * go through the upload layer: an existing file gets an upload uri and a missing one fails. The
 * other checks that a picture chosen again is not listed twice.
 */
package com.welsato.parent.plugin.publish.medialist

import android.os.Looper
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.plugin.publish.medialist.MediaListContract.Image
import com.welsato.parent.plugin.publish.medialist.MediaListContract.MediaListEvent
import com.welsato.parent.plugin.publish.medialist.MediaListContract.MediaModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract.UploadState
import java.io.File
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaListViewModelTest {

    @Test
    fun chosenImagesUploadThroughTheUploadLayer() {
        val app = RuntimeEnvironment.getApplication()
        // a token that the upload-auth request left in the cache a moment ago
        UploadPrefs.putTosToken("tool_tos_token", "token")
        // Stamps the cached token with the current time so it reads as just issued.
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
        val bytes = "a photo".toByteArray()
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(bytes) }
        // Only the path is taken, and the file is never written.
        val missing = File(app.cacheDir, "gone.jpg").path
        // Built without a provider; events and state are used directly.
        val viewModel = MediaListViewModel()

        // The two new rows start with no upload state set, which starts their uploads.
        viewModel.sendEvent(MediaListEvent.MediaListChanged(listOf(MediaModel(image = Image(photo.path)), MediaModel(image = Image(missing)))))
        // the uploads run on the io and uploader threads
        val deadline = System.currentTimeMillis() + 30_000
        // Reads the current states fresh on each call.
        fun states() = viewModel.currentState.mediaList.map { it.uploadState }
        // Loops until every row reaches Success or Fail, or 30 s pass, draining the main looper so
        // posted state updates land.
        while (states().any { it != UploadState.Success && it != UploadState.Fail } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The existing photo succeeds and the missing file fails, in list order.
        assertEquals(listOf(UploadState.Success, UploadState.Fail), states())
        val sha1 = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        // The uploaded uri is "tos-local/" plus the 40-digit hex SHA-1 of the photo's bytes.
        assertEquals("tos-local/$sha1", viewModel.currentState.mediaList[0].image.uploadUri)
    }

    @Test
    fun anImageChosenAgainIsListedOnce() {
        val viewModel = MediaListViewModel()
        val a = MediaModel(image = Image("/sdcard/a.jpg", UploadState.Success, "tos/a"))
        val b = MediaModel(image = Image("/sdcard/b.jpg", UploadState.Success, "tos/b"))

        viewModel.sendEvent(MediaListEvent.MediaListChanged(listOf(a)))
        // The second event repeats a. The list keeps one a and adds b after it, in first-seen
        // order.
        viewModel.sendEvent(MediaListEvent.MediaListChanged(listOf(a, b)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("/sdcard/a.jpg", "/sdcard/b.jpg"), viewModel.currentState.mediaList.map { it.id })
    }
}
