/*
 * Drives the tap-read presenter against a local backend whose replies are JSON files written into
 * a temporary folder. Each test points the RPC base URL at the backend, writes the replies it
 * needs and calls the presenter with a fixed photo. The view is a proxy that records every call,
 * and waitFor idles the main looper until the expected callback appears before the asserts run.
 */
package com.welsato.parent.module.homeworksubmit

import android.graphics.Bitmap
import android.os.Looper
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TapReadPresenterTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend
    /**
     * Each view call as its name and arguments; a thread-safe list, since the proxy may be called
     * off the test thread while waitFor reads it.
     */
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Points the RPC base URL at the backend so the presenter's requests land there.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Cleared before the backend stops so later tests don't point at a closed server.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        // A reply for path p sits at p.json under the root. A path with no file gets no answer,
        // which the failure test uses to make the submit fail.
        val file = folder.root.toPath().resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.write(file, json.toByteArray())
    }

    private fun waitFor(name: String): List<Any?> {
        // Waits up to 30,000 ms, in passes that idle the main looper, where view callbacks may be
        // queued, then sleep 20 ms.
        val end = System.currentTimeMillis() + 30_000
        while (calls.none { it.first == name } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // On timeout the message lists the recorded calls and the backend's requests, to show how
        // far the flow got.
        assertTrue("$calls ${backend.requests()}", calls.any { it.first == name })
        return calls.first { it.first == name }.second
    }

    /** The presenter as the camera page makes it: with the page's tracker and the page as its view. */
    private fun presenter(): TapReadPresenter {
        // Object methods are answered here and not recorded, so only view methods land in calls;
        // every view method returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeworkSubmitView::class.java)) { _, method, args ->
            when (method.name) {
                "hashCode" -> 0
                "equals" -> false
                "toString" -> "view"
                else -> { calls.add(method.name to (args?.toList() ?: emptyList())); null }
            }
        } as HomeworkSubmitView
        // Drops every event and has no next handler, so tracking does nothing here.
        val page = object : ITrackHandler {
            override fun getNextHandler(): ITrackHandler? = null
            override fun handleTrackEvent(event: Event) {}
            override fun setNextHandler(handler: ITrackHandler?) {}
        }
        return TapReadPresenter(HomeworkSearchTracker(page, 0)).apply { attachView(view) }
    }

    /**
     * A 4x4 bitmap with the remote image key tos-img/page-1, which the first test finds in the
     * submit request, and a local path to no file.
     */
    private fun photo() = SearchResult(
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "tos-img/page-1", "/no/such/file",
        mutableListOf(Model_ImageSearch.ImageAlgorithmInfo().apply {
            algorithm = Model_ImageSearch.ImageAlgorithm()
            usedTime = 12
        })
    )

    @Test
    fun aPageSearchSubmitsThePhotoAndHandsTheCorrectedHomeworkToThePage() {
        answer("h_cloud/client/homework/submit/v2", """{"submitResp":{"newId":31},"asyncResult":false,
            "homework":{"homeworkId":31},"settings":{},"BaseResp":{"logId":"log-1"}}""")
        val presenter = presenter()

        presenter.submitPageSearch(photo())

        val data = waitFor("onSubmitSuccess")[0] as SubmitHomeworkDataV2
        assertEquals(31L, data.homeworkId)
        assertEquals("log-1", data.tag)
        assertTrue(backend.requests().toString(), backend.requests().any { it.contains("/h_cloud/client/homework/submit/v2") && it.contains("tos-img/page-1") })
        // Expected back at 0 after the success, though the reply's newId was 31.
        assertEquals(0L, presenter.submitId)
    }

    @Test
    fun anAsyncPageSearchPollsUntilTheHomeworkIsCorrected() {
        // asyncResult is true and there is no homework: only the load/v2 reply below carries
        // homework 32, so a success with 32 shows the presenter went on to load.
        answer("h_cloud/client/homework/submit/v2", """{"submitResp":{"newId":32},"asyncResult":true,
            "settings":{},"BaseResp":{"logId":"log-2"}}""")
        answer("h_cloud/client/homework/load/v2", """{"homework":{"homeworkId":32,"result":{"status":3}},
            "settings":{},"BaseResp":{}}""")

        presenter().submitPageSearch(photo())

        val data = waitFor("onSubmitSuccess")[0] as SubmitHomeworkDataV2
        assertEquals(32L, data.homeworkId)
        assertTrue(backend.requests().toString(), backend.requests().any { it.contains("/h_cloud/client/homework/load/v2") })
    }

    @Test
    fun anItemSearchOpensTheFoundQuestionWithItsSearchId() {
        answer("h_cloud/client/item/pre/ocr_search", """{"searchId":77,"BaseResp":{"logId":"log-3"}}""")
        val photo = photo()

        presenter().submitItemSearch(photo)

        val args = waitFor("onSingleQuestionSearched")
        assertEquals(photo, args[0])
        assertEquals(77L, args[1])
    }

    @Test
    fun aFailedSubmitTellsThePageWhy() {
        // no answer for the path: the server refuses it
        presenter().submitPageSearch(photo())

        assertTrue((waitFor("onSubmitFailed")[0] as String).isNotEmpty())
    }
}
