/*
 * Drives the tap-read flow under Robolectric against a local backend whose replies are JSON files
 * written into a temporary folder. Before each test the backend is started on that folder and the
 * RPC base URL is pointed at it; after each test both are undone. The first test walks from the
 * link to the books list, then to the pages, then to the reading screen, building each screen from
 * the intent the one before it started. The second test opens the reading screen directly and
 * sends feedback through two dialogs. Background loads are awaited with waitFor, which pumps the
 * main looper until a condition holds.
 */
package com.welsato.parent.module.tapread

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.tapread.books.BooksRecordActivity
import com.welsato.parent.module.tapread.pages.DetailPagesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend
import java.io.File

/**
 * The reading-list link opens the tap-read record through the registered service: the screen
 * lists the English books (subject 3) that the back end returns, a book opens its pages and a page
 * the reading screen, which shows that page.
 */
@RunWith(RobolectricTestRunner::class)
class TapReadServiceImplTest {
    /**
     * Each test gets a fresh root, so reply files written by one test never reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in startBackend before every test; the tests read its recorded requests.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // The backend is started on the same root that answer writes reply files under, so files
        // written later in a test lie where it was started.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Set before any activity is built, so the services pick up this backend's URL.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Cleared so a later test does not inherit the URL of a backend that is about to stop.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theReadingListLinkListsTheEnglishBooksAndOpensABooksPages() {
        // Two books are answered, with subjects 3 and 2; the size check below expects only the
        // subject-3 book, "Reader 1", to remain.
        answer("scan_reading_books",
            "{\"hasMore\":false,\"newCursor\":0,\"books\":[{\"bookId\":5,\"bookName\":\"Reader 1\",\"subject\":3,\"grade\":\"1\"}," +
                "{\"bookId\":6,\"bookName\":\"Sums\",\"subject\":2,\"grade\":\"1\"}]}"
        )
        // A bare activity acts as the host, so that the intent it starts can be read back from its
        // shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue(ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java).jump(host, "hparents://reading_list"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(BooksRecordActivity::class.java.name, started.component!!.className)

        val books = Robolectric.buildActivity(BooksRecordActivity::class.java, started).setup().visible().get()
        val list = books.findViewById<RecyclerView>(R.id.rv_book_record)
        // The list fills from a background call, so the test waits; if 30 seconds pass, the
        // assertions below report the failure.
        waitFor { books.adapter.data.isNotEmpty() }
        assertEquals(1, books.adapter.data.size)
        assertEquals("Reader 1", books.adapter.data[0].name)

        // The item listener is called directly, with position 0, rather than through a click on a
        // view.
        books.onItemClick(books.adapter, list, 0)
        val pages = shadowOf(books).nextStartedActivity
        assertEquals(DetailPagesActivity::class.java.name, pages.component!!.className)
        // 5 is the bookId of "Reader 1" in the reply above; the default of 0 would show a missing
        // extra.
        assertEquals(5L, pages.getLongExtra("EXTRA_BOOK_ID", 0))
        assertEquals("Reader 1", pages.getStringExtra("EXTRA_BOOK_NAME"))

        // Both page replies are written before DetailPagesActivity is built, since that screen and
        // the reading screen load them.
        answer("scan_reading_pages", "{\"pages\":[{\"readingId\":9,\"pageId\":3,\"pageRealNo\":12,\"smallImage\":{\"urlList\":[\"p.png\"]}}]}")
        answer("get_reading_page", "{\"page\":{\"readingId\":9,\"pageId\":3,\"pageRealNo\":12,\"bookId\":5,\"textId\":4," +
            "\"image\":{\"width\":100,\"height\":100,\"urlList\":[]},\"paragraphs\":[]}}")
        val detail = Robolectric.buildActivity(DetailPagesActivity::class.java, pages).setup().get()
        waitFor { detail.adapter.data.isNotEmpty() }
        // The books screen's list is passed as the parent view; position 0 is the only page
        // answered, whose readingId 9 the next assertion expects.
        detail.onItemClick(detail.adapter, list, 0)
        val reading = shadowOf(detail).nextStartedActivity
        assertEquals(TapReadActivity::class.java.name, reading.component!!.className)
        assertEquals(9L, reading.getLongExtra("extra_reading_id", 0))

        val screen = Robolectric.buildActivity(TapReadActivity::class.java, reading).setup().get()
        // textId 4 comes only from the get_reading_page reply, so reaching it means the page has
        // loaded.
        waitFor { screen.presenter.textId == 4L }
        // A page with a text offers the dictation button; its image falls back to the saved photo.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fb_to_dict_page).visibility)
        // The page reply's urlList is empty, so "p.png" here can only be the smallImage URL from
        // the scan_reading_pages list.
        assertEquals(listOf("p.png"), screen.presenter.pageData!!.image.urlList)
    }

    @Test
    fun aPagesFeedbackInTheReadersOwnWordsIsReported() {
        // Only the page reply is needed, because the screen is opened directly with readingId 9.
        answer("get_reading_page", "{\"page\":{\"readingId\":9,\"pageId\":3,\"pageRealNo\":12,\"bookId\":5,\"textId\":4," +
            "\"image\":{\"width\":100,\"height\":100,\"urlList\":[]},\"paragraphs\":[]}}")
        // The feedback reply sits outside the reading folder that answer writes to, so it is
        // written by hand.
        File(folder.root, "h_cloud/client/feedback/error_report.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}}}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(TapReadActivity::class.java,
            Intent(host, TapReadActivity::class.java).putExtra("extra_reading_id", 9L)).setup().get()
        // Waits for pageId 3 from the reply, so that the page has loaded before the feedback
        // button is clicked.
        waitFor { screen.presenter.pageId == 3L }

        // the feedback sheet's last reason asks for the reader's own words
        screen.findViewById<View>(R.id.tv_feedback).performClick()
        // Each click opens a new dialog, so the latest dialog is fetched again for the text-entry
        // sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_feedback_other).performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_feedback_content).setText("The voice is too quiet")
        input.findViewById<View>(R.id.rtv_commit).performClick()
        // The report is posted from a background call, so the test waits until the backend has
        // recorded it.
        waitFor { backend.requests().any { it.startsWith("POST /h_cloud/client/feedback/error_report") } }

        // single also asserts that exactly one such POST was made.
        val sent = backend.requests().single { it.startsWith("POST /h_cloud/client/feedback/error_report") }
        // The request is passed as the message, so a failure shows what was actually sent.
        assertTrue(sent, sent.contains("The voice is too quiet"))
    }

    /**
     * Writes the body to h_cloud/client/reading/<name>.json under the folder, creating the parent
     * folders and replacing any earlier reply of the same name.
     */
    private fun answer(name: String, body: String) =
        File(folder.root, "h_cloud/client/reading/$name.json").apply { parentFile!!.mkdirs() }.writeText(body)

    /**
     * Polls for up to 30 seconds, idling the main looper and then sleeping 20 ms on each round; it
     * never fails on its own, which leaves the report to the caller's assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs main-thread work posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
