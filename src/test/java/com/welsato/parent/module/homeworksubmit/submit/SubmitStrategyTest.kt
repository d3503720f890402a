/*
 * Checks that the tap-read submit strategy searches a picture through the photo-search client,
 * building both from their factories with a resumed page. Listeners record each client callback as
 * a short string, in order. The test idles the main looper until a result arrives, then compares
 * the whole sequence and checks the result's image key against the SHA-1 of the file the payload
 * was saved to.
 */
package com.welsato.parent.module.homeworksubmit.submit

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.welsato.android.photosearch.core.listener.BlurListener
import com.welsato.android.photosearch.core.listener.PayloadListener
import com.welsato.android.photosearch.core.listener.SearchListener
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.homeworksubmit.HomeworkSubmitView
import com.welsato.parent.module.homeworksubmit.PhotoSearchClientFactory
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.security.MessageDigest

/** An upload token the auth request cached and a resumed page (the photo-search SDK is as the application's start set it up). */
internal fun resumedPhotoSearchPage(): LifecycleOwner {
    // Stores the token and its time as if the auth request had just cached them.
    UploadPrefs.putTosToken("tool_tos_token", "token")
    UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
    val page = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    // Set straight to RESUMED before the client is given the page.
    page.registry.currentState = Lifecycle.State.RESUMED
    return page
}

@RunWith(RobolectricTestRunner::class)
class SubmitStrategyTest {

    @Test
    fun theTapReadStrategySearchesATakenPictureThroughThePhotoSearchClient() {
        val page = resumedPhotoSearchPage()
        val events = mutableListOf<String>()
        var result: SearchResult? = null
        val client = PhotoSearchClientFactory.createClient(2,
            object : PayloadListener {
                override fun onPayload(payload: SearchPayload) { events.add("uploaded") }
                override fun onFailure(message: String, throwable: Throwable) { events.add("upload failed: $message") }
                override fun onCleared() { events.add("upload started") }
            },
            object : SearchListener {
                override fun onResult(found: SearchResult) { result = found; events.add("result") }
                override fun onFailure(message: String, throwable: Throwable) { events.add("search failed: $message") }
                override fun onCleared() { events.add("search started") }
            },
            page,
            object : BlurListener { override fun onBlurred(blurred: Boolean) { events.add("blurred $blurred") } })
        client.startPreHotUpload()
        // Every call, Object methods included, returns null; the strategy's view calls are not
        // checked.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeworkSubmitView::class.java)) { _, _, _ -> null } as HomeworkSubmitView
        val tracker = HomeworkSearchTracker(object : ITrackHandler {
            override fun getNextHandler(): ITrackHandler? = null
            override fun handleTrackEvent(event: Event) {}
            override fun setNextHandler(handler: ITrackHandler?) {}
        }, 0)
        val strategy = SubmitStrategyFactory.createStrategy(2, 0, view, tracker)
        val payload = SearchPayload.newBuilder().withBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build()

        strategy.submitPayload(payload, client)

        val deadline = System.currentTimeMillis() + 30_000
        // Polls for up to 30,000 ms in 10 ms sleeps, idling the main looper on each pass so
        // callbacks posted there run.
        while (!events.contains("result") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exact list: any failure, blur or extra callback, or a different order, fails it; the
        // search listener is cleared before the upload one.
        assertEquals(listOf("search started", "upload started", "uploaded", "result"), events)
        val saved = File(payload.savePath).readBytes()
        // Lower-case hex, two digits per byte: 0x0a gives 0a and -1 gives ff, so SHA-1's 20 bytes
        // make 40 characters.
        val sha1 = MessageDigest.getInstance("SHA-1").digest(saved).joinToString("") { "%02x".format(it) }
        // Reached only if the list matched, so onResult has set result.
        assertEquals("tos-local/$sha1", result!!.imageUri)
    }
}
